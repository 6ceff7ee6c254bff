// Stand-in for EaseUI's alert (com.hyphenate.easeui.widget.EaseAlertDialog) of the customised
// Hyphenate EaseUI the app was built with: a message with OK (android.R.id.button1) and, when
// asked for, Cancel (android.R.id.button2); either closes it and reports the choice.
package com.hyphenate.easeui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseAlertDialog extends Dialog {

    public interface AlertDialogUser {
        void onResult(boolean confirmed, Bundle bundle);
    }

    private final String title;
    private final String msg;
    private final Bundle bundle;
    private final AlertDialogUser user;
    private final boolean showCancel;

    /**
     * title may be null for none; bundle is handed back to user as it is.
     */
    public EaseAlertDialog(Context context, String title, String msg, Bundle bundle, AlertDialogUser user,
                           boolean showCancel) {
        super(context);
        this.title = title;
        this.msg = msg;
        this.bundle = bundle;
        this.user = user;
        this.showCancel = showCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            TextView titleView = new TextView(getContext());
            titleView.setId(android.R.id.title);
            titleView.setText(title);
            root.addView(titleView);
        }
        TextView message = new TextView(getContext());
        message.setId(android.R.id.message);
        message.setText(msg);
        root.addView(message);
        LinearLayout buttons = new LinearLayout(getContext());
        if (showCancel) {
            buttons.addView(button(android.R.id.button2, "取消", false));
        }
        buttons.addView(button(android.R.id.button1, "确定", true));
        root.addView(buttons);
        setContentView(root);
    }

    private Button button(int id, String text, final boolean confirmed) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (user != null) {
                    user.onResult(confirmed, bundle);
                }
            }
        });
        return button;
    }
}
