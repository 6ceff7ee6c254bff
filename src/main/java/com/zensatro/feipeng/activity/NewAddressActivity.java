/*
 * Creates a new delivery address or edits an existing one, depending on whether an address id
 * arrived in the intent. With an id, onCreate sets the edit title and addressInfo loads the stored
 * record into the form, together with its coordinates and region id. The confirm button then calls
 * updateAddress; without an id it calls newAddress. Both save paths send the form fields together
 * with mCountryId, mLatitude and mLongitude. The coordinates come from the loaded record or from
 * the map screen's result, and stay 0 otherwise.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.AddressInfoBean;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.databinding.ActivityNewAddressBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.util.ToolsUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class NewAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the address id; an absent or empty value means a new address.
     */
    private static final String KEY_ADDRESS_ID = "key_address_id";
    ActivityNewAddressBinding binding;
    /**
     * Both stay 0 until a loaded record or a map result sets them, and are sent as gpsWVal and
     * gpsJVal in either case.
     */
    private double mLatitude = 0, mLongitude = 0;
    /**
     * Decides both the title and whether confirm updates or creates; TextUtils.isEmpty treats null
     * and "" alike.
     */
    private String mAddressId;

    /**
     * The context is cast to Activity for startActivityForResult, so it must be one; the caller
     * receives RESULT_OK only after a successful save.
     */
    public static void actionStart(Context context, String address_id, int requestCode) {
        Intent it = new Intent(context, NewAddressActivity.class);
        it.putExtra(KEY_ADDRESS_ID, address_id);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_address);
        if (TextUtils.isEmpty(getIntent().getStringExtra(KEY_ADDRESS_ID))) {
            binding.includeTitleBar.title.setText(getString(R.string.new_delivery_address));
        } else {
            binding.includeTitleBar.title.setText(getString(R.string.edit_delivery_address));
        }
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.affirmBtn.setOnClickListener(this);
        binding.addressTv.setOnClickListener(this);
        binding.detailsTv.setOnClickListener(this);
        mAddressId = getIntent().getStringExtra(KEY_ADDRESS_ID);
        // The prefill runs only in edit mode; in new mode every field starts empty.
        if (!TextUtils.isEmpty(mAddressId)) {
            addressInfo();
        }
    }

    private void newAddress() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("shipTo", binding.nameEt.getText().toString().trim());
        params.put("phone", binding.phoneEt.getText().toString().trim());
        // regionId comes from mCountryId, which in this file is set only when an existing address
        // is loaded.
        params.put("regionId", mCountryId);
        params.put("address", binding.detailsTv.getText().toString().trim());
        // isdefault is sent as a boolean taken from the checkbox.
        params.put("isdefault", binding.defaultCb.isChecked());
        params.put("gpsWVal", mLatitude);
        params.put("gpsJVal", mLongitude);
        OkHttpUtils.doPost(this, "/common/APILogin/PostAddUserAddress", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                if (bean.status == 1) {
                    ToastUtils.toast("新增地址成功");
                    // RESULT_OK tells the caller a save happened; a rejected save leaves the
                    // screen open and shows the server's message.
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

    private void addressInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("addressId", getIntent().getStringExtra(KEY_ADDRESS_ID));
        OkHttpUtils.doPost(this, "/common/APILogin/PostShippingAddressInfo", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                AddressInfoBean bean = new Gson().fromJson(json, AddressInfoBean.class);
                if (bean.status == 1) {
                    // The coordinates and region id are kept from the record, so saving without
                    // revisiting the map resends the stored location unchanged.
                    mLatitude = bean.list.GpsWVal;
                    mLongitude = bean.list.GpsJVal;
                    binding.nameEt.setText(bean.list.ShipTo);
                    binding.phoneEt.setText(bean.list.Phone);
                    binding.addressTv.setText(bean.list.RegionName);
                    binding.detailsTv.setText(bean.list.Address);
                    binding.defaultCb.setChecked(bean.list.IsDefault);
                    mCountryId = bean.list.RegionId;
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    private void updateAddress() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("shipTo", binding.nameEt.getText().toString().trim());
        params.put("phone", binding.phoneEt.getText().toString().trim());
        params.put("regionId", mCountryId);
        params.put("address", binding.detailsTv.getText().toString().trim());
        params.put("isdefault", binding.defaultCb.isChecked());
        // Same fields as newAddress, plus addressId, which names the record being changed.
        params.put("addressId", getIntent().getStringExtra(KEY_ADDRESS_ID));
        params.put("gpsWVal", mLatitude);
        params.put("gpsJVal", mLongitude);
        OkHttpUtils.doPost(this, "/common/APILogin/PostAddUpdateUserAddress", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                if (bean.status == 1) {
                    ToastUtils.toast("修改地址成功");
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.affirm_btn:
                // The && chain stops at the first empty field, checking name, phone, region and
                // detail in that order, so later fields are not checked once one is empty.
                if (!TextUtil.isEmpty(binding.nameEt.getText().toString().trim(), "联系人不能为空")
                        && !TextUtil.isEmpty(binding.phoneEt.getText().toString().trim(), "手机号码不能为空")
                        && !TextUtil.isEmpty(binding.addressTv.getText().toString().trim(), "所在地区不能为空")
                        && !TextUtil.isEmpty(binding.detailsTv.getText().toString().trim(), "详细地址不能为空")) {
                    // mAddressId chooses update or create, matching the title chosen in onCreate.
                    if (!TextUtils.isEmpty(mAddressId)) {
                        updateAddress();
                    } else {
                        newAddress();
                    }
                }
                break;
            case R.id.address_tv:
                // The keyboard is hidden before showChooseCityMenu opens with the region and
                // detail fields.
                ToolsUtils.hideInput(this, v);
                showChooseCityMenu(binding.addressTv, binding.detailsTv, true);
                break;
            case R.id.details_tv:
                // The map screen needs a region, so it opens only once the region field has text;
                // it is passed that text, mCountryId and request code 116.
                if (!TextUtil.isEmpty(binding.addressTv.getText().toString().trim(), "请先选择所在地区")) {
                    MapActivity.actionStart(this, binding.addressTv.getText().toString().trim(), mCountryId, 116);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for code 116 applies; otherwise the coordinates and detail text
        // stay as they were, and missing coordinate extras read as 0.
        if (requestCode == 116 && resultCode == RESULT_OK) {
            mLatitude = data.getDoubleExtra("key_latitude", 0);
            mLongitude = data.getDoubleExtra("key_longitude", 0);
            binding.detailsTv.setText(data.getStringExtra("key_name"));
        }
    }
}
