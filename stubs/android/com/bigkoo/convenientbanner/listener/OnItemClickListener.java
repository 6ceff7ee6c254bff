// Stand-in for com.bigkoo.convenientbanner.listener.OnItemClickListener of the ConvenientBanner
// library (com.bigkoo:convenientbanner): only the members the app calls.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
