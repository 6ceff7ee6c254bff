/*
 * Binds the release-form layout to typed fields so callers reach its views without lookups, and
 * hands refresh work on to the embedded title bar binding. The static tables tell mapBindings
 * which slot each view fills. The constructor casts those slots into fields, makes this binding
 * the title bar's container and queues a first rebind. mDirtyFlags is read and written under this
 * object's lock: value 1 marks a title bar change and value 2 a full refresh. executeBindings
 * clears the flags and then runs the title bar's bindings, because this layout has no expressions
 * of its own.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class ActivitySecurityTradingReleaseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button affirmBtn;
    public final EditText describeEt;
    public final ImageView explain;
    public final EditText goodsNameEt;
    public final TitleBarLayoutBinding includeTitleBar;
    /**
     * Pending-work bits: 1 means the title bar reported a change, 2 means invalidateAll ran, and 0
     * means nothing is waiting.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final EditText nameEt;
    public final EditText phoneEt;
    public final RecyclerView photosRecyclerView;
    public final TextView postImageTips;
    public final EditText priceEt;

    static {
        // The 12 slots are filled as follows: 0 and 1 are the tagged LinearLayouts, 2 is the
        // included title bar, and 3 to 11 come from sViewsWithIds. The count must match the 12
        // passed to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includedLayouts;
        // The view in slot 0 contains one include tagged title_bar_layout. Its binding is built
        // from R.layout.title_bar_layout and stored in slot 2.
        includedLayouts.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{2}, new int[]{R.layout.title_bar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views found only by id take the remaining slots. For example, id affirm_btn goes to slot
        // 11 and is later cast to Button for affirmBtn.
        sparseIntArray.put(R.id.explain, 3);
        sViewsWithIds.put(R.id.goods_name_et, 4);
        sViewsWithIds.put(R.id.price_et, 5);
        sViewsWithIds.put(R.id.describe_et, 6);
        sViewsWithIds.put(R.id.name_et, 7);
        sViewsWithIds.put(R.id.phone_et, 8);
        sViewsWithIds.put(R.id.post_image_tips, 9);
        sViewsWithIds.put(R.id.photos_recycler_view, 10);
        sViewsWithIds.put(R.id.affirm_btn, 11);
    }

    public ActivitySecurityTradingReleaseBinding(DataBindingComponent dataBindingComponent, View view) {
        // The 1 reserves one observed local field, index 0, which is the title bar that
        // onFieldChange handles.
        super(dataBindingComponent, view, 1);
        this.mDirtyFlags = -1L;
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds);
        this.affirmBtn = (Button) mapBindings[11];
        this.describeEt = (EditText) mapBindings[6];
        this.explain = (ImageView) mapBindings[3];
        this.goodsNameEt = (EditText) mapBindings[4];
        TitleBarLayoutBinding titleBarLayoutBinding = (TitleBarLayoutBinding) mapBindings[2];
        this.includeTitleBar = titleBarLayoutBinding;
        // This binding becomes the title bar's container, so the title bar's rebind requests go
        // through this binding.
        setContainedBinding(titleBarLayoutBinding);
        LinearLayout linearLayout = (LinearLayout) mapBindings[0];
        this.mboundView0 = linearLayout;
        // Clears the tag that mapBindings used to find this layout, now that a field holds it.
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) mapBindings[1];
        this.mboundView1 = linearLayout2;
        linearLayout2.setTag(null);
        this.nameEt = (EditText) mapBindings[7];
        this.phoneEt = (EditText) mapBindings[8];
        this.photosRecyclerView = (RecyclerView) mapBindings[10];
        this.postImageTips = (TextView) mapBindings[9];
        this.priceEt = (EditText) mapBindings[5];
        // Stores this binding on the root's tag so DataBindingUtil can return it for that view
        // later.
        setRootTag(view);
        // Overwrites the -1 set above with the refresh bit and queues the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first. If they are clear, the title bar decides, so a clean
            // parent with a dirty child still reports true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includeTitleBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the bit, because a full refresh makes an earlier title
            // bar bit redundant.
            this.mDirtyFlags = 2L;
        }
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed. Any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
    }

    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding titleBarLayoutBinding, int fieldId) {
        // Only field id 0 from the title bar sets the 1 bit. Other ids return false and leave the
        // flags as they were.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and reset inside the lock, so a change that arrives during the
            // work below sets fresh bits for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The title bar's bindings are the only work a pass does.
        ViewDataBinding.executeBindingsOn(this.includeTitleBar);
    }

    public static ActivitySecurityTradingReleaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySecurityTradingReleaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        return (ActivitySecurityTradingReleaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_security_trading_release, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static ActivitySecurityTradingReleaseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySecurityTradingReleaseBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and no attaching, then checks the root's tag through bind.
        return bind(layoutInflater.inflate(R.layout.activity_security_trading_release, null, false), dataBindingComponent);
    }

    public static ActivitySecurityTradingReleaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySecurityTradingReleaseBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // fails the check and throws with the tag in the message.
        if ("layout/activity_security_trading_release_0".equals(view.getTag())) {
            return new ActivitySecurityTradingReleaseBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
