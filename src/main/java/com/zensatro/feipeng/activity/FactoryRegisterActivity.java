/*
 * Form screen that creates a processing-factory listing, or edits one when a
 * ProcessDetailBean.ListBean arrives in the "key_data" extra. onCreate binds the views and builds
 * the new-photo grid, then setContentEdit fills the fields and an old-photo grid from that bean.
 * Clicks open pickers and selector screens, and their results come back through onActivityResult.
 * It compresses and uploads chosen images and keeps the server path strings in
 * uploadDeviceImgpaths and uploadLienceceImgpaths. The submit button checks the visible fields,
 * then publishInfo posts an add or update request and finishes with RESULT_OK when the server
 * returns status 1.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.zensatro.feipeng.activity.describe.ProcessCertificationDesActivity;
import com.zensatro.feipeng.adapter.Photos2Adapter;
import com.zensatro.feipeng.adapter.PhotosAdapter;
import com.zensatro.feipeng.adapter.RecyclerItemClickListener;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.ProcessDetailBean;
import com.zensatro.feipeng.bean.UploadImgBean;
import com.zensatro.feipeng.port.ImageCompressCallBack;
import com.zensatro.feipeng.util.ImageCompressUtils;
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

/*加工工厂 发布页*/
public class FactoryRegisterActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.write_describe_tv)
    TextView writeDescribeTv;
    @BindView(R.id.company_describe)
    EditText companyDescribe;
    @BindView(R.id.affirm_login_btn)
    Button affirmLoginBtn;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.et_commpanyName)
    EditText etCommpanyName;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.old_photos_title)
    TextView oldPhotosTitle;
    @BindView(R.id.old_photos_recycler_view)
    RecyclerView oldPhotosRecyclerView;
    @BindView(R.id.check_refuse_reason)
    TextView checkRefuseReason;
    @BindView(R.id.select_address_tv)
    TextView selectAddressTv;
    @BindView(R.id.details_layout)
    LinearLayout detailsLayout;
    @BindView(R.id.check_refuse_reason_line)
    View checkRefuseReasonLine;

    /**
     * Sent as gpsWVal and gpsJVal; they stay 0.0 until an address is picked or an edited listing
     * supplies coordinates.
     */
    private double mLatitude = 0.0, mLongitude = 0.0;                                                                       //经纬度
    private String mPhoneNumber;                                                                                            //电话
    private String mPersonName;

    /**
     * Non-null means edit mode: it picks the update endpoint, adds handId and makes setContentEdit
     * fill the form.
     */
    private ProcessDetailBean.ListBean mDataBean;
    /**
     * Local paths of device photos picked on this screen, shown by photoAdapter; each picker or
     * preview result replaces the whole list.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    /**
     * Set before a picker is launched so onActivityResult knows whether the result is device
     * photos (true) or the single licence image (false).
     */
    private boolean isPickingDevicePhotos = false;
    /**
     * Ids returned by SelectProcessActivity; the second depends on the first, so choosing a new
     * first type clears it.
     */
    private String handlingType1, handlingType2;
    /**
     * Compressed file paths of the device photos, filled by the compression callbacks and sent by
     * uploadImg.
     */
    private List<String> imagepathUrls = new ArrayList<String>();

    /**
     * Holds the one compressed licence file; cleared before each new licence pick.
     */
    private List<String> licenceImagePaths = new ArrayList<String>();
    /**
     * Server path of the licence image, from uploadLienceceImg or the edited bean; publishInfo
     * sends it only when non-empty.
     */
    private String uploadLienceceImgpaths = "";
    /**
     * mAddressName gets a trailing space when an address is picked, so joining it with
     * mDetailsAddress gives "region street".
     */
    private String mAddressName, mDetailsAddress;                                                   //地址

    PhotosAdapter photoAdapter;
    private Photos2Adapter photo2Adapter;

    /**
     * Counts compression callbacks, successes and errors alike. With 3 photos and callbacks
     * success, error, success, the count reaches 3 on the last one, so the dialog closes and
     * uploadImg runs with 2 paths.
     */
    private int isImageNum;

    /**
     * True once an address is picked on this screen; publishInfo then sends region plus details,
     * otherwise only mDetailsAddress.
     */
    private boolean isSplice;
    /**
     * True for results from the new-photo grid or the licence picker, false for previews opened
     * from the old-photo grid.
     */
    private boolean isAddImage = true;
    /**
     * Server path string from the last successful uploadImg; this is what submit passes to
     * publishInfo, so it stays empty until an upload succeeds.
     */
    private String uploadDeviceImgpaths = "";
    /**
     * Id of the edited listing, sent as handId.
     */
    private long mHandId;
    private List<String> oldImagepathUrls;


    /**
     * Create mode. The context is cast to Activity, so it must be one, and the caller gets the
     * result through onActivityResult.
     */
    public static void actionStart(Context context, int requestCode) {
        Intent it = new Intent(context, FactoryRegisterActivity.class);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    /**
     * Edit mode: the bean travels as a Serializable extra and onCreate reads it back with
     * getSerializableExtra.
     */
    public static void actionStart(Context context, ProcessDetailBean.ListBean data, int requestCode) {
        Intent it = new Intent(context, FactoryRegisterActivity.class);
        it.putExtra("key_data", data);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_factory_register);
        ButterKnife.bind(this);
        title.setText("加工工厂发布");
        // Created before setContentEdit, which fills this list and attaches photo2Adapter.
        // onActivityResult and the submit check also call size() on it in create mode.
        oldSelectedPhotos = new ArrayList<>();
        photo2Adapter = new Photos2Adapter(FactoryRegisterActivity.this, oldSelectedPhotos);

        // Null in create mode; setContentEdit then does nothing.
        mDataBean = (ProcessDetailBean.ListBean) getIntent().getSerializableExtra("key_data");

        initPhtots();                                                                                                                   //初始化图片
        setContentEdit();
        // Hides the write-description hint while the description has text and shows it again when
        // the text is empty.
        companyDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                writeDescribeTv.setVisibility(charSequence.length() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Three-column grid with vertical scrolling turned off so it lays out inside the page. A tap
     * on the add cell opens the picker; a tap on a photo opens the preview.
     */
    private void initPhtots() {
        photoAdapter = new PhotosAdapter(FactoryRegisterActivity.this, selectedPhotos);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(photoAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(FactoryRegisterActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Routes the coming result to the new-photo branch of onActivityResult.
                isAddImage = true;

                // Caps new plus old photos at 5. With 2 old and 1 new, 1+2<5, so the picker allows
                // 5-2=3 with the current picks pre-selected, and its result replaces
                // selectedPhotos. With 3 old and 2 new, 5 is not <5, so only a toast appears.
                if (photoAdapter.getItemViewType(position) == PhotosAdapter.TYPE_ADD) {
                    isPickingDevicePhotos = true;
                    int oldImgNum;
                    // Old count is clamped to 5 so the picker count 5 - oldImgNum stays at zero or
                    // above.
                    if (oldSelectedPhotos.size() > 5) {
                        oldImgNum = 5;
                    } else if (oldSelectedPhotos.size() < 0) {
                        oldImgNum = 0;
                    } else {
                        oldImgNum = oldSelectedPhotos.size();
                    }
                    if (selectedPhotos.size() + oldImgNum < 5) {
                        PhotoPicker.builder()
                                .setPhotoCount(5 - oldImgNum)
                                .setShowCamera(true)
                                .setPreviewEnabled(false)
                                .setSelected(selectedPhotos)
                                .start(FactoryRegisterActivity.this);
                    } else {
                        ToastUtils.toast("最多上传5张图片");
                    }

                } else {
                    // Preview of the new photos at the tapped position. Its result uses the same
                    // KEY_SELECTED_PHOTOS extra, so onActivityResult handles it like a fresh pick.
                    isPickingDevicePhotos = true;
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(FactoryRegisterActivity.this);
                }
            }
        }));
    }

    /**
     * Picker and preview results split on isAddImage; the other request codes come from the
     * address, type, process and description screens started in onClick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == RESULT_OK) && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {                      //获取图片
            if (isAddImage) {
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                // Licence branch: the picker was limited to one photo, so only the first path is
                // compressed, and a successful compression uploads it at once.
                if (!isPickingDevicePhotos) {
                    licenceImagePaths.clear();
                    // The callback is registered before compress is called so this compression
                    // reports to it; a later setCallBack replaces it.
                    ImageCompressUtils.getInstance().setCallBack(new ImageCompressCallBack() {
                        @Override
                        public void onStart() {
                            showRotateProgressDialog("图片压缩中", false);
                        }

                        @Override
                        public void onSuccess(File file) {
                            closeRotateProgressDialog();
                            licenceImagePaths.add(file.getAbsolutePath());
                            uploadLienceceImg();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            closeRotateProgressDialog();
                            ToastUtils.toast("图片压缩失败，请重新选择");
                        }
                    });
                    ImageCompressUtils.getInstance().compress(photos.get(0));
                }
                if (photos != null) {
                    if (isPickingDevicePhotos) {
                        // The picker returns the full selection, not just additions, so the lists
                        // and counter are reset before recompressing everything.
                        selectedPhotos.clear();
                        imagepathUrls.clear();
                        isImageNum = 0;

                        int photoSize = photos.size();
                        ImageCompressUtils.getInstance().setCallBack(new ImageCompressCallBack() {
                            @Override
                            public void onStart() {
                                // onStart runs for each image, so the dialog is shown only while
                                // the counter is still 0.
                                if (isImageNum == 0) {
                                    showRotateProgressDialog("图片压缩中", false);
                                }
                            }

                            @Override
                            public void onSuccess(File file) {
                                isImageNum++;
                                imagepathUrls.add(file.getAbsolutePath());
                                if (isImageNum == photoSize) {
                                    closeRotateProgressDialog();
                                    uploadImg();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Failures count too, so the dialog closes. uploadImg then sends
                                // whatever compressed, and shows its own toast if nothing did.
                                isImageNum++;
                                if (isImageNum == photoSize) {
                                    closeRotateProgressDialog();
                                    ToastUtils.toast("图片压缩失败，请重新选择");
                                    uploadImg();
                                }
                            }
                        });

                        ImageCompressUtils.getInstance().compress(photos);
                        // Originals go to the grid for display, while the compressed copies
                        // collect in imagepathUrls.
                        selectedPhotos.addAll(photos);
                    }
                }
                photoAdapter.notifyDataSetChanged();
            } else {
                // Preview of old server photos: the returned list replaces oldSelectedPhotos, so
                // getOldImagePath later sends only what came back.
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                if (photos != null) {
                    oldSelectedPhotos.clear();
                    oldSelectedPhotos.addAll(photos);
                }
                // When no old photos remain, the title and grid are hidden.
                if (oldSelectedPhotos != null && oldSelectedPhotos.size() > 0) {

                } else {
                    oldPhotosTitle.setVisibility(View.GONE);
                    oldPhotosRecyclerView.setVisibility(View.GONE);
                }
                photo2Adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 108 && resultCode == RESULT_OK) {//行业类型选择
            // A new industry type makes any chosen process type stale, so handlingType2 and its
            // label are cleared.
            handlingType1 = data.getStringExtra("key_id");
            textView10.setText(data.getStringExtra("key_name"));
            handlingType2 = "";
            textView8.setText("");
        } else if (requestCode == 109 && resultCode == RESULT_OK) {//加工工艺选择
            handlingType2 = data.getStringExtra("key_id");
            textView8.setText(data.getStringExtra("key_name"));
        } else if (requestCode == 135 && resultCode == RESULT_OK) {//描述
            if (data != null) {
                // Filling the EditText fires the watcher, which hides the hint.
                companyDescribe.setText(data.getStringExtra("key_data"));
            }
        } else if (requestCode == 107 && resultCode == RESULT_OK) {                                        //选择地址
            // Marks the address as picked here so publishInfo joins region and details. Missing id
            // and coordinate extras fall back to 0.
            isSplice = true;
            mPersonName = data.getStringExtra("key_name");
            mPhoneNumber = data.getStringExtra("key_phone");
            mAddressName = data.getStringExtra("key_address") + " ";
            mDetailsAddress = data.getStringExtra("key_details_address");
            mCountryId = data.getLongExtra("key_region_id", 0);
            mLatitude = data.getDoubleExtra("key_latitude", 0.0);
            mLongitude = data.getDoubleExtra("key_longitude", 0.0);

            selectAddressTv.setVisibility(View.GONE);                                       //页面赋值  地址/电话/手机
            detailsLayout.setVisibility(View.VISIBLE);
            nameTv.setText(data.getStringExtra("key_name"));
            phoneTv.setText(data.getStringExtra("key_phone"));
            addressTv.setText(data.getStringExtra("key_address") + " " + data.getStringExtra("key_details_address"));
        }
    }

    /**
     * Each view id maps to one action; picker and selector screens return through onActivityResult
     * with the request codes used here.
     */
    @OnClick({R.id.back, R.id.affirm_login_btn, R.id.select_address_layout, R.id.write_describe_tv, R.id.textView4, R.id.textView10, R.id.textView8})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.affirm_login_btn:
                // The checks run in order, and submission stops at the first field
                // TextUtil.isEmpty reports empty. The photo check passes if either new or old
                // photos exist.
                if (TextUtil.isEmpty(addressTv.getText().toString().trim(), "请添加联系方式")) {
                    return;
                } else if (TextUtil.isEmpty(etCommpanyName.getText().toString().trim(), "请输入公司名称")) {
                    return;
                } else if (TextUtil.isEmpty(textView10.getText().toString().trim(), "请选择行业类型")) {
                    return;
                } else if (TextUtil.isEmpty(textView8.getText().toString().trim(), "请选择加工工艺")) {
                    return;
                } else if (TextUtil.isEmpty(companyDescribe.getText().toString().trim(), "请对您的公司做简单描述")) {
                    return;
                } else if (selectedPhotos.size() <= 0 && oldSelectedPhotos.size() <= 0) {
                    ToastUtils.toast(FactoryRegisterActivity.this, "请上传场地设备图片");
                    return;
                } else {
                    // Sends the server paths from the latest completed device-photo upload.
                    publishInfo(uploadDeviceImgpaths);
                }
                break;

            case R.id.select_address_layout:
                MyAddressActivity.actionStart(FactoryRegisterActivity.this, 107);
                break;
            case R.id.write_describe_tv:
                ProcessCertificationDesActivity.actionStart(this, 135);
                break;
            // isPickingDevicePhotos=false sends the result to the licence branch; only one photo
            // can be picked.
            case R.id.textView4:                                                        //营业执照图片选择
                isAddImage = true;
                isPickingDevicePhotos = false;
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .start(FactoryRegisterActivity.this);
                break;
            case R.id.textView10:                                                            //行业类型 选择
                SelectProcessActivity.actionStart(this, null, 108);
                break;
            // The process selector is given the chosen industry id, so that id must be set first.
            case R.id.textView8:                                                            //加工工艺 选择 这个依赖于 上面一级的行业类型
                if (TextUtil.isEmpty(handlingType1, "请先选择行业类型")) {
                    return;
                }

                SelectProcessActivity.actionStart(this, handlingType1, 109);
                break;
        }
    }

    /**
     * Puts old photo paths, joined by commas, ahead of the new upload paths. Old [a,b] with upload
     * "c,d" gives "a,b,c,d". With an empty upload, the trailing comma is cut and "a,b" is
     * returned. With no old photos, the upload string comes back unchanged.
     */
    private String getOldImagePath(String uploadImagePath) {
        String oldImagePath = "";
        for (int i = 0; i < oldSelectedPhotos.size(); i++) {
            oldImagePath = oldImagePath + oldSelectedPhotos.get(i) + ",";
        }
        if (!TextUtils.isEmpty(oldImagePath)) {
            if (TextUtils.isEmpty(uploadImagePath)) {
                uploadImagePath = oldImagePath.substring(0, oldImagePath.length() - 1);
            } else {
                uploadImagePath = oldImagePath + uploadImagePath;
            }
        }
        return uploadImagePath;
    }

    /**
     * Builds the form map and posts it; on status 1 the caller gets RESULT_OK.
     */
    private void publishInfo(String uploadImagePath) {                          //提交信息
        String oldImagePath = getOldImagePath(uploadImagePath);

        Map<String, Object> params = new HashMap<>();
        // handId is added only in edit mode.
        if (null != mDataBean) {
            params.put("handId", mHandId);
        }
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("type", "1");
        params.put("gpsWVal", String.valueOf(mLatitude));
        params.put("gpsJVal", String.valueOf(mLongitude));
        // Type ids are sent only when set; in edit mode they stay unset unless the user reselects,
        // since setContentEdit fills only the labels.
        if (!TextUtils.isEmpty(handlingType1)) {
            params.put("handlingType1", handlingType1);
        }
        if (!TextUtils.isEmpty(handlingType2)) {
            params.put("handlingType2", handlingType2);
        }
        params.put("companyName", etCommpanyName.getText().toString().trim());
        params.put("description", companyDescribe.getText().toString().trim());
        params.put("phone", mPhoneNumber);
        params.put("name", mPersonName);
        if (!TextUtils.isEmpty(uploadLienceceImgpaths)) {
            params.put("licensePath", uploadLienceceImgpaths);
        }
        // An edited listing whose address was not re-picked sends only its stored street address.
        params.put("address", isSplice ? (mAddressName + mDetailsAddress) : mDetailsAddress);
        params.put("imagePath", oldImagePath);
        // Counts the comma-separated paths: "a,b,c" gives 3. An empty string is caught first,
        // because splitting it would give 1.
        params.put("imageCount", TextUtils.isEmpty(oldImagePath) ? 0 : oldImagePath.split(",").length);
        params.put("regionId", mCountryId);
        // Update endpoint in edit mode, add endpoint otherwise.
        OkHttpUtils.doPost(this, mDataBean != null ? "/common/APILogin/PostUpdateHandling" : "/common/APILogin/PostAddHandling", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                BaseBean data = new Gson().fromJson(result, BaseBean.class);
                if (1 == data.status) {
                    ToastUtils.toast(FactoryRegisterActivity.this, "提交成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.toast(data.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    /**
     * Sends the compressed device photos; on status 1 the server's path string is kept for submit.
     */
    private void uploadImg() {//上传图片
        if (imagepathUrls.size() <= 0) {
            ToastUtils.toast(FactoryRegisterActivity.this, "请上传场地设备照片");
            return;
        }
        OkHttpUtils.uploadImg(this, "/common/PublicOperation/UploadPicMobile", imagepathUrls, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                UploadImgBean data = new Gson().fromJson(result, UploadImgBean.class);
                if (data.status == 1) {
                    uploadDeviceImgpaths = data.list;
                } else {
                    ToastUtils.toast(data.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    /**
     * Uploads the compressed licence; on success it stores the server path and relabels textView4
     * as uploaded.
     */
    private void uploadLienceceImg() {
        OkHttpUtils.uploadImg(FactoryRegisterActivity.this, "/common/PublicOperation/UploadPicMobile", licenceImagePaths, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                UploadImgBean data = new Gson().fromJson(result, UploadImgBean.class);
                if (data.status == 1) {
                    uploadLienceceImgpaths = data.list;
                    textView4.setText("已上传 点击修改");
                } else {
                    ToastUtils.toast(data.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }


    private ArrayList<String> oldSelectedPhotos;

    /**
     * Edit mode only: copies the bean into the contact, address and coordinate fields and shows
     * the details layout in place of the select-address prompt.
     */
    private void setContentEdit() {
        if (null != mDataBean) {                                                        //加工工厂 公司信息赋值
            title.setText("加工工厂编辑");
            mHandId = mDataBean.Id;
            etCommpanyName.setText(mDataBean.Company);

            mPersonName = mDataBean.SaleContact;
            mPhoneNumber = mDataBean.SaleTel;
            mCountryId = mDataBean.RegionId;
            mAddressName = mDataBean.Regions;
            mDetailsAddress = mDataBean.Address;
            mLatitude = mDataBean.GpsWVal;
            mLongitude = mDataBean.GpsJVal;

            selectAddressTv.setVisibility(View.GONE);                                       //页面赋值  地址/电话/等等
            detailsLayout.setVisibility(View.VISIBLE);
            nameTv.setText(mPersonName);
            phoneTv.setText(mPhoneNumber);
            // Shows only the street; isSplice stays false, so the same value is sent unless a new
            // address is picked.
            addressTv.setText(mDetailsAddress);


            if (!TextUtils.isEmpty(mDataBean.LicensePath)) {
                uploadLienceceImgpaths = mDataBean.LicensePath;
                textView4.setText("已上传 点击修改");
            }
            // Type names are joined with commas and the last comma is removed, so [A,B] becomes
            // "A,B". Only the labels are set, not handlingType1 or handlingType2.
            String deviceName1 = "";
            for (ProcessDetailBean.ListBean.HandlingType1Bean bean : mDataBean.HandlingType1) {
                deviceName1 = deviceName1 + bean.typeName + ",";
            }

            String deviceName2 = "";
            for (ProcessDetailBean.ListBean.HandlingType2Bean bean : mDataBean.HandlingType2) {
                deviceName2 = deviceName2 + bean.typeName + ",";
            }
            if (deviceName1.length() > 0) {
                deviceName1 = deviceName1.substring(0, deviceName1.length() - 1);
            }
            if (deviceName2.length() > 0) {
                deviceName2 = deviceName2.substring(0, deviceName2.length() - 1);
            }
            textView10.setText(deviceName1);
            textView8.setText(deviceName2);

            // The old-photo grid is set up only when the bean has images. Its taps set isAddImage
            // false so the preview result updates oldSelectedPhotos.
            if (mDataBean.ImagePathModel != null && mDataBean.ImagePathModel.size() > 0) {
                oldPhotosRecyclerView.setVisibility(View.VISIBLE);
                oldPhotosTitle.setVisibility(View.VISIBLE);
                for (int i = 0; i < mDataBean.ImagePathModel.size(); i++) {
                    oldSelectedPhotos.add(mDataBean.ImagePathModel.get(i).ImagePath);
                }
                oldPhotosRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                oldPhotosRecyclerView.setAdapter(photo2Adapter);

                oldPhotosRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(FactoryRegisterActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        isAddImage = false;

                        // Only photo cells open the preview; other cell types are ignored.
                        if (photo2Adapter.getItemViewType(position) == Photos2Adapter.TYPE_PHOTO) {
                            PhotoPreview.builder()
                                    .setPhotos(oldSelectedPhotos)
                                    .setCurrentItem(position)
                                    .start(FactoryRegisterActivity.this);
                        }
                    }
                }));
            }

            companyDescribe.setText(mDataBean.Description);
        }
    }
}
