/*
 * Builds the form for posting a new metal-market listing, or editing an existing one, in sale area
 * 1, 2 or 3, as either a supply offer or a purchase request. onCreate reads the intent and wires
 * the listeners, then calls setUI, setContentEdit and initPhtots in that order. The picker screens
 * report back through onActivityResult, which stores ids, prices, sizes, address, location and
 * photos into fields and views. The confirm button runs validation in onClick and opens a confirm
 * dialog. affirmPost then either uploads the compressed images through uploadImg first or goes
 * straight to editInfo or publishInfo. A successful new post calls matchInfo, whose count drives
 * showPopupWindow.
 */
package com.zensatro.feipeng.activity;

import android.annotation.SuppressLint;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.describe.MetalOddAskDesActivity;
import com.zensatro.feipeng.activity.describe.MetalOddSupDesActivity;
import com.zensatro.feipeng.activity.describe.MetalPurchaseDesActivity;
import com.zensatro.feipeng.adapter.Photos2Adapter;
import com.zensatro.feipeng.adapter.PhotosAdapter;
import com.zensatro.feipeng.adapter.RecyclerItemClickListener;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.MatchBean;
import com.zensatro.feipeng.bean.SupplyDetailBean;
import com.zensatro.feipeng.bean.UploadImgBean;
import com.zensatro.feipeng.databinding.ActivityMetalMarketReleaseBinding;
import com.zensatro.feipeng.port.AffirmPostListener;
import com.zensatro.feipeng.port.ImageCompressCallBack;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.DialogUtils;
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
 * 金属市场发布
 */
public class MetalMarketReleaseActivity extends BaseActivity implements View.OnClickListener, AffirmPostListener {

    /**
     * Intent extra keys shared by actionStart and onCreate. The listing itself travels under the
     * literal key key_data, while request 135 separately reads key_data from its own result intent
     * as description text.
     */
    private static final String KEY_FLAG = "key_flag";
    private static final String KEY_TYPE_ID = "key_type_id";
    /**
     * Absolute paths of compressed image files, filled by the compression callback. This list, not
     * selectedPhotos, is what uploadImg sends and what affirmPost and the photo check in onClick
     * count.
     */
    private List<String> imagepathUrls;
    /**
     * Original paths chosen in the picker, backing photoAdapter. It is cleared together with
     * imagepathUrls whenever setCheckStatus or clearContent runs, so the two lists are always
     * reset as a pair.
     */
    private ArrayList<String> selectedPhotos;
    private PhotosAdapter photoAdapter;
    ActivityMetalMarketReleaseBinding binding;
    /**
     * Image paths of the listing being edited, backing photo2Adapter. getOldImagePath puts them in
     * front of any uploaded paths, so kept images are sent again with the update.
     */
    private ArrayList<String> oldSelectedPhotos;
    private Photos2Adapter photo2Adapter;
    /**
     * Sale area 1, 2 or 3. It defaults to 1 when the extra is missing and decides the labels, the
     * visible rows, the reference price key and the list screen opened after posting.
     */
    private int mTypeId;// 类型id-区域
    /**
     * Initial tag from the intent: 2 preselects supply, and any other value preselects purchase
     * request.
     */
    private int mFlag;// 标签
    /**
     * Category id from request 105 or from the listing being edited; clearContent resets it to 0.
     */
    private long mClassifyId;// 分类id
    private long mAttValueId;// 表面处理id
    private double mClassifyPrice;// 分类参考价格
    private String mPersonName;// 姓名联系人
    private String mPhoneNumber;// 手机号
    private String mAddressName;//地址信息(省、市、区)
    private String mDetailsAddress;//详细地址
    /**
     * Set only when an address comes back from request 107. editInfo then sends region plus detail
     * as saleAddress; otherwise it sends only the detail address copied from the listing.
     */
    private boolean isSplice;// 是否从收货地址进来
    private List<String> oldImagepathUrls;
    /**
     * Non-null only in edit mode; the null checks in setUI, setContentEdit, uploadImg, publishInfo
     * and affirmPost choose between editing and publishing by it.
     */
    private SupplyDetailBean.ListBean mDataBean;// 列表数据
    /**
     * Counts compression callbacks, success or error, for the current batch. The progress dialog
     * opens while it is 0 and closes when it equals the batch size.
     */
    private int isImageNum;
    /**
     * Tells onActivityResult which grid launched the picker or preview: true means the new-photo
     * grid, false means the grid of existing photos of an edited listing.
     */
    private boolean isAddImage = true;
    /**
     * Zero means no location was chosen. editInfo omits a GPS field while its value is 0, whereas
     * publishInfo always sends both.
     */
    private double mLatitude = 0;// GPS纬度
    private double mLongitude = 0;// GPS经度

    /*
	 * 带值跳转
	 */
    public static void actionStart(Context context, int typeId, int flag, SupplyDetailBean.ListBean listBean, int requestCode) {
        // Casts context to Activity in order to start for a result, so callers must pass an
        // Activity. typeId and flag pick the area and the default tag, and a non-null listBean
        // switches the screen into edit mode; a successful edit returns RESULT_OK to the caller.
        Intent intent = new Intent(context, MetalMarketReleaseActivity.class);
        intent.putExtra(KEY_TYPE_ID, typeId);
        intent.putExtra(KEY_FLAG, flag);
        intent.putExtra("key_data", listBean);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * The order of steps matters here. The tag radio is checked before setCheckStatus so the
     * labels match it. setUI may then hide supply for area 3 and reapply the status.
     * setContentEdit fills edit values afterwards so the resets do not wipe them, and initPhtots
     * binds the new-photo grid last.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_metal_market_release);
        binding.includeTitleBar.title.setText(getString(R.string.metal_market_release));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Missing extras fall back to area 1 and a purchase-request tag. key_data is null for a
        // new post, which the later null checks treat as publish mode.
        mTypeId = getIntent().getIntExtra(KEY_TYPE_ID, 1);
        mFlag = getIntent().getIntExtra(KEY_FLAG, 1);
        mDataBean = (SupplyDetailBean.ListBean) getIntent().getSerializableExtra("key_data");
        imagepathUrls = new ArrayList<>();
        selectedPhotos = new ArrayList<>();
        photoAdapter = new PhotosAdapter(this, selectedPhotos);
        oldSelectedPhotos = new ArrayList<>();
        photo2Adapter = new Photos2Adapter(this, oldSelectedPhotos);
        binding.affirmBtn.setOnClickListener(this);
        binding.classifyTv.setOnClickListener(this);
        binding.endDateTv.setOnClickListener(this);
        binding.surfaceTreatmentTv.setOnClickListener(this);
        binding.breadthTv.setOnClickListener(this);
        binding.lengthTv.setOnClickListener(this);
        //标签设置默认状态
        if (mFlag == 2) {
            binding.supplyRb.setChecked(true);
        } else {
            binding.askBuyRb.setChecked(true);
        }
        // Applies the labels for the initial tag; the listener below does the same on each later
        // toggle, and each toggle also clears newly selected photos.
        setCheckStatus(binding.supplyRb.isChecked());
        //默认是否有标准
        binding.ruleRb.setChecked(true);
        //默认是否可切
        binding.canCutRb.setChecked(true);
        //默认是否开发票
        binding.invoiceRb.setChecked(true);
        //标签点击
        binding.supplyRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isSChecked) {
                // Toggling supply relabels the whole form for supply or purchase request through
                // setCheckStatus.
                setCheckStatus(isSChecked);
            }
        });
        //让ScrollView先于子控件获得焦点
        binding.scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // With the scroll view taking focus first, and again on each touch, an edit text gives up
        // focus when the user touches elsewhere. Returning false lets the touch continue to normal
        // scrolling.
        binding.scrollView.setFocusable(true);
        binding.scrollView.setFocusableInTouchMode(true);
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
        //描述的输入框监听
        binding.describeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The tappable prompt that opens a description template is hidden as soon as the
                // field has text, and shown again when the field is emptied.
                if (charSequence.length() > 0) {
                    binding.writeDescribeTv.setVisibility(View.GONE);
                } else {
                    binding.writeDescribeTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // 选择发布类别
        binding.selectCategory.setOnClickListener(this);
        binding.writeDescribeTv.setOnClickListener(this);
        binding.selectAddressLayout.setOnClickListener(this);
        // setContentEdit runs after setUI because setUI clears the category text and the reference
        // price, which would otherwise erase the edit values.
        setUI(mTypeId);
        setContentEdit();
        initPhtots();
    }

    /**
     * 添加图片
     */
    private void initPhtots() {
        // Lays the new photos out in a three-column grid that never scrolls on its own, leaving
        // scrolling to the outer scroll view.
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
                // Marks the coming result as belonging to the new-photo grid before either the
                // picker or the preview is opened.
                isAddImage = true;
                if (photoAdapter.getItemViewType(position) == PhotosAdapter.TYPE_ADD) {
                    // 已有图片数量,最多计5张
                    int oldImgNum;
                    // At most five images are allowed across both grids. With 2 existing photos
                    // and none picked, 0 + 2 < 5, so the picker opens allowing 5 - 2 = 3. With 3
                    // picked and 2 existing, 5 is not below 5, so the toast is shown instead.
                    if (oldSelectedPhotos.size() > 5) {
                        oldImgNum = 5;
                    } else if (oldSelectedPhotos.size() < 0) {
                        oldImgNum = 0;
                    } else {
                        oldImgNum = oldSelectedPhotos.size();
                    }
                    if (selectedPhotos.size() + oldImgNum < 5) {
                        // setSelected passes the current picks so they start out selected;
                        // onActivityResult replaces selectedPhotos with whatever list comes back.
                        PhotoPicker.builder()
                                .setPhotoCount(5 - oldImgNum)
                                .setShowCamera(true)
                                .setPreviewEnabled(false)
                                .setSelected(selectedPhotos)
                                .start(MetalMarketReleaseActivity.this);
                    } else {
                        ToastUtils.toast("最多上传5张图片");
                    }
                } else {
                    // Tapping a photo cell previews selectedPhotos from that position, and the
                    // preview's result arrives in the same photo branch of onActivityResult.
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(MetalMarketReleaseActivity.this);
                }
            }
        }));
    }

    /**
     * Only RESULT_OK (-1) is handled; any other result code, such as a cancel, leaves the form
     * unchanged. Each request code matches a screen started from onClick or from the photo grids.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case -1:
                switch (requestCode) {
                    case 104://选择发布类别
                        // Choosing a new area resets the category through setUI, so a category
                        // picked under another area has to be chosen again.
                        mTypeId = data.getIntExtra("key_id", 1);
                        setUI(mTypeId);
                        break;
                    case 105://选择分类
                        mClassifyId = data.getLongExtra("key_id", 0);
                        // The reference price comes from an area-specific extra; for an area
                        // outside 1 to 3 the previous price is kept.
                        if (mTypeId == 1) {
                            mClassifyPrice = data.getDoubleExtra("key_price1", 0.0);
                        } else if (mTypeId == 2) {
                            mClassifyPrice = data.getDoubleExtra("key_price2", 0.0);
                        } else if (mTypeId == 3) {
                            mClassifyPrice = data.getDoubleExtra("key_price3", 0.0);
                        }
                        binding.classifyTv.setText(data.getStringExtra("key_name"));
                        if (mTypeId == 3) {
                            // Area 3 shows the price divided by 1.1. For example, a returned price
                            // of 110.0 becomes 110.0 * 10 / 11 = 100.0 before formatting.
                            binding.referencePriceTv.setText("￥" + BigDecimalUtil.toPriceFormat(mClassifyPrice * 10 / 11));
                        } else {
                            binding.referencePriceTv.setText("￥" + BigDecimalUtil.toPriceFormat(mClassifyPrice));
                        }
                        // The category name decides the thickness and width hints.
                        verifyClassify(data.getStringExtra("key_name"));
                        break;
                    case 123://选择宽度
                        // Width and length are written to both the edit text and the picker text
                        // view. Whichever one is visible shows the value, and the submit code,
                        // which reads only the edit texts, receives it too.
                        binding.breadthEt.setText(data.getStringExtra("key_name"));
                        binding.breadthTv.setText(data.getStringExtra("key_name"));
                        break;
                    case 124://选择长度
                        binding.lengthEt.setText(data.getStringExtra("key_name"));
                        binding.lengthTv.setText(data.getStringExtra("key_name"));
                        break;
                    case 111://表面处理
                        // getIntExtra is widened into the long field, giving 0 when the extra is
                        // absent.
                        mAttValueId = data.getIntExtra("key_id", 0);
                        binding.surfaceTreatmentTv.setText(data.getStringExtra("key_name"));
                        break;
                    case 116://选择位置
                        // Only the location changes here; no address text is updated.
                        mLatitude = data.getDoubleExtra("key_latitude", 0.0);
                        mLongitude = data.getDoubleExtra("key_longitude", 0.0);
                        break;
                    case PhotoPicker.REQUEST_CODE:
                    case PhotoPreview.REQUEST_CODE:
                        // Picker and preview results both land here, and isAddImage chooses which
                        // list they update.
                        if (isAddImage) {
                            List<String> photos = null;
                            if (data != null) {
                                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                            }
                            if (photos != null) {
                                // The returned list replaces the previous picks and all earlier
                                // compressed paths, so imagepathUrls only collects files from this
                                // batch.
                                selectedPhotos.clear();
                                imagepathUrls.clear();
                                isImageNum = 0;
                                int photoSize = photos.size();
                                // The callback is set on the shared compressor before compress is
                                // called. Each success adds one absolute path and an error adds
                                // nothing, so imagepathUrls can end up shorter than
                                // selectedPhotos. For example, three photos with one failure leave
                                // two paths, and the dialog still closes at the third callback.
                                ImageCompressUtils.getInstance().setCallBack(new ImageCompressCallBack() {
                                    @Override
                                    public void onStart() {
                                        // The dialog is shown once per batch, on the first start
                                        // while the counter is still 0.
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
                                // selectedPhotos shows the originals right away, while the
                                // compressed paths arrive later through the callback.
                                selectedPhotos.addAll(photos);
                            }
                            photoAdapter.notifyDataSetChanged();
                        } else {
                            List<String> photos = null;
                            if (data != null) {
                                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                            }
                            if (photos != null) {
                                // For existing photos, the returned list replaces
                                // oldSelectedPhotos. Once that list is empty, the old-photo title
                                // and grid are hidden and getOldImagePath adds nothing to the
                                // request.
                                oldSelectedPhotos.clear();
                                oldSelectedPhotos.addAll(photos);
                            }
                            if (oldSelectedPhotos == null || oldSelectedPhotos.size() <= 0) {
                                binding.oldPhotosTitle.setVisibility(View.GONE);
                                binding.oldPhotosRecyclerView.setVisibility(View.GONE);
                            }
                            photo2Adapter.notifyDataSetChanged();
                        }
                        break;
                    case 135:// 商品描述
                        // A missing result intent ends the handler here, leaving the description
                        // unchanged.
                        if (data == null) {
                            return;
                        }
                        binding.describeEt.setText(data.getStringExtra("key_data"));
                        break;
                    case 107:// 我的收货地址
                        // isSplice makes editInfo send the region text together with the detail
                        // address, and the trailing space in mAddressName separates the two parts.
                        // The region id defaults to 0 when absent and is sent as saleRegion.
                        isSplice = true;
                        mPersonName = data.getStringExtra("key_name");
                        mPhoneNumber = data.getStringExtra("key_phone");
                        mAddressName = data.getStringExtra("key_address") + " ";
                        mDetailsAddress = data.getStringExtra("key_details_address");
                        mCountryId = data.getLongExtra("key_region_id", 0L);
                        mLatitude = data.getDoubleExtra("key_latitude", 0.0);
                        mLongitude = data.getDoubleExtra("key_longitude", 0.0);
                        // Swaps the placeholder prompt for the filled contact block. addressTv's
                        // text is what the submit validation checks for contact details.
                        binding.selectAddressTv.setVisibility(View.GONE);
                        binding.detailsLayout.setVisibility(View.VISIBLE);
                        binding.nameTv.setText(data.getStringExtra("key_name"));
                        binding.phoneTv.setText(data.getStringExtra("key_phone"));
                        binding.addressTv.setText(data.getStringExtra("key_address")
                                + " " + data.getStringExtra("key_details_address"));
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /*
	 * 设置界面显示 >>> 1：余料区 2：特价区 3：团购区
	 */
    @SuppressLint("SetTextI18n")
    private void setUI(int id) {
        // Each area switch clears the category and puts a prompt in the reference price, because
        // the price key depends on the area.
        binding.classifyTv.setText("");
        binding.referencePriceTv.setText("请选择商品分类");
        switch (id) {
            case 1://余料区
                binding.supplyRb.setVisibility(View.VISIBLE);
                binding.selectCategory.setText("余料区");
                break;
            case 2://特价区
                binding.supplyRb.setVisibility(View.VISIBLE);
                binding.selectCategory.setText("特价区");
                break;
            case 3://团购区
                // Area 3 offers supply only when the saved flag is the string true. Otherwise
                // supply is hidden and, for a new post, purchase request is forced; in edit mode
                // the tag stays as it was.
                if ("true".equals(ShareUtil.getStringValue("is_group_purchase", "false"))) {
                    //已经通过团购资格审核
                    binding.supplyRb.setVisibility(View.VISIBLE);
                } else {
                    //没有通过团购资格审核
                    binding.supplyRb.setVisibility(View.GONE);
                    if (mDataBean == null)
                        binding.askBuyRb.setChecked(true);
                }
                binding.selectCategory.setText("团购区");
                break;
        }
        // Reapplies labels and rows for the new area with the current tag, which also clears newly
        // picked photos.
        setCheckStatus(binding.supplyRb.isChecked());
    }

    /*
	 * 供应求购状态设置
	 */
    @SuppressLint("SetTextI18n")
    private void setCheckStatus(boolean isCHK) {
        // Runs on each call, so switching area or tag discards the picked images; the existing
        // photos of an edited listing are kept.
        selectedPhotos.clear();
        imagepathUrls.clear();
        photoAdapter.notifyDataSetChanged();
        // Areas 1 and 2 use typed width and length plus the rule and cut rows. Any other area uses
        // picker text views for width and length and shows an end date instead.
        if (mTypeId == 1 || mTypeId == 2) {// 余料区或特价区
            binding.ruleLayout.setVisibility(View.VISIBLE);
            binding.ruleLine.setVisibility(View.VISIBLE);
            binding.canCutLayout.setVisibility(View.VISIBLE);
            binding.canCutLine.setVisibility(View.VISIBLE);
            binding.breadthEt.setVisibility(View.VISIBLE);
            binding.lengthEt.setVisibility(View.VISIBLE);
            binding.breadthTv.setVisibility(View.GONE);
            binding.lengthTv.setVisibility(View.GONE);
            binding.endDateLayout.setVisibility(View.GONE);
            binding.endDateLine.setVisibility(View.GONE);
            // Supply shows stock and a minimum order. Purchase request hides the minimum quantity
            // row, which also drops saleLimitCount from the requests and from the checks in
            // onClick.
            if (isCHK) {
                binding.breadthTipsTv.setText("宽度 (mm)");
                binding.breadthEt.setHint("请输入宽度");
                binding.breadthTv.setHint("请选择宽度");
                binding.lengthTipsTv.setText("长度 (mm)");
                binding.lengthEt.setHint("请输入长度");
                binding.lengthTv.setHint("请选择长度");
                binding.priceTv.setText("供应价(元/kg)");
                binding.priceEt.setHint("请输入不含税供应价");
                binding.repertoryTv.setText("库存(kg)");
                // The area 2 supply hint states the 1000 kg minimum that onClick enforces.
                if (mTypeId == 2) {
                    binding.repertoryEt.setHint("库存不低于1000kg");
                } else {
                    binding.repertoryEt.setHint("请输入您的库存重量");
                }
                binding.minQuantityTv.setText("起订量(kg)");
                binding.minQuantityEt.setHint("请输入您的起订量");
                binding.minQuantityLayout.setVisibility(View.VISIBLE);
                binding.minQuantityLine.setVisibility(View.VISIBLE);
                binding.invoiceTips.setText("17%增值税专用发票");
                binding.invoiceRb.setText("能");
                binding.noInvoiceRb.setText("不能");
            } else {
                binding.breadthTipsTv.setText("最小宽度 (mm)");
                binding.breadthEt.setHint("请输入最小宽度");
                binding.breadthTv.setHint("请选择最小宽度");
                binding.lengthTipsTv.setText("最小长度 (mm)");
                binding.lengthEt.setHint("请输入最小长度");
                binding.lengthTv.setHint("请选择最小长度");
                binding.priceTv.setText("求购价(元/kg)");
                binding.priceEt.setHint("请输入不含税求购价");
                binding.repertoryTv.setText("求购量(kg)");
                binding.repertoryEt.setHint("请输入您的求购量");
                binding.minQuantityLayout.setVisibility(View.GONE);
                binding.minQuantityLine.setVisibility(View.GONE);
                binding.invoiceTips.setText("17%增值税专用发票");
                binding.invoiceRb.setText("要");
                binding.noInvoiceRb.setText("不要");
            }
        } else {// 团购区
            // The hidden rule and cut rows are reset to their first option, so these rows send 1
            // unless edit data sets them otherwise afterwards.
            binding.ruleLayout.setVisibility(View.GONE);
            binding.ruleLine.setVisibility(View.GONE);
            binding.canCutLayout.setVisibility(View.GONE);
            binding.canCutLine.setVisibility(View.GONE);
            binding.ruleRb.setChecked(true);
            binding.canCutRb.setChecked(true);
            binding.breadthEt.setVisibility(View.GONE);
            binding.lengthEt.setVisibility(View.GONE);
            binding.breadthTv.setVisibility(View.VISIBLE);
            binding.lengthTv.setVisibility(View.VISIBLE);
            binding.endDateLayout.setVisibility(View.VISIBLE);
            binding.endDateLine.setVisibility(View.VISIBLE);
            if (isCHK) {
                binding.breadthTipsTv.setText("宽度 (mm)");
                binding.breadthEt.setHint("请输入宽度");
                binding.breadthTv.setHint("请选择宽度");
                binding.lengthTipsTv.setText("长度 (mm)");
                binding.lengthEt.setHint("请输入长度");
                binding.lengthTv.setHint("请选择长度");
                binding.priceTv.setText("供应价(元/kg)");
                binding.priceEt.setHint("请输入不含税供应价");
                binding.repertoryTv.setText("总重量(kg)");
                binding.repertoryEt.setHint("请输入总重量");
                binding.minQuantityTv.setText("起拼重量(kg)");
                binding.minQuantityEt.setHint("请输入起拼重量");
                binding.minQuantityLayout.setVisibility(View.VISIBLE);
                binding.minQuantityLine.setVisibility(View.VISIBLE);
                binding.invoiceTips.setText("17%增值税专用发票");
                binding.invoiceRb.setText("能");
                binding.noInvoiceRb.setText("不能");
            } else {
                binding.breadthTipsTv.setText("宽度 (mm)");
                binding.breadthEt.setHint("请输入宽度");
                binding.breadthTv.setHint("请选择宽度");
                binding.lengthTipsTv.setText("长度 (mm)");
                binding.lengthEt.setHint("请输入长度");
                binding.lengthTv.setHint("请选择长度");
                binding.priceTv.setText("期望价格(元/kg)");
                binding.priceEt.setHint("请输入不含税期望价格");
                binding.repertoryTv.setText("重量(kg)");
                binding.repertoryEt.setHint("请输入重量");
                binding.minQuantityLayout.setVisibility(View.GONE);
                binding.minQuantityLine.setVisibility(View.GONE);
                binding.invoiceTips.setText("17%增值税专用发票");
                binding.invoiceRb.setText("要");
                binding.noInvoiceRb.setText("不要");
            }
        }
    }

    /*
	 * 获取之前保存的信息
	 */
    private void setContentEdit() {
        String user_name = ShareUtil.getStringValue("user_name");
        if (!TextUtils.isEmpty(user_name)) {
        }
        // Edit mode only. It hides the area and tag selectors so neither can change, then copies
        // the listing into fields and views; a new post skips all of this.
        if (mDataBean != null) {
            binding.includeTitleBar.title.setText("金属市场修改");
            binding.saleTypeLayout.setVisibility(View.GONE);
            binding.saleTypeLine.setVisibility(View.GONE);
            binding.supplyAskLayout.setVisibility(View.GONE);
            binding.supplyAskLine.setVisibility(View.GONE);
            mClassifyId = mDataBean.CategoryId;
            mPersonName = mDataBean.ContactsName;
            mPhoneNumber = mDataBean.ContactsPhone;
            // Mirrors the address result: region text plus a space, combined with SaleAddress in
            // editInfo only when isSplice is set.
            mAddressName = mDataBean.Regions + " ";
            mDetailsAddress = mDataBean.SaleAddress;
            mLatitude = mDataBean.GpsWVal;
            mLongitude = mDataBean.GpsJVal;
            binding.selectAddressTv.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.VISIBLE);
            binding.nameTv.setText(mPersonName);
            binding.phoneTv.setText(mPhoneNumber);
            // Only the detail address is shown, which is enough to pass the non-empty contact
            // check in onClick.
            binding.addressTv.setText(mDetailsAddress);
            binding.classifyTv.setText(mDataBean.CategoryName);
            // Runs after classifyTv is set. The width hint is built from breadthTipsTv as setUI
            // has already labelled it.
            verifyClassify(mDataBean.CategoryName);
            // 是否有标准 -> 1是有 0是无
            if (mDataBean.IsRule == 1) {
                binding.ruleRb.setChecked(true);
            } else {
                binding.noRuleRb.setChecked(true);
            }
            // 是否可切 -> 1可切 0不可切
            if (mDataBean.IsCut == 1) {
                binding.canCutRb.setChecked(true);
            } else {
                binding.noCutRb.setChecked(true);
            }
            // 是否有发票
            if (mDataBean.IsTax) {
                binding.invoiceRb.setChecked(true);
            } else {
                binding.noInvoiceRb.setChecked(true);
            }
            // Negative sizes are shown as the literal 其它, which editInfo and publishInfo turn back
            // into -100 when sending.
            binding.thicknessEt.setText(mDataBean.Thickness < 0 ? "其它" : mDataBean.Thickness + "");
            binding.breadthEt.setText(mDataBean.Width < 0 ? "其它" : mDataBean.Width + "");
            binding.lengthEt.setText(mDataBean.Length < 0 ? "其它" : mDataBean.Length + "");
            binding.breadthTv.setText(mDataBean.Width < 0 ? "其它" : mDataBean.Width + "");
            binding.lengthTv.setText(mDataBean.Length < 0 ? "其它" : mDataBean.Length + "");
            // Appending an empty string turns the numeric fields into text for the edit fields.
            binding.describeEt.setText(mDataBean.ShortDescription + "");
            binding.priceEt.setText(mDataBean.MarketPrice + "");
            binding.repertoryEt.setText(mDataBean.Stock + "");
            binding.minQuantityEt.setText(mDataBean.SaleLimitCount + "");
            binding.endDateTv.setText(mDataBean.EndDate);
            // Only the first attribute value is used as the surface treatment, for both its id and
            // its name.
            if (mDataBean.AttributevaluesModel != null && mDataBean.AttributevaluesModel.size() > 0) {
                mAttValueId = mDataBean.AttributevaluesModel.get(0).Id;
                binding.surfaceTreatmentTv.setText(mDataBean.AttributevaluesModel.get(0).Name);
            }
            // When the listing has images, the upload tip is replaced by separate sections for old
            // and new photos.
            if (mDataBean.ImagePathModel != null && mDataBean.ImagePathModel.size() > 0) {
                binding.postImageTips.setVisibility(View.GONE);
                binding.oldPhotosRecyclerView.setVisibility(View.VISIBLE);
                binding.oldPhotosTitle.setVisibility(View.VISIBLE);
                binding.newPhotosTitle.setVisibility(View.VISIBLE);
                for (int i = 0; i < mDataBean.ImagePathModel.size(); i++) {
                    oldSelectedPhotos.add(mDataBean.ImagePathModel.get(i).ImagePath);
                }
                binding.oldPhotosRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                binding.oldPhotosRecyclerView.setAdapter(photo2Adapter);
                binding.oldPhotosRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Routes the preview result to the old-photo branch of onActivityResult;
                        // only photo cells open a preview.
                        isAddImage = false;
                        if (photo2Adapter.getItemViewType(position) == Photos2Adapter.TYPE_PHOTO) {
                            PhotoPreview.builder()
                                    .setPhotos(oldSelectedPhotos)
                                    .setCurrentItem(position)
                                    .start(MetalMarketReleaseActivity.this);
                        }
                    }
                }));
            }
        }
    }

    /*
	 * 验证产品分类不同提示信息
	 */
    private void verifyClassify(String string) {
        // Sectional and tube categories ask for wall thickness. Every other name, including null,
        // gets the nominal thickness hint.
        if ("角铁".equals(string) || "槽钢".equals(string) || "工字钢".equals(string) || "H型钢".equals(string)
                || "圆管".equals(string) || "方管".equals(string) || "型材".equals(string) || "工字钢\\H型钢".equals(string)
                || "圆管\\方管".equals(string) || "管材".equals(string)) {
            binding.thicknessEt.setHint("请输入壁厚");
        } else {
            binding.thicknessEt.setHint("请输入标称厚度");
        }
        // Round categories ask for a diameter. Others rebuild the hint from breadthTipsTv by
        // dropping its last four characters, the (mm) suffix. For example, 宽度 (mm) has 7
        // characters, so substring(0, 3) keeps 宽度 with its trailing space.
        if ("圆管".equals(string) || "线材".equals(string) || "棒材".equals(string) || "圆管\\线材".equals(string)
                || "管材".equals(string)) {
            binding.breadthEt.setHint("请输入直径");
            binding.breadthTv.setHint("请选择直径");
        } else {
            binding.breadthEt.setHint("请输入" + binding.breadthTipsTv.getText().toString().substring(0, binding.breadthTipsTv.getText().toString().length() - 4));
            binding.breadthTv.setHint("请选择" + binding.breadthTipsTv.getText().toString().substring(0, binding.breadthTipsTv.getText().toString().length() - 4));
        }
    }

    // 获取已有图片的地址
    private String getOldImagePath(String newPath) {
        // Joins existing paths with commas in front of the new ones. For example, old a and b with
        // new c gives a,b,c. With new empty it gives a,b once the trailing comma is removed. With
        // no old photos, newPath is returned unchanged.
        String oldPath = "";
        for (int i = 0; i < oldSelectedPhotos.size(); i++) {
            oldPath = oldPath + oldSelectedPhotos.get(i) + ",";
        }
        if (!TextUtils.isEmpty(oldPath)) {
            if (TextUtils.isEmpty(newPath)) {
                newPath = oldPath.substring(0, oldPath.length() - 1);
            } else {
                newPath = oldPath + newPath;
            }
        }
        return newPath;
    }

    /**
     * 编辑操作
     */
    private void editInfo(String imgList) {
        // Builds the update request for the listing in mDataBean, which must be non-null here
        // because its ids are read. kind is not sent, since the tag selector is hidden while
        // editing.
        String imagePath = getOldImagePath(imgList);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("categoryId", mClassifyId);
        params.put("isRule", binding.ruleRb.isChecked() ? "1" : "0");//1有 0无
        params.put("saleType", mTypeId);//1余料 2特价 3团购
        params.put("isCut", binding.canCutRb.isChecked() ? "1" : "0");//1可切 0不可切
        params.put("thickness", binding.thicknessEt.getText().toString().trim());//壁厚
        // The literal 其它 is sent as -100 for width and length, matching how negative sizes are
        // displayed.
        if ("其它".equals(binding.breadthEt.getText().toString().trim())) {
            params.put("width", "-100");//宽度
        } else {
            params.put("width", binding.breadthEt.getText().toString().trim());//宽度
        }
        if ("其它".equals(binding.lengthEt.getText().toString().trim())) {
            params.put("length", "-100");//长度
        } else {
            params.put("length", binding.lengthEt.getText().toString().trim());//长度
        }
        params.put("shortDescription", binding.describeEt.getText().toString().trim());//描述
        params.put("marketPrice", binding.priceEt.getText().toString().trim());//供应商价格
        params.put("stock", binding.repertoryEt.getText().toString().trim());//库存
        // Optional fields are included only while their rows are visible, so a hidden row never
        // sends leftover input.
        if (binding.minQuantityLayout.getVisibility() == View.VISIBLE) {
            params.put("saleLimitCount", binding.minQuantityEt.getText().toString().trim());//起订量
        }
        params.put("imagePath", imagePath);//图片路径
        params.put("name", mPersonName);//姓名联系人
        params.put("phone", mPhoneNumber);//手机号
        params.put("IsTax", binding.invoiceRb.isChecked() ? "1" : "0");//是否有发票 0无 1有 17%增值税专用发票
        params.put("attValueId", mAttValueId);//表面处理id
        params.put("productId", mDataBean.ProductId);//产品id
        params.put("ProductName", mDataBean.ProductName);//规格型号
        // Region and GPS are sent only when set; zero values are left out of the request.
        if (0 != mCountryId)
            params.put("saleRegion", mCountryId);// 收货地址地区Id
        if (0 != mLatitude)
            params.put("shopGpsWVal", mLatitude);// GPS纬度
        if (0 != mLongitude)
            params.put("shopGpsJVal", mLongitude);// GPS经度
        // Sends region plus detail only after a new address was picked in this screen; otherwise
        // it sends the stored detail address.
        params.put("saleAddress", isSplice ? (mAddressName + mDetailsAddress) : mDetailsAddress);//收货地址
        if (binding.endDateLayout.getVisibility() == View.VISIBLE) {
            params.put("endDate", binding.endDateTv.getText().toString().trim());//截止时间
        }
        // On status 1 the caller receives RESULT_OK and the screen closes. Other statuses show the
        // server message, and onFail does nothing.
        OkHttpUtils.doPost(MetalMarketReleaseActivity.this, "/common/APILogin/PostUpdateProduct", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                if (1 == baseBean.status) {
                    ToastUtils.toast("编辑成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.toast(baseBean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    /**
     * 提交图片
     */
    private void uploadImg() {
        // Uploads every path in imagepathUrls. On status 1 the returned list string becomes the
        // image list for editInfo or publishInfo, depending on edit mode; any other status shows
        // the server message and submits nothing.
        OkHttpUtils.uploadImg(this, "/common/PublicOperation/UploadPicMobile", imagepathUrls, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                UploadImgBean uploadImgBean = new Gson().fromJson(result, UploadImgBean.class);
                if (uploadImgBean.status == 1) {
                    if (mDataBean != null) {
                        editInfo(uploadImgBean.list);
                    } else {
                        publishInfo(uploadImgBean.list);
                    }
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
     * 发布
     */
    private void publishInfo(String imgList) {
        // Builds the create request. kind 2 means supply and 1 means purchase request, the same
        // mapping as mFlag. Unlike editInfo, region and GPS are always sent, as 0 when unset, and
        // saleAddress always joins region and detail.
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("saleType", mTypeId);// 销售渠道(1余料 2特价 3团购)
        params.put("kind", binding.supplyRb.isChecked() ? "2" : "1");// 供应求购
        params.put("categoryId", mClassifyId);// 产品分类ID
        params.put("isRule", binding.ruleRb.isChecked() ? "1" : "0");// 是否有标准 1有 0无
        params.put("isCut", binding.canCutRb.isChecked() ? "1" : "0");// 是否可切 1可切 0不可切
        params.put("thickness", binding.thicknessEt.getText().toString().trim());// 壁厚
        if ("其它".equals(binding.breadthEt.getText().toString().trim())) {
            params.put("width", "-100");//宽度
        } else {
            params.put("width", binding.breadthEt.getText().toString().trim());//宽度
        }
        if ("其它".equals(binding.lengthEt.getText().toString().trim())) {
            params.put("length", "-100");//长度
        } else {
            params.put("length", binding.lengthEt.getText().toString().trim());//长度
        }
        params.put("shortDescription", binding.describeEt.getText().toString().trim());// 商品描述
        params.put("imagePath", imgList);// 图片地址
        params.put("marketPrice", binding.priceEt.getText().toString().trim());// 供应商价格
        params.put("stock", binding.repertoryEt.getText().toString().trim());// 库存重量
        if (binding.minQuantityLayout.getVisibility() == View.VISIBLE) {
            params.put("saleLimitCount", binding.minQuantityEt.getText().toString().trim());//起订量
        }
        params.put("name", mPersonName);// 姓名
        params.put("phone", mPhoneNumber);// 手机号
        params.put("IsTax", binding.invoiceRb.isChecked() ? "1" : "0");// 是不是发票 1有 0无
        params.put("attValueId", mAttValueId);// 表面处理
        params.put("saleRegion", mCountryId);// 收货地址地区Id
        params.put("shopGpsWVal", mLatitude);// GPS纬度
        params.put("shopGpsJVal", mLongitude);// GPS经度
        params.put("saleAddress", mAddressName + mDetailsAddress);//详细收货地址
        if (binding.endDateLayout.getVisibility() == View.VISIBLE) {
            params.put("endDate", binding.endDateTv.getText().toString().trim());//截止时间
        }
        OkHttpUtils.doPost(MetalMarketReleaseActivity.this, "/common/APILogin/PostAddProduct", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                if (1 == baseBean.status) {
                    // With no listing data, the post goes on to matchInfo for the match count;
                    // with listing data present, the screen just finishes.
                    if (null == mDataBean) {
                        matchInfo();
                    } else {
                        finish();
                    }
                } else {
                    ToastUtils.toast(baseBean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
            }
        });
    }

    /**
     * 发布之后,查看匹配的信息
     */
    private void matchInfo() {
        // Sends the same category and size filters as the post to ask how many listings match; the
        // token key here is spelled Token. Success opens the result dialog, a non-1 status only
        // shows a message and keeps the screen open, and a network failure closes the screen.
        Map<String, Object> params = new HashMap<>();
        params.put("Token", ShareUtil.getStringValue("token"));// token
        params.put("kind", binding.supplyRb.isChecked() ? "2" : "1");// 供应求购
        params.put("saleType", mTypeId);// 销售渠道(1余料 2特价 3团购)
        params.put("categoryId", mClassifyId);// 产品分类ID
        params.put("isRule", binding.ruleRb.isChecked() ? "1" : "0");// 是否有标准 1有 0无
        params.put("isCut", binding.canCutRb.isChecked() ? "1" : "0");// 是否可切 1可切 0不可切
        params.put("thickness", binding.thicknessEt.getText().toString().trim());// 壁厚
        params.put("width", "其它".equals(binding.breadthEt.getText().toString().trim()) ? "-100" : binding.breadthEt.getText().toString().trim());// 宽度
        params.put("length", "其它".equals(binding.lengthEt.getText().toString().trim()) ? "-100" : binding.lengthEt.getText().toString().trim());// 长度
        OkHttpUtils.doPost(MetalMarketReleaseActivity.this, "/common/APIUsercenter/PostReleaseSuccess", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                MatchBean matchBean = new Gson().fromJson(result, MatchBean.class);
                if (1 == matchBean.status) {
                    showPopupWindow(matchBean.list.count);
                } else {
                    ToastUtils.toast(matchBean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                finish();
            }
        });
    }

    /**
     * 显示匹配结果弹窗
     */
    @SuppressLint("SetTextI18n")
    private void showPopupWindow(int count) {
        // The dialog cannot be cancelled, so the user has to choose close, post again or view.
        // With count 0 the view button is hidden.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_post_succeed, null);
        ImageView closeIV = contentView.findViewById(R.id.close);
        TextView content1 = contentView.findViewById(R.id.content1);
        TextView content2 = contentView.findViewById(R.id.content2);
        Button releaseBtn = contentView.findViewById(R.id.release_btn);
        Button examineBtn = contentView.findViewById(R.id.examine_btn);
        builder.setView(contentView);
        builder.setCancelable(false);
        if (count == 0) {
            examineBtn.setVisibility(View.GONE);
        }
        // Sets up the highlight spans. 系统自动匹配到 is 7 characters long, so content1 is coloured from
        // 7 to length - 1, which covers the count digits. For count 12 the text is 10 characters
        // long, and 7..9 covers 12 without 条. content2 starts with 9 characters, and the appended
        // 求购信息 or 供应信息 spans 9..13.
        content1.setText("系统自动匹配到" + count + "条");
        content2.setText("与您发布信息相符的" + (binding.supplyRb.isChecked() ? "求购信息" : "供应信息"));
        setTextView(content1, 7, content1.length() - 1);
        setTextView(content2, 9, 13);
        // show returns the dialog, so each button can dismiss it.
        final Dialog dialog = builder.show();
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        releaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Post again: the form is reset, but the screen stays open with the same area and
                // tag.
                clearContent();
                dialog.dismiss();
            }
        });
        examineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Opens the listing screen for the current area with the submitted filters. Rule
                // and cut are passed as empty strings when their rows are hidden, as in area 3.
                if (mTypeId == 1) {
                    MetalOddmentsActivity.actionStart(MetalMarketReleaseActivity.this, mClassifyId,
                            binding.supplyRb.isChecked() ? "2" : "1",
                            binding.ruleLayout.getVisibility() == View.VISIBLE ? (binding.ruleRb.isChecked() ? "1" : "0") : "",
                            binding.canCutLayout.getVisibility() == View.VISIBLE ? (binding.canCutRb.isChecked() ? "1" : "0") : "",
                            binding.thicknessEt.getText().toString().trim(), binding.breadthEt.getText().toString().trim(),
                            binding.lengthEt.getText().toString().trim());//1:余料区
                } else if (mTypeId == 2) {
                    SalePriceMaterialActivity.actionStart(MetalMarketReleaseActivity.this, mClassifyId,
                            binding.supplyRb.isChecked() ? "2" : "1",
                            binding.ruleLayout.getVisibility() == View.VISIBLE ? (binding.ruleRb.isChecked() ? "1" : "0") : "",
                            binding.canCutLayout.getVisibility() == View.VISIBLE ? (binding.canCutRb.isChecked() ? "1" : "0") : "",
                            binding.thicknessEt.getText().toString().trim(), binding.breadthEt.getText().toString().trim(),
                            binding.lengthEt.getText().toString().trim());//2:特价区
                } else if (mTypeId == 3) {
                    PurchaseMaterialActivity.actionStart(MetalMarketReleaseActivity.this, mClassifyId,
                            binding.supplyRb.isChecked() ? "2" : "1",
                            binding.ruleLayout.getVisibility() == View.VISIBLE ? (binding.ruleRb.isChecked() ? "1" : "0") : "",
                            binding.canCutLayout.getVisibility() == View.VISIBLE ? (binding.canCutRb.isChecked() ? "1" : "0") : "",
                            binding.thicknessEt.getText().toString().trim(), binding.breadthEt.getText().toString().trim(),
                            binding.lengthEt.getText().toString().trim());//3:团购区
                }
                // Finishes after launching, whichever area was used.
                finish();
            }
        });
    }

    /**
     * 清空内容
     */
    private void clearContent() {
        // Resets ids, location and form views for a fresh post. Contact name, phone and address
        // strings stay in their fields, but addressTv is emptied, so validation asks for contact
        // details again before the next post.
        mCountryId = 0;
        mClassifyId = 0;
        mLatitude = 0;
        mLongitude = 0;
        binding.selectAddressTv.setVisibility(View.VISIBLE);
        binding.detailsLayout.setVisibility(View.GONE);
        binding.addressTv.setText("");
        binding.classifyTv.setText("");
        binding.ruleRb.setChecked(true);
        binding.canCutRb.setChecked(true);
        binding.invoiceRb.setChecked(true);
        binding.thicknessEt.setText("");
        binding.breadthEt.setText("");
        binding.lengthEt.setText("");
        binding.breadthTv.setText("");
        binding.lengthTv.setText("");
        binding.describeEt.setText("");
        selectedPhotos.clear();
        imagepathUrls.clear();
        photoAdapter.notifyDataSetChanged();
        binding.priceEt.setText("");
        binding.repertoryEt.setText("");
        binding.minQuantityEt.setText("");
        binding.endDateTv.setText("");
        binding.surfaceTreatmentTv.setText("");
        binding.referencePriceTv.setText("请选择商品分类");
        // Reapplies the labels, which clears the photos a second time and refreshes the grid.
        setCheckStatus(binding.supplyRb.isChecked());
    }

	/*
     * 设置颜色
	 */

    private void setTextView(TextView textView, int start, int end) {
        // Rebuilds the text from a plain string copy, so any earlier span is dropped. Characters
        // from start (inclusive) to end (exclusive) are then coloured with text_E95833.
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText().toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_E95833));
        builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Handles the confirm button and every picker launcher on this screen; pickers report back
     * through onActivityResult.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.affirm_btn:// 确定
                // The || chain stops at the first check that returns true, so only the first
                // missing field is reported. Each check gets either a fixed message or the field's
                // current hint, and area 3 uses the picker views' hints for width and length.
                // Since && binds before ||, each visibility test guards only its own check.
                if (TextUtil.isEmpty(binding.selectCategory.getText().toString().trim(), "请选择发布类别")
                        || TextUtil.isEmpty(binding.classifyTv.getText().toString().trim(), "请选择商品分类")
                        || TextUtil.isEmpty(binding.thicknessEt.getText().toString().trim()
                        , binding.thicknessEt.getHint().toString().trim())
                        || (mTypeId == 3 ? TextUtil.isEmpty(binding.breadthEt.getText().toString().trim()
                        , binding.breadthTv.getHint().toString().trim()) : TextUtil.isEmpty(binding.breadthEt.getText().toString().trim()
                        , binding.breadthEt.getHint().toString().trim()))
                        || (mTypeId == 3 ? TextUtil.isEmpty(binding.lengthEt.getText().toString().trim()
                        , binding.lengthTv.getHint().toString().trim()) : TextUtil.isEmpty(binding.lengthEt.getText().toString().trim()
                        , binding.lengthEt.getHint().toString().trim()))
                        || !(binding.surfaceTreatmentLayout.getVisibility() == View.GONE)
                        && TextUtil.isEmpty(binding.surfaceTreatmentTv.getText().toString().trim()
                        , "请选择表面处理")
                        || TextUtil.isEmpty(binding.describeEt.getText().toString().trim(), "请输入商品描述")
                        || (mTypeId == 1 || mTypeId == 2 ? (binding.supplyRb.isChecked() ? TextUtil.isEmpty(binding.priceEt.getText().toString().trim(), "请输入供应价格")
                        : TextUtil.isEmpty(binding.priceEt.getText().toString().trim(), "请输入求购价格")) : mTypeId == 3 && binding.supplyRb.isChecked()
                        ? TextUtil.isEmpty(binding.priceEt.getText().toString().trim(), "请输入供应价格")
                        : TextUtil.isEmpty(binding.priceEt.getText().toString().trim(), "请输入期望价格"))
                        || (mTypeId == 1 || mTypeId == 2 ? (binding.supplyRb.isChecked() ? TextUtil.isEmpty(binding.repertoryEt.getText().toString().trim(), "请输入库存量")
                        : TextUtil.isEmpty(binding.repertoryEt.getText().toString().trim(), "请输入求购量")) : mTypeId == 3 && binding.supplyRb.isChecked()
                        ? TextUtil.isEmpty(binding.repertoryEt.getText().toString().trim(), "请输入总重量")
                        : TextUtil.isEmpty(binding.repertoryEt.getText().toString().trim(), "请输入重量"))
                        || (!(binding.minQuantityLayout.getVisibility() == View.GONE) && TextUtil.isEmpty(binding.minQuantityEt.getText().toString().trim()
                        , "请输入起订量"))
                        || (!(binding.endDateLayout.getVisibility() == View.GONE) && TextUtil.isEmpty(binding.endDateTv.getText().toString().trim()
                        , "请选择截止时间"))
                        || TextUtil.isEmpty(binding.addressTv.getText().toString().trim(), "请添加联系方式")) {
                    // Validation failed, so nothing is sent.
                    break;
                }
                // Stock and minimum quantity are parsed as integers. Area 2 supply needs at least
                // 1000 kg, and while the minimum row is visible, a stock of 500 with a minimum of
                // 600 is refused.
                if (mTypeId == 2 && binding.supplyRb.isChecked()
                        && Integer.parseInt(binding.repertoryEt.getText().toString().trim()) < 1000) {
                    ToastUtils.toast("库存不低于1000kg");
                    break;
                }
                if (binding.minQuantityLayout.getVisibility() == View.VISIBLE && Integer.parseInt(binding.repertoryEt.getText().toString().trim())
                        < Integer.parseInt(binding.minQuantityEt.getText().toString().trim())) {
                    ToastUtils.toast("起订量不能大于库存");
                    break;
                }
                // Only supply posts need a picture, counted from compressed paths or kept old
                // photos; a batch that is still compressing may count fewer paths than the grid
                // shows.
                if (binding.supplyRb.isChecked() && imagepathUrls.size() <= 0 && oldSelectedPhotos.size() <= 0) {
                    ToastUtils.toast("请上传商品图片");
                    break;
                }
                // The confirm dialog reports back to this activity, whose affirmPost starts the
                // upload or the submission.
                DialogUtils dialogUtils = new DialogUtils();
                dialogUtils.setAffirmPostListener(this);
                dialogUtils.showPostTipsDialog(this);
                break;
            case R.id.select_address_layout:// 选择收货地址
                // Request codes here must match the cases in onActivityResult: 107 address, 105
                // category, 135 description, 104 area, 123 width, 124 length, 111 surface
                // treatment.
                MyAddressActivity.actionStart(MetalMarketReleaseActivity.this, 107);
                break;
            case R.id.classify_tv:// 选择商品分类
                SelectionClassifyActivity.actionStart(MetalMarketReleaseActivity.this, "1", 105);
                break;
            case R.id.write_describe_tv:// 书写商品描述
                // Area 3 supply opens MetalPurchaseDesActivity, supply in other areas opens
                // MetalOddSupDesActivity, and any purchase request opens MetalOddAskDesActivity;
                // all of them return on request 135.
                if (mTypeId == 3) {
                    if (binding.supplyRb.isChecked()) {
                        MetalPurchaseDesActivity.actionStart(MetalMarketReleaseActivity.this, 135);
                    } else {
                        MetalOddAskDesActivity.actionStart(MetalMarketReleaseActivity.this, 135);
                    }
                } else {
                    if (binding.supplyRb.isChecked()) {
                        MetalOddSupDesActivity.actionStart(MetalMarketReleaseActivity.this, 135);
                    } else {
                        MetalOddAskDesActivity.actionStart(MetalMarketReleaseActivity.this, 135);
                    }
                }
                break;
            case R.id.select_category:// 选择发布类别
                SelectionTypeActivity.actionStart(MetalMarketReleaseActivity.this, 104);
                break;
            // Width, length and surface treatment reuse the area selector screen and are told
            // apart only by their request codes.
            case R.id.breadth_tv://宽度
                SelectionTypeActivity.actionStart(MetalMarketReleaseActivity.this, 123);
                break;
            case R.id.length_tv://长度
                SelectionTypeActivity.actionStart(MetalMarketReleaseActivity.this, 124);
                break;
            case R.id.surface_treatment_tv://表面处理
                SelectionTypeActivity.actionStart(MetalMarketReleaseActivity.this, 111);
                break;
            case R.id.end_date_tv://时间选择
                // The picker opens on today's date. Today's parts are captured once, so the
                // listener compares against the day the dialog was opened.
                Calendar calendar = Calendar.getInstance();
                final int yearCurrent = calendar.get(Calendar.YEAR);
                final int monthCurrent = calendar.get(Calendar.MONTH);
                final int dayCurrent = calendar.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Both dates are formatted as year-month-day without zero padding, adding
                        // 1 because months are zero-based; verifyDate compares them field by
                        // field.
                        String currentTime = String.format("%d-%d-%d", yearCurrent, monthCurrent + 1, dayCurrent);
                        String selectTime = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                        if (verifyDate(currentTime, selectTime)) {
                            binding.endDateTv.setText(String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth));
                        } else {
                            ToastUtils.toast("截止时间不能小于当前时间");
                        }
                    }
                }, yearCurrent, monthCurrent, dayCurrent).show();
                break;
        }
    }

    private boolean verifyDate(String currentTime, String selectTime) {
        // Compares year, month and day in order. Equal parts move on, and the first differing part
        // decides, giving true only if the selected part is larger. Equal dates stay true, so
        // today is allowed. For example, with the same year, a selected month of 5 against a
        // current 3 gives true without checking the days, while a selected month of 2 gives false.
        boolean isEquals = true;
        String[] cDataArr = currentTime.split("-");
        String[] sDataArr = selectTime.split("-");
        for (int i = 0; i < sDataArr.length; i++) {
            if (Integer.parseInt(sDataArr[i]) == Integer.parseInt(cDataArr[i])) {
                continue;
            } else {
                if (Integer.parseInt(sDataArr[i]) <= Integer.parseInt(cDataArr[i])) {
                    isEquals = false;
                }
                break;
            }
        }
        return isEquals;
    }

    @Override
    public void affirmPost() {
        // With no compressed images, the request goes out directly with an empty image list, which
        // getOldImagePath still fills with kept photos when editing. Otherwise uploadImg runs
        // first and passes its path list on.
        if (imagepathUrls.size() <= 0) {
            if (null != mDataBean) {
                editInfo("");
            } else {
                publishInfo("");
            }
        } else {
            uploadImg();
        }
    }
}
