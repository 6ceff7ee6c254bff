// Stand-in for com.hyphenate.easeui.widget.EaseTitleBar of Hyphenate EaseUI, which is not served
// in a form that matches the app: the app only holds the view, so a plain title bar container.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class EaseTitleBar extends RelativeLayout {

    public EaseTitleBar(Context context) {
        super(context);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
