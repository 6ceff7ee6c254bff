/*
 * Binds the order detail screen's views to OrderDetalActivity's fields and later releases them.
 * The constructor looks each view up by id in source and assigns it to the matching target field.
 * For the back button and three action buttons, it also installs a click listener that forwards to
 * target.onClick. unbind reverses this: it nulls every field it set, detaches the four listeners
 * through its own saved view references and clears target, so it can run only once per binding.
 */
package com.zensatro.feipeng.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zensatro.feipeng.R;

public class OrderDetalActivity_ViewBinding<T extends OrderDetalActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners after the
   * matching target fields have already been nulled.
   */
  private View viewIbBack;

  private View viewTvAllOrderBtn2;

  private View viewTvAllOrderBtn3;

  private View viewTvAllOrderBtn4;

  /**
   * Every lookup is required: ButterKnife throws if an id is absent from source or the view is not
   * of the requested class. The description string is what that error reports, so a layout lacking
   * any of these ids fails here rather than leaving a null field.
   */
  public OrderDetalActivity_ViewBinding(final T target, Finder finder, Object source) {
    // Stored so unbind can reach the same activity; the listeners use the final parameter
    // directly.
    this.target = target;

    View view;
    // Clickable views are found with findRequiredView and cast separately, so the uncast View can
    // be saved for unbind and given the listener.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    viewIbBack = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has
    // re-enabled clicks after the previous one, so a fast double tap reaches onClick once. The
    // anonymous class captures the final target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views need no saved View copy, so findRequiredViewAsType finds and casts each
    // one in a single call.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderDetailNum = finder.findRequiredViewAsType(source, R.id.tv_order_detail_num, "field 'tvOrderDetailNum'", TextView.class);
    target.tvOrderDetailState = finder.findRequiredViewAsType(source, R.id.tv_order_detail_state, "field 'tvOrderDetailState'", TextView.class);
    target.ivOrderDetail1 = finder.findRequiredViewAsType(source, R.id.iv_order_detail_1, "field 'ivOrderDetail1'", ImageView.class);
    target.tvOrderDetailDes1 = finder.findRequiredViewAsType(source, R.id.tv_order_detail_des1, "field 'tvOrderDetailDes1'", TextView.class);
    target.tvOrderDetailTime = finder.findRequiredViewAsType(source, R.id.tv_order_detail_time, "field 'tvOrderDetailTime'", TextView.class);
    target.ivOrderDetail2 = finder.findRequiredViewAsType(source, R.id.iv_order_detail_2, "field 'ivOrderDetail2'", ImageView.class);
    target.ivOrderDetail3 = finder.findRequiredViewAsType(source, R.id.iv_order_detail_3, "field 'ivOrderDetail3'", ImageView.class);
    target.tvOrderDetailConsignee = finder.findRequiredViewAsType(source, R.id.tv_order_detail_consignee, "field 'tvOrderDetailConsignee'", TextView.class);
    target.tvOrderDetailAddress = finder.findRequiredViewAsType(source, R.id.tv_order_detail_address, "field 'tvOrderDetailAddress'", TextView.class);
    target.tvOrderDetailPhone = finder.findRequiredViewAsType(source, R.id.tv_order_detail_phone, "field 'tvOrderDetailPhone'", TextView.class);
    target.ivOrderDetail4 = finder.findRequiredViewAsType(source, R.id.iv_order_detail_4, "field 'ivOrderDetail4'", ImageView.class);
    target.tvAllOrderState = finder.findRequiredViewAsType(source, R.id.tv_all_order_state, "field 'tvAllOrderState'", TextView.class);
    target.tvAllOrderTotalNum = finder.findRequiredViewAsType(source, R.id.tv_all_order_total_num, "field 'tvAllOrderTotalNum'", TextView.class);
    target.tvAllOrderTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_all_order_total_price, "field 'tvAllOrderTotalPrice'", TextView.class);
    target.tvAllOrderDes3 = finder.findRequiredViewAsType(source, R.id.tv_all_order_des3, "field 'tvAllOrderDes3'", TextView.class);
    target.tvAllOrderTime = finder.findRequiredViewAsType(source, R.id.tv_all_order_time, "field 'tvAllOrderTime'", TextView.class);
    target.llOrderDetailContent = finder.findRequiredViewAsType(source, R.id.ll_order_detail_content, "field 'llOrderDetailContent'", LinearLayout.class);
    target.tvOrderDetailDelivery = finder.findRequiredViewAsType(source, R.id.tv_order_detail_delivery, "field 'tvOrderDetailDelivery'", TextView.class);
    target.tvOrderDetailRealPay = finder.findRequiredViewAsType(source, R.id.tv_order_detail_real_pay, "field 'tvOrderDetailRealPay'", TextView.class);
    target.tvOrderNumber = finder.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderDetailFreight = finder.findRequiredViewAsType(source, R.id.tv_order_detail_freight, "field 'tvOrderDetailFreight'", TextView.class);
    target.tvOrderDetailTaxes = finder.findRequiredViewAsType(source, R.id.tv_order_detail_taxes, "field 'tvOrderDetailTaxes'", TextView.class);
    target.tvOrderDetailPrivilegeTotal = finder.findRequiredViewAsType(source, R.id.tv_order_detail_privilege_total, "field 'tvOrderDetailPrivilegeTotal'", TextView.class);
    target.tvOrderDetailTurnoverTime = finder.findRequiredViewAsType(source, R.id.tv_order_detail_turnover_time, "field 'tvOrderDetailTurnoverTime'", TextView.class);
    target.tvOrderDetailFahuo = finder.findRequiredViewAsType(source, R.id.tv_order_detail_fahuo, "field 'tvOrderDetailFahuo'", TextView.class);
    target.tvOrderDetailHandle1 = finder.findRequiredViewAsType(source, R.id.tv_order_detail_handle1, "field 'tvOrderDetailHandle1'", TextView.class);
    target.tvOrderDetailHandle2 = finder.findRequiredViewAsType(source, R.id.tv_order_detail_handle2, "field 'tvOrderDetailHandle2'", TextView.class);
    target.tvOrderDetailHandle3 = finder.findRequiredViewAsType(source, R.id.tv_order_detail_handle3, "field 'tvOrderDetailHandle3'", TextView.class);
    target.tvOrderDetailHandle4 = finder.findRequiredViewAsType(source, R.id.tv_order_detail_handle4, "field 'tvOrderDetailHandle4'", TextView.class);
    target.totulPrice = finder.findRequiredViewAsType(source, R.id.totul_price, "field 'totulPrice'", TextView.class);
    target.tvYunfei = finder.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    // The three action buttons repeat the back button's pattern. All four listeners call the same
    // target.onClick with the clicked view, so that method has to tell them apart by the view it
    // receives.
    view = finder.findRequiredView(source, R.id.tv_all_order_btn2, "field 'tvAllOrderBtn2' and method 'onClick'");
    target.tvAllOrderBtn2 = finder.castView(view, R.id.tv_all_order_btn2, "field 'tvAllOrderBtn2'", TextView.class);
    viewTvAllOrderBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_order_btn3, "field 'tvAllOrderBtn3' and method 'onClick'");
    target.tvAllOrderBtn3 = finder.castView(view, R.id.tv_all_order_btn3, "field 'tvAllOrderBtn3'", TextView.class);
    viewTvAllOrderBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_order_btn4, "field 'tvAllOrderBtn4' and method 'onClick'");
    target.tvAllOrderBtn4 = finder.castView(view, R.id.tv_all_order_btn4, "field 'tvAllOrderBtn4'", TextView.class);
    viewTvAllOrderBtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay-style, time-row, logistics and contact containers are bound as their layout classes
    // (RelativeLayout, LinearLayout or FrameLayout). A layout change that swaps a container's type
    // therefore fails at the cast.
    target.tvBigPay = finder.findRequiredViewAsType(source, R.id.tv_big_pay, "field 'tvBigPay'", TextView.class);
    target.bigPayStayle = finder.findRequiredViewAsType(source, R.id.big_pay_stayle, "field 'bigPayStayle'", RelativeLayout.class);
    target.smallPayStayle = finder.findRequiredViewAsType(source, R.id.small_pay_stayle, "field 'smallPayStayle'", RelativeLayout.class);
    target.fukuanTime = finder.findRequiredViewAsType(source, R.id.fukuan_time, "field 'fukuanTime'", RelativeLayout.class);
    target.turnoverTime = finder.findRequiredViewAsType(source, R.id.turnover_time, "field 'turnoverTime'", RelativeLayout.class);
    target.fahuoTime = finder.findRequiredViewAsType(source, R.id.fahuo_time, "field 'fahuoTime'", RelativeLayout.class);
    // From here on, several field names do not follow their ids (all_total_price_tv becomes
    // totalPriceTv, contact_phone_ly becomes mContactsPhoneLy), so this is the place to look up
    // which id feeds which field.
    target.totalPriceTv = finder.findRequiredViewAsType(source, R.id.all_total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.mLogisticsCompanyLy = finder.findRequiredViewAsType(source, R.id.logistics_company_ly, "field 'mLogisticsCompanyLy'", RelativeLayout.class);
    target.mLogisticsCompanyTy = finder.findRequiredViewAsType(source, R.id.logistics_company_tv, "field 'mLogisticsCompanyTy'", TextView.class);
    target.mLogisticsNumberLy = finder.findRequiredViewAsType(source, R.id.logistics_number_ly, "field 'mLogisticsNumberLy'", RelativeLayout.class);
    target.mLogisticsNumberTv = finder.findRequiredViewAsType(source, R.id.logistics_number_tv, "field 'mLogisticsNumberTv'", TextView.class);
    target.mContactsLy = finder.findRequiredViewAsType(source, R.id.contacts_ly, "field 'mContactsLy'", RelativeLayout.class);
    target.mContactsTv = finder.findRequiredViewAsType(source, R.id.contacts_tv, "field 'mContactsTv'", TextView.class);
    target.mContactsPhoneLy = finder.findRequiredViewAsType(source, R.id.contact_phone_ly, "field 'mContactsPhoneLy'", RelativeLayout.class);
    target.mContactsPhoneTv = finder.findRequiredViewAsType(source, R.id.contact_phone_tv, "field 'mContactsPhoneTv'", TextView.class);
    target.mBtnLayout = finder.findRequiredViewAsType(source, R.id.btn_layout, "field 'mBtnLayout'", LinearLayout.class);
    target.goodsDetailsFL = finder.findRequiredViewAsType(source, R.id.goods_details_fl, "field 'goodsDetailsFL'", FrameLayout.class);
  }

  /**
   * Call this at most once. The activity fields are cleared first and the listeners last, using
   * the saved views because the target fields are null by then.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call lands here, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references leaves the activity no longer pointing at views of the torn-down
    // layout.
    target.ibBack = null;
    target.tvTitle = null;
    target.tvOrderDetailNum = null;
    target.tvOrderDetailState = null;
    target.ivOrderDetail1 = null;
    target.tvOrderDetailDes1 = null;
    target.tvOrderDetailTime = null;
    target.ivOrderDetail2 = null;
    target.ivOrderDetail3 = null;
    target.tvOrderDetailConsignee = null;
    target.tvOrderDetailAddress = null;
    target.tvOrderDetailPhone = null;
    target.ivOrderDetail4 = null;
    target.tvAllOrderState = null;
    target.tvAllOrderTotalNum = null;
    target.tvAllOrderTotalPrice = null;
    target.tvAllOrderDes3 = null;
    target.tvAllOrderTime = null;
    target.llOrderDetailContent = null;
    target.tvOrderDetailDelivery = null;
    target.tvOrderDetailRealPay = null;
    target.tvOrderNumber = null;
    target.tvOrderDetailFreight = null;
    target.tvOrderDetailTaxes = null;
    target.tvOrderDetailPrivilegeTotal = null;
    target.tvOrderDetailTurnoverTime = null;
    target.tvOrderDetailFahuo = null;
    target.tvOrderDetailHandle1 = null;
    target.tvOrderDetailHandle2 = null;
    target.tvOrderDetailHandle3 = null;
    target.tvOrderDetailHandle4 = null;
    target.totulPrice = null;
    target.tvYunfei = null;
    target.tvAllOrderBtn2 = null;
    target.tvAllOrderBtn3 = null;
    target.tvAllOrderBtn4 = null;
    target.tvBigPay = null;
    target.bigPayStayle = null;
    target.smallPayStayle = null;
    target.fukuanTime = null;
    target.turnoverTime = null;
    target.fahuoTime = null;
    target.totalPriceTv = null;
    target.mLogisticsCompanyLy = null;
    target.mLogisticsCompanyTy = null;
    target.mLogisticsNumberLy = null;
    target.mLogisticsNumberTv = null;
    target.mContactsLy = null;
    target.mContactsTv = null;
    target.mContactsPhoneLy = null;
    target.mContactsPhoneTv = null;
    target.mBtnLayout = null;
    target.goodsDetailsFL = null;

    // Removing each listener breaks the reference from the view to the target held by the
    // anonymous listener. Nulling the saved field then drops this binding's own hold on the view.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewTvAllOrderBtn2.setOnClickListener(null);
    viewTvAllOrderBtn2 = null;
    viewTvAllOrderBtn3.setOnClickListener(null);
    viewTvAllOrderBtn3 = null;
    viewTvAllOrderBtn4.setOnClickListener(null);
    viewTvAllOrderBtn4 = null;

    // Clearing target marks the binding as spent for the check above.
    this.target = null;
  }
}
