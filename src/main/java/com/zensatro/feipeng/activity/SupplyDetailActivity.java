/*
 * Shows one marketplace listing, either a supply offer or a purchase request, and lets the viewer
 * buy, chat, share, collect, report or, as its owner, edit, copy, take it down or delete it.
 * onCreate wires the click handlers and then calls getData, whose POST response goes to
 * bindingDate. bindingDate copies the listing into member fields, fills the page and the buy popup
 * according to Kind and SaleType, and finally calls setUIContent to choose which bottom bar and
 * title-bar icon appear. The click handlers read those member fields, so they expect bindingDate
 * to have run once. Buying passes through judgeIsAttestation before the quantity popup opens, and
 * a RESULT_OK return with request code 121 reloads the whole page.
 */
package com.zensatro.feipeng.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.HomeDataBanners;
import com.zensatro.feipeng.bean.PersonCenterBean;
import com.zensatro.feipeng.bean.SupplyDetailBean;
import com.zensatro.feipeng.databinding.ActivitySupplyDetailBinding;
import com.zensatro.feipeng.databinding.PopupBuyNowBinding;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.ImageLoadUtil;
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
 * Implements View.OnClickListener so that one onClick switch serves every bottom-bar button
 * registered in onCreate, for both the visitor and the owner variants.
 */
public class SupplyDetailActivity extends BaseActivity implements View.OnClickListener {
    ActivitySupplyDetailBinding binding;//自动生成的布局类
    /**
     * Banner entries built from ImagePathModel in bindingDate; the first entry also supplies the
     * buy popup's image.
     */
    private List<HomeDataBanners> mBanners;
    /**
     * Rebuilt by showPopupWindow(View) whenever it is null or not currently showing.
     */
    private PopupWindow popupWindow;
    /**
     * Inflated once in onCreate and reused as the content of every popup instance, so bindingDate
     * can fill its name, price and quantity before the popup is ever shown.
     */
    PopupBuyNowBinding popupBinding;
    /**
     * Kept so the previous watcher can be removed from the shared quantity field before a new one
     * is attached.
     */
    private TextWatcher mNumberWatcher;
    private double mEndLongitude;//终点经度
    private double mEndLatitude;//终点纬度
    /**
     * Starts as the intent's key_product_id and is replaced by the server's ProductId in
     * bindingDate; every request and the share link use it.
     */
    private long mProductId;//产品id
    private long mUserId; //好友id(对方用户Id,用于IM聊天传参)
    private String mEasemobuserid;//对方环信id(IM聊天传参)
    /**
     * Stays -1 until bindingDate runs; onClick compares it with the stored shop_id to stop users
     * buying their own listing.
     */
    private long mShopId = -1;
    /**
     * Built lazily on the first banner click and reset to null on each reload, so it always
     * follows the current images.
     */
    private List<String> mImageList;//图片地址
    private String mUserImage;//对方头像(IM聊天传参)
    private String mUserNick;//对方昵称(IM聊天传参)
    private String mImagePath;//商品图片地址
    private String mProductName;//商品名称
    private String mMarketPrice;//商品市场价
    /**
     * First image of ImagePathModel; share() adds it as thumbnail only when it is non-empty.
     */
    private String mIconUrl;//商品图标地址
    private int mKind = 1;//供求类型 1-求购 2-供应
    private boolean isFavorite;//商品是否已收藏
    /**
     * Stock followed by "kg " and the name, e.g. Stock 120 and name Copper give "120kg Copper";
     * inserted into both share texts.
     */
    private String mContent;//商品描述
    private String mGoodsName;//商品名称
    private double mPrice;//商品价格
    /**
     * SKU handed to ConfirmOrderActivity when the buy popup's quantity is accepted.
     */
    private String mSku;
    private int mStock;//库存
    /**
     * Sale type, 1 to 5 in the branches here; it chooses the page title, the kg or per-piece
     * units, which fields show, the release screen and the view type used for copying and chat.
     */
    private int mSaleType;
    /**
     * Lower bound for the buy popup's quantity and its starting value.
     */
    private int mSaleLimitCount;//起订数量
    protected ClipboardManager clipboard;//剪贴板
    /**
     * Set in bindingDate only for supply listings (Kind 2) with sale type 1 to 4; toChat passes it
     * only when mKind is 2.
     */
    private String mGoodsViewType;//商品类型标识
    /**
     * Read from the intent's key_id; supplyJPush sends it as productId while mProductId goes out
     * as myProductId.
     */
    private long mBuyerProductId;//求购中的产品id

    /**
     * Opens the detail page for productId with the normal bottom bar that setUIContent chooses.
     */
    public static void actionStart(Context context, long productId, int from) {
        Intent it = new Intent(context, SupplyDetailActivity.class);
        it.putExtra("key_product_id", productId);
        it.putExtra("key_from", from);
        context.startActivity(it);
    }

    /**
     * Adds key_id, read into mBuyerProductId, and key_flag; when the flag is true setUIContent
     * hides every bottom bar and shows only the release button that calls supplyJPush.
     */
    public static void actionStart(Context context, long productId, long id, int from, boolean flag) {
        Intent it = new Intent(context, SupplyDetailActivity.class);
        it.putExtra("key_product_id", productId);
        it.putExtra("key_id", id);
        it.putExtra("key_from", from);
        it.putExtra("key_flag", flag);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        }
        // The title-bar add icon starts hidden; setUIContent later shows it as a copy or report
        // icon, and it stays hidden for an owner viewing their own purchase request.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_supply_detail);
        binding.includeTitleBar.add.setVisibility(View.GONE);
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.includeTitleBar.title.setText("");
        // 0 when the extra is absent; bindingDate replaces it with the id returned by the server.
        mProductId = getIntent().getLongExtra("key_product_id", 0);
        mBuyerProductId = getIntent().getLongExtra("key_id", 0);
        // Inflated without a parent because its root becomes a PopupWindow's content view rather
        // than part of the activity layout.
        popupBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_buy_now, null, false);
        // Supply and ask-buy variants of each button are all registered here; setUIContent decides
        // which bar is visible, and onClick treats paired ids the same way.
        binding.distanceTv.setOnClickListener(this);
        binding.shareTv.setOnClickListener(this);
        binding.collectTv.setOnClickListener(this);
        binding.chatTv.setOnClickListener(this);
        binding.affirmBtn.setOnClickListener(this);
        binding.askShareTv.setOnClickListener(this);
        binding.askCollectTv.setOnClickListener(this);
        binding.askChatTv.setOnClickListener(this);
        binding.askAffirmBtn.setOnClickListener(this);
        binding.myShareTv.setOnClickListener(this);
        binding.mySoldOutTv.setOnClickListener(this);
        binding.myDeleteTv.setOnClickListener(this);
        binding.myAskShareTv.setOnClickListener(this);
        binding.myAskSoldOutTv.setOnClickListener(this);
        binding.myAskDeleteTv.setOnClickListener(this);
        mBanners = new ArrayList<>();
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Called last so mBanners and clipboard already exist when the response reaches
        // bindingDate and setUIContent.
        getData();
    }

    /**
     * from is 2 when bean.isIRelease is true (owner's view) and 1 otherwise; Kind 2 selects the
     * supply variant. The listeners capture bean, so after a reload the newly attached listeners
     * work on the new bean.
     */
    private void setUIContent(int from, final SupplyDetailBean.ListBean bean) {
        if (from == 2) {//我的供求
            if (bean.Kind == 2) {//我的供应
                binding.mySupplyLayout.setVisibility(View.VISIBLE);
                binding.includeTitleBar.add.setVisibility(View.VISIBLE);
                binding.includeTitleBar.add.setImageResource(R.drawable.icon_copy);
                binding.includeTitleBar.add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts as the metal type; sale type 5 matches none of the branches below
                        // and keeps this default.
                        String goodsViewType = "MetalCoatingType";
                        String unitName;//单位
                        // Types 4 and 5 are priced per piece (元/个), all others per kg.
                        if (mSaleType == 4 || mSaleType == 5) {//电子余料和配件耗材的单位
                            unitName = "元/个";
                        } else {
                            unitName = "元/kg";
                        }
                        if (mSaleType == 1) {
                            goodsViewType = "MetalCoatingType";
                        } else if (mSaleType == 2) {
                            goodsViewType = "SpecialMaterialsType";
                        } else if (mSaleType == 3) {
                            goodsViewType = "GroupMaterialsType";
                        } else if (mSaleType == 4) {
                            goodsViewType = "ElectronicCoatingType";
                        }
                        // Stores the product card fields in ShareUtil under fixed keys; the price
                        // string joins a yen sign, the formatted MarketPrice and the unit chosen
                        // above.
                        ShareUtil.setValue("image_path", bean.ImagePath);
                        ShareUtil.setValue("product_name", bean.ProductName);
                        ShareUtil.setValue("market_price", "￥" + BigDecimalUtil.toPriceFormat(bean.MarketPrice) + unitName);
                        ShareUtil.setValue("product_id", "" + bean.ProductId);
                        ShareUtil.setValue("goods_view_type", goodsViewType);
                        ShareUtil.setValue("goods_info", "[" + bean.ProductName + "]");
                        // The clipboard gets the product name in square brackets, e.g. Copper
                        // becomes [Copper], the same text stored under goods_info.
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, "[" + bean.ProductName + "]"));
                        ToastUtils.toast("已复制到粘贴板");
                    }
                });
                binding.myEditBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Types 4 and 5 open the electron release screen, all others the metal
                        // one; 121 is the request code onActivityResult checks before reloading
                        // the page.
                        if (mSaleType == 4 || mSaleType == 5) {
                            ElectronMarketReleaseActivity.actionStart(SupplyDetailActivity.this,mSaleType, bean.Kind, bean, 121);
                        } else {
                            MetalMarketReleaseActivity.actionStart(SupplyDetailActivity.this,mSaleType, bean.Kind, bean, 121);
                        }
                    }
                });
            } else {//我的求购
                // Owner's purchase request: only the ask-buy bar and its edit button are set up,
                // and the title-bar icon stays hidden.
                binding.myAskBuyLayout.setVisibility(View.VISIBLE);
                binding.myAskEditBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same routing as the supply edit button: types 4 and 5 go to the electron
                        // screen, others to the metal one, with request code 121.
                        if (mSaleType == 4 || mSaleType == 5) {
                            ElectronMarketReleaseActivity.actionStart(SupplyDetailActivity.this,mSaleType, bean.Kind, bean, 121);
                        } else {
                            MetalMarketReleaseActivity.actionStart(SupplyDetailActivity.this,mSaleType, bean.Kind, bean, 121);
                        }
                    }
                });
            }
        } else {//非我的供求
            // Visitors get the report icon in the title bar instead of the copy icon.
            binding.includeTitleBar.add.setVisibility(View.VISIBLE);
            binding.includeTitleBar.add.setImageResource(R.drawable.jubao_88);
            binding.includeTitleBar.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The report dialog opens only when ToolsUtils.isLogin returns true.
                    if (ToolsUtils.isLogin(SupplyDetailActivity.this)) {
                        showPopupWindow();
                    }
                }
            });
            // Visitors see the supply bar for Kind 2 and the ask-buy bar for any other Kind.
            if (bean.Kind == 2) {
                binding.supplyLayout.setVisibility(View.VISIBLE);
            } else {
                binding.askBuyLayout.setVisibility(View.VISIBLE);
            }
        }
        // Checked after both branches so it overrides whichever bar they made visible.
        if (getIntent().getBooleanExtra("key_flag", false)) {
            binding.askBuyLayout.setVisibility(View.GONE);
            binding.supplyLayout.setVisibility(View.GONE);
            binding.myAskBuyLayout.setVisibility(View.GONE);
            binding.mySupplyLayout.setVisibility(View.GONE);
            binding.releaseSupplyBtn.setVisibility(View.VISIBLE);
            binding.releaseSupplyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    supplyJPush();
                }
            });
        }
    }

    /**
     * 下架交易
     */
    private void soldOut() {
        Map<String, Object> params = new HashMap<>();
        // handId is the listing id; a response status of 1 counts as success, anything else shows
        // the server's message.
        params.put("handId", mProductId);
        OkHttpUtils.doPost(this, "/common/APILogin/PostUserHandlings", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                if (1 == bean.status) {
                    ToastUtils.toast("下架成功");
                    // RESULT_OK tells the screen that started this one that the listing changed
                    // before this screen closes.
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
     * 提示弹窗
     *
     * @param content 弹窗提示内容
     */
    private void affirmDialog(String content, final int type) {
        // The confirm button runs soldOut for type 0 and delete for type 1; any other type makes
        // it do nothing, and cancel only closes the dialog.
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type == 0) {
                            soldOut();
                        } else if (type == 1) {
                            delete();
                        }
                    }
                }).show();
    }

    /**
     * 删除我发布的供求
     */
    private void delete() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        // ids carries the single current listing id together with the stored token.
        params.put("ids", mProductId);
        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostDelete", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                if (1 == bean.status) {
                    ToastUtils.toast("删除成功");
                    // Same result handling as soldOut: RESULT_OK, then finish.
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
     * 发起供应消息通知
     */
    private void supplyJPush() {
        Map<String, Object> params = new HashMap<>();
        // productId is the purchase request passed in as key_id, myProductId is the supply shown
        // on this page; kind is fixed at 2.
        params.put("productId", mBuyerProductId);
        params.put("myProductId", mProductId);
        // The type goes through getType so sale type 5 is reported as 2.
        params.put("type", getType());
        params.put("kind", 2);
        params.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(this, "/common/APILogin/PostJPushTests", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                if (1 == bean.status) {
                    ToastUtils.toast("发起供应消息成功");
                    // Finishes without calling setResult, unlike soldOut and delete.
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
     * 上报的商品类型，销售类型 5 按 2 处理
     */
    private int getType() {
        // For example sale type 5 is sent as 2, while any other value is returned unchanged.
        int type = mSaleType;
        if (mSaleType == 5) {
            type = 2;
        }
        return type;
    }

    /**
     * 编辑弹窗
     */
    private void editDialog(final SupplyDetailBean.ListBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] array = {"编辑商品信息", "复制商品聊天链接"};
        builder.setItems(array, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    if (mSaleType == 4 || mSaleType == 5) {
                        ElectronMarketReleaseActivity.actionStart(SupplyDetailActivity.this,mSaleType, bean.Kind, bean, 121);
                    } else {
                        MetalMarketReleaseActivity.actionStart(SupplyDetailActivity.this,mSaleType, bean.Kind, bean, 121);
                    }
                } else {
                    String unitName;//单位
                    String goodsViewType = "MetalCoatingType";
                    if (mSaleType == 4 || mSaleType == 5) {//电子余料和配件耗材的单位
                        unitName = "元/个";
                    } else {
                        unitName = "元/kg";
                    }
                    if (mSaleType == 1) {
                        goodsViewType = "MetalCoatingType";
                    } else if (mSaleType == 2) {
                        goodsViewType = "SpecialMaterialsType";
                    } else if (mSaleType == 3) {
                        goodsViewType = "GroupMaterialsType";
                    } else if (mSaleType == 4) {
                        goodsViewType = "ElectronicCoatingType";
                    }
                    ShareUtil.setValue("image_path", bean.ImagePath);
                    ShareUtil.setValue("product_name", bean.ProductName);
                    ShareUtil.setValue("market_price", "￥" + BigDecimalUtil.toPriceFormat(bean.MarketPrice) + unitName);
                    ShareUtil.setValue("product_id", "" + bean.ProductId);
                    ShareUtil.setValue("goods_view_type", goodsViewType);
                    ShareUtil.setValue("goods_info", "[" + bean.ProductName + "]");
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, "[" + bean.ProductName + "]"));
                    ToastUtils.toast("已复制到粘贴板");
                }
            }
        });
        builder.show();
    }

    /**
     * 显示购买弹窗
     */
    private void showPopupWindow(View view) {
        // A new PopupWindow is built each time none exists or the last one was dismissed, always
        // reusing the same popupBinding root; a call while it is showing does nothing.
        if (popupWindow == null || !popupWindow.isShowing()) {
            // 创建弹窗对象
            popupWindow = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // 设置背景透明度
            backgroundAlpha(0.6f);
            // Pans the window so the soft keyboard does not cover the quantity field.
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // Setting a background drawable together with outside-touchable lets a tap outside the
            // popup dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            // 添加弹窗消失事件
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full opacity after the 0.6 dimming applied when the popup opened.
                    backgroundAlpha(1f);
                }
            });
            // 关闭按钮
            popupBinding.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            // 购买数量-
            popupBinding.sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text does nothing; otherwise the value steps down by one only while
                    // above mSaleLimitCount, e.g. with a minimum of 50, 51 becomes 50 and 50 shows
                    // the minimum-order toast.
                    if (!TextUtils.isEmpty(popupBinding.number.getText().toString().trim())) {
                        int number = Integer.parseInt(popupBinding.number.getText().toString().trim());
                        if (number > mSaleLimitCount) {
                            number--;
                            popupBinding.number.setText("" + number);
                        } else {
                            ToastUtils.toast("购买数量不能小于起订量");
                        }
                    }
                }
            });
            // 购买数量+
            popupBinding.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(popupBinding.number.getText().toString().trim())) {
                        int number = Integer.parseInt(popupBinding.number.getText().toString().trim());
                        // Steps up by one only while below mStock, e.g. with stock 200, 199
                        // becomes 200 and 200 shows the stock toast.
                        if (number < mStock) {
                            number++;
                            popupBinding.number.setText("" + number);
                        } else {
                            ToastUtils.toast("购买数量不能大于库存数量");
                        }
                    }
                }
            });
            popupBinding.affirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accepts a quantity from mSaleLimitCount up to mStock: empty or below the
                    // minimum shows the minimum-order toast, above stock shows the stock toast.
                    if (!TextUtils.isEmpty(popupBinding.number.getText().toString().trim()) && Integer.parseInt(popupBinding.number.getText().toString().trim()) >= mSaleLimitCount) {
                        if (mStock < Integer.parseInt(popupBinding.number.getText().toString().trim())) {
                            ToastUtils.toast("库存不足");
                        } else {
                            popupWindow.dismiss();
                            // Closes the popup, then passes SKU, quantity, goods name and unit
                            // price to the order confirmation screen.
                            ConfirmOrderActivity.actionStart(SupplyDetailActivity.this, mSku, TextUtils.isEmpty(popupBinding.number.getText().toString().trim()) ? 1 : Integer.parseInt(popupBinding.number.getText().toString().trim()), mGoodsName, mPrice);
                        }
                    } else {
                        ToastUtils.toast("购买数量不能小于起订量");
                    }
                }
            });
            // popupBinding.number outlives each popup, so the old watcher is removed first;
            // otherwise every opening would stack one more watcher on the field.
            popupBinding.number.removeTextChangedListener(mNumberWatcher);
            mNumberWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s)) {
                        int num = Integer.parseInt(s.toString());
                        // Typed values above stock are clamped to mStock; the setText call
                        // re-enters this method once, and since the value then equals mStock it
                        // stops there.
                        if (num > mStock) {
                            popupBinding.number.setText("" + mStock);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            popupBinding.number.addTextChangedListener(mNumberWatcher);
            // 设置弹窗显示的位置
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window, e.g. 0.6 dims it behind the popup and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // gpsWVal carries the stored latitude and gpsJVal the stored longitude, the same pairing
        // bindingDate reads back from GpsWVal and GpsJVal.
        params.put("productId", mProductId);//商品id
        params.put("gpsWVal", ShareUtil.getStringValue("latitude"));
        params.put("gpsJVal", ShareUtil.getStringValue("longitude"));
        params.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(this, "/common/APIMarketplace/PostSupplyDetails", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                SupplyDetailBean bean = new Gson().fromJson(json, SupplyDetailBean.class);
                // Only status 1 fills the page; otherwise the server's message is shown as a
                // toast.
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

    /**
     * Runs on the first load and on every reload after editing: it stores the fields the click
     * handlers read, fills all texts with kg units, then overrides labels, units and visibility
     * per Kind and SaleType, and ends with setUIContent.
     */
    private void bindingDate(final SupplyDetailBean.ListBean bean) {
        // Built here only, so share texts always say kg, even for per-piece sale types.
        mContent = bean.Stock + "kg " + bean.ProductName;
        // mIconUrl is left unchanged when the listing has no images.
        if (bean.ImagePathModel != null && bean.ImagePathModel.size() > 0) {
            mIconUrl = bean.ImagePathModel.get(0).ImagePath;
        }
        mKind = bean.Kind;
        mShopId = bean.ShopId;
        mUserId = bean.FriendId;
        mImagePath = bean.ImagePath;
        mProductName = bean.ProductName;
        // Default kg price string; supply and purchase branches for types 4 and 5 overwrite it
        // with a per-piece one further down.
        mMarketPrice = "￥" + BigDecimalUtil.toPriceFormat(bean.MarketPrice) + "元/kg";
        // Replaces the intent's id with the server's, which every later request and the share link
        // use.
        mProductId = bean.ProductId;
        mEndLatitude = bean.GpsWVal;
        mEndLongitude = bean.GpsJVal;
        mEasemobuserid = bean.Easemobuserid;
        mUserImage = bean.userImage;
        mUserNick = bean.userNick;
        isFavorite = bean.IsFavorite;
        mGoodsName = bean.ProductName;
        mPrice = bean.MarketPrice;
        mSku = bean.Sku;
        mStock = bean.Stock;
        mSaleLimitCount = bean.SaleLimitCount;
        mSaleType = bean.SaleType;
        binding.goodsNameTv.setText(bean.ProductName);//商品名称
        binding.distanceTv.setText(bean.Stance + "km");//距离
        binding.percentageRtv.setText("省" + ToolsUtils.toDoubleMax2Decimal(bean.Percentage) + "%");//省去百分比
        // Each negative dimension is shown as the word other (其它) instead of a value followed by
        // mm, so one listing can mix numbers and other.
        binding.sizeTv.setText("厚:" + (bean.Thickness < 0 ? "其它" : bean.Thickness + "mm") + "　宽:" + (bean.Width < 0 ? "其它" : bean.Width + "mm") + "　长:" + (bean.Length < 0 ? "其它" : bean.Length + "mm"));//规格
        binding.describeTv.setText("描述: " + bean.ShortDescription);//描述
        binding.supplyPriceTv.setText("￥" + BigDecimalUtil.toPriceFormat(bean.MarketPrice) + "元/kg");//商品价格
        // A MinSalePrice of 0 is shown as not available instead of a price.
        if (bean.MinSalePrice == 0) {//建议销售价
            binding.suggestPriceTv.setText("暂无");
        } else {
            binding.suggestPriceTv.setText("￥" + BigDecimalUtil.toPriceFormat(bean.MinSalePrice) + "元/kg");
        }
        binding.stockTv.setText(bean.Stock + "kg");//库存
        binding.minQuantityTv.setText(bean.SaleLimitCount + "kg");//最低起订量
        binding.contactPeopleTv.setText(bean.ContactsName);//业务联系人
        binding.contactPhoneTv.setText(PhoneUtils.toPhone(bean.ContactsPhone));//业务联系电话
        binding.postTimeTv.setText(bean.AddedDate);//发布时间
        // BusinessType 1 is labelled as an individual user, any other value as an enterprise user.
        binding.companyNameTv.setText(bean.BusinessType == 1 ? "个人用户" : "企业用户");
        // The address row and its divider are shown only when SaleAddress is non-empty, and hidden
        // again on a reload without one.
        if (!TextUtils.isEmpty(bean.SaleAddress)) {//出售地址
            binding.addressLayout.setVisibility(View.VISIBLE);
            binding.addressLine.setVisibility(View.VISIBLE);
            binding.addressTv.setText(bean.SaleAddress);
        } else {
            binding.addressLayout.setVisibility(View.GONE);
            binding.addressLine.setVisibility(View.GONE);
        }
        //表格
        int padding = ToolsUtils.dip2px(this, 2);
        // Cleared first so a reload does not append a second set of cells.
        binding.tableLayout.removeAllViews();
        // Two cells, IsRules then IsCuts, each followed by a one-space TextView used as a gap, so
        // the table ends up holding four views.
        for (int i = 0; i < 2; i++) {
            TextView tv = new TextView(this);
            if (i == 0) {
                tv.setText(bean.IsRules);
            } else {
                tv.setText(bean.IsCuts);
            }
            tv.setPadding(padding, padding, padding, padding);
            tv.setBackgroundResource(R.drawable.table_background);
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            binding.tableLayout.addView(tv);
            TextView textView = new TextView(this);
            textView.setText(" ");
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            binding.tableLayout.addView(textView);
        }
        //Banner
        if (bean.ImagePathModel != null && bean.ImagePathModel.size() > 0) {
            binding.convenientBanner.setVisibility(View.VISIBLE);
            binding.bannerDefaultIv.setVisibility(View.GONE);
            mBanners.clear();
            mImageList = null;
            for (int i = 0; i < bean.ImagePathModel.size(); i++) {
                HomeDataBanners homeDataBanners = new HomeDataBanners();
                homeDataBanners.setUrl(bean.ImagePathModel.get(i).ImagePath);
                mBanners.add(homeDataBanners);
            }
            // Pages are NetImageHolderView instances over mBanners, with the two dot drawables as
            // the centred page indicator.
            binding.convenientBanner.setPages(
                    new CBViewHolderCreator<NetImageHolderView>() {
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
                    // The URL list is built from this bean on the first click and reused
                    // afterwards; position is the clicked page, passed on to the full-screen image
                    // list.
                    if (mImageList == null) {
                        mImageList = new ArrayList<>();
                        for (int i = 0; i < bean.ImagePathModel.size(); i++) {
                            mImageList.add(bean.ImagePathModel.get(i).ImagePath);
                        }
                    }
                    ImageListActivity.actionStart(SupplyDetailActivity.this, mImageList, position);
                }
            });
            binding.convenientBanner.notifyDataSetChanged();
        } else {
            binding.convenientBanner.setVisibility(View.GONE);
            binding.bannerDefaultIv.setVisibility(View.VISIBLE);
        }
        //提示框
        if (mBanners.size() > 0) {
            ImageLoadUtil.loadImage(this, mBanners.get(0).getUrl(), popupBinding.image);
        }
        popupBinding.repertory.setText("购买数量:  库存" + bean.Stock + "kg");
        // The quantity starts at the minimum order count, the lowest value the minus button
        // allows.
        popupBinding.number.setText(String.valueOf(bean.SaleLimitCount));
        popupBinding.price.setText("￥" + BigDecimalUtil.toPriceFormat(bean.MarketPrice) + "元/kg");
        popupBinding.name.setText(bean.ProductName);
        // Sale types 1 to 5 each set a title; any other value keeps the empty title set in
        // onCreate.
        if (mSaleType == 1) {
            binding.includeTitleBar.title.setText("金属余料详情");
        } else if (mSaleType == 2) {
            binding.includeTitleBar.title.setText("特价原料详情");
        } else if (mSaleType == 3) {
            binding.includeTitleBar.title.setText("团购材料详情");
        } else if (mSaleType == 4) {
            binding.includeTitleBar.title.setText("电子余料详情");
        } else if (mSaleType == 5) {
            binding.includeTitleBar.title.setText("配件耗材详情");
        }
        // Only the collected icon is set here; addCollect and deleteCollect switch both collect
        // views afterwards.
        if (bean.IsFavorite) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_collection_40);
            // setCompoundDrawables draws within the drawable's own bounds, so the bounds are set
            // to its minimum size first or the icon would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.collectTv.setCompoundDrawables(null, drawable, null, null);
            binding.askCollectTv.setCompoundDrawables(null, drawable, null, null);
        }
        // Supply listings: the invoice row answers can or cannot, the supply badge goes after the
        // name, and each sale type then adjusts the fields below.
        if (bean.Kind == 2) {
            binding.invoiceTips.setText("17%增值税专用发票");
            binding.invoiceTv.setText(bean.IsTax ? "能" : "不能");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins of 15dp left, 10dp top and 5dp bottom, converted to pixels with dip2px.
            layoutParams.setMargins(ToolsUtils.dip2px(this, 15), ToolsUtils.dip2px(this, 10), 0, ToolsUtils.dip2px(this, 5));
            binding.goodsNameLayout.setLayoutParams(layoutParams);
            binding.percentageRtv.setVisibility(View.VISIBLE);
            binding.companyNameLayout.setVisibility(View.VISIBLE);
            binding.companyNameLine.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_gong_50);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.goodsNameTv.setCompoundDrawables(null, null, drawable, null);
            // Types 4 and 5 count in pieces: the name becomes ParentCategoryName>CategoryName on
            // the page, in the popup and in mGoodsName, and the kg texts are rewritten with 个;
            // only type 4 sets mGoodsViewType.
            if (mSaleType == 4 || mSaleType == 5) {//电子余料和配件
                if (mSaleType == 4) {
                    mGoodsViewType = "ElectronicCoatingType";
                }
                binding.tableLayout.setVisibility(View.GONE);//表格隐藏
                binding.percentageRtv.setVisibility(View.GONE);//省百分比隐藏
                binding.suggestPriceLayout.setVisibility(View.GONE);//建议销售
                binding.suggestPriceLine.setVisibility(View.GONE);
                mGoodsName = bean.ParentCategoryName + ">" + bean.CategoryName;
                mMarketPrice = "￥" + BigDecimalUtil.toPriceFormat(bean.MarketPrice) + "元/个";
                popupBinding.name.setText(bean.ParentCategoryName + ">" + bean.CategoryName);
                binding.goodsNameTv.setText(bean.ParentCategoryName + ">" + bean.CategoryName);
                binding.params1Tv.setVisibility(View.VISIBLE);
                binding.params2Tv.setVisibility(View.VISIBLE);
                binding.categoryTv.setVisibility(View.VISIBLE);
                binding.params1Tv.setText("型号: " + bean.ProductCode);
                binding.params2Tv.setText("规格: " + bean.Manufacturer);
                binding.categoryTv.setText("厂牌: " + bean.Label);
                binding.sizeTv.setText("厂家料号: " + bean.MaterialNumber);//规格
                binding.supplyPriceTv.setText("￥" + BigDecimalUtil.toPriceFormat(bean.MarketPrice) + "元/个");//商品价格
                binding.stock.setText("库存　　");
                binding.stockTv.setText(bean.Stock + "个");//库存
                binding.minQuantity.setText("起订量　");
                binding.minQuantityTv.setText(bean.SaleLimitCount + "个");//最低起订量
                popupBinding.repertory.setText("购买数量:  库存" + bean.Stock + "个");
                popupBinding.price.setText("￥" + BigDecimalUtil.toPriceFormat(bean.MarketPrice) + "元/个");
            } else if (mSaleType == 3) {//团购材料
                mGoodsViewType = "GroupMaterialsType";
                binding.companyNameLayout.setVisibility(View.GONE);
                binding.companyNameLine.setVisibility(View.GONE);
                binding.tableLayout.setVisibility(View.GONE);
                binding.categoryTv.setVisibility(View.VISIBLE);
                binding.categoryTv.setText("表面处理: " + ((bean.AttributevaluesModel != null && bean.AttributevaluesModel.size() > 0) ? bean.AttributevaluesModel.get(0).Name : ""));
                binding.stock.setText("总重量　");
                // Whatever Quantity is, the string ends with the Stock digits plus kg); with Stock
                // 120, length is 3, so the span starts six characters before the end and stops one
                // before it, colouring 120kg but not the closing bracket.
                String str = bean.Quantity + "kg (当前剩余重量：" + bean.Stock + "kg)";
                int length = ("" + bean.Stock).length();
                binding.stockTv.setText(str);//库存
                // 剩余重量标红
                setTextView(binding.stockTv, str.length() - length - 3, str.length() - 1);
                binding.minQuantity.setText("起拼重量");
                binding.minQuantityTv.setText(bean.SaleLimitCount + "kg");//最低起订量
                binding.endDateLayout.setVisibility(View.VISIBLE);
                binding.endDateLine.setVisibility(View.VISIBLE);
                binding.endDateTv.setText(bean.EndDate);
            } else if (mSaleType == 2) {//特价原料
                mGoodsViewType = "SpecialMaterialsType";
            } else if (mSaleType == 1) {//金属余料
                mGoodsViewType = "MetalCoatingType";
                binding.categoryTv.setVisibility(View.VISIBLE);
                binding.categoryTv.setText("表面处理: " + ((bean.AttributevaluesModel != null && bean.AttributevaluesModel.size() > 0) ? bean.AttributevaluesModel.get(0).Name : ""));
            }
        } else if (bean.Kind == 1) {//求购
            binding.invoiceTips.setText("17%增值税专用发票");
            binding.invoiceTv.setText(bean.IsTax ? "要" : "不要");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_qiu_50);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.goodsNameTv.setCompoundDrawables(null, null, drawable, null);
            binding.percentageRtv.setVisibility(View.GONE);
            //求购不显示库存
            binding.stockLayout.setVisibility(View.GONE);
            binding.stockLine.setVisibility(View.GONE);
            binding.companyNameLayout.setVisibility(View.VISIBLE);
            binding.companyNameLine.setVisibility(View.VISIBLE);

            // For types 1 and 2 the minimum-quantity row is relabelled as the requested amount and
            // shows Stock in kg.
            if (mSaleType == 1 || mSaleType == 2) {//金属余料和特价原料
                binding.priceTv.setText("求购价　");
                binding.minQuantity.setText("求购量　");
                binding.minQuantityTv.setText(bean.Stock + "kg");
                binding.categoryTv.setVisibility(View.VISIBLE);
                binding.categoryTv.setText("表面处理: " + ((bean.AttributevaluesModel != null && bean.AttributevaluesModel.size() > 0) ? bean.AttributevaluesModel.get(0).Name : ""));
            } else if (mSaleType == 3) {//团购材料
                binding.tableLayout.setVisibility(View.GONE);//表格隐藏
                binding.priceTv.setText("期望价格");// 期望价格
                binding.minQuantity.setText("求购量　");// 求购量
                // The weight already grouped is Quantity minus Stock, e.g. Quantity 1000 and Stock
                // 400 show 600; the coloured span is counted from the end of the string exactly as
                // in the supply case.
                String str = bean.Quantity + "kg (当前团购重量：" + (bean.Quantity - bean.Stock) + "kg)";
                int length = ("" + (bean.Quantity - bean.Stock)).length();
                binding.minQuantityTv.setText(str);
                // 团购重量标红
                setTextView(binding.minQuantityTv, str.length() - length - 3, str.length() - 1);
                binding.endDateLayout.setVisibility(View.VISIBLE);
                binding.endDateLine.setVisibility(View.VISIBLE);
                binding.endDate.setText("有效期至");
                binding.endDateTv.setText(bean.EndDate);
            } else if (mSaleType == 4 || mSaleType == 5) {//电子余料和配件耗材
                binding.tableLayout.setVisibility(View.GONE);//表格隐藏
                binding.suggestPriceLayout.setVisibility(View.GONE);
                binding.suggestPriceLine.setVisibility(View.GONE);
                mGoodsName = bean.ParentCategoryName + ">" + bean.CategoryName;
                mMarketPrice = "￥" + BigDecimalUtil.toPriceFormat(bean.MarketPrice) + "元/个";
                popupBinding.name.setText(bean.ParentCategoryName + ">" + bean.CategoryName);
                binding.goodsNameTv.setText(bean.ParentCategoryName + ">" + bean.CategoryName);
                binding.params1Tv.setVisibility(View.VISIBLE);
                binding.params2Tv.setVisibility(View.VISIBLE);
                binding.categoryTv.setVisibility(View.VISIBLE);
                binding.params1Tv.setText("型号: " + bean.ProductCode);
                binding.params2Tv.setText("规格: " + bean.Manufacturer);
                binding.categoryTv.setText("厂牌: " + bean.Label);
                binding.sizeTv.setText("厂家料号: " + bean.MaterialNumber);//规格
                binding.priceTv.setText("求购价　");// 求购价
                binding.supplyPriceTv.setText("￥" + BigDecimalUtil.toPriceFormat(bean.MarketPrice) + "元/个");//商品价格
                binding.minQuantity.setText("求购量　");
                binding.minQuantityTv.setText(bean.Stock + "个");//求购量
            }
        }
        // isIRelease selects the owner's view (2) or the visitor's view (1).
        setUIContent(bean.isIRelease ? 2 : 1, bean);
    }

    /**
     * 设置字体颜色
     */
    private void setTextView(TextView tv, int strBegin, int strEnd) {
        // Rebuilds the view's current text as plain spannable text and colours the half-open range
        // from strBegin up to but not including strEnd; earlier spans on the view are dropped.
        SpannableStringBuilder builder = new SpannableStringBuilder(tv.getText().toString());
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_E95833));
        builder.setSpan(colorSpan1, strBegin, strEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(builder);
    }


    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        binding.convenientBanner.startTurning(10 * 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        binding.convenientBanner.stopTurning();
    }

    /**
     * Refreshes is_attestation and is_group_purchase from the personal-center response before
     * deciding; the buy popup opens only when the stored attestation value equals 7, and the
     * group-purchase check in onClick later reads is_group_purchase.
     */
    private void judgeIsAttestation() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostPersonalCenter", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                PersonCenterBean bean = new Gson().fromJson(json, PersonCenterBean.class);
                if (1 == bean.status) {
                    ShareUtil.setValue("is_attestation", "" + bean.list.IsAttestation);
                    ShareUtil.setValue("is_group_purchase", bean.list.IsGroupPurchase + "");
                    // Reads back the value just stored, with 0 as the default.
                    if (String.valueOf(7).equals(ShareUtil.getStringValue("is_attestation", "0"))) {
                        // Anchored to the supply buy button.
                        showPopupWindow(binding.affirmBtn);
                    } else {
                        ToastUtils.toast("未认证用户不可购买，请先认证！");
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.affirm_btn://购买
                if (ToolsUtils.isLogin(this)) {
                    // The stored shop_id defaults to 0; equal ids mean this is the viewer's own
                    // listing. Before bindingDate runs mShopId is -1.
                    if (mShopId == Long.parseLong(ShareUtil.getStringValue("shop_id", "0"))) {
                        ToastUtils.toast("不能购买自己发布的商品");
                    } else {
                        judgeIsAttestation();
                    }
                }
                break;
            case R.id.distance_tv:
                // Opens the route screen towards the latitude and longitude stored in bindingDate.
                MapRouteActivity.actionStart(SupplyDetailActivity.this, mEndLatitude, mEndLongitude, 0);
                break;
            case R.id.ask_share_tv://求购分享
            case R.id.my_ask_share_tv://求购分享
                // Ask-buy share text; mContent was built in bindingDate from Stock and name.
                share("我在工业e站发现好求购信息", "快点来,这里求购" + mContent);
                break;
            case R.id.ask_collect_tv://收藏
            case R.id.collect_tv://收藏
                collect();
                break;
            case R.id.ask_chat_tv://聊天
            case R.id.chat_tv://聊天
                toChat();
                break;
            case R.id.ask_affirm_btn://求购发供应
                // Group-purchase requests (sale type 3) need is_group_purchase to be something
                // other than false; with nothing stored, the default false blocks them.
                if (mSaleType == 3 && "false".equals(ShareUtil.getStringValue("is_group_purchase", "false"))) {
                    ToastUtils.toast("您暂无发布团购供应权限，请联系平台开通");
                } else {
                    toPostSupply();
                }
                break;
            case R.id.my_ask_sold_out_tv://下架
            case R.id.my_sold_out_tv://下架
                if (ToolsUtils.isLogin(this)) {
                    // 0 makes affirmDialog run soldOut on confirmation.
                    affirmDialog("是否确认下架？", 0);
                }
                break;
            case R.id.my_ask_delete_tv://删除
            case R.id.my_delete_tv://删除
                if (ToolsUtils.isLogin(this)) {
                    // 1 makes affirmDialog run delete on confirmation.
                    affirmDialog("是否确认删除？", 1);
                }
                break;
            case R.id.share_tv://供应分享
            case R.id.my_share_tv://供应分享
                share("我在工业e站发现好商品", "快点来,这里有" + mContent + "要出手");
                break;
            default:
                break;
        }
    }

    /**
     * 分享
     */
    private void share(String title, String text) {
        // The shared link ends with mProductId; title and text come from the caller, and a
        // thumbnail is added only when mIconUrl is set.
        UMWeb web = new UMWeb("http://www.shop.example/M-wap/Product/Detail?productId=" + mProductId);
        web.setTitle(title);//标题
        if (!TextUtils.isEmpty(mIconUrl)) {
            web.setThumb(new UMImage(this, mIconUrl));  //缩略图
        }
        web.setDescription(text);//描述
        // Opens the share panel limited to the four listed targets; share results come back
        // through onActivityResult.
        new ShareAction(this).withMedia(web).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).open();
    }

    /**
     * 收藏
     */
    private void collect() {
        // For logged-in users this toggles by isFavorite: not collected adds the favourite,
        // collected removes it.
        if (ToolsUtils.isLogin(this)) {
            if (!isFavorite) {
                addCollect();
            } else {
                deleteCollect();
            }
        }
    }

    /**
     * 求购发供应
     */
    private void toPostSupply() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"从已发布的供应选择", "重新发布一个新的供应"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 picks from already published supplies; item 1 opens a new release
                        // screen for types 1 and 3 (metal) or 4 and 5 (electron), so type 2 opens
                        // nothing.
                        if (which == 0) {
                            MyReleaseSupplyActivity.actionStart(SupplyDetailActivity.this, mSaleType, mProductId);
                        } else if (which == 1) {
                            if (mSaleType == 1 || mSaleType == 3) {
                                ReleaseMetalSupplyActivity.actionStart(SupplyDetailActivity.this, mSaleType, mProductId);
                            } else if (mSaleType == 4 || mSaleType == 5) {
                                ReleaseElectronSupplyActivity.actionStart(SupplyDetailActivity.this, mSaleType, mProductId);
                            }
                        }
                    }
                }).show();
    }

    /**
     * 跳转到聊天界面
     */
    private void toChat() {
        if (ToolsUtils.isLogin(this)) {
            // Both the listing's id and the viewer's id stored under easemobuser_id must be
            // non-empty, otherwise the contact-missing toast is shown.
            if (!TextUtils.isEmpty(mEasemobuserid) && !TextUtils.isEmpty(ShareUtil.getStringValue("easemobuser_id"))) {
                if (ShareUtil.getStringValue("easemobuser_id").equals(mEasemobuserid)) {
                    ToastUtils.toast("不能和自己聊天");
                } else {
                    // Supply listings send the product card fields (image, name, price string, id
                    // and view type); purchase requests send only the contact data and 0.
                    if (mKind == 2) {//供应
                        ChatActivity.actionStart(this, mEasemobuserid, mUserImage, mUserNick, mImagePath, mProductName, mMarketPrice, mProductId + "", mGoodsViewType, mUserId);
                    } else {//求购
                        ChatActivity.actionStart(this, mEasemobuserid, mUserImage, mUserNick, mUserId, 0);
                    }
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
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("productId", mProductId);
        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostAddFavoriteProduct", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                // Only status 1 sets isFavorite and swaps the icon, on both collect views because
                // either bar may be the visible one.
                if (1 == bean.status) {
                    isFavorite = true;
                    Drawable drawable = ContextCompat.getDrawable(SupplyDetailActivity.this, R.drawable.icon_collection_40);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.askCollectTv.setCompoundDrawables(null, drawable, null, null);
                    binding.collectTv.setCompoundDrawables(null, drawable, null, null);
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
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("productId", mProductId);
        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostDeleteFavoriteProduct", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                // Mirrors addCollect: status 1 clears isFavorite and restores the uncollected icon
                // on both views.
                if (1 == bean.status) {
                    isFavorite = false;
                    Drawable drawable = ContextCompat.getDrawable(SupplyDetailActivity.this, R.drawable.icon_favorite_40);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.askCollectTv.setCompoundDrawables(null, drawable, null, null);
                    binding.collectTv.setCompoundDrawables(null, drawable, null, null);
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
     * 显示举报弹窗
     */
    private void showPopupWindow() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        // Reuses the popup_post_succeed layout: the second content line and the examine button are
        // hidden, and the release button becomes the report trigger.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_post_succeed, null);
        TextView tipsTV = (TextView) view.findViewById(R.id.tips);
        ImageView closeIV = (ImageView) view.findViewById(R.id.close);
        TextView content1 = (TextView) view.findViewById(R.id.content1);
        TextView content2 = (TextView) view.findViewById(R.id.content2);
        Button releaseBtn = (Button) view.findViewById(R.id.release_btn);
        Button examineBtn = (Button) view.findViewById(R.id.examine_btn);
        builder.setView(view);
        tipsTV.setText("提示");
        content2.setVisibility(View.GONE);
        examineBtn.setVisibility(View.GONE);
        releaseBtn.setText("你想举报吗？");
        content1.setText("您可能点到了举报");
        // Colours characters 6 and 7 of the eight-character message, the word 举报.
        setTextView(content1, 6, 8);
        // show() returns the dialog, which is kept so the close and report buttons can dismiss it.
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
                // Closes the dialog first, then opens the report screen for the current listing
                // id.
                ReportActivity.actionStart(SupplyDetailActivity.this, mProductId);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 友盟分享回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 121 is the code given to the edit screens in setUIContent; a RESULT_OK return calls
        // getData, which reruns bindingDate and setUIContent with the edited listing.
        if (requestCode == 121 && resultCode == RESULT_OK) {
            getData();
        }
    }

}
