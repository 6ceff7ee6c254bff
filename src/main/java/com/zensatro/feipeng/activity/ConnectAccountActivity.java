/*
 * Shows the user's linked accounts as a paged list with three tabs, where each tab sends its own
 * Status/type pair to the server. All list loads go through getData: pull-to-refresh, tab clicks
 * and a RESULT_OK for request 139 go through refreshData, which replaces the list from page 1,
 * while the scroll listener moves to the next page and appends to it. mRequestId and mLoading are
 * shared by these paths, so a response that a newer request has overtaken is dropped. The title
 * bar's add button opens a chooser: the first option checks with the server whether a superior is
 * already linked before it opens the input dialog, and the second option opens the dialog
 * directly. The dialog submits the entered user name with status 1 or 2. getLockStatus runs once
 * on create and sets the three unread markers.
 */
package com.zensatro.feipeng.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.ConnectAccountAdapter;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.ConnectAccountBean;
import com.zensatro.feipeng.bean.IsNextBean;
import com.zensatro.feipeng.bean.RelevanceLockStatusBean;
import com.zensatro.feipeng.databinding.ActivityConnectAccountBinding;
import com.zensatro.feipeng.databinding.PopupConnectAccountLayoutBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.util.ToolsUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 关联页面
 */
public class ConnectAccountActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The adapter created in initView holds this same list instance, so every change to it must be
     * followed by notifyDataSetChanged.
     */
    private List<ConnectAccountBean.ListBean> mList;
    private ConnectAccountAdapter mAdapter;
    /**
     * A 1-based page index. It is raised before a next-page load and lowered again if that load
     * fails, so the next scroll asks for the same page.
     */
    private int mPage = 1;
    /**
     * Cleared when a page returns a count other than 10. refreshData sets it back to true.
     */
    private boolean mHasMore = true;
    /**
     * True while a list request is pending; the scroll listener does not ask for more meanwhile.
     */
    private boolean mLoading = false;
    /**
     * Raised for every list request; responses carrying an older value are ignored.
     */
    private int mRequestId = 0;

    /**
     * Assigned in initView. All the network callbacks write to its views.
     */
    ActivityConnectAccountBinding binding;

    public static void actionStart(Context context) {
        Intent it = new Intent(context, ConnectAccountActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();

        // Loads page 1 into the empty list, so appending here gives the same result as replacing.
        getData(false);

        getLockStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 139 reloads the list. Any other result is ignored.
        if (requestCode == 139 && resultCode == RESULT_OK) {
            refreshData();
        }
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_connect_account);

        binding.includeTitleBar.title.setText("关联账户");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.includeTitleBar.add.setVisibility(View.VISIBLE);
        binding.includeTitleBar.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRelevance();
            }
        });

        binding.alreadyRelevanceLl.setOnClickListener(this);
        binding.middleRelevanceLl.setOnClickListener(this);
        binding.applyRelevanceLl.setOnClickListener(this);

        mList = new ArrayList<>();
        mAdapter = new ConnectAccountAdapter(this, mList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(mAdapter);
        View mEmptyView = findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // 滑到底部时加载下一页
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only when scrolling stops, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // This fires once the last item is visible. For example, with 10 items a last
                    // visible position of 9 satisfies 9 >= 9.
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1) {
                        // The size check stops paging from starting on an empty list. mLoading
                        // stops a second request while one is still pending.
                        if (mHasMore && !mLoading && mList.size() != 0) {
                            // The page is raised before the call because getData reads mPage when
                            // it builds its parameters.
                            mPage++;
                            getData(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Resets paging and passes isRefresh so that the response replaces the list instead of being
     * appended to it.
     */
    private void refreshData() {
        mPage = 1;
        mHasMore = true;
        getData(true);
    }

    /**
     * Builds its parameters from the current mStatus, mType and mPage. The page size of 10 must
     * match the size check in onSuccess.
     */
    private void getData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("Status", mStatus);
        params.put("addDate", "");
        params.put("page", mPage);
        params.put("num", 10);
        params.put("type", mType);
        // Each call captures its own id. A later call makes earlier responses stale.
        final int requestId = ++mRequestId;
        mLoading = true;
        OkHttpUtils.doPost(this, "/common/APIUserCenter/PostNextUserList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                // A stale response returns without clearing mLoading, because the newer request
                // still owns that flag.
                if (requestId != mRequestId) return;
                mLoading = false;
                // Stops the refresh spinner for page loads as well as for refreshes.
                binding.swipeRefreshLayout.setRefreshing(false);
                ConnectAccountBean bean = new Gson().fromJson(json, ConnectAccountBean.class);
                if (1 == bean.status) {
                    // Any count other than 10 ends paging. For example, 7 items on page 3 means no
                    // more scroll loads until the next refresh.
                    if (bean.list.size() != 10) {
                        mHasMore = false;
                    }
                    // Only a refresh clears the list first. Next-page results are appended after
                    // the existing rows.
                    if (isRefresh) {
                        mList.clear();
                    }
                    mList.addAll(bean.list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Undoes the page step on a server error. For example, if page 3 fails, mPage
                    // returns to 2 and the next scroll asks for 3 again.
                    if (!isRefresh) mPage--;
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                if (requestId != mRequestId) return;
                mLoading = false;
                // On a network failure the page is rolled back in the same way as on a server
                // error.
                if (!isRefresh) mPage--;
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Each of the three flags in the response controls one marker: true shows it and false hides
     * it.
     */
    private void getLockStatus() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(ConnectAccountActivity.this,"/common/APIUserCenter/PostNextUsersReads", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                RelevanceLockStatusBean bean = new Gson().fromJson(json, RelevanceLockStatusBean.class);
                if (1 == bean.status) {
                    binding.messageIsreadIv1.setVisibility(bean.list.type0 ? View.VISIBLE : View.GONE);
                    binding.messageIsreadIv2.setVisibility(bean.list.type1 ? View.VISIBLE : View.GONE);
                    binding.messageIsreadIv3.setVisibility(bean.list.type2 ? View.VISIBLE : View.GONE);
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
     * Index 0 first checks whether a superior is already linked. Any other index opens the dialog
     * with status 2.
     */
    private void selectRelevance() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"关联上级", "关联下级"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            IsNexts();
                        } else {
                            showPopupWindow(2);
                        }
                    }
                }).show();
    }

    /**
     * status is passed unchanged to submitConnectAccount. The dialog cannot be cancelled by
     * tapping outside it, so only the cancel button or a successful submit closes it.
     */
    private void showPopupWindow(final int status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_connect_account_layout, null);
        final PopupConnectAccountLayoutBinding popupBinding = DataBindingUtil.bind(contentView);
        builder.setCancelable(false);
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.x = 0;
        // A negative y moves the centred dialog up by 100dp.
        lp.y = -ToolsUtils.dip2px(this, 100);
        window.setAttributes(lp);
        dialog.show();
        popupBinding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        popupBinding.affirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = popupBinding.inputContentEt.getText().toString().trim();
                // The trimmed input is checked first, and blank input stops here without a
                // request. The message string is the second argument to this check.
                if (TextUtil.isEmpty(content,"输入内容不能为空")) return;
                submitConnectAccount(content, status, dialog);
            }
        });
    }

    /**
     * The dialog opens with status 1 only when the server reports that no superior is linked. A
     * non-1 status or a missing list shows the server message instead.
     */
    private void IsNexts() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(ConnectAccountActivity.this, "/common/APIUserCenter/PostIsNexts", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                IsNextBean bean = new Gson().fromJson(json, IsNextBean.class);
                if (1 == bean.status && bean.list != null) {
                    if (bean.list.IsNexts) {
                        ToastUtils.toast("您的账号已经关联过上级");
                    } else {
                        showPopupWindow(1);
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
     * The dialog is dismissed only on success, so after a server error the user can correct the
     * name and try again. On a network failure the dialog stays open and nothing is shown.
     */
    private void submitConnectAccount(String userName, int status, final Dialog dialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("userName", userName);
        params.put("status", status);
        OkHttpUtils.doPost(ConnectAccountActivity.this, "/common/APIUserCenter/PostNextUser", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                if (1 == bean.status) {
                    ToastUtils.toast("关联申请提交成功!");
                    dialog.dismiss();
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
     * Highlights tab 1, 2 or 3 and greys the other two. Any other value changes nothing.
     */
    private void setBtnStyle(int i) {
        if (i == 1) {
            binding.alreadyRelevanceTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.alreadyRelevanceLine.setVisibility(View.VISIBLE);

            binding.middleRelevanceTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.middleRelevanceLine.setVisibility(View.INVISIBLE);

            binding.applyRelevanceTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.applyRelevanceLine.setVisibility(View.INVISIBLE);
        } else if (i == 2) {
            binding.middleRelevanceTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.middleRelevanceLine.setVisibility(View.VISIBLE);

            binding.alreadyRelevanceTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.alreadyRelevanceLine.setVisibility(View.INVISIBLE);

            binding.applyRelevanceTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.applyRelevanceLine.setVisibility(View.INVISIBLE);
        } else if (i == 3) {
            binding.applyRelevanceTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.applyRelevanceLine.setVisibility(View.VISIBLE);

            binding.alreadyRelevanceTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.alreadyRelevanceLine.setVisibility(View.INVISIBLE);

            binding.middleRelevanceTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.middleRelevanceLine.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * These start with the first tab's values (status 1, type 0), so the first load in onCreate
     * uses that tab's filter. Field initializers run before onCreate, even though these fields are
     * declared here.
     */
    private int mType = 0;
    private int mStatus = 1;

    @Override
    public void onClick(View v) {
        // Tab mapping: already gives status 1 / type 0, middle gives 4 / 1, and apply gives 0 / 2.
        // The adapter is given the same type as the request.
        switch (v.getId()) {
            case R.id.already_relevance_ll:
                mStatus = 1;
                mType = 0;
                mAdapter.setType(mType);
                setBtnStyle(1);
                break;
            case R.id.middle_relevance_ll:
                mStatus = 4;
                mType = 1;
                mAdapter.setType(mType);
                setBtnStyle(2);
                break;
            case R.id.apply_relevance_ll:
                mStatus = 0;
                mType = 2;
                mAdapter.setType(mType);
                setBtnStyle(3);
                break;
            default:
                break;
        }
        // This runs after every click handled here, including the default branch, and reloads from
        // page 1.
        refreshData();
    }
}
