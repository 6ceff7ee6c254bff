package com.zensatro.feipeng.view;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
    final LoopView loopview;

    MessageHandler(LoopView loopview) {
        this.loopview = loopview;
    }

    /**
     * Codes: 1000 redraws, 2000 continues smooth scrolling, 3000 reports the selected item; others
     * are ignored.
     */
    public final void handleMessage(Message msg) {
        if (msg.what == 1000) {
            this.loopview.invalidate();
        }

        if (msg.what == 2000) {
            LoopView.smoothScroll(this.loopview);
        } else if (msg.what == 3000) {
            this.loopview.itemSelected();
        }

        super.handleMessage(msg);
    }
}
