/*
 * Shows a chat group's detail page and lets the user dissolve or leave it. onCreate reads the
 * group id from the intent, takes the group from the chat SDK's local cache and labels the action
 * button by comparing the group owner with the current user. updateGroup fetches the group from
 * the server on a worker thread, then refreshMembers builds an owner-plus-members id list,
 * getContactList posts it to the backend and bindingDate copies the reply into accountInfos, the
 * list the head adapter draws from. A GroupChangeListener, registered in onCreate and removed in
 * onDestroy, reloads members when an invitation is accepted and closes the page when the user is
 * removed or the group is destroyed.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.HeadAdapter;
import com.zensatro.feipeng.bean.AccountInfo;
import com.zensatro.feipeng.bean.ContactListBean;
import com.zensatro.feipeng.databinding.ActivityGroupDetailBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.util.ToolsUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 群组详情
 */
public class GroupDetailActivity extends BaseActivity {
    ActivityGroupDetailBinding binding;
    /**
     * Read by refreshMembers and bindingDate for the owner, member ids and member count.
     */
    private EMGroup group;
    private String groupId;
    private HeadAdapter mHeadAdapter;
    /**
     * The same list instance is handed to HeadAdapter in onCreate; bindingDate clears and refills
     * it in place so notifyDataSetChanged sees the new rows, and assigning a new list here would
     * leave the adapter on the old one.
     */
    List<AccountInfo> accountInfos;
    private GroupChangeListener groupChangeListener;
    /**
     * The id goes under the "groupId" extra, which onCreate reads back with the same key.
     */
    public static void actionStart(Context context, String hxId) {
        Intent it = new Intent(context, GroupDetailActivity.class);
        it.putExtra("groupId", hxId);
        context.startActivity(it);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_detail);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        groupId = getIntent().getStringExtra("groupId");
        // Comes from the SDK's local cache, and the following lines dereference it directly, so
        // the id must name a group the client already holds.
        group = EMClient.getInstance().groupManager().getGroup(groupId);
        //判断群主是否为自己
        if (EMClient.getInstance().getCurrentUser().equals(group.getOwner())) {
            binding.affirmBtn.setText("解散群组");
        } else {
            binding.affirmBtn.setText("退出群组");
        }
        binding.affirmBtn.setVisibility(View.VISIBLE);
        // Created before the adapter so the adapter holds this exact instance.
        accountInfos=new ArrayList<>();
        // 显示成员
        binding.groupPeopleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mHeadAdapter=new HeadAdapter(this,accountInfos);
        binding.groupPeopleList.setAdapter(mHeadAdapter);
        binding.tvGroupName.setText(group.getGroupName());
        groupChangeListener = new GroupChangeListener();
        // Registered before the first load so membership events during the fetch are not missed;
        // onDestroy removes it.
        EMClient.getInstance().groupManager().addGroupChangeListener(groupChangeListener);
        // Until this background fetch and the member request finish, the horizontal list stays
        // empty.
        updateGroup();
        //解散或者退出群组
        binding.affirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提示框
                new EaseAlertDialog(GroupDetailActivity.this, null,
                        binding.affirmBtn.getText().toString().equals("解散群组") ? "退出后，此群将被解散" : "退出后，将不再接收此群聊信息",
                        null, new EaseAlertDialog.AlertDialogUser() {
                    @Override
                    public void onResult(boolean confirmed, Bundle bundle) {
                        // A cancelled dialog does nothing; only a confirmed one runs the blocking
                        // SDK call on its worker thread.
                        if (confirmed) {
                            if (binding.affirmBtn.getText().toString().equals("解散群组")) {
                                deleteGrop();
                            } else {
                                exitGrop();
                            }
                        }
                    }
                }, true).show();
            }
        });
        binding.contactListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               GroupContactListActivity.actionStart(GroupDetailActivity.this,groupId);
            }
        });
        binding.addUserIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 115 passed here is the request code onActivityResult checks, so the member
                // list reloads when that screen returns RESULT_OK.
                SelectContactActivity.actionStart(GroupDetailActivity.this, groupId, 2,115 );
            }
        });
    }
    /**
     * getGroupFromServer blocks, so it runs on a plain thread; on success refreshMembers is posted
     * to the UI thread, and on any exception the trace is printed and the shown members stay as
     * they were.
     */
    protected void updateGroup() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().groupManager().getGroupFromServer(groupId, true);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            refreshMembers();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }).start();
    }
    /**
     * The owner is put first, then the members in the order the group returns them, e.g. owner "a"
     * with members ["b","c"] gives ["a","b","c"].
     */
    private void refreshMembers(){
        List<String> members = new ArrayList<String>();
        members.add(group.getOwner());
        members.addAll( group.getMembers());
        getContactList(members);
    }

    /**
     * 获取环信群成员的详细信息
     */
    private void getContactList(List<String> userIds){
        Map<String,Object> params=new HashMap();
        // The backend receives all ids as one comma-joined string built by getUserIdList.
        params.put("easemobUserIdList",getUserIdList(userIds));
        OkHttpUtils.doPost(this, "/common/APIUserCenter/PostFriendList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                ContactListBean contactListBean= new Gson().fromJson(result,ContactListBean.class);
                // Status 1 means success; anything else shows the server message, and onFail below
                // leaves the list untouched.
                if(contactListBean.status==1){
                    bindingDate(contactListBean.list);
                }else {
                    ToastUtils.toast(contactListBean.msg);
                }
            }
            @Override
            public void onFail(Request request, IOException e) {
            }
        });
    }
    /**
     * Rebuilds accountInfos from the reply, then sizes the list: with 4 or more entries its width
     * is fixed at half the display width (1080 px gives 540 px) so it does not push other views
     * out, otherwise it wraps its content.
     */
    public void bindingDate(List<ContactListBean.ListBean> data){
        accountInfos.clear();
        for (ContactListBean.ListBean bean:data){
            AccountInfo accountInfo=new AccountInfo();
            accountInfo.EasemobUserId=bean.EasemobUserId;
            accountInfo.Name=bean.Name;
            accountInfo.img=bean.Photo;
            accountInfos.add(accountInfo);
        }
        if(data.size()>=4){
            binding.groupPeopleList.setLayoutParams(new LinearLayout.LayoutParams(ToolsUtils.getDisplayWidth(this)/2, ViewGroup.LayoutParams.WRAP_CONTENT));
        }else{
            binding.groupPeopleList.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeadAdapter.notifyDataSetChanged();
        // The count shown comes from the group object, not from the number of rows the backend
        // returned.
        binding.numberPeopleTv.setText("共计"+group.getMemberCount()+"人");
    }
    /**
     * Joins ids with commas and cuts the trailing one: ["a","b"] becomes "a,b," then "a,b". An
     * empty list yields "0"; refreshMembers always adds the owner, so that branch is not reached
     * from there.
     */
    private String getUserIdList(List<String> userIds){
        String mUserIdListStr;
        if(userIds.size()<=0){
            mUserIdListStr="0";
        }else {
            mUserIdListStr="";
            for(int i=0;i<userIds.size();i++){
                mUserIdListStr+=userIds.get(i)+",";
            }
            mUserIdListStr=mUserIdListStr.substring(0,mUserIdListStr.length()-1);
        }
        return mUserIdListStr;
    }
    //解散群聊
    private void deleteGrop(){
        // The failure text is resolved on the UI thread before the worker starts; the exception
        // message is appended to it in the toast.
        final String dissolveFailedText = getResources().getString(R.string.Dissolve_group_chat_tofail);
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().groupManager().destroyGroup(groupId);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtils.toast("解散群聊成功");
                            Intent homePageIntent = new Intent(GroupDetailActivity.this, HomeActivity.class);
                            // With CLEAR_TOP, if a HomeActivity already sits in the task, the
                            // activities above it, this page included, are finished, so Back does
                            // not return to a group that no longer exists.
                            homePageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            homePageIntent.putExtra("key_from", 2);
                            startActivity(homePageIntent);
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), dissolveFailedText + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }
    //退出群聊
    private void exitGrop(){
        // Mirrors deleteGrop, but calls leaveGroup and uses the exit-failure text.
        final String exitFailedText = getResources().getString(R.string.Exit_the_group_chat_failure);
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().groupManager().leaveGroup(groupId);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtils.toast("退出群聊成功");
                            Intent homePageIntent = new Intent(GroupDetailActivity.this, HomeActivity.class);
                            homePageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            homePageIntent.putExtra("key_from", 2);
                            startActivity(homePageIntent);
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), exitFailedText + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 115 matches the request code passed when the add-member screen is started.
        if(requestCode==115&&resultCode==RESULT_OK){
            updateGroup();
        }
    }
    @Override
    protected void onDestroy() {
        // Unregistered here so SDK callbacks no longer reach a finished activity.
        EMClient.getInstance().groupManager().removeGroupChangeListener(groupChangeListener);
        super.onDestroy();
    }
    /**
     * Only onInvitationAccepted, onUserRemoved and onGroupDestroyed act; the other callbacks are
     * empty.
     */
    private class GroupChangeListener implements EMGroupChangeListener {

        @Override
        public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {

        }

        @Override
        public void onRequestToJoinReceived(String groupId, String groupName, String applyer, String reason) {
        }

        @Override
        public void onRequestToJoinAccepted(String groupId, String groupName, String accepter) {
        }

        @Override
        public void onRequestToJoinDeclined(String groupId, String groupName, String decliner, String reason) {
        }

        @Override
        public void onInvitationAccepted(String groupId, String inviter, String reason) {
            // refreshMembers is run on the UI thread, as in updateGroup, because the view updates
            // that follow from its request must happen there.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    refreshMembers();
                }
            });
        }

        @Override
        public void onInvitationDeclined(String groupId, String invitee, String reason) {

        }

        @Override
        public void onUserRemoved(String groupId, String groupName) {
            // Closing the page keeps the user from acting on a group they no longer belong to.
            finish();
        }

        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            finish();
        }

        @Override
        public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {
        }

        @Override
        public void onMuteListAdded(String groupId, final List<String> mutes, final long muteExpire) {
        }

        @Override
        public void onMuteListRemoved(String groupId, final List<String> mutes) {
        }

        @Override
        public void onAdminAdded(String groupId, String administrator) {
        }

        @Override
        public void onAdminRemoved(String groupId, String administrator) {
        }

        @Override
        public void onOwnerChanged(String groupId, String newOwner, String oldOwner) {
        }
    }


}
