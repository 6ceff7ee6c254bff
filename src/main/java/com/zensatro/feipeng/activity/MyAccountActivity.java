/*
 * Shows and edits the signed-in user's account: the avatar, the nickname, the phone number and
 * whether a payout account is set. On creation it fetches the profile with the stored token and
 * fills the views. The avatar row opens a sheet with camera, gallery and, once a server image path
 * is known, a full-size viewer. Both cropper results (onCropped) and picker results
 * (onActivityResult) compress the image, leave its path as the one entry of photoPath, and upload
 * it. The returned server path then goes to the photo-update endpoint, whose success shows the
 * image held in the uri field. Saving posts the trimmed name and phone and finishes with
 * RESULT_OK.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.google.gson.Gson;
import com.hyphenate.easeui.ui.EaseShowBigImageActivity;
import com.jeanboy.cropview.cropper.CropperHandler;
import com.jeanboy.cropview.cropper.CropperManager;
import com.jeanboy.cropview.cropper.CropperParams;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.MyCountBean;
import com.zensatro.feipeng.bean.UploadImgBean;
import com.zensatro.feipeng.bean.XiuGaiMyCountBean;
import com.zensatro.feipeng.port.ImageCompressCallBack;
import com.zensatro.feipeng.util.Constant;
import com.zensatro.feipeng.util.ImageCompressUtils;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.view.ActionSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.utils.AndroidLifecycleUtils;

import okhttp3.Request;

/**
 * The activity is its own CropperHandler. CropperManager is built with it in onCreate, and crop
 * outcomes come back through onCropped, onCropCancel or onCropFailed.
 */
public class MyAccountActivity extends BaseActivity implements View.OnClickListener, CropperHandler {

    private ImageView mBack;
    private TextView mToolbarTitle;
    private RelativeLayout mModifyPhoto;
    private RelativeLayout mGathering;
    private Button mSaveButton;
    private CircleImageView image;
    private EditText et_name;
    private EditText et_phone;
    private TextView tv_gathering_account;
    /**
     * The list of files that uploadImg sends. It is cleared around each compression so it holds
     * just the latest compressed image path.
     */
    private List<String> photoPath;
    /**
     * The server-relative avatar path, set by the profile fetch or the upload response. It is
     * prefixed with Constant.BASE_URL() when displayed or viewed, and while it is empty the
     * full-size viewer item is not offered.
     */
    private String mImgPath;

    /**
     * Started for a result from a fragment, so that fragment's onActivityResult receives the
     * RESULT_OK set after a successful save.
     */
    public static void startAction(Fragment fragment, int requestCode) {

        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), MyAccountActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);

        // Registers this activity with the cropper before any pick can start, so results passed to
        // handlerResult can reach the crop callbacks.
        CropperManager.getInstance().build(this);

        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        mBack = (ImageView) findViewById(R.id.back);
        mToolbarTitle = (TextView) findViewById(R.id.title);
        mModifyPhoto = (RelativeLayout) findViewById(R.id.id_modity_photo);
        mGathering = (RelativeLayout) findViewById(R.id.gathering_account_container);
        tv_gathering_account = (TextView) findViewById(R.id.tv_gathering_account);
        mSaveButton = (Button) findViewById(R.id.id_save_button);
        image = (CircleImageView) findViewById(R.id.profile_image);
        et_name = (EditText) findViewById(R.id.id_input_name);
        et_phone = (EditText) findViewById(R.id.id_input_telphone);

        mBack.setOnClickListener(this);
        mModifyPhoto.setOnClickListener(this);
        mSaveButton.setOnClickListener(this);
        mGathering.setOnClickListener(this);

        mToolbarTitle.setText("我的账户");
        // Created here, before initData fetches the profile, so every later compression callback
        // finds a list to add to.
        photoPath = new ArrayList<>();
    }

    @Override
    public void initData() {
        super.initData();
        getCountData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.id_modity_photo://修改头像
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this);
                actionSheetDialog.builder();
                actionSheetDialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                fromCamera();
                            }
                        });
                actionSheetDialog.addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                fromGallery();
                            }
                        });
                // The viewer item is only added once an avatar path is known. It passes flag 2 and
                // a localUrl made by joining BASE_URL with that path.
                if (!TextUtils.isEmpty(mImgPath)) {
                    actionSheetDialog.addSheetItem("查看大图", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    //点击查看大图
                                    Intent intent = new Intent(MyAccountActivity.this, EaseShowBigImageActivity.class);
                                    intent.putExtra("flag", 2);
                                    intent.putExtra("localUrl", Constant.BASE_URL() + mImgPath);
                                    startActivity(intent);
                                }
                            });
                }
                actionSheetDialog.show();
                break;
            case R.id.id_save_button://保存
                // The trimmed nickname must have 1 to 10 characters. For example, "  abc  " trims
                // to length 3 and is saved, while an all-space entry (length 0) or 11 characters
                // shows the toast instead.
                if (et_name.getText().toString().trim().length() <= 0 || et_name.getText().toString().trim().length() >= 11) {
                    ToastUtils.toast("昵称为1-10个字符组成");
                } else {
                    xiuGaiMyCountData();
                }
                break;
            case R.id.gathering_account_container://收款账户管理
                // Request code 129 is one of the codes onActivityResult answers with a profile
                // refetch, so an OK return updates the payout label.
                GatheringActivity.actionStart(this, 129);
                break;
        }
    }

    //获得个人信息
    public void getCountData() {

        Map<String, Object> parmas = new HashMap<>();
        parmas.put("token", ShareUtil.getStringValue("token"));

        OkHttpUtils.doPost(this,
                "/common/APIUserCenter/PostUser",
                parmas,
                new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        MyCountBean myCountBean = new Gson().fromJson(json, MyCountBean.class);
                        // Views are filled only for a parsed bean with status 1. A failed request
                        // or any other status leaves the fields as they were.
                        if (myCountBean != null && myCountBean.getStatus() == 1) {
                            mImgPath = myCountBean.getList().getImg();
                            // Skipping the memory cache and signing each request with the current
                            // time means Glide treats every load as new, so the avatar is fetched
                            // again even when its URL has not changed.
                            Glide.with(MyAccountActivity.this)
                                    .load(Constant.BASE_URL() + myCountBean.getList().getImg())
                                    .skipMemoryCache(true)
                                    .signature(new StringSignature(System.currentTimeMillis() + ""))
                                    .error(R.drawable.icon_mrtx_130)
                                    .into(image);
                            et_phone.setText(myCountBean.getList().getPhone());
                            et_name.setText(myCountBean.getList().getName());
                            // The payout row shows set or unset from the profile's bank flag.
                            if (myCountBean.getList().isBank()) {
                                tv_gathering_account.setText("已设置");
                            } else {
                                tv_gathering_account.setText("未设置");
                            }
                        }
                    }

                    @Override
                    public void onFail(Request request, IOException e) {
                    }
                });
    }

    /**
     * Registers the uploaded server path as the user's photo. On success it loads the local image
     * held in the uri field, center-cropped, rather than the server copy; a failure is ignored.
     */
    public void updataPhoto(String photoPth) {

        Map<String, Object> parmas = new HashMap<>();
        parmas.put("token", ShareUtil.getStringValue("token"));
        parmas.put("photo", photoPth);

        OkHttpUtils.doPost(this,
                "/common/APIlogin/UpdateUserPhoto",
                parmas,
                new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        Glide.with(MyAccountActivity.this)
                                .load(uri)
                                .centerCrop()
                                .into(image);
                    }

                    @Override
                    public void onFail(Request request, IOException e) {
                    }
                });
    }

    //上传图片
    private void uploadImg() {
        // Sends every path in photoPath to the upload endpoint. With status 1 the server path
        // comes back in list; it is stored in mImgPath and handed to updataPhoto. Otherwise the
        // server message is toasted.
        OkHttpUtils.uploadImg(this,
                "/common/PublicOperation/UploadPicMobile"
                , photoPath
                , new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        UploadImgBean bean = new Gson().fromJson(json, UploadImgBean.class);
                        if (bean.status == 1) {
                            mImgPath = bean.list;
                            updataPhoto(bean.list);
                        } else {
                            ToastUtils.toast(bean.msg);
                        }
                    }

                    @Override
                    public void onFail(Request request, IOException e) {
                    }
                });
    }

    //修改个人信息
    public void xiuGaiMyCountData() {
        // The name and phone are trimmed before sending, matching the length check done in
        // onClick.
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("token", ShareUtil.getStringValue("token"));
        parmas.put("name", et_name.getText().toString().trim());
        parmas.put("phone", et_phone.getText().toString().trim());
        OkHttpUtils.doPost(this,
                "/common/APIUserCenter/PostEditUser",
                parmas,
                new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        XiuGaiMyCountBean xiuGaiMyCountBean = new Gson().fromJson(json, XiuGaiMyCountBean.class);
                        // The screen closes with RESULT_OK only when status is 1 and success is
                        // true. Any other reply, or a network failure, leaves it open without a
                        // message.
                        if (xiuGaiMyCountBean != null && xiuGaiMyCountBean.getStatus() == 1 && xiuGaiMyCountBean.isSuccess()) {
                            ToastUtils.toast(MyAccountActivity.this, xiuGaiMyCountBean.getMsg());
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Request request, IOException e) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to the cropper first. Picks started through CropperManager
        // report back via onCropped, onCropCancel or onCropFailed instead of the branches below.
        CropperManager.getInstance().handlerResult(requestCode, resultCode, data);

        // Codes 233 and 666 carry a SELECTED_PHOTOS list. Only its first entry is compressed and
        // uploaded.
        if (resultCode == RESULT_OK
                && (requestCode == 233
                || requestCode == 666)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                photoPath.clear();
                // The callback is set before compress is called, so the start, success and error
                // events of this compression reach it.
                ImageCompressUtils.getInstance().setCallBack(new ImageCompressCallBack() {
                    @Override
                    public void onStart() {
                        showRotateProgressDialog("图片压缩中", false);
                    }

                    @Override
                    public void onSuccess(File file) {
                        closeRotateProgressDialog();
                        photoPath.add(file.getAbsolutePath());
                        // The upload runs only when AndroidLifecycleUtils.canLoadImage accepts the
                        // avatar view's context. Otherwise the compressed path stays in photoPath
                        // unsent.
                        boolean canLoadImage = AndroidLifecycleUtils.canLoadImage(image.getContext());
                        if (canLoadImage) {
                            uploadImg();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeRotateProgressDialog();
                        ToastUtils.toast("图片压缩失败，请重新选择");
                    }
                });
                // The uri is kept for updataPhoto, which shows this local file once the server
                // accepts the new photo.
                uri = Uri.fromFile(new File(photos.get(0)));
                ImageCompressUtils.getInstance().compress(photos.get(0));
            }
        } else if ((129 == requestCode || 103 == requestCode || 102 == requestCode || 140 == requestCode
                || 141 == requestCode) && resultCode == RESULT_OK) {
            // An OK result on code 129, 103, 102, 140 or 141 reruns initData, which fetches the
            // profile again and refreshes every field.
            initData();
        }
    }

    public void fromCamera() {
        CropperManager.getInstance().pickFromCamera();
    }

    public void fromGallery() {
        CropperManager.getInstance().pickFromGallery();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Passed to the cropper when it needs crop settings, built from (1, 1).
     */
    @Override
    public CropperParams getParams_2() {
        return new CropperParams(1, 1);
    }

    /**
     * The latest picked or cropped image; updataPhoto's success callback displays it.
     */
    Uri uri;

    @Override
    public void onCropped(Uri uri) {
        try {
            this.uri = uri;
            // The File is built from the uri's string form only to take its last name segment. The
            // path actually compressed is that name inside a FeiPeng folder under external
            // storage.
            File file = new File(uri.toString());
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                    "FeiPeng" + File.separator + file.getName();
            ImageCompressUtils.getInstance().setCallBack(new ImageCompressCallBack() {
                @Override
                public void onStart() {
                    showRotateProgressDialog("图片压缩中", false);
                }

                @Override
                public void onSuccess(File file) {
                    closeRotateProgressDialog();
                    // The list is cleared at success rather than before compressing, so the upload
                    // list holds just this compressed file.
                    photoPath.clear();
                    photoPath.add(file.getAbsolutePath());
                    boolean canLoadImage = AndroidLifecycleUtils.canLoadImage(image.getContext());
                    if (canLoadImage) {
                        uploadImg();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    closeRotateProgressDialog();
                    ToastUtils.toast("图片压缩失败：" + e.getMessage());
                }
            });
            ImageCompressUtils.getInstance().compress(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCropCancel() {
        // A cancelled crop is only logged; the avatar and photoPath stay as they were.
        Log.d("=====onCropCancel====", "======裁切取消=====");
    }

    @Override
    public void onCropFailed(String msg) {
        Log.d("=====onCropFailed===", "=======裁切失败======" + msg);
    }
}
