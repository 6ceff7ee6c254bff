/*
 * Gives typed access to the views of the fragment_electron_supply layout, so callers do not need
 * findViewById. Every factory leads to a binding; bind(View, DataBindingComponent) checks the root
 * tag and then runs the constructor. The constructor lets mapBindings fill a 12-slot array from
 * the view tree, using sViewsWithIds to place views that have ids, and casts each slot into a
 * final field. The layout binds no variables and observes nothing, so the rebind cycle only
 * toggles one dirty bit and never touches a view.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;

public class FragmentElectronSupplyBinding extends ViewDataBinding {
  /**
   * Null because the layout includes no sub-layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Gives the bindings-array slot for each view id, from 2 to 11. Slots 0 (root) and 1 are filled
   * without ids, and the constructor clears their tags.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.filtrate_layout, 2);
    sViewsWithIds.put(R.id.supply_default_tv, 3);
    sViewsWithIds.put(R.id.supply_ply_tv, 4);
    sViewsWithIds.put(R.id.supply_distance_tv, 5);
    sViewsWithIds.put(R.id.supply_filtrate_layout, 6);
    sViewsWithIds.put(R.id.supply_filtrate_tv, 7);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
    sViewsWithIds.put(R.id.recycler_view, 9);
    sViewsWithIds.put(R.id.repertory_line, 10);
    sViewsWithIds.put(R.id.repertory_tv, 11);
  }
  // views
  public final android.view.View emptyView;
  public final android.widget.LinearLayout filtrateLayout;
  public final com.zensatro.feipeng.view.EmptyRecyclerView recyclerView;
  public final android.view.View repertoryLine;
  public final android.widget.TextView repertoryTv;
  public final android.widget.TextView supplyDefaultTv;
  public final android.widget.TextView supplyDistanceTv;
  public final android.widget.LinearLayout supplyFiltrateLayout;
  public final android.widget.TextView supplyFiltrateTv;
  public final android.widget.TextView supplyPlyTv;
  public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
  private final android.widget.LinearLayout rootLayout;
  private final android.widget.FrameLayout innerLayout;
  /**
   * -1L sets every bit, so the binding counts as pending from the start. The constructor then sets
   * it to 0x1L through invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public FragmentElectronSupplyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The size 12 must reach slot 11, the highest slot mapped above. The casts that follow rely on
    // each slot's XML view type.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    // emptyView and innerLayout below both take slot 1, so they name the same FrameLayout. Its tag
    // is simply cleared twice.
    this.emptyView = (android.view.View) bindings[1];
    this.emptyView.setTag(null);
    this.filtrateLayout = (android.widget.LinearLayout) bindings[2];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // This is the root view, so clearing its tag also removes the layout tag that bind checks for.
    this.rootLayout.setTag(null);
    this.innerLayout = (android.widget.FrameLayout) bindings[1];
    this.innerLayout.setTag(null);
    this.recyclerView = (com.zensatro.feipeng.view.EmptyRecyclerView) bindings[9];
    this.repertoryLine = (android.view.View) bindings[10];
    this.repertoryTv = (android.widget.TextView) bindings[11];
    this.supplyDefaultTv = (android.widget.TextView) bindings[3];
    this.supplyDistanceTv = (android.widget.TextView) bindings[5];
    this.supplyFiltrateLayout = (android.widget.LinearLayout) bindings[6];
    this.supplyFiltrateTv = (android.widget.TextView) bindings[7];
    this.supplyPlyTv = (android.widget.TextView) bindings[4];
    this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[8];
    // Attaches this binding to the root view so it can be found from the view later.
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit stands for "rebind needed"; the layout has no expressions that would need
        // more bits.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero only between construction or invalidateAll and the next executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  public boolean setVariable(int variableId, Object variable) {
      // No variables exist in this layout, so every id falls through to false.
      switch(variableId) {
        default:
          return false;
      }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Zero observed fields were passed to super, so a field change never triggers a rebind.
      return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The swap under the lock keeps an invalidateAll that runs during execution from being
      // cleared unseen. The captured flags are then discarded.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  public static FragmentElectronSupplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * attachToRoot true adds the tree to root. False only uses root to build layout params.
   */
  public static FragmentElectronSupplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
      return (FragmentElectronSupplyBinding)android.databinding.DataBindingUtil.<FragmentElectronSupplyBinding>inflate(inflater, com.zensatro.feipeng.R.layout.fragment_electron_supply, root, attachToRoot, bindingComponent);
  }
  public static FragmentElectronSupplyBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentElectronSupplyBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
      // Inflating without a parent drops the root element's layout params before the tag check in
      // bind.
      return bind(inflater.inflate(com.zensatro.feipeng.R.layout.fragment_electron_supply, null, false), bindingComponent);
  }
  public static FragmentElectronSupplyBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentElectronSupplyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Only an untouched root of fragment_electron_supply matches. After one bind, the constructor
    // has cleared this tag, so binding the same view again throws.
    if (!"layout/fragment_electron_supply_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentElectronSupplyBinding(bindingComponent, view);
  }
}
