/*
 * Shows an order list screen with five status tabs and keeps exactly one of them styled as
 * selected. ButterKnife binds the views in onCreate, initView highlights the all-orders tab, and
 * each tab click updates the tv_status code and restyles the tabs through setBg, which resets all
 * five before highlighting the chosen one. tv_status is the shared state that lets onClick ignore
 * a tap on the tab that is already active.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_all_order_all)
    TextView tvAllOrderAll;
    @BindView(R.id.tv_all_order_wait_shipments)
    TextView tvAllOrderWaitShipments;
    @BindView(R.id.tv_all_order_wait_get)
    TextView tvAllOrderWaitGet;
    @BindView(R.id.tv_all_order_geted)
    TextView tvAllOrderGeted;
    @BindView(R.id.tv_all_order_wait_pay)
    TextView tvAllOrderWaitPay;
    @BindView(R.id.lv_all_order_list)
    ListView lvAllOrderList;
    @BindView(R.id.spl_order_list)
    SwipeRefreshLayout splOrderList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private OrderAdapter orderAdapter;
    /**
     * The code also uses 4, for the tvAllOrderGeted tab, besides the values listed here; it starts
     * at 0 to match the all-orders tab that initView highlights.
     */
    private int tv_status = 0;//全部为0，待付款为1，待发货为2，待收货为3

    /**
     * Starts this screen from any Context with a plain intent that carries no extras.
     */
    public static void actionStart(Context context) {
        Intent it = new Intent(context, OrderActivity.class);
        context.startActivity(it);
    }

    private List<String> list = new ArrayList<String>();
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it. Binding must come before initView, because setBg dereferences the bound TextView
        // fields.
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 页面加载
     */
    @Override
    public void initView() {
        super.initView();
        setBg(tvAllOrderAll);
    }

    /**
     * 界面数据加载
     */
    @Override
    public void initData() {
        super.initData();

        // Fills list with the three strings "0", "1" and "2".
        for (int i = 0; i < 3; i++) {
            list.add(i + "");
        }

    }


    /**
     * Each tab branch returns early when tv_status already holds that tab's code, so a repeated
     * tap does no restyling. For example, with tv_status at 0, tapping the wait-pay tab sets it to
     * 1 and highlights tvAllOrderWaitPay; tapping that tab again returns at once.
     */
    @OnClick({R.id.ib_back, R.id.tv_all_order_all, R.id.tv_all_order_wait_get, R.id.tv_all_order_geted, R.id.tv_all_order_wait_pay, R.id.tv_all_order_wait_shipments})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                this.finish();
                break;
            case R.id.tv_all_order_all:
                if (tv_status == 0) {
                    return;
                } else {
                    tv_status = 0;
                    setBg(tvAllOrderAll);
                }
                break;
            case R.id.tv_all_order_wait_shipments:
                if (tv_status == 2) {
                    return;
                } else {
                    tv_status = 2;
                    setBg(tvAllOrderWaitShipments);
                }
                break;
            case R.id.tv_all_order_wait_get:
                if (tv_status == 3) {
                    return;
                } else {
                    tv_status = 3;
                    setBg(tvAllOrderWaitGet);

                }
                break;
            case R.id.tv_all_order_geted:
                if (tv_status == 4) {
                    return;
                } else {
                    tv_status = 4;
                    setBg(tvAllOrderGeted);
                }
                break;
            case R.id.tv_all_order_wait_pay:
                if (tv_status == 1) {
                    return;
                } else {
                    tv_status = 1;
                    setBg(tvAllOrderWaitPay);
                }
                break;
        }
    }

    //设置背景选中不选中颜色
    private void setBg(TextView tv) {
        // All five tabs are reset before the chosen one is styled. Reversing the order would wipe
        // the highlight, since every caller passes one of these five views.
        setUnselected(tvAllOrderAll);
        setUnselected(tvAllOrderWaitPay);
        setUnselected(tvAllOrderWaitShipments);
        setUnselected(tvAllOrderWaitGet);
        setUnselected(tvAllOrderGeted);
        setSelected(tv);
    }

    //设置没被选中时的状态样式
    private void setUnselected(TextView tv) {
        tv.setTextColor(getResources().getColor(R.color.black));
        tv.setBackgroundColor(getResources().getColor(R.color.main_bg));
    }

    //设置被选中时的状态样式
    private void setSelected(TextView tv) {
        tv.setTextColor(getResources().getColor(R.color.text_navigation_select));
        // The selected tab gets a drawable background in place of the flat main_bg colour used for
        // unselected tabs.
        tv.setBackgroundResource(R.drawable.bg_blue_bottom_line);
    }
}
