/*
 * Holds direct references to the views of the home screen layout, found once when the binding is
 * built. mapBindings walks the inflated tree and places each view in a 15-slot array, with slot 0
 * the root and slots 1 to 14 the views listed in sViewsWithIds. The constructor then casts each
 * slot into a public field. The layout declares no binding variables or expressions, so the
 * dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only tracks whether a
 * rebind was requested and has nothing to write to the views. Callers get an instance from an
 * inflate overload or from bind on a view that is already inflated.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class ActivityHomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnBottom;
    public final FrameLayout flBottomLayout;
    public final ImageView guidanceIv;
    public final FrameLayout homeFrameLayout;
    public final TextView isReadMsg;
    public final LinearLayout llCenterBottom;
    private final RelativeLayout mboundView0;
    public final ImageView postIv;
    public final RadioButton radioBazaar;
    public final RadioButton radioChat;
    public final RadioGroup radioGroupNavigation;
    public final RadioButton radioHome;
    public final RadioButton radioMy;
    public final RelativeLayout rlBottomLayout;
    public final TextView unreadMsgNumber;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. The constructor reads
        // slots by the same numbers, so an id and its slot must change together; for example,
        // R.id.btnBottom goes to slot 13, which becomes btnBottom.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_frame_layout, 1);
        sViewsWithIds.put(R.id.rlBottomLayout, 2);
        sViewsWithIds.put(R.id.flBottomLayout, 3);
        sViewsWithIds.put(R.id.radio_group_navigation, 4);
        sViewsWithIds.put(R.id.radio_home, 5);
        sViewsWithIds.put(R.id.radio_bazaar, 6);
        sViewsWithIds.put(R.id.radio_chat, 7);
        sViewsWithIds.put(R.id.radio_my, 8);
        sViewsWithIds.put(R.id.unread_msg_number, 9);
        sViewsWithIds.put(R.id.is_read_msg, 10);
        sViewsWithIds.put(R.id.llCenterBottom, 11);
        sViewsWithIds.put(R.id.post_iv, 12);
        sViewsWithIds.put(R.id.btnBottom, 13);
        sViewsWithIds.put(R.id.guidance_iv, 14);
    }

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 15 is one more than the highest slot used (14), because slot 0 holds the root
        // RelativeLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnBottom = (Button) bindings[13];
        this.flBottomLayout = (FrameLayout) bindings[3];
        this.guidanceIv = (ImageView) bindings[14];
        this.homeFrameLayout = (FrameLayout) bindings[1];
        this.isReadMsg = (TextView) bindings[10];
        this.llCenterBottom = (LinearLayout) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that bind checked on the root, so the view no longer carries the layout
        // marker.
        this.mboundView0.setTag(null);
        this.postIv = (ImageView) bindings[12];
        this.radioBazaar = (RadioButton) bindings[6];
        this.radioChat = (RadioButton) bindings[7];
        this.radioGroupNavigation = (RadioGroup) bindings[4];
        this.radioHome = (RadioButton) bindings[5];
        this.radioMy = (RadioButton) bindings[8];
        this.rlBottomLayout = (RelativeLayout) bindings[2];
        this.unreadMsgNumber = (TextView) bindings[9];
        setRootTag(root);
        // Marks the binding dirty so that a first pass is scheduled.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this layout uses; any nonzero value counts as a pending
            // rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the flags to 0 so that hasPendingBindings reports false afterwards; there are
            // no views to update.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then goes through
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
    }

    public static ActivityHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_home carries this tag. Any other view, including one
        // with no tag, reaches the exception below, whose message shows the tag that was found
        // (null if there is none).
        if ("layout/activity_home_0".equals(view.getTag())) {
            return new ActivityHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
