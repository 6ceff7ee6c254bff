/*
 * Gives typed access to the views of the fragment_home layout: a search bar, a refresh container,
 * a banner, a grid and two lists. The factories create the binding, and bind(View,
 * DataBindingComponent) only accepts a root that still carries this layout's tag. mapBindings
 * fills nine slots from the view tree, using sViewsWithIds for views with ids and tags for slots 0
 * and 1, and the constructor casts them into fields. With no variables or observed fields, the
 * rebind methods only set and clear one dirty bit.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;

public class FragmentHomeBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Slots 2 through 8 by view id. Slot 0 is the root and slot 1 is the inner LinearLayout, found
   * without ids.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.search_layout, 2);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
    sViewsWithIds.put(R.id.home_convenientBanner, 4);
    sViewsWithIds.put(R.id.home_classify_grid_view, 5);
    sViewsWithIds.put(R.id.home_daily_market_recycler_view, 6);
    sViewsWithIds.put(R.id.home_headline_tv, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
  }
  // views
  public final com.zensatro.feipeng.view.MyGridView homeClassifyGridView;
  public final com.bigkoo.convenientbanner.ConvenientBanner homeConvenientBanner;
  public final android.support.v7.widget.RecyclerView homeDailyMarketRecyclerView;
  public final android.widget.TextView homeHeadlineTv;
  public final android.support.v7.widget.RecyclerView recyclerView;
  public final android.widget.LinearLayout searchLayout;
  public final com.zensatro.feipeng.view.VpSwipeRefreshLayout swipeRefreshLayout;
  private final android.widget.LinearLayout rootLayout;
  private final android.widget.LinearLayout innerLayout;
  /**
   * All bits are set until the constructor's invalidateAll changes them to 0x1L.
   */
  private long mDirtyFlags = -1L;
  public FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Nine slots cover indices 0 to 8. Each cast depends on the view type in fragment_home,
    // including the custom MyGridView and VpSwipeRefreshLayout.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.homeClassifyGridView = (com.zensatro.feipeng.view.MyGridView) bindings[5];
    this.homeConvenientBanner = (com.bigkoo.convenientbanner.ConvenientBanner) bindings[4];
    this.homeDailyMarketRecyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
    this.homeHeadlineTv = (android.widget.TextView) bindings[7];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root is slot 0, so this removes the layout tag that bind requires, and the same view
    // cannot be bound twice.
    this.rootLayout.setTag(null);
    this.innerLayout = (android.widget.LinearLayout) bindings[1];
    this.innerLayout.setTag(null);
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
    this.searchLayout = (android.widget.LinearLayout) bindings[2];
    this.swipeRefreshLayout = (com.zensatro.feipeng.view.VpSwipeRefreshLayout) bindings[3];
    // Records the binding on the root so it can be retrieved from that view.
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough to request the empty rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true only until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  public boolean setVariable(int variableId, Object variable) {
      // Any variable id returns false because fragment_home declares none.
      switch(variableId) {
        default:
          return false;
      }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed; super was given a field count of 0.
      return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and reset under the lock; there is no binding work to use them for.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Whether the tree is added to root is decided by attachToRoot.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
      return (FragmentHomeBinding)android.databinding.DataBindingUtil.<FragmentHomeBinding>inflate(inflater, com.zensatro.feipeng.R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }
  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentHomeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
      // With no parent given, the root's layout attributes are not applied as params.
      return bind(inflater.inflate(com.zensatro.feipeng.R.layout.fragment_home, null, false), bindingComponent);
  }
  public static FragmentHomeBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentHomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // A view from another layout, or a root already bound (its tag is now null), throws here.
    if (!"layout/fragment_home_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentHomeBinding(bindingComponent, view);
  }
}
