/*
 * Loads one refund's details from the server using the refund id and order type from the launch
 * Intent. It then fills the summary fields and a list of processing log entries. After the adapter
 * is set, setListViewHeightBasedOnChildren measures every row and fixes the list's height so that
 * all rows show at full length.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.RefundDetailsBean;
import com.zensatro.feipeng.databinding.ActivityRefundDetailsBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * @description: 类描述: 退款详情
 */
public class RefundDetailsActivity extends BaseActivity {

    ActivityRefundDetailsBinding binding;

    /**
     * The id and order type are sent as Intent extras, which getData reads back when it builds the
     * request.
     */
    public static void startAction(Context context, long refundId, int orderType) {
        Intent intent = new Intent();
        intent.putExtra("key_id", refundId);
        intent.putExtra("key_type", orderType);
        intent.setClass(context, RefundDetailsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refund_details);

        binding.includeTitleBar.title.setText("查看进度");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The request is made on every creation, including recreation, so the screen always shows
        // the server's current state.
        getData();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        // A missing extra is sent as 0 for both the refund id and the order type.
        params.put("refundId", getIntent().getLongExtra("key_id", 0));
        params.put("orderType", getIntent().getIntExtra("key_type", 0));
        OkHttpUtils.doPost(RefundDetailsActivity.this, "/common/APIUserCenter/PostRefundApplyInfo", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                final RefundDetailsBean bean = new Gson().fromJson(json, RefundDetailsBean.class);
                // Any status other than 1 leaves the fields as the layout defines them, and
                // nothing is shown to the user.
                if (1 == bean.status) {
                    binding.numberTv.setText("(订单号:" + bean.msg.OrderId + ")");
                    binding.priceTv.setText("" + bean.msg.RefundAmount);
                    binding.payTv.setText(bean.msg.RefundWay);
                    binding.reasonTv.setText(bean.msg.RefundReasons);


                    //listView 显示退款处理日志
                    binding.listView.setAdapter(new BaseAdapter() {
                        @Override
                        public int getCount() {
                            return bean.msg.RefundLog.size();
                        }

                        @Override
                        public Object getItem(int position) {
                            return bean.msg.RefundLog.get(position);
                        }

                        @Override
                        public long getItemId(int position) {
                            return position;
                        }

                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            View view = LayoutInflater.from(RefundDetailsActivity.this).inflate(R.layout.item_refund_list, null);
                            TextView title = (TextView) view.findViewById(R.id.text1);
                            TextView time = (TextView) view.findViewById(R.id.text2);
                            title.setText(bean.msg.RefundLog.get(position).OperateContent);
                            time.setText(bean.msg.RefundLog.get(position).OperateDate);
                            return view;
                        }
                    });

                    // This must follow setAdapter, because the helper measures rows through the
                    // list's current adapter.
                    setListViewHeightBasedOnChildren(binding.listView);

                }

            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }


    /**
     * Sums each row's measured height plus the dividers between rows and writes the total into the
     * list's layout params. It does nothing if no adapter is set.
     */
    public void setListViewHeightBasedOnChildren(ListView list){

        //获取listview的适配器

        ListAdapter mAdapter = list.getAdapter();

        if(mAdapter== null){

            return;

        }

        int totalHeight = 0;

        // getView gets a null convertView, so each row is inflated once more just for measuring.
        // Rows are measured at the list's inner width, so wrapped text counts; before the list
        // is laid out the width is unknown and rows are measured as if unlimited in width.
        int innerWidth = list.getWidth() - list.getPaddingLeft() - list.getPaddingRight();
        // A spec of 0 means UNSPECIFIED with size 0, so when the list has no width yet, text is
        // measured on one line and rows may come out shorter.
        int widthSpec = innerWidth > 0 ? View.MeasureSpec.makeMeasureSpec(innerWidth, View.MeasureSpec.EXACTLY) : 0;
        for(int i=0,len = mAdapter.getCount();i<len;i++){

            //mAdapter.getCount()返回数据项的数目

            View listItem = mAdapter.getView(i,null,list);

            //计算子项View的宽高

            listItem.measure(widthSpec,0);

            //统计所有子项的总高度

            totalHeight +=listItem.getMeasuredHeight();

        }
        //list.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度

        ViewGroup.LayoutParams params = list.getLayoutParams();

        // n rows have n-1 dividers. Example: 3 rows of 60px with 1px dividers give 180 + 2 = 182.
        // With 0 rows there are no dividers, so the height becomes 0.
        params.height = totalHeight + (list.getDividerHeight() * Math.max(0, mAdapter.getCount() - 1));

        // Setting the params again triggers a new layout with the computed height.
        list.setLayoutParams(params);

    }
}
