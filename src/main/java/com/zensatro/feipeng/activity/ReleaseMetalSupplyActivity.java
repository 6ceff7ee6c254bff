/*
 * Lets a seller publish a steel supply offer in answer to a buyer's product. The form collects
 * classification, dimensions, price, stock, address, description and photos, and shows or hides
 * rows by the order type passed in the intent. Picker screens return their choices through
 * onActivityResult, keyed by request code, and these fill the form views and the state fields. On
 * confirm, onClick checks the fields in a fixed order. Then uploadImg sends the compressed photos,
 * publishInfo posts the product with the returned image list, and supplyJPush links the new
 * product to the buyer's product and closes the screen.
 */
package com.zensatro.feipeng.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.describe.MetalOddSupDesActivity;
import com.zensatro.feipeng.activity.describe.MetalPurchaseDesActivity;
import com.zensatro.feipeng.adapter.PhotosAdapter;
import com.zensatro.feipeng.adapter.RecyclerItemClickListener;
import com.zensatro.feipeng.bean.AddProductBean;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.UploadImgBean;
import com.zensatro.feipeng.databinding.ActivityReleaseMetalSupplyBinding;
import com.zensatro.feipeng.port.ImageCompressCallBack;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.ImageCompressUtils;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.util.ToolsUtils;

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
 * 商品信息---钢材发布供应
 */
public class ReleaseMetalSupplyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate before any other member runs; every view access goes through it.
     */
    ActivityReleaseMetalSupplyBinding binding;
    /**
     * Overwritten from the "key_type" extra. It picks the layout in setCheckStatus, the price
     * extra read for a classification, which description screen opens, and the saleType/type
     * values sent to the server.
     */
    private int mTypeId = 1;//订单类型 1零加工 2寄售 3原厂

    /**
     * Read from the "key_id" extra, 0 when absent; used only by supplyJPush as the buyer's
     * productId.
     */
    private long mBuyerProdectId;//发布供应的商品id
    private long mClassifyId;//分类id
    /**
     * Filled from one of three price extras chosen by mTypeId; it is only displayed, never sent.
     */
    private double mClassifyPrice;//分类对应的参考价格
    /**
     * Read with getIntExtra from the request 111 result and sent as attValueId only when mTypeId
     * is 3.
     */
    private long mAttValueId;//表面处理属性值id
    /**
     * Latitude and longitude stay 0.0 until the map screen (request 116) returns, and are sent as
     * shopGpsWVal and shopGpsJVal.
     */
    private double mLatitude = 0.0;
    private double mLongitude = 0.0;
    /**
     * Region text plus a trailing space, captured when the map screen returns; it is prefixed to
     * the detail address in saleAddress, so it stays empty if the map was never used.
     */
    private String mAddressName = "";

    private PhotosAdapter photoAdapter;
    /**
     * Absolute paths of the compressed images, appended asynchronously by the compression
     * callback. This list, not selectedPhotos, is what gets uploaded and what the confirm check
     * requires to be non-empty.
     */
    private List<String> imagepathUrls;
    /**
     * The original picker paths. PhotosAdapter holds this same list instance, and it is passed
     * back to the picker as the preselection.
     */
    private ArrayList<String> selectedPhotos;
    /**
     * Counts compression callbacks, successes and errors alike, for the current batch; the
     * progress dialog closes when it equals the batch size.
     */
    private int isImageNum;

    /**
     * Starts the screen with the type and buyer product id under the keys that onCreate reads
     * back.
     */
    public static void actionStart(Context context, int typeId, long productId) {
        Intent it = new Intent(context, ReleaseMetalSupplyActivity.class);
        it.putExtra("key_type", typeId);
        it.putExtra("key_id", productId);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_release_metal_supply);
        binding.includeTitleBar.title.setText("发布供应");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Missing extras default to type 1 and product id 0.
        mTypeId = getIntent().getIntExtra("key_type", 1);
        mBuyerProdectId = getIntent().getLongExtra("key_id", 0);

        imagepathUrls = new ArrayList<>();
        selectedPhotos = new ArrayList<>();
        // The adapter shares selectedPhotos, so clearing or adding to that list followed by
        // notifyDataSetChanged refreshes the grid.
        photoAdapter = new PhotosAdapter(this, selectedPhotos);


        binding.affirmBtn.setOnClickListener(this);
        binding.classifyTv.setOnClickListener(this);
        binding.endDateTv.setOnClickListener(this);
        binding.surfaceTreatmentTv.setOnClickListener(this);
        binding.breadthTv.setOnClickListener(this);
        binding.lengthTv.setOnClickListener(this);
        // The contact name is prefilled from the stored user_name, but only when a contact_phone
        // is stored.
        if (!TextUtils.isEmpty(ShareUtil.getStringValue("contact_phone"))) {
            binding.nameEt.setText(ShareUtil.getStringValue("user_name"));
        }

        // Must run after photoAdapter is created, because setCheckStatus clears the photo lists
        // and notifies the adapter.
        setCheckStatus();

        // Default radio choices. For types other than 1 the rule and can-cut rows are hidden, so
        // isRule and isCut are then always sent as "1".
        binding.ruleRb.setChecked(true);
        binding.canCutRb.setChecked(true);
        binding.invoiceRb.setChecked(true);

        //解决ScrollView里存在多个EditText时，EditText无法获取焦点问题
        binding.scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // Together with FOCUS_BEFORE_DESCENDANTS, letting the scroll view take focus keeps child
        // EditTexts from grabbing it on their own.
        binding.scrollView.setFocusable(true);
        binding.scrollView.setFocusableInTouchMode(true);
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so scrolling and child views still
                // receive it.
                v.requestFocusFromTouch();
                return false;
            }
        });

        binding.describeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The tappable placeholder is hidden while the description has text and shows
                // again once the text is cleared.
                binding.writeDescribeTv.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Address, detail-address and description-helper taps are also routed to onClick.
        binding.selectAddressTv.setOnClickListener(this);
        binding.selectDetailAddressTv.setOnClickListener(this);
        binding.writeDescribeTv.setOnClickListener(this);
        initPhtots();
    }

    private void initPhtots() {
        // Three-column grid with vertical scrolling disabled, so the surrounding scroll view does
        // all the scrolling.
        binding.photosRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager
                .VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        binding.photosRecyclerView.setAdapter(photoAdapter);

        // Tapping the add cell opens the picker (camera shown, at most 5 photos, current selection
        // preselected). Tapping a photo opens a preview at that position. Both return their list
        // through onActivityResult under their own REQUEST_CODE.
        binding.photosRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener
                .OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //类型1为添加图片的条目
                if (photoAdapter.getItemViewType(position) == PhotosAdapter.TYPE_ADD)
                    PhotoPicker.builder()
                            .setPhotoCount(5)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotos)
                            .start(ReleaseMetalSupplyActivity.this);
                else
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(ReleaseMetalSupplyActivity.this);
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Classification result. A type outside 1–3 keeps the previous price.
        if (requestCode == 105 && resultCode == RESULT_OK) {//分类
            mClassifyId = data.getLongExtra("key_id", 0);
            if (mTypeId == 1) mClassifyPrice = data.getDoubleExtra("key_price1", 0);
            else if (mTypeId == 2) mClassifyPrice = data.getDoubleExtra("key_price2", 0);
            else if (mTypeId == 3) mClassifyPrice = data.getDoubleExtra("key_price3", 0);

            binding.classifyTv.setText(data.getStringExtra("key_name"));
            // For type 3 the shown reference price is the returned price times 10/11, e.g. 110
            // becomes 100. Other types show the price unchanged.
            if (mTypeId == 3)
                binding.referencePriceTv.setText("￥" + BigDecimalUtil.toPriceFormat(mClassifyPrice * 10.0 / 11.0));
            else
                binding.referencePriceTv.setText("￥" + BigDecimalUtil.toPriceFormat(mClassifyPrice));
            // Adjusts the thickness and width hints to the chosen classification name; the confirm
            // check later reuses those hints as prompts.
            verifyClassify(data.getStringExtra("key_name"));
        } else if (requestCode == 111 && resultCode == RESULT_OK) {//表面处理
            // The surface treatment id arrives as an int extra and is widened into the long field.
            mAttValueId = data.getIntExtra("key_id", 0);
            binding.surfaceTreatmentTv.setText(data.getStringExtra("key_name"));
        } else if (requestCode == 116 && resultCode == RESULT_OK) {
            mLatitude = data.getDoubleExtra("key_latitude", 0);
            mLongitude = data.getDoubleExtra("key_longitude", 0);
            // Captures the region text shown at the moment the map returns; choosing a new region
            // afterwards does not update it until the map is used again.
            mAddressName = binding.selectAddressTv.getText().toString().trim() + " ";
            binding.selectDetailAddressTv.setText(data.getStringExtra("key_name"));
        } else if (requestCode == 123 && resultCode == RESULT_OK) {//宽度
            // The value goes into both the EditText, which is what publishInfo sends, and the
            // TextView, which is what types 2 and 3 display.
            binding.breadthEt.setText(data.getStringExtra("key_name"));
            binding.breadthTv.setText(data.getStringExtra("key_name"));
        } else if (requestCode == 124 && resultCode == RESULT_OK) {//长度
            binding.lengthEt.setText(data.getStringExtra("key_name"));
            binding.lengthTv.setText(data.getStringExtra("key_name"));
        } else if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview
                .REQUEST_CODE)) {
            // Both the picker and the preview return the full resulting list, so it replaces the
            // old selection rather than adding to it.
            List<String> photos = null;
            if (data != null)
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            if (photos != null) {
                // Clearing both lists and resetting the counter first keeps paths from the
                // previous batch out of the upload.
                selectedPhotos.clear();
                imagepathUrls.clear();
                isImageNum = 0;
                final int photoSize = photos.size();
                // The callback is set on the shared compressor before compress starts. The dialog
                // is shown only while the counter is still 0. A failed image adds no path, e.g.
                // with 3 photos and one error the counter reaches 3, the dialog closes, and
                // imagepathUrls holds 2 paths.
                ImageCompressUtils.getInstance().setCallBack(new ImageCompressCallBack() {
                    @Override
                    public void onStart() {
                        if (isImageNum == 0) showRotateProgressDialog("图片压缩中", false);
                    }

                    @Override
                    public void onSuccess(File file) {
                        isImageNum++;
                        if (isImageNum == photoSize) closeRotateProgressDialog();
                        imagepathUrls.add(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        isImageNum++;
                        if (isImageNum == photoSize) closeRotateProgressDialog();
                        ToastUtils.toast("图片压缩失败，请重新选择");
                    }
                });
                ImageCompressUtils.getInstance().compress(photos);
                // The originals are shown at once, while compression continues in the background.
                selectedPhotos.addAll(photos);
            }
            // Runs even when no list came back, so the grid always reflects selectedPhotos.
            photoAdapter.notifyDataSetChanged();
        } else if (requestCode == 135 && resultCode == RESULT_OK) {//写描述
            // The description helper screen returns the composed text under "key_data".
            if (data != null) {
                binding.describeEt.setText(data.getStringExtra("key_data"));
            }
        }
    }

    /**
     * 设置类型
     */
    private void setCheckStatus() {
        // Resets the photo selection, then configures the rows. Type 1 gets free-text width and
        // length, plus the rule and can-cut rows. Any other type gets width and length selectors,
        // the end-date row and the surface treatment line.
        selectedPhotos.clear();
        imagepathUrls.clear();
        photoAdapter.notifyDataSetChanged();
        if (mTypeId == 1) {
            binding.ruleLayout.setVisibility(View.VISIBLE);
            binding.ruleLine.setVisibility(View.VISIBLE);
            binding.canCutLayout.setVisibility(View.VISIBLE);
            binding.canCutLine.setVisibility(View.VISIBLE);
            binding.breadthEt.setVisibility(View.VISIBLE);
            binding.lengthEt.setVisibility(View.VISIBLE);
            binding.breadthTv.setVisibility(View.GONE);
            binding.lengthTv.setVisibility(View.GONE);
            binding.surfaceTreatmentLine.setVisibility(View.GONE);
            binding.endDateLayout.setVisibility(View.GONE);
            binding.endDateLine.setVisibility(View.GONE);
            if (mTypeId == 1) {
            } else if (mTypeId == 2) {
            }
            binding.breadthTipsTv.setText("宽度 (mm)");
            binding.breadthEt.setHint("请输入宽度");
            binding.breadthTv.setHint("请选择宽度");
            binding.lengthTipsTv.setText("长度 (mm)");
            binding.lengthEt.setHint("请输入长度");
            binding.lengthTv.setHint("请选择长度");

            // Price, stock, minimum quantity and invoice labels are set per branch; only the stock
            // and minimum-quantity wording differs between the two branches.
            binding.priceTv.setText("供应价(元/kg)");
            binding.priceEt.setHint("请输入不含税供应价");

            binding.repertoryTv.setText("库存(kg)");
            if (mTypeId == 2) binding.repertoryEt.setHint("库存不低于1000kg");
            else binding.repertoryEt.setHint("请输入您的库存重量");

            binding.minQuantityTv.setText("起订量(kg)");
            binding.minQuantityEt.setHint("请输入您的起订量");
            binding.minQuantityLayout.setVisibility(View.VISIBLE);
            binding.minQuantityLine.setVisibility(View.VISIBLE);

            binding.invoiceTips.setText("17%增值税专用发票");
            binding.invoiceRb.setText("能");
            binding.noInvoiceRb.setText("不能");
        } else {
            binding.ruleLayout.setVisibility(View.GONE);
            binding.ruleLine.setVisibility(View.GONE);
            binding.canCutLayout.setVisibility(View.GONE);
            binding.canCutLine.setVisibility(View.GONE);
            // The hidden radios are forced to their checked state, because publishInfo still reads
            // them.
            binding.ruleRb.setChecked(true);
            binding.canCutRb.setChecked(true);
            binding.breadthEt.setVisibility(View.GONE);
            binding.lengthEt.setVisibility(View.GONE);
            binding.breadthTv.setVisibility(View.VISIBLE);
            binding.lengthTv.setVisibility(View.VISIBLE);
            binding.surfaceTreatmentLine.setVisibility(View.VISIBLE);
            binding.endDateLayout.setVisibility(View.VISIBLE);
            binding.endDateLine.setVisibility(View.VISIBLE);

            binding.breadthTipsTv.setText("宽度 (mm)");
            binding.breadthEt.setHint("请输入宽度");
            binding.breadthTv.setHint("请选择宽度");
            binding.lengthTipsTv.setText("长度 (mm)");
            binding.lengthEt.setHint("请输入长度");
            binding.lengthTv.setHint("请选择长度");

            binding.priceTv.setText("供应价(元/kg)");
            binding.priceEt.setHint("请输入不含税供应价");

            // For types other than 1, the stock field is labelled as total weight and the minimum
            // as a starting group weight.
            binding.repertoryTv.setText("总重量(kg)");
            binding.repertoryEt.setHint("请输入总重量");

            binding.minQuantityTv.setText("起拼重量(kg)");
            binding.minQuantityEt.setHint("请输入起拼重量");
            binding.minQuantityLayout.setVisibility(View.VISIBLE);
            binding.minQuantityLine.setVisibility(View.VISIBLE);

            binding.invoiceTips.setText("17%增值税专用发票");
            binding.invoiceRb.setText("能");
            binding.noInvoiceRb.setText("不能");
        }
    }

    /**
     * 验证输入的商品分类以输入提示信息
     */
    private void verifyClassify(String name) {
        // Profile and tube classifications ask for wall thickness; all others ask for nominal
        // thickness.
        if ("角铁".equals(name) || "槽钢".equals(name) || "工字钢".equals(name) || "H型钢".equals(name) || "圆管".equals(name) || "方管".equals(name) || "型材".equals(name) || "工字钢\\H型钢".equals(name) || "圆管\\方管".equals(name) || "管材".equals(name)) {
            binding.thicknessEt.setHint("请输入壁厚");
        } else {
            binding.thicknessEt.setHint("请输入标称厚度");
        }

        // Round products ask for a diameter in both the input and the selector.
        if ("圆管".equals(name) || "线材".equals(name) || "棒材".equals(name) || "圆管\\线材".equals(name) || "管材".equals(name)) {
            binding.breadthEt.setHint("请输入直径");
            binding.breadthTv.setHint("请选择直径");
        } else {
            // Otherwise the hint is built from the width label minus its last four characters; "宽度
            // (mm)" has 7 characters, so the hint becomes "请输入宽度 " with the space kept.
            binding.breadthEt.setHint("请输入"+binding.breadthTipsTv.getText().toString().substring(0, binding.breadthTipsTv.getText().toString().length() - 4));
            binding.breadthTv.setHint("请选择"+binding.breadthTipsTv.getText().toString().substring(0, binding.breadthTipsTv.getText().toString().length() - 4));
        }
    }

    /**
     * 上传图片调用
     */
    private void uploadImg() {
        // Uploads the compressed paths. On status 1 the returned image list string goes straight
        // into publishInfo; any other status shows the server message. A network failure does
        // nothing, and the user stays on the form.
        OkHttpUtils.uploadImg(this, "/common/PublicOperation/UploadPicMobile", imagepathUrls, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                UploadImgBean bean = new Gson().fromJson(json, UploadImgBean.class);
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
     * 发布商品信息
     */
    private void publishInfo(String imgList) {
        // Every text value is trimmed. The radios are sent as "1"/"0" strings, and the numeric ids
        // and coordinates are sent as numbers.
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("saleType", mTypeId);//订单类型 1零加工 2寄售 3原厂
        params.put("kind", "2");//kind - 分类 2-金属
        params.put("categoryId", mClassifyId);//categoryId - 默认分类id
        params.put("isRule", binding.ruleRb.isChecked() ? "1" : "0");
        params.put("isCut", binding.canCutRb.isChecked() ? "1" : "0");
        params.put("thickness", binding.thicknessEt.getText().toString().trim());//厚度
        // The width always comes from breadthEt; for types 2 and 3 that field is filled by the
        // request 123 selector result.
        params.put("width", binding.breadthEt.getText().toString().trim());//宽度或直径
        params.put("length", binding.lengthEt.getText().toString().trim());//长度
        params.put("shortDescription", binding.describeEt.getText().toString().trim());//简短描述
        params.put("imagePath", imgList);//服务器上传过来的图片URL
        params.put("marketPrice", binding.priceEt.getText().toString().trim());//市场价/供应价
        params.put("stock", binding.repertoryEt.getText().toString().trim());//库存
        // Optional rows are sent only while visible, so the payload matches what the user could
        // see.
        if (binding.minQuantityLayout.getVisibility() == View.VISIBLE) {
            params.put("saleLimitCount", binding.minQuantityEt.getText().toString().trim());//起订量/拆分数
        }
        params.put("name", binding.nameEt.getText().toString().trim());//联系人
        params.put("IsTax", binding.invoiceRb.isChecked() ? "1" : "0");//是否有发票(是否支持17%发票)
        if (mTypeId == 3) {
            params.put("attValueId", mAttValueId);//属性值id
        }
        // mCountryId is inherited, not declared here; the city menu and the map screen use it as
        // well.
        params.put("saleRegion", mCountryId);//国家地区
        params.put("shopGpsWVal", mLatitude);
        params.put("shopGpsJVal", mLongitude);
        // Region prefix plus detail address, e.g. "A " + "B" gives "A B".
        params.put("saleAddress", mAddressName + binding.selectDetailAddressTv.getText().toString().trim());//详细地址
        if (binding.endDateLayout.getVisibility() == View.VISIBLE) {
            params.put("endDate", binding.endDateTv.getText().toString().trim());
        }

        OkHttpUtils.doPost(this, "/common/APILogin/PostAddProduct", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                AddProductBean bean = new Gson().fromJson(json, AddProductBean.class);
                // On success the new product id is passed on to link it to the buyer's product;
                // the screen stays open until that call returns.
                if (1 == bean.status) {
                    supplyJPush(bean.list.productId);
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
     * Links the buyer's product (mBuyerProdectId) with the seller's newly created product. Success
     * toasts and closes. A server refusal shows the message and keeps the screen. A network
     * failure closes the screen without a message.
     */
    private void supplyJPush(long mSellerProductId) {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", mBuyerProdectId);//买家商品id
        params.put("myProductId", mSellerProductId);//我的商品id
        params.put("type", mTypeId);//1 零加工 2 寄售 3 代理原厂
        params.put("kind", 2);//1 非金属 2 金属
        params.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(this, "/common/APILogin/PostJPushTests", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                if (1 == bean.status) {
                    ToastUtils.toast("发起供应消息成功");
                    finish();
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.affirm_btn:
                // When the region is empty, its prompt is used; otherwise the detail address is
                // required. The chain stops at the first field TextUtil.isEmpty reports empty,
                // passing it that field's prompt.
                if ((TextUtils.isEmpty(binding.selectAddressTv.getText().toString().trim())) ? !TextUtil.isEmpty(binding.selectAddressTv.getText().toString().trim(), "请选择您的位置") : !TextUtil.isEmpty(binding.selectDetailAddressTv.getText().toString().trim(), "请选择详细地址")) {

                    if (!TextUtil.isEmpty(binding.classifyTv.getText().toString().trim(), "请选择商品分类")) {

                        // The prompt is the current thickness hint, so it follows the wording
                        // chosen in verifyClassify.
                        if (!TextUtil.isEmpty(binding.thicknessEt.getText().toString().trim(), binding.thicknessEt.getHint().toString().trim())) {

                            // Both branches test breadthEt's text; type 3 takes its prompt from
                            // the selector's hint, other types from the input's hint. Length below
                            // follows the same pattern.
                            if (!(mTypeId == 3 ? TextUtil.isEmpty(binding.breadthEt.getText().toString().trim(), binding.breadthTv.getHint().toString().trim()) : TextUtil.isEmpty(binding.breadthEt.getText().toString().trim(), binding.breadthEt.getHint().toString().trim()))) {

                                if (!(mTypeId == 3 ? TextUtil.isEmpty(binding.lengthEt.getText().toString().trim(), binding.lengthTv.getHint().toString().trim()) : TextUtil.isEmpty(binding.lengthEt.getText().toString().trim(), binding.lengthEt.getHint().toString().trim()))) {

                                    // Each optional row is skipped when its layout is GONE, so
                                    // hidden fields never block submission.
                                    if (!(binding.surfaceTreatmentLayout.getVisibility() == View.GONE ? false : TextUtil.isEmpty(binding.surfaceTreatmentTv.getText().toString().trim(), "请选择表面处理"))) {

                                        if (!TextUtil.isEmpty(binding.describeEt.getText().toString().trim(), "请输入商品描述")) {

                                            if (!TextUtil.isEmpty(binding.priceEt.getText().toString().trim(), "请输入供应价格")) {

                                                // Type 1 prompts for stock; other types prompt for
                                                // total weight.
                                                if (!(mTypeId == 1 ? TextUtil.isEmpty(binding.repertoryEt.getText().toString().trim(), "请输入库存量") : TextUtil.isEmpty(binding.repertoryEt.getText().toString().trim(), "请输入总重量"))) {

                                                    if (!(binding.minQuantityLayout.getVisibility() == View.GONE ? false : TextUtil.isEmpty(binding.minQuantityEt.getText().toString().trim(), "请输入起订量"))) {

                                                        if (!(binding.endDateLayout.getVisibility() == View.GONE ? false : TextUtil.isEmpty(binding.endDateTv.getText().toString().trim(), "请选择截止时间"))) {

                                                            if (!TextUtil.isEmpty(binding.nameEt.getText().toString().trim(), "请输入联系人")) {

                                                                if (!(binding.phoneLayout.getVisibility() == View.GONE ? false : TextUtil.isEmpty(binding.phoneEt.getText().toString().trim(), "请输入联系电话"))) {

                                                                    // Stock and minimum quantity are compared as
                                                                    // integers, e.g. stock 500 with minimum 1000 shows
                                                                    // the error and stops.
                                                                    if (binding.minQuantityLayout.getVisibility() == View.VISIBLE && Integer.parseInt(binding.repertoryEt.getText().toString().trim()) < Integer.parseInt(binding.minQuantityEt.getText().toString().trim())) {
                                                                        ToastUtils.toast("起订量不能大于库存");
                                                                    } else {
                                                                        // Checks the compressed paths, not the selections,
                                                                        // so a batch where every image failed compression
                                                                        // counts as no images.
                                                                        if (imagepathUrls.size() <= 0) {
                                                                            ToastUtils.toast("请上传商品图片");
                                                                        } else {
                                                                            uploadImg();
                                                                        }
                                                                    }

                                                                }

                                                            }

                                                        }

                                                    }

                                                }

                                            }

                                        }
                                    }
                                }

                            }
                        }

                    }

                }

                break;
            case R.id.select_address_tv:
                // The keyboard is hidden before the inherited city menu opens; the menu is given
                // both address views.
                ToolsUtils.hideInput(ReleaseMetalSupplyActivity.this, binding.selectAddressTv);
                showChooseCityMenu(binding.selectAddressTv, binding.selectDetailAddressTv, true);
                break;
            case R.id.classify_tv:
                // Result comes back as request 105.
                SelectionClassifyActivity.actionStart(this, "1", 105);
                break;
            case R.id.write_describe_tv:
                // Only types 3 and 1 have a description helper; for type 2 the tap does nothing.
                if (mTypeId == 3) MetalPurchaseDesActivity.actionStart(this, 135);
                else if (mTypeId == 1) MetalOddSupDesActivity.actionStart(this, 135);
                break;
            case R.id.breadth_tv:
                // One selection screen serves width (123), length (124) and surface treatment
                // (111); onActivityResult tells them apart by request code.
                SelectionTypeActivity.actionStart(this, 123);
                break;
            case R.id.length_tv:
                SelectionTypeActivity.actionStart(this, 124);
                break;
            case R.id.surface_treatment_tv:
                SelectionTypeActivity.actionStart(this, 111);
                break;
            case R.id.end_date_tv:
                // Today's date is captured at tap time and used both as the dialog's start date
                // and as the lower bound checked in verifyDate.
                Calendar c = Calendar.getInstance();
                final int yearCurrent = c.get(Calendar.YEAR);
                final int monthCurrent = c.get(Calendar.MONTH);
                final int dayCurrent = c.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Both dates use unpadded year-month-day joined by "-", the format
                        // verifyDate splits.
                        String currentTime = String.format("%d-%d-%d", yearCurrent, (monthCurrent + 1), dayCurrent);
                        String selectTime = String.format("%d-%d-%d", year, (monthOfYear + 1), dayOfMonth);
                        if (verifyDate(currentTime, selectTime)) {
                            binding.endDateTv.setText(String.format("%d-%d-%d", year, (monthOfYear + 1), dayOfMonth));
                        } else {
                            ToastUtils.toast("截止时间不能小于当前时间");
                        }
                    }
                }, yearCurrent, monthCurrent, dayCurrent).show();
                break;
            case R.id.select_detail_address_tv:
                // The map screen needs a region first, and is given its text and mCountryId; the
                // result returns as request 116.
                if (!TextUtil.isEmpty(binding.selectAddressTv.getText().toString().trim(), "请先选择您的位置")) {
                    MapActivity.actionStart(this, binding.selectAddressTv.getText().toString().trim(), mCountryId, 116);
                }
                break;
        }

    }

    /**
     * Compares year, month and day numerically in turn. The first part that is larger gives true,
     * the first that is smaller gives false, and all parts equal gives true. E.g. equal years with
     * month 5 picked against month 3 gives true.
     */
    private boolean verifyDate(String cDate, String sDate) {
        boolean b = true;
        String[] cDataArr = cDate.split("-");
        String[] sDataArr = sDate.split("-");
        for (int i = 0; i < sDataArr.length; i++)
            if (Integer.parseInt(sDataArr[i]) == Integer.parseInt(cDataArr[i])) continue;
            else if (Integer.parseInt(sDataArr[i]) > Integer.parseInt(cDataArr[i])) {
                b = true;
                break;
            } else {
                b = false;
                break;
            }
        return b;
    }
}
