/*
 * Gives typed access to the views of the item_my_message row: an ImageView, the titleTv, timeTv,
 * contentTv and unreadMsgNumber text views, and a private LinearLayout root. Construction maps the
 * tree once and casts each slot to its field. No variables are declared, so a rebind only clears
 * the dirty flag, and the caller fills the views directly.
 */
package com.zensatro.feipeng.databinding;

import com.zensatro.feipeng.R;

public class ItemMyMessageBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All five child views are found by id here, so only the root in slot 0 is located through its
     * tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_iv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.time_tv, 3);
        sViewsWithIds.put(R.id.content_tv, 4);
        sViewsWithIds.put(R.id.unread_msg_number, 5);
    }

    public final android.widget.TextView contentTv;

    public final android.widget.ImageView imageIv;

    public final android.widget.TextView timeTv;

    public final android.widget.TextView titleTv;

    public final android.widget.TextView unreadMsgNumber;

    private final android.widget.LinearLayout mboundView0;

    public ItemMyMessageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the ids at 1 to 5. Raising a slot number in the table
        // above without raising this count would leave that slot outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentTv = (android.widget.TextView) bindings[4];
        this.imageIv = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout marker makes a second bind on this view throw instead of
        // creating another binding.
        this.mboundView0.setTag(null);
        this.timeTv = (android.widget.TextView) bindings[3];
        this.titleTv = (android.widget.TextView) bindings[2];
        this.unreadMsgNumber = (android.widget.TextView) bindings[5];
        // The binding is kept on the root under a keyed tag, so it stays retrievable even though
        // the plain tag is now null.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Holds -1 before the first pass. invalidateAll sets it to 0x1 and executeBindings resets it
     * to 0.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is queued by the base class rather than run here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false because no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero tracked fields, no field change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means hasPendingBindings returns false once a
            // pass has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemMyMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates against the given parent so its layout params apply, and attaches the row only
        // when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemMyMessageBinding>inflate(inflater, com.zensatro.feipeng.R.layout.item_my_message, root, attachToRoot, bindingComponent);
    }
    public static ItemMyMessageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyMessageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, the row is never attached here; bind then validates the root tag.
        return bind(inflater.inflate(com.zensatro.feipeng.R.layout.item_my_message, null, false), bindingComponent);
    }
    public static ItemMyMessageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyMessageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws with the tag it found when the view was not inflated from item_my_message or was
        // already bound.
        if (!"layout/item_my_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyMessageBinding(bindingComponent, view);
    }
}
