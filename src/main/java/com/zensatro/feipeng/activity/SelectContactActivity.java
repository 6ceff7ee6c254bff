/*
 * Lets the user tick friends from a server-fetched contact list, then either creates a new
 * Hyphenate group from them (chat type 1) or adds them to an existing group (chat type 2).
 * onCreate reads the extras, fills existMembers with people who must not be sent again, and calls
 * getContactsList. Its callback builds and sorts AccountInfo entries on a worker thread, and the
 * handler copies them into contacts and contactsOld and attaches a fresh ContactAdapter. The
 * adapter keeps per-position check, id and name arrays. The search box rewrites contacts from
 * contactsOld and resets those arrays, and the confirm button reads them to pick the members and a
 * group name.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.exceptions.HyphenateException;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.HeadAdapter;
import com.zensatro.feipeng.bean.AccountInfo;
import com.zensatro.feipeng.bean.ContactsListBean;
import com.zensatro.feipeng.databinding.ActivitySelectContactBinding;
import com.zensatro.feipeng.util.CharacterParser;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.util.ToolsUtils;
import com.zensatro.feipeng.view.SideBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class SelectContactActivity extends BaseActivity {
    /**
     * Rebuilt by the handler after each load, so it is null until the first list arrives; the
     * confirm, side bar and search paths all check it first.
     */
    private ContactAdapter adapter;
    /**
     * The list the adapter shows: either every contact or the current search result.
     */
    private List<AccountInfo> contacts = new ArrayList<>();
    /**
     * The full sorted list that every search filters from and that an empty search restores.
     */
    private List<AccountInfo> contactsOld = new ArrayList<>();
    /**
     * Filled by the worker thread and copied into the shown lists only by the handler, so the
     * worker does not touch the lists the adapter is showing.
     */
    private List<AccountInfo> contactsTmp = new ArrayList<>();
    private List<AccountInfo> contactsOldTmp = new ArrayList<>();
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private HeadAdapter mHeadAdapter;
    /**
     * Set in onDestroy and cleared in onResume; the worker checks it before posting its result.
     */
    private boolean isDestory = false;
    /**
     * True while a worker is building the list. onSuccess starts no new worker while it is set,
     * and the handler clears it after applying the result.
     */
    private boolean isStart = false;
    private EMGroup group;
    private int mChatType;
    private String mUserId;
    ActivitySelectContactBinding binding;
    /**
     * Contacts ticked in this session, shown as heads in the horizontal strip in tick order;
     * cleared whenever the search text changes.
     */
    private List<AccountInfo> accountInfos = new LinkedList<>();
    /**
     * Easemob ids already in the target group: the owner and members for chat type 2, or the
     * current user for chat type 1. Their rows are drawn ticked and locked, and they are left out
     * of the members sent.
     */
    private List<String> existMembers = new ArrayList<>();

    /**
     * The context is cast to Activity, so it must be one. Type 1 means create a group and type 2
     * means add to the group whose id is userId; only type 2 reads userId.
     */
    public static void actionStart(Context context,String userId, int type,int requestCode) {
        Intent it = new Intent(context, SelectContactActivity.class);
        it.putExtra("userId", userId);
        it.putExtra("chatType", type);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_contact);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mUserId = getIntent().getStringExtra("userId");
        mChatType = getIntent().getIntExtra("chatType", 0);
        // Horizontal strip of selected heads, backed by accountInfos, which the row checkboxes
        // change.
        binding.selectRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mHeadAdapter = new HeadAdapter(this, accountInfos);
        binding.selectRecyclerView.setAdapter(mHeadAdapter);
        binding.tvAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter != null) {
                    // Only ticked ids not already in existMembers count; an empty result shows a
                    // prompt instead.
                    List<String> toBeAdded = getToBeAddMembers();
                    if (toBeAdded.size() > 0) {
                        // The name is built from every non-empty name slot, which getView also
                        // fills for existing members it has drawn. For example, names A and B give
                        // "A,B," and then "A,B".
                        String nameStr = "";
                        for (int i = 0; i < adapter.userNameArray.length; i++) {
                            if (!TextUtils.isEmpty(adapter.userNameArray[i])) {
                                nameStr = nameStr + adapter.userNameArray[i] + ",";
                            }
                        }
                        // Requires at least one name; substring drops the trailing comma.
                        if (nameStr.length() >= 1) {
                            String groupName = nameStr.substring(0, nameStr.length() - 1);
                            String[] members = toBeAdded.toArray(new String[toBeAdded.size()]);
                            // Any other chat type does nothing on confirm.
                            if (mChatType == 1) {
                                createGroup(groupName, members);
                            } else if (mChatType == 2) {
                                addMembersToGroup(members);
                            }
                        }
                    } else {
                        ToastUtils.toast("请选择联系人");
                    }
                }
            }
        });
        initViews();
        isStart = false;
        // Fills existMembers here in onCreate, before the request is sent and well before the
        // handler first shows the list.
        if (getIntent() != null) {
            if (mChatType == 2) {
                // For chat type 2, the owner and current members of group mUserId are marked as
                // existing.
                group = EMClient.getInstance().groupManager().getGroup(mUserId);
                existMembers.add(group.getOwner());
                existMembers.addAll(group.getMembers());
            } else if (mChatType == 1) {
                // For a new group, the current user's own id stored in ShareUtil is marked as
                // existing so it is not sent as a member.
                existMembers.add(ShareUtil.getStringValue("easemobuser_id"));
            }
        }
        getContactsList();
    }

    private void initViews() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // The side bar shows the touched letter in the dialog view and jumps the list to the first
        // row of that section.
        binding.sideBar.setTextView(binding.dialog);
        binding.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (adapter != null) {
                    // The letter's char code is the section, e.g. touching "C" scans for the first
                    // contact whose sortLetter starts with 'C'; with no such contact the scan
                    // returns -1.
                    int position = adapter.getPositionForSection(s.charAt(0));
                    binding.contactsListView.setSelection(position);
                }
            }
        });
        binding.contactsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position - binding.contactsListView.getHeaderViewsCount() != -1) {
                } else {
                }
            }
        });
        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, which also discards the current selection (see
                // filterData).
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void getContactsList() {
        Map<String, Object> params = new HashMap<>();
        // An empty friendName requests the whole friend list.
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("friendName", "");
        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostImFriends", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                final ContactsListBean bean = new Gson().fromJson(result, ContactsListBean.class);
                // Status 1 means success; any other status shows the server's message.
                if (1 == bean.status) {
                    // A response that arrives while a worker is still building is dropped.
                    if (!isStart)
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                isStart = true;
                                contactsTmp.clear();
                                contactsOldTmp.clear();
                                for (ContactsListBean.ListBean entityInfoBean : bean.list) {
                                    AccountInfo accountInfo = new AccountInfo();
                                    accountInfo.FriendId = entityInfoBean.FriendId;
                                    accountInfo.EasemobUserId = entityInfoBean.EasemobUserId;
                                    accountInfo.Phone = entityInfoBean.Phone;
                                    accountInfo.Name = entityInfoBean.Name;
                                    accountInfo.img = entityInfoBean.img;
                                    // The sort letter is the upper-cased first character of
                                    // getSelling(Name), with "#" appended so an empty result still
                                    // yields a character. For example, a result starting with "z"
                                    // gives "Z", while one starting with a digit fails the check
                                    // below and becomes "#".
                                    String sortString = (characterParser.getSelling(accountInfo.Name) + "#").substring(0, 1).toUpperCase();
                                    if (sortString.matches("[A-Z]")) {// 正则表达式，判断首字母是否是英文字母
                                        accountInfo.sortLetter = sortString.toUpperCase();
                                    } else {
                                        accountInfo.sortLetter = "#";
                                    }
                                    // Both temporary lists hold the same AccountInfo objects, so
                                    // each contact is one object shared by the full list and any
                                    // filtered list.
                                    contactsTmp.add(accountInfo);
                                    contactsOldTmp.add(accountInfo);
                                }
                                // A sort failure is only logged, leaving that list in server
                                // order.
                                try {
                                    Collections.sort(contactsTmp, pinyinComparator);
                                    Collections.sort(contactsOldTmp, pinyinComparator);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Posts only while the activity is alive; the handler checks
                                // isFinishing again because it runs later.
                                if (isStart && !isDestory && !isFinishing()) {
                                    handler.sendEmptyMessage(273);
                                }
                            }
                        }.start();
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
     * Created on the thread that builds the activity, so handleMessage runs on the main thread,
     * where the views and adapter may be changed. It acts only on message 273, which the worker
     * sends.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 273) {
                if (!isFinishing()) {
                    contacts.clear();
                    contactsOld.clear();
                    contacts.addAll(contactsTmp);
                    contactsOld.addAll(contactsOldTmp);
                    // A new adapter is made on each load, so its check, id and name arrays start
                    // empty and sized to the new list.
                    adapter = new ContactAdapter(SelectContactActivity.this, R.layout.item_contact_list, contacts);
                    binding.contactsListView.setAdapter(adapter);
                    isStart = false;
                }
            }
        }
    };

    /**
     * Binds contacts to rows, with a letter header on the first row of each section and a checkbox
     * on every row. Its three arrays are indexed by position in contacts and are resized through
     * updataInfo whenever that list changes.
     */
    private class ContactAdapter extends ArrayAdapter<AccountInfo> implements SectionIndexer {
        private int resource;

        /**
         * isCheckedArray is what getToBeAddMembers reads. hyphenateidArray and userNameArray hold
         * the id and name of each ticked or existing row, or null.
         */
        private boolean[] isCheckedArray;
        private String[] hyphenateidArray;
        private String[] userNameArray;

        public ContactAdapter(Context context, int textViewResourceId, List<AccountInfo> objects) {
            super(context, textViewResourceId, objects);
            resource = textViewResourceId;
            updataInfo(objects);
        }

        /**
         * Drops every tick by allocating fresh arrays the size of the given list.
         */
        public void updataInfo(List<AccountInfo> objects) {
            isCheckedArray = new boolean[objects.size()];
            hyphenateidArray = new String[objects.size()];
            userNameArray = new String[objects.size()];
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final AccountInfo contact = getItem(position);
            LinearLayout layout;
            if (convertView == null) {
                layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(resource, null);
            } else {
                layout = (LinearLayout) convertView;
            }
            final TextView name = (TextView) layout.findViewById(R.id.name);
            ImageView head = (ImageView) layout.findViewById(R.id.iv_head);
            LinearLayout sortKeyLayout = (LinearLayout) layout
                    .findViewById(R.id.sort_key_layout);
            final TextView sortKey = (TextView) layout
                    .findViewById(R.id.sort_key);
            final CheckBox checkBox = (CheckBox) layout.findViewById(R.id.cb_select_contact);
            checkBox.setVisibility(View.VISIBLE);

            // A header shows only on the first row of its letter; e.g. for sorted letters A, A, B,
            // rows 0 and 2 get headers.
            int section = getSectionForPosition(position);
            if (position == getPositionForSection(section)) {
                sortKeyLayout.setVisibility(View.VISIBLE);
                sortKey.setVisibility(View.VISIBLE);
                sortKey.setText(contact.sortLetter);
            } else {
                sortKeyLayout.setVisibility(View.GONE);
                sortKey.setVisibility(View.GONE);
            }
            if (checkBox != null) {
                // Listeners are set again on each bind because rows are recycled and the closures
                // capture this row's position and contact.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A contact without an Easemob id cannot be chatted with, so the tick is
                        // undone.
                        if (TextUtils.isEmpty(contact.EasemobUserId)) {
                            checkBox.setChecked(false);
                            ToastUtils.toast("聊天对象不存在");
                        } else {
                            isCheckedArray[position] = checkBox.isChecked();
                            if (checkBox.isChecked()) {
                                hyphenateidArray[position] = contact.EasemobUserId;
                                userNameArray[position] = contact.Name;
                                // accountInfos gets the contact object itself and removal uses the
                                // same object, so the strip follows the ticks.
                                accountInfos.add(contact);
                            } else {
                                hyphenateidArray[position] = null;
                                userNameArray[position] = null;
                                accountInfos.remove(contact);
                            }
                            mHeadAdapter.notifyDataSetChanged();
                            // From four selected heads on, the strip is limited to half the
                            // display width; below that it wraps its content.
                            if (accountInfos.size() >= 4) {
                                binding.selectRecyclerView.setLayoutParams(new LinearLayout
                                        .LayoutParams(ToolsUtils.getDisplayWidth(SelectContactActivity.this) / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
                            } else {
                                binding.selectRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                        }
                    }
                });
                // A setChecked during binding that changes the state fires this listener, so
                // isCheckedArray records the drawn state; for existing members it forces the box
                // back to checked.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (existMembers.contains(contact.EasemobUserId)) {
                            isChecked = true;
                            checkBox.setChecked(true);
                        }
                        isCheckedArray[position] = isChecked;
                    }
                });
                // Existing members are drawn ticked and unclickable and their id and name are
                // recorded; other rows restore their saved tick.
                if (existMembers.contains(contact.EasemobUserId)) {
                    checkBox.setClickable(false);
                    checkBox.setChecked(true);

                    isCheckedArray[position] = true;
                    hyphenateidArray[position] = contact.EasemobUserId;
                    userNameArray[position] = contact.Name;
                } else {
                    checkBox.setClickable(true);
                    checkBox.setChecked(isCheckedArray[position]);
                }
            }

            name.setText(contact.Name);
            // Falls back to the default head image if loading fails.
            Glide.with(SelectContactActivity.this).load(contact.img).error(R.drawable.icon_mrtx_90).into(head);

            return layout;
        }

        @Override
        public Object[] getSections() {
            // No section array is given; the side bar calls getPositionForSection directly.
            return null;
        }

        /**
         * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
         */
        @Override
        public int getPositionForSection(int section) {
            // Scans contacts from the start and returns the first index whose letter equals the
            // section char, or -1.
            for (int i = 0; i < getCount(); i++) {
                String sortStr = contacts.get(i).sortLetter;
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * 根据ListView的当前位置获取分类的首字母的char ascii值
         */
        @Override
        public int getSectionForPosition(int position) {
            // The section is the char code of the row's sort letter, e.g. 'B' gives 66.
            return contacts.get(position).sortLetter.charAt(0);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        isDestory = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With isDestory set, a worker still running does not post its list after the activity is
        // gone.
        isStart = false;
        isDestory = true;
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Nothing happens before the first list has loaded.
        if (adapter != null) {
            // Every search change clears the selection, because updataInfo below replaces the
            // check arrays and the heads must match them.
            accountInfos.clear();
            mHeadAdapter.notifyDataSetChanged();
            List<AccountInfo> filterDateList = new ArrayList<AccountInfo>();

            // Empty text restores the full list.
            if (TextUtils.isEmpty(filterStr)) {
                contacts.clear();
                contacts.addAll(contactsOld);
                adapter.updataInfo(contacts);
                adapter.notifyDataSetChanged();
            } else {
                filterDateList.clear();
                for (AccountInfo sortModel : contactsOld) {
                    String name = sortModel.Name;
                    // A contact matches if the text appears anywhere in its name or starts its
                    // getSelling result; both checks are case-sensitive.
                    if (name.indexOf(filterStr.toString()) != -1
                            || characterParser.getSelling(name).startsWith(
                            filterStr.toString())) {
                        filterDateList.add(sortModel);
                    }
                }
                // 根据a-z进行排序
                Collections.sort(filterDateList, pinyinComparator);
                contacts.clear();
                contacts.addAll(filterDateList);
                adapter.updataInfo(contacts);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * ListView的比较器的实现。实现根据a-z进行排序。
     */
    private class PinyinComparator implements Comparator<AccountInfo> {

        public int compare(AccountInfo o1, AccountInfo o2) {
            // Equal letters compare as 0, so the stable Collections.sort keeps server order within
            // a letter. "@" sorts before everything and "#" after everything. Other letters
            // compare as strings: "#" against "B" returns 1, which puts "#" last.
            if (o1.sortLetter.equals(o2.sortLetter)) {
                return 0;
            } else if (o1.sortLetter.equals("@")
                    || o2.sortLetter.equals("#")) {
                return -1;
            } else if (o1.sortLetter.equals("#")
                    || o2.sortLetter.equals("@")) {
                return 1;
            } else {
                return o1.sortLetter.compareTo(o2.sortLetter);
            }
        }
    }

    /**
     * 创建群聊
     *
     * @param groupName
     * @param allMembers
     */
    private void createGroup(String groupName, final String[] allMembers) {
        EMGroupManager.EMGroupOptions option = new EMGroupManager.EMGroupOptions();
        // A private group of up to 200 in which members may invite, and invitees join without
        // confirming.
        option.maxUsers = 200;
        option.style = EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite;
        option.inviteNeedConfirm = false;
        // Disabled before the worker starts, and a progress dialog is shown while the synchronous
        // SDK call runs off the main thread.
        binding.tvAffirm.setClickable(false);
        showRotateProgressDialog("加载中", false);
        final EMGroupManager.EMGroupOptions finalOption = option;
        new Thread(new Runnable() {
            public void run() {
                // The button is a view, so it is enabled again on the main thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        binding.tvAffirm.setClickable(true);
                    }
                });
                try {
                    // Sends only the newly picked members, under the joined names from the confirm
                    // handler.
                    final EMGroup emGroup = EMClient.getInstance().groupManager().createGroup(groupName, "", allMembers, "", finalOption);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            closeRotateProgressDialog();
                            // On success, opens the new group's chat and closes this screen.
                            if (!isFinishing()) {
                                Intent intent = new Intent(SelectContactActivity.this, ChatActivity.class);
                                intent.putExtra("chatType", 2);
                                intent.putExtra("userId", emGroup.getGroupId());
                                startActivityForResult(intent, 0);
                                finish();
                            }
                        }
                    });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            closeRotateProgressDialog();
                            ToastUtils.toast("创建群聊失败");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 添加群成员
     *
     * @param allMembers
     */
    private void addMembersToGroup(final String[] allMembers) {
        binding.tvAffirm.setClickable(false);
        showRotateProgressDialog("加载中", false);

        new Thread(new Runnable() {
            public void run() {
                // The button is a view, so it is enabled again on the main thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        binding.tvAffirm.setClickable(true);
                    }
                });
                try {
                    EMGroup group = EMClient.getInstance().groupManager().getGroup(mUserId);
                    // The owner adds members directly; anyone else sends invitations with no
                    // reason text.
                    if (group.getOwner().equals(EMClient.getInstance().getCurrentUser())) {
                        EMClient.getInstance().groupManager().addUsersToGroup(mUserId, allMembers);
                    } else {
                        EMClient.getInstance().groupManager().inviteUser(mUserId, allMembers, null);
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                            closeRotateProgressDialog();
                            // RESULT_OK tells the caller that members were added or invited.
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            closeRotateProgressDialog();
                            ToastUtils.toast("添加群成员失败");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 获取群成员
     *
     * @return
     */
    private List<String> getToBeAddMembers() {
        List<String> members = new ArrayList<String>();
        // Loops only up to isCheckedArray's length, which matches the shown list. A position
        // counts if the user or the bind checked it and the id is not already in the group, so
        // existing members, though checked, are left out.
        int length = adapter.isCheckedArray.length;
        for (int i = 0; i < length; i++) {
            String username = adapter.getItem(i).EasemobUserId;
            if (adapter.isCheckedArray[i] && !existMembers.contains(username)) {
                members.add(username);
            }
        }
        return members;
    }

}
