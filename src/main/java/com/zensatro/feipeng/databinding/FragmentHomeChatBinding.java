/*
 * Gives typed access to the views of the fragment_home_chat layout: a default content area with a
 * message label, a contact-list label and an add icon, plus a chat content frame. The factories
 * create the binding, and bind(View, DataBindingComponent) checks the root's tag before
 * constructing it. mapBindings fills six slots, slots 1 to 5 by id and slot 0 as the root, and the
 * constructor casts them into fields. The layout has no variables or observed fields, so the
 * dirty-bit cycle binds nothing.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;

public class FragmentHomeChatBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Every slot except the root (0) has an id here, so only the root needs a tag to be found.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.def_content, 1);
    sViewsWithIds.put(R.id.message, 2);
    sViewsWithIds.put(R.id.contact_list, 3);
    sViewsWithIds.put(R.id.nav_add, 4);
    sViewsWithIds.put(R.id.chat_content, 5);
  }
  // views
  public final android.widget.FrameLayout chatContent;
  public final android.widget.TextView contactList;
  public final android.widget.RelativeLayout defContent;
  public final android.widget.ImageView navAdd;
  private final android.widget.LinearLayout rootLayout;
  public final android.widget.TextView message;
  /**
   * Reads as fully dirty until invalidateAll in the constructor sets 0x1L.
   */
  private long mDirtyFlags = -1L;
  public FragmentHomeChatBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Six slots span indices 0 to 5. Each cast must match the view type declared for that id in
    // the XML.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.chatContent = (android.widget.FrameLayout) bindings[5];
    this.contactList = (android.widget.TextView) bindings[3];
    this.defContent = (android.widget.RelativeLayout) bindings[1];
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag also removes the layout tag that bind looks for. Unlike the sibling
    // bindings, no inner layout tag is cleared here.
    this.rootLayout.setTag(null);
    this.message = (android.widget.TextView) bindings[2];
    this.navAdd = (android.widget.ImageView) bindings[4];
    // Ties this binding to the root view for later lookup.
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single bit that asks for a rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True only until the next executeBindings resets the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  public boolean setVariable(int variableId, Object variable) {
      // The layout has no variables, so every id returns false.
      switch(variableId) {
        default:
          return false;
      }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Super received 0 observed fields, so this never has a change to handle.
      return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swapped under the lock so a concurrent invalidation is not lost. The flags are then
      // unused.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  public static FragmentHomeChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentHomeChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
      return (FragmentHomeChatBinding)android.databinding.DataBindingUtil.<FragmentHomeChatBinding>inflate(inflater, com.zensatro.feipeng.R.layout.fragment_home_chat, root, attachToRoot, bindingComponent);
  }
  public static FragmentHomeChatBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentHomeChatBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
      // Inflating without a parent means the root element's layout params are not applied.
      return bind(inflater.inflate(com.zensatro.feipeng.R.layout.fragment_home_chat, null, false), bindingComponent);
  }
  public static FragmentHomeChatBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentHomeChatBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // A view from another layout, or a root whose tag the constructor has already cleared, fails
    // this check.
    if (!"layout/fragment_home_chat_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentHomeChatBinding(bindingComponent, view);
  }
}
