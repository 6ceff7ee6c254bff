/*
 * Screen for posting or editing a logistics listing, either a shipper seeking a vehicle (type 1,
 * with goods name, weight, volume and packing) or a driver seeking cargo (type 2, with plate
 * number and way stations). onCreate builds the form, setUI switches fields by type, and
 * setContentUI prefills everything when an existing listing arrives through the intent. Picker
 * screens return through onActivityResult by request code and update ids, coordinates, price and
 * distance. On submit, onClick validates the form; newly chosen photos are compressed, then
 * uploaded by uploadImg, and the returned paths go to editInfo or publishInfo. A successful
 * publish runs matchInfo and shows a dialog with the match count.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.describe.LogisticalDriverDesActivity;
import com.zensatro.feipeng.activity.describe.LogisticalVehicleDesActivity;
import com.zensatro.feipeng.adapter.Photos2Adapter;
import com.zensatro.feipeng.adapter.PhotosAdapter;
import com.zensatro.feipeng.adapter.RecyclerItemClickListener;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.MatchLogisticsBean;
import com.zensatro.feipeng.bean.ProcessTypeBean;
import com.zensatro.feipeng.bean.RideSharingDetailBean;
import com.zensatro.feipeng.bean.UploadImgBean;
import com.zensatro.feipeng.databinding.ActivityLogisticsMarketReleaseBinding;
import com.zensatro.feipeng.port.ImageCompressCallBack;
import com.zensatro.feipeng.util.ImageCompressUtils;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.util.ToolsUtils;
import com.zensatro.feipeng.view.MyDatePickerDialog;
import com.zensatro.feipeng.view.MyTimePickerDialog;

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
 * 物流市场发布信息
 */

public class LogisticsMarketReleaseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the listing type; onCreate reads it with a default of 1.
     */
    private static final String KEY_TYPE_ID = "key_type_id";
    /**
     * Listing being edited; null means a new post, and that null check chooses between editInfo
     * and publishInfo.
     */
    private RideSharingDetailBean.ListBean mDataInfo;
    /**
     * Freight per kilometre, taken from the chosen car type's "key_price" or from the edited
     * listing's Freight, and multiplied by mDistance in calculatePrice.
     */
    private double mPrice;
    /**
     * Whole kilometres between start and end points, as computed in calculatePrice.
     */
    private int mDistance;
    /**
     * 1 shows the vehicle-seeking goods form, 2 the driver form; setUI, validation and both
     * request builders branch on it.
     */
    private int mType; //发布类型
    /**
     * Coordinates of 0 mean no point chosen yet; calculatePrice tests the two latitudes for this.
     */
    private double mStartLatitude = 0;
    private double mStartLongitude = 0;
    private double mEndLatitude = 0;
    private double mEndLongitude = 0;
    /**
     * Car type id from request 112; 0 means none picked, and editInfo then omits "cartType".
     */
    private int mCartTypeId = 0;
    private int mPackTypeId = 0;
    /**
     * Comma-joined way-station ids built by getWayCity; sent only for type 2 posts.
     */
    private String mWayCity = "";
    /**
     * Set once the user picks a new map point; editInfo then prefixes the city text to the detail
     * address, otherwise it sends the detail text alone.
     */
    private boolean isArrivePlace;
    private boolean isLeavingPlace;
    ActivityLogisticsMarketReleaseBinding binding;
    /**
     * Absolute paths of compressed images, filled by the compression callback; this list, not
     * selectedPhotos, is what gets uploaded and what tells onClick whether new images exist.
     */
    private List<String> imagepathUrls;
    /**
     * Number of compression callbacks (success or error) received for the current batch, compared
     * with the batch size to close the progress dialog.
     */
    private int isImageNum; //已处理完压缩的图片数
    private PhotosAdapter photoAdapter;
    /**
     * Original paths of newly picked photos, shown by photoAdapter and passed back to the picker
     * as the current selection.
     */
    private ArrayList<String> selectedPhotos;
    /**
     * Image paths already attached to the edited listing, shown by photo2Adapter and merged into
     * the submitted path list by getOldImagePath.
     */
    private ArrayList<String> oldSelectedPhotos;
    private Photos2Adapter photo2Adapter;
    /**
     * Way stations and their ids, kept in step with each other; index 0 in both is a placeholder,
     * so the station count is size minus one.
     */
    private List<ProcessTypeBean.ListBean.HandlingType1Bean> mStandList;
    private List<Long> mSelectList;

    /**
     * Routes picker and preview results in onActivityResult: the new-photo grid sets it true, the
     * old-photo grid sets it false.
     */
    private boolean isAddImage = true;//是否是添加图片,true为新增，false为编辑图片
    private List<String> oldImagepathUrls;

    /**
     * Starts this screen for a result, so the caller's context must be an Activity; passing a null
     * bean opens a new post, a non-null one opens edit mode.
     */
    public static void actionStart(Context context, int type, RideSharingDetailBean.ListBean bean, int requestCode) {
        Intent it = new Intent(context, LogisticsMarketReleaseActivity.class);
        it.putExtra(KEY_TYPE_ID, type);
        it.putExtra("key_data", bean);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 1 (seeking a vehicle) when the caller gave no type.
        mType = getIntent().getIntExtra(KEY_TYPE_ID, 1);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logistics_market_release);
        binding.includeTitleBar.title.setText(getString(R.string.logistics_release));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Read before setContentUI runs, which depends on it being null or not.
        mDataInfo = (RideSharingDetailBean.ListBean) getIntent().getSerializableExtra("key_data");
        // The lists and adapters must exist before setUI, which clears selectedPhotos and
        // imagepathUrls and refreshes photoAdapter.
        mStandList = new ArrayList<>();
        mSelectList = new ArrayList<>();
        oldSelectedPhotos = new ArrayList<>();
        photo2Adapter = new Photos2Adapter(this, oldSelectedPhotos);
        // Seeds the placeholder at index 0 of the way-station lists; getWayCity skips index 0 and
        // the station label subtracts one.
        mStandList.add(new ProcessTypeBean.ListBean.HandlingType1Bean());
        mSelectList.add((long) 0);
        imagepathUrls = new ArrayList<>();
        selectedPhotos = new ArrayList<>();
        photoAdapter = new PhotosAdapter(this, selectedPhotos);
        binding.selectPostType.setOnClickListener(this);
        binding.affirmBtn.setOnClickListener(this);
        binding.selectTimeTv.setOnClickListener(this);
        binding.selectCarType.setOnClickListener(this);
        binding.startAddressTv.setOnClickListener(this);
        binding.endAddressTv.setOnClickListener(this);
        binding.selectPackingTv.setOnClickListener(this);
        binding.startDetailTv.setOnClickListener(this);
        binding.endDetailTv.setOnClickListener(this);
        binding.writeDescribeTv.setOnClickListener(this);
        binding.describeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the tappable description prompt once any text is typed and shows it again
                // when the field is empty.
                binding.writeDescribeTv.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs before setContentUI, so the edit prefill writes into fields already shown or hidden
        // for the type.
        setUI(mType == 1);
        setContentUI();
        initPhtots();   //初始化图片
    }

    /**
     * Sets up the new-photo grid: three columns with vertical scrolling off, tapping the add cell
     * opens the picker and tapping a photo opens a preview.
     */
    private void initPhtots() {
        binding.photosRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滑动
                return false;
            }
        });
        binding.photosRecyclerView.setAdapter(photoAdapter);
        binding.photosRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks that the result coming back belongs to the new-photo list.
                isAddImage = true;
                if (photoAdapter.getItemViewType(position) == PhotosAdapter.TYPE_ADD) {
                    // Old photos count toward a combined limit of five, capped here at 5. With 2
                    // old and 1 new photo, 3 is under 5, so the picker allows 5 - 2 = 3 picks with
                    // the current one preselected.
                    int oldImgNum;
                    if (oldSelectedPhotos.size() > 5) {
                        oldImgNum = 5;
                    } else {
                        if (oldSelectedPhotos.size() < 0) {
                            oldImgNum = 0;
                        } else {
                            oldImgNum = oldSelectedPhotos.size();
                        }
                    }
                    if ((selectedPhotos.size() + oldImgNum) < 5) {
                        PhotoPicker.builder()
                                .setPhotoCount(5 - oldImgNum)
                                .setShowCamera(true)
                                .setPreviewEnabled(false)
                                .setSelected(selectedPhotos)
                                .start(LogisticsMarketReleaseActivity.this);
                    } else {
                        ToastUtils.toast("最多上传5张图片");
                    }
                } else {
                    // The preview's returned list comes back under the same request code as the
                    // picker and replaces selectedPhotos in onActivityResult.
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(LogisticsMarketReleaseActivity.this);
                }
            }
        }));
    }

    /**
     * Applies each picker screen's result by request code: 110 post type, 112 car type and price,
     * 113 packing, 114 way stations, 116/117 start/end map points, PhotoPicker/PhotoPreview photo
     * lists, and 135 description text. Non-OK results change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 110 && resultCode == RESULT_OK) {
            // Changing the type calls setUI, which wipes packing, time and new photos chosen so
            // far.
            mType = data.getIntExtra("key_id", 1);
            binding.selectPostType.setText(data.getStringExtra("key_name"));
            setUI(mType == 1);
        } else if (requestCode == 112 && resultCode == RESULT_OK) {
            mCartTypeId = data.getIntExtra("key_id", 0);
            // Price and car type arrive together; calculatePrice recomputes the fare only if both
            // end points are set.
            mPrice = data.getDoubleExtra("key_price", 0);
            binding.selectCarType.setText(data.getStringExtra("key_name"));
            calculatePrice();
        } else if (requestCode == 113 && resultCode == RESULT_OK) {
            mPackTypeId = data.getIntExtra("key_id", 0);
            binding.selectPackingTv.setText(data.getStringExtra("key_name"));
        } else if (requestCode == 114 && resultCode == RESULT_OK) {
            // The station screen returns both lists whole, placeholder included, so the label
            // shows size minus one.
            mStandList = (List<ProcessTypeBean.ListBean.HandlingType1Bean>) data.getSerializableExtra("key_list");
            mSelectList = (List<Long>) data.getSerializableExtra("key_list_select");
            binding.selectPackingTv.setText("途经" + (mStandList.size() - 1) + "站");
            // Builds mWayCity from the new ids; with only the placeholder left it also clears the
            // label.
            getWayCity();
        } else if (requestCode == 116 && resultCode == RESULT_OK) {
            // The point is newly chosen, so submit will send city plus detail text.
            isLeavingPlace = true;
            mStartLatitude = data.getDoubleExtra("key_latitude", 0);
            mStartLongitude = data.getDoubleExtra("key_longitude", 0);
            binding.startDetailTv.setText(data.getStringExtra("key_name"));
            calculatePrice();
        } else if (requestCode == 117 && resultCode == RESULT_OK) {
            isArrivePlace = true;
            mEndLatitude = data.getDoubleExtra("key_latitude", 0);
            mEndLongitude = data.getDoubleExtra("key_longitude", 0);
            binding.endDetailTv.setText(data.getStringExtra("key_name"));
            calculatePrice();
        } else if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            // New-photo result: every chosen photo is compressed again from scratch, replacing the
            // earlier batch.
            if (isAddImage) {   //添加新图片
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                if (photos != null) {
                    // Reset before compression starts so the callbacks count and collect only this
                    // batch.
                    selectedPhotos.clear();
                    imagepathUrls.clear();
                    isImageNum = 0;
                    final int photoSize = photos.size();
                    // The callback is installed on the shared ImageCompressUtils instance before
                    // compress runs, so its counters refer to photoSize of this batch.
                    ImageCompressUtils.getInstance().setCallBack(new ImageCompressCallBack() {
                        @Override
                        public void onStart() {
                            // Only the first file opens the progress dialog.
                            if (isImageNum == 0) {
                                showRotateProgressDialog("图片压缩中", false);
                            }
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The last callback, success or error, closes the dialog. With 3
                            // photos, the third callback brings isImageNum to 3 and it closes.
                            isImageNum++;
                            if (isImageNum == photoSize) {
                                closeRotateProgressDialog();
                            }
                            // Only compressed files are recorded; a failed file adds nothing, so
                            // imagepathUrls can end up shorter than selectedPhotos.
                            imagepathUrls.add(file.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors count toward completion too, so the dialog still closes; the
                            // toast is shown only if the error is the last callback.
                            isImageNum++;
                            if (isImageNum == photoSize) {
                                closeRotateProgressDialog();
                                ToastUtils.toast("图片压缩失败，请重新选择");
                            }
                        }
                    });
                    ImageCompressUtils.getInstance().compress(photos);
                    // The grid shows the original paths while upload uses the compressed ones.
                    selectedPhotos.addAll(photos);
                }
                photoAdapter.notifyDataSetChanged();
            } else {    //修改原来的图片
                // Old-photo result, reached only through the old-photo preview: the returned list
                // replaces the existing images.
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                }
                if (photos != null) {
                    oldSelectedPhotos.clear();
                    oldSelectedPhotos.addAll(photos);
                }
                // When every old image is removed, the old-photo title and grid are hidden.
                if (oldSelectedPhotos == null || oldSelectedPhotos.size() <= 0) {
                    binding.oldPhotosTitle.setVisibility(View.GONE);
                    binding.oldPhotosRecyclerView.setVisibility(View.GONE);
                }
                photo2Adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 135 && resultCode == RESULT_OK) {
            // Text written on the description helper screen, opened by request 135, fills the
            // description field.
            if (data != null) binding.describeEt.setText(data.getStringExtra("key_data"));
        }
    }

    /**
     * Sets distance and freight labels once both ends are known. A straight-line distance of
     * 12,345.6 m truncates to 12 km; at a price of 3.5 the total shows 42.0.
     */
    private void calculatePrice() {
        // 起止点都已选定才计算: 两点直线距离的整公里数乘单价
        if (mStartLatitude == 0 || mEndLatitude == 0) {
            return;
        }
        // Dividing metres by 1000 and casting to int drops the fraction, so 999 m gives 0 km and a
        // zero fare.
        mDistance = (int) (AMapUtils.calculateLineDistance(new LatLng(mStartLatitude, mStartLongitude),
                new LatLng(mEndLatitude, mEndLongitude)) / 1000f);
        binding.distanceTv.setText(mDistance + "公里");
        binding.totalTv.setText(mPrice * mDistance + "运费");
    }

    /**
     * Joins the selected station ids, skipping the placeholder, into mWayCity. With mSelectList
     * [0, 12, 34], ids becomes "12,34," and the trailing comma is cut to give "12,34".
     */
    private void getWayCity() {
        // Only the placeholder remains, so there are no stations and the label is cleared.
        if (mSelectList.size() == 1) {
            mWayCity = "";
            binding.selectPackingTv.setText("");
        } else {
            String ids = "";
            for (int i = 0; i < mSelectList.size(); i++) {
                if (i != 0) {
                    long addressId = mSelectList.get(i);
                    ids += addressId + ",";
                }
            }
            Log.e("gdsgdfgdfg", ids + "---------ids");
            // Reached only with at least one real id, so ids is non-empty and ends with a comma.
            mWayCity = ids.substring(0, ids.length() - 1);
        }
    }

    /**
     * Switches the form between type 1 (flag true: goods fields shown, plate hidden) and type 2
     * (the reverse), and relabels the time and packing rows. Each call also resets the packing id,
     * the time and packing texts and the new photos.
     */
    private void setUI(boolean flag) {
        // Packing and way stations share one row, so a value left over from the other type must
        // not be submitted.
        mPackTypeId = 0;
        selectedPhotos.clear();
        imagepathUrls.clear();
        photoAdapter.notifyDataSetChanged();
        binding.selectTimeTv.setText("");
        binding.selectPackingTv.setText("");
        binding.plateNumberLayout.setVisibility(flag ? View.GONE : View.VISIBLE);
        binding.plateNumberLine.setVisibility(flag ? View.GONE : View.VISIBLE);
        binding.goodsNameLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
        binding.goodsNameLine.setVisibility(flag ? View.VISIBLE : View.GONE);
        binding.goodsWeightLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
        binding.goodsWeightLine.setVisibility(flag ? View.VISIBLE : View.GONE);
        binding.goodsVolumeLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
        binding.goodsVolumeLine.setVisibility(flag ? View.VISIBLE : View.GONE);
        if (flag) {
            binding.selectPostType.setText("我要找车");
            binding.timeTv.setText("最晚到达时间");
            binding.selectTimeTv.setHint("请选择最晚到达时间");
            binding.packingWayTv.setText("包装方式");
            binding.selectPackingTv.setHint("请选择包装方式");
        } else {
            binding.selectPostType.setText("司机找货");
            binding.timeTv.setText("发车时间");
            binding.selectTimeTv.setHint("请选择发车时间");
            binding.packingWayTv.setText("途经站数");
            binding.selectPackingTv.setHint("请选择途经站数");
        }
    }

    /**
     * Fills the contact from stored values and, in edit mode, loads the listing into the form,
     * coordinates, way stations and an old-photo grid.
     */
    private void setContentUI() {
        // The stored user name and phone are used only when a contact phone has been saved.
        if (!TextUtils.isEmpty(ShareUtil.getStringValue("contact_phone"))) {
            binding.peopleTv.setText(ShareUtil.getStringValue("user_name"));
            binding.phoneEt.setText(ShareUtil.getStringValue("contact_phone"));
        }
        // Edit mode: the type cannot change, so the post type row is hidden.
        if (mDataInfo != null) {
            binding.includeTitleBar.title.setText("物流修改");
            binding.postTypeLayout.setVisibility(View.GONE);
            binding.postTypeLine.setVisibility(View.GONE);
            binding.selectCarType.setText(mDataInfo.CartType);
            // The listing's Freight is reused as the per-kilometre price for the distance
            // recalculation below.
            mPrice = mDataInfo.Freight;
            // Type 2 listings keep their way stations fixed: this listener replaces the one set in
            // onCreate, so tapping only shows a toast.
            if (mType == 2) {
                binding.selectTimeTv.setText(mDataInfo.LeavingDate);
                binding.selectPackingTv.setText("途经" + mDataInfo.WayCity + "站");
                binding.selectPackingTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtils.toast("途经站点无法更改");
                    }
                });
                // Stations are appended after the placeholder so the lists keep their index-0
                // layout.
                if (mDataInfo.WayCityList != null && mDataInfo.WayCityList.size() > 0) {
                    for (int i = 0; i < mDataInfo.WayCityList.size(); i++) {
                        ProcessTypeBean.ListBean.HandlingType1Bean bean = new ProcessTypeBean.ListBean.HandlingType1Bean();
                        bean.id = (int) mDataInfo.WayCityList.get(i).RegionId;
                        bean.typeName = mDataInfo.WayCityList.get(i).RegionName;
                        mStandList.add(bean);
                        mSelectList.add((long) mDataInfo.WayCityList.get(i).RegionId);
                    }
                }
            } else if (mType == 1) {
                // Type 1 restores the packing id so editInfo sends it again without a new pick.
                mPackTypeId = mDataInfo.PackageId;
                binding.selectTimeTv.setText(mDataInfo.ArriveDate);
                binding.goodsNameEt.setText(mDataInfo.Goods);
                binding.goodsWeightEt.setText("" + mDataInfo.Weight);
                binding.goodsVolumeEt.setText("" + mDataInfo.Volume);
                binding.selectPackingTv.setText(mDataInfo.PackTypeName);
            }
            binding.describeEt.setText(mDataInfo.Description);
            // Region ids of the start and end cities, sent as leavingPlaceId/arrivePlaceId and
            // used to open the map pickers.
            mCountryId = mDataInfo.LeavingPlaceId;
            mCountryId2 = mDataInfo.ArrivePlaceId;
            // Stored coordinates let calculatePrice fill distance and fare right away.
            mStartLatitude = mDataInfo.GpsWVal;
            mStartLongitude = mDataInfo.GpsJVal;
            mEndLatitude = mDataInfo.ArriveGpsWVal;
            mEndLongitude = mDataInfo.ArriveGpsJVal;
            binding.startAddressTv.setText(mDataInfo.LeavingPlaceName);
            binding.startDetailTv.setText(mDataInfo.LeavingPlace);
            binding.endAddressTv.setText(mDataInfo.ArrivePlaceName);
            binding.endDetailTv.setText(mDataInfo.ArrivePlace);
            binding.peopleTv.setText(mDataInfo.Name);
            binding.phoneEt.setText(mDataInfo.Phone);
            binding.plateNumberEt.setText(mDataInfo.PlateNumber);
            calculatePrice();
            // Existing images get their own grid; the post-image tip is hidden and both photo
            // section titles are shown.
            if (mDataInfo.ImagePathModel != null && mDataInfo.ImagePathModel.size() > 0) {
                binding.postImageTips.setVisibility(View.GONE);
                binding.oldPhotosRecyclerView.setVisibility(View.VISIBLE);
                binding.oldPhotosTitle.setVisibility(View.VISIBLE);
                binding.newPhotosTitle.setVisibility(View.VISIBLE);
                for (int i = 0; i < mDataInfo.ImagePathModel.size(); i++) {
                    oldSelectedPhotos.add(mDataInfo.ImagePathModel.get(i).ImagePath);
                }
                binding.oldPhotosRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止纵向滑动
                        return false;
                    }
                });
                binding.oldPhotosRecyclerView.setAdapter(photo2Adapter);
                binding.oldPhotosRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Marks the returned result as a change to the old images, not a new pick.
                        isAddImage = false;
                        if (photo2Adapter.getItemViewType(position) == Photos2Adapter.TYPE_PHOTO) {
                            PhotoPreview.builder()
                                    .setPhotos(oldSelectedPhotos)
                                    .setCurrentItem(position)
                                    .start(LogisticsMarketReleaseActivity.this);
                        }
                    }
                }));
            }
        }
    }

    /**
     * Prepends the old image paths to the uploaded path list. Old ["a","b"] with "c" gives
     * "a,b,c"; with "" gives "a,b"; with no old images the input is returned unchanged.
     */
    private String getOldImagePath(String imagePath) {
        String str = "";
        for (int i = 0; i < oldSelectedPhotos.size(); i++) {
            str += oldSelectedPhotos.get(i) + ",";
        }
        if (!TextUtils.isEmpty(str)) {
            if (TextUtils.isEmpty(imagePath)) {
                imagePath = str.substring(0, str.length() - 1);
            } else {
                imagePath = str + imagePath;
            }
        }
        return imagePath;
    }

    /**
     * Sends the edited listing, old plus new image paths, to the update endpoint; on status 1 it
     * returns RESULT_OK to the caller and finishes.
     */
    private void editInfo(String imgList) {
        // Merged first so imagePath and imageCount cover both old and new images.
        imgList = getOldImagePath(imgList);
        Map<String, Object> params = new HashMap<>();
        params.put("type", mType);
        params.put("gpsWVal", mStartLatitude);
        params.put("gpsJVal", mStartLongitude);
        params.put("token", ShareUtil.getStringValue("token"));
        // The city name is prefixed only after a new map pick; otherwise the stored detail text is
        // sent as is.
        params.put("leavingPlace", (isLeavingPlace ? binding.startAddressTv.getText().toString().trim() + " " : "") + binding.startDetailTv.getText().toString().trim());
        params.put("arrivePlace", (isArrivePlace ? binding.endAddressTv.getText().toString().trim() + " " : "") + binding.endDetailTv.getText().toString().trim());
        if (mType == 2) {
            params.put("leavingDate", binding.selectTimeTv.getText().toString().trim());
            params.put("plateNumber", binding.plateNumberEt.getText().toString().trim());
        }
        params.put("description", binding.describeEt.getText().toString().trim());
        params.put("imagePath", imgList);
        // Counts comma-separated paths: "a,b,c" gives 3.
        params.put("imageCount", imgList.split(",").length);
        params.put("phone", binding.phoneEt.getText().toString().trim());
        params.put("name", binding.peopleTv.getText().toString().trim());
        params.put("address", "");
        if (mType == 1) {
            params.put("arriveDate", binding.selectTimeTv.getText().toString().trim());
        }
        if (binding.goodsNameLayout.getVisibility() == View.VISIBLE) {
            params.put("goods", binding.goodsNameEt.getText().toString().trim());
        }
        // Car type and packing are sent only when an id was picked or restored, so the server
        // keeps its values otherwise.
        if (mCartTypeId != 0) {
            params.put("cartType", mCartTypeId);
        }
        if (binding.goodsWeightLayout.getVisibility() == View.VISIBLE) {
            params.put("weight", binding.goodsWeightEt.getText().toString().trim());
        }
        if (binding.goodsVolumeLayout.getVisibility() == View.VISIBLE) {
            params.put("volume", binding.goodsVolumeEt.getText().toString().trim());
        }
        if (mPackTypeId != 0) {
            params.put("packType", mPackTypeId);
        }
        params.put("leavingPlaceId", mCountryId);
        params.put("arrivePlaceId", mCountryId2);
        params.put("arriveGpsJVal", mEndLongitude);
        params.put("arriveGpsWVal", mEndLatitude);
        // Edit mode only, so mDataInfo is non-null here and supplies the id of the listing being
        // updated.
        params.put("cartId", mDataInfo.CartId);
        OkHttpUtils.doPost(this, "/common/APILogin/PostUpdateCartride", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                // Status 1 means success; any other status shows the server's msg and keeps the
                // form open.
                if (1 == bean.status) {
                    ToastUtils.toast("编辑成功");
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

    //POST 上传图片	/common/PublicOperation/UploadPicMobile
    private void uploadImg() {
        // Uploads the compressed images; on status 1 the returned bean.list path string goes to
        // editInfo or publishInfo depending on edit mode, otherwise the server message is shown.
        OkHttpUtils.uploadImg(this, "/common/PublicOperation/UploadPicMobile", imagepathUrls, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                UploadImgBean bean = new Gson().fromJson(result, UploadImgBean.class);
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

    //POST 发布车源货源信息	/common/APILogin/PostAddCartride
    private void publishInfo(String imgList) {
        // Builds the new-listing request from the form and posts it; on status 1 it continues with
        // matchInfo instead of closing.
        Map<String, Object> params = new HashMap<>();
        params.put("type", mType);
        params.put("gpsWVal", mStartLatitude);
        params.put("gpsJVal", mStartLongitude);
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("leavingPlace", binding.startAddressTv.getText().toString().trim() + " " + binding.startDetailTv.getText().toString().trim());
        params.put("arrivePlace", binding.endAddressTv.getText().toString().trim() + " " + binding.endDetailTv.getText().toString().trim());
        if (mType == 2) {
            params.put("leavingDate", binding.selectTimeTv.getText().toString().trim());
        }
        params.put("description", binding.describeEt.getText().toString().trim());
        params.put("imagePath", imgList);
        params.put("imageCount", imgList.split(",").length);
        params.put("phone", binding.phoneEt.getText().toString().trim());
        params.put("name", binding.peopleTv.getText().toString().trim());
        params.put("address", "");
        if (mType == 1) {
            params.put("arriveDate", binding.selectTimeTv.getText().toString().trim());
        }
        if (binding.goodsNameLayout.getVisibility() == View.VISIBLE) {
            params.put("goods", binding.goodsNameEt.getText().toString().trim());
        }
        // Unlike editInfo, cartType is always sent; validation in onClick requires a car type name
        // first.
        params.put("cartType", mCartTypeId);
        if (binding.goodsWeightLayout.getVisibility() == View.VISIBLE) {
            params.put("weight", binding.goodsWeightEt.getText().toString().trim());
        }
        if (binding.goodsVolumeLayout.getVisibility() == View.VISIBLE) {
            params.put("volume", binding.goodsVolumeEt.getText().toString().trim());
        }
        if (mPackTypeId != 0) {
            params.put("packType", mPackTypeId);
        }
        params.put("leavingPlaceId", mCountryId);
        params.put("arrivePlaceId", mCountryId2);
        // Way stations and plate number are sent only for driver posts.
        if (mType == 2) {
            params.put("wayCity", mWayCity);
            params.put("plateNumber", binding.plateNumberEt.getText().toString().trim());
        }
        params.put("arriveGpsJVal", mEndLongitude);
        params.put("arriveGpsWVal", mEndLatitude);
        OkHttpUtils.doPost(this, "/common/APILogin/PostAddCartride", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                if (1 == bean.status) {
                    // Chains into matching, which leads to the result dialog.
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

    //POST 获取匹配请求	/common/APILogin/PostMatchingCart
    private void matchInfo() {
        // Asks the server how many listings match this post's type, time, car type and start/end
        // regions, then shows that count in the dialog.
        Map<String, Object> params = new HashMap<>();
        params.put("type", mType);
        params.put("arriveDate", binding.selectTimeTv.getText().toString().trim());
        params.put("cartType", mCartTypeId);
        // Here the region ids, not place names, go in the place fields.
        params.put("leavingPlace", mCountryId);
        params.put("arrivePlace", mCountryId2);
        OkHttpUtils.doPost(this, "/common/APILogin/PostMatchingCart", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                MatchLogisticsBean bean = new Gson().fromJson(result, MatchLogisticsBean.class);
                if (1 == bean.status) {
                    // Count comes from bean.list.Count and drives the dialog text and whether the
                    // view button appears.
                    showPopupWindow(bean.list.Count);
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                // Unlike the other requests, a failed match request closes the screen, since the
                // post already succeeded.
                finish();
            }
        });
    }

    /**
     * Shows a non-cancelable result dialog with three exits: close finishes the screen, post again
     * clears the form, and view opens the match list with the same criteria.
     */
    private void showPopupWindow(final int count) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_post_succeed, null);
        ImageView closeIV = (ImageView) contentView.findViewById(R.id.close);
        TextView content1 = (TextView) contentView.findViewById(R.id.content1);
        TextView content2 = (TextView) contentView.findViewById(R.id.content2);
        Button releaseBtn = (Button) contentView.findViewById(R.id.release_btn);
        Button examineBtn = (Button) contentView.findViewById(R.id.examine_btn);
        builder.setView(contentView);
        builder.setCancelable(false);
        // Nothing to view with zero matches, so the view button is hidden.
        if (count == 0) {
            examineBtn.setVisibility(View.GONE);
        }
        content1.setText("系统自动匹配到" + count + "条");
        content2.setText("与您发布信息相符的" + (mType == 1 ? "供应信息" : "求购信息"));
        // The prefix before the count is 7 characters, so 7 to length-1 spans just the count
        // digits: with 12 matches the text is 10 characters and the range 7–9 covers "12".
        ToolsUtils.setTextView(this, content1, 7, content1.length() - 1);
        // The prefix is 9 characters and both type words are 4, so 9 to 13 spans the type word.
        ToolsUtils.setTextView(this, content2, 9, 13);

        // The dialog must exist before the button listeners so they can dismiss it.
        final Dialog dialog = builder.show();

        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        // Keeps the screen open for another post; clearContent resets state and fields.
        releaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearContent();
                dialog.dismiss();
            }
        });

        // Opens the match list with the values just posted and closes this screen.
        examineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                LogisticsMatchActivity.actionStart(LogisticsMarketReleaseActivity.this, mType,
                        binding.selectTimeTv.getText().toString().trim(), mCartTypeId,
                        mCountryId, mCountryId2);
                finish();
            }
        });

    }

    /**
     * Returns the form to a blank new-post state after a publish. The post type, packing id and
     * contact fields are kept.
     */
    private void clearContent() {
        mPrice = 0;
        mDistance = 0;
        mStartLatitude = 0;
        mStartLongitude = 0;
        mEndLatitude = 0;
        mEndLongitude = 0;
        mCartTypeId = 0;
        mWayCity = "";
        // Restores the placeholder at index 0 so getWayCity and the station label still work.
        mStandList.clear();
        mSelectList.clear();
        mStandList.add(new ProcessTypeBean.ListBean.HandlingType1Bean());
        mSelectList.add((long) 0);
        mCountryId = 0;
        mCountryId2 = 0;
        binding.selectCarType.setText("");
        binding.selectTimeTv.setText("");
        binding.goodsNameEt.setText("");
        binding.plateNumberEt.setText("");
        binding.goodsWeightEt.setText("");
        binding.goodsVolumeEt.setText("");
        binding.selectPackingTv.setText("");
        binding.describeEt.setText("");
        selectedPhotos.clear();
        imagepathUrls.clear();
        photoAdapter.notifyDataSetChanged();
        binding.startAddressTv.setText("");
        binding.startDetailTv.setText("");
        binding.endAddressTv.setText("");
        binding.endDetailTv.setText("");
        binding.distanceTv.setText(0 + "公里");
        binding.totalTv.setText(0 + "运费");
    }

    /**
     * Handles submit plus each row that opens a picker, dialog or helper screen; each picker uses
     * the request code matched in onActivityResult.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.affirm_btn:   //提交、修改
                // Checks run in order and && stops at the first failure, so only that field's
                // message call is made. The plate is checked only when its row is visible, and
                // goods fields and packing only for type 1. For each address, an empty city fails
                // on the city check; otherwise the detail text is checked.
                if (!TextUtil.isEmpty(binding.selectCarType.getText().toString().trim(), "请选择汽车类型")
                        && (binding.plateNumberLayout.getVisibility() == View.GONE || !TextUtil.isEmpty(binding.plateNumberEt.getText().toString().trim(), "请输入车牌号"))
                        && (mType == 2 ? !TextUtil.isEmpty(binding.selectTimeTv.getText().toString().trim(), "请选择发车时间") : !TextUtil.isEmpty(binding.selectTimeTv.getText().toString().trim(), "请选择最晚到达时间"))
                        && (mType == 2 || !TextUtil.isEmpty(binding.goodsNameEt.getText().toString().trim(), "请输入货物名称"))
                        && (mType == 2 || !TextUtil.isEmpty(binding.goodsWeightEt.getText().toString().trim(), "请输入货物重量"))
                        && (mType == 2 || !TextUtil.isEmpty(binding.goodsVolumeEt.getText().toString().trim(), "请输入货物体积"))
                        && (mType == 2 || !TextUtil.isEmpty(binding.selectPackingTv.getText().toString().trim(), "请选择包装方式"))
                        && (TextUtils.isEmpty(binding.startAddressTv.getText().toString().trim()) ? !TextUtil.isEmpty(binding.startAddressTv.getText().toString().trim(), "请选择出发地") : !TextUtil.isEmpty(binding.startDetailTv.getText().toString().trim(), "请选择出发地详细地址"))
                        && (TextUtils.isEmpty(binding.endAddressTv.getText().toString().trim()) ? !TextUtil.isEmpty(binding.endAddressTv.getText().toString().trim(), "请选择目的地") : !TextUtil.isEmpty(binding.endDetailTv.getText().toString().trim(), "请选择目的地详细地址"))
                        && !TextUtil.isEmpty(binding.describeEt.getText().toString().trim(), "请输入描述内容")
                        && !TextUtil.isEmpty(binding.peopleTv.getText().toString().trim(), "请输入联系人")
                        && !TextUtil.isEmpty(binding.phoneEt.getText().toString().trim(), "请输入联系电话")) {
                    // At least one image, old or new, is required.
                    if (imagepathUrls.size() <= 0 && oldSelectedPhotos.size() <= 0) {
                        ToastUtils.toast("请选择上传图片");
                    } else {
                        // With no compressed new images, the upload is skipped and an empty path
                        // list is passed, so editInfo sends old paths only.
                        if (imagepathUrls.size() <= 0) {    //图片全部来自原图上传
                            if (mDataInfo != null) {
                                editInfo("");
                            } else {
                                publishInfo("");
                            }
                        } else {    //选择了新图片上传
                            // New images go through uploadImg, which then calls editInfo or
                            // publishInfo itself.
                            uploadImg();
                        }
                    }
                }
                break;
            case R.id.write_describe_tv: //描述（文字）
                // The description helper differs by type; both return their text under request
                // code 135.
                if (mType == 2) {
                    LogisticalDriverDesActivity.actionStart(this, 135);
                } else if (mType == 1) {
                    LogisticalVehicleDesActivity.actionStart(this, 135);
                }
                break;
            case R.id.select_post_type: //物流类型（我要找车/司机找货）mType
                SelectionTypeActivity.actionStart(this, 110);
                break;
            case R.id.select_car_type:  //车辆类型 CartType
                SelectionTypeActivity.actionStart(this, 112);
                break;
            case R.id.select_time_tv:   //时间选择（发车时间/最晚到达时间）
                // Reset so the time check applies until the date picker marks a later day.
                isCorrectTime = false;
                showDialogPick(binding.selectTimeTv);
                break;
            case R.id.select_packing_tv: //途经站点/包装方式 WayCity
                // The same row picks a packing type (request 113) for type 1, and way stations
                // (request 114) for type 2 with the current lists.
                if (mType == 1) {
                    SelectionTypeActivity.actionStart(this, 113);
                } else {
                    ManageStandActivity.actionStart(this, 114, mStandList, mSelectList);
                }
                break;
            case R.id.start_address_tv: //出发地址名称LeavingPlace
                ToolsUtils.hideInput(this, view);
                // Picks the start city into the first TextView; the detail TextView is passed
                // along with it.
                showChooseCityMenu(binding.startAddressTv, binding.startDetailTv, true);
                break;
            case R.id.start_detail_tv: //出发地址
                // The map picker needs the city name and region id, so a city must be chosen
                // first; the pick returns under 116 (117 for the destination).
                if (!TextUtil.isEmpty(binding.startAddressTv.getText().toString().trim(), "请先选择出发地")) {
                    MapActivity.actionStart(this, binding.startAddressTv.getText().toString().trim(),
                            mCountryId, 116);
                }
                break;
            case R.id.end_address_tv: //到达地址名称ArrivePlace
                ToolsUtils.hideInput(this, view);
                showChooseCityMenu(binding.endAddressTv, binding.endDetailTv, false);
                break;
            case R.id.end_detail_tv: //到达地址
                if (!TextUtil.isEmpty(binding.endAddressTv.getText().toString().trim(), "请先选择目的地")) {
                    MapActivity.actionStart(this, binding.endAddressTv.getText().toString().trim(),
                            mCountryId2, 117);
                }
                break;
            default:
                break;
        }
    }

    /**
     * True once the chosen date is after today, so the time picker skips its not-before-now check.
     */
    private boolean isCorrectTime = false;

    /**
     * Date then time: the date dialog opens first and, if the date is not before today, appends it
     * and opens the time dialog. The time dialog appends " h:m:s" and writes the combined text
     * into timeText unless a same-day time is earlier than now.
     */
    private void showDialogPick(final TextView timeText) {
        // Shared by both listeners; the date is appended before the time, giving text such as
        // "Y-M-D 9:5:30" without zero padding.
        final StringBuffer time = new StringBuffer();
        Calendar calendar = Calendar.getInstance();
        final MyTimePickerDialog timePickerDialog;
        final int yearCurrent = calendar.get(Calendar.YEAR);
        final int monthCurrent = calendar.get(Calendar.MONTH);
        final int dayCurrent = calendar.get(Calendar.DAY_OF_MONTH);
        final int hourCurrent = calendar.get(Calendar.HOUR_OF_DAY);
        final int minuteCurrent = calendar.get(Calendar.MINUTE);
        timePickerDialog = new MyTimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Seconds are taken from the current clock, so they match on both sides and only
                // hour and minute decide the comparison.
                Time t = new Time();
                t.setToNow();
                time.append(" " + hourOfDay + ":" + minute + ":" + t.second);
                String currentTime = String.format("%d-%d-%d", hourCurrent, minuteCurrent, t.second);
                String selectTime = String.format("%d-%d-%d", hourOfDay, minute, t.second);
                // For a same-day date, a time before now is rejected and the text is left
                // unchanged.
                if (!isCorrectTime && verifyDate(currentTime, selectTime) < 0) {
                    ToastUtils.toast("截止时间不能小于当前时间");
                } else {
                    timeText.setText(time);
                }
            }
        }, hourCurrent, minuteCurrent, true);

        // Calendar months are zero-based, hence the +1 on both sides before comparing.
        new MyDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String currentTime = String.format("%d-%d-%d", yearCurrent, monthCurrent + 1, dayCurrent);
                String selectTime = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                int resultCode = verifyDate(currentTime, selectTime);
                // 0 (today) or 1 (later) is accepted; 1 also turns off the time check.
                if (resultCode >= 0) {
                    if (resultCode == 1) {
                        isCorrectTime = true;
                    }
                    // Shows the time dialog only after the date is accepted and appended.
                    time.append(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    timePickerDialog.show();
                } else {
                    ToastUtils.toast("截止时间不能小于当前时间");
                }
            }
        }, yearCurrent, monthCurrent, dayCurrent).show();
    }

    //时间比较   "结束时间" - "开始时间"
    private int verifyDate(String startDate, String endDate) {
        // Compares dash-separated integer fields left to right, and the first differing field
        // decides: 1 if endDate is later, -1 if earlier. "9-30-15" against "10-5-15" returns 1
        // because 10 > 9. If every field is equal, 0 is returned.
        int data1;
        int data = 0;
        String[] startStr = startDate.split("-");
        String[] endStr = endDate.split("-");
        // Loops over endDate's field count and indexes startDate with it, so both strings need the
        // same number of fields.
        for (int i = 0; i < endStr.length; i++) {
            if (Integer.parseInt(endStr[i]) != Integer.parseInt(startStr[i])) {
                data1 = Integer.parseInt(endStr[i]);
                data = Integer.parseInt(startStr[i]);
                if (data1 > data) {
                    return 1;
                } else {
                    return -1;
                }
            }
        }
        // Stays 0 only when no field differed.
        return data;
    }

}
