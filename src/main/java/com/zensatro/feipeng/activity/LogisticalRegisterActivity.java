/*
 * Collects a vehicle listing for a logistics market and either posts it as new or updates an
 * existing one when a listing bean arrives in the intent. initView wires the photo pickers and
 * grids, and setContentEdit prefills the form in edit mode. onActivityResult receives each pick or
 * preview, compresses it through the shared ImageCompressUtils singleton and uploads it, and
 * uploadImg stores the returned server path in a field chosen by a numeric flag. The submit button
 * validates the form and calls editInfo or publishInfo, which post those stored paths with the
 * field values. The picking flags must be set before a picker is launched, and submission only
 * goes ahead once the car-photo upload has stored its path.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.describe.LogisticalCertificationDesActivity;
import com.zensatro.feipeng.adapter.PersonPhotoAdapter;
import com.zensatro.feipeng.adapter.PersonSideAdapter;
import com.zensatro.feipeng.adapter.Photos2Adapter;
import com.zensatro.feipeng.adapter.PhotosAdapter;
import com.zensatro.feipeng.adapter.RecyclerItemClickListener;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.CartDetailBean;
import com.zensatro.feipeng.bean.UploadImgBean;
import com.zensatro.feipeng.databinding.ActivityLogisticalRegisterBinding;
import com.zensatro.feipeng.port.ImageCompressCallBack;
import com.zensatro.feipeng.util.ImageCompressUtils;
import com.zensatro.feipeng.util.ImageLoadUtil;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;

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
 * 物流注册界面
 */

public class LogisticalRegisterActivity extends BaseActivity {


    /**
     * ButterKnife fills these view fields during onCreate, so they are null until ButterKnife.bind
     * has run.
     */
    @BindView(R.id.write_describe_tv)
    TextView writeDescribeTv;
    @BindView(R.id.old_photos_title)
    TextView oldPhotosTitle;
    @BindView(R.id.photo_positive)
    ImageView photoPositive;/*车头照片*/
    @BindView(R.id.photo_side)
    ImageView photoSide;/*车尾照片*/
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view_car_photo)
    RecyclerView recyclerViewCarPhoto;
    @BindView(R.id.old_photos_recycler_view)
    RecyclerView oldPhotosRecyclerView;
    @BindView(R.id.affirm_login_btn)
    Button affirmLoginBtn;
    @BindView(R.id.textView5)
    TextView textView5;/*车牌号*/
    @BindView(R.id.input_car_number)
    EditText inputCarNumber;/*输入车牌号*/
    @BindView(R.id.textView4)
    TextView textView4;/*车型*/
    @BindView(R.id.car_describe)
    EditText carDescribe;

    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.input_car_lenth)
    EditText inputCarLenth;//车长
    @BindView(R.id.input_car_weight)
    EditText inputCarWeight;//车辆载重
    @BindView(R.id.select_address_tv)
    TextView selectAddressTv;
    @BindView(R.id.details_layout)
    LinearLayout detailsLayout;
    @BindView(R.id.address_tv)
    TextView addressTv;
    /**
     * Only setContentEdit sets this from the edit bean, so it stays 0 for a new listing and is
     * sent only by editInfo.
     */
    private int mCartId = 0;//车辆id
    /**
     * Stays 0 until a type comes back from the type picker (request 112); editInfo leaves "type"
     * out of the request while it is still 0.
     */
    private int mCartTypeId = 0;//车辆类型Id
    private double mLatitude = 0.0;//纬度
    private double mLongitude = 0.0;//经度
    /**
     * Holds the local paths of newly picked car photos, which the car photo grid shows and the
     * picker gets as its preselection.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();//车辆照片
    /**
     * Holds the compressed file paths of the current car photos, and is cleared and refilled on
     * each new pick before upload.
     */
    private List<String> imagepathUrls = new ArrayList<>();//车辆照片
    private PhotosAdapter photoAdapter;
    private Photos2Adapter photo2Adapter;
    /**
     * False only after an old-photo item is tapped, so the next preview result updates
     * oldSelectedPhotos instead of the new photos.
     */
    private boolean isAddImage = true;//当前添加是否是车辆图片
    private boolean isPickingFrontOrRear = false; //当前添加是否是正反面照片
    private boolean isPickingRear = false; //当前添加是否是反面照片
    /**
     * Existing image paths from the edit bean; on submit they are joined ahead of the newly
     * uploaded paths.
     */
    private ArrayList<String> oldSelectedPhotos;//修改之前的车辆照片
    private List<String> oldImagepathUrls;//修改之前的车辆照片
    private PersonPhotoAdapter mPositiveAdapter;//车头照片
    private PersonSideAdapter mSideAdapter;//车尾照片
    private ArrayList<String> mPositivePhotos = new ArrayList<>();//车头照片
    private List<String> mPositiveUrls = new ArrayList<>();//车头照片
    private ArrayList<String> mSidePhotos = new ArrayList<>();//车尾照片
    private List<String> mSideUrls = new ArrayList<>();//车尾照片
    /**
     * Set by uploadImg with flag 0 from the server response for the front photo.
     */
    private String mIdCartPositive;//上传图片之后返回的地址
    private String mIdCartSide;//上传图片之后返回的地址
    /**
     * The comma-separated path string returned by the car-photo upload (flag 2); publishInfo
     * refuses to submit while it is empty.
     */
    private String mCarImg;//拼接车辆照片地址
    /**
     * Becomes true only after a contact result (request 107); after that the "address" parameter
     * is the region name plus the detailed address.
     */
    private boolean isSplice; //是否拼接地址
    private String mPersonName;//持有人姓名
    private String mPhoneNumber;//电话号码
    private String mAddressName; //省市区
    private String mDetailsAddress; //详细地址
    /**
     * Non-null only when the screen was opened with the "key_data" extra, and this switches
     * submission to editInfo.
     */
    private CartDetailBean.ListBean mDataBean;//编辑需要的数据
    /**
     * Counts compression callbacks, both successes and errors, for a multi-photo car pick, so the
     * upload starts once every file is done.
     */
    private int isImageNum;
    ActivityLogisticalRegisterBinding binding;

    @Override
    public void initView() {
        super.initView();
        title.setText("物流市场发布");
        oldSelectedPhotos = new ArrayList<>();
        photo2Adapter = new Photos2Adapter(this, oldSelectedPhotos);
        // This must be read before setContentEdit, which uses it to choose edit mode and fill the
        // form.
        mDataBean = (CartDetailBean.ListBean) getIntent().getSerializableExtra("key_data");
        setContentEdit();
        // The front and rear photo lists each back a two-column grid adapter, refreshed after each
        // pick.
        mPositiveAdapter = new PersonPhotoAdapter(this, mPositivePhotos);
        binding.rvPositivePhoto.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rvPositivePhoto.setAdapter(mPositiveAdapter);

        binding.rvSidePhoto.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mSideAdapter = new PersonSideAdapter(this, mSidePhotos);
        binding.rvSidePhoto.setAdapter(mSideAdapter);
        photoPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These flags are read in onActivityResult to route the picked photo.
                // isPickingFrontOrRear true with isPickingRear false means the front photo slot.
                isAddImage = true;
                isPickingFrontOrRear = true;
                isPickingRear = false;
                // Allows a single photo with the camera option, and passes the current front photo
                // as the preselection.
                PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setPreviewEnabled(false).setSelected(mPositivePhotos).start(LogisticalRegisterActivity.this);
            }
        });
        photoSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isPickingFrontOrRear and isPickingRear both true route the picked photo to the rear
                // photo slot.
                isAddImage = true;
                isPickingFrontOrRear = true;
                isPickingRear = true;
                PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setPreviewEnabled(false).setSelected(mSidePhotos).start(LogisticalRegisterActivity.this);
            }
        });
        photoAdapter = new PhotosAdapter(this, selectedPhotos);
        // This three-column grid has vertical scrolling turned off, so the grid itself never
        // scrolls.
        recyclerViewCarPhoto.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                /*禁用 滚动 */
                return false;
            }
        });
        recyclerViewCarPhoto.setAdapter(photoAdapter);
        recyclerViewCarPhoto.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                isAddImage = true;
                // Tapping the add cell opens the picker, and tapping a photo cell opens a preview
                // of the new photos at that position.
                if (photoAdapter.getItemViewType(position) == PhotosAdapter.TYPE_ADD) {
                    isPickingFrontOrRear = false;
                    // Counts old photos, capped at 5, against the limit of 5. For example, with 2
                    // old and 1 new the sum is 3, so the picker allows 5-2=3 (including the
                    // preselected one); with 5 or more old photos it never opens.
                    int oldImgNum;
                    if (oldSelectedPhotos.size() > 5) {
                        oldImgNum = 5;
                    } else if (oldSelectedPhotos.size() < 0) {
                        oldImgNum = 0;
                    } else {
                        oldImgNum = oldSelectedPhotos.size();
                    }
                    if (oldImgNum + selectedPhotos.size() < 5) {
                        PhotoPicker.builder().setPhotoCount(5 - oldImgNum).setShowCamera(true).setPreviewEnabled(false).setSelected(selectedPhotos).start(LogisticalRegisterActivity.this);
                    } else {
                        ToastUtils.toast("最多上传5张图片");
                    }


                } else {
                    isPickingFrontOrRear = false;
                    // The preview result comes back with isAddImage true and no front/rear flag,
                    // so it goes through the car-photo branch and the list is compressed and
                    // uploaded again.
                    PhotoPreview.builder().setPhotos(selectedPhotos).setCurrentItem(position).start(LogisticalRegisterActivity.this);
                }
            }
        }));
        carDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint label is hidden while the description has text; a description set from
                // request 135 also fires this watcher.
                writeDescribeTv.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Casts the context to Activity, so the caller must be an Activity for the result to come back
     * under requestCode.
     */
    public static void actionStart(Context context, int requestCode) {
        Intent it = new Intent(context, LogisticalRegisterActivity.class);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    /**
     * Opens the screen in edit mode, because initView reads "key_data" back as the bean that
     * setContentEdit uses.
     */
    public static void actionStart(Context context, CartDetailBean.ListBean listBean, int requestCode) {
        Intent it = new Intent(context, LogisticalRegisterActivity.class);
        it.putExtra("key_data", listBean);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content is set, so this comes before the
        // data-binding setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logistical_register);
        // Binds ButterKnife after data binding has set the layout, so both sets of view references
        // exist before initView uses them.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * * @param requestCode 请求码  233、666 为图片选择返回
     * requestCode 为 120 获取经纬度
     * requestCode 为 112 返回选择的车型
     * requestCode 为 135 获取对车辆的描述
     * requestCode 为 107 返回联系方式及地址
     * <p>
     * * @param resultCode 返回码  必须RESULT_OK才是成功
     * * @param data 数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles picker and preview results the same way; the picking flags set before launch
        // decide which photo set gets the result.
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            List<String> photos = null;
            if (isAddImage) {
                if (data != null) {
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                // Front photo: the old compressed path is cleared, and once compression succeeds
                // the single file is uploaded with flag 0.
                if (photos != null && isPickingFrontOrRear && !isPickingRear) {
                    mPositiveUrls.clear();
                    // The callback is set on the shared compressor singleton before compress runs,
                    // replacing any earlier callback, so only this handler sees the result.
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
                    // The ImageView shows the original picked file at once, without waiting for
                    // compression or upload.
                    ImageLoadUtil.loadImage(this, photos.get(0), binding.photoPositive);
                    mPositivePhotos.clear();
                    mPositivePhotos.addAll(photos);
                    mPositiveAdapter.notifyDataSetChanged();
                }
                // Rear photo: works like the front branch but uploads with flag 1 and updates the
                // rear list and view.
                if (photos != null && isPickingFrontOrRear && isPickingRear) {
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

                // Car photos: all picked files are compressed as a batch, and isImageNum counts
                // callbacks against photoSize so the dialog and upload happen once.
                if (photos != null && isPickingFrontOrRear == false) {
                    imagepathUrls.clear();
                    isImageNum = 0;
                    final int photoSize = photos.size();
                    ImageCompressUtils.getInstance().setCallBack(new ImageCompressCallBack() {
                        @Override
                        public void onStart() {
                            // onStart may fire for each file, so the dialog is shown only while no
                            // callback has been counted yet.
                            if (isImageNum == 0) {
                                showRotateProgressDialog("图片压缩中", false);
                            }

                        }

                        @Override
                        public void onSuccess(File file) {
                            isImageNum++;
                            imagepathUrls.add(file.getAbsolutePath());
                            // Uploads only after the last callback. For example, with 3 photos and
                            // one compression error, the third callback reaches 3 and uploads the
                            // 2 files that compressed.
                            if (isImageNum == photoSize) {
                                closeRotateProgressDialog();
                                if (imagepathUrls != null && imagepathUrls.size() > 0) {
                                    uploadImg(imagepathUrls, 2);
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            isImageNum++;
                            // A failure still counts toward the total, so a batch with some errors
                            // still uploads the files that did compress.
                            if (isImageNum == photoSize) {
                                closeRotateProgressDialog();
                                ToastUtils.toast("图片压缩失败，请重新选择");
                                if (imagepathUrls != null && imagepathUrls.size() > 0) {
                                    uploadImg(imagepathUrls, 2);
                                }
                            }
                        }
                    });
                    ImageCompressUtils.getInstance().compress(photos);
                    // The grid shows the original picked paths, while imagepathUrls holds the
                    // compressed copies that are sent.
                    selectedPhotos.clear();
                    selectedPhotos.addAll(photos);
                    photoAdapter.notifyDataSetChanged();
                }
            } else {
                // Return from previewing old photos: the returned list replaces oldSelectedPhotos,
                // so photos removed in the preview are dropped from the edit.
                if (data != null) {
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                if (photos != null) {
                    oldSelectedPhotos.clear();
                    oldSelectedPhotos.addAll(photos);
                }
                // Hides the old-photo title and grid once no old photos are left.
                if (oldSelectedPhotos == null || oldSelectedPhotos.size() <= 0) {
                    oldPhotosTitle.setVisibility(View.GONE);
                    oldPhotosRecyclerView.setVisibility(View.GONE);
                }
                photo2Adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 120 && resultCode == RESULT_OK) {
            // Overwrites the coordinates from a location result; a later contact result (107)
            // overwrites them again.
            mLatitude = data.getDoubleExtra("key_latitude", 0.0);
            mLongitude = data.getDoubleExtra("key_longitude", 0.0);
        } else if (requestCode == 112 && resultCode == RESULT_OK) {
            // The chosen type id is sent as "type", and its name becomes the visible car type text
            // that validation and "cartName" use.
            mCartTypeId = data.getIntExtra("key_id", 0);
            textView4.setText(data.getStringExtra("key_name"));
        } else if (requestCode == 135 && resultCode == RESULT_OK && data != null) {
            carDescribe.setText(data.getStringExtra("key_data"));
        } else if (requestCode == 107 && resultCode == RESULT_OK) {
            isSplice = true;
            mPersonName = data.getStringExtra("key_name");
            mPhoneNumber = data.getStringExtra("key_phone");
            // Adds a trailing space so that, with isSplice true, the "address" parameter reads as
            // the region name, a space, then the detailed address.
            mAddressName = data.getStringExtra("key_address") + " ";
            mDetailsAddress = data.getStringExtra("key_details_address");
            // The region id is stored in the region field; editInfo sends "region" only when this
            // is non-zero.
            mCountryId = data.getLongExtra("key_region_id", 0);
            mLatitude = data.getDoubleExtra("key_latitude", 0);
            mLongitude = data.getDoubleExtra("key_longitude", 0);
            // Replaces the "select address" prompt with the filled contact block; addressTv text
            // is what the first submit check looks at.
            selectAddressTv.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.VISIBLE);
            nameTv.setText(data.getStringExtra("key_name"));
            phoneTv.setText(data.getStringExtra("key_phone"));

            addressTv.setText(data.getStringExtra("key_address") + " "
                    + data.getStringExtra("key_details_address"));

        }
    }

    /**
     * 上传图片
     */
    private void uploadImg(List<String> uploadUrls, final int flag) {
        // Sends the listed files in one request; flag chooses which field keeps the returned path
        // (0 front, 1 rear, 2 car photos).
        OkHttpUtils.uploadImg(this, "/common/PublicOperation/UploadPicMobile", uploadUrls, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                UploadImgBean bean = new Gson().fromJson(json, UploadImgBean.class);
                // Status 1 means success, and bean.list then holds the server path string;
                // otherwise the server message is shown as a toast.
                if (bean.status == 1) {
                    switch (flag) {
                        case 0://正面照片
                            mIdCartPositive = bean.list;
                            break;
                        case 1://反面照片
                            mIdCartSide = bean.list;
                            break;
                        case 2://车辆照片
                            mCarImg = bean.list;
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
     * 发布信息
     */
    public void publishInfo() {
        // Stops submission until the car-photo upload has stored its path, because the request
        // needs that path.
        if (TextUtils.isEmpty(mCarImg)) {
            ToastUtils.toast("图片上传中，请稍后再试");
            return;
        }
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("token", ShareUtil.getStringValue("token"));
        // Numbers are sent as strings here, while "imageCount" and "region" go in as numeric
        // values.
        parmas.put("type", String.valueOf(mCartTypeId));
        parmas.put("cartName", textView4.getText().toString().trim());
        parmas.put("gpsWVal", String.valueOf(mLatitude));
        parmas.put("gpsJVal", String.valueOf(mLongitude));
        parmas.put("deadWeight", inputCarWeight.getText().toString().trim());
        parmas.put("cartLength", inputCarLenth.getText().toString().trim());
        parmas.put("description", carDescribe.getText().toString().trim());
        parmas.put("cartImagePath", mCarImg);
        // Counts the comma-separated entries in the returned path string; for example
        // "a.jpg,b.jpg" gives 2.
        parmas.put("imageCount", mCarImg.split(",").length);
        parmas.put("region", mCountryId);
        parmas.put("phone", mPhoneNumber);
        parmas.put("name", mPersonName);
        // Without a contact result, only the detailed address is sent; after one, the region name
        // is put in front of it.
        parmas.put("address", isSplice ? (mAddressName + mDetailsAddress) : mDetailsAddress);
        parmas.put("plateNumber", inputCarNumber.getText().toString().trim());
        OkHttpUtils.doPost(this, "/common/APILogin/PostAddCartInfos", parmas, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean beanJson = new Gson().fromJson(json, BaseBean.class);
                // On success the screen closes with RESULT_OK so the caller started with
                // startActivityForResult can refresh.
                if (1 == beanJson.status) {
                    ToastUtils.toast(LogisticalRegisterActivity.this, "提交成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.toast(beanJson.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    /**
     * 编辑车辆信息
     */
    public void editInfo() {
        // In edit mode, old photos alone are enough, so it waits for an upload only when new
        // photos were picked and no path has come back yet.
        if (!selectedPhotos.isEmpty() && TextUtils.isEmpty(mCarImg)) {
            ToastUtils.toast("图片上传中，请稍后再试");
            return;
        }
        // Joins the remaining old paths with the new upload path, so the update carries the full
        // image list.
        String carImg = getOldImagePath(mCarImg);
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("token", ShareUtil.getStringValue("token"));
        parmas.put("id", String.valueOf(mCartId));
        // Sends "type" only when a new type was picked, since setContentEdit never sets
        // mCartTypeId.
        if (mCartTypeId != 0) {
            parmas.put("type", String.valueOf(mCartTypeId));
        }
        parmas.put("cartName", textView4.getText().toString().trim());
        parmas.put("gpsWVal", String.valueOf(mLatitude));
        parmas.put("gpsJVal", String.valueOf(mLongitude));
        parmas.put("deadWeight", inputCarWeight.getText().toString().trim());
        parmas.put("cartLength", inputCarLenth.getText().toString().trim());
        parmas.put("description", carDescribe.getText().toString().trim());
        parmas.put("cartImagePath", carImg);
        // The count covers both old and new paths, because carImg already holds the joined list.
        parmas.put("imageCount", carImg.split(",").length);
        // The region field is set only by a contact result, so an edit without one leaves "region"
        // out.
        if (mCountryId != 0) {
            parmas.put("region", mCountryId);
        }
        parmas.put("phone", mPhoneNumber);
        parmas.put("name", mPersonName);
        parmas.put("address", isSplice ? (mAddressName + mDetailsAddress) : mDetailsAddress);
        parmas.put("plateNumber", inputCarNumber.getText().toString().trim());
        OkHttpUtils.doPost(this, "/common/APILogin/PostUpdateCartinfos", parmas, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean beanJson = new Gson().fromJson(json, BaseBean.class);
                if (1 == beanJson.status) {
                    ToastUtils.toast(LogisticalRegisterActivity.this, "提交成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.toast(beanJson.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }


    /**
     * A single handler serves several views; the picker screens answer through onActivityResult
     * with the request codes used below.
     */
    @OnClick({R.id.back, R.id.affirm_login_btn, R.id.select_address_layout, R.id.write_describe_tv, R.id.textView4, R.id.textView5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回键
                finish();
                break;
            case R.id.textView4://车型
                SelectionTypeActivity.actionStart(this, 112);
                break;
            case R.id.write_describe_tv://描述
                LogisticalCertificationDesActivity.actionStart(this, 135);
                break;
            case R.id.select_address_layout://选择联系地址
                MyAddressActivity.actionStart(this, 107);
                break;
            case R.id.affirm_login_btn://确认发布
                // Checks run in order and the first empty field stops submission with its own
                // message.
                if (TextUtil.isEmpty(addressTv.getText().toString().trim(), "请添加联系方式")) {
                    return;
                }
                if (TextUtil.isEmpty(textView4.getText().toString().trim(), "请选择车型")) {
                    return;
                }
                if (TextUtil.isEmpty(inputCarLenth.getText().toString().trim(), "请输入车长")) {
                    return;
                }
                if (TextUtil.isEmpty(inputCarWeight.getText().toString().trim(), "请输入车辆载重")) {
                    return;
                }
                // An empty plate number blocks submission only when the car type text is not "叉车".
                if (TextUtil.isEmpty(inputCarNumber.getText().toString().trim(), "请输入车牌号")
                        && !"叉车".equals(textView4.getText().toString().trim())) {
                    return;
                }
                if (TextUtil.isEmpty(carDescribe.getText().toString().trim(), "请对您的车辆做简单描述")) {
                    return;
                }
                if (selectedPhotos.size() <= 0 && oldSelectedPhotos.size() <= 0) {
                    ToastUtils.toast("请上传车辆照片");
                    return;
                }
                // Needs at least two car photos in total, old plus new; for example 1 new and 0
                // old is rejected.
                if (selectedPhotos.size() + oldSelectedPhotos.size() <= 1) {
                    ToastUtils.toast("请上传车辆照片车头车尾各一张");
                    return;
                }
                // The edit bean decides between updating the existing listing and posting a new
                // one.
                if (mDataBean != null) {
                    editInfo();
                } else {
                    publishInfo();
                }
                break;
        }
    }

    /***
     * 将修改之前的车辆图片地址与新上传的地址拼接
     */
    private String getOldImagePath(String newImg) {
        // Joins the old paths with commas. For example, old ["x","y"] with new "z" gives "x,y,z";
        // with new empty it gives "x,y", with the trailing comma removed; with no old photos
        // newImg comes back unchanged.
        String oldImg = "";
        for (int i = 0; i < oldSelectedPhotos.size(); i++) {
            oldImg += oldSelectedPhotos.get(i) + ",";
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
     * 设置编辑内容
     */
    private void setContentEdit() {
        // Prefills the form from the edit bean. isSplice stays false, so unless a new contact is
        // chosen the stored address is sent as it is.
        if (mDataBean != null) {
            title.setText("物流市场编辑");
            mCartId = mDataBean.CartId;
            mPersonName = mDataBean.Name;
            mPhoneNumber = mDataBean.Phone;
            mDetailsAddress = mDataBean.Address;
            mLatitude = mDataBean.GpsWVal;
            mLongitude = mDataBean.GpsJVal;

            selectAddressTv.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.VISIBLE);
            nameTv.setText(mPersonName);
            phoneTv.setText(mPhoneNumber);
            addressTv.setText(mDetailsAddress);

            textView4.setText(mDataBean.CartName);
            inputCarNumber.setText(mDataBean.PlateNumber);
            // Appending "" turns the numeric weight and length into text for the inputs.
            inputCarWeight.setText(mDataBean.DeadWeight + "");
            inputCarLenth.setText(mDataBean.VehicleLength + "");
            carDescribe.setText(mDataBean.Description);
            if (mDataBean.ImagePathModel != null && mDataBean.ImagePathModel.size() > 0) {
                oldPhotosRecyclerView.setVisibility(View.VISIBLE);
                oldPhotosTitle.setVisibility(View.VISIBLE);
                for (int i = 0; i < mDataBean.ImagePathModel.size(); i++) {
                    // Old photos are added to the list that photo2Adapter already holds, so the
                    // grid shows them without a new adapter.
                    oldSelectedPhotos.add(mDataBean.ImagePathModel.get(i).ImagePath);
                }
                oldPhotosRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
                    @Override
                    public boolean canScrollVertically() {
                        /*禁用 滚动 */
                        return false;
                    }
                });
                oldPhotosRecyclerView.setAdapter(photo2Adapter);
                oldPhotosRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Marks the next picker or preview result as belonging to the old-photo
                        // list, which sends it to the else branch in onActivityResult.
                        isAddImage = false;
                        // Only photo cells open a preview, and the preview uses the old list with
                        // the tapped position.
                        if (photo2Adapter.getItemViewType(position) == Photos2Adapter.TYPE_PHOTO) {
                            PhotoPreview.builder().setPhotos(oldSelectedPhotos).setCurrentItem(position).start(LogisticalRegisterActivity.this);
                        }
                    }
                }));
            }
        }
    }
}
