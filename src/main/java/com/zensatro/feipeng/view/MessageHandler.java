/*
 * Holds one LoopView and drives it from messages processed on this handler's looper thread, so
 * redraws, scroll steps and selection reports run there.
 */
package com.zensatro.feipeng.view;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
    final LoopView loopview;

    MessageHandler(LoopView loopview) {
        this.loopview = loopview;
    }

    /**
     * MSG_INVALIDATE redraws, MSG_SCROLL continues smooth scrolling, MSG_SELECTED reports the
     * selected item; others are ignored.
     */
    public final void handleMessage(Message msg) {
        // Checked apart from the chain below, so invalidation does not stop the scroll or
        // selection checks.
        if (msg.what == LoopView.MSG_INVALIDATE) {
            this.loopview.invalidate();
        }

        if (msg.what == LoopView.MSG_SCROLL) {
            LoopView.smoothScroll(this.loopview);
        } else if (msg.what == LoopView.MSG_SELECTED) {
            this.loopview.itemSelected();
        }

        super.handleMessage(msg);
    }
}
