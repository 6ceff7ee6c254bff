/*
 * Lists the members of a chat group by name and photo, grouped under the first letter of each
 * name's pinyin, with a side bar for jumping between letters. onCreate takes the group id from the
 * intent, reads that group's owner and members from the Hyphenate client's group manager, and
 * posts their ids to the friend list endpoint. The reply is turned into AccountInfo entries,
 * sorted by letter and shown through ContactAdapter, whose section methods drive both the letter
 * headers and the side bar jump. Tapping a row opens the contact detail screen for that user id.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.AccountInfo;
import com.zensatro.feipeng.bean.ContactListBean;
import com.zensatro.feipeng.databinding.ActivityGroupContactListBinding;
import com.zensatro.feipeng.util.CharacterParser;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.view.SideBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 好友列表
 */
public class GroupContactListActivity extends BaseActivity {

    ActivityGroupContactListBinding binding;

    /** 汉字转换成拼音的类 */
    private CharacterParser characterParser;
    /**
     * contacts backs the adapter; contactsTmp collects and sorts new entries before they are
     * copied into it.
     */
    private List<AccountInfo> contacts = new ArrayList<>();
    private List<AccountInfo> contactsTmp = new ArrayList<>();
    /** 根据拼音来排列ListView里面的数据类 */
    private PinyinComparator pinyinComparator;
    private ContactAdapter adapter;
    private String mUserId;
    private EMGroup group;
    /**
     * Ids sent to the server: the owner first, then the members.
     */
    private List<String> existMembers = new ArrayList<String>();

    public static void actionStart(Context context, String userId) {
        Intent it = new Intent(context, GroupContactListActivity.class);
        it.putExtra("userId", userId);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_contact_list);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The userId extra is used as a group id; getGroup must return a group, because its owner
        // is read at once.
        mUserId = getIntent().getStringExtra("userId");
        group = EMClient.getInstance().groupManager().getGroup(mUserId);
        existMembers.add(group.getOwner());
        existMembers.addAll(group.getMembers());
        initViews();
        getContactList();
    }

    private void initViews() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        binding.sideBar.setTextView(binding.dialog);
        binding.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (adapter != null) {
                    // The side bar passes a letter such as "B"; its char code is the section, and
                    // the list jumps to the first contact filed under it.
                    int position = adapter.getPositionForSection(s.charAt(0));
                    binding.contactsListView.setSelection(position);
                }
            }
        });
        binding.contactsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes contacts, the same list the adapter shows.
                ContactsDetailActivity.actionStart(GroupContactListActivity.this, contacts.get(position).EasemobUserId);
            }
        });
    }

    /**
     * 获取联系人列表
     */
    private void getContactList() {
        Map<String, Object> params = new HashMap<>();
        params.put("easemobUserIdList", getUserIdList());
        OkHttpUtils.doPost(this, "/common/APIUserCenter/PostFriendList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                ContactListBean bean = new Gson().fromJson(json, ContactListBean.class);
                if (bean.status == 1) {
                    bindingDate(bean.list);
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            // Network failures are not reported, so the list stays empty.
            @Override
            public void onFail(Request request, IOException e) {

            }
        });

    }

    /**
     * 数据加载
     */
    public void bindingDate(List<ContactListBean.ListBean> list) {
        // Copies each server entry into an AccountInfo, keeping id, name and photo and adding the
        // sort letter.
        for (ContactListBean.ListBean bean : list) {
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.EasemobUserId = bean.EasemobUserId;
            accountInfo.Name = bean.Name;
            accountInfo.img = bean.Photo;

            // Takes the upper-cased first letter of the name's pinyin; an empty name gives "#".
            // Anything outside A-Z is filed under "#". For example, pinyin "zhang" gives "Z".
            String sortString = (characterParser.getSelling(accountInfo.Name) + "#").substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                accountInfo.sortLetter = sortString.toUpperCase();
            } else {
                accountInfo.sortLetter = "#";
            }
            contactsTmp.add(accountInfo);
        }

        // If sorting throws, the trace is printed and the entries are shown in whatever order the
        // list then has.
        try {
            Collections.sort(contactsTmp, pinyinComparator);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // contacts is refilled in place and a new adapter is set, so the side bar and headers read
        // the new order.
        contacts.clear();
        contacts.addAll(contactsTmp);

        adapter = new ContactAdapter(this, R.layout.item_contact_list, contacts);
        binding.contactsListView.setAdapter(adapter);
    }

    /**
     * Joins the ids with commas by adding a comma after each one and cutting the last; for example
     * ["u1","u2"] gives "u1,u2". An empty list sends "0".
     */
    private String getUserIdList() {
        String s;
        if (existMembers.size() <= 0) {
            s = "0";
        } else {
            String mUserIdListStr = "";
            for (int i = 0; i < existMembers.size(); i++) {
                mUserIdListStr += existMembers.get(i) + ",";
            }
            s = mUserIdListStr.substring(0, mUserIdListStr.length() - 1);
        }

        return s;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 根据ListView的当前位置获取分类的首字母ascll值的Char 使用跳转
     */
    private class ContactAdapter extends ArrayAdapter<AccountInfo> implements SectionIndexer {
        /**
         * The row layout that is inflated for each new row.
         */
        private int resource;

        public ContactAdapter(Context context, int textViewResourceId, List<AccountInfo> objects) {
            super(context, textViewResourceId, objects);
            resource = textViewResourceId;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            AccountInfo contact = getItem(position);
            LinearLayout layout;
            // A recycled row is reused as it is, so every part of it, header visibility included,
            // is set again below.
            if (convertView == null) {
                layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(resource, null);
            } else {
                layout = (LinearLayout) convertView;
            }
            TextView name = (TextView) layout.findViewById(R.id.name);
            ImageView head = (ImageView) layout.findViewById(R.id.iv_head);

            LinearLayout sortKeyLayout = (LinearLayout) layout.findViewById(R.id.sort_key_layout);
            TextView sortKey = (TextView) layout.findViewById(R.id.sort_key);
            int section = getSectionForPosition(position);
            // A row shows its letter header only if it is the first row of its section; for
            // example, with letters A, A, B, the rows at 0 and 2 show headers and row 1 hides its
            // header.
            if (position == getPositionForSection(section)) {
                sortKeyLayout.setVisibility(View.VISIBLE);
                sortKey.setVisibility(View.VISIBLE);
                sortKey.setText(contact.sortLetter);
            } else {
                sortKeyLayout.setVisibility(View.GONE);
                sortKey.setVisibility(View.GONE);
            }
            name.setText(contact.Name);
            // Glide shows the default head image when the photo fails to load.
            Glide.with(GroupContactListActivity.this).load(contact.img).error(R.drawable.icon_mrtx_90).into(head);
            return layout;
        }

        @Override
        public Object[] getSections() {
            // No section objects are supplied; the side bar and the headers use only the two
            // position methods below.
            return null;
        }

        @Override
        public int getPositionForSection(int section) {
            // Scans from the top, so it returns the first row whose letter has the char code
            // section, or -1 if no row has that letter.
            for (int i = 0; i < getCount(); i++) {
                String sortStr = contacts.get(i).sortLetter;
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }

            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            // The section is the char code of the row's sort letter; for example 'B' gives 66.
            return contacts.get(position).sortLetter.charAt(0);
        }
    }

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private class PinyinComparator implements Comparator<AccountInfo> {
        @Override
        public int compare(AccountInfo o1, AccountInfo o2) {
            // Equal letters return 0 and Collections.sort is stable, so rows under one letter keep
            // the server's order; the "#" checks below put "#" after every letter, which plain
            // compareTo would not do since '#' sorts before 'A', so compare("#", "B") returns 1.
            if (o1.sortLetter.equals(o2.sortLetter)) {
                return 0;
            } else if (o1.sortLetter.equals("@") || o2.sortLetter.equals("#")) {
                return -1;
            } else if (o1.sortLetter.equals("#") || o2.sortLetter.equals("@")) {
                return 1;
            } else {
                // Two different A-Z letters compare alphabetically.
                return o1.sortLetter.compareTo(o2.sortLetter);
            }
        }
    }
}
