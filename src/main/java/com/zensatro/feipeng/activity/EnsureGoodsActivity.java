/*
 * Shows the detail screen for a secured product. actionStart passes a product code and a flag, and
 * onCreate wires up the title bar and the confirm button. getData then posts the code to the
 * server and fills the labels and an image banner from the parsed reply. mSkuId stays null until a
 * successful reply arrives. The confirm button forwards that sku, plus the shown name and price
 * text, to the order screen. The banner turns automatically only between onResume and onPause.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.EnsureGoodsBean;
import com.zensatro.feipeng.bean.HomeDataBanners;
import com.zensatro.feipeng.databinding.ActivityEnsureGoodsBinding;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.PhoneUtils;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.util.ToolsUtils;
import com.zensatro.feipeng.view.NetImageHolderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class EnsureGoodsActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Intent extra key for the product code; the flag travels under the separate literal key
     * "key_flag".
     */
    private static final String KEY_CODE = "key_code";

    private List<HomeDataBanners> mBanners;
    /**
     * Filled lazily on the first banner click from the same reply's image paths, then reused on
     * later clicks.
     */
    private List<String> mImageList;//网址list
    ActivityEnsureGoodsBinding binding;
    private String mSkuId;
    /**
     * Read from "key_flag"; only the value 1 makes the confirm button visible after a successful
     * load.
     */
    private int mFlag;


    /**
     * name is sent to the server as productCode, and to becomes mFlag.
     */
    public static void actionStart(Context context, String name, int to) {
        Intent it = new Intent(context, EnsureGoodsActivity.class);
        it.putExtra(KEY_CODE, name);
        it.putExtra("key_flag", to);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ensure_goods);
        binding.affirmBtn.setOnClickListener(this);
        // Defaults to 1 when the extra is absent, so a launch without a flag behaves like flag 1.
        mFlag = getIntent().getIntExtra("key_flag", 1);
        binding.includeTitleBar.title.setText(getString(R.string.security_good));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.includeTitleBar.add.setVisibility(View.GONE);//编辑图标
        // Must exist before getData runs, because the success callback appends a banner entry for
        // each image path.
        mBanners = new ArrayList<>();
        getData();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // getStringExtra gives null when the code extra is missing, and that null is posted as is.
        params.put("productCode", getIntent().getStringExtra(KEY_CODE));
        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostSecuredDetails", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String t) {
                final EnsureGoodsBean bean = new Gson().fromJson(t, EnsureGoodsBean.class);
                // A status of 1 means success; any other value only toasts bean.msg and leaves the
                // screen unchanged.
                if (1 == bean.status) {
                    mSkuId = bean.list.productModel.Sku;
                    // This only ever shows the button; with other flags it keeps its
                    // layout-defined visibility.
                    if (mFlag == 1)
                        binding.affirmBtn.setVisibility(View.VISIBLE);
                    binding.goodsNameTv.setText(bean.list.productModel.ProductName);
                    binding.goodsDescribeTv.setText("商品描述: " + bean.list.productModel.ShortDescription);
                    binding.goodsPriceTv.setText("￥" + BigDecimalUtil.toPriceFormat(bean.list.productModel.MarketPrice));//商品价格
                    binding.servicePriceTv.setText("￥" + BigDecimalUtil.toPriceFormat(bean.list.productModel.GuaranteeRate));//服务费
                    // The two values are summed before formatting, so a market price of 100 and a
                    // rate of 5.5 pass 105.5 to toPriceFormat.
                    binding.totalPriceTv.setText("￥" + BigDecimalUtil.toPriceFormat(bean.list.productModel.MarketPrice + bean.list.productModel.GuaranteeRate));//合计
                    binding.contactPeopleTv.setText(bean.list.productModel.ContactsName);
                    binding.contactPhoneTv.setText(PhoneUtils.toPhone(bean.list.productModel.ContactsPhone));
                    binding.postTimeTv.setText(bean.list.productModel.AddedDate);

                    //初始化布局
                    if (bean.list.imagePathModel.size() > 0) {
                        binding.convenientBanner.setVisibility(View.VISIBLE);
                        binding.bannerDefaultIv.setVisibility(View.GONE);
                        // Each image path becomes a HomeDataBanners that carries only its URL.
                        for (int i = 0; i < bean.list.imagePathModel.size(); i++) {
                            HomeDataBanners next = new HomeDataBanners();
                            next.setUrl(bean.list.imagePathModel.get(i).ImagePath);
                            mBanners.add(next);
                        }
                        binding.convenientBanner.setPages(new CBViewHolderCreator<NetImageHolderView>() {
                                    @Override
                                    public NetImageHolderView createHolder() {
                                        return new NetImageHolderView();
                                    }
                                }, mBanners)
                                //设置两个点图片作为翻页指示器
                                .setPageIndicator(new int[]{R.drawable.dark_dot, R.drawable.white_dot})
                                //设置指示器的方向
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                        binding.convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Positions line up with mBanners because both lists follow the
                                // order of imagePathModel.
                                if (mImageList == null) {
                                    mImageList = new ArrayList<>();
                                    for (int i = 0; i < bean.list.imagePathModel.size(); i++) {
                                        mImageList.add(bean.list.imagePathModel.get(i).ImagePath);
                                    }
                                }
                                ImageListActivity.actionStart(EnsureGoodsActivity.this, mImageList, position);
                            }
                        });
                        binding.convenientBanner.notifyDataSetChanged();
                    } else {
                        binding.convenientBanner.setVisibility(View.GONE);
                        binding.bannerDefaultIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            // Network failures are ignored here, so the screen keeps its layout defaults and
            // mSkuId stays null.
            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    /**
     * binding is assigned in onCreate, which runs before onResume, and the banner then turns every
     * 10000 ms.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        binding.convenientBanner.startTurning(10000);
    }

    /**
     * Stopping here keeps the banner from turning while the screen is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        binding.convenientBanner.stopTurning();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.affirm_btn:
                try {
                    if (ToolsUtils.isLogin(this)) {
                        // The price is read back from the displayed text by stripping the yuan
                        // sign, so it only parses if toPriceFormat yields plain digits. Any
                        // exception from parsing is caught below, printed, and no navigation
                        // happens.
                        ConfirmOrderActivity.actionStart(this, mSkuId, 1, binding.goodsNameTv.getText().toString().trim(),
                                Double.parseDouble(binding.goodsPriceTv.getText().toString().trim().replace("￥", "")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
