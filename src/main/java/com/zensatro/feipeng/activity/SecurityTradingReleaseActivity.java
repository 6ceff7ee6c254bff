/*
 * Collects a guaranteed-trade listing (goods name, price, description, contact name and phone,
 * photos) and publishes it in two requests. Photos come back from the picker or preview in
 * onActivityResult and are compressed into local files, whose paths collect in imagepathUrls. The
 * confirm button validates the fields, then uploadImg sends those files. A successful upload
 * passes the returned image list to publishInfo. A successful publish either opens
 * MySecurityTradingActivity or returns RESULT_OK, depending on the key_flag extra.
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
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.PhotosAdapter;
import com.zensatro.feipeng.adapter.RecyclerItemClickListener;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.UploadImgBean;
import com.zensatro.feipeng.databinding.ActivitySecurityTradingReleaseBinding;
import com.zensatro.feipeng.port.ImageCompressCallBack;
import com.zensatro.feipeng.util.ImageCompressUtils;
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
 * 担保交易
 */
public class SecurityTradingReleaseActivity extends BaseActivity implements View.OnClickListener {
    ActivitySecurityTradingReleaseBinding binding;
    /**
     * Original paths of the chosen photos; this same list instance is given to PhotosAdapter, so
     * it is changed in place and followed by notifyDataSetChanged.
     */
    private ArrayList<String> selectedPhotos;
    private PhotosAdapter photoAdapter;
    /**
     * Absolute paths of compressed files, appended in the order onSuccess is called; only these
     * files are uploaded, so a photo whose compression failed shows in the grid but is never sent.
     */
    private List<String> imagepathUrls;
    /**
     * Counts compression callbacks (success or error) for the current batch; it is reset to 0
     * before each batch and compared with the batch size to close the progress dialog.
     */
    private int isImageNum;

    /**
     * The context must be an Activity. requestCode is both the "key_flag" extra and the request code,
     * which decides where a successful publish leads.
     */
    public static void actionStart(Context context,int requestCode) {
        Intent it = new Intent(context, SecurityTradingReleaseActivity.class);
        // A key_flag of 0 makes a successful publish open MySecurityTradingActivity; any other
        // value returns RESULT_OK to the caller.
        it.putExtra("key_flag",requestCode);
        ((Activity) context).startActivityForResult(it,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_security_trading_release);
        binding.includeTitleBar.title.setText(getString(R.string.security_trading));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imagepathUrls=new ArrayList<>();
        selectedPhotos = new ArrayList<String>();
        photoAdapter=new PhotosAdapter(this, selectedPhotos);
        int displayWidth = ToolsUtils.getDisplayWidth(this) - ToolsUtils.dip2px(this, 0);
        // Keeps the explain image at a 629:361 aspect ratio, e.g. width 1080 gives 1080 / 629.0 *
        // 361 ≈ 619.8, truncated to 619 px.
        int imgHeight = (int) ((displayWidth / 629.0) * 361);
        binding.explain.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgHeight));
        binding.affirmBtn.setOnClickListener(this);
        initPhtots();
        // Contact fields are prefilled only when a saved contact_phone exists; the name is then
        // taken from user_name even if that value is empty.
        if(!TextUtils.isEmpty(ShareUtil.getStringValue("contact_phone"))){
            binding.nameEt.setText(ShareUtil.getStringValue("user_name"));
            binding.phoneEt.setText(ShareUtil.getStringValue("contact_phone"));
        }
    }

    private void initPhtots(){
        // Three-column grid whose own vertical scrolling is turned off.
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
                // The add cell opens the picker (at most 5 photos, camera shown, current selection
                // preselected); any other cell opens a preview starting at the tapped position.
                if (photoAdapter.getItemViewType(position) == PhotosAdapter.TYPE_ADD) {
                    PhotoPicker.builder()
                            .setPhotoCount(5)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotos)
                            .start(SecurityTradingReleaseActivity.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(SecurityTradingReleaseActivity.this);
                }
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 233: photo picker, 666: photo preview
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            // If no list came back, the previous selection and compressed paths are kept, but the
            // grid is still refreshed below.
            if (photos != null) {
                // The new result replaces the whole selection, so old compressed paths are dropped
                // too and the counter restarts.
                selectedPhotos.clear();
                imagepathUrls.clear();
                isImageNum = 0;
                // Captured once so every callback of this batch compares against the same size.
                int photoSize = photos.size();
                ImageCompressUtils.getInstance().setCallBack(new ImageCompressCallBack() {
                    @Override
                    public void onStart() {
                        // Only the first onStart, before any file has finished, opens the dialog.
                        if (isImageNum == 0) {
                            showRotateProgressDialog("图片压缩中", false);
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        isImageNum++;
                        // The dialog closes on the last callback, whether it succeeded or failed.
                        // For example, with 3 photos, 2 successes and 1 error bring isImageNum to
                        // 3, and imagepathUrls then holds 2 paths.
                        if (isImageNum == photoSize) {
                            closeRotateProgressDialog();
                        }
                        imagepathUrls.add(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        isImageNum++;
                        // The failure toast appears only when the last callback of the batch is an
                        // error; earlier errors pass silently.
                        if (isImageNum == photoSize) {
                            closeRotateProgressDialog();
                            ToastUtils.toast("图片压缩失败，请重新选择");
                        }
                    }
                });
                ImageCompressUtils.getInstance().compress(photos);
                // Original paths are added right after compression is started, whatever its
                // outcome, so the grid shows every picked photo.
                selectedPhotos.addAll(photos);
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    private void uploadImg(){
        OkHttpUtils.uploadImg(this, "/common/PublicOperation/UploadPicMobile", imagepathUrls, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                UploadImgBean bean=new Gson().fromJson(json, UploadImgBean.class);
                // On status 1, the image list string returned by the server is forwarded to
                // publishInfo as imagePath; any other status shows the server message and nothing
                // is published.
                if(bean.status==1){
                    publishInfo(bean.list);
                }else{
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    private void publishInfo(String imgList) {
        Map<String, Object> params = new HashMap<>();
        params.put("token",ShareUtil.getStringValue("token"));
        params.put("kind","3");
        params.put("productName",binding.goodsNameEt.getText().toString().trim());
        params.put("marketPrice",binding.priceEt.getText().toString().trim());
        params.put("shortDescription",binding.describeEt.getText().toString().trim());
        // Server-side image list from the upload response, not the local file paths.
        params.put("imagePath",imgList);
        params.put("name",binding.nameEt.getText().toString().trim());
        params.put("phone",binding.phoneEt.getText().toString().trim());
        OkHttpUtils.doPost(this, "/common/APILogin/PostAddProducts", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean=new Gson().fromJson(json, BaseBean.class);
                if(1==bean.status){
                    ToastUtils.toast("发起交易成功");
                    // A missing key_flag defaults to 1 and so takes the RESULT_OK branch.
                    if(getIntent().getIntExtra("key_flag",1)==0){
                        MySecurityTradingActivity.actionStart(SecurityTradingReleaseActivity.this);
                        finish();
                    }else {
                        setResult(RESULT_OK);
                        finish();
                    }
                }else {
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
            case R.id.affirm_btn:
                // Fields are checked in screen order, and the click stops at the first one
                // TextUtil.isEmpty reports as empty.
                if (TextUtil.isEmpty(binding.goodsNameEt.getText().toString().trim(), "请输入担保商品名称")) {
                    return;
                }
                if (TextUtil.isEmpty(binding.priceEt.getText().toString().trim(), "请输入金额")) {
                    return;
                }
                if (TextUtil.isEmpty(binding.describeEt.getText().toString().trim(), "请输入商品描述")) {
                    return;
                }
                if (TextUtil.isEmpty(binding.nameEt.getText().toString().trim(), "请输入联系人")) {
                    return;
                }
                if (TextUtil.isEmpty(binding.phoneEt.getText().toString().trim(), "请输入联系电话")) {
                    return;
                }
                // This checks the compressed paths, not the selected photos, so if every
                // compression failed the user is asked to upload images even though photos appear
                // in the grid.
                if(imagepathUrls.size()<=0){
                    ToastUtils.toast("请上传商品图片");
                    return;
                }
                // Publishing happens only inside the upload success callback, so the two requests
                // always run in that order.
                uploadImg();
                break;
        }
    }
}
