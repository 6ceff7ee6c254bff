/*
 * Runs the shop certification form: it loads the user's existing certification from the server,
 * lets the user pick a region, industry, service and one front and one back ID photo, then posts
 * the form. getData fills the fields, mCountryId and the stored image paths. A photo tap sets
 * isSide before opening the picker, and onActivityResult uses that flag to send the picked photo
 * to the right side. There the photo is compressed and passed to uploadImg, whose flag writes the
 * returned server path into mIdCartPositive or mIdCartSide. The submit button joins whichever
 * paths exist and calls commitInfo, which also reads mCountryId and isRevampAddress as set by the
 * region picker handler.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.PersonPhotoAdapter;
import com.zensatro.feipeng.adapter.PersonSideAdapter;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.CertificateInfoBean;
import com.zensatro.feipeng.bean.UploadImgBean;
import com.zensatro.feipeng.databinding.ActivityPersonalCertificateBinding;
import com.zensatro.feipeng.port.ImageCompressCallBack;
import com.zensatro.feipeng.util.ImageCompressUtils;
import com.zensatro.feipeng.util.ImageLoadUtil;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.util.ToolsUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import okhttp3.Request;

public class PersonalCertificateActivity extends BaseActivity implements View.OnClickListener {
    private ActivityPersonalCertificateBinding binding;

    /**
     * Front photo state: mPositivePhotos holds the picker's selected paths, shown by the adapter
     * and passed back to the picker as the preselection; mPositiveUrls holds only the compressed
     * file to upload and is cleared on every new pick.
     */
    private PersonPhotoAdapter mPositiveAdapter;
    private ArrayList<String> mPositivePhotos = new ArrayList<>();
    private List<String> mPositiveUrls = new ArrayList<>();

    /**
     * Back photo state, kept the same way as the front fields above.
     */
    private PersonSideAdapter mSideAdapter;
    private ArrayList<String> mSidePhotos = new ArrayList<>();
    private List<String> mSideUrls = new ArrayList<>();

    /**
     * Server-side image paths, set either by getData for photos already on file or by uploadImg
     * after a new upload; submission needs at least one of the two.
     */
    private String mIdCartPositive;
    private String mIdCartSide;
    /**
     * Set on each photo tap before the picker opens, and read in onActivityResult to decide which
     * side the returned photo belongs to.
     */
    private boolean isSide;

    /**
     * Changed only by a RESULT_OK reply to request code 116; otherwise commitInfo sends 0 for
     * both.
     */
    private double mLatitude = 0;//纬度
    private double mLongitude = 0;//经度

    /**
     * Launch status from the key_type extra; only the value 4 makes getData show the refusal
     * reason.
     */
    private int mStatus = 1;
    /**
     * Becomes true once the user confirms a region in the picker, which makes commitInfo send the
     * region text ahead of the address.
     */
    private boolean isRevampAddress = false;


    /**
     * The context is cast to Activity, so it must be one; the caller gets RESULT_OK back both
     * after a successful submit and when the user leaves with back.
     */
    public static void actionStart(Context con, int request_code, int index_status) {
        Intent it = new Intent(con, PersonalCertificateActivity.class);
        it.putExtra("key_type", index_status);
        ((Activity) con).
                startActivityForResult(it, request_code);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_personal_certificate);

        // Defaults to 1 when the extra is absent, so the refusal reason stays hidden.
        mStatus = getIntent().getIntExtra("key_type", 1);

        binding.includeTitleBar.title.setText(getString(R.string.registration_certification));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back from the title bar reports RESULT_OK, the same result a successful submit
                // gives.
                setResult(RESULT_OK);
                finish();
            }
        });

        //设置正面瀑布流效果
        mPositiveAdapter = new PersonPhotoAdapter(this, mPositivePhotos);
        // Two-column vertical staggered grids, one for each side's selected photos.
        binding.rvPositivePhoto.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rvPositivePhoto.setAdapter(mPositiveAdapter);
        //设置反面瀑布流效果
        binding.rvSidePhoto.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mSideAdapter = new PersonSideAdapter(this, mSidePhotos);
        binding.rvSidePhoto.setAdapter(mSideAdapter);

        binding.regionTv.setOnClickListener(this);
        binding.affirmLoginBtn.setOnClickListener(this);
        binding.industryTv.setOnClickListener(this);
        binding.serviceTv.setOnClickListener(this);
        binding.photoPositive.setOnClickListener(this);
        binding.photoSide.setOnClickListener(this);
        // The name stays disabled until getData enables it from IsFirst.
        binding.nameTv.setEnabled(false);
        // The stored company name is a placeholder that getData overwrites when its response
        // succeeds.
        binding.companyNameEt.setText(ShareUtil.getStringValue("key_company_name"));

        // Asynchronous; the fields and image paths are filled only when the response arrives.
        getData();

        // Stored in the inherited mOnFinishClickListener field; it reads the inherited picker
        // views and province, city and county response beans.
        mOnFinishClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm clicks are ignored while the inherited isScroll flag is true.
                if (!isScroll) {
                    int provinceIndex = mPickViewProvince.getSelectedItem();
                    int cityIndex = mPickViewCity.getSelectedItem();
                    int countyIndex = mPickViewCounty.getSelectedItem();

                    String provinceName = "";
                    String cityName = "";
                    String countryName = "";
                    // A level's name is filled only if its response bean is loaded. With no county
                    // list, the format gives "P C " with a trailing space.
                    if (mGetProvinceReponseBean != null) {
                        provinceName = mGetProvinceReponseBean.list.get(provinceIndex).ProvincName;
                    }
                    if (mGetCityResponseBean != null) {
                        cityName = mGetCityResponseBean.list.get(cityIndex).CityName;
                    }
                    if (mGetCountyResponseBean != null) {
                        countryName = mGetCountyResponseBean.list.get(countyIndex).CountyName;
                    }

                    // mCountryId takes the deepest loaded level: the county id if counties are
                    // loaded, otherwise the city id. If neither is loaded, the id and region text
                    // stay as they were, but the address is still cleared below.
                    if (mGetCountyResponseBean != null) {
                        mCountryId = mGetCountyResponseBean.list.get(countyIndex).CountyId;
                        binding.regionTv.setText(String.format("%s %s %s", provinceName, cityName, countryName));
                    } else if (mGetCityResponseBean != null) {
                        mCountryId = mGetCityResponseBean.list.get(cityIndex).CityId;
                        binding.regionTv.setText(String.format("%s %s %s", provinceName, cityName, countryName));
                    }
                    // The detailed address is cleared and isRevampAddress is set, so commitInfo
                    // will send the new region text joined to whatever address is typed next.
                    binding.addressEt.setText("");
                    isRevampAddress = true;
                    closePopWin();
                }

            }
        };

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //地址选择
        if (requestCode == 116 && resultCode == RESULT_OK) {
            // Both coordinates fall back to 0 when the extras are missing.
            mLatitude = data.getDoubleExtra("key_latitude", 0);
            mLongitude = data.getDoubleExtra("key_longitude", 0);
        }
        // The chosen industries and services come back comma-joined, e.g. "汽车配件,五金工具".
        else if (requestCode == 117 && resultCode == RESULT_OK) {
            // Only the display text is kept; no id for the chosen industry or service is stored or
            // submitted.
            binding.industryTv.setText(data.getStringExtra("key_name"));
        } else if (requestCode == 118 && resultCode == RESULT_OK) {
            binding.serviceTv.setText(data.getStringExtra("key_name"));
        }
        //图片获取
        else if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            List<String> p = null;
            if (data != null) {
                p = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            if (p != null && !isSide) {
                // Cleared so the upload list holds only the file compressed for this pick.
                mPositiveUrls.clear();
                // The callback is set on the shared compressor singleton just before compress, so
                // each pick replaces the previous side's callback.
                ImageCompressUtils.getInstance().setCallBack(new ImageCompressCallBack() {
                    @Override
                    public void onStart() {
                        showRotateProgressDialog("图片压缩中", false);
                    }

                    @Override
                    public void onSuccess(File file) {
                        closeRotateProgressDialog();
                        mPositiveUrls.add(file.getAbsolutePath());
                        if (mPositiveUrls != null && mPositiveUrls.size() > 0) {
                            // Flag 0 routes the server path returned by the upload into
                            // mIdCartPositive.
                            uploadImg(mPositiveUrls, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeRotateProgressDialog();
                        ToastUtils.toast("图片压缩失败,请重新选择");
                    }
                });
                ImageCompressUtils.getInstance().compress(p.get(0));

                // The preview shows the original picked file at once. mIdCartPositive keeps its
                // earlier value until the upload responds.
                ImageLoadUtil.loadImage(this, p.get(0), binding.photoPositive);
                mPositivePhotos.clear();
                mPositivePhotos.addAll(p);
                mPositiveAdapter.notifyDataSetChanged();
            }
            // Same flow for the back photo, with upload flag 1 writing into mIdCartSide.
            if (p != null && isSide) {
                mSideUrls.clear();
                ImageCompressUtils.getInstance().setCallBack(new ImageCompressCallBack() {
                    @Override
                    public void onStart() {
                        showRotateProgressDialog("图片压缩中", false);
                    }

                    @Override
                    public void onSuccess(File file) {
                        closeRotateProgressDialog();
                        mSideUrls.add(file.getAbsolutePath());
                        if (mSideUrls != null && mSideUrls.size() > 0) {
                            uploadImg(mSideUrls, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeRotateProgressDialog();
                        ToastUtils.toast("图片压缩失败,请重新选择");
                    }
                });
                ImageCompressUtils.getInstance().compress(p.get(0));
                ImageLoadUtil.loadImage(this, p.get(0), binding.photoSide);
                mSidePhotos.clear();
                mSidePhotos.addAll(p);
                mSideAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Posts the stored token to the shop endpoint and, on status 1, fills the form from bean.list;
     * any other status shows the server message.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(this, "/common/APIUserCenter/PostShop", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                CertificateInfoBean bean = new Gson().fromJson(json, CertificateInfoBean.class);
                if (bean.status == 1) {

                    //状态为4时显示拒绝理由
                    if (mStatus == 4 && !TextUtils.isEmpty(bean.list.RefuseReason)) {
                        binding.checkRefuseReason.setVisibility(View.VISIBLE);
                        binding.checkRefuseReasonLine.setVisibility(View.VISIBLE);
                        binding.checkRefuseReason.setText("拒绝理由: " + bean.list.RefuseReason);
                    }

                    // Taking the server's region id means an unchanged region is resubmitted with
                    // its stored id. isRevampAddress stays false, so the address is then sent on
                    // its own.
                    mCountryId = bean.list.CompanyRegionId;
                    binding.companyNameEt.setText(bean.list.CompanyName);
                    binding.nameTv.setText(bean.list.ContactsName);
                    binding.phoneTv.setText(bean.list.ContactsPhone);
                    binding.regionTv.setText(bean.list.Regions);
                    binding.addressEt.setText(bean.list.CompanyAddress);
                    // The name is editable only when the server reports IsFirst.
                    binding.nameTv.setEnabled(bean.list.IsFirst);

                    // IDCardUrl entry 0 is treated as the front and entry 1 as the back; a
                    // one-element list fills only the front.
                    if (bean.list.IDCardUrl != null && bean.list.IDCardUrl.size() > 0) {
                        mIdCartPositive = bean.list.IDCardUrl.get(0).ImagePath;
                        ImageLoadUtil.loadImage(PersonalCertificateActivity.this, mIdCartPositive, binding.photoPositive);
                    }
                    if (bean.list.IDCardUrl != null && bean.list.IDCardUrl.size() > 1) {
                        mIdCartSide = bean.list.IDCardUrl.get(1).ImagePath;
                        ImageLoadUtil.loadImage(PersonalCertificateActivity.this, mIdCartSide, binding.photoSide);
                    }
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            // Network failures are ignored, and the form keeps its initial values.
            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    /**
     * flag 0 stores the returned path as the front image and flag 1 as the back; any other flag
     * discards it. bean.list is the server path string.
     */
    private void uploadImg(List<String> uploadUrls, final int flag) {
        OkHttpUtils.uploadImg(this, "/common/PublicOperation/UploadPicMobile", uploadUrls, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                UploadImgBean bean = new Gson().fromJson(json, UploadImgBean.class);
                if (bean.status == 1) {
                    switch (flag) {
                        case 0:
                            mIdCartPositive = bean.list;
                            break;
                        case 1:
                            mIdCartSide = bean.list;
                            break;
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

    /**
     * imgList is either one path or two paths joined by a comma, as built in onClick.
     */
    private void commitInfo(String imgList) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", binding.phoneTv.getText().toString().trim());
        params.put("name", binding.nameTv.getText().toString().trim());
        params.put("regionId", mCountryId);
        // The region and address are joined with no separator: region "A B C" and address "Road 1"
        // give "A B CRoad 1".
        if (isRevampAddress) {
            params.put("address", binding.regionTv.getText().toString().trim()
                    + binding.addressEt.getText().toString().trim());
        } else {
            params.put("address", binding.addressEt.getText().toString().trim());
        }
        params.put("imgRoute", imgList);
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("companyName", binding.companyNameEt.getText().toString().trim());
        // Latitude goes under ShopGpsWVal and longitude under shopGpsJVal.
        params.put("ShopGpsWVal", mLatitude);
        params.put("shopGpsJVal", mLongitude);
        OkHttpUtils.doPost(this, "/common/APILogin/PostAuthentication", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                if (bean.status == 1) {
                    ToastUtils.toast("提交成功,我们会在1个工作日内审核并通知您审核的结果");
                    // Stores "7" as the attestation flag, the same value ProcessMarketActivity
                    // treats as attested when it reads IsAttestation.
                    ShareUtil.setValue("is_attestation", "7");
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.region_tv:
                // The keyboard is hidden before the region popup opens.
                ToolsUtils.hideInput(this, view);
                showChooseCityMenu(binding.regionTv, null, true);
                break;
            case R.id.industry_tv:
                // Request codes 117 and 118 match the branches in onActivityResult that set the
                // industry and service text.
                SelectIndustryActivity.actionStart(this, 117);
                break;
            case R.id.service_tv:
                SelectServiceActivity.actionStart(this, 118);
                break;
            case R.id.photo_positive:
                isSide = false;
                PhotoPicker.builder().
                        setPhotoCount(1).
                        setShowCamera(true).
                        setPreviewEnabled(false).
                        setSelected(mPositivePhotos).
                        start(this);
                break;
            case R.id.photo_side:
                isSide = true;
                PhotoPicker.builder().
                        setPhotoCount(1).
                        setShowCamera(true).
                        setPreviewEnabled(false).
                        setSelected(mSidePhotos).
                        start(this);
                break;
            case R.id.affirm_login_btn:


                // The && chain stops at the first field TextUtil.isEmpty reports as empty, checked
                // in this order: name, phone, region, address.
                if (!TextUtil.isEmpty(binding.nameTv.getText().toString().trim(), "真实姓名不能为空") &&
                        !TextUtil.isEmpty(binding.phoneTv.getText().toString().trim(), "联系电话不能为空") &&
                        !TextUtil.isEmpty(binding.regionTv.getText().toString().trim(), "所在地不能为空") &&
                        !TextUtil.isEmpty(binding.addressEt.getText().toString().trim(), "联系地址不能为空")
                        ) {
                    // Image cases: neither path gives the toast; both give "front,back"; otherwise
                    // the single path is sent. For example, front "a.jpg" with an empty back gives
                    // commitInfo("a.jpg").
                    if (TextUtils.isEmpty(mIdCartPositive) &&
                            TextUtils.isEmpty(mIdCartSide)) {
                        ToastUtils.toast("必须上传一张照片");
                        return;
                    }
                    if (!TextUtils.isEmpty(mIdCartPositive) &&
                            !TextUtils.isEmpty(mIdCartSide)) {
                        commitInfo(mIdCartPositive + "," + mIdCartSide);
                        return;
                    }
                    if (!TextUtils.isEmpty(mIdCartPositive)) {
                        commitInfo(mIdCartPositive);
                        return;
                    }
                    if (!TextUtils.isEmpty(mIdCartSide)) {
                        commitInfo(mIdCartSide);
                        return;
                    }

                }


                break;


        }

    }

    /**
     * Hardware back behaves like the title-bar back and returns RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }
}
