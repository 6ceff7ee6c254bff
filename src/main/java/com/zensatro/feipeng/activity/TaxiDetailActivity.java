/*
 * Shows one vehicle listing fetched by its id. onCreate reads the id and origin flag from the
 * Intent, wires the click handlers and calls getData, whose POST reply is parsed with Gson and
 * handed to bindingData. bindingData fills the views and copies into fields the values that later
 * actions read: coordinates, favorite flag, chat ids, share text and thumbnail. Share, collect,
 * chat and map clicks therefore use whatever the last successful load stored. Listings the viewer
 * published get edit, take-down and delete controls, while other listings get report, collect and
 * chat. Take-down and delete go through a confirm dialog and, on server status 1, set RESULT_OK
 * and finish; coming back from the edit screen with request code 121 and RESULT_OK reloads the
 * detail.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.CartDetailBean;
import com.zensatro.feipeng.bean.HomeDataBanners;
import com.zensatro.feipeng.databinding.ActivityTaxiDetailBinding;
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

public class TaxiDetailActivity extends BaseActivity implements View.OnClickListener {
    ActivityTaxiDetailBinding binding;
    /**
     * Listing id from the "key_id" extra, 0 when the extra is absent. It is sent as cartId to
     * load, collect and delete, as handId to take-down, is passed to the report screen and ends
     * the share link.
     */
    private long mId;
    /**
     * Banner page models, cleared and refilled from the image list on every bind so a reload does
     * not stack pages.
     */
    private List<HomeDataBanners> mBanners;
    /**
     * Image URLs for the full-screen viewer, built on the first banner click; bindingData resets
     * it to null so the next click rebuilds it from the current images.
     */
    private List<String> mImageList;
    // 经度
    private double mEndLongitude;
    // 纬度
    private double mEndLatitude;
    // 是否收藏
    private boolean isFavorite;
    /**
     * Listing name from CartName, inserted into the share description text.
     */
    private String mContent;
    /**
     * Share thumbnail URL; share() adds a thumbnail only when this is non-empty.
     */
    private String mIconUrl;
    private long mUserId;
    /**
     * Chat id of the listing's poster; toChat compares it with the viewer's own stored id before
     * opening a chat.
     */
    private String mEasemobuserid;
    private String mUserImage;
    private String mUserNick;

    // from 为 1 时标题显示“专车详情”，否则显示“车辆详情”
    public static void actionStart(Context context, long cartId, int from) {
        Intent it = new Intent(context, TaxiDetailActivity.class);
        it.putExtra("key_id", cartId);
        it.putExtra("key_from", from);
        context.startActivity(it);
    }

    /**
     * Turns pages every 10000 ms (10 s) while visible; onPause stops it, so the banner does not
     * page while the screen is hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 开始自动翻页
        binding.convenientBanner.startTurning(10000);
    }

    // 停止翻页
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
        // Every later view access goes through binding, so the layout must be set before any
        // listener is attached.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_taxi_detail);
        mId = getIntent().getLongExtra("key_id", 0);

        mBanners = new ArrayList<>();
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A missing key_from defaults to 1, which selects the 专车详情 title.
        if (getIntent().getIntExtra("key_from", 1) == 1) {
            binding.includeTitleBar.title.setText("专车详情");
        } else {
            binding.includeTitleBar.title.setText("车辆详情");
        }

        // These views are routed to this activity's onClick, which switches on the view id; the
        // edit button and title-bar report button get their own listeners in bindingData because
        // they need the loaded bean.
        binding.taxiShareTv.setOnClickListener(this);
        binding.taxiCollectTv.setOnClickListener(this);
        binding.taxiChatBtn.setOnClickListener(this);

        binding.myTaxiShareTv.setOnClickListener(this);
        binding.myTaxiSoldOutTv.setOnClickListener(this);
        binding.myTaxiDeleteTv.setOnClickListener(this);

        binding.stanceTv.setOnClickListener(this);

        // The load starts last, after the title bar and all static listeners are in place.
        getData();
    }

    // 货车详情
    private void getData() {
        // Sends the id and token with the viewer's stored latitude (gpsWVal) and longitude
        // (gpsJVal).
        Map<String, Object> params = new HashMap<>();
        params.put("cartId", mId);
        params.put("gpsWVal", ShareUtil.getStringValue("latitude"));
        params.put("gpsJVal", ShareUtil.getStringValue("longitude"));
        params.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(this, "/common/APILogin/PostCartDetails", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                CartDetailBean bean = new Gson().fromJson(json, CartDetailBean.class);
                // Only status 1 binds the list object; any other status just shows the server's
                // msg and leaves the views unchanged.
                if (1 == bean.status) {
                    bindingData(bean.list);
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
            }
        });
    }

    // 绑定数据
    private void bindingData(final CartDetailBean.ListBean bean) {
        // Field copies come first because the click handlers read them later, not the bean.
        mContent = bean.CartName;
        mEndLatitude = bean.GpsWVal;
        mEndLongitude = bean.GpsJVal;
        isFavorite = bean.IsCarts;
        mEasemobuserid = bean.Easemobuserid;
        mUserImage = bean.userImage;
        mUserNick = bean.userNick;
        mUserId = bean.FriendId;
        // The collected icon is set only when IsCarts is true; setCompoundDrawables draws nothing
        // without bounds, hence setBounds to the drawable's minimum size first.
        if (bean.IsCarts) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_collection_40);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.taxiCollectTv.setCompoundDrawables(null, drawable, null, null);
        }
        binding.cartTypeTv.setText(bean.TypeName);
        binding.stanceTv.setText(bean.Stance + "km");
        binding.deadWeightTv.setText("载重: " + bean.DeadWeight + "t");
        binding.carLengthTv.setText("车长: " + bean.VehicleLength + "m");
        // A null plate number is shown as an empty value rather than the text null that
        // concatenation would produce.
        binding.carNumberTv.setText("车牌号: " + (bean.PlateNumber == null ? "" : bean.PlateNumber));
        binding.describeTv.setText("描述: " + bean.Description);
        binding.contactsNameTv.setText(bean.Name);
        binding.contactsPhoneTv.setText(PhoneUtils.toPhone(bean.Phone));
        binding.addressTv.setText(bean.Address);
        binding.postTimeTv.setText(bean.AddedDate);
        // 我发布的
        if (bean.isIRelease) {
            // Own listing: the owner toolbar appears and the title-bar action is hidden. Edit
            // opens the register screen with request code 121, which onActivityResult watches to
            // reload.
            binding.myTaxiLayout.setVisibility(View.VISIBLE);
            binding.includeTitleBar.add.setVisibility(View.GONE);
            binding.myTaxiEditBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogisticalRegisterActivity.actionStart(TaxiDetailActivity.this, bean, 121);
                }
            });
        } else {
            // Someone else's listing: the title-bar action becomes the report icon, and its dialog
            // opens only when ToolsUtils.isLogin passes.
            binding.taxiLayout.setVisibility(View.VISIBLE);
            binding.includeTitleBar.add.setImageResource(R.drawable.jubao_88);
            binding.includeTitleBar.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ToolsUtils.isLogin(TaxiDetailActivity.this)) {
                        showPopupWindow();
                    }
                }
            });
        }

        if (bean.ImagePathModel.size() > 0) {
            // The first image doubles as the share thumbnail. With no images, mIconUrl is
            // cleared below.
            mIconUrl = bean.ImagePathModel.get(0).ImagePath;
            binding.convenientBanner.setVisibility(View.VISIBLE);
            binding.bannerDefaultIv.setVisibility(View.GONE);
            // Clearing matters when a reload after editing binds again; otherwise old pages would
            // stay in front of the new ones.
            mBanners.clear();
            // Dropping the cached URL list makes the click handler rebuild it from this bean's
            // images.
            mImageList = null;
            for (int i = 0; i < bean.ImagePathModel.size(); i++) {
                HomeDataBanners data = new HomeDataBanners();
                data.setUrl(bean.ImagePathModel.get(i).ImagePath);
                mBanners.add(data);
            }
            // Pages are rendered by NetImageHolderView from mBanners, with the two dot drawables
            // as the page indicator, centered.
            binding.convenientBanner.setPages(new CBViewHolderCreator<NetImageHolderView>() {
                @Override
                public NetImageHolderView createHolder() {
                    return new NetImageHolderView();
                }
            }, mBanners)
                    .setPageIndicator(new int[]{R.drawable.dark_dot, R.drawable.white_dot})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            binding.convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Built once and reused. position is the tapped page index, so tapping the
                    // third image opens the viewer at index 2 of the same ordered list.
                    if (mImageList == null) {
                        mImageList = new ArrayList<String>();
                        for (int i = 0; i < bean.ImagePathModel.size(); i++) {
                            mImageList.add(bean.ImagePathModel.get(i).ImagePath);
                        }
                    }
                    ImageListActivity.actionStart(TaxiDetailActivity.this, mImageList, position);
                }
            });
            // Refreshes the banner after its page list was replaced above.
            binding.convenientBanner.notifyDataSetChanged();
        } else {
            // Without images the share carries no thumbnail, and the default image view takes the
            // banner's place.
            mIconUrl = null;
            binding.convenientBanner.setVisibility(View.GONE);
            binding.bannerDefaultIv.setVisibility(View.VISIBLE);
        }
    }

    // 举报
    private void showPopupWindow() {
        // Reuses the post-success popup layout as a report prompt: the second text line and second
        // button are hidden, and the remaining button is relabeled as the report action.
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
        // show() returns the dialog that both the close icon and the report button dismiss; the
        // report button then opens ReportActivity with this listing id.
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
                dialog.dismiss();
                ReportActivity.actionStart(TaxiDetailActivity.this, mId);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both share ids send the same text, and the distance label opens the route map to the
        // coordinates stored by bindingData.
        switch (view.getId()) {
            case R.id.stance_tv:        // 距离
                MapRouteActivity.actionStart(this, mEndLatitude, mEndLongitude, 0);
                break;
            case R.id.taxi_share_tv:    // 分享
                share("我发现一辆" + mContent + "对你有帮助，快来查看");
                break;
            case R.id.taxi_collect_tv:  // 收藏
                collect();
                break;
            case R.id.taxi_chat_btn:    // 联系对方
                toChat();
                break;
            case R.id.my_taxi_share_tv: // 我发布的 - 分享
                share("我发现一辆" + mContent + "对你有帮助，快来查看");
                break;
            case R.id.my_taxi_sold_out_tv:  // 我发布的 - 下架
                // Take-down (flag 0) and delete (flag 1) first require login, then confirmation in
                // affirmDialog.
                if (ToolsUtils.isLogin(this)) {
                    affirmDialog("是否确认下架？", 0);
                }
                break;
            case R.id.my_taxi_delete_tv:    // 我发布的 - 删除
                if (ToolsUtils.isLogin(this)) {
                    affirmDialog("是否确认删除？", 1);
                }
                break;
            default:
                break;
        }
    }

    // 弹出确认框确认
    private void affirmDialog(String content, final int flag) {
        // The negative button has no listener, so it only closes the dialog. The positive one
        // dispatches on flag: 0 runs soldOut, 1 runs delete, and any other value does nothing.
        new AlertDialog.Builder(this)
                .setMessage(content)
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
                }).show();
    }

    // 收藏
    private void collect() {
        // Chooses add or remove from isFavorite, which changes only after the server confirms the
        // previous request.
        if (ToolsUtils.isLogin(this)) {
            if (!isFavorite) {        // 未收藏
                addCollect();
            } else {                    // 已经收藏
                deleteCollect();
            }
        }
    }

    // 联系对方
    private void toChat() {
        if (ToolsUtils.isLogin(this)) {
            // Both the poster's chat id and the viewer's id stored under easemobuser_id must be
            // non-empty, and equal ids mean the viewer posted this listing, so chat is refused.
            if (TextUtils.isEmpty(mEasemobuserid) || TextUtils.isEmpty(ShareUtil.getStringValue("easemobuser_id"))) {
                ToastUtils.toast("联系人不存在");
                return;
            }
            if (ShareUtil.getStringValue("easemobuser_id").equals(mEasemobuserid)) {
                ToastUtils.toast("不能和自己聊天");
                return;
            }
            // Hands the poster's chat id, avatar, nickname and FriendId to the chat screen.
            ChatActivity.actionStart(TaxiDetailActivity.this, mEasemobuserid, mUserImage, mUserNick, mUserId, 0);
        }
    }

    // 友盟分享
    private void share(String content) {
        // The share link is the listing's web page keyed by mId; the content argument becomes the
        // description.
        String path = "http://www.freight-portal.example/M-wap/Logistics/CartInfo?kind=33&id=" + mId;
        UMWeb web = new UMWeb(path);
        web.setTitle("我在示例商城发现好车辆");
        if (!TextUtils.isEmpty(mIconUrl)) {
            web.setThumb(new UMImage(this, mIconUrl));
        }
        web.setDescription(content);
        // The share panel lists four targets and opens on this activity; the result comes back
        // through onActivityResult.
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .open();
    }

    // 添加收藏
    private void addCollect() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("cartId", mId);
        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostAddCartStore", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                // On status 1 the flag turns true and the icon switches to the same collected
                // drawable bindingData uses for IsCarts.
                if (1 == bean.status) {
                    isFavorite = true;
                    Drawable drawable = ContextCompat.getDrawable(TaxiDetailActivity.this, R.drawable.icon_collection_40);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.taxiCollectTv.setCompoundDrawables(null, drawable, null, null);
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
            }
        });
    }

    // 取消收藏
    private void deleteCollect() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("cartId", mId);
        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostDeleteCartStore", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                // Reverse of addCollect: status 1 clears the flag and restores the uncollected
                // icon.
                if (1 == bean.status) {
                    isFavorite = false;
                    Drawable drawable = ContextCompat.getDrawable(TaxiDetailActivity.this, R.drawable.icon_favorite_40);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.taxiCollectTv.setCompoundDrawables(null, drawable, null, null);
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
            }
        });
    }

    // 删除
    private void delete() {
        Map<String, Object> params = new HashMap<>();
        params.put("Token", ShareUtil.getStringValue("token"));
        params.put("cartId", mId);
        OkHttpUtils.doPost(this, "/common/APILogin/PostDeleteCart", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                if (1 == bean.status) {
                    ToastUtils.toast("删除成功");
                    // RESULT_OK is set before finishing so a caller that started this screen for a
                    // result can see that the listing is gone.
                    setResult(Activity.RESULT_OK);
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

    // 下架
    private void soldOut() {
        Map<String, Object> params = new HashMap<>();
        // The listing id goes out under the key handId; status 1 sets RESULT_OK and closes the
        // screen as delete does.
        params.put("handId", mId);
        OkHttpUtils.doPost(this, "/common/APILogin/PostUserHandlings", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                if (1 == bean.status) {
                    ToastUtils.toast("下架成功");
                    setResult(Activity.RESULT_OK);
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

    // 友盟分享回调；编辑完成返回后重新加载详情
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share SDK first; request 121 with RESULT_OK is the edit
        // screen returning, and it triggers a fresh getData.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 121 && resultCode == Activity.RESULT_OK) {
            getData();
        }
    }
}
