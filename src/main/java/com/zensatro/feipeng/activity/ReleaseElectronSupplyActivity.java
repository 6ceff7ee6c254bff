/*
 * Collects an electronic-goods supply listing and up to five photos, then publishes it in three
 * chained requests. Photos chosen in onActivityResult are compressed asynchronously into
 * imagepathUrls. The publish button checks the fields in order, uploads those compressed files,
 * passes the returned image list to publishInfo, and on success hands the new product id to
 * supplyJPush. Results from the category, map and description screens come back in
 * onActivityResult under request codes 105, 116 and 135, the codes that onClick passes. mSaleType
 * decides whether the part number is required, which category root and description screen are
 * used, and the push type.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.describe.AccessOddSupDesActivity;
import com.zensatro.feipeng.activity.describe.ElectronSupDesActivity;
import com.zensatro.feipeng.adapter.PhotosAdapter;
import com.zensatro.feipeng.adapter.RecyclerItemClickListener;
import com.zensatro.feipeng.bean.AddProductBean;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.UploadImgBean;
import com.zensatro.feipeng.databinding.ActivityReleaseElectronSupplyBinding;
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
 * 发布电子类商品供应
 */
public class ReleaseElectronSupplyActivity extends BaseActivity implements View.OnClickListener {
    // 经度和纬度
    private double mLatitude = 0.0;
    /**
     * Both coordinates stay 0.0 and are sent that way unless the map screen returns a result.
     */
    private double mLongitude = 0.0;
    /**
     * Region text plus one trailing space, captured when the detail address comes back;
     * publishInfo puts it in front of the detail address.
     */
    private String mAddressName = "";
    /**
     * Absolute paths of compressed files, filled by the compression callbacks; only these are
     * uploaded, not the originals in selectedPhotos.
     */
    private List<String> imagepathUrls;
    /**
     * Read from key_type and defaulting to 4; 4 makes the part number required and picks category
     * root "2" and ElectronSupDesActivity, while 5 sends push type 2.
     */
    private int mSaleType;
    private long mClassifyId;// 商品分类id
    /**
     * Original picked paths; the same list object is given to photoAdapter, so clearing or adding
     * to it and then calling notifyDataSetChanged refreshes the grid.
     */
    private ArrayList<String> selectedPhotos;
    private PhotosAdapter photoAdapter;
    ActivityReleaseElectronSupplyBinding binding;
    /**
     * Counts finished compressions, whether they succeeded or failed, and is compared with the
     * batch size to know when to close the progress dialog.
     */
    private int isImageNum;// 已处理完压缩的图片数量
    /**
     * The buyer request id from key_id, defaulting to 0; supplyJPush sends it as productId.
     */
    private long mBuyerProdectId;

    /**
     * type becomes mSaleType and id becomes mBuyerProdectId in onCreate.
     */
    public static void actionStart(Context c, int type, long id) {
        Intent it = new Intent(c, ReleaseElectronSupplyActivity.class);
        it.putExtra("key_type", type);
        it.putExtra("key_id", id);
        c.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_release_electron_supply);
        mSaleType = getIntent().getIntExtra("key_type", 4);
        mBuyerProdectId = getIntent().getLongExtra("key_id",0);

        binding.includeTitleBar.title.setText("发布供应");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imagepathUrls = new ArrayList<>();
        selectedPhotos = new ArrayList<>();
        photoAdapter = new PhotosAdapter(this, selectedPhotos);


        binding.classifyTv.setOnClickListener(this);
        binding.affirmBtn.setOnClickListener(this);
        binding.addressTv.setOnClickListener(this);
        binding.selectDetailAddressTv.setOnClickListener(this);
        binding.writeDescribeTv.setOnClickListener(this);
        binding.invoiceRb.setChecked(true);
        binding.describeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the write-description prompt as soon as the box has any text, including
                // text set from the description screen result, and shows it again when the box is
                // emptied.
                binding.writeDescribeTv.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //将用户名写入
        if (!TextUtils.isEmpty(ShareUtil.getStringValue("contact_phone"))) {
            // The contact name is pre-filled only when a stored contact_phone is non-empty;
            // otherwise the field starts blank.
            binding.nameEt.setText(ShareUtil.getStringValue("user_name"));
        }
        // Must run after photoAdapter is created, because setUI clears the photo lists and
        // notifies the adapter.
        setUI();
        initPhtots();
    }

    private void initPhtots() {
        // Three-column grid whose layout manager reports that it cannot scroll vertically.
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
                // Tapping the add cell opens the picker with the current selection preselected and
                // a cap of five; any other cell opens a preview starting at the tapped position.
                if (photoAdapter.getItemViewType(position) == PhotosAdapter.TYPE_ADD) {
                    // 打开图片选择
                    PhotoPicker.builder()
                            .setPhotoCount(5)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotos)
                            .start(ReleaseElectronSupplyActivity.this);
                } else {
                    // 可以查看大图
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(ReleaseElectronSupplyActivity.this);
                }
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 105 && resultCode == RESULT_OK) {
            // Code 105 is the category screen started from classify_tv; key_id becomes the
            // categoryId sent on publish.
            mClassifyId = data.getLongExtra("key_id", 0);
            binding.classifyTv.setText(data.getStringExtra("key_name"));
        } else if (requestCode == 116 && resultCode == RESULT_OK) {
            mLatitude = data.getDoubleExtra("key_latitude", 0);
            mLongitude = data.getDoubleExtra("key_longitude", 0);
            // Code 116 is the map screen; the region prefix is read from addressTv at this moment.
            mAddressName = binding.addressTv.getText().toString().trim() + " ";
            binding.selectDetailAddressTv.setText(data.getStringExtra("key_name"));
        } else if (resultCode == RESULT_OK &&
                (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {

            List<String> photos = null;
            if (data != null) {
                // Picker and preview both return the full selection, so the lists below are
                // replaced, not appended to.
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            if (photos != null) {
                selectedPhotos.clear();
                imagepathUrls.clear();
                // Resets the counter for the new batch. Example: three photos where two compress
                // and one fails; the third callback brings the count to 3 and closes the dialog,
                // and imagepathUrls holds two paths. The failure toast appears only when the last
                // callback to arrive is an error.
                isImageNum = 0;
                final int photoSize = photos.size();
                ImageCompressUtils.getInstance().setCallBack(new ImageCompressCallBack() {
                    @Override
                    public void onStart() {

                        // The dialog opens only while no image of this batch has finished.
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
                        // Paths are added in the order the success callbacks arrive.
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
                // Originals go into the grid at once, so the photos show while compression is
                // still running.
                selectedPhotos.addAll(photos);
            }
            // Runs for any OK picker or preview result, even when no photo list came back.
            photoAdapter.notifyDataSetChanged();
        } else if (requestCode == 135 && resultCode == RESULT_OK) {
            // 商品描述
            if (data != null) {
                // Code 135 is whichever description screen onClick opened.
                binding.describeEt.setText(data.getStringExtra("key_data"));
            }
        }
    }

    private void setUI() {
        selectedPhotos.clear();
        imagepathUrls.clear();
        photoAdapter.notifyDataSetChanged();
        // Only the part-number hint depends on mSaleType, matching the validation in onClick that
        // requires it only for type 4.
        binding.partNumberEt.setHint(mSaleType == 4 ? "请输入厂家料号" : "请输入厂家料号(选填)");
        binding.priceTv.setText("供应价(元/个)");
        binding.priceEt.setHint("请输入不含税供应价");

        binding.repertoryTv.setText("库存(个)");
        binding.repertoryEt.setHint("请输入库存数量");

        binding.minQuantityTv.setText("起订量(个)");
        binding.minQuantityEt.setHint("请输入起订量");
        // Showing the minimum-order row is what turns on its validation, the stock comparison and
        // the saleLimitCount field in publishInfo.
        binding.minQuantityLayout.setVisibility(View.VISIBLE);
        binding.minQuantityLine.setVisibility(View.VISIBLE);

        binding.invoiceTips.setText("17%增值税专用发票");
        binding.invoiceRb.setText("能");
        binding.noInvoiceRb.setText("不能");
    }

    private void uploadImg() {
        // Uploads every compressed path in one request; on status 1 the returned list string goes
        // unchanged to publishInfo as imagePath, otherwise the server message is shown and nothing
        // is published.
        OkHttpUtils.uploadImg(this, "/common/PublicOperation/UploadPicMobile", imagepathUrls, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String respone) {
                UploadImgBean bean = new Gson().fromJson(respone, UploadImgBean.class);
                if (bean.status == 1) {
                    publishInfo(bean.list);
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
     * 发布供应
     */
    private void publishInfo(String imageList) {
        // Every text field is read from the views when this runs and is trimmed.
        Map<String, Object> map = new HashMap<>();
        map.put("token", ShareUtil.getStringValue("token"));
        map.put("saleType", mSaleType);
        map.put("kind", "2");// 电子类
        map.put("categoryId", mClassifyId);//品类id
        map.put("shortDescription", binding.describeEt.getText().toString().trim());// 商品描述
        map.put("imagePath", imageList);// 商品图片
        map.put("marketPrice", binding.priceEt.getText().toString().trim());// 供应价
        map.put("stock", binding.repertoryEt.getText().toString().trim());// 库存
        // Same visibility condition as the validation, so saleLimitCount is sent only when the row
        // was checked.
        if (binding.minQuantityLayout.getVisibility() == View.VISIBLE) {
            map.put("saleLimitCount", binding.minQuantityEt.getText().toString().trim());// 起订量
        }
        // 联系人信息
        map.put("name", binding.nameEt.getText().toString().trim());// 联系人
        map.put("label", binding.brandEt.getText().toString().trim());//品牌
        map.put("materialNumber", binding.partNumberEt.getText().toString().trim());// 厂家料号
        map.put("productCode", binding.modelEt.getText().toString().trim());// 商品型号
        map.put("manufacturer", binding.manufacturersEt.getText().toString().trim());// 厂家
        map.put("shopGpsWVal", mLatitude);//纬度
        map.put("shopGpsJVal", mLongitude);//经度
        // Joins the captured prefix and the detail text; region "A" and detail "B" give "A B".
        map.put("saleAddress", mAddressName + binding.selectDetailAddressTv.getText().toString().trim());// 地址
        // mCountryId comes from BaseActivity; the same value is handed to the map screen.
        map.put("saleRegion", mCountryId);// 区域
        // "1" when the "能" button is checked, which onCreate sets as the default; otherwise "0".
        map.put("IsTax", binding.invoiceRb.isChecked() ? "1" : "0");

        OkHttpUtils.doPost(this, "/common/APILogin/PostAddProduct", map, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                AddProductBean productBean = new Gson().fromJson(json, AddProductBean.class);
                if (1 == productBean.status) {
                    // The screen closes once the push request returns status 1 or fails on the
                    // network, as the product already exists. Any other status keeps the page open.
                    supplyJPush(productBean.list.productId);
                } else {
                    // On any non-1 status the product is not created, so the user stays on the
                    // form with the server message.
                    ToastUtils.toast(productBean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    /**
     * 需求回复极光
     *
     * @param mSellerProductId 新发布的供应信息id
     */
    private void supplyJPush(long mSellerProductId) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", mBuyerProdectId);// 求购信息id
        map.put("myProductId", mSellerProductId);// 供应信息id
        // mSaleType 5 sends type 2; any other value, including the default 4, sends 4.
        map.put("type", mSaleType == 5 ? 2 : 4);
        map.put("kind", 2);//2：电子类商品
        map.put("token", ShareUtil.getStringValue("token"));

        OkHttpUtils.doPost(this, "/common/APILogin/PostJPushTests", map, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                if (1 == baseBean.status) {
                    ToastUtils.toast("发起供应消息成功");
                    // Only a status 1 reply closes the screen here; any other status only shows
                    // the server message.
                    finish();
                } else {
                    ToastUtils.toast(baseBean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // For the publish button each TextUtil.isEmpty call returns true when its text is empty,
        // and the empty branch then ends the chain, so only the first missing field stops the
        // publish.
        switch (v.getId()) {
            case R.id.affirm_btn:
                // With no region, the region itself is checked; once a region is set, the detail
                // address is checked instead.
                if (TextUtils.isEmpty(binding.addressTv.getText().toString().trim()) ?
                        TextUtil.isEmpty(binding.addressTv.getText().toString().trim(), "请选择您的位置") :
                        TextUtil.isEmpty(binding.selectDetailAddressTv.getText().toString().trim(), "请选择详细地址")) {
                } else if (TextUtil.isEmpty(binding.classifyTv.getText().toString().trim(), "请选择商品分类")) {
                } else if (TextUtil.isEmpty(binding.brandEt.getText().toString().trim(), "请输入厂牌")) {
                } else if (mSaleType == 4 && TextUtil.isEmpty(binding.partNumberEt.getText().toString().trim(), "请输入厂家料号")) {
                } else if (TextUtil.isEmpty(binding.modelEt.getText().toString().trim(), "请输入型号")) {
                } else if (TextUtil.isEmpty(binding.manufacturersEt.getText().toString().trim(), "请输入规格")) {
                } else if (TextUtil.isEmpty(binding.describeEt.getText().toString().trim(), "请输入商品描述")) {
                } else if (TextUtil.isEmpty(binding.priceEt.getText().toString().trim(), "请输入供应价格")) {
                } else if (TextUtil.isEmpty(binding.repertoryEt.getText().toString().trim(), "请输入库存量")) {
                } else if (binding.minQuantityLayout.getVisibility() == View.GONE ? false :
                        TextUtil.isEmpty(binding.minQuantityEt.getText().toString().trim(), "请输入起订量")) {
                } else if (TextUtil.isEmpty(binding.nameEt.getText().toString().trim(), "请输入联系人")) {
                } else if (binding.phoneLayout.getVisibility() == View.GONE ? false :
                        TextUtil.isEmpty(binding.phoneEt.getText().toString().trim(), "请输入联系电话")) {
                } else {
                    // 点发布之前的逻辑处理
                    if (binding.minQuantityLayout.getVisibility() == View.VISIBLE) {
                        // Both values are parsed as int; stock 100 with a minimum order of 200
                        // shows the toast and stops.
                        if (Integer.parseInt(binding.repertoryEt.getText().toString().trim()) < Integer.parseInt(binding.minQuantityEt.getText().toString().trim())) {
                            ToastUtils.toast("起订量不能大于库存");
                            return;
                        }
                    }

                    // Needs at least one successfully compressed image, not just a selected one;
                    // if every compression failed the list is empty and this prompt appears.
                    if (imagepathUrls.size() <= 0) {
                        ToastUtils.toast("请上传商品图片");
                        return;
                    }
                    // 图片上传 先上传图片，成功后再请求接口，发布电子类商品
                    uploadImg();
                }
                break;
            case R.id.classify_tv:
                // Category root "2" for type 4 and "453" otherwise; the choice comes back under
                // code 105.
                SelectionClassifyActivity.actionStart(this, mSaleType == 4 ? "2" : "453", 105);
                break;
            case R.id.write_describe_tv:
                // Both description screens report back under code 135.
                if (mSaleType == 4) {
                    ElectronSupDesActivity.actionStart(this, 135);
                } else {
                    AccessOddSupDesActivity.actionStart(this, 135);
                }
                break;
            case R.id.address_tv:
                // The keyboard is hidden before the city menu is shown.
                ToolsUtils.hideInput(this, binding.addressTv);
                showChooseCityMenu(binding.addressTv, binding.selectDetailAddressTv, true);
                break;
            case R.id.select_detail_address_tv:
                // 选择详细地址
                if (TextUtil.isEmpty(binding.addressTv.getText().toString().trim(), "请先选择您的位置")) {
                } else {
                    MapActivity.actionStart(this, binding.addressTv.getText().toString().trim(), mCountryId, 116);
                }
                break;

        }
    }
}
