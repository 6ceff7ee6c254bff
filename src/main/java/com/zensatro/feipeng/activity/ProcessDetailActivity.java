/*
 * Shows the detail page of one listing, identified by a long id, as either a processing factory
 * (Type 1) or a purchasing request (Type 2). The viewer can share it, favorite it, chat with its
 * poster or report it, and the poster can edit, take down or delete it. onCreate binds the layout,
 * reads the id from the launching intent and wires the action views to the shared onClick. getData
 * then posts the id with the stored location and token, and its success callback fills the fields
 * that the click handlers read later: title, thumbnail, favorite flag, chat partner, coordinates,
 * license path and quantity. Favorite, take-down and delete each post a request and act only when
 * the reply's status is 1. An edit screen that returns RESULT_OK for request code 121 makes the
 * page reload through getData.
 */
package com.zensatro.feipeng.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.HomeDataBanners;
import com.zensatro.feipeng.bean.ProcessDetailBean;
import com.zensatro.feipeng.databinding.ActivityProcessDetailBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.PhoneUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.util.ToolsUtils;
import com.zensatro.feipeng.view.NetImageHolderView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 加工详情
 */

public class ProcessDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before anything else reads it. onResume uses it, and onResume always
     * runs after onCreate.
     */
    ActivityProcessDetailBinding binding;

    /**
     * Listing id taken from the "key_hand_id" extra, or 0 when the extra is missing. It is sent
     * with every request here and is also passed to the share link and the report screen.
     */
    private long mId;
    /**
     * Created empty in onCreate before getData runs. Each successful load clears and refills it,
     * and it is handed to the banner as its page data.
     */
    private List<HomeDataBanners> mBanners; //banner数据源
    /**
     * Built lazily on the first banner tap and set back to null on each reload, so the next tap
     * rebuilds it from the newest response.
     */
    private List<String> mImageList; //大图列表

    /**
     * Listing title, used only inside the two share descriptions.
     */
    private String mContent;
    private String mIconUrl;
    /**
     * Mirrors the server's favorite flag. collect() reads it to choose between adding and
     * removing, and only a reply with status 1 flips it.
     */
    private boolean isFavorite;
    /**
     * The poster's chat id, avatar, nickname and user id are cached together so toChat can open
     * ChatActivity without the response bean.
     */
    private String mEasemobuserid;
    private String mUserImage;
    private String mUserNick;
    private long mUserId;
    /**
     * Coordinates from GpsWVal and GpsJVal, passed to MapRouteActivity when the distance text is
     * tapped.
     */
    private double mEndLatitude;
    private double mEndLongitude;
    /**
     * Set only for Type 1 listings, which are the only ones that show the license entry.
     */
    private String mLicensePath; //营业执照
    /**
     * Purchase quantity text from Purchasings, used only in the purchasing share text.
     */
    private String mNumber;

    /**
     * 开启页面
     */
    public static void actionStart(Context context, long handId) {
        // Stores the id under "key_hand_id", the same key onCreate reads. This helper uses plain
        // startActivity, so the RESULT_OK set by delete or take-down reaches only callers that
        // start this screen for a result themselves.
        Intent it = new Intent(context, ProcessDetailActivity.class);
        it.putExtra("key_hand_id", handId);
        context.startActivity(it);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paging restarts whenever the screen becomes visible and is stopped in onPause, so the
        // banner does not flip pages in the background. The argument is the auto-turn interval
        // ConvenientBanner expects.
        binding.convenientBanner.startTurning(10000);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.convenientBanner.stopTurning();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        }

        // Must come before the listener wiring below, which reads views from the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_process_detail);
        mId = getIntent().getLongExtra("key_hand_id", 0);

        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish(); //返回
            }
        });

        // Every view in these groups routes to onClick. Which group is actually shown is decided
        // later in getData from the listing type and whether the viewer posted it.
        binding.businessLicenseTv.setOnClickListener(this);
        binding.distanceTv.setOnClickListener(this);

        binding.processShareTv.setOnClickListener(this);
        binding.processCollectTv.setOnClickListener(this);
        binding.processChatBtn.setOnClickListener(this);

        binding.myProcessShareTv.setOnClickListener(this);
        binding.myProcessSoldOutTv.setOnClickListener(this);
        binding.myProcessDeleteTv.setOnClickListener(this);

        binding.purchasingInfoShareTv.setOnClickListener(this);
        binding.purchasingInfoCollectTv.setOnClickListener(this);
        binding.purchasingInfoChatTv.setOnClickListener(this);
        binding.purchasingInfoSupplyBtn.setOnClickListener(this);

        binding.myPurchasingInfoShareTv.setOnClickListener(this);
        binding.myPurchasingInfoSoldOutTv.setOnClickListener(this);
        binding.myPurchasingInfoDeleteTv.setOnClickListener(this);

        // Must exist before getData, whose success callback clears and fills it.
        mBanners = new ArrayList<>();
        getData();
    }

    private void showPopupWindow() {
        // Reuses the post-success popup layout as a report prompt: the second text line and the
        // examine button are hidden, and the remaining button is relabeled to lead into
        // ReportActivity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_post_succeed, null);
        TextView tipsTV = (TextView) contentView.findViewById(R.id.tips);
        ImageView closeIV = (ImageView) contentView.findViewById(R.id.close);
        TextView content1 = (TextView) contentView.findViewById(R.id.content1);
        TextView content2 = (TextView) contentView.findViewById(R.id.content2);
        Button releaseBtn = (Button) contentView.findViewById(R.id.release_btn);
        Button examineBtn = (Button) contentView.findViewById(R.id.examine_btn);
        builder.setView(contentView);
        tipsTV.setText("提示");
        content2.setVisibility(View.GONE);
        examineBtn.setVisibility(View.GONE);
        releaseBtn.setText("你想举报吗？");
        content1.setText("您可能点到了举报");
        ToolsUtils.setTextView(this, content1, 6, 8);
        // show() returns the dialog, which is kept so that the close icon and the button, wired
        // afterwards, can dismiss it.
        final Dialog dialog = builder.show();
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        releaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss(); //隐藏对话框
                // The dialog is dismissed before the report screen opens, so it is not still
                // showing when the user comes back.
                ReportActivity.actionStart(ProcessDetailActivity.this, mId);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The reply is parsed with Gson into ProcessDetailBean, and on status 1 it drives the
        // whole page. onActivityResult calls this method again after an edit, so each step below
        // must also work when it runs a second time.
        Map<String, Object> params = new HashMap<>();
        params.put("handlingId", mId);
        params.put("gpsWVal", ShareUtil.getStringValue("latitude"));
        params.put("gpsJVal", ShareUtil.getStringValue("longitude"));
        params.put("token",ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(this, "/common/APILogin/PostHandlingDetails", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String response) {
                final ProcessDetailBean bean = new Gson().fromJson(response, ProcessDetailBean.class);
                // Any other status only shows the server message; the cached fields keep their
                // earlier values.
                if (1 == bean.status) {
                    // These values are cached in fields so the click handlers can work without the
                    // response bean.
                    mNumber = bean.list.Purchasings;
                    mContent = bean.list.Title;
                    // The first image becomes the share thumbnail. With no images mIconUrl is
                    // cleared, and share() omits the thumbnail when it is empty.
                    if (bean.list.ImagePathModel != null && bean.list.ImagePathModel.size() > 0)
                        mIconUrl = bean.list.ImagePathModel.get(0).ImagePath;
                    else
                        mIconUrl = null;
                    isFavorite = bean.list.IsHandling;
                    mEasemobuserid = bean.list.Easemobuserid;
                    mUserImage = bean.list.userImage;
                    mUserNick = bean.list.userNick;
                    mUserId = bean.list.FriendId;
                    mEndLatitude = bean.list.GpsWVal;
                    mEndLongitude = bean.list.GpsJVal;

                    // This only sets the collected icon; when the flag is false the layout's
                    // default icon stays. Both buttons get the drawable because only one of the
                    // two action groups is visible.
                    if (bean.list.IsHandling) {
                        Drawable drawable = ContextCompat.getDrawable(ProcessDetailActivity.this, R.drawable.icon_collection_40);
                        // setCompoundDrawables draws nothing for a drawable without bounds, so the
                        // bounds are set to the drawable's own minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        binding.processCollectTv.setCompoundDrawables(null, drawable, null, null);
                        binding.purchasingInfoCollectTv.setCompoundDrawables(null, drawable, null, null);
                    }

                    // Type 1 is a factory and Type 2 a purchasing request. Any other value skips
                    // both branches and leaves the labels and action groups as the layout defines
                    // them.
                    if (bean.list.Type == 1) {
                        //加工厂
                        mLicensePath = bean.list.LicensePath;
                        binding.nameTv.setText(bean.list.Company);
                        binding.includeTitleBar.title.setText("加工工厂详情");
                        binding.statusTv.setText("加工工厂");

                        binding.type1Tv.setText("行业类型：");
                        binding.type2Tv.setText("加工工艺：");
                        binding.describeTv.setText("公司描述: " + bean.list.Description);

                        binding.businessLicenseTv.setVisibility(View.VISIBLE);
                        binding.businessLicenseLine.setVisibility(View.VISIBLE);

                        binding.purchaseQuantityLayout.setVisibility(View.GONE);
                        binding.purchaseQuantityLine.setVisibility(View.GONE);

                        // isIRelease marks the viewer as the poster. The poster gets the edit,
                        // take-down and delete group instead of the share, favorite and chat
                        // group.
                        if (bean.list.isIRelease) {
                            binding.myProcessLayout.setVisibility(View.VISIBLE);
                            binding.myProcessEditBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The factory form receives the whole list object and request
                                    // code 121, which onActivityResult watches in order to reload
                                    // this page.
                                    FactoryRegisterActivity.actionStart(ProcessDetailActivity.this, bean.list, 121);
                                }
                            });
                        } else {
                            binding.processLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (bean.list.Type == 2) {
                        //采购信息
                        binding.nameTv.setText("客户行业: " + bean.list.Company);
                        binding.includeTitleBar.title.setText("采购信息详情");
                        binding.statusTv.setText("采购信息");

                        binding.type1Tv.setText("需求类型：");
                        binding.type2Tv.setText("需求工艺：");
                        binding.describeTv.setText("任务发布: " + bean.list.Description);

                        binding.purchaseQuantityLayout.setVisibility(View.VISIBLE);
                        binding.purchaseQuantityLine.setVisibility(View.VISIBLE);

                        // The quantity is written only when it is non-empty; for example "200"
                        // becomes "200pcs".
                        if (!TextUtils.isEmpty(bean.list.Purchasings))
                            binding.purchaseQuantityTv.setText(bean.list.Purchasings + "pcs");
                        binding.endTimeTv.setText(bean.list.DeadLine);
                        binding.endTimeLl.setVisibility(View.VISIBLE);
                        binding.endTimeLine.setVisibility(View.VISIBLE);

                        if (bean.list.isIRelease) {
                            binding.myPurchasingInfoLayout.setVisibility(View.VISIBLE);
                            binding.myPurchasingInfoEditBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Unlike the factory branch, this edit screen receives the
                                    // whole bean rather than bean.list, with the same request code
                                    // 121.
                                    ProcessMarketReleaseActivity.actionStart(ProcessDetailActivity.this, bean, 121);
                                }
                            });
                        } else {
                            binding.purchasingInfoLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    binding.statusTv.setVisibility(View.VISIBLE);
                    // The server's distance value with the unit appended; for example a stance of
                    // 3.5 shows "3.5km". Tapping this text opens the route screen.
                    binding.distanceTv.setText(bean.list.stance + "km");
                    binding.contactPeopleTv.setText(bean.list.SaleContact);
                    binding.contactPhoneTv.setText(PhoneUtils.toPhone(bean.list.SaleTel));
                    binding.addressTv.setText(bean.list.Address);
                    binding.postTimeTv.setText(bean.list.CreateTime);

                    // A padding of 2 converted by ToolsUtils.dip2px, shared by every tag view in
                    // both rows.
                    int typePadding = ToolsUtils.dip2px(ProcessDetailActivity.this, 2);
                    // Clearing first keeps a reload from appending a second copy of the tags.
                    binding.typeLayout.removeAllViews();
                    // One wrap-content TextView per type name with the tag background. The loop
                    // below builds the craft row the same way from HandlingType2.
                    for (int i = 0; i < bean.list.HandlingType1.size(); i++) {
                        TextView textView = new TextView(ProcessDetailActivity.this);
                        textView.setText(bean.list.HandlingType1.get(i).typeName);
                        textView.setPadding(typePadding, typePadding, typePadding, typePadding);
                        textView.setBackgroundResource(R.drawable.table_background);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        textView.setLayoutParams(params);
                        binding.typeLayout.addView(textView);
                    }

                    binding.craftLayout.removeAllViews();
                    for (int i = 0; i < bean.list.HandlingType2.size(); i++) {
                        TextView textView = new TextView(ProcessDetailActivity.this);
                        textView.setText(bean.list.HandlingType2.get(i).typeName);
                        textView.setPadding(typePadding, typePadding, typePadding, typePadding);
                        textView.setBackgroundResource(R.drawable.table_background);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        textView.setLayoutParams(params);
                        binding.craftLayout.addView(textView);
                    }

                    // When there are images, the banner replaces the default picture; when the
                    // list is null or empty, the banner is hidden and the default image is shown.
                    if (bean.list.ImagePathModel != null && bean.list.ImagePathModel.size() > 0) {
                        binding.convenientBanner.setVisibility(View.VISIBLE);
                        binding.bannerDefaultIv.setVisibility(View.GONE);
                        // Clearing the pages and dropping the cached list makes a reload show only
                        // the new images and makes the next tap rebuild the full-size list.
                        mBanners.clear();
                        mImageList = null;
                        for (int i = 0; i < bean.list.ImagePathModel.size(); i++) {
                            HomeDataBanners banners = new HomeDataBanners();
                            banners.setUrl(bean.list.ImagePathModel.get(i).ImagePath);
                            mBanners.add(banners);
                        }
                        // Each page view is made by NetImageHolderView from a HomeDataBanners url.
                        // The two dot drawables form the page indicator, centered horizontally.
                        binding.convenientBanner.setPages(
                                new CBViewHolderCreator<NetImageHolderView>() {
                                    @Override
                                    public NetImageHolderView createHolder() {
                                        return new NetImageHolderView();
                                    }
                                }, mBanners)
                                .setPageIndicator(new int[]{R.drawable.dark_dot, R.drawable.white_dot})
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

                        // The listener holds this response's bean. The first tap copies every
                        // image path into mImageList, and each tap opens ImageListActivity at the
                        // tapped page; tapping the second page passes index 1.
                        binding.convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                if (mImageList == null) {
                                    mImageList = new ArrayList<String>();
                                    for (int i = 0; i < bean.list.ImagePathModel.size(); i++) {
                                        mImageList.add(bean.list.ImagePathModel.get(i).ImagePath);
                                    }
                                }
                                ImageListActivity.actionStart(ProcessDetailActivity.this, mImageList, position);
                            }
                        });

                        // Needed on reload, because mBanners is the same list object that the
                        // banner already holds.
                        binding.convenientBanner.notifyDataSetChanged();
                    } else {
                        binding.convenientBanner.setVisibility(View.GONE);
                        binding.bannerDefaultIv.setVisibility(View.VISIBLE);
                    }

                    // Posters get no report action on their own listing. Other viewers get a
                    // report icon that opens the prompt only after ToolsUtils.isLogin passes.
                    if (bean.list.isIRelease) {
                        binding.includeTitleBar.add.setVisibility(View.GONE);
                    } else {
                        binding.includeTitleBar.add.setImageResource(R.drawable.jubao_88);
                        binding.includeTitleBar.add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ToolsUtils.isLogin(ProcessDetailActivity.this)){
                                    showPopupWindow();
                                }
                            }
                        });
                    }
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The factory and purchasing groups share these handlers and differ only in share text.
        // Share, license and distance need no login; favorite and chat check it inside their
        // methods; take-down and delete check it before asking for confirmation.
        switch (view.getId()) {
            case R.id.business_license_tv: //工厂营业执照
                Intent it = new Intent(this, EaseShowBigImageActivity.class);
                // These extras tell EaseShowBigImageActivity which image to show. mLicensePath
                // stays null unless the listing is Type 1.
                it.putExtra("flag",2);
                it.putExtra("localUrl", mLicensePath);
                startActivity(it);
                break;

            case R.id.distance_tv:
                MapRouteActivity.actionStart(this, mEndLatitude, mEndLongitude, 0);
                break;

            case R.id.process_share_tv:
            case R.id.my_process_share_tv:
                // Factory share text that embeds the title held in mContent.
                share("我在工业e站发现好公司", "我发现" + mContent + "对你有帮助，快来查看");
                break;

            case R.id.process_collect_tv:
            case R.id.purchasing_info_collect_tv:
                collect();
                break;

            case R.id.process_chat_btn:
            case R.id.purchasing_info_chat_tv:
                toChat();
                break;

            case R.id.my_process_sold_out_tv:
            case R.id.my_purchasing_info_sold_out_tv: //下架
                if (ToolsUtils.isLogin(this)){
                    affirmDialog("是否确认下架？", 0);
                }
                break;

            case R.id.my_process_delete_tv:
            case R.id.my_purchasing_info_delete_tv: //删除
                if (ToolsUtils.isLogin(this)){
                    affirmDialog("是否确认删除？", 1);
                }
                break;

            case R.id.purchasing_info_share_tv:
            case R.id.my_purchasing_info_share_tv:
                // With mNumber "200" and title "M3" the description reads "快点来,这里采购200PIS M3配件".
                share("我在工业e站发现好采购信息", "快点来,这里采购" + mNumber + "PIS " + mContent + "配件");
                break;

            case R.id.purchasing_info_supply_btn: //提供配件
                toChat();
                break;
        }
    }

    /**
     * Flag 0 takes the listing down and flag 1 deletes it; any other flag makes the confirm button
     * do nothing. The cancel button has a null listener, so it only closes the dialog.
     */
    private void affirmDialog(String message, final int flag) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (flag == 0) {
                            soldOut();
                        } else if (flag == 1) {
                            delete();
                        }
                    }
                })
                .show();
    }

    //收藏
    private void collect() {
        // A logged-in tap sends an add or remove request depending on the current flag; the flag
        // itself changes only in those requests' success callbacks.
        if (ToolsUtils.isLogin(this)){
            if (!isFavorite) {
                addCollect();
            } else {
                deleteCollect();
            }
        }
    }

    private void share(String title, String description) {
        // Builds a web link to this listing's page from mId and opens the share panel with the
        // four SHARE_MEDIA targets listed below. A thumbnail is attached only when mIconUrl is
        // non-empty.
        UMWeb web = new UMWeb("http://www.shop.example/M-wap/Handling/Detail?id=" + mId);
        web.setTitle(title);//标题
        if (!TextUtils.isEmpty(mIconUrl)) {
            UMImage image = new UMImage(this, mIconUrl);
            web.setThumb(image);  //缩略图
        }
        web.setDescription(description);//描述
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .open();
    }

    //聊天
    private void toChat() {
        // Chat needs both the poster's id and the stored own id to be non-empty, otherwise it
        // reports a missing contact. Equal ids mean this is the viewer's own listing, which is
        // refused with a toast; otherwise ChatActivity opens with the cached poster fields.
        if (ToolsUtils.isLogin(this)){
            if (!TextUtils.isEmpty(mEasemobuserid)
                    && !TextUtils.isEmpty(ShareUtil.getStringValue("easemobuser_id"))) {
                if (ShareUtil.getStringValue("easemobuser_id").equals(mEasemobuserid)) {
                    ToastUtils.toast("不能和自己聊天");
                } else {
                    ChatActivity.actionStart(this, mEasemobuserid, mUserImage, mUserNick, mUserId, 0);
                }
            } else {
                ToastUtils.toast("联系人不存在");
            }
        }
    }

    /**
     * 添加收藏
     */
    private void addCollect() {
        // Status 1 sets the flag and swaps both favorite buttons to the collected icon. Any other
        // status shows the server message and leaves the state unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("handId", mId);
        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostAddHandlingStore", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String response) {
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (1 == bean.status) {
                    isFavorite = true;
                    Drawable drawable = ContextCompat.getDrawable(ProcessDetailActivity.this, R.drawable.icon_collection_40);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.processCollectTv.setCompoundDrawables(null, drawable, null, null);
                    binding.purchasingInfoCollectTv.setCompoundDrawables(null, drawable, null, null);
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    /**
     * 删除收藏
     */
    private void deleteCollect() {
        // Mirror of addCollect: status 1 clears the flag and restores the plain favorite icon on
        // both buttons.
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("handId", mId);
        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostDeleteHandlingStore", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String response) {
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (1 == bean.status) {
                    isFavorite = false;
                    Drawable drawable = ContextCompat.getDrawable(ProcessDetailActivity.this, R.drawable.icon_favorite_40);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.processCollectTv.setCompoundDrawables(null, drawable, null, null);
                    binding.purchasingInfoCollectTv.setCompoundDrawables(null, drawable, null, null);
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    /**
     * 删除
     */
    private void delete() {
        // Sends the token and id. On success it sets RESULT_OK before finishing, so a caller
        // waiting for a result can refresh its list.
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("handlingId", mId);
        OkHttpUtils.doPost(this, "/common/APILogin/PostDeleteHand", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String response) {
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (1 == bean.status) {
                    ToastUtils.toast("删除成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    /**
     * 下架
     */
    private void soldOut() {
        // Same success flow as delete, but this request carries only the listing id.
        Map<String, Object> params = new HashMap<>();
        params.put("handId", mId);
        OkHttpUtils.doPost(this, "/common/APILogin/PostUserHandlings", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String response) {
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                if (1 == bean.status) {
                    ToastUtils.toast("下架成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to UMShareAPI so the share library receives results from the share
        // targets' screens, whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 121 is the request code both edit screens are started with; a successful edit reloads
        // the page.
        if (requestCode == 121 && resultCode == RESULT_OK) {
            getData();
        }
    }

}
