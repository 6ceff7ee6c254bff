// Stand-in for EaseUI's base screen (com.hyphenate.easeui.ui.EaseBaseActivity) of the customised
// Hyphenate EaseUI the app was built with: a FragmentActivity.
package com.hyphenate.easeui.ui;

import android.support.v4.app.FragmentActivity;

public class EaseBaseActivity extends FragmentActivity {
}
