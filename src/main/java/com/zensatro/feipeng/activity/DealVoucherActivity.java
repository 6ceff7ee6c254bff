/*
 * Lets the user attach an offline-payment voucher to an order, as remark text, one photo, or both,
 * and submit it. The order id and price come in through the launch intent and are shown in the
 * header. A picked photo goes from the picker result through compression to an upload. The
 * upload's returned path is kept in mImagePath and later sent by commitDealVoucher. selectedPhotos
 * is the list the photo grid's adapter displays, so it is cleared and refilled in place rather
 * than replaced.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.PhotosAdapter;
import com.zensatro.feipeng.adapter.RecyclerItemClickListener;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.UploadImgBean;
import com.zensatro.feipeng.databinding.ActivityDealVoucherBinding;
import com.zensatro.feipeng.port.ImageCompressCallBack;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.ImageCompressUtils;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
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

public class DealVoucherActivity extends BaseActivity {

    /**
     * Data-binding object for the layout; every view reference below goes through it.
     */
    ActivityDealVoucherBinding binding;
    /**
     * Local paths of compressed images waiting to be uploaded; holds at most the one photo
     * compressed per selection.
     */
    private List<String> imagepathUrls;
    /**
     * Server-side image reference returned by a successful upload; null until then, and reset
     * whenever a new selection arrives.
     */
    private String mImagePath;

    private PhotosAdapter photoAdapter;
    /**
     * Shared by reference with photoAdapter, so changes here show up after notifyDataSetChanged.
     */
    private ArrayList<String> selectedPhotos;


    /**
     * The context must be an Activity because it is cast for startActivityForResult; the int
     * parameter is passed on as the request code.
     */
    public static void actionStart(Context context, String orderId, String price, int resultCode) {
        Intent intent = new Intent(context, DealVoucherActivity.class);
        intent.putExtra("key_id", orderId);
        intent.putExtra("key_price", price);
        ((Activity) context).startActivityForResult(intent, resultCode);
    }

    /**
     * Fragment variant, so the result is delivered to the fragment's own onActivityResult.
     */
    public static void actionStart(Fragment fragment, String orderId, String price, int resultCode) {
        Intent intent = new Intent(fragment.getActivity(), DealVoucherActivity.class);
        intent.putExtra("key_id", orderId);
        intent.putExtra("key_price", price);
        fragment.startActivityForResult(intent, resultCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deal_voucher);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.title.setText("交易凭证");
        //订单号 金额
        binding.orderNumberTv.setText("订单号：" + getIntent().getStringExtra("key_id"));
        // The raw price string from the intent is formatted by BigDecimalUtil before display.
        binding.orderMoneyTv.setText("订单金额：￥" + BigDecimalUtil.toPriceFormat(getIntent().getStringExtra("key_price")));

        binding.affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission needs at least the text or an uploaded image; a photo that is still
                // compressing or uploading has no mImagePath yet and does not count.
                if (TextUtils.isEmpty(mImagePath) && TextUtils.isEmpty(binding.messageEt.getText().toString().trim())) {
                    ToastUtils.toast("交易凭证或图片必填一项");
                } else {
                    commitDealVoucher();
                }
            }
        });

        imagepathUrls = new ArrayList<>();
        selectedPhotos = new ArrayList<>();
        photoAdapter = new PhotosAdapter(this, selectedPhotos);
        // Runs after photoAdapter is created, because initPhtots attaches that adapter to the
        // grid.
        initPhtots();
    }

    private void initPhtots() {
        // Three-column vertical grid with its own vertical scrolling turned off.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        binding.photosRecyclerView.setLayoutManager(layoutManager);
        binding.photosRecyclerView.setAdapter(photoAdapter);
        binding.photosRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // view type 1 is the "add photo" item
                if (photoAdapter.getItemViewType(position) == PhotosAdapter.TYPE_ADD) {
                    // Picker is capped at one photo and starts with the current selection marked.
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotos)
                            .start(DealVoucherActivity.this);
                } else {
                    // Any other cell opens a full-screen preview at the tapped position; its
                    // result returns to onActivityResult under PhotoPreview.REQUEST_CODE.
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(DealVoucherActivity.this);
                }
            }
        }));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Picker and preview results are handled alike, since both are read through the
        // KEY_SELECTED_PHOTOS extra.
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }

            if (photos != null) {
                // Clearing the old selection, pending paths and uploaded reference stops a
                // previous image from being submitted with the new one.
                selectedPhotos.clear();
                imagepathUrls.clear();
                mImagePath = null;
                // The callback is set on the shared compressor before compress is called, so
                // onStart and onSuccess reach this screen.
                ImageCompressUtils.getInstance().setCallBack(new ImageCompressCallBack() {
                    @Override
                    public void onStart() {
                        showRotateProgressDialog("图片压缩中", false);
                    }

                    @Override
                    public void onSuccess(File newImagePath) {
                        closeRotateProgressDialog();
                        imagepathUrls.add(newImagePath.getAbsolutePath());
                        // The upload starts only after compression succeeds, so the compressed
                        // file rather than the original is sent.
                        uploadImg();
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeRotateProgressDialog();
                        ToastUtils.toast("图片压缩失败，请重新选择");
                    }
                });
                // Only the first photo is compressed and uploaded; an empty list, for example
                // after deleting the photo in preview, just leaves the selection cleared.
                if (!photos.isEmpty()) {
                    ImageCompressUtils.getInstance().compress(photos.get(0));
                }
                selectedPhotos.addAll(photos);
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 上传图片
     */
    private void uploadImg() {
        // Sends every path in imagepathUrls to the upload endpoint; the response is parsed as
        // UploadImgBean.
        OkHttpUtils.uploadImg(DealVoucherActivity.this, "/common/PublicOperation/UploadPicMobile", imagepathUrls, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String response) {
                UploadImgBean uploadImgBean = new Gson().fromJson(response, UploadImgBean.class);
                if (uploadImgBean.status == 1) {
                    // The server's list field is a single string used as the image reference in
                    // the voucher request.
                    mImagePath = uploadImgBean.list;
                } else {
                    ToastUtils.toast(uploadImgBean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
            }
        });
    }


    /**
     * 上传线下交易凭证
     */
    private void commitDealVoucher() {
        // The remark text goes under NullahNumber and the image under voucherImg, which is null
        // when only text was given.
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("orderId", getIntent().getStringExtra("key_id"));
        params.put("NullahNumber", binding.messageEt.getText().toString().trim());
        params.put("voucherImg", mImagePath);
        OkHttpUtils.doPost(DealVoucherActivity.this, "/common/APIUserCenter/PostLowerLine", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String response) {
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (1 == baseBean.status) {
                    ToastUtils.toast("提交成功，待平台审核！");
                    // -1 equals RESULT_OK, so the caller's onActivityResult sees a successful
                    // submission.
                    setResult(-1);
                    DealVoucherActivity.this.finish();
                } else {
                    ToastUtils.toast(baseBean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

}
