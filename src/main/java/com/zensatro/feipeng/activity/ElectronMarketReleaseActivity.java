/*
 * Drives one screen for creating or editing a buy or supply listing, in either the electronics
 * market (saleType 4) or parts and consumables. onCreate reads the intent extras and sets up the
 * form through setUI; when a listing bean is passed, setContentEdit prefills it, and the presence
 * of that bean decides edit versus publish for the rest of the screen's life. Other screens return
 * their results through onActivityResult into shared fields for category, address, coordinates and
 * photos. Newly picked photos are compressed into imagepathUrls. The confirm button runs a chain
 * of field checks, then a confirm dialog calls affirmPost. affirmPost either uploads images and
 * passes the returned string to editInfo or publishInfo, or calls one of them directly with an
 * empty string. A successful publish goes on to matchInfo and a result dialog.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.describe.AccessOddAskDesActivity;
import com.zensatro.feipeng.activity.describe.AccessOddSupDesActivity;
import com.zensatro.feipeng.activity.describe.ElectronAskDesActivity;
import com.zensatro.feipeng.activity.describe.ElectronSupDesActivity;
import com.zensatro.feipeng.adapter.Photos2Adapter;
import com.zensatro.feipeng.adapter.PhotosAdapter;
import com.zensatro.feipeng.adapter.RecyclerItemClickListener;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.MatchBean;
import com.zensatro.feipeng.bean.SupplyDetailBean;
import com.zensatro.feipeng.bean.UploadImgBean;
import com.zensatro.feipeng.databinding.ActivityElectronMarketReleaseBinding;
import com.zensatro.feipeng.port.AffirmPostListener;
import com.zensatro.feipeng.port.ImageCompressCallBack;
import com.zensatro.feipeng.util.DialogUtils;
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

/**
 * 商品 -》 电子市场发布
 */

public class ElectronMarketReleaseActivity extends BaseActivity implements View.OnClickListener, AffirmPostListener {

	ActivityElectronMarketReleaseBinding binding;
	private int mKind, mSaleType;   //种类（1：求购  2：供应）；saleType（4：电子市场，其他：配件耗材）
	private SupplyDetailBean.ListBean mDataBean;    //商品详情信息
	private long mClassifyId, mCountryId;    //选择的分类ID
	private List<String> imagepathUrls;      //图片本地地址
	/**
	 * Counts finished compression callbacks, successes and errors alike, for the current photo
	 * batch; it is reset to 0 for each new selection and compared with the batch size to close the
	 * progress dialog.
	 */
	private int isImageNum;                   //判断图片是否处理完成
	private ArrayList<String> selectedPhotos;    //可删除的图片列表
	private PhotosAdapter photoAdapter;         //可删除的图片的适配器
	/**
	 * Set to true by taps on the new-photo grid and to false by taps on the old-photo grid;
	 * onActivityResult uses it to decide which list a picker or preview result replaces.
	 */
	private boolean isAddImage = true;       //判断添加的是否为新的图片
	private List<String> oldImagepathUrls;    //旧的图片路径集合
	private ArrayList<String> oldSelectedPhotos;    //编辑之前的图片列表
	private Photos2Adapter photo2Adapter;            //=======不可删除的图片的适配器
	private String mPersonName, mPhoneNumber, mAddressName, mDetailsAddress;   //===收货人名称,电话,收货地址,编辑时需要传递
	/**
	 * Zero means no location was set; editInfo leaves the coordinates out while they are zero.
	 */
	private double mLatitude = 0.0, mLongitude = 0.0;  //===配件Gps地址
	/**
	 * Becomes true only when an address is picked through request 107; editInfo then sends the
	 * region prefix plus the detail address instead of the detail alone.
	 */
	private boolean isSplice;


	/**
	 * The context is cast to Activity, so it must be one. A null bean opens the screen in publish
	 * mode. The caller only gets RESULT_OK back after a successful edit.
	 */
	public static void actionStart(Context context, int type, int kind, SupplyDetailBean.ListBean bean, int requestCode) {
		Intent it = new Intent(context, ElectronMarketReleaseActivity.class);
		it.putExtra("key_type", type);
		it.putExtra("key_kind", kind);
		it.putExtra("key_data", bean);
		((Activity) context).startActivityForResult(it, requestCode);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_electron_market_release);

		// Missing extras default to kind 1 (求购) and saleType 4 (electronics market).
		mKind = getIntent().getIntExtra("key_kind", 1);
		mSaleType = getIntent().getIntExtra("key_type", 4);
		mDataBean = (SupplyDetailBean.ListBean) getIntent().getSerializableExtra("key_data");

		// This title is overwritten by setContentEdit with the 修改 wording when a bean is present.
		binding.includeTitleBar.title.setText(mSaleType == 4 ? "电子市场发布" : "配件耗材发布");
		binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		//img
		imagepathUrls = new ArrayList<>();
		// The photo lists and adapters must exist before setUI runs below, because setUI clears
		// them and notifies the adapter.
		selectedPhotos = new ArrayList<>();
		photoAdapter = new PhotosAdapter(this, selectedPhotos);
		oldSelectedPhotos = new ArrayList<>();
		photo2Adapter = new Photos2Adapter(this, oldSelectedPhotos);

		binding.classifyTv.setOnClickListener(this);
		binding.affirmBtn.setOnClickListener(this);
		binding.selectAddressLayout.setOnClickListener(this);
		binding.writeDescribeTv.setOnClickListener(this);

		// The supply radio listener is attached only further down, so checking a radio here does
		// not run setUI a second time.
		if (mKind == 2) {
			setUI(true);
			binding.supplyRb.setChecked(true);
		} else {
			setUI(false);
			binding.askBuyRb.setChecked(true);
		}
		binding.invoiceRb.setChecked(true);   //默认带票
		// The helper link that opens the description templates is shown only while the description
		// box is empty, including after the text is set from request 135.
		binding.describeEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				binding.writeDescribeTv.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		//求购供应切换
		binding.supplyRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				// Every switch between buy and supply also discards the newly picked photos,
				// because setUI clears them.
				setUI(b);
			}
		});
		// Runs after the default invoice choice so that an edited listing's IsTax value overrides
		// the default 带票.
		setContentEdit();//编辑相关
		initPhtots();
	}

	/**
	 * 初始化图片
	 */
	private void initPhtots() {
		// A three-column grid that never scrolls itself, so it lays out fully inside the page's
		// own scrolling.
		binding.photosRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,
				StaggeredGridLayoutManager.VERTICAL) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		binding.photosRecyclerView.setAdapter(photoAdapter);
		binding.photosRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				isAddImage = true;
				// The add cell opens the picker; any other cell opens a preview whose result also
				// comes back with isAddImage true.
				if (photoAdapter.getItemViewType(position) == PhotosAdapter.TYPE_ADD) {
					int oldImgNum;
					// Old server photos share the limit of 5, capped at 5. Example: 2 old and 1
					// new gives 3 < 5, so the picker allows 5 − 2 = 3 with the current new photos
					// preselected; 3 old and 2 new reaches 5 and only shows the toast.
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
								.start(ElectronMarketReleaseActivity.this);
					} else {
						ToastUtils.toast("最多上传5张图片");
					}
				} else {
					PhotoPreview.builder()
							.setPhotos(selectedPhotos)
							.setCurrentItem(position)
							.start(ElectronMarketReleaseActivity.this);
				}
			}
		}));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 105 returns a category, 116 only coordinates, 135 a description, 107 a contact address,
		// and the picker or preview codes return a photo list.
		if (requestCode == 105 && resultCode == RESULT_OK) {
			mClassifyId = data.getLongExtra("key_id", 0);
			binding.classifyTv.setText(data.getStringExtra("key_name"));
		} else if (requestCode == 116 && resultCode == RESULT_OK) {
			mLatitude = data.getDoubleExtra("key_latitude", 0);
			mLongitude = data.getDoubleExtra("key_longitude", 0);
		} else if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
			if (isAddImage) {
				List<String> photos = null;
				if (data != null) {
					photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
				}
				if (photos != null) {
					// A new selection replaces the earlier one completely, so the compressed paths
					// and the finished counter are rebuilt from zero.
					selectedPhotos.clear();
					imagepathUrls.clear();
					isImageNum = 0;
					// Held in a local variable so every callback compares against the size of this
					// batch.
					int photoSize = photos.size();
					ImageCompressUtils.getInstance().setCallBack(new ImageCompressCallBack() {
						@Override
						public void onStart() {
							// The spinner is shown only while no image of the batch has finished.
							if (isImageNum == 0) {
								showRotateProgressDialog("图片压缩中", false);
							}
						}

						@Override
						public void onSuccess(File file) {
							// Only successes add a compressed path, so a failed image leaves
							// imagepathUrls shorter than selectedPhotos. The failure toast appears
							// only when the last callback of the batch is an error.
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
					// The grid shows the original paths right away; the upload later uses the
					// compressed paths in imagepathUrls instead.
					selectedPhotos.addAll(photos);
				}
				photoAdapter.notifyDataSetChanged();
			} else {
				// The result comes from previewing the old server photos, so what remains replaces
				// oldSelectedPhotos. When none remain, the old-photo section is hidden.
				List<String> photos = null;
				if (data != null) {
					photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
				}
				if (photos != null) {
					oldSelectedPhotos.clear();
					oldSelectedPhotos.addAll(photos);
				}
				if (oldSelectedPhotos == null || oldSelectedPhotos.size() <= 0) {
					binding.oldPhotosTitle.setVisibility(View.GONE);
					binding.oldPhotosRecyclerView.setVisibility(View.GONE);
				}
				photo2Adapter.notifyDataSetChanged();
			}
		} else if (requestCode == 135 && resultCode == RESULT_OK && data != null) {
			binding.describeEt.setText(data.getStringExtra("key_data"));
		} else if (requestCode == 107 && resultCode == RESULT_OK) {
			// mAddressName gets a trailing space so that joining it with the detail address reads
			// as "region detail".
			isSplice = true;
			mPersonName = data.getStringExtra("key_name");
			mPhoneNumber = data.getStringExtra("key_phone");
			mAddressName = data.getStringExtra("key_address") + " ";
			mDetailsAddress = data.getStringExtra("key_details_address");
			mCountryId = data.getLongExtra("key_region_id", 0);
			mLatitude = data.getDoubleExtra("key_latitude", 0);
			mLongitude = data.getDoubleExtra("key_longitude", 0);

			binding.selectAddressTv.setVisibility(View.GONE);
			binding.detailsLayout.setVisibility(View.VISIBLE);
			binding.nameTv.setText(data.getStringExtra("key_name"));
			binding.phoneTv.setText(data.getStringExtra("key_phone"));
			binding.addressTv.setText(data.getStringExtra("key_address") + " " + data.getStringExtra("key_details_address"));
		}
	}

	/**
	 * 编辑
	 */
	private void setContentEdit() {
		if (!TextUtils.isEmpty(ShareUtil.getStringValue("contact_phone"))) {
		}

		// Edit mode is active only when a bean was passed. The buy/supply switch is hidden because
		// the listing's kind cannot be changed here.
		if (mDataBean != null) {
			binding.includeTitleBar.title.setText(mSaleType == 4 ? "电子市场修改" : "配件耗材修改");
			binding.supplyAskLayout.setVisibility(View.GONE);   //隐藏求购供应
			binding.supplyAskLine.setVisibility(View.GONE);

			mPersonName = mDataBean.ContactsName;
			mPhoneNumber = mDataBean.ContactsPhone;
			// isSplice stays false here, so editInfo sends only SaleAddress unless the user picks
			// a new address.
			mAddressName = mDataBean.Regions + " ";
			mDetailsAddress = mDataBean.SaleAddress;
			mLatitude = mDataBean.GpsWVal;
			mLongitude = mDataBean.GpsJVal;

			binding.selectAddressTv.setVisibility(View.GONE);
			binding.detailsLayout.setVisibility(View.VISIBLE);
			binding.nameTv.setText(mPersonName);
			binding.phoneTv.setText(mPhoneNumber);
			// Only the detail address is shown, and its non-empty text satisfies the 请添加联系方式 check
			// in onClick.
			binding.addressTv.setText(mDetailsAddress);

			mClassifyId = mDataBean.CategoryId;
			binding.classifyTv.setText(mDataBean.CategoryName);
			if (mDataBean.IsTax) {
				binding.invoiceRb.setChecked(true);
			} else {
				binding.noInvoiceRb.setChecked(true);
			}
			binding.brandEt.setText(mDataBean.Label + "");
			binding.partNumberEt.setText(mDataBean.MaterialNumber + "");
			binding.modelEt.setText(mDataBean.ProductCode + "");
			binding.manufacturersEt.setText(mDataBean.Manufacturer + "");
			binding.describeEt.setText(mDataBean.ShortDescription + "");
			binding.priceEt.setText(mDataBean.MarketPrice + "");
			binding.repertoryEt.setText(mDataBean.Stock + "");
			binding.minQuantityEt.setText(mDataBean.SaleLimitCount + "");

			// The old-photo grid is set up only when the listing has server images; their
			// ImagePath strings become oldSelectedPhotos.
			if (mDataBean.ImagePathModel != null && mDataBean.ImagePathModel.size() > 0) {
				binding.postImageTips.setVisibility(View.GONE);
				binding.oldPhotosRecyclerView.setVisibility(View.VISIBLE);
				binding.oldPhotosTitle.setVisibility(View.VISIBLE);
				binding.newPhotosTitle.setVisibility(View.VISIBLE);

				for (int i = 0; i < mDataBean.ImagePathModel.size(); i++) {
					oldSelectedPhotos.add(mDataBean.ImagePathModel.get(i).ImagePath);
				}

				binding.oldPhotosRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,
						StaggeredGridLayoutManager.VERTICAL) {
					@Override
					public boolean canScrollVertically() {
						return false;
					}
				});
				binding.oldPhotosRecyclerView.setAdapter(photo2Adapter);
				binding.oldPhotosRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {
						isAddImage = false;
						// Only photo cells open a preview, and isAddImage is false so the result
						// updates the old list.
						if (photo2Adapter.getItemViewType(position) == Photos2Adapter.TYPE_PHOTO) {
							PhotoPreview.builder()
									.setPhotos(oldSelectedPhotos)
									.setCurrentItem(position)
									.start(ElectronMarketReleaseActivity.this);
						}
					}
				}));
			}
		}
	}

	//求购供应切换
	private void setUI(boolean isSupply) {
		//清空图片列表
		selectedPhotos.clear();
		// Clearing the compressed paths too keeps them in step with the emptied selection.
		imagepathUrls.clear();
		photoAdapter.notifyDataSetChanged();

		// A part number is optional except for a supply listing in the electronics market, which
		// matches the check in onClick. The minimum order row is visible only for supply, and that
		// visibility later decides whether it is validated and sent.
		if (isSupply) {
			binding.partNumberEt.setHint(mSaleType == 4 ? "请输入厂家料号" : "请输入厂家料号(选填)");
			binding.priceTv.setText("供应价(元/个)");
			binding.priceEt.setHint("请输入不含税供应价");
			binding.repertoryTv.setText("库存(个)");
			binding.repertoryEt.setHint("请输入库存数量");
			binding.minQuantityTv.setText("起订量(个)");
			binding.minQuantityEt.setHint("请输入起订量");
			binding.minQuantityLayout.setVisibility(View.VISIBLE);
			binding.minQuantityLine.setVisibility(View.VISIBLE);
			binding.invoiceTips.setText("17%增值税专用发票");
			binding.invoiceRb.setText("能");
			binding.noInvoiceRb.setText("不能");
		} else {
			binding.partNumberEt.setHint("请输入厂家料号(选填)");
			binding.priceTv.setText("求购价(元/个)");
			binding.priceEt.setHint("请输入不含税求购价");
			binding.repertoryTv.setText("求购量(个)");
			binding.repertoryEt.setHint("请输入求购数量");
			binding.minQuantityLayout.setVisibility(View.GONE);
			binding.minQuantityLine.setVisibility(View.GONE);
			binding.invoiceTips.setText("17%增值税专用发票");
			binding.invoiceRb.setText("要");
			binding.noInvoiceRb.setText("不要");
		}
	}

	//编辑时图片拼接
	private String getOldImagePath(String newImg) {
		// Joins the old photos with commas and puts them in front of the new list. Example: old
		// [a, b] with new "c" gives "a,b,c"; with new "" the trailing comma is cut to give "a,b";
		// with no old photos newImg is returned unchanged.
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
	 * 修改
	 */
	private void editInfo(String imgList) {
		// The image string sent on edit always includes the photos the user kept from the server.
		String oldImagePath = getOldImagePath(imgList);
		Map<String, Object> params = new HashMap<>();
		params.put("token", ShareUtil.getStringValue("token"));
		params.put("categoryId", mClassifyId);
		params.put("saleType", mSaleType);
		params.put("shortDescription", binding.describeEt.getText().toString().trim());
		params.put("marketPrice", binding.priceEt.getText().toString().trim());
		params.put("stock", binding.repertoryEt.getText().toString().trim());
		// saleLimitCount is sent only for supply, where its row is visible.
		if (binding.minQuantityLayout.getVisibility() == View.VISIBLE) {   //起订量
			params.put("saleLimitCount", binding.minQuantityEt.getText().toString().trim());
		}
		params.put("imagePath", oldImagePath);
		params.put("name", mPersonName);   //联系人
		params.put("phone", mPhoneNumber);  //联系电话
		// mDataBean is non-null here because editInfo is only called from branches that check
		// mDataBean != null.
		params.put("productId", mDataBean.ProductId);
		params.put("label", binding.brandEt.getText().toString().trim());
		params.put("materialNumber", binding.partNumberEt.getText().toString().trim());
		params.put("productCode", binding.modelEt.getText().toString().trim());
		params.put("manufacturer", binding.manufacturersEt.getText().toString().trim());

		// Region and coordinates are left out of the request while they are still zero.
		if (mCountryId != 0) {
			params.put("saleRegion", mCountryId);
		}
		if (mLatitude != 0) {
			params.put("shopGpsWVal", mLatitude);
		}
		if (mLongitude != 0) {
			params.put("shopGpsJVal", mLongitude);
		}
		params.put("IsTax", binding.invoiceRb.isChecked() ? "1" : "0");
		// An address picked through 107 is sent as region plus detail; otherwise only the
		// listing's existing SaleAddress is sent.
		params.put("saleAddress", isSplice ? mAddressName + mDetailsAddress : mDetailsAddress);
		OkHttpUtils.doPost(this, "/common/APILogin/PostUpdateProduct", params, new OkHttpUtils._CallBack() {
			@Override
			public void onSuccess(String json) {
				BaseBean bean = new Gson().fromJson(json, BaseBean.class);
				// Status 1 means success; RESULT_OK lets the caller of actionStart react to the
				// edit.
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

	/**
	 * 上传图片
	 */
	private void uploadImg() {
		// Uploads the compressed files. On status 1 the server's list string is passed on, and
		// mDataBean picks edit or publish.
		OkHttpUtils.uploadImg(this, "/common/PublicOperation/UploadPicMobile", imagepathUrls, new OkHttpUtils._CallBack() {
			@Override
			public void onSuccess(String json) {
				UploadImgBean bean = new Gson().fromJson(json, UploadImgBean.class);
				if (bean.status == 1) {
					if (mDataBean != null) {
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
	 * 发布
	 */
	private void publishInfo(String imageList) {
		// Unlike editInfo, publish always sends the coordinates and the region, even when they are
		// zero, and the kind comes from the radio group.
		Map<String, Object> params = new HashMap<>();
		params.put("token", ShareUtil.getStringValue("token"));
		params.put("saleType", mSaleType);
		params.put("kind", binding.supplyRb.isChecked() ? "2" : "1");
		params.put("categoryId", mClassifyId);
		params.put("shortDescription", binding.describeEt.getText().toString().trim());
		params.put("imagePath", imageList);
		params.put("marketPrice", binding.priceEt.getText().toString().trim());
		params.put("stock", binding.repertoryEt.getText().toString().trim());

		if (binding.minQuantityLayout.getVisibility() == View.VISIBLE) {   //起订量
			params.put("saleLimitCount", binding.minQuantityEt.getText().toString().trim());
		}
		params.put("name", mPersonName);   //联系人
		params.put("phone", mPhoneNumber);  //联系电话
		params.put("label", binding.brandEt.getText().toString().trim());
		params.put("materialNumber", binding.partNumberEt.getText().toString().trim());
		params.put("productCode", binding.modelEt.getText().toString().trim());
		params.put("manufacturer", binding.manufacturersEt.getText().toString().trim());
		params.put("shopGpsWVal", mLatitude);
		params.put("shopGpsJVal", mLongitude);
		params.put("saleAddress", mAddressName + mDetailsAddress);
		params.put("saleRegion", mCountryId);
		params.put("IsTax", binding.invoiceRb.isChecked() ? "1" : "0");

		OkHttpUtils.doPost(this, "/common/APILogin/PostAddProduct", params, new OkHttpUtils._CallBack() {
			@Override
			public void onSuccess(String json) {
				BaseBean bean = new Gson().fromJson(json, BaseBean.class);
				if (1 == bean.status) {
					// On success the screen stays open and looks up matching listings instead of
					// finishing.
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
	 * 匹配信息
	 */
	private void matchInfo() {
		// Matching uses only kind, category and model; this request uses the key "Token" instead
		// of "token".
		Map<String, Object> params = new HashMap<>();
		params.put("Token", ShareUtil.getStringValue("token"));
		params.put("kind", binding.supplyRb.isChecked() ? "2" : "1");   //求购供应
		params.put("categoryId", mClassifyId);
		params.put("productCode", binding.modelEt.getText().toString().trim());
		OkHttpUtils.doPost(this, "/common/APIUsercenter/PostElectronicsMarket", params, new OkHttpUtils._CallBack() {
			@Override
			public void onSuccess(String json) {
				MatchBean bean = new Gson().fromJson(json, MatchBean.class);
				if (1 == bean.status) {
					// The number of matches decides the text and buttons of the result dialog.
					showPopupWindow(bean.list.count);
				} else {
					ToastUtils.toast(bean.msg);
				}
			}

			@Override
			public void onFail(Request request, IOException e) {
				// A failed match request still closes the screen, since the listing itself was
				// already published.
				finish();
			}
		});
	}

	/**
	 * The dialog cannot be cancelled. Close finishes the screen, release clears the form for
	 * another post, and examine opens the matching list; examine is hidden when there are 0
	 * matches.
	 */
	private void showPopupWindow(int count) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View contentView = LayoutInflater.from(this).inflate(R.layout.popup_post_succeed, null);
		ImageView closeIV = (ImageView) contentView.findViewById(R.id.close);
		TextView content1 = (TextView) contentView.findViewById(R.id.content1);
		TextView content2 = (TextView) contentView.findViewById(R.id.content2);
		Button releaseBtn = (Button) contentView.findViewById(R.id.release_btn);
		Button examineBtn = (Button) contentView.findViewById(R.id.examine_btn);
		builder.setView(contentView);
		builder.setCancelable(false);

		if (count == 0) {
			examineBtn.setVisibility(View.GONE);
		}
		content1.setText("系统自动匹配到" + count + "条");
		// The wording names the opposite kind: a supply post is matched against 求购信息, and a buy
		// post against 供应信息.
		content2.setText("与您发布信息相符的" + (binding.supplyRb.isChecked() ? "求购信息" : "供应信息"));

		// The prefix 系统自动匹配到 is 7 characters, so [7, length − 1) covers just the count. Example:
		// count 12 gives a 10-character text, and the span [7, 9) is "12". In content2 the
		// 9-character prefix is followed by a 4-character kind, so [9, 13) is the kind.
		setTextView(content1, 7, content1.length() - 1);
		setTextView(content2, 9, 13);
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
				// The dialog stays on this screen; the buy/supply choice and the contact fields
				// other than the address text are kept.
				clearContent();
				dialog.dismiss();
			}
		});

		examineBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				ElectronOddmentsActivity.actionStart(ElectronMarketReleaseActivity.this,
						mClassifyId, binding.supplyRb.isChecked() ? "2" : "1",  //1 求购 2 供应
						mSaleType, binding.modelEt.getText().toString().trim());
				finish();
			}
		});
	}

	/**
	 * 清空发布内容
	 */
	private void clearContent() {
		// The region id, contact name and phone are not reset, but the address text is cleared, so
		// the address check requires a new pick before the next post.
		mClassifyId = 0;
		mLatitude = 0;
		mLongitude = 0;
		binding.invoiceRb.setChecked(true);
		binding.selectAddressTv.setVisibility(View.VISIBLE);
		binding.detailsLayout.setVisibility(View.GONE);
		binding.addressTv.setText("");
		binding.classifyTv.setText("");
		binding.brandEt.setText("");
		binding.partNumberEt.setText("");
		binding.modelEt.setText("");
		binding.manufacturersEt.setText("");
		binding.describeEt.setText("");
		selectedPhotos.clear();
		imagepathUrls.clear();
		photoAdapter.notifyDataSetChanged();
		binding.priceEt.setText("");
		binding.repertoryEt.setText("");
		binding.minQuantityEt.setText("");
	}

	/**
	 * Colors the [start, end) range of the view's current text; the exclusive flags keep text
	 * inserted at either edge outside the color.
	 */
	private void setTextView(TextView textView, int start, int end) {
		SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText().toString());
		ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_E95833));
		builder.setSpan(redSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(builder);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.affirm_btn:
				// Each field must return false from TextUtil.isEmpty before the next one is
				// checked, so the chain stops at the first field that fails.
				if (!TextUtil.isEmpty(binding.classifyTv.getText().toString().trim(), "请选择商品分类")) {
					if (!TextUtil.isEmpty(binding.brandEt.getText().toString().trim(), "请输入厂牌")) {
						// The part number is mandatory only for supply listings in the electronics
						// market.
						if (mSaleType == 4 && binding.supplyRb.isChecked()) {
							boolean isJump = TextUtil.isEmpty(binding.partNumberEt.getText().toString().trim(), "请输入厂家料号");
							if (isJump) return;
						}

						if (!TextUtil.isEmpty(binding.modelEt.getText().toString().trim(), "请输入型号")) {
							if (!TextUtil.isEmpty(binding.manufacturersEt.getText().toString().trim(), "请输入规格")) {
								if (!TextUtil.isEmpty(binding.describeEt.getText().toString().trim(), "请输入商品描述")) {
									if (binding.supplyRb.isChecked() ? !TextUtil.isEmpty(binding.priceEt.getText().toString().trim(), "请输入供应价格") :
											!TextUtil.isEmpty(binding.priceEt.getText().toString().trim(), "请输入求购价格")) {
										if (binding.supplyRb.isChecked() ? !TextUtil.isEmpty(binding.repertoryEt.getText().toString().trim(), "请输入库存量") :
												!TextUtil.isEmpty(binding.repertoryEt.getText().toString().trim(), "请输入求购量")) {
											// The minimum order quantity is checked only when its
											// row is shown, which is for supply.
											if (binding.minQuantityLayout.getVisibility() == View.GONE ? true : !TextUtil.isEmpty(binding.minQuantityEt.getText().toString().trim(), "请输入起订量")) {
												if (!TextUtil.isEmpty(binding.addressTv.getText().toString().trim(), "请添加联系方式")) {
													// Photos are required only for supply. Both
													// compressed new photos and kept old photos count,
													// but picked photos that failed to compress do not.
													if ((binding.supplyRb.isChecked()) && imagepathUrls.size() <= 0 && oldSelectedPhotos.size() <= 0) {
														ToastUtils.toast("请上传商品图片");
														return;
													}
													// Stock must be at least the minimum order. Example:
													// stock 100 with a minimum of 200 shows the toast
													// and stops.
													if (binding.minQuantityLayout.getVisibility() == View.VISIBLE && Integer.parseInt(binding.repertoryEt.getText().toString().trim()) < Integer.parseInt(binding.minQuantityEt.getText().toString().trim())) {
														ToastUtils.toast("起订量不能大于库存");
														return;
													}
													// The confirm dialog calls back into affirmPost
													// through the AffirmPostListener.
													DialogUtils dialogUtils = new DialogUtils();
													dialogUtils.setAffirmPostListener(this);
													dialogUtils.showPostTipsDialog(this);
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
			case R.id.select_address_layout:
				// The picked address comes back with request code 107.
				MyAddressActivity.actionStart(this, 107);
				break;
			case R.id.classify_tv:
				// The category picker starts from "2" for the electronics market and from "453"
				// otherwise; its result comes back with request code 105.
				SelectionClassifyActivity.actionStart(this, mSaleType == 4 ? "2" : "453", 105);
				break;
			case R.id.write_describe_tv:
				// The description template screen is chosen by market and by kind; its text comes
				// back with request code 135.
				if (mSaleType == 4) {
					if (binding.supplyRb.isChecked()) {
						ElectronSupDesActivity.actionStart(this, 135);
					} else {
						ElectronAskDesActivity.actionStart(this, 135);
					}
				} else {
					if (binding.supplyRb.isChecked()) {
						AccessOddSupDesActivity.actionStart(this, 135);
					} else {
						AccessOddAskDesActivity.actionStart(this, 135);
					}
				}
				break;
		}
	}

	@Override
	public void affirmPost() {
		// With no compressed photos the upload is skipped and "" is passed on; in edit mode
		// getOldImagePath still adds the kept server photos.
		if (imagepathUrls.size() <= 0) {
			if (mDataBean != null) {
				editInfo("");
			} else {
				publishInfo("");
			}
		} else {
			uploadImg();
		}
	}
}
