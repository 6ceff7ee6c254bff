// Stand-in for com.bigkoo.convenientbanner.holder.CBViewHolderCreator of the ConvenientBanner
// library (com.bigkoo:convenientbanner): only the members the app calls.
package com.bigkoo.convenientbanner.holder;

/**
 * Makes a new Holder for each banner page.
 */
public interface CBViewHolderCreator<VH extends Holder> {
    VH createHolder();
}
