/*
 * Form screen that creates a new purchase posting, or edits the one passed in the intent when
 * `mDataInfo` is non-null. `onClick` launches picker screens with request codes, and
 * `onActivityResult` writes their results back into fields and views. Picked photos are compressed
 * asynchronously into `imagepathUrls`. On confirm the displayed texts are checked first. Then
 * `uploadImg` runs if compressed files exist, and its returned path string goes to `editInfo` or
 * `publishInfo`; otherwise those are called with an empty string. A successful publish leads to
 * `matchInfo` and a result dialog that can finish the screen or reset it through `clearContent`
 * for another post.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.describe.PurchaseInfoDesActivity;
import com.zensatro.feipeng.adapter.Photos2Adapter;
import com.zensatro.feipeng.adapter.PhotosAdapter;
import com.zensatro.feipeng.adapter.RecyclerItemClickListener;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.MatchProcessBean;
import com.zensatro.feipeng.bean.ProcessDetailBean;
import com.zensatro.feipeng.bean.UploadImgBean;
import com.zensatro.feipeng.databinding.ActivityProcessMarketReleaseBinding;
import com.zensatro.feipeng.port.ImageCompressCallBack;
import com.zensatro.feipeng.util.ImageCompressUtils;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import okhttp3.Request;

/**
 * 发布或修改采购信息
 */
public class ProcessMarketReleaseActivity extends BaseActivity implements View.OnClickListener {
    ActivityProcessMarketReleaseBinding binding;
    /**
     * Set to true by the new-photo grid and false by the old-photo grid. Picker and preview
     * results share one branch in `onActivityResult`, and this flag decides which photo list the
     * returned paths replace.
     */
    private boolean isAddImage = true;
    private PhotosAdapter photoAdapter;
    private Photos2Adapter photo2Adapter;
    /**
     * Absolute paths of compressed files, filled one by one by the compression callbacks. These
     * files, not `selectedPhotos`, are what `uploadImg` sends, and a non-empty list is what makes
     * confirm upload first.
     */
    private List<String> imagepathUrls;
    /**
     * Original paths of newly picked photos, shown by `photoAdapter` and handed back to the picker
     * as its preselection.
     */
    private ArrayList<String> selectedPhotos;
    /**
     * Image paths already stored on the posting in edit mode. They are shown in the second grid
     * and prepended to the uploaded paths by `getOldImagePath`.
     */
    private ArrayList<String> oldSelectedPhotos;
    /**
     * Zero means no coordinate has been chosen; `editInfo` leaves out `gpsWVal` and `gpsJVal`
     * while they are zero.
     */
    private double mLatitude = 0;
    private double mLongitude = 0;
    /**
     * Becomes true once a contact is picked in this session (request 107). `editInfo` then sends
     * region name plus detail address instead of the detail address alone.
     */
    private boolean isSplice;
    private String mPersonName;
    private String handlingType1;
    private String handlingType2;
    /**
     * Region name with a trailing space, so that concatenating `mDetailsAddress` leaves a space
     * between the two parts.
     */
    private String mAddressName = "";
    /**
     * Number of finished compressions in the current batch, counting both successes and errors. It
     * is compared with the batch size to close the progress dialog.
     */
    private int isImageNum;
    private String mPhoneNumber;
    private String mDetailsAddress;
    /**
     * Category id from request 125; 0 means none was picked, and `editInfo` then omits
     * `HandCategories`.
     */
    private int mProcessId;
    /**
     * Posting being edited; null when the screen was opened for a new posting.
     */
    private ProcessDetailBean mDataInfo;
    private List<String> oldImagepathUrls;

    /**
     * The context is cast to `Activity`, so callers must pass an activity. `requestCode` comes
     * back to the caller's `onActivityResult`, with `RESULT_OK` set only after a successful edit.
     */
    public static void actionStart(Context context, ProcessDetailBean dataInfo, int requestCode) {
        Intent intent = new Intent(context, ProcessMarketReleaseActivity.class);
        intent.putExtra("key_data", dataInfo);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_process_market_release);

        binding.includeTitleBar.title.setText("采购信息发布");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // `getSerializableExtra` yields null when no extra was supplied, which puts the screen in
        // publish mode.
        mDataInfo = (ProcessDetailBean) getIntent().getSerializableExtra("key_data");

        // The lists are created here, before `setContentUI` and `initPhtots` run, because edit
        // mode fills `oldSelectedPhotos` and both grids use these lists.
        imagepathUrls = new ArrayList<>();
        selectedPhotos = new ArrayList<>();
        photoAdapter = new PhotosAdapter(this, selectedPhotos);

        oldSelectedPhotos = new ArrayList<>();
        photo2Adapter = new Photos2Adapter(this, oldSelectedPhotos);

        binding.affirmBtn.setOnClickListener(this);
        binding.selectProcessTypeTv.setOnClickListener(this);
        binding.processCraftTv.setOnClickListener(this);
        binding.selectAddressLayout.setOnClickListener(this);
        binding.companyNameTv.setOnClickListener(this);
        binding.endDateTv.setOnClickListener(this);
        binding.writeDescribeTv.setOnClickListener(this);
        binding.describeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The write-description prompt is hidden whenever the field holds text. This also
                // happens when request 135 or edit mode fills the field through `setText`.
                binding.writeDescribeTv.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //赋值
        setContentUI();

        //初始化图片控件
        initPhtots();
    }

    private void initPhtots() {
        // Three-column vertical grid with vertical scrolling turned off.
        binding.photosRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false; /*禁止RecyclerView滚动*/
            }
        });
        binding.photosRecyclerView.setAdapter(photoAdapter);
        binding.photosRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the coming picker or preview result as belonging to the new-photo list.
                isAddImage = true;
                if (photoAdapter.getItemViewType(position) == PhotosAdapter.TYPE_ADD) {
                    // Old photos count against the limit of five, capped at 5. For example, with 2
                    // old photos the picker allows 5 − 2 = 3 new ones, and with 2 old and 3 new
                    // the sum reaches 5 and only the toast is shown.
                    int oldImgNum = 0;
                    if(oldSelectedPhotos.size() > 5){
                        oldImgNum = 5;
                    }else if(oldSelectedPhotos.size() < 0){
                        oldImgNum = 0;
                    }else {
                        oldImgNum = oldSelectedPhotos.size();
                    }

                    if (selectedPhotos.size() + oldImgNum < 5) {
                        PhotoPicker.builder()
                                .setPhotoCount(5 - oldImgNum)
                                .setShowCamera(true)
                                .setPreviewEnabled(false)
                                .setSelected(selectedPhotos)
                                .start(ProcessMarketReleaseActivity.this);
                    } else {
                        ToastUtils.toast("最多上传5张图片");
                    }
                } else {
                    // Tapping a photo cell previews the new-photo list starting at the tapped
                    // position.
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)

                            .start(ProcessMarketReleaseActivity.this);
                }
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code matches a launch in `onClick`: 108 is type, 109 is craft, 116 is map,
        // 125 is category, 135 is description and 107 is contact.
        if (requestCode == 108 && resultCode == RESULT_OK) {              //选择需求类型
            handlingType1 = data.getStringExtra("key_id");
            binding.selectProcessTypeTv.setText(data.getStringExtra("key_name"));

            // The craft picker is filtered by the chosen type id (see the 109 launch), so a new
            // type invalidates any craft chosen before it.
            handlingType2 = "";
            binding.processCraftTv.setText("");

        } else if (requestCode == 109 && resultCode == RESULT_OK) {         //选择需求工艺
            handlingType2 = data.getStringExtra("key_id");
            binding.processCraftTv.setText(data.getStringExtra("key_name"));

        } else if (requestCode == 116 && resultCode == RESULT_OK) {         //选择具体位置
            // The map result only updates the coordinates; no view text changes.
            mLatitude = data.getDoubleExtra("key_latitude", 0.0);
            mLongitude = data.getDoubleExtra("key_longitude", 0.0);

        } else if (requestCode == 125 && resultCode == RESULT_OK) {         //选择分类
            mProcessId = data.getIntExtra("key_id", 0);
            binding.companyNameTv.setText(data.getStringExtra("key_name"));

        } else if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {       //选择图片添加到UI
            if (isAddImage) {
                //选择图片
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }

                if (photos != null) {
                    // The returned list is the whole selection, including photos preselected
                    // through `setSelected`, so both lists are replaced rather than appended to.
                    selectedPhotos.clear();
                    imagepathUrls.clear();

                    // The counter is reset for each batch, and the batch size is captured as a
                    // final for the callbacks. With 3 photos, the dialog opens while the counter
                    // is 0 and closes on the third success or error.
                    isImageNum = 0;
                    final int photoSize = photos.size();
                    ImageCompressUtils.getInstance().setCallBack(new ImageCompressCallBack() {
                        @Override
                        public void onStart() {
                            if (isImageNum == 0) {
                                showRotateProgressDialog("图片压缩中", false);
                            }
                        }

                        @Override
                        public void onSuccess(File file) {
                            isImageNum++;
                            if (isImageNum == photoSize) {
                                closeRotateProgressDialog();
                            }
                            // A file is recorded only on success, so a failed compression leaves
                            // `imagepathUrls` shorter than the list of photos shown.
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
                    // Compression is started before the originals are added for display. The grid
                    // therefore updates at once, while `imagepathUrls` keeps filling as the
                    // callbacks arrive.
                    ImageCompressUtils.getInstance().compress(photos);

                    selectedPhotos.addAll(photos);
                }

                photoAdapter.notifyDataSetChanged();
            } else {
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }

                if (photos != null) {
                    // Old photos are replaced by whatever list the preview returned.
                    oldSelectedPhotos.clear();
                    oldSelectedPhotos.addAll(photos);
                }

                // The old-photo title and grid are hidden once the list is empty; nothing in this
                // branch shows them again.
                if(oldSelectedPhotos == null || oldSelectedPhotos.size() <= 0){
                    binding.oldPhotosTitle.setVisibility(View.GONE);
                    binding.oldPhotosRecyclerView.setVisibility(View.GONE);
                }

                photo2Adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 135 && resultCode == RESULT_OK) {         //描述
            if (data != null) {
                binding.describeEt.setText(data.getStringExtra("key_data"));
            }

        } else if (requestCode == 107 && resultCode == RESULT_OK) {         //选择联系方式
            // A freshly picked contact switches `editInfo` to sending region plus detail address.
            isSplice = true;

            mPersonName = data.getStringExtra("key_name");
            mPhoneNumber = data.getStringExtra("key_phone");
            // The trailing space separates region and detail address when `publishInfo` or
            // `editInfo` joins them.
            mAddressName = data.getStringExtra("key_address") + " ";
            mDetailsAddress = data.getStringExtra("key_details_address");
            // Region id, sent as `regionId` and also passed to the map screen.
            mCountryId = data.getLongExtra("key_region_id", 0);
            mLatitude = data.getDoubleExtra("key_latitude", 0);
            mLongitude = data.getDoubleExtra("key_longitude", 0);


            binding.selectAddressTv.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.VISIBLE);
            binding.nameTv.setText(data.getStringExtra("key_name"));
            binding.phoneTv.setText(data.getStringExtra("key_phone"));
            // The address view shows region and detail, and its text is what the confirm check
            // reads as proof that a contact was chosen.
            binding.addressTv.setText(data.getStringExtra("key_address") + " " + data.getStringExtra("key_details_address"));
        }
    }

    /**
     * Edit mode only: copies the posting into fields and views. `handlingType1`, `handlingType2`
     * and `mProcessId` are left unset, so `editInfo` omits them unless they are picked again.
     */
    private void setContentUI() {
        if (!TextUtils.isEmpty(ShareUtil.getStringValue("contact_phone"))) {
        }

        if (mDataInfo != null) {
            binding.includeTitleBar.title.setText("采购信息修改");
            binding.companyNameTv.setText(mDataInfo.list.Company);
            mPersonName = mDataInfo.list.SaleContact;
            mPhoneNumber = mDataInfo.list.SaleTel;
            mAddressName = mDataInfo.list.Regions + " ";
            mDetailsAddress = mDataInfo.list.Address;
            mCountryId = mDataInfo.list.RegionId;
            mLatitude = mDataInfo.list.GpsWVal;
            mLongitude = mDataInfo.list.GpsJVal;


            binding.selectAddressTv.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.VISIBLE);
            binding.nameTv.setText(mPersonName);
            binding.phoneTv.setText(mPhoneNumber);
            // Only the detail address is shown here, and `isSplice` stays false, so the detail
            // address alone is sent unless a new contact is picked.
            binding.addressTv.setText(mDetailsAddress);

            // Type names are joined for display only. For names A and B the loop builds "A,B," and
            // the trimming below gives "A,B".
            String type1 = "";
            for (ProcessDetailBean.ListBean.HandlingType1Bean type1Bean : mDataInfo.list.HandlingType1) {
                type1 += type1Bean.typeName + ",";
            }

            String type2 = "";
            for (ProcessDetailBean.ListBean.HandlingType2Bean type2Bean : mDataInfo.list.HandlingType2) {
                type2 += type2Bean.typeName + ",";
            }

            if (type1.length() > 0) {
                type1 = type1.substring(0, type1.length() - 1);
            }
            if (type2.length() > 0) {
                type2 = type2.substring(0, type2.length() - 1);
            }

            binding.selectProcessTypeTv.setText(type1);
            binding.processCraftTv.setText(type2);
            binding.describeEt.setText(mDataInfo.list.Description);

            binding.endDateTv.setText(mDataInfo.list.DeadLine);
            binding.purchaseQuantityEt.setText(mDataInfo.list.Purchasings);


            // The old-photo grid is set up only when the posting has images; otherwise it keeps
            // the visibility it has in the layout.
            if (mDataInfo.list.ImagePathModel != null && mDataInfo.list.ImagePathModel.size() > 0) {
                binding.postImageTips.setVisibility(View.GONE);
                binding.oldPhotosRecyclerView.setVisibility(View.VISIBLE);
                binding.oldPhotosTitle.setVisibility(View.VISIBLE);
                binding.newPhotosTitle.setVisibility(View.VISIBLE);

                for (int i = 0; i < mDataInfo.list.ImagePathModel.size(); i++) {
                    oldSelectedPhotos.add(mDataInfo.list.ImagePathModel.get(i).ImagePath);
                }
                binding.oldPhotosRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
                    @Override
                    public boolean canScrollVertically() {
                        return false; /*禁止RecyclerView滚动*/
                    }
                });
                binding.oldPhotosRecyclerView.setAdapter(photo2Adapter);
                binding.oldPhotosRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Routes the preview result to the old-photo list in `onActivityResult`.
                        isAddImage = false;
                        // Only photo cells open the preview; other cell types do nothing.
                        if (photo2Adapter.getItemViewType(position) == Photos2Adapter.TYPE_PHOTO) {
                            PhotoPreview.builder()
                                    .setPhotos(oldSelectedPhotos)
                                    .setCurrentItem(position)
                                    .start(ProcessMarketReleaseActivity.this);
                        }
                    }
                }));
            }
        }
    }

    /**
     * Prepends old paths to the uploaded ones. Old [a, b] with newImg "c,d" gives "a,b,c,d"; with
     * an empty newImg it gives "a,b"; with no old paths newImg is returned unchanged.
     */
    private String getOldImagePath(String newImg) {
        String oldImg = "";
        for (int i = 0; i < oldSelectedPhotos.size(); i++) {
            oldImg += oldSelectedPhotos.get(i) + ",";
        }
        if(!TextUtils.isEmpty(oldImg)){
            if(TextUtils.isEmpty(newImg)){
                newImg = oldImg.substring(0, oldImg.length() - 1);
            }else{
                newImg = oldImg + newImg;
            }
        }
        return newImg;
    }

    /**
     * Parameters that were never chosen in this session are omitted rather than sent empty.
     * Description, contact, images, region, deadline and quantity are always sent.
     */
    private void editInfo(String imgList) {
        String oldImagePath = getOldImagePath(imgList);

        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        // Id of the posting being edited; this call requires edit mode because it reads
        // `mDataInfo`.
        params.put("handId", mDataInfo.list.Id);
        params.put("type", "2");
        if (mLatitude != 0) {
            params.put("gpsWVal", mLatitude);
        }
        if (mLongitude != 0) {
            params.put("gpsJVal", mLongitude);
        }
        if (!TextUtils.isEmpty(handlingType1)) {
            params.put("handlingType1", handlingType1);
        }
        if (!TextUtils.isEmpty(handlingType2)) {
            params.put("handlingType2", handlingType2);
        }
        if (mProcessId != 0) {
            // Sent as "id,name". For example, id 12 with a category name shown gives "12,<name>".
            params.put("HandCategories", mProcessId + "," + binding.companyNameTv.getText().toString().trim());
        }
        params.put("description", binding.describeEt.getText().toString().trim());
        params.put("phone", mPhoneNumber);
        params.put("name", mPersonName);
        // Region plus detail address only after a contact was picked in this session; otherwise
        // just the detail address loaded from the posting.
        params.put("address", (isSplice ? (mAddressName + mDetailsAddress) : mDetailsAddress));
        params.put("imagePath", oldImagePath);
        // Number of comma-separated entries: "a,b,c" gives 3, and an empty path string gives 0.
        params.put("imageCount", TextUtils.isEmpty(oldImagePath) ? 0 : oldImagePath.split(",").length);
        params.put("regionId", mCountryId);
        params.put("deadLine", binding.endDateTv.getText().toString().trim());
        params.put("Purchasings", binding.purchaseQuantityEt.getText().toString().trim());

        OkHttpUtils.doPost(ProcessMarketReleaseActivity.this, "/common/APILogin/PostUpdateHandling", params,
                new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                        // A status of 1 is treated as success; any other value shows the server
                        // message and keeps the form open.
                        if (1 == bean.status) {
                            ToastUtils.toast("编辑成功");
                            // Tells the caller that started this screen through `actionStart` that
                            // the posting changed.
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
     * Uploads the compressed files. On status 1 the server's path string in `list` goes to the
     * edit or publish call, depending on whether a posting was passed in.
     */
    private void uploadImg() {
        OkHttpUtils.uploadImg(ProcessMarketReleaseActivity.this, "/common/PublicOperation/UploadPicMobile",
                imagepathUrls, new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        UploadImgBean bean = new Gson().fromJson(json, UploadImgBean.class);
                        if (bean.status == 1) {
                            if (mDataInfo != null) {
                                editInfo(bean.list);
                            } else {
                                publishInfo(bean.list);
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
     * Unlike `editInfo`, this sends every field unconditionally, never adds old images, and always
     * joins region and detail address.
     */
    private void publishInfo(String imgList) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("type", "2");
        params.put("gpsWVal", mLatitude);
        params.put("gpsJVal", mLongitude);
        params.put("handlingType1", handlingType1);
        params.put("handlingType2", handlingType2);
        params.put("HandCategories", mProcessId + "," + binding.companyNameTv.getText().toString().trim());
        params.put("description", binding.describeEt.getText().toString().trim());
        params.put("phone", mPhoneNumber);               //联系电话
        params.put("name", mPersonName);                 //联系人
        params.put("address", mAddressName + mDetailsAddress);             //联系地址
        params.put("imagePath", imgList);
        params.put("imageCount", TextUtils.isEmpty(imgList) ? 0 : imgList.split(",").length);
        params.put("regionId", mCountryId);
        params.put("deadLine", binding.endDateTv.getText().toString().trim());
        params.put("Purchasings", binding.purchaseQuantityEt.getText().toString().trim());

        OkHttpUtils.doPost(ProcessMarketReleaseActivity.this, "/common/APILogin/PostAddHandling", params,
                new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                        if (1 == bean.status) {
                            // Only a successful publish triggers matching; a failure shows the
                            // message and keeps the form.
                            matchInfo();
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
     * Asks the server how many entries match the chosen type and craft, and shows that count in
     * the result dialog.
     */
    private void matchInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "2");
        params.put("handlingType1", handlingType1);
        params.put("handlingType2", handlingType2);

        OkHttpUtils.doPost(ProcessMarketReleaseActivity.this, "/common/APILogin/PostMatchingHandling", params,
                new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        MatchProcessBean bean = new Gson().fromJson(json, MatchProcessBean.class);
                        if (1 == bean.status) {
                            showPopupWindow(bean.list.HandCount);
                        } else {
                            ToastUtils.toast(bean.msg);
                        }
                    }

                    @Override
                    public void onFail(Request request, IOException e) {
                        // A network failure here closes the screen, even though the posting was
                        // already published.
                        finish();
                    }
                });
    }

    /**
     * Result dialog built from a custom layout. It is not cancelable, so its three buttons are the
     * only way out.
     */
    private void showPopupWindow(int count) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ProcessMarketReleaseActivity.this);
        View contentView = LayoutInflater.from(ProcessMarketReleaseActivity.this).inflate(R.layout.popup_post_succeed, null);
        ImageView closeIV = (ImageView) contentView.findViewById(R.id.close);
        TextView content1 = (TextView) contentView.findViewById(R.id.content1);
        TextView content2 = (TextView) contentView.findViewById(R.id.content2);
        Button releaseBtn = (Button) contentView.findViewById(R.id.release_btn);
        Button examineBtn = (Button) contentView.findViewById(R.id.examine_btn);
        builder.setView(contentView);
        builder.setCancelable(false);

        // With no matches there is nothing to look at, so the button that opens the market list is
        // hidden.
        if (count == 0) {
            examineBtn.setVisibility(View.GONE);
        }

        content1.setText("系统自动匹配到" + count + "条");
        content2.setText("与您发布信息相符的供应信息");

        // The prefix of content1 is 7 characters, so the span from 7 up to the last character
        // covers only the count. With count 12 the text length is 10 and the span is [7, 9).
        setTextView(content1, 7, content1.length() - 1);
        // Fixed range of content2 that gets the highlight color.
        setTextView(content2, 9, 13);

        final Dialog dialog = builder.show();
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Closing the dialog also leaves the screen.
                finish();
            }
        });
        releaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the screen open and empties the form so another posting can be entered.
                clearContent();
                dialog.dismiss();
            }
        });
        examineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens the market list filtered by the same type and craft, then closes this
                // screen.
                ProcessMarketActivity.actionStart(ProcessMarketReleaseActivity.this, "1", handlingType1, handlingType2);
                finish();
            }
        });
    }

    /**
     * Resets the fields for a fresh post; the contact must be picked again. The category id and
     * old photos are left as they are.
     */
    private void clearContent() {
        // Empty ids make the craft picker demand a type again, and `editInfo` (not used after a
        // publish) would omit them.
        handlingType1 = "";
        handlingType2 = "";
        mLatitude = 0;
        mLongitude = 0;

        binding.companyNameTv.setText("");
        binding.selectAddressTv.setVisibility(View.VISIBLE);
        binding.detailsLayout.setVisibility(View.GONE);
        binding.addressTv.setText("");
        binding.selectProcessTypeTv.setText("");
        binding.processCraftTv.setText("");
        binding.describeEt.setText("");
        selectedPhotos.clear();
        // Cleared so that the next confirm does not upload the previous photos again.
        imagepathUrls.clear();
        photoAdapter.notifyDataSetChanged();
        binding.purchaseQuantityEt.setText("");
        binding.endDateTv.setText("");
    }

    /**
     * Colors the characters from start up to, but not including, end. `setSpan` throws if the
     * range lies outside the text, so callers must pass indexes that fit.
     */
    private void setTextView(TextView textView, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText().toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(ProcessMarketReleaseActivity.this, R.color.text_E95833));
        builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.affirm_btn:             //确认发布
                // The checks run in order on the displayed texts, not on the stored ids, and `&&`
                // stops at the first one that reports empty.
                if (!TextUtil.isEmpty(binding.addressTv.getText().toString().trim(), "请添加联系方式")
                        && !TextUtil.isEmpty(binding.companyNameTv.getText().toString().trim(), "请选择分类选择")
                        && !TextUtil.isEmpty(binding.selectProcessTypeTv.getText().toString().trim(), "请选择需求类型")
                        && !TextUtil.isEmpty(binding.processCraftTv.getText().toString().trim(), "请选择需求工艺")
                        && !TextUtil.isEmpty(binding.describeEt.getText().toString().trim(), "请输入描述内容")
                        && !TextUtil.isEmpty(binding.purchaseQuantityEt.getText().toString().trim(), "请输入采购量")
                        && !TextUtil.isEmpty(binding.endDateTv.getText().toString().trim(), "请选择截止时间")) {

                    // 上传图片
                    if (imagepathUrls.size() > 0) {
                        // Compressed files exist, so they are uploaded first and the server's
                        // paths feed the edit or publish call.
                        uploadImg();
                    } else {
                        if (mDataInfo != null) {
                            // An empty string means no new images; `editInfo` still prepends the
                            // old ones.
                            editInfo("");
                        } else {
                            publishInfo("");
                        }
                    }
                }
                break;

            case R.id.select_address_layout:            //选择联系人
                MyAddressActivity.actionStart(ProcessMarketReleaseActivity.this, 107);
                break;

            case R.id.write_describe_tv:                //写描述
                PurchaseInfoDesActivity.actionStart(ProcessMarketReleaseActivity.this, 135);
                break;

            case R.id.end_date_tv:                      //选择时间
                // Today's date is captured when the dialog opens and is also the dialog's starting
                // date.
                final Calendar c = Calendar.getInstance();
                final int yearCurrent = c.get(Calendar.YEAR);
                final int monthCurrent = c.get(Calendar.MONTH);
                final int dayCurrent = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                // Both dates are formatted without zero padding. The month gets +1
                                // because `Calendar` and `DatePicker` months start at 0;
                                // `verifyDate` parses each part as a number, so padding does not
                                // matter.
                                String currentTime = String.format("%d-%d-%d", yearCurrent, monthCurrent + 1, dayCurrent);
                                String selectTime = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                                // Today is accepted; only dates before it are rejected.
                                if (verifyDate(currentTime, selectTime)) {
                                    binding.endDateTv.setText(String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth));
                                } else {
                                    ToastUtils.toast("截止时间不能小于当前时间");
                                }
                            }
                        }, yearCurrent, monthCurrent, dayCurrent);
                dialog.show();
                break;

            case R.id.company_name_tv:                //选择分类
                SelectionTypeActivity.actionStart(ProcessMarketReleaseActivity.this, 125);
                break;

            case R.id.select_process_type_tv:           //需求类型
                SelectProcessActivity.actionStart(ProcessMarketReleaseActivity.this, null, 108);
                break;

            case R.id.process_craft_tv:              //需求工艺
                // The craft list depends on the chosen type id, so the type must be picked first.
                if (!TextUtil.isEmpty(handlingType1, "请先选择需求类型")) {
                    SelectProcessActivity.actionStart(ProcessMarketReleaseActivity.this, handlingType1, 109);
                }

                break;

            case R.id.select_detail_address_tv:               //具体地址
                if (!TextUtil.isEmpty(binding.selectAddressTv.getText().toString().trim(), "请先选择您的位置")) {
                    // The map screen gets the location text and region id, and its coordinates
                    // return under request 116.
                    MapActivity.actionStart(ProcessMarketReleaseActivity.this, binding.selectAddressTv.getText().toString().trim(), mCountryId, 116);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Compares year, then month, then day, and the first part that differs decides; if all parts
     * are equal it returns true. With equal years, month 4 against 3 gives true; with equal years
     * and months, day 9 against 15 gives false.
     */
    private boolean verifyDate(String cDate, String sDate) {
        boolean isSatisfy = true;
        String[] cDataArr = cDate.split("-");
        String[] sDataArr = sDate.split("-");

        for (int i = 0; i < sDataArr.length; i++) {
            if (Integer.parseInt(sDataArr[i]) == Integer.parseInt(cDataArr[i])) {
                continue;
            } else if (Integer.parseInt(sDataArr[i]) > Integer.parseInt(cDataArr[i])) {
                isSatisfy = true;
            } else {
                isSatisfy = false;
            }
            break;
        }
        return isSatisfy;
    }
}
