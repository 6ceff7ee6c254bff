/*
 * Shows one ride-sharing listing fetched by id, adapting its rows to whether it came from the
 * vehicle or goods market, and offers share, favourite, chat, report, edit, take-down and delete
 * actions. onCreate reads the id and source from the Intent, wires click listeners, then getData
 * posts the id with stored coordinates and token. On status 1, bindingDate fills the views, caches
 * contact, route and price values in members, and chooses the owner or visitor action bar from
 * isIRelease. The onClick helpers read those cached members, so they hold defaults until a load
 * succeeds. Favourite add/remove flip isFavorite and its icon, take-down and delete set RESULT_OK
 * and finish, and returning from edit with request code 121 reloads the data.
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
import android.widget.TextView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.HomeDataBanners;
import com.zensatro.feipeng.bean.RideSharingDetailBean;
import com.zensatro.feipeng.databinding.ActivityRideSharingDetailBinding;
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

public class RideSharingDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated in onCreate before any other member is touched; every view access goes through it.
     */
    ActivityRideSharingDetailBinding binding;
    /**
     * Listing id from the key_id extra, 0 when absent; sent with the detail, delete and take-down
     * requests and placed in the share link.
     */
    private long mId;
    /**
     * 1 or 2 from key_from, as documented on actionStart; any other value leaves the
     * source-specific rows untouched in bindingDate.
     */
    private int mFrom;
    /**
     * Mirrors the server's IsCarts flag and changes only after a successful add or remove, so
     * collect picks the matching request.
     */
    private boolean isFavorite;
    private String mContent;
    /**
     * Set from the listing's GpsWVal/GpsJVal, the same point calculatePrice uses as its start, and
     * passed to MapRouteActivity when the distance is tapped.
     */
    private double mEndLatitude;
    private double mEndLongitude;
    /**
     * Contact values copied from the bean for toChat; an empty chat id blocks the chat screen.
     */
    private String mEasemobuserid;
    private long mUserId;
    private String mUserImage;
    private String mUserNick;
    /**
     * Created in onCreate and cleared on each bind, so a reload replaces the banner pages instead
     * of appending to them.
     */
    private List<HomeDataBanners> mBanners;
    /**
     * Used by calculatePrice as a rate per whole kilometre; bindingDate assigns it before that
     * call.
     */
    private double mPrice;
    /**
     * First image path, used as the share thumbnail; stays null when the listing has no images.
     */
    private String mIconUrl;
    /**
     * 存放详情图片
     */
    private List<String> mImageList;

    /**
     * 页面跳转
     * <p>
     * 1- 车源市场，2 货源市场
     */
    public static void actionStart(Context context, long id, int from) {
        // Callers pass from as 1 or 2; onCreate reads both extras back with 0 as the default.
        Intent it = new Intent(context, RideSharingDetailActivity.class);
        it.putExtra("key_id", id);
        it.putExtra("key_from", from);
        context.startActivity(it);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 开始自动翻页
        binding.convenientBanner.startTurning(10000);
    }
    @Override
    public void onPause() {
        super.onPause();
        // 停止翻页
        binding.convenientBanner.stopTurning();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        }
        // Must run before any binding access, including the listeners below and the banner call in
        // onResume.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ride_sharing_detail);

        // A missing id gives 0, which is still sent to the server unchanged.
        mId = getIntent().getLongExtra("key_id", 0);
        mFrom = getIntent().getIntExtra("key_from", 0);
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.includeTitleBar.title.setText(getString(R.string.ride_sharing_detail));

        // All seven views share this activity's onClick switch; owner and visitor buttons are both
        // wired here, and bindingDate decides which layout becomes visible.
        binding.rideSharingShareTv.setOnClickListener(this);
        binding.rideSharingCollectTv.setOnClickListener(this);
        binding.rideSharingChatBtn.setOnClickListener(this);
        binding.myRideSharingShareTv.setOnClickListener(this);
        binding.myRideSharingSoldOutTv.setOnClickListener(this);
        binding.myRideSharingDeleteTv.setOnClickListener(this);
        binding.distanceTv.setOnClickListener(this);

        // Created before getData so the success callback can clear and refill it.
        mBanners = new ArrayList<>();
        getData();
    }

    /**
     * 举报PopupWindow
     */
    private void showPopupWindow() {

        // Reuses a generic post-result layout: the second text line and second button are hidden,
        // and the remaining button becomes the report confirmation.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.popup_post_succeed, null);
        TextView tipsTV = view.findViewById(R.id.tips);
        ImageView closeIV = view.findViewById(R.id.close);
        TextView content1 = view.findViewById(R.id.content1);
        TextView content2 = view.findViewById(R.id.content2);
        Button releaseBtn = view.findViewById(R.id.release_btn);
        Button examineBtn = view.findViewById(R.id.examine_btn);
        builder.setView(view);
        // 弹出框提示
        tipsTV.setText("提示");
        content2.setVisibility(View.GONE);
        examineBtn.setVisibility(View.GONE);
        releaseBtn.setText("你想举报吗？");
        content1.setText("您可能点到了举报");
        ToolsUtils.setTextView(RideSharingDetailActivity.this, content1, 6, 8);
        // show() returns the dialog, which both listeners below capture so they can dismiss it.
        final Dialog dialog = builder.show();

        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is dismissed before ReportActivity opens, so it is gone when the user comes
        // back.
        releaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ReportActivity.actionStart(RideSharingDetailActivity.this, mId);
            }
        });
    }

    private void getData() {
        // Coordinates and token are read from ShareUtil storage as strings; the id is sent as a
        // long.
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        params.put("gpsWVal", ShareUtil.getStringValue("latitude"));
        params.put("gpsJVal", ShareUtil.getStringValue("longitude"));
        params.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(this, "/common/APILogin/PostCartrideInfoDetails", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                RideSharingDetailBean bean = new Gson().fromJson(json, RideSharingDetailBean.class);
                // Status 1 is the only success code; anything else shows the server message and
                // leaves the page unbound, with the action helpers still using default field
                // values.
                if (1 == bean.status) {
                    bindingDate(bean.list);
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    private void bindingDate(final RideSharingDetailBean.ListBean bean) {
        // These cached members feed the onClick helpers (share text, route map, chat) after
        // binding.
        mContent = bean.CarName;
        mEndLatitude = bean.GpsWVal;
        mEndLongitude = bean.GpsJVal;
        isFavorite = bean.IsCarts;
        mPrice = bean.Freight;
        mEasemobuserid = bean.Easemobuserid;
        mUserImage = bean.userImage;
        mUserNick = bean.userNick;
        mUserId = bean.FriendId;
        // 是否收藏班车
        if (bean.IsCarts) {
            // Only the favourited case changes the icon; otherwise the layout's default drawable
            // stays. setBounds is required because setCompoundDrawables draws nothing without
            // bounds.
            Drawable drawable = ContextCompat.getDrawable(RideSharingDetailActivity.this, R.drawable.icon_collection_40);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.rideSharingCollectTv.setCompoundDrawables(null, drawable, null, null);
        }
        // Vehicle listings (1) show departure, car type, plate and stop count. Goods listings (2)
        // reuse the same three rows for goods, volume and time of use, and reveal the weight and
        // packing rows.
        if (mFrom == 1) {
            binding.content4Tv.setVisibility(View.VISIBLE);
            binding.content1Tv.setText("发车时间: " + bean.LeavingDate);
            binding.content2Tv.setText("车型: " + bean.CartType);
            // A null plate prints as an empty value instead of the text null.
            binding.content4Tv.setText("车牌号: " + (bean.PlateNumber == null ? "" : bean.PlateNumber));
            binding.content3Tv.setText("路线详情: 途径" + bean.WayCity + "站");
            // The stops icon appears only when there is at least one stop; tapping it opens
            // ManageStandDetailsActivity with 114 and the stop list.
            if (bean.WayCityList != null && bean.WayCityList.size() > 0) {
                binding.waySiteIv.setVisibility(View.VISIBLE);
                binding.waySiteIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ManageStandDetailsActivity.actionStart(RideSharingDetailActivity.this, 114, bean.WayCityList);
                    }
                });
            }
        } else if (mFrom == 2) {
            binding.content1Tv.setText("货物: " + bean.Goods);
            binding.weightTv.setVisibility(View.VISIBLE);
            binding.weightTv.setText("重量: " + bean.Weight + "kg");
            binding.content2Tv.setText("体积: " + bean.Volume + "立方米");
            binding.packTv.setVisibility(View.VISIBLE);
            binding.packTv.setText("包装方式: " + bean.PackTypeName);
            binding.content3Tv.setText("用车时间: " + bean.ArriveDate);
        }

        binding.startAddressTv.setText(bean.LeavingPlace);
        binding.endAddressTv.setText(bean.ArrivePlace);
        // stance is shown as received with a km suffix, separate from the journey distance that
        // calculatePrice computes.
        binding.distanceTv.setText(bean.stance + "km");
        binding.describeTv.setText("描述: " + bean.Description);
        binding.peopleTv.setText(bean.Name);
        binding.phoneTv.setText(PhoneUtils.toPhone(bean.Phone));
        binding.postTimeTv.setText(bean.AddDate);
        binding.priceTv.setText("￥" + bean.Freight);
        // 计算拼车总费用
        calculatePrice(bean);

        // With images, the banner replaces the default picture; with an empty list, the else
        // branch swaps them back.
        if (bean.ImagePathModel.size() > 0) {
            // The first image becomes the share thumbnail.
            mIconUrl = bean.ImagePathModel.get(0).ImagePath;
            binding.convenientBanner.setVisibility(View.VISIBLE);
            binding.bannerDefaultIv.setVisibility(View.GONE);
            mBanners.clear();
            // 重新加载后按新图片重建大图列表
            mImageList = null;
            for (int i = 0; i < bean.ImagePathModel.size(); i++) {
                HomeDataBanners data = new HomeDataBanners();
                data.setUrl(bean.ImagePathModel.get(i).ImagePath);
                mBanners.add(data);
            }
            // Each page is drawn by a new NetImageHolderView from the HomeDataBanners URLs; the
            // two dot drawables form the centred page indicator.
            binding.convenientBanner.setPages(new CBViewHolderCreator<NetImageHolderView>() {
                @Override
                public NetImageHolderView createHolder() {
                    return new NetImageHolderView();
                }
                //设置指示器的方向
            }, mBanners).setPageIndicator(new int[]{R.drawable.dark_dot, R.drawable.white_dot})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            binding.convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The URL list for the full-screen viewer is built on the first tap and reused
                    // for later taps; position is passed so the viewer opens on the tapped image.
                    if (mImageList == null) {
                        mImageList = new ArrayList<>();
                        for (int i = 0; i < bean.ImagePathModel.size(); i++) {
                            mImageList.add(bean.ImagePathModel.get(i).ImagePath);
                        }
                    }
                    ImageListActivity.actionStart(RideSharingDetailActivity.this, mImageList, position);
                }
            });

            // Refreshes the banner after its pages are replaced on a reload.
            binding.convenientBanner.notifyDataSetChanged();

        } else {
            binding.convenientBanner.setVisibility(View.GONE);
            binding.bannerDefaultIv.setVisibility(View.VISIBLE);
        }

        // isIRelease marks the user's own post. The owner bar (edit, share, take down, delete) is
        // shown and the title-bar button hidden; visitors get the share/favourite/chat bar and a
        // report button instead.
        if (bean.isIRelease) {
            binding.myRideSharingLayout.setVisibility(View.VISIBLE);
            binding.includeTitleBar.add.setVisibility(View.GONE);
            // 编辑
            binding.myRideSharingEditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 121 matches onActivityResult, which reloads on RESULT_OK. The
                    // second argument is 1 when mFrom is 2 and 2 otherwise.
                    LogisticsMarketReleaseActivity.actionStart(RideSharingDetailActivity.this, mFrom == 2 ? 1 : 2, bean, 121);
                }
            });
        } else {
            binding.rideSharingLayout.setVisibility(View.VISIBLE);
            binding.includeTitleBar.add.setImageResource(R.drawable.jubao_88);
            binding.includeTitleBar.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reporting requires login; the dialog opens only when ToolsUtils.isLogin
                    // passes.
                    if (ToolsUtils.isLogin(RideSharingDetailActivity.this)) {
                        showPopupWindow();
                    }
                }
            });
        }
    }

    /**
     * 计算拼车总费用
     */
    private void calculatePrice(RideSharingDetailBean.ListBean bean) {
        // 起始点LatLng
        LatLng startLatLng = new LatLng(bean.GpsWVal, bean.GpsJVal);
        // 到达点LatLng
        LatLng endLatLng = new LatLng(bean.ArriveGpsWVal, bean.ArriveGpsJVal);
        // 获取两个点之间的距离
        int mDistance = (int) (AMapUtils.calculateLineDistance(startLatLng, endLatLng) / 1000f);
        // calculateLineDistance gives metres as a float; dividing by 1000 and casting truncates to
        // whole kilometres, so 12,345 m gives 12, and points less than 1 km apart give 0.
        binding.journeyTv.setText(mDistance + "公里");
        // The fare is freight times the truncated kilometres, e.g. 8.5 × 12 shows 102.0 运费; a 0 km
        // trip shows 0.0.
        binding.freightTv.setText(mPrice * mDistance + " 运费");
    }

    @Override
    public void onClick(View v) {
        // Both share buttons send the same text; take-down and delete require login and a
        // confirmation whose flag selects the request.
        switch (v.getId()) {
            case R.id.distance_tv:
                // Opens the route map for the listing's stored GPS point, with 0 as the last
                // argument.
                MapRouteActivity.actionStart(this, mEndLatitude, mEndLongitude, 0);
                break;
            case R.id.ride_sharing_share_tv:
                share("我发现一辆" + mContent + "对你有帮助，快来查看");
                break;
            case R.id.ride_sharing_collect_tv:
                collect();
                break;
            case R.id.ride_sharing_chat_btn:
                toChat();
                break;
            case R.id.my_ride_sharing_share_tv:
                share("我发现一辆" + mContent + "对你有帮助，快来查看");
                break;
            case R.id.my_ride_sharing_sold_out_tv:
                if (ToolsUtils.isLogin(RideSharingDetailActivity.this)) {
                    affirmDialog("是否确认下架？", 0);
                }
                break;
            case R.id.my_ride_sharing_delete_tv:
                if (ToolsUtils.isLogin(RideSharingDetailActivity.this)) {
                    affirmDialog("是否确认删除？", 1);
                }
                break;
        }
    }

    /**
     * 提示对话框
     */
    private void affirmDialog(String content, final int flag) {
        // Cancel does nothing; confirm runs soldOut for flag 0 or delete for flag 1, and any other
        // flag does nothing.
        new AlertDialog.Builder(this)
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (flag == 0) {
                            soldOut();
                        } else if (flag == 1) {
                            delete();
                        }
                    }
                }).show();
    }

    /**
     * 收藏
     */
    private void collect() {
        // Chooses add or remove from the cached isFavorite, which changes only when a response
        // reports success.
        if (ToolsUtils.isLogin(RideSharingDetailActivity.this)) {
            if (!isFavorite) {
                addCollect();
            } else {
                deleteCollect();
            }
        }
    }

    /**
     * 聊天
     */
    private void toChat() {
        if (ToolsUtils.isLogin(RideSharingDetailActivity.this)) {
            // Chat needs both the poster's chat id and the user's stored one; if either is empty,
            // the not-found toast is shown.
            if (TextUtils.isEmpty(mEasemobuserid) || TextUtils.isEmpty(ShareUtil.getStringValue("easemobuser_id"))) {
                ToastUtils.toast("联系人不存在");
            } else {
                // Equal ids mean the viewer posted this listing, so chat is refused.
                if (ShareUtil.getStringValue("easemobuser_id").equals(mEasemobuserid)) {
                    ToastUtils.toast("不能和自己聊天");
                } else {
                    ChatActivity.actionStart(this, mEasemobuserid, mUserImage, mUserNick, mUserId, 0);
                }
            }
        }
    }

    /**
     * 分享
     */
    private void share(String content) {
        // 分享网址
        int kind = mFrom == 1 ? 32 : 31;
        // kind is 32 for source 1 and 31 otherwise; together with mId it forms the shared page
        // address.
        UMWeb web = new UMWeb("http://www.sharesite.example/M-wap/Logistics/CartInfo?kind=" + kind + "&id=" + mId);
        web.setTitle("我在示例平台发现好车辆");
        // A thumbnail is attached only when the listing had images.
        if (!TextUtils.isEmpty(mIconUrl)) {
            web.setThumb(new UMImage(this, mIconUrl));
        }
        web.setDescription(content);
        // The share panel offers only QQ, Qzone, WeChat and WeChat Moments; results come back
        // through onActivityResult to UMShareAPI.
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .open();
    }

    private void addCollect() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        // Reads the id extra again; it holds the same value as mId.
        params.put("cartId", getIntent().getLongExtra("key_id", 0));
        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostAddCartrideStore", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                // The flag and icon switch only on success, keeping them in step with the server.
                if (1 == bean.status) {
                    isFavorite = true;
                    Drawable drawable = ContextCompat.getDrawable(RideSharingDetailActivity.this, R.drawable.icon_collection_40);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.rideSharingCollectTv.setCompoundDrawables(null, drawable, null, null);
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    private void deleteCollect() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("cartId", getIntent().getLongExtra("key_id", 0));
        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostDeleteCartrideStore", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                if (1 == bean.status) {
                    // Clearing the flag makes the next tap send the add request again.
                    isFavorite = false;
                    Drawable drawable = ContextCompat.getDrawable(RideSharingDetailActivity.this, R.drawable.icon_favorite_40);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.rideSharingCollectTv.setCompoundDrawables(null, drawable, null, null);
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    private void delete() {
        Map<String, Object> params = new HashMap<>();
        // This endpoint uses capitalised Token and CartrideId keys, unlike the favourite requests.
        params.put("Token", ShareUtil.getStringValue("token"));
        params.put("CartrideId", mId);
        OkHttpUtils.doPost(this, "/common/APILogin/PostDeleteCartride", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                if (1 == bean.status) {
                    ToastUtils.toast("删除成功");
                    // RESULT_OK tells the opener the listing changed before this screen closes.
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

    private void soldOut() {
        Map<String, Object> params = new HashMap<>();
        // Only the id is sent to take the listing down.
        params.put("handId", mId);
        OkHttpUtils.doPost(this, "/common/APILogin/PostUserHandlings", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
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
        // Forwarded first so the share SDK can finish its callbacks for any request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 121 is the edit request from bindingDate; a successful edit refetches the data and
        // rebinds the page.
        if (requestCode == 121 && resultCode == RESULT_OK) {
            getData();
        }
    }
}
