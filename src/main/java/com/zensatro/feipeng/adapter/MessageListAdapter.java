/*
 * Shows a list of message rows in a RecyclerView, with one layout for the whole list chosen by the
 * type given to the constructor. getItemViewType returns that type for every position, so
 * onCreateViewHolder always picks the same holder kind and onBindViewHolder always takes the same
 * branch. Each branch fills its binding from the shared list and wires clicks that open a detail
 * screen. For supply messages a long press offers deletion: deleteMsg posts the message Id and, on
 * success, removes the matching entry from the list and rebinds every row. The list is held by
 * reference, so the caller and this adapter work on the same entries.
 */
package com.zensatro.feipeng.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.HeadlineDetailActivity;
import com.zensatro.feipeng.activity.OrderDetalActivity;
import com.zensatro.feipeng.activity.ProcessDetailActivity;
import com.zensatro.feipeng.activity.SupplyDetailActivity;
import com.zensatro.feipeng.activity.WaitTuiKuanActivity;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.MessageListBean;
import com.zensatro.feipeng.databinding.ItemHeadlines2Binding;
import com.zensatro.feipeng.databinding.ItemMsgCheckBinding;
import com.zensatro.feipeng.databinding.ItemMsgTradeBinding;
import com.zensatro.feipeng.databinding.ItemMsgViolateBinding;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.ImageLoadUtil;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * View-type codes compared against mType. Code 5 has no layout of its own and reuses the trade
	 * layout.
	 */
	private final int TRADE_VIEW = 1; // 交易消息
	private final int PLATFORM_VIEW = 2; // 平台消息
	private final int AUTHEN_VIEW = 3; // 实名认证消息
	private final int ILLEGAL_VIEW = 4; // 违规行为消息
	private final int SUPPLY_VIEW = 5;


	/**
	 * The constructor always overwrites this default, and getItemViewType returns it for every
	 * row, so a single adapter never mixes row kinds.
	 */
	private int mType = TRADE_VIEW; // 1: 交易消息   2: 平台消息
	private Context mContext;
	private List<MessageListBean.ListBean> mDatas;

	public MessageListAdapter(Context context, List<MessageListBean.ListBean> mList, int type) {
		mContext = context;
		mDatas = mList;
		mType = type;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// If viewType is outside codes 1 to 5, no branch matches and null is returned as is.
		RecyclerView.ViewHolder holder =  null;
		if (viewType == TRADE_VIEW) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_trade,parent,false);
			holder = new TradeViewHolder(view);
		} else if (viewType == PLATFORM_VIEW) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_headlines2,parent,false);
			holder = new PlatformHolder(view);
		} else if (viewType == AUTHEN_VIEW) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_check,parent,false);
			holder = new CheckHolder(view);
		} else if (viewType == ILLEGAL_VIEW) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_violate,parent,false);
			holder = new ViolateHolder(view);
		} else if (viewType == SUPPLY_VIEW){
			// Supply messages share TradeViewHolder with trade messages, so onBindViewHolder tells
			// the two apart by calling getItemViewType again rather than by holder class.
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_trade,parent,false);
			holder = new TradeViewHolder(view);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof TradeViewHolder) {
			TradeViewHolder viewHolder = (TradeViewHolder) holder;

			// Every field is read through holder.getLayoutPosition() instead of the position
			// argument, and the click handlers below do the same.
			ImageLoadUtil.loadImageIcon(mContext, mDatas.get(holder.getLayoutPosition()).ImagePath, viewHolder.binding.imageIv);
			viewHolder.binding.titleTv.setText(mDatas.get(holder.getLayoutPosition()).Title);
			viewHolder.binding.timeTv.setText(mDatas.get(holder.getLayoutPosition()).AddDate);
			viewHolder.binding.goodsNameTv.setText(mDatas.get(holder.getLayoutPosition()).Name);

			if (getItemViewType(holder.getLayoutPosition()) == TRADE_VIEW) {
				viewHolder.binding.goodsNumberTv.setVisibility(View.VISIBLE);
				// Trade rows show the price, passed through BigDecimalUtil.toPriceFormat, followed
				// by "X" and the quantity.
				viewHolder.binding.goodsNumberTv.setText("￥" + BigDecimalUtil.toPriceFormat(mDatas.get(holder.getLayoutPosition()).Price) + "　X" + mDatas.get(holder.getLayoutPosition()).Quantity);
			} else if (getItemViewType(holder.getLayoutPosition()) == SUPPLY_VIEW){
				// A supply row with Types 5 hides the price line with INVISIBLE, which keeps its
				// space in the layout. Other supply rows show the price alone, with no quantity.
				viewHolder.binding.goodsNumberTv.setVisibility(mDatas.get(holder.getLayoutPosition()).Types == 5 ? View.INVISIBLE : View.VISIBLE);
				viewHolder.binding.goodsNumberTv.setText("￥" + BigDecimalUtil.toPriceFormat(mDatas.get(holder.getLayoutPosition()).Price));
			}
			// The position is looked up when the click happens, not when the row is bound, so the
			// handler reads whichever entry the row shows at that moment.
			viewHolder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (getItemViewType(holder.getLayoutPosition()) == TRADE_VIEW) {
						// An IsRefunds value of 1 or 2 opens the refund screen, and any other
						// value opens order details. Both paths pass 0 when SellerIs is 1 and 1
						// otherwise.
						if (mDatas.get(holder.getLayoutPosition()).IsRefunds == 1
								|| mDatas.get(holder.getLayoutPosition()).IsRefunds == 2) {// 待退款
							WaitTuiKuanActivity.startAction(mContext, mDatas.get(holder.getLayoutPosition()).SellerIs == 1 ? 0 : 1);
						} else {
							OrderDetalActivity.actionStart(mContext,
                                String.valueOf(mDatas.get(holder.getLayoutPosition()).OrderId),
                                null, null, null, null,  mDatas.get(holder.getLayoutPosition()).SellerIs == 1 ? 0 : 1);
						}
					} else if (getItemViewType(holder.getLayoutPosition()) == SUPPLY_VIEW){
						// Types 5 opens the process detail for HandlingId. Every other supply
						// message opens the supply detail for ProductId with mode 1, whereas
						// violation rows pass mode 2.
						if (mDatas.get(holder.getLayoutPosition()).Types == 5) {//加工服务
							ProcessDetailActivity.actionStart(mContext, mDatas.get(holder.getLayoutPosition()).HandlingId);
						}else {//供应
							SupplyDetailActivity.actionStart(mContext, mDatas.get(holder.getLayoutPosition()).ProductId, 1);
						}
					}
				}
			});
			viewHolder.binding.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Only supply rows show the delete dialog. Returning true consumes the long
					// press for every row type, so no click fires after it.
					if (getItemViewType(holder.getLayoutPosition()) == SUPPLY_VIEW){
						new AlertDialog.Builder(mContext)
		            			.setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The index is read when the dialog item is tapped. deleteMsg then
								// finds the entry to remove by its Id.
								deleteMsg(mDatas.get(holder.getLayoutPosition()).Id, holder.getLayoutPosition());
							}
						}).show();
					}
					return true;
				}
			});
		} else if (holder instanceof PlatformHolder) {
			PlatformHolder viewHolder = (PlatformHolder) holder;
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Platform rows open the headline detail for ArticleId, with the fixed title
					// "消息详情".
					HeadlineDetailActivity.actionStart(mContext,
							mDatas.get(holder.getLayoutPosition()).ArticleId, "消息详情");
				}
			});
			viewHolder.binding.image.setImageURI(mDatas.get(viewHolder.getLayoutPosition()).ImagePath);
			viewHolder.binding.titleTv.setText(mDatas.get(viewHolder.getLayoutPosition()).Title);
			viewHolder.binding.timeTv.setText(mDatas.get(viewHolder.getLayoutPosition()).AddDate);
		} else if (holder instanceof CheckHolder) {
			CheckHolder viewHolder = ((CheckHolder)holder);
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			// Verification rows show only the title and the time.
			viewHolder.binding.titleTv.setText(mDatas.get(viewHolder.getLayoutPosition()).Title);
			viewHolder.binding.timeTv.setText(mDatas.get(viewHolder.getLayoutPosition()).AddDate);

		} else if (holder instanceof ViolateHolder) {
			ViolateHolder viewHolder = (ViolateHolder)holder;

			// Violation rows put Title into the goods-number field and open the supply detail with
			// mode 2.
			ImageLoadUtil.loadImageIcon(mContext, mDatas.get(holder.getLayoutPosition()).ImagePath, viewHolder.binding.imageIv);
			viewHolder.binding.timeTv.setText(mDatas.get(holder.getLayoutPosition()).AddDate);
			viewHolder.binding.goodsNameTv.setText(mDatas.get(holder.getLayoutPosition()).Name);
			viewHolder.binding.goodsNumberTv.setText(mDatas.get(holder.getLayoutPosition()).Title);
			viewHolder.binding.itemLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SupplyDetailActivity.actionStart(mContext, mDatas.get(holder.getLayoutPosition()).ProductId, 2);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		// mDatas must not be null. The count follows the shared list, including removals made by
		// deleteMsg.
		return mDatas.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Returns the same value for every position, so the position argument is ignored.
		return mType;
	}

	/**
	 * Each holder binds the inflated view with DataBindingUtil.bind, so the binding type must
	 * match the layout chosen in onCreateViewHolder.
	 */
	class ViolateHolder extends RecyclerView.ViewHolder {
		ItemMsgViolateBinding binding;
		public ViolateHolder(View itemView) {
			super(itemView);
			binding = DataBindingUtil.bind(itemView);
		}
	}

	class CheckHolder extends RecyclerView.ViewHolder {
		ItemMsgCheckBinding binding;
		public CheckHolder(View itemView) {
			super(itemView);
			binding = DataBindingUtil.bind(itemView);
		}
	}

	class PlatformHolder extends RecyclerView.ViewHolder {
		ItemHeadlines2Binding binding;
		public PlatformHolder(View itemView) {
			super(itemView);
			binding = DataBindingUtil.bind(itemView);
		}
	}

	class TradeViewHolder extends RecyclerView.ViewHolder {
		ItemMsgTradeBinding binding;
		public TradeViewHolder(View itemView) {
			super(itemView);
			binding = DataBindingUtil.bind(itemView);
		}
	}

	/**
	 * mContext is cast to Activity here, so the adapter must be built with an Activity context
	 * whenever deletion can be reached.
	 */
	private void deleteMsg(final long id, final int position){
		Map<String, Object> map = new HashMap<>();
		map.put("messId" , id);
		// The request body has one key, messId. Nothing happens on failure, and the list stays
		// unchanged.
		OkHttpUtils.doPost((Activity) mContext, "/common/APILogin/PostMessageDel", map,
				new OkHttpUtils._CallBack() {
					@Override
					public void onFail(final Request request, IOException e) {
					}

					// 请求成功
					@Override
					public void onSuccess(final String result) {
						// A status of 1 means the server accepted the deletion. Any other status
						// leaves the list as it is and shows bean.msg in a toast.
						BaseBean bean = new Gson().fromJson(result, BaseBean.class);
						if (1 == bean.status) {
							// Removes the entry whose Id matches the deleted message, then rebinds all
							// rows rather than animating a single removal.
							for (int i = 0; i < mDatas.size(); i++) {
								if (mDatas.get(i).Id == id) {
									mDatas.remove(i);
									// The loop stops at the first match, so if Ids repeat only one
									// entry is removed.
									break;
								}
							}
							notifyDataSetChanged();
						} else {
							ToastUtils.toast(bean.msg);
						}
					}
				});
	}
}
