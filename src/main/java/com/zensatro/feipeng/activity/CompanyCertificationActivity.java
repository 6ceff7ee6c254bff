/*
 * Collects a company's certification details (company name, contact name and phone, region,
 * address, business photos and up to two ID card photos), prefills them from the shop endpoint and
 * posts them to the authentication endpoint. Photos go from the picker to onActivityResult, then
 * through an ImageCompressUtils callback. ID card images are uploaded at once, and uploadImg keeps
 * the returned server paths in mIdCartPositive and mIdCartSide. New business photos wait as
 * compressed local paths in imagepathUrls until submit. The flags isIdCard, isSide and
 * isAddImageBu must be set before a picker starts, because onActivityResult reads them to decide
 * where returned photos belong.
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
import com.zensatro.feipeng.adapter.Photos2Adapter;
import com.zensatro.feipeng.adapter.PhotosAdapter;
import com.zensatro.feipeng.adapter.RecyclerItemClickListener;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.CertificateInfoBean;
import com.zensatro.feipeng.bean.UploadImgBean;
import com.zensatro.feipeng.databinding.ActivityCompanyCertificationBinding;
import com.zensatro.feipeng.port.ImageCompressCallBack;
import com.zensatro.feipeng.util.ExtendMediaPicker;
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

/**
 * Relies on inherited members that are not declared here: the region picker views and response
 * beans, mCountryId, isScroll, mOnFinishClickListener, and the rotate progress dialog helpers.
 */
public class CompanyCertificationActivity extends BaseActivity implements View.OnClickListener, ExtendMediaPicker.OnMediaPickerListener {
    private ActivityCompanyCertificationBinding binding;
    /**
     * Stays 0 unless a result for request code 0x74 arrives. commitInfo sends these as ShopGpsWVal
     * and shopGpsJVal.
     */
    private double mLatitude = 0;
    private double mLongitude = 0;
    private PhotosAdapter photoAdapter;
    private Photos2Adapter photo1Adapter;
    /**
     * Local paths of newly picked business photos, shown by photoAdapter. The compressed copies
     * that actually get uploaded are kept separately in imagepathUrls.
     */
    private ArrayList<String> selectedPhotos;
    /**
     * Server paths of business photos already on record. getData fills it, and commitInfo puts
     * these paths ahead of any newly uploaded ones.
     */
    private ArrayList<String> oldSelectedPhotos1;

    //是否添加图片
    private boolean isAddImageBu = true;
    /**
     * Compressed file paths of the new business photos, filled as each compression finishes.
     * onClick uploads this list with flag 2.
     */
    private List<String> imagepathUrls;
    /**
     * Counts compression callbacks, success or error, in the current batch, so the progress dialog
     * closes once every picked photo has reported.
     */
    private int isImageNum;//压缩返回几次
    /**
     * True when the last picker was opened from an ID card slot. onActivityResult then skips the
     * business photo branches.
     */
    private boolean isIdCard;
    /**
     * Chooses between the photo_side slot (true) and the photo_positive slot (false) when an ID
     * card result returns.
     */
    private boolean isSide;

    private PersonPhotoAdapter mPositiveAdapter;
    private PersonSideAdapter mSideAdapter;

    /**
     * The picked local path for the positive slot, also passed to the picker as its preselection.
     * mPositiveUrls holds the compressed path that is sent to uploadImg.
     */
    private ArrayList<String> mPositivePhotos = new ArrayList<>();
    private List<String> mPositiveUrls = new ArrayList<>();

    private ArrayList<String> mSidePhotos = new ArrayList<>();
    private List<String> mSideUrls = new ArrayList<>();

    /**
     * Server paths for the two ID card slots. They come from entries 0 and 1 of getData's
     * IDCardUrl or from uploadImg flags 0 and 1, and submit needs at least one to be non-empty.
     */
    private String mIdCartPositive;
    private String mIdCartSide;

    /**
     * Read from the "key_type" extra with a default of 1. Only the value 4 is tested, in getData,
     * to decide whether to show the refusal reason.
     */
    private int mStatus = 1;
    //判断地址是否修改
    private boolean isRevampAddress = false;


    /**
     * Casts context to Activity, so callers must pass an Activity. The result reaches that
     * Activity's onActivityResult under requestCode.
     */
    public static void actionStart(Context context, int requestCode, int status) {
        Intent it = new Intent(context, CompanyCertificationActivity.class);
        it.putExtra("key_type", status);
        ((Activity) context).startActivityForResult(it, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_company_certification);
        // Must use the same "key_type" key and default that actionStart writes.
        mStatus = getIntent().getIntExtra("key_type", 1);
        binding.includeTitleBar.title.setText(getString(R.string.registration_certification));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow, like onBackPressed, reports RESULT_OK even when nothing was
                // submitted, so callers cannot tell a submit apart from a back press by result
                // code alone.
                setResult(RESULT_OK);
                finish();
            }
        });

        // Each ID card slot gets a two-column grid bound to a list that onActivityResult clears
        // and refills in place, which is why notifyDataSetChanged is enough.
        mPositiveAdapter = new PersonPhotoAdapter(this, mPositivePhotos);
        binding.rvPositivePhoto.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rvPositivePhoto.setAdapter(mPositiveAdapter);

        binding.rvSidePhoto.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mSideAdapter = new PersonSideAdapter(this, mSidePhotos);
        binding.rvSidePhoto.setAdapter(mSideAdapter);

        binding.regionTv.setOnClickListener(this);
        binding.affirmLoginBtn.setOnClickListener(this);
        binding.businessLicenseTv.setOnClickListener(this);

        binding.industryTv.setOnClickListener(this);
        binding.serviceTv.setOnClickListener(this);
        binding.photoPositive.setOnClickListener(this);
        binding.photoSide.setOnClickListener(this);
        imagepathUrls = new ArrayList<>();
        selectedPhotos = new ArrayList<>();
        // photoAdapter must exist before initPhtots binds it, and oldSelectedPhotos1 must exist
        // before getData's callback appends to it.
        photoAdapter = new PhotosAdapter(this, selectedPhotos);
        //旧图
        oldSelectedPhotos1 = new ArrayList<>();
        photo1Adapter = new Photos2Adapter(this, oldSelectedPhotos1);
        // The name field stays locked unless getData's response sets IsFirst to true.
        binding.nameEt.setEnabled(false);
        // Shows the cached company name at once; a successful getData response overwrites it.
        binding.companyEt.setText(ShareUtil.getStringValue("key_company_name"));
        initPhtots();
        getData();
        // Assigned to the inherited finish listener used by the region popup that
        // showChooseCityMenu opens.
        mOnFinishClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap while the inherited isScroll flag is set, so a wheel still
                // scrolling is not read.
                if (!isScroll) {
                    int provinceIndex = mPickViewProvince.getSelectedItem();
                    int cityIndex = mPickViewCity.getSelectedItem();
                    int countyIndex = mPickViewCounty.getSelectedItem();
                    String provinceName = "";
                    String cityName = "";
                    String countryName = "";
                    // Each level's name is read only if its response bean has loaded; otherwise it
                    // stays "".
                    if (mGetProvinceReponseBean != null) {
                        provinceName = mGetProvinceReponseBean.list.get(provinceIndex).ProvincName;
                    }
                    if (mGetCityResponseBean != null) {
                        cityName = mGetCityResponseBean.list.get(cityIndex).CityName;
                    }
                    if (mGetCountyResponseBean != null) {
                        countryName = mGetCountyResponseBean.list.get(countyIndex).CountyName;
                    }
                    // The region id prefers the county and falls back to the city. For example,
                    // with province and city loaded but county null, mCountryId becomes the CityId
                    // and the text becomes "Province City " with a trailing space. If neither
                    // loaded, the text and id stay as they were.
                    if (mGetCountyResponseBean != null) {
                        mCountryId = mGetCountyResponseBean.list.get(countyIndex).CountyId;
                        binding.regionTv.setText(String.format("%s %s %s", provinceName, cityName, countryName));
                    } else if (mGetCityResponseBean != null) {
                        mCountryId = mGetCityResponseBean.list.get(cityIndex).CityId;
                        binding.regionTv.setText(String.format("%s %s %s", provinceName, cityName, countryName));
                    }
                    // Clears the street address and marks the region as changed, so commitInfo
                    // sends the region text followed by the address.
                    binding.addressEt.setText("");
                    isRevampAddress = true;
                    closePopWin();
                }
            }
        };
    }

    private void initPhtots() {
        // A three-column grid that never scrolls vertically itself, so it lays out all its rows
        // inside the page.
        binding.photosRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.photosRecyclerView.setAdapter(photoAdapter);
        binding.photosRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the coming result as new business photos, so onActivityResult replaces
                // selectedPhotos.
                isIdCard = false;
                isAddImageBu = true;
                if (photoAdapter.getItemViewType(position) == PhotosAdapter.TYPE_ADD) {
                    int oldImgNum;
                    // Clamps the old photo count to at most 5. For example, with 3 old and 1 new,
                    // 4 < 5, so the picker opens allowing 2 (5 - 3) with the new one preselected;
                    // with 3 old and 2 new it shows the limit toast.
                    if (oldSelectedPhotos1.size() > 5) {
                        oldImgNum = 5;
                    } else if (oldSelectedPhotos1.size() < 0) {
                        oldImgNum = 0;
                    } else {
                        oldImgNum = oldSelectedPhotos1.size();
                    }
                    if ((selectedPhotos.size() + oldImgNum) < 5) {
                        PhotoPicker.builder()
                                .setPhotoCount(5 - oldImgNum)
                                .setShowCamera(true)
                                .setPreviewEnabled(false)
                                .setSelected(selectedPhotos)
                                .start(CompanyCertificationActivity.this);
                    } else {
                        ToastUtils.toast("最多上传5张图片");
                    }
                } else {
                    // Tapping a non-add item previews selectedPhotos. The preview result comes
                    // back under PhotoPreview.REQUEST_CODE with isAddImageBu true and replaces the
                    // list.
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(CompanyCertificationActivity.this);
                }
            }
        }));
    }

    /**
     * Posts only the saved token. A failed request is ignored and leaves the form as onCreate set
     * it.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(this, "/common/APIUserCenter/PostShop", params, new OkHttpUtils._CallBack() {
            @Override
            public void onFail(Request request, IOException e) {


            }

            @Override
            public void onSuccess(String json) {
                CertificateInfoBean bean = new Gson().fromJson(json, CertificateInfoBean.class);
                // A status of 1 means the fields below are filled; any other status shows the
                // server message instead.
                if (bean.status == 1) {
                    // The refusal reason shows only when the screen was opened with status 4 and
                    // the server sent a non-empty reason.
                    if (mStatus == 4 && !TextUtils.isEmpty(bean.list.RefuseReason)) {
                        binding.checkRefuseReason.setVisibility(View.VISIBLE);
                        binding.checkRefuseReasonLine.setVisibility(View.VISIBLE);
                        binding.checkRefuseReason.setText("拒绝理由: " + bean.list.RefuseReason);
                    }
                    // Presets the region id from the server, so submitting without reopening the
                    // region picker still sends an id.
                    mCountryId = bean.list.CompanyRegionId;
                    binding.companyEt.setText(bean.list.CompanyName);
                    binding.nameEt.setText(bean.list.ContactsName);
                    binding.phoneEt.setText(bean.list.ContactsPhone);
                    binding.regionTv.setText(bean.list.Regions);
                    binding.addressEt.setText(bean.list.CompanyAddress);
                    binding.nameEt.setEnabled(bean.list.IsFirst);
                    // Old business photos are appended to oldSelectedPhotos1. Their grid, its
                    // titles and its tap handler are set up only when at least one exists.
                    if (bean.list.BusinesPhoto != null && bean.list.BusinesPhoto.size() > 0) {
                        binding.oldPhotosRecyclerView.setVisibility(View.VISIBLE);
                        binding.oldPhotosTitle.setVisibility(View.VISIBLE);
                        binding.newPhotosTitle.setVisibility(View.VISIBLE);
                        for (int i = 0; i < bean.list.BusinesPhoto.size(); i++) {
                            oldSelectedPhotos1.add(bean.list.BusinesPhoto.get(i).ImagePath);
                        }
                        binding.oldPhotosRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        binding.oldPhotosRecyclerView.setAdapter(photo1Adapter);
                        binding.oldPhotosRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(CompanyCertificationActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                isIdCard = false;
                                // Sets isAddImageBu to false, so the preview result replaces
                                // oldSelectedPhotos1 rather than the new photo list.
                                isAddImageBu = false;
                                if (photo1Adapter.getItemViewType(position) == Photos2Adapter.TYPE_PHOTO) {
                                    PhotoPreview.builder()
                                            .setPhotos(oldSelectedPhotos1)
                                            .setCurrentItem(position)
                                            .start(CompanyCertificationActivity.this);
                                }
                            }
                        }));
                    }

                    // Entry 0 of IDCardUrl fills the positive slot and entry 1 the side slot. Each
                    // URL is shown directly and kept as the server path to resubmit.
                    if (bean.list.IDCardUrl != null && bean.list.IDCardUrl.size() > 0) {
                        mIdCartPositive = bean.list.IDCardUrl.get(0).ImagePath;
                        ImageLoadUtil.loadImage(CompanyCertificationActivity.this, mIdCartPositive, binding.photoPositive);
                    }

                    if (bean.list.IDCardUrl != null && bean.list.IDCardUrl.size() > 1) {
                        mIdCartSide = bean.list.IDCardUrl.get(1).ImagePath;
                        ImageLoadUtil.loadImage(CompanyCertificationActivity.this, mIdCartSide, binding.photoSide);
                    }


                } else {
                    ToastUtils.toast(bean.msg);
                }
            }
        });
    }

    /**
     * The flag says what the returned path bean.list is: 0 stores the positive ID path, 1 the side
     * ID path, and 2 is the business photo batch, which goes straight on to commitInfo.
     */
    private void uploadImg(List<String> uploadUrls, final int flag) {

        OkHttpUtils.uploadImg(this, "/common/PublicOperation/UploadPicMobile", uploadUrls, new OkHttpUtils._CallBack() {
            @Override
            public void onFail(Request request, IOException e) {

            }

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
                        case 2:
                            // Joins whichever ID paths exist with a comma. For example, positive
                            // "a" and side "b" give "a,b", and positive "a" alone gives "a".
                            if (!TextUtils.isEmpty(mIdCartPositive) && !TextUtils.isEmpty(mIdCartSide)) {
                                commitInfo(bean.list, mIdCartPositive + "," + mIdCartSide);
                            } else if (!TextUtils.isEmpty(mIdCartPositive)) {
                                commitInfo(bean.list, mIdCartPositive);
                            } else if (!TextUtils.isEmpty(mIdCartSide)) {
                                commitInfo(bean.list, mIdCartSide);
                            }
                            break;
                    }
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }
        });
    }


    /**
     * 获得旧图
     */
    private String getOldImagePath(List<String> oldList, String newImg) {
        // Puts old paths ahead of the new ones, comma-separated. For example, old ["x","y"] with
        // new "" gives "x,y", and with new "z" gives "x,y,z". With no old paths, newImg is
        // returned unchanged.
        String oldImg = "";
        for (int i = 0; i < oldList.size(); i++) {
            oldImg = oldImg + oldList.get(i) + ",";
        }
        if (!TextUtils.isEmpty(oldImg)) {
            if (TextUtils.isEmpty(newImg)) {
                newImg = oldImg.substring(0, oldImg.length() - 1);
            } else {
                newImg = oldImg + newImg;
            }
        }
        return newImg;
    }

    /**
     * businessPhotoPaths holds the new business photo paths from the upload, or "" when only old
     * photos exist. idCardPaths holds the ID card paths.
     */
    private void commitInfo(String businessPhotoPaths, String idCardPaths) {
        // The combined old-plus-new business paths become the businessPhoto parameter.
        String oldImagePath = getOldImagePath(oldSelectedPhotos1, businessPhotoPaths);
        Map<String, Object> params = new HashMap<>();
        params.put("phone", binding.phoneEt.getText().toString().trim());
        params.put("name", binding.nameEt.getText().toString().trim());
        params.put("regionId", mCountryId);
        // After a region pick the address is sent as the region text followed by the street text,
        // with no separator; otherwise only the street text is sent.
        if (isRevampAddress) {
            params.put("address", binding.regionTv.getText().toString().trim() + binding.addressEt.getText().toString().trim());
        } else {
            params.put("address", binding.addressEt.getText().toString().trim());
        }
        params.put("businessPhoto", oldImagePath);
        params.put("imgRoute", idCardPaths);
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("companyName", binding.companyEt.getText().toString().trim());
        // Sends 0 for both coordinates unless a 0x74 result set them.
        params.put("ShopGpsWVal", mLatitude);
        params.put("shopGpsJVal", mLongitude);
        OkHttpUtils.doPost(this, "/common/APILogin/PostAuthentication", params, new OkHttpUtils._CallBack() {
            @Override
            public void onFail(Request request, IOException e) {

            }

            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                // On success it stores "7" under "is_attestation" and returns RESULT_OK before
                // closing.
                if (bean.status == 1) {
                    ToastUtils.toast("提交成功,我们会在1个工作日内审核并通知您审核的结果");
                    ShareUtil.setValue("is_attestation", "7");
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }
        });
    }

    @Override
    public void onSelectedMediaChanged(String mediaUri) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0x74 && resultCode == RESULT_OK) {
            mLatitude = data.getDoubleExtra("key_latitude", 0);
            mLongitude = data.getDoubleExtra("key_longitude", 0);
        } else if (requestCode == 0x75 && resultCode == RESULT_OK) {
            // The chosen industries and services come back comma-joined, e.g. "汽车配件,五金工具".
            binding.industryTv.setText(data.getStringExtra("key_name"));
        } else if (requestCode == 0x76 && resultCode == RESULT_OK) {
            binding.serviceTv.setText(data.getStringExtra("key_name"));
        } else if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            if (isIdCard) {
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                if (photos != null) {
                    if (!isSide) {
                        // The callback is set on the instance from getInstance before compress is
                        // called, so this pick's compressed file is sent to uploadImg with flag 0.
                        mPositiveUrls.clear();
                        ImageCompressUtils.getInstance().setCallBack(new ImageCompressCallBack() {
                            @Override
                            public void onStart() {
                                showRotateProgressDialog("图片压缩中", false);
                            }

                            @Override
                            public void onSuccess(File file) {
                                closeRotateProgressDialog();
                                // Only one photo is picked for this slot, so the list holds one
                                // compressed path when upload starts.
                                mPositiveUrls.add(file.getAbsolutePath());
                                if (mPositiveUrls != null && mPositiveUrls.size() > 0) {
                                    uploadImg(mPositiveUrls, 0);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                closeRotateProgressDialog();
                                ToastUtils.toast("图片压缩失败，请重新选择");
                            }
                        });
                        ImageCompressUtils.getInstance().compress(photos.get(0));

                        // The preview shows the original picked file, while the compressed copy is
                        // what gets uploaded.
                        ImageLoadUtil.loadImage(this, photos.get(0), binding.photoPositive);
                        mPositivePhotos.clear();
                        mPositivePhotos.addAll(photos);
                        mPositiveAdapter.notifyDataSetChanged();
                    }

                }
                if (photos != null) {
                    if (isSide) {
                        // Same flow as the positive slot, but the upload uses flag 1, so the
                        // server path goes to mIdCartSide.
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
                                ToastUtils.toast("图片压缩失败，请重新选择");
                            }
                        });
                        ImageCompressUtils.getInstance().compress(photos.get(0));
                        ImageLoadUtil.loadImage(this, photos.get(0), binding.photoSide);
                        mSidePhotos.clear();
                        mSidePhotos.addAll(photos);
                        mSideAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                if (isAddImageBu) {
                    List<String> photos = null;
                    if (data != null) {
                        photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    }
                    if (photos != null) {
                        // A new pick replaces the whole new-photo batch: both lists and the
                        // callback counter are reset first.
                        selectedPhotos.clear();
                        imagepathUrls.clear();
                        isImageNum = 0;
                        // Copied to a final local so the callbacks can compare against the batch
                        // size.
                        final int photoSize = photos.size();
                        ImageCompressUtils.getInstance().setCallBack(new ImageCompressCallBack() {
                            @Override
                            public void onStart() {
                                // The dialog is shown only on the first onStart of the batch.
                                if (isImageNum == 0) {
                                    showRotateProgressDialog("图片压缩中", false);
                                }
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Successes and errors both advance the count. For example, with 3
                                // photos, 2 successes and 1 error close the dialog on the third
                                // callback, and the failure toast appears only if that last
                                // callback is an error.
                                isImageNum++;
                                if (isImageNum == photoSize) {
                                    closeRotateProgressDialog();
                                }
                                imagepathUrls.add(file.getAbsolutePath());
                            }

                            @Override
                            public void onError(Throwable e) {
                                isImageNum++;
                                if (isImageNum == photoSize) {
                                    closeRotateProgressDialog();
                                    ToastUtils.toast("图片压缩失败，请重新选择");
                                }
                            }
                        });
                        ImageCompressUtils.getInstance().compress(photos);
                        // The originals are shown at once, while imagepathUrls fills in as
                        // compression finishes.
                        selectedPhotos.addAll(photos);
                    }
                    photoAdapter.notifyDataSetChanged();
                } else {
                    List<String> photos = null;
                    if (data != null) {
                        photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                    }
                    if (photos != null) {
                        // The preview result replaces the old photo list, so photos removed there
                        // are not resubmitted.
                        oldSelectedPhotos1.clear();
                        oldSelectedPhotos1.addAll(photos);
                    }
                    // When no old photos are left, their title and grid are hidden.
                    if (oldSelectedPhotos1 == null || oldSelectedPhotos1.size() <= 0) {
                        binding.oldPhotosTitle.setVisibility(View.GONE);
                        binding.oldPhotosRecyclerView.setVisibility(View.GONE);
                    }
                    photo1Adapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.region_tv:
                ToolsUtils.hideInput(this, view);
                showChooseCityMenu(binding.regionTv, null, true);
                break;
            case R.id.industry_tv:
                SelectIndustryActivity.actionStart(this, 0x75);
                break;
            case R.id.service_tv:
                SelectServiceActivity.actionStart(this, 0x76);
                break;
            case R.id.photo_positive:
                isIdCard = true;
                isSide = false;
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setPreviewEnabled(false)
                        .setSelected(mPositivePhotos)
                        .start(this);
                break;
            case R.id.photo_side:
                isIdCard = true;
                isSide = true;
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setPreviewEnabled(false)
                        .setSelected(mSidePhotos)
                        .start(this);
                break;
            case R.id.affirm_login_btn:
                // Each field goes through TextUtil.isEmpty with its own message, and the && chain
                // stops at the first field it flags.
                if (!TextUtil.isEmpty(binding.companyEt.getText().toString().trim(), "公司名称不能为空") && !TextUtil.isEmpty(binding.nameEt.getText().toString().trim(), "真实姓名不能为空") &&
                        !TextUtil.isEmpty(binding.phoneEt.getText().toString().trim(), "联系电话不能为空") && !TextUtil.isEmpty(binding.regionTv.getText().toString().trim(), "所在地不能为空") &&
                        !TextUtil.isEmpty(binding.addressEt.getText().toString().trim(), "联系地址不能为空")) {
                    // At least one business photo, new and compressed or old, is required.
                    if (imagepathUrls.size() <= 0 && oldSelectedPhotos1.size() <= 0) {
                        ToastUtils.toast("请上传营业执照和证书");
                    } else {

                        // At least one ID card server path must exist before anything is sent.
                        if (TextUtils.isEmpty(mIdCartPositive) && TextUtils.isEmpty(mIdCartSide)) {
                            ToastUtils.toast("必须上传一张照片");
                            return;
                        }

                        // New photos are uploaded first, and commitInfo then runs from the flag 2
                        // callback. Otherwise commitInfo gets "" so only old paths are sent as
                        // business photos.
                        if (imagepathUrls.size() > 0) {
                            uploadImg(imagepathUrls, 2);
                        } else if (TextUtils.isEmpty(mIdCartPositive) && TextUtils.isEmpty(mIdCartSide)) {
                            ToastUtils.toast("必须上传一张照片");
                            return;
                        } else if (!TextUtils.isEmpty(mIdCartPositive) && !TextUtils.isEmpty(mIdCartSide)) {
                            commitInfo("", mIdCartPositive + "," + mIdCartSide);
                        } else if (!TextUtils.isEmpty(mIdCartPositive)) {
                            commitInfo("", mIdCartPositive);
                        } else if (!TextUtils.isEmpty(mIdCartSide)) {
                            commitInfo("", mIdCartSide);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Like the title-bar back arrow, it always returns RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }
}
