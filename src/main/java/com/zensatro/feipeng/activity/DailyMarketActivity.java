/*
 * Shows one category's daily prices, fetched once from PostDailyMarket using the category id the
 * caller passed. onCreate wires the back button and the three tabs, builds a scrolling TextView
 * inside contentLayout, draws the first tab and starts the request. Both the tab clicks and the
 * reply go through showPrices. It stores the tab in mType, recolours the tabs and, once mMarket
 * holds the reply, rewrites the text for that tab, so a tab picked before the reply arrives is
 * still the one shown when it does.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.DailyMarketBean;
import com.zensatro.feipeng.databinding.ActivityDailyMarketBinding;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Description 每日行情: one category's prices by date. The three tabs pick the new material, the
 * usable oddments or the scrap price.
 */
public class DailyMarketActivity extends BaseActivity {
    /**
     * Intent extra key that carries the category id from actionStart to onCreate.
     */
    private static final String KEY_ID = "key_id";

    ActivityDailyMarketBinding binding;
    /**
     * Read from the intent in onCreate; it is 0 when the extra is missing, and that 0 is still
     * sent to the server.
     */
    private long mCategroyId;
    /**
     * Stays null until a reply with status 1 arrives, and until then showPrices only recolours the
     * tabs.
     */
    private DailyMarketBean.ListBean mMarket;
    /**
     * The tab shown: 1 新料, 2 余料, 3 废料.
     */
    private int mType = 1;
    /**
     * Built in code rather than taken from the layout; each call to showPrices replaces its whole
     * text.
     */
    private TextView mPricesTv;

    public static void actionStart(Context context, long categroyId) {
        Intent it = new Intent(context, DailyMarketActivity.class);
        it.putExtra(KEY_ID, categroyId);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_market);
        mCategroyId = getIntent().getLongExtra(KEY_ID, 0);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.freshMaterialTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrices(1);
            }
        });
        binding.oldMaterialTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrices(2);
            }
        });
        binding.cloutMaterialTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrices(3);
            }
        });
        // The price list sits in a ScrollView, so a long run of dates can scroll instead of being
        // cut off.
        ScrollView scrollView = new ScrollView(this);
        mPricesTv = new TextView(this);
        scrollView.addView(mPricesTv);
        binding.contentLayout.addView(scrollView);
        // Highlights the first tab at once; the list stays empty because mMarket is still null.
        showPrices(mType);
        getData();
    }

    /**
     * 获取该品类的每日行情
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("categroyId", mCategroyId);
        OkHttpUtils.doPost(this, "/common/APILogin/PostDailyMarket", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                DailyMarketBean bean = new Gson().fromJson(json, DailyMarketBean.class);
                if (1 == bean.status) {
                    mMarket = bean.list;
                    // Redraws with mType rather than tab 1, so the tab the user chose while
                    // waiting is kept.
                    showPrices(mType);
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
     * Highlights tab 1, 2 or 3 and lists the category's name and that price for each date, oldest
     * first. Before the reply comes only the tab changes.
     */
    private void showPrices(int type) {
        mType = type;
        binding.freshMaterialTv.setTextColor(getResources().getColor(type == 1 ? R.color.text_4D91F4 : R.color.text_999999));
        binding.oldMaterialTv.setTextColor(getResources().getColor(type == 2 ? R.color.text_4D91F4 : R.color.text_999999));
        binding.cloutMaterialTv.setTextColor(getResources().getColor(type == 3 ? R.color.text_4D91F4 : R.color.text_999999));
        if (mMarket == null) {
            return;
        }
        StringBuilder text = new StringBuilder(mMarket.categroyName);
        if (mMarket.categroyList != null) {
            for (DailyMarketBean.ListBean.CategroyListBean day : mMarket.categroyList) {
                // Tab 1 reads newPrice, tab 2 reads price, and any other value, in practice 3,
                // reads usedReferencePrice.
                float price = type == 1 ? day.newPrice : type == 2 ? day.price : day.usedReferencePrice;
                // Each date adds a line made of addDate, a full-width space, the price formatted
                // by BigDecimalUtil.toPriceFormat and 元/kg. For example, on tab 1 a day with
                // newPrice 12.5 adds a line ending in the formatted 12.5 followed by 元/kg.
                text.append("\n").append(day.addDate).append("　")
                        .append(BigDecimalUtil.toPriceFormat(price)).append("元/kg");
            }
        }
        mPricesTv.setText(text);
    }
}
