/*
 * Resolves layout resources to their data-binding classes in two steps. getLayoutId turns a string
 * tag of the form "layout/<name>_0" into the matching R.layout id. getDataBinder turns such an id,
 * together with the root View inflated from that layout, into a ViewDataBinding by calling the
 * generated static bind(view, component) of that layout's binding class. Both lookups are fixed
 * switch tables with no mutable instance state, so their results depend only on their arguments
 * and they need no call order. A lookup that finds nothing returns 0 or null instead of throwing,
 * and convertBrIdToString reads integer ids out of the one-entry InnerBrLookup table.
 */
package android.databinding;

import android.view.View;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.databinding.ActivityAboutUsBinding;
import com.zensatro.feipeng.databinding.ActivityAccessOddAskDesBinding;
import com.zensatro.feipeng.databinding.ActivityAccessOddSupDesBinding;
import com.zensatro.feipeng.databinding.ActivityBillingBinding;
import com.zensatro.feipeng.databinding.ActivityCompanyCertificationBinding;
import com.zensatro.feipeng.databinding.ActivityConfirmContractBinding;
import com.zensatro.feipeng.databinding.ActivityConfirmOrderBinding;
import com.zensatro.feipeng.databinding.ActivityConnectAccountBinding;
import com.zensatro.feipeng.databinding.ActivityContactsDetailBinding;
import com.zensatro.feipeng.databinding.ActivityContractBinding;
import com.zensatro.feipeng.databinding.ActivityContractInfoBinding;
import com.zensatro.feipeng.databinding.ActivityCustomerServiceBinding;
import com.zensatro.feipeng.databinding.ActivityDailyMarketBinding;
import com.zensatro.feipeng.databinding.ActivityDealVoucherBinding;
import com.zensatro.feipeng.databinding.ActivityDeliverGoodsBinding;
import com.zensatro.feipeng.databinding.ActivityElectronAskDesBinding;
import com.zensatro.feipeng.databinding.ActivityElectronMarketReleaseBinding;
import com.zensatro.feipeng.databinding.ActivityElectronSupDesBinding;
import com.zensatro.feipeng.databinding.ActivityEnsureGoodsBinding;
import com.zensatro.feipeng.databinding.ActivityFactoryRegisterBinding;
import com.zensatro.feipeng.databinding.ActivityGatheringBinding;
import com.zensatro.feipeng.databinding.ActivityGreenhandBinding;
import com.zensatro.feipeng.databinding.ActivityGreenhandDetailBinding;
import com.zensatro.feipeng.databinding.ActivityGroupContactListBinding;
import com.zensatro.feipeng.databinding.ActivityGroupDetailBinding;
import com.zensatro.feipeng.databinding.ActivityGuidePageBinding;
import com.zensatro.feipeng.databinding.ActivityHeadlineBinding;
import com.zensatro.feipeng.databinding.ActivityHeadlineDetailBinding;
import com.zensatro.feipeng.databinding.ActivityHomeBinding;
import com.zensatro.feipeng.databinding.ActivityImageListBinding;
import com.zensatro.feipeng.databinding.ActivityLoginBinding;
import com.zensatro.feipeng.databinding.ActivityLogisticalCertificationDesBinding;
import com.zensatro.feipeng.databinding.ActivityLogisticalDriverDesBinding;
import com.zensatro.feipeng.databinding.ActivityLogisticalRegisterBinding;
import com.zensatro.feipeng.databinding.ActivityLogisticalVehicleDesBinding;
import com.zensatro.feipeng.databinding.ActivityLogisticsMarketBinding;
import com.zensatro.feipeng.databinding.ActivityLogisticsMarketReleaseBinding;
import com.zensatro.feipeng.databinding.ActivityLogisticsMatchBinding;
import com.zensatro.feipeng.databinding.ActivityMainBinding;
import com.zensatro.feipeng.databinding.ActivityManageStandBinding;
import com.zensatro.feipeng.databinding.ActivityMessageListBinding;
import com.zensatro.feipeng.databinding.ActivityMetalMarketReleaseBinding;
import com.zensatro.feipeng.databinding.ActivityMetalOddAskDesBinding;
import com.zensatro.feipeng.databinding.ActivityMetalOddSupDesBinding;
import com.zensatro.feipeng.databinding.ActivityMetalOddmentsBinding;
import com.zensatro.feipeng.databinding.ActivityMetalPurDesBinding;
import com.zensatro.feipeng.databinding.ActivityMyAddressBinding;
import com.zensatro.feipeng.databinding.ActivityMyElectronMarketBinding;
import com.zensatro.feipeng.databinding.ActivityMyLogisticsMarketBinding;
import com.zensatro.feipeng.databinding.ActivityMyMessageBinding;
import com.zensatro.feipeng.databinding.ActivityMyMetalMarketBinding;
import com.zensatro.feipeng.databinding.ActivityMyProcessMarketBinding;
import com.zensatro.feipeng.databinding.ActivityMyReleaseSupplyBinding;
import com.zensatro.feipeng.databinding.ActivityMySecurityTradingBinding;
import com.zensatro.feipeng.databinding.ActivityMySuggestBinding;
import com.zensatro.feipeng.databinding.ActivityNewAddressBinding;
import com.zensatro.feipeng.databinding.ActivityPaymentBinding;
import com.zensatro.feipeng.databinding.ActivityPersonInfoBinding;
import com.zensatro.feipeng.databinding.ActivityPersonalCertificateBinding;
import com.zensatro.feipeng.databinding.ActivityProcessCertificationDesBinding;
import com.zensatro.feipeng.databinding.ActivityProcessDetailBinding;
import com.zensatro.feipeng.databinding.ActivityProcessMarketBinding;
import com.zensatro.feipeng.databinding.ActivityProcessMarketReleaseBinding;
import com.zensatro.feipeng.databinding.ActivityPurchaseInfoDesBinding;
import com.zensatro.feipeng.databinding.ActivityQuickPostBinding;
import com.zensatro.feipeng.databinding.ActivityReasonBinding;
import com.zensatro.feipeng.databinding.ActivityRefundDetailsBinding;
import com.zensatro.feipeng.databinding.ActivityRegisterBinding;
import com.zensatro.feipeng.databinding.ActivityRegisterNextStepBinding;
import com.zensatro.feipeng.databinding.ActivityRegisterProtocolBinding;
import com.zensatro.feipeng.databinding.ActivityReleaseElectronSupplyBinding;
import com.zensatro.feipeng.databinding.ActivityReleaseMetalSupplyBinding;
import com.zensatro.feipeng.databinding.ActivityReportBinding;
import com.zensatro.feipeng.databinding.ActivityRetrievePasswordBinding;
import com.zensatro.feipeng.databinding.ActivityRevampPasswordBinding;
import com.zensatro.feipeng.databinding.ActivityRideSharingDetailBinding;
import com.zensatro.feipeng.databinding.ActivitySearchBinding;
import com.zensatro.feipeng.databinding.ActivitySecurityTradingBinding;
import com.zensatro.feipeng.databinding.ActivitySecurityTradingReleaseBinding;
import com.zensatro.feipeng.databinding.ActivitySelectContactBinding;
import com.zensatro.feipeng.databinding.ActivitySelectLocationBinding;
import com.zensatro.feipeng.databinding.ActivitySelectProcessTypeBinding;
import com.zensatro.feipeng.databinding.ActivitySelectTypeBinding;
import com.zensatro.feipeng.databinding.ActivitySettingBinding;
import com.zensatro.feipeng.databinding.ActivitySupplyDetailBinding;
import com.zensatro.feipeng.databinding.ActivityTaxiDetailBinding;
import com.zensatro.feipeng.databinding.DesBtnLayoutBinding;
import com.zensatro.feipeng.databinding.DesEdit1LayoutBinding;
import com.zensatro.feipeng.databinding.DesEdit2LayoutBinding;
import com.zensatro.feipeng.databinding.DesEdit3LayoutBinding;
import com.zensatro.feipeng.databinding.DesOtherLayoutBinding;
import com.zensatro.feipeng.databinding.DesSelect1LayoutBinding;
import com.zensatro.feipeng.databinding.DesSelect2LayoutBinding;
import com.zensatro.feipeng.databinding.FragmentBazaarBinding;
import com.zensatro.feipeng.databinding.FragmentCollectionBinding;
import com.zensatro.feipeng.databinding.FragmentContactListBinding;
import com.zensatro.feipeng.databinding.FragmentElectronAskBuyBinding;
import com.zensatro.feipeng.databinding.FragmentElectronSupplyBinding;
import com.zensatro.feipeng.databinding.FragmentHomeBinding;
import com.zensatro.feipeng.databinding.FragmentHomeChatBinding;
import com.zensatro.feipeng.databinding.FragmentMetalAskBuyBinding;
import com.zensatro.feipeng.databinding.FragmentMetalSupplyBinding;
import com.zensatro.feipeng.databinding.FragmentMyBinding;
import com.zensatro.feipeng.databinding.FragmentMyMetalOddmentsBinding;
import com.zensatro.feipeng.databinding.FragmentMyOrderBinding;
import com.zensatro.feipeng.databinding.FragmentNullBinding;
import com.zensatro.feipeng.databinding.FragmentPersonInfoBinding;
import com.zensatro.feipeng.databinding.FragmentPlBuyerBinding;
import com.zensatro.feipeng.databinding.FragmentPlSellerBinding;
import com.zensatro.feipeng.databinding.FragmentProcessNeedBinding;
import com.zensatro.feipeng.databinding.FragmentRideSharingBinding;
import com.zensatro.feipeng.databinding.FragmentTailoredTaxiBinding;
import com.zensatro.feipeng.databinding.ItemCartRideCollectBinding;
import com.zensatro.feipeng.databinding.ItemConnectAccountBinding;
import com.zensatro.feipeng.databinding.ItemConnectAlreadyBinding;
import com.zensatro.feipeng.databinding.ItemConnectApplyBinding;
import com.zensatro.feipeng.databinding.ItemElectronAskBuyBinding;
import com.zensatro.feipeng.databinding.ItemElectronCollectBinding;
import com.zensatro.feipeng.databinding.ItemElectronSupplyBinding;
import com.zensatro.feipeng.databinding.ItemGreenhandBinding;
import com.zensatro.feipeng.databinding.ItemHeadlines2Binding;
import com.zensatro.feipeng.databinding.ItemHeadlinesBinding;
import com.zensatro.feipeng.databinding.ItemHomeDailyMarketBinding;
import com.zensatro.feipeng.databinding.ItemManageStandBinding;
import com.zensatro.feipeng.databinding.ItemMetalAskBuyBinding;
import com.zensatro.feipeng.databinding.ItemMetalCollectBinding;
import com.zensatro.feipeng.databinding.ItemMetalSupplyBinding;
import com.zensatro.feipeng.databinding.ItemMsgCheckBinding;
import com.zensatro.feipeng.databinding.ItemMsgTradeBinding;
import com.zensatro.feipeng.databinding.ItemMsgViolateBinding;
import com.zensatro.feipeng.databinding.ItemMyCartMarketBinding;
import com.zensatro.feipeng.databinding.ItemMyElectronMarketBinding;
import com.zensatro.feipeng.databinding.ItemMyLogisticsMarketBinding;
import com.zensatro.feipeng.databinding.ItemMyMessageBinding;
import com.zensatro.feipeng.databinding.ItemMyMetalOddmentsBinding;
import com.zensatro.feipeng.databinding.ItemMyProcessMarketBinding;
import com.zensatro.feipeng.databinding.ItemMySecurityTradingBinding;
import com.zensatro.feipeng.databinding.ItemProcessNeedBinding;
import com.zensatro.feipeng.databinding.ItemProcessProvideBinding;
import com.zensatro.feipeng.databinding.ItemPurchaseAskBuyBinding;
import com.zensatro.feipeng.databinding.ItemPurchaseCollectBinding;
import com.zensatro.feipeng.databinding.ItemPurchaseSupplyBinding;
import com.zensatro.feipeng.databinding.ItemRefundListBinding;
import com.zensatro.feipeng.databinding.ItemRideSharDriverBinding;
import com.zensatro.feipeng.databinding.ItemRideSharGoodsBinding;
import com.zensatro.feipeng.databinding.ItemTailoredTaxiBinding;
import com.zensatro.feipeng.databinding.PopupBuyNowBinding;
import com.zensatro.feipeng.databinding.PopupBuyerDeliverGoodsBinding;
import com.zensatro.feipeng.databinding.PopupConnectAccountLayoutBinding;
import com.zensatro.feipeng.databinding.PopupDeliverGoodsBinding;
import com.zensatro.feipeng.databinding.PopupElectronicAskBuyFilterBinding;
import com.zensatro.feipeng.databinding.PopupElectronicSupplyFilterBinding;
import com.zensatro.feipeng.databinding.PopupMetalAskBuyFilterBinding;
import com.zensatro.feipeng.databinding.PopupMetalSupplyFilterBinding;
import com.zensatro.feipeng.databinding.PopupPostLayoutBinding;
import com.zensatro.feipeng.databinding.PopupProcessNeedFilterBinding;
import com.zensatro.feipeng.databinding.PopupPurchaseAskBuyFilterBinding;
import com.zensatro.feipeng.databinding.PopupPurchaseSupplyFilterBinding;
import com.zensatro.feipeng.databinding.PopupRideSharDriverFilterBinding;
import com.zensatro.feipeng.databinding.PopupRideSharGoodsFilterBinding;
import com.zensatro.feipeng.databinding.PopupTailoredTaxiFilterBinding;
import com.zensatro.feipeng.databinding.PopupUpdateLayoutBinding;
import com.zensatro.feipeng.databinding.TitleBarLayoutBinding;
import com.zensatro.feipeng.databinding.TransparentTitleBarLayoutBinding;

/**
 * Has no access modifier, so only code in the android.databinding package can name or create it.
 * It declares no instance fields, so every instance answers every lookup the same way, and one
 * instance can be kept and reused for all bindings.
 */
class DataBinderMapper {

  /**
   * A static final field with a literal initializer is a compile-time constant, so code compiled
   * against it copies the value 15 into itself. Changing the number here means recompiling those
   * readers as well, or they keep the old value.
   */
  final static int TARGET_MIN_SDK = 15;

  /**
   * Does nothing, because the mapper needs no setup. A caller can create it and use any lookup at
   * once, and creating several instances costs only the object allocation.
   */
  public DataBinderMapper() {
  }

  /**
   * Takes a layout resource id and the root View inflated from that layout, and returns the
   * binding produced by that layout's generated bind method. The bindingComponent is handed to
   * bind unchanged, without being read or checked here. Only the id chooses the binding class, so
   * passing a view from another layout still calls the bind method named by the id. An id with no
   * case here gives null, so callers must check for null before they use the binding.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Each case label must be a compile-time constant, and the code compiles because the R.layout
    // fields of this module are static final ints. If two layouts ever had the same id value, this
    // switch would fail to compile on a duplicate label instead of quietly picking one. Every case
    // returns straight away, so no case falls through into the next. The cases are listed
    // alphabetically by resource name, but switch order has no effect on which case is chosen.
    switch(layoutId) {
      // Worked example: when layoutId equals R.layout.activity_about_us, this case runs and
      // returns ActivityAboutUsBinding.bind(view, bindingComponent) with both arguments unchanged.
      // Any other value skips the case. Adding a layout means adding its binding import above, a
      // new case with the matching bind call, and the matching tag case in getLayoutId.
      case R.layout.activity_about_us:
        return ActivityAboutUsBinding.bind(view, bindingComponent);
      case R.layout.activity_access_odd_ask_des:
        return ActivityAccessOddAskDesBinding.bind(view, bindingComponent);
      case R.layout.activity_access_odd_sup_des:
        return ActivityAccessOddSupDesBinding.bind(view, bindingComponent);
      case R.layout.activity_billing:
        return ActivityBillingBinding.bind(view, bindingComponent);
      case R.layout.activity_company_certification:
        return ActivityCompanyCertificationBinding.bind(view, bindingComponent);
      case R.layout.activity_confirm_contract:
        return ActivityConfirmContractBinding.bind(view, bindingComponent);
      case R.layout.activity_confirm_order:
        return ActivityConfirmOrderBinding.bind(view, bindingComponent);
      case R.layout.activity_connect_account:
        return ActivityConnectAccountBinding.bind(view, bindingComponent);
      case R.layout.activity_contacts_detail:
        return ActivityContactsDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_contract:
        return ActivityContractBinding.bind(view, bindingComponent);
      case R.layout.activity_contract_info:
        return ActivityContractInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_customer_service:
        return ActivityCustomerServiceBinding.bind(view, bindingComponent);
      case R.layout.activity_daily_market:
        return ActivityDailyMarketBinding.bind(view, bindingComponent);
      case R.layout.activity_deal_voucher:
        return ActivityDealVoucherBinding.bind(view, bindingComponent);
      case R.layout.activity_deliver_goods:
        return ActivityDeliverGoodsBinding.bind(view, bindingComponent);
      case R.layout.activity_electron_ask_des:
        return ActivityElectronAskDesBinding.bind(view, bindingComponent);
      case R.layout.activity_electron_market_release:
        return ActivityElectronMarketReleaseBinding.bind(view, bindingComponent);
      case R.layout.activity_electron_sup_des:
        return ActivityElectronSupDesBinding.bind(view, bindingComponent);
      case R.layout.activity_ensure_goods:
        return ActivityEnsureGoodsBinding.bind(view, bindingComponent);
      case R.layout.activity_factory_register:
        return ActivityFactoryRegisterBinding.bind(view, bindingComponent);
      case R.layout.activity_gathering:
        return ActivityGatheringBinding.bind(view, bindingComponent);
      case R.layout.activity_greenhand:
        return ActivityGreenhandBinding.bind(view, bindingComponent);
      case R.layout.activity_greenhand_detail:
        return ActivityGreenhandDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_group_contact_list:
        return ActivityGroupContactListBinding.bind(view, bindingComponent);
      case R.layout.activity_group_detail:
        return ActivityGroupDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_guide_page:
        return ActivityGuidePageBinding.bind(view, bindingComponent);
      case R.layout.activity_headline:
        return ActivityHeadlineBinding.bind(view, bindingComponent);
      case R.layout.activity_headline_detail:
        return ActivityHeadlineDetailBinding.bind(view, bindingComponent);
      // activity_home and the later fragment_home are separate resources with separate ids, so
      // they reach separate cases and bind to separate classes. A name that looks alike gives no
      // shared handling here.
      case R.layout.activity_home:
        return ActivityHomeBinding.bind(view, bindingComponent);
      case R.layout.activity_image_list:
        return ActivityImageListBinding.bind(view, bindingComponent);
      // Worked example joining the two lookups: getLayoutId("layout/activity_login_0") returns
      // R.layout.activity_login, and passing that id here returns ActivityLoginBinding.bind(view,
      // bindingComponent). This is the path from a tag string to a binding object.
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case R.layout.activity_logistical_certification_des:
        return ActivityLogisticalCertificationDesBinding.bind(view, bindingComponent);
      case R.layout.activity_logistical_driver_des:
        return ActivityLogisticalDriverDesBinding.bind(view, bindingComponent);
      case R.layout.activity_logistical_register:
        return ActivityLogisticalRegisterBinding.bind(view, bindingComponent);
      case R.layout.activity_logistical_vehicle_des:
        return ActivityLogisticalVehicleDesBinding.bind(view, bindingComponent);
      case R.layout.activity_logistics_market:
        return ActivityLogisticsMarketBinding.bind(view, bindingComponent);
      case R.layout.activity_logistics_market_release:
        return ActivityLogisticsMarketReleaseBinding.bind(view, bindingComponent);
      case R.layout.activity_logistics_match:
        return ActivityLogisticsMatchBinding.bind(view, bindingComponent);
      // activity_main is handled exactly like every other entry. No case gets a default, a
      // fallback or special treatment, whatever its name suggests.
      case R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case R.layout.activity_manage_stand:
        return ActivityManageStandBinding.bind(view, bindingComponent);
      case R.layout.activity_message_list:
        return ActivityMessageListBinding.bind(view, bindingComponent);
      case R.layout.activity_metal_market_release:
        return ActivityMetalMarketReleaseBinding.bind(view, bindingComponent);
      case R.layout.activity_metal_odd_ask_des:
        return ActivityMetalOddAskDesBinding.bind(view, bindingComponent);
      case R.layout.activity_metal_odd_sup_des:
        return ActivityMetalOddSupDesBinding.bind(view, bindingComponent);
      case R.layout.activity_metal_oddments:
        return ActivityMetalOddmentsBinding.bind(view, bindingComponent);
      case R.layout.activity_metal_pur_des:
        return ActivityMetalPurDesBinding.bind(view, bindingComponent);
      case R.layout.activity_my_address:
        return ActivityMyAddressBinding.bind(view, bindingComponent);
      case R.layout.activity_my_electron_market:
        return ActivityMyElectronMarketBinding.bind(view, bindingComponent);
      case R.layout.activity_my_logistics_market:
        return ActivityMyLogisticsMarketBinding.bind(view, bindingComponent);
      case R.layout.activity_my_message:
        return ActivityMyMessageBinding.bind(view, bindingComponent);
      case R.layout.activity_my_metal_market:
        return ActivityMyMetalMarketBinding.bind(view, bindingComponent);
      case R.layout.activity_my_process_market:
        return ActivityMyProcessMarketBinding.bind(view, bindingComponent);
      // The cases for names that share a prefix, such as the activity_my_ group here, are still
      // matched on the full resource id. A shared prefix never makes one case catch another
      // layout.
      case R.layout.activity_my_release_supply:
        return ActivityMyReleaseSupplyBinding.bind(view, bindingComponent);
      case R.layout.activity_my_security_trading:
        return ActivityMySecurityTradingBinding.bind(view, bindingComponent);
      case R.layout.activity_my_suggest:
        return ActivityMySuggestBinding.bind(view, bindingComponent);
      case R.layout.activity_new_address:
        return ActivityNewAddressBinding.bind(view, bindingComponent);
      case R.layout.activity_payment:
        return ActivityPaymentBinding.bind(view, bindingComponent);
      case R.layout.activity_person_info:
        return ActivityPersonInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_personal_certificate:
        return ActivityPersonalCertificateBinding.bind(view, bindingComponent);
      case R.layout.activity_process_certification_des:
        return ActivityProcessCertificationDesBinding.bind(view, bindingComponent);
      case R.layout.activity_process_detail:
        return ActivityProcessDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_process_market:
        return ActivityProcessMarketBinding.bind(view, bindingComponent);
      case R.layout.activity_process_market_release:
        return ActivityProcessMarketReleaseBinding.bind(view, bindingComponent);
      case R.layout.activity_purchase_info_des:
        return ActivityPurchaseInfoDesBinding.bind(view, bindingComponent);
      case R.layout.activity_quick_post:
        return ActivityQuickPostBinding.bind(view, bindingComponent);
      case R.layout.activity_reason:
        return ActivityReasonBinding.bind(view, bindingComponent);
      case R.layout.activity_refund_details:
        return ActivityRefundDetailsBinding.bind(view, bindingComponent);
      case R.layout.activity_register:
        return ActivityRegisterBinding.bind(view, bindingComponent);
      case R.layout.activity_register_next_step:
        return ActivityRegisterNextStepBinding.bind(view, bindingComponent);
      case R.layout.activity_register_protocol:
        return ActivityRegisterProtocolBinding.bind(view, bindingComponent);
      case R.layout.activity_release_electron_supply:
        return ActivityReleaseElectronSupplyBinding.bind(view, bindingComponent);
      case R.layout.activity_release_metal_supply:
        return ActivityReleaseMetalSupplyBinding.bind(view, bindingComponent);
      case R.layout.activity_report:
        return ActivityReportBinding.bind(view, bindingComponent);
      case R.layout.activity_retrieve_password:
        return ActivityRetrievePasswordBinding.bind(view, bindingComponent);
      case R.layout.activity_revamp_password:
        return ActivityRevampPasswordBinding.bind(view, bindingComponent);
      case R.layout.activity_ride_sharing_detail:
        return ActivityRideSharingDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_search:
        return ActivitySearchBinding.bind(view, bindingComponent);
      case R.layout.activity_security_trading:
        return ActivitySecurityTradingBinding.bind(view, bindingComponent);
      case R.layout.activity_security_trading_release:
        return ActivitySecurityTradingReleaseBinding.bind(view, bindingComponent);
      case R.layout.activity_select_contact:
        return ActivitySelectContactBinding.bind(view, bindingComponent);
      case R.layout.activity_select_location:
        return ActivitySelectLocationBinding.bind(view, bindingComponent);
      case R.layout.activity_select_process_type:
        return ActivitySelectProcessTypeBinding.bind(view, bindingComponent);
      case R.layout.activity_select_type:
        return ActivitySelectTypeBinding.bind(view, bindingComponent);
      case R.layout.activity_setting:
        return ActivitySettingBinding.bind(view, bindingComponent);
      case R.layout.activity_supply_detail:
        return ActivitySupplyDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_taxi_detail:
        return ActivityTaxiDetailBinding.bind(view, bindingComponent);
      // From here the resource names start with des_ instead of activity_. The switch treats them
      // the same way: a single id value picks a single generated binding class.
      case R.layout.des_btn_layout:
        return DesBtnLayoutBinding.bind(view, bindingComponent);
      // des_edit_1_layout, des_edit_2_layout and des_edit_3_layout are three distinct resources
      // with three distinct ids. Each maps only to the binding class whose name carries the same
      // digit.
      case R.layout.des_edit_1_layout:
        return DesEdit1LayoutBinding.bind(view, bindingComponent);
      case R.layout.des_edit_2_layout:
        return DesEdit2LayoutBinding.bind(view, bindingComponent);
      case R.layout.des_edit_3_layout:
        return DesEdit3LayoutBinding.bind(view, bindingComponent);
      case R.layout.des_other_layout:
        return DesOtherLayoutBinding.bind(view, bindingComponent);
      case R.layout.des_select_1_layout:
        return DesSelect1LayoutBinding.bind(view, bindingComponent);
      case R.layout.des_select_2_layout:
        return DesSelect2LayoutBinding.bind(view, bindingComponent);
      // Resource names starting with fragment_ begin here. The mapper does nothing different for
      // them and still calls the static bind of the named binding class with the same two
      // arguments.
      case R.layout.fragment_bazaar:
        return FragmentBazaarBinding.bind(view, bindingComponent);
      case R.layout.fragment_collection:
        return FragmentCollectionBinding.bind(view, bindingComponent);
      case R.layout.fragment_contact_list:
        return FragmentContactListBinding.bind(view, bindingComponent);
      case R.layout.fragment_electron_ask_buy:
        return FragmentElectronAskBuyBinding.bind(view, bindingComponent);
      case R.layout.fragment_electron_supply:
        return FragmentElectronSupplyBinding.bind(view, bindingComponent);
      case R.layout.fragment_home:
        return FragmentHomeBinding.bind(view, bindingComponent);
      case R.layout.fragment_home_chat:
        return FragmentHomeChatBinding.bind(view, bindingComponent);
      case R.layout.fragment_metal_ask_buy:
        return FragmentMetalAskBuyBinding.bind(view, bindingComponent);
      case R.layout.fragment_metal_supply:
        return FragmentMetalSupplyBinding.bind(view, bindingComponent);
      // fragment_my and fragment_my_metal_oddments or fragment_my_order are unrelated ids. The
      // shorter name is not a prefix match, so each id reaches only its own case.
      case R.layout.fragment_my:
        return FragmentMyBinding.bind(view, bindingComponent);
      case R.layout.fragment_my_metal_oddments:
        return FragmentMyMetalOddmentsBinding.bind(view, bindingComponent);
      case R.layout.fragment_my_order:
        return FragmentMyOrderBinding.bind(view, bindingComponent);
      // fragment_null is an ordinary layout name here. Its case returns FragmentNullBinding.bind
      // like any other case, and it has no link to the null that this method returns for unmatched
      // ids.
      case R.layout.fragment_null:
        return FragmentNullBinding.bind(view, bindingComponent);
      case R.layout.fragment_person_info:
        return FragmentPersonInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_pl_buyer:
        return FragmentPlBuyerBinding.bind(view, bindingComponent);
      case R.layout.fragment_pl_seller:
        return FragmentPlSellerBinding.bind(view, bindingComponent);
      case R.layout.fragment_process_need:
        return FragmentProcessNeedBinding.bind(view, bindingComponent);
      case R.layout.fragment_ride_sharing:
        return FragmentRideSharingBinding.bind(view, bindingComponent);
      case R.layout.fragment_tailored_taxi:
        return FragmentTailoredTaxiBinding.bind(view, bindingComponent);
      // Resource names starting with item_ begin here. As with every other group, the id alone
      // picks the binding, and the view argument is passed through without inspection.
      case R.layout.item_cart_ride_collect:
        return ItemCartRideCollectBinding.bind(view, bindingComponent);
      case R.layout.item_connect_account:
        return ItemConnectAccountBinding.bind(view, bindingComponent);
      case R.layout.item_connect_already:
        return ItemConnectAlreadyBinding.bind(view, bindingComponent);
      case R.layout.item_connect_apply:
        return ItemConnectApplyBinding.bind(view, bindingComponent);
      case R.layout.item_electron_ask_buy:
        return ItemElectronAskBuyBinding.bind(view, bindingComponent);
      case R.layout.item_electron_collect:
        return ItemElectronCollectBinding.bind(view, bindingComponent);
      case R.layout.item_electron_supply:
        return ItemElectronSupplyBinding.bind(view, bindingComponent);
      case R.layout.item_greenhand:
        return ItemGreenhandBinding.bind(view, bindingComponent);
      // item_headlines and item_headlines2 are two resources with two ids. The
      // ItemHeadlinesBinding and ItemHeadlines2Binding classes they map to are distinct, so mixing
      // up the two ids would bind a view with the wrong generated class.
      case R.layout.item_headlines:
        return ItemHeadlinesBinding.bind(view, bindingComponent);
      case R.layout.item_headlines2:
        return ItemHeadlines2Binding.bind(view, bindingComponent);
      case R.layout.item_home_daily_market:
        return ItemHomeDailyMarketBinding.bind(view, bindingComponent);
      case R.layout.item_manage_stand:
        return ItemManageStandBinding.bind(view, bindingComponent);
      case R.layout.item_metal_ask_buy:
        return ItemMetalAskBuyBinding.bind(view, bindingComponent);
      case R.layout.item_metal_collect:
        return ItemMetalCollectBinding.bind(view, bindingComponent);
      case R.layout.item_metal_supply:
        return ItemMetalSupplyBinding.bind(view, bindingComponent);
      case R.layout.item_msg_check:
        return ItemMsgCheckBinding.bind(view, bindingComponent);
      case R.layout.item_msg_trade:
        return ItemMsgTradeBinding.bind(view, bindingComponent);
      case R.layout.item_msg_violate:
        return ItemMsgViolateBinding.bind(view, bindingComponent);
      case R.layout.item_my_cart_market:
        return ItemMyCartMarketBinding.bind(view, bindingComponent);
      case R.layout.item_my_electron_market:
        return ItemMyElectronMarketBinding.bind(view, bindingComponent);
      case R.layout.item_my_logistics_market:
        return ItemMyLogisticsMarketBinding.bind(view, bindingComponent);
      case R.layout.item_my_message:
        return ItemMyMessageBinding.bind(view, bindingComponent);
      case R.layout.item_my_metal_oddments:
        return ItemMyMetalOddmentsBinding.bind(view, bindingComponent);
      case R.layout.item_my_process_market:
        return ItemMyProcessMarketBinding.bind(view, bindingComponent);
      case R.layout.item_my_security_trading:
        return ItemMySecurityTradingBinding.bind(view, bindingComponent);
      case R.layout.item_process_need:
        return ItemProcessNeedBinding.bind(view, bindingComponent);
      case R.layout.item_process_provide:
        return ItemProcessProvideBinding.bind(view, bindingComponent);
      case R.layout.item_purchase_ask_buy:
        return ItemPurchaseAskBuyBinding.bind(view, bindingComponent);
      case R.layout.item_purchase_collect:
        return ItemPurchaseCollectBinding.bind(view, bindingComponent);
      case R.layout.item_purchase_supply:
        return ItemPurchaseSupplyBinding.bind(view, bindingComponent);
      case R.layout.item_refund_list:
        return ItemRefundListBinding.bind(view, bindingComponent);
      case R.layout.item_ride_shar_driver:
        return ItemRideSharDriverBinding.bind(view, bindingComponent);
      case R.layout.item_ride_shar_goods:
        return ItemRideSharGoodsBinding.bind(view, bindingComponent);
      case R.layout.item_tailored_taxi:
        return ItemTailoredTaxiBinding.bind(view, bindingComponent);
      // Resource names starting with popup_ begin here. Their handling matches the other groups,
      // with one case for each id and a direct return of that layout's bind result.
      case R.layout.popup_buy_now:
        return PopupBuyNowBinding.bind(view, bindingComponent);
      case R.layout.popup_buyer_deliver_goods:
        return PopupBuyerDeliverGoodsBinding.bind(view, bindingComponent);
      case R.layout.popup_connect_account_layout:
        return PopupConnectAccountLayoutBinding.bind(view, bindingComponent);
      case R.layout.popup_deliver_goods:
        return PopupDeliverGoodsBinding.bind(view, bindingComponent);
      case R.layout.popup_electronic_ask_buy_filter:
        return PopupElectronicAskBuyFilterBinding.bind(view, bindingComponent);
      case R.layout.popup_electronic_supply_filter:
        return PopupElectronicSupplyFilterBinding.bind(view, bindingComponent);
      case R.layout.popup_metal_ask_buy_filter:
        return PopupMetalAskBuyFilterBinding.bind(view, bindingComponent);
      case R.layout.popup_metal_supply_filter:
        return PopupMetalSupplyFilterBinding.bind(view, bindingComponent);
      case R.layout.popup_post_layout:
        return PopupPostLayoutBinding.bind(view, bindingComponent);
      case R.layout.popup_process_need_filter:
        return PopupProcessNeedFilterBinding.bind(view, bindingComponent);
      case R.layout.popup_purchase_ask_buy_filter:
        return PopupPurchaseAskBuyFilterBinding.bind(view, bindingComponent);
      case R.layout.popup_purchase_supply_filter:
        return PopupPurchaseSupplyFilterBinding.bind(view, bindingComponent);
      case R.layout.popup_ride_shar_driver_filter:
        return PopupRideSharDriverFilterBinding.bind(view, bindingComponent);
      case R.layout.popup_ride_shar_goods_filter:
        return PopupRideSharGoodsFilterBinding.bind(view, bindingComponent);
      case R.layout.popup_tailored_taxi_filter:
        return PopupTailoredTaxiFilterBinding.bind(view, bindingComponent);
      case R.layout.popup_update_layout:
        return PopupUpdateLayoutBinding.bind(view, bindingComponent);
      // title_bar_layout and transparent_title_bar_layout are separate ids mapped to separate
      // binding classes. The shared words in their names play no part in the lookup.
      case R.layout.title_bar_layout:
        return TitleBarLayoutBinding.bind(view, bindingComponent);
      case R.layout.transparent_title_bar_layout:
        return TransparentTitleBarLayoutBinding.bind(view, bindingComponent);
    }
    // Reached only when no case matched the id, for example 0 or any resource id that is not
    // listed, and the result is null instead of an exception. The same null comes back for 0,
    // which is what getLayoutId returns for an unknown tag, so an unmatched tag passed on through
    // both lookups ends in null.
    return null;
  }

  /**
   * Overload for several views given as an array. For every layoutId and views argument, including
   * a null or empty array, it returns null without reading either one. A caller that takes this
   * path must be ready to get no binding.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // No lookup happens on this path, and the bindingComponent is never used. The single-view
    // overload is the only one that ever produces a binding.
    return null;
  }

  /**
   * Turns a tag string into an R.layout id. It first switches on the string's hashCode to narrow
   * the choice to one case, then confirms with equals against that case's full tag. A tag matches
   * only if it is one of the exact strings listed, each made of the "layout/" prefix, a resource
   * name and the "_0" suffix. Any other string, null included, gives 0.
   */
  int getLayoutId(String tag) {
    // Guards the hashCode call below, which would throw a NullPointerException on a null
    // reference. A null tag therefore gives the same 0 as an unknown tag, and callers only need to
    // handle one no-match value.
    if (tag == null) {
      return 0;
    }
    // String.hashCode depends only on the characters of the string, so the same tag always gives
    // the same int. That is what lets the case labels below be fixed literals that pair with the
    // tag strings inside them.
    final int code = tag.hashCode();
    // The labels are the hash codes of the tag strings checked in their cases, listed in ascending
    // numeric order. The order does not affect matching. Java forbids duplicate case labels, so if
    // two tags ever had the same hash, both equals checks would have to sit in a single case block
    // under that one label.
    switch(code) {
      // Pattern used by every case: the label value selects the case, equals confirms the exact
      // tag and returns its layout id, and a mismatch breaks out to the final return 0. Here a tag
      // of "layout/activity_supply_detail_0" returns R.layout.activity_supply_detail.
      case -2141458649: {
        // The equals check is needed because different strings can share a hash code. Without it,
        // an unrelated string that collides with this label would wrongly resolve to
        // activity_supply_detail instead of giving 0.
        if(tag.equals("layout/activity_supply_detail_0")) {
          return R.layout.activity_supply_detail;
        }
        // Leaves the switch instead of falling into the next case. Without it, a collision miss
        // would run the next case's equals check, which also fails, so the result stays 0, but the
        // break makes each case stand on its own.
        break;
      }
      case -2105210593: {
        if(tag.equals("layout/activity_revamp_password_0")) {
          return R.layout.activity_revamp_password;
        }
        break;
      }
      case -2094391182: {
        if(tag.equals("layout/fragment_tailored_taxi_0")) {
          return R.layout.fragment_tailored_taxi;
        }
        break;
      }
      // Tags are compared as whole strings, and the case of each letter counts.
      // "layout/activity_metal_oddments_0" matches, while a tag with different letter case or
      // without the "layout/" prefix fails equals and gives 0.
      case -2078814726: {
        if(tag.equals("layout/activity_metal_oddments_0")) {
          return R.layout.activity_metal_oddments;
        }
        break;
      }
      case -2048093282: {
        if(tag.equals("layout/activity_daily_market_0")) {
          return R.layout.activity_daily_market;
        }
        break;
      }
      case -2002509171: {
        if(tag.equals("layout/activity_gathering_0")) {
          return R.layout.activity_gathering;
        }
        break;
      }
      case -1918510498: {
        if(tag.equals("layout/activity_connect_account_0")) {
          return R.layout.activity_connect_account;
        }
        break;
      }
      case -1893561694: {
        if(tag.equals("layout/activity_headline_detail_0")) {
          return R.layout.activity_headline_detail;
        }
        break;
      }
      case -1869728648: {
        if(tag.equals("layout/activity_manage_stand_0")) {
          return R.layout.activity_manage_stand;
        }
        break;
      }
      case -1855064178: {
        if(tag.equals("layout/item_msg_violate_0")) {
          return R.layout.item_msg_violate;
        }
        break;
      }
      case -1841499038: {
        if(tag.equals("layout/popup_post_layout_0")) {
          return R.layout.popup_post_layout;
        }
        break;
      }
      case -1822326674: {
        if(tag.equals("layout/popup_electronic_supply_filter_0")) {
          return R.layout.popup_electronic_supply_filter;
        }
        break;
      }
      case -1789886854: {
        if(tag.equals("layout/item_purchase_ask_buy_0")) {
          return R.layout.item_purchase_ask_buy;
        }
        break;
      }
      case -1773752505: {
        if(tag.equals("layout/activity_logistical_vehicle_des_0")) {
          return R.layout.activity_logistical_vehicle_des;
        }
        break;
      }
      case -1743898798: {
        if(tag.equals("layout/activity_message_list_0")) {
          return R.layout.activity_message_list;
        }
        break;
      }
      case -1743851877: {
        if(tag.equals("layout/item_process_provide_0")) {
          return R.layout.item_process_provide;
        }
        break;
      }
      case -1736674135: {
        if(tag.equals("layout/fragment_pl_seller_0")) {
          return R.layout.fragment_pl_seller;
        }
        break;
      }
      // "layout/fragment_my_0" and "layout/fragment_my_order_0", which comes next, are different
      // strings with different labels. The shorter one does not match the longer one as a prefix,
      // because equals demands the whole string.
      case -1676979001: {
        if(tag.equals("layout/fragment_my_0")) {
          return R.layout.fragment_my;
        }
        break;
      }
      case -1639897984: {
        if(tag.equals("layout/activity_reason_0")) {
          return R.layout.activity_reason;
        }
        break;
      }
      case -1625932074: {
        if(tag.equals("layout/fragment_my_order_0")) {
          return R.layout.fragment_my_order;
        }
        break;
      }
      case -1536751378: {
        if(tag.equals("layout/activity_quick_post_0")) {
          return R.layout.activity_quick_post;
        }
        break;
      }
      case -1535806024: {
        if(tag.equals("layout/activity_greenhand_0")) {
          return R.layout.activity_greenhand;
        }
        break;
      }
      case -1464799774: {
        if(tag.equals("layout/activity_my_electron_market_0")) {
          return R.layout.activity_my_electron_market;
        }
        break;
      }
      case -1459787404: {
        if(tag.equals("layout/item_manage_stand_0")) {
          return R.layout.item_manage_stand;
        }
        break;
      }
      // The digit is part of the resource name here. "layout/item_headlines2_0" returns
      // R.layout.item_headlines2, while "layout/item_headlines_0", handled further down, returns
      // R.layout.item_headlines.
      case -1423040533: {
        if(tag.equals("layout/item_headlines2_0")) {
          return R.layout.item_headlines2;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      case -1388029537: {
        if(tag.equals("layout/item_my_security_trading_0")) {
          return R.layout.item_my_security_trading;
        }
        break;
      }
      case -1338274824: {
        if(tag.equals("layout/fragment_my_metal_oddments_0")) {
          return R.layout.fragment_my_metal_oddments;
        }
        break;
      }
      case -1322910899: {
        if(tag.equals("layout/item_connect_already_0")) {
          return R.layout.item_connect_already;
        }
        break;
      }
      case -1317702541: {
        if(tag.equals("layout/fragment_electron_supply_0")) {
          return R.layout.fragment_electron_supply;
        }
        break;
      }
      case -1286683628: {
        if(tag.equals("layout/activity_personal_certificate_0")) {
          return R.layout.activity_personal_certificate;
        }
        break;
      }
      case -1264762338: {
        if(tag.equals("layout/activity_select_location_0")) {
          return R.layout.activity_select_location;
        }
        break;
      }
      case -1252911814: {
        if(tag.equals("layout/activity_greenhand_detail_0")) {
          return R.layout.activity_greenhand_detail;
        }
        break;
      }
      case -1214059664: {
        if(tag.equals("layout/activity_report_0")) {
          return R.layout.activity_report;
        }
        break;
      }
      case -1202901239: {
        if(tag.equals("layout/item_my_process_market_0")) {
          return R.layout.item_my_process_market;
        }
        break;
      }
      case -1168136713: {
        if(tag.equals("layout/activity_refund_details_0")) {
          return R.layout.activity_refund_details;
        }
        break;
      }
      case -1166382342: {
        if(tag.equals("layout/activity_register_protocol_0")) {
          return R.layout.activity_register_protocol;
        }
        break;
      }
      case -1149596133: {
        if(tag.equals("layout/activity_new_address_0")) {
          return R.layout.activity_new_address;
        }
        break;
      }
      case -1130304625: {
        if(tag.equals("layout/fragment_metal_ask_buy_0")) {
          return R.layout.fragment_metal_ask_buy;
        }
        break;
      }
      case -1126983955: {
        if(tag.equals("layout/activity_my_metal_market_0")) {
          return R.layout.activity_my_metal_market;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return R.layout.fragment_home;
        }
        break;
      }
      case -1094752959: {
        if(tag.equals("layout/activity_billing_0")) {
          return R.layout.activity_billing;
        }
        break;
      }
      case -1043076891: {
        if(tag.equals("layout/item_my_logistics_market_0")) {
          return R.layout.item_my_logistics_market;
        }
        break;
      }
      case -1024650638: {
        if(tag.equals("layout/activity_access_odd_sup_des_0")) {
          return R.layout.activity_access_odd_sup_des;
        }
        break;
      }
      case -1016775629: {
        if(tag.equals("layout/activity_select_process_type_0")) {
          return R.layout.activity_select_process_type;
        }
        break;
      }
      case -963465912: {
        if(tag.equals("layout/activity_process_market_0")) {
          return R.layout.activity_process_market;
        }
        break;
      }
      case -945956199: {
        if(tag.equals("layout/activity_group_contact_list_0")) {
          return R.layout.activity_group_contact_list;
        }
        break;
      }
      // Worked example: the tag "layout/fragment_null_0" passes equals and returns
      // R.layout.fragment_null, a real layout id. It does not return the 0 used for a null or
      // unknown tag.
      case -938700958: {
        if(tag.equals("layout/fragment_null_0")) {
          return R.layout.fragment_null;
        }
        break;
      }
      case -915184298: {
        if(tag.equals("layout/popup_buy_now_0")) {
          return R.layout.popup_buy_now;
        }
        break;
      }
      case -890253444: {
        if(tag.equals("layout/des_other_layout_0")) {
          return R.layout.des_other_layout;
        }
        break;
      }
      case -873977702: {
        if(tag.equals("layout/popup_connect_account_layout_0")) {
          return R.layout.popup_connect_account_layout;
        }
        break;
      }
      case -854412616: {
        if(tag.equals("layout/popup_metal_ask_buy_filter_0")) {
          return R.layout.popup_metal_ask_buy_filter;
        }
        break;
      }
      case -849010412: {
        if(tag.equals("layout/item_msg_check_0")) {
          return R.layout.item_msg_check;
        }
        break;
      }
      case -807555808: {
        if(tag.equals("layout/transparent_title_bar_layout_0")) {
          return R.layout.transparent_title_bar_layout;
        }
        break;
      }
      case -804630224: {
        if(tag.equals("layout/activity_my_message_0")) {
          return R.layout.activity_my_message;
        }
        break;
      }
      case -756597323: {
        if(tag.equals("layout/item_tailored_taxi_0")) {
          return R.layout.item_tailored_taxi;
        }
        break;
      }
      case -750788939: {
        if(tag.equals("layout/activity_logistical_driver_des_0")) {
          return R.layout.activity_logistical_driver_des;
        }
        break;
      }
      case -744154619: {
        if(tag.equals("layout/activity_purchase_info_des_0")) {
          return R.layout.activity_purchase_info_des;
        }
        break;
      }
      case -713364963: {
        if(tag.equals("layout/activity_logistical_register_0")) {
          return R.layout.activity_logistical_register;
        }
        break;
      }
      case -689423120: {
        if(tag.equals("layout/fragment_ride_sharing_0")) {
          return R.layout.fragment_ride_sharing;
        }
        break;
      }
      case -661659165: {
        if(tag.equals("layout/item_connect_apply_0")) {
          return R.layout.item_connect_apply;
        }
        break;
      }
      case -655500194: {
        if(tag.equals("layout/activity_person_info_0")) {
          return R.layout.activity_person_info;
        }
        break;
      }
      case -566201906: {
        if(tag.equals("layout/item_ride_shar_goods_0")) {
          return R.layout.item_ride_shar_goods;
        }
        break;
      }
      case -526814276: {
        if(tag.equals("layout/item_metal_collect_0")) {
          return R.layout.item_metal_collect;
        }
        break;
      }
      // "layout/title_bar_layout_0" and "layout/transparent_title_bar_layout_0" sit under
      // different labels. Each passes only its own equals check, so one title bar tag never
      // resolves to the other's layout id.
      case -481978221: {
        if(tag.equals("layout/title_bar_layout_0")) {
          return R.layout.title_bar_layout;
        }
        break;
      }
      case -451275005: {
        if(tag.equals("layout/activity_contacts_detail_0")) {
          return R.layout.activity_contacts_detail;
        }
        break;
      }
      case -399588804: {
        if(tag.equals("layout/item_greenhand_0")) {
          return R.layout.item_greenhand;
        }
        break;
      }
      case -291133761: {
        if(tag.equals("layout/fragment_home_chat_0")) {
          return R.layout.fragment_home_chat;
        }
        break;
      }
      case -279157055: {
        if(tag.equals("layout/activity_contract_info_0")) {
          return R.layout.activity_contract_info;
        }
        break;
      }
      case -273055688: {
        if(tag.equals("layout/activity_metal_market_release_0")) {
          return R.layout.activity_metal_market_release;
        }
        break;
      }
      // Worked trace: for "layout/activity_login_0", hashCode yields the label of this case,
      // equals returns true, and R.layout.activity_login comes back. That id passed to
      // getDataBinder then selects ActivityLoginBinding.bind.
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -184450519: {
        if(tag.equals("layout/item_headlines_0")) {
          return R.layout.item_headlines;
        }
        break;
      }
      case -165707747: {
        if(tag.equals("layout/activity_process_detail_0")) {
          return R.layout.activity_process_detail;
        }
        break;
      }
      case -149185568: {
        if(tag.equals("layout/activity_my_release_supply_0")) {
          return R.layout.activity_my_release_supply;
        }
        break;
      }
      case -133464514: {
        if(tag.equals("layout/activity_image_list_0")) {
          return R.layout.activity_image_list;
        }
        break;
      }
      case -124113683: {
        if(tag.equals("layout/activity_confirm_contract_0")) {
          return R.layout.activity_confirm_contract;
        }
        break;
      }
      // The labels move from negative to positive here. String.hashCode can produce any int value,
      // so both signs occur and neither sign has a special meaning.
      case 49066978: {
        if(tag.equals("layout/item_connect_account_0")) {
          return R.layout.item_connect_account;
        }
        break;
      }
      case 51514505: {
        if(tag.equals("layout/popup_metal_supply_filter_0")) {
          return R.layout.popup_metal_supply_filter;
        }
        break;
      }
      case 58365228: {
        if(tag.equals("layout/item_my_message_0")) {
          return R.layout.item_my_message;
        }
        break;
      }
      case 90529997: {
        if(tag.equals("layout/activity_group_detail_0")) {
          return R.layout.activity_group_detail;
        }
        break;
      }
      case 101625572: {
        if(tag.equals("layout/activity_search_0")) {
          return R.layout.activity_search;
        }
        break;
      }
      case 106974454: {
        if(tag.equals("layout/item_electron_supply_0")) {
          return R.layout.item_electron_supply;
        }
        break;
      }
      case 115612088: {
        if(tag.equals("layout/activity_register_next_step_0")) {
          return R.layout.activity_register_next_step;
        }
        break;
      }
      case 134189239: {
        if(tag.equals("layout/item_purchase_supply_0")) {
          return R.layout.item_purchase_supply;
        }
        break;
      }
      case 151775854: {
        if(tag.equals("layout/activity_metal_pur_des_0")) {
          return R.layout.activity_metal_pur_des;
        }
        break;
      }
      case 207489234: {
        if(tag.equals("layout/item_metal_ask_buy_0")) {
          return R.layout.item_metal_ask_buy;
        }
        break;
      }
      case 212365582: {
        if(tag.equals("layout/activity_contract_0")) {
          return R.layout.activity_contract;
        }
        break;
      }
      case 225291564: {
        if(tag.equals("layout/activity_logistics_market_release_0")) {
          return R.layout.activity_logistics_market_release;
        }
        break;
      }
      case 233194930: {
        if(tag.equals("layout/fragment_bazaar_0")) {
          return R.layout.fragment_bazaar;
        }
        break;
      }
      case 257491611: {
        if(tag.equals("layout/activity_release_metal_supply_0")) {
          return R.layout.activity_release_metal_supply;
        }
        break;
      }
      case 293647131: {
        if(tag.equals("layout/activity_home_0")) {
          return R.layout.activity_home;
        }
        break;
      }
      case 322719303: {
        if(tag.equals("layout/activity_electron_market_release_0")) {
          return R.layout.activity_electron_market_release;
        }
        break;
      }
      case 364693252: {
        if(tag.equals("layout/activity_retrieve_password_0")) {
          return R.layout.activity_retrieve_password;
        }
        break;
      }
      case 385289168: {
        if(tag.equals("layout/activity_customer_service_0")) {
          return R.layout.activity_customer_service;
        }
        break;
      }
      // Only the "_0" form of each tag is listed. A tag such as "layout/activity_main_1" either
      // hits no label or fails the equals check after a collision, and it gives 0 in both cases.
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 446108222: {
        if(tag.equals("layout/fragment_electron_ask_buy_0")) {
          return R.layout.fragment_electron_ask_buy;
        }
        break;
      }
      case 465399081: {
        if(tag.equals("layout/popup_buyer_deliver_goods_0")) {
          return R.layout.popup_buyer_deliver_goods;
        }
        break;
      }
      case 585186069: {
        if(tag.equals("layout/activity_confirm_order_0")) {
          return R.layout.activity_confirm_order;
        }
        break;
      }
      case 607242357: {
        if(tag.equals("layout/popup_tailored_taxi_filter_0")) {
          return R.layout.popup_tailored_taxi_filter;
        }
        break;
      }
      case 614877226: {
        if(tag.equals("layout/popup_process_need_filter_0")) {
          return R.layout.popup_process_need_filter;
        }
        break;
      }
      case 681405876: {
        if(tag.equals("layout/activity_factory_register_0")) {
          return R.layout.activity_factory_register;
        }
        break;
      }
      case 715256650: {
        if(tag.equals("layout/activity_metal_odd_ask_des_0")) {
          return R.layout.activity_metal_odd_ask_des;
        }
        break;
      }
      case 748999216: {
        if(tag.equals("layout/des_btn_layout_0")) {
          return R.layout.des_btn_layout;
        }
        break;
      }
      case 797427115: {
        if(tag.equals("layout/activity_electron_ask_des_0")) {
          return R.layout.activity_electron_ask_des;
        }
        break;
      }
      case 832742206: {
        if(tag.equals("layout/activity_company_certification_0")) {
          return R.layout.activity_company_certification;
        }
        break;
      }
      case 858178534: {
        if(tag.equals("layout/activity_security_trading_release_0")) {
          return R.layout.activity_security_trading_release;
        }
        break;
      }
      case 866944479: {
        if(tag.equals("layout/fragment_person_info_0")) {
          return R.layout.fragment_person_info;
        }
        break;
      }
      case 927118597: {
        if(tag.equals("layout/item_electron_collect_0")) {
          return R.layout.item_electron_collect;
        }
        break;
      }
      case 951113069: {
        if(tag.equals("layout/activity_my_suggest_0")) {
          return R.layout.activity_my_suggest;
        }
        break;
      }
      case 953332803: {
        if(tag.equals("layout/activity_process_certification_des_0")) {
          return R.layout.activity_process_certification_des;
        }
        break;
      }
      // Long tags cost no more to look up than short ones apart from hashing and one equals call.
      // The switch jumps straight to a single case and never compares against the other entries.
      case 1003156878: {
        if(tag.equals("layout/popup_purchase_ask_buy_filter_0")) {
          return R.layout.popup_purchase_ask_buy_filter;
        }
        break;
      }
      case 1018757388: {
        if(tag.equals("layout/activity_about_us_0")) {
          return R.layout.activity_about_us;
        }
        break;
      }
      case 1062691600: {
        if(tag.equals("layout/activity_process_market_release_0")) {
          return R.layout.activity_process_market_release;
        }
        break;
      }
      case 1076053022: {
        if(tag.equals("layout/activity_security_trading_0")) {
          return R.layout.activity_security_trading;
        }
        break;
      }
      case 1077184079: {
        if(tag.equals("layout/item_refund_list_0")) {
          return R.layout.item_refund_list;
        }
        break;
      }
      case 1088822780: {
        if(tag.equals("layout/popup_ride_shar_goods_filter_0")) {
          return R.layout.popup_ride_shar_goods_filter;
        }
        break;
      }
      case 1125297410: {
        if(tag.equals("layout/fragment_metal_supply_0")) {
          return R.layout.fragment_metal_supply;
        }
        break;
      }
      case 1155828447: {
        if(tag.equals("layout/activity_logistics_match_0")) {
          return R.layout.activity_logistics_match;
        }
        break;
      }
      case 1168397954: {
        if(tag.equals("layout/activity_deliver_goods_0")) {
          return R.layout.activity_deliver_goods;
        }
        break;
      }
      case 1186052979: {
        if(tag.equals("layout/popup_electronic_ask_buy_filter_0")) {
          return R.layout.popup_electronic_ask_buy_filter;
        }
        break;
      }
      case 1193638840: {
        if(tag.equals("layout/fragment_contact_list_0")) {
          return R.layout.fragment_contact_list;
        }
        break;
      }
      case 1201108594: {
        if(tag.equals("layout/item_ride_shar_driver_0")) {
          return R.layout.item_ride_shar_driver;
        }
        break;
      }
      case 1202965452: {
        if(tag.equals("layout/item_home_daily_market_0")) {
          return R.layout.item_home_daily_market;
        }
        break;
      }
      case 1217099230: {
        if(tag.equals("layout/item_my_electron_market_0")) {
          return R.layout.item_my_electron_market;
        }
        break;
      }
      case 1239728217: {
        if(tag.equals("layout/popup_update_layout_0")) {
          return R.layout.popup_update_layout;
        }
        break;
      }
      case 1259234379: {
        if(tag.equals("layout/fragment_pl_buyer_0")) {
          return R.layout.fragment_pl_buyer;
        }
        break;
      }
      case 1263470809: {
        if(tag.equals("layout/des_select_2_layout_0")) {
          return R.layout.des_select_2_layout;
        }
        break;
      }
      case 1285668364: {
        if(tag.equals("layout/activity_payment_0")) {
          return R.layout.activity_payment;
        }
        break;
      }
      case 1371395349: {
        if(tag.equals("layout/activity_logistical_certification_des_0")) {
          return R.layout.activity_logistical_certification_des;
        }
        break;
      }
      case 1372447259: {
        if(tag.equals("layout/activity_my_security_trading_0")) {
          return R.layout.activity_my_security_trading;
        }
        break;
      }
      case 1421005668: {
        if(tag.equals("layout/activity_logistics_market_0")) {
          return R.layout.activity_logistics_market;
        }
        break;
      }
      // "layout/des_edit_3_layout_0", "layout/des_edit_2_layout_0" and
      // "layout/des_edit_1_layout_0" appear out of numeric order because the cases are sorted by
      // hash value, not by name. Each still resolves only to its own des_edit layout id.
      case 1430835114: {
        if(tag.equals("layout/des_edit_3_layout_0")) {
          return R.layout.des_edit_3_layout;
        }
        break;
      }
      case 1437997273: {
        if(tag.equals("layout/activity_select_contact_0")) {
          return R.layout.activity_select_contact;
        }
        break;
      }
      case 1459984314: {
        if(tag.equals("layout/des_select_1_layout_0")) {
          return R.layout.des_select_1_layout;
        }
        break;
      }
      case 1509926365: {
        if(tag.equals("layout/activity_my_address_0")) {
          return R.layout.activity_my_address;
        }
        break;
      }
      case 1519198307: {
        if(tag.equals("layout/activity_select_type_0")) {
          return R.layout.activity_select_type;
        }
        break;
      }
      case 1561852439: {
        if(tag.equals("layout/activity_deal_voucher_0")) {
          return R.layout.activity_deal_voucher;
        }
        break;
      }
      case 1566340921: {
        if(tag.equals("layout/fragment_collection_0")) {
          return R.layout.fragment_collection;
        }
        break;
      }
      case 1582861370: {
        if(tag.equals("layout/activity_release_electron_supply_0")) {
          return R.layout.activity_release_electron_supply;
        }
        break;
      }
      case 1584094047: {
        if(tag.equals("layout/item_metal_supply_0")) {
          return R.layout.item_metal_supply;
        }
        break;
      }
      case 1613354113: {
        if(tag.equals("layout/fragment_process_need_0")) {
          return R.layout.fragment_process_need;
        }
        break;
      }
      case 1613492661: {
        if(tag.equals("layout/popup_deliver_goods_0")) {
          return R.layout.popup_deliver_goods;
        }
        break;
      }
      case 1627348619: {
        if(tag.equals("layout/des_edit_2_layout_0")) {
          return R.layout.des_edit_2_layout;
        }
        break;
      }
      case 1631692417: {
        if(tag.equals("layout/activity_ride_sharing_detail_0")) {
          return R.layout.activity_ride_sharing_detail;
        }
        break;
      }
      case 1635456755: {
        if(tag.equals("layout/popup_purchase_supply_filter_0")) {
          return R.layout.popup_purchase_supply_filter;
        }
        break;
      }
      case 1636271728: {
        if(tag.equals("layout/item_msg_trade_0")) {
          return R.layout.item_msg_trade;
        }
        break;
      }
      case 1661422107: {
        if(tag.equals("layout/item_electron_ask_buy_0")) {
          return R.layout.item_electron_ask_buy;
        }
        break;
      }
      case 1662208024: {
        if(tag.equals("layout/activity_taxi_detail_0")) {
          return R.layout.activity_taxi_detail;
        }
        break;
      }
      case 1664302545: {
        if(tag.equals("layout/activity_ensure_goods_0")) {
          return R.layout.activity_ensure_goods;
        }
        break;
      }
      // "layout/activity_my_logistics_market_0" and "layout/activity_logistics_market_0" are
      // distinct tags under distinct labels, resolving to distinct layout ids. The shared words in
      // the two names never cause a cross-match.
      case 1717399905: {
        if(tag.equals("layout/activity_my_logistics_market_0")) {
          return R.layout.activity_my_logistics_market;
        }
        break;
      }
      case 1758512464: {
        if(tag.equals("layout/activity_headline_0")) {
          return R.layout.activity_headline;
        }
        break;
      }
      case 1770776932: {
        if(tag.equals("layout/item_purchase_collect_0")) {
          return R.layout.item_purchase_collect;
        }
        break;
      }
      case 1823862124: {
        if(tag.equals("layout/des_edit_1_layout_0")) {
          return R.layout.des_edit_1_layout;
        }
        break;
      }
      case 1874019167: {
        if(tag.equals("layout/activity_metal_odd_sup_des_0")) {
          return R.layout.activity_metal_odd_sup_des;
        }
        break;
      }
      case 1886622444: {
        if(tag.equals("layout/item_cart_ride_collect_0")) {
          return R.layout.item_cart_ride_collect;
        }
        break;
      }
      case 1930719328: {
        if(tag.equals("layout/item_my_cart_market_0")) {
          return R.layout.item_my_cart_market;
        }
        break;
      }
      case 1932760726: {
        if(tag.equals("layout/popup_ride_shar_driver_filter_0")) {
          return R.layout.popup_ride_shar_driver_filter;
        }
        break;
      }
      case 1956189632: {
        if(tag.equals("layout/activity_electron_sup_des_0")) {
          return R.layout.activity_electron_sup_des;
        }
        break;
      }
      case 1976717243: {
        if(tag.equals("layout/item_my_metal_oddments_0")) {
          return R.layout.item_my_metal_oddments;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return R.layout.activity_register;
        }
        break;
      }
      case 2035721861: {
        if(tag.equals("layout/activity_my_process_market_0")) {
          return R.layout.activity_my_process_market;
        }
        break;
      }
      case 2072150750: {
        if(tag.equals("layout/item_process_need_0")) {
          return R.layout.item_process_need;
        }
        break;
      }
      case 2074672942: {
        if(tag.equals("layout/activity_guide_page_0")) {
          return R.layout.activity_guide_page;
        }
        break;
      }
      // The highest label in the table. Adding a tag means placing a new case anywhere in this
      // switch under the new string's hashCode as its label, plus the matching entry in
      // getDataBinder.
      case 2111554141: {
        if(tag.equals("layout/activity_access_odd_ask_des_0")) {
          return R.layout.activity_access_odd_ask_des;
        }
        break;
      }
    }
    // Reached when the hash hits no label, or when a label matched but equals failed and the case
    // broke out. 0 is also what a null tag gives, so callers see a single no-match value, and
    // passing it to getDataBinder returns null.
    return 0;
  }

  /**
   * Maps an integer id to its string key in InnerBrLookup.sKeys by array index. Ids outside the
   * array give null instead of throwing.
   */
  String convertBrIdToString(int id) {
    // Bounds check before indexing. With the one-entry table below, only id 0 passes. Both -1 and
    // 1 fail the check and return null rather than throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Worked example: convertBrIdToString(0) reads sKeys[0] and returns "_all". Every other id has
    // already returned null at the check above.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Nested static holder for the id-to-key table. It is private, so only DataBinderMapper reads
   * it. Its static field is set up the first time the class is used, which happens on the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The array index is the integer id and the element is its key, so index 0 maps to "_all". The
     * bounds check above uses this array's length, so adding entries here widens the accepted id
     * range without other changes. The field is neither final nor private, so code in this package
     * could replace or change the array.
     */
    static String[] sKeys = new String[] {
      "_all"};
  }
}
