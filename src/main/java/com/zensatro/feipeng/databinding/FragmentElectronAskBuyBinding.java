/*
 * Gives typed access to the views of the fragment_electron_ask_buy layout, so callers do not need
 * findViewById. The inflate and bind factories produce the binding, and bind(View,
 * DataBindingComponent) checks the root tag before it calls the constructor. The constructor has
 * mapBindings walk the view tree once and fill a 12-slot array, guided by sViewsWithIds, then
 * casts each slot into a final field. The layout declares no variables and no observed fields. So
 * the rebind cycle of invalidateAll, hasPendingBindings and executeBindings only sets and clears
 * one dirty bit and never writes to a view.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;

public class FragmentElectronAskBuyBinding extends ViewDataBinding {
  /**
   * There are no included sub-layouts, so null is passed through to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed here; the
   * constructor reads those two slots and clears their tags.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.filtrate_layout, 2);
    sViewsWithIds.put(R.id.ask_buy_default_tv, 3);
    sViewsWithIds.put(R.id.ask_buy_ply_tv, 4);
    sViewsWithIds.put(R.id.ask_buy_distance_tv, 5);
    sViewsWithIds.put(R.id.ask_buy_filtrate_layout, 6);
    sViewsWithIds.put(R.id.ask_buy_filtrate_tv, 7);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
    sViewsWithIds.put(R.id.recycler_view, 9);
    sViewsWithIds.put(R.id.repertory_line, 10);
    sViewsWithIds.put(R.id.repertory_tv, 11);
  }
  // views
  public final android.widget.TextView askBuyDefaultTv;
  public final android.widget.TextView askBuyDistanceTv;
  public final android.widget.LinearLayout askBuyFiltrateLayout;
  public final android.widget.TextView askBuyFiltrateTv;
  public final android.widget.TextView askBuyPlyTv;
  public final android.view.View emptyView;
  public final android.widget.LinearLayout filtrateLayout;
  public final com.zensatro.feipeng.view.EmptyRecyclerView recyclerView;
  public final android.view.View repertoryLine;
  public final android.widget.TextView repertoryTv;
  public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
  private final android.widget.LinearLayout rootLayout;
  private final android.widget.FrameLayout innerLayout;
  /**
   * Starts as -1L, so every bit reads dirty until the first executeBindings. The constructor
   * narrows it to 0x1L through invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public FragmentElectronAskBuyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The count 12 has to cover slots 0 through 11, the highest slot in sViewsWithIds. Each cast
    // below has to match the view type in the XML, or it throws ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.askBuyDefaultTv = (android.widget.TextView) bindings[3];
    this.askBuyDistanceTv = (android.widget.TextView) bindings[5];
    this.askBuyFiltrateLayout = (android.widget.LinearLayout) bindings[6];
    this.askBuyFiltrateTv = (android.widget.TextView) bindings[7];
    this.askBuyPlyTv = (android.widget.TextView) bindings[4];
    // emptyView and innerLayout both read slot 1, so they are the same FrameLayout under two field
    // types. Clearing its tag a second time changes nothing.
    this.emptyView = (android.view.View) bindings[1];
    this.emptyView.setTag(null);
    this.filtrateLayout = (android.widget.LinearLayout) bindings[2];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Slot 0 is the root view, so this also removes the root's layout tag, which bind checks.
    this.rootLayout.setTag(null);
    this.innerLayout = (android.widget.FrameLayout) bindings[1];
    this.innerLayout.setTag(null);
    this.recyclerView = (com.zensatro.feipeng.view.EmptyRecyclerView) bindings[9];
    this.repertoryLine = (android.view.View) bindings[10];
    this.repertoryTv = (android.widget.TextView) bindings[11];
    this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[8];
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because the layout has no expressions; any nonzero value makes
        // hasPendingBindings report true.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings runs. After that, no variable or field
        // change can set it again, so only invalidateAll can.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  public boolean setVariable(int variableId, Object variable) {
      // The layout declares no binding variables, so every id is rejected with false.
      switch(variableId) {
        default:
          return false;
      }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The super call registered 0 observable fields, so no change ever reaches here to act on.
      return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags under the lock so that a concurrent invalidateAll is not lost.
      // The value read is never used, because there is nothing to evaluate.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  public static FragmentElectronAskBuyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters.
   */
  public static FragmentElectronAskBuyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
      return (FragmentElectronAskBuyBinding)android.databinding.DataBindingUtil.<FragmentElectronAskBuyBinding>inflate(inflater, com.zensatro.feipeng.R.layout.fragment_electron_ask_buy, root, attachToRoot, bindingComponent);
  }
  public static FragmentElectronAskBuyBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentElectronAskBuyBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
      // Inflates with no parent, so the root element's layout attributes do not become layout
      // params. The result is then checked and bound.
      return bind(inflater.inflate(com.zensatro.feipeng.R.layout.fragment_electron_ask_buy, null, false), bindingComponent);
  }
  public static FragmentElectronAskBuyBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentElectronAskBuyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Only a freshly inflated root of this layout carries this tag. The constructor clears it, so
    // a second bind on the same view throws with "view tag isn't correct on view:null".
    if (!"layout/fragment_electron_ask_buy_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentElectronAskBuyBinding(bindingComponent, view);
  }
}
