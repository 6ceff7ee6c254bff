// Stand-in for com.bigkoo.convenientbanner.holder.Holder of the ConvenientBanner library
// (com.bigkoo:convenientbanner), which is not served in a usable form: only the members the app
// calls.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes one banner page and fills it with its item.
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
