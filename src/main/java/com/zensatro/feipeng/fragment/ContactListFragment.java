/*
 * Shows the friends list fetched with the stored token, grouped under the first pinyin letter of
 * each name, with a side bar that jumps to a letter and a header row that opens the groups screen.
 * getContactsList posts the request, and on success a worker thread turns each entry into an
 * AccountInfo, writes it to the local database, gives it a sort letter and sorts the batch into
 * contactsTmp. The thread then sends message 273, and the handler, on its own thread, copies
 * contactsTmp into contacts and refreshes the adapter. isStart drops responses that arrive while a
 * build is running, and isDestory stops the message once the fragment is destroyed.
 */
package com.zensatro.feipeng.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.zensatro.feipeng.BaseApplication;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.ChatActivity;
import com.zensatro.feipeng.activity.GroupsActivity;
import com.zensatro.feipeng.bean.AccountInfo;
import com.zensatro.feipeng.bean.ContactsListBean;
import com.zensatro.feipeng.databinding.FragmentContactListBinding;
import com.zensatro.feipeng.db.DBHelper;
import com.zensatro.feipeng.util.CharacterParser;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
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

public class ContactListFragment extends BaseFragment {
    private TextView group;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private ContactAdapter adapter;

    /**
     * Backing list of the adapter; it is changed only inside the handler, after a build has
     * finished and been sorted.
     */
    private List<AccountInfo> contacts = new ArrayList<>();
    /**
     * Filled and sorted by the worker thread, then copied into contacts by the handler.
     */
    private List<AccountInfo> contactsTmp = new ArrayList<>();
    /**
     * Set in onDestroy and cleared in onResume; the worker thread checks it before posting its
     * result.
     */
    private boolean isDestory = false;
    /**
     * True from the start of a worker thread until the handler publishes its result or onDestroy
     * runs; a response that arrives in that time is ignored.
     */
    private boolean isStart = false;
    FragmentContactListBinding binding;
    private View mInflater;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * handleMessage runs there and not on the worker thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 273:
                    // The message can arrive after the activity has gone, so views are touched
                    // only while it is still alive.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        mInflater = LayoutInflater.from(getActivity()).inflate(R.layout.contact_list_header, null);
                        group = (TextView) mInflater.findViewById(R.id.contact_list_group);
                        group.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GroupsActivity.actionStart(activity);
                            }
                        });
                        // The header is added once; later loads inflate one that is not shown.
                        if (binding.contactsListView.getHeaderViewsCount() == 0) {
                            binding.contactsListView.addHeaderView(mInflater);
                        }
                        // The list is swapped only here, so the adapter never sees a half-built or
                        // unsorted list.
                        contacts.clear();
                        contacts.addAll(contactsTmp);
                        // The adapter is built once per list view around the contacts list itself,
                        // so later loads only refill that list and notify.
                        if (adapter == null || binding.contactsListView.getAdapter() == null) {
                            adapter = new ContactAdapter(getActivity(), R.layout.item_contact_list, contacts);
                            binding.contactsListView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Clearing the flag lets the next refresh response start a new build.
                        isStart = false;
                    }

                    break;

                default:
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_list, container, false);
        initViews();
        // Cleared so that a flag left over from an earlier view does not make the first load below
        // get dropped.
        isStart = false;
        getContactsList();
        return binding.getRoot();
    }

    private void initViews() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        binding.sideBar.setTextView(binding.dialog);
        binding.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                if (adapter != null) {
                    // The section number is the letter's char code, and the result is an index
                    // into contacts, or -1 when no contact has that letter. The header count is
                    // added because list rows include the header: if "B" first appears at index 3
                    // under one header, row 4 is selected.
                    int position = adapter.getPositionForSection(s.charAt(0));
                    binding.contactsListView.setSelection(position + binding.contactsListView.getHeaderViewsCount());
                }
            }
        });
        binding.contactsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions include the header row, so subtracting the header count gives the
                // contact index; a tap on the header gives -1 and is left to the header's own
                // click listener.
                if (position - binding.contactsListView.getHeaderViewsCount() != -1) {
                    ChatActivity.actionStart(activity, contacts.get(position - binding.contactsListView.getHeaderViewsCount()).EasemobUserId, null, null, contacts.get(position - binding.contactsListView.getHeaderViewsCount()).FriendId, 0);
                }
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getContactsList();
            }
        });
    }


    public void getContactsList() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("friendName", "");
        OkHttpUtils.doPost(activity, "/common/APIUsercenter/PostImFriends", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                // The spinner is stopped for every response, even one that is later dropped by
                // isStart.
                binding.swipeRefreshLayout.setRefreshing(false);
                final ContactsListBean bean = new Gson().fromJson(result, ContactsListBean.class);
                if (1 == bean.status) {
                    // Only one build runs at a time; a second success while isStart is true is
                    // discarded, not queued.
                    if (!isStart) {
                        isStart = true;
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                // contactsTmp is written only by this thread while isStart holds,
                                // and it is read only after the message is sent.
                                contactsTmp.clear();
                                for (ContactsListBean.ListBean entityInfoBean : bean.list) {
                                    AccountInfo accountInfo = new AccountInfo();
                                    accountInfo.FriendId = entityInfoBean.FriendId;
                                    accountInfo.EasemobUserId = entityInfoBean.EasemobUserId;
                                    accountInfo.Phone = entityInfoBean.Phone;
                                    accountInfo.Name = entityInfoBean.Name;
                                    accountInfo.img = entityInfoBean.img;
                                    // Each friend is also written to the local database from this
                                    // worker thread, with FriendId passed as text.
                                    DBHelper.insertContact(BaseApplication.createDB.getWritableDatabase(), "A", entityInfoBean.EasemobUserId, entityInfoBean.img, entityInfoBean.Name, entityInfoBean.FriendId + "");
                                    // The pinyin spelling from characterParser, not the raw name,
                                    // decides the sort letter.
                                    String pinyin = characterParser.getSelling(accountInfo.Name);
                                    // The first pinyin letter is upper-cased; anything outside A–Z
                                    // groups under "#". A name read as "zhang" gets "Z", one
                                    // starting with a digit gets "#", and so does an empty name.
                                    String sortString = (pinyin + "#").substring(0, 1).toUpperCase();
                                    if (sortString.matches("[A-Z]")) {
                                        accountInfo.sortLetter = sortString.toUpperCase();
                                    } else {
                                        accountInfo.sortLetter = "#";
                                    }
                                    contactsTmp.add(accountInfo);
                                }
                                try {
                                    // Collections.sort is stable and the comparator looks only at
                                    // sortLetter, so names that share a letter keep the order the
                                    // server sent.
                                    Collections.sort(contactsTmp, pinyinComparator);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // onDestroy clears isStart and sets isDestory, so a build that
                                // finishes after destruction posts nothing.
                                if (isStart && !isDestory && getActivity() != null) {
                                    handler.sendEmptyMessage(273);
                                }
                            }
                        }.start();
                    }
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                // On failure the displayed contacts stay as they were; only the spinner stops.
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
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
        isStart = false;
        isDestory = true;
    }

    // "@" sorts first, "#" sorts last, the rest alphabetically
    private class PinyinComparator implements Comparator<AccountInfo> {

        @Override
        public int compare(AccountInfo o1, AccountInfo o2) {
            // Only sortLetter is compared. For "#" against "A", neither of the first two tests
            // matches, the third sees o1 as "#" and returns 1, so "#" goes last.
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
     * Also acts as the SectionIndexer, using the char code of the first letter of sortLetter as
     * the section number.
     */
    private class ContactAdapter extends ArrayAdapter<AccountInfo> implements SectionIndexer {
        private int resource;

        public ContactAdapter(Context context, int textViewResourceId, List<AccountInfo> objects) {
            super(context, textViewResourceId, objects);
            resource = textViewResourceId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AccountInfo contact = getItem(position);
            LinearLayout layout;
            // Recycled rows are reused, so every child view is reset below and not only set when
            // it is first created.
            if (convertView == null) {
                layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(resource, null);
            } else {
                layout = (LinearLayout) convertView;
            }
            TextView name = (TextView) layout.findViewById(R.id.name);
            ImageView head = (ImageView) layout.findViewById(R.id.iv_head);
            LinearLayout sortKeyLayout = (LinearLayout) layout.findViewById(R.id.sort_key_layout);
            TextView sortKey = (TextView) layout.findViewById(R.id.sort_key);
            // The letter heading shows only on the first row of its section. With letters A, A, B,
            // row 1 is in section 'A', whose first row is 0, so its heading is hidden; row 2 is
            // the first 'B', so its heading shows.
            int section = getSectionForPosition(position);
            if (position == getPositionForSection(section)) {
                sortKeyLayout.setVisibility(View.VISIBLE);
                sortKey.setVisibility(View.VISIBLE);
                sortKey.setText(contact.sortLetter);
            } else {
                sortKeyLayout.setVisibility(View.GONE);
                sortKey.setVisibility(View.GONE);

            }
            name.setText(contact.Name);
            // Glide loads the avatar into the recycled ImageView and falls back to the default
            // drawable when loading fails.
            Glide.with(activity).load(contact.img).error(R.drawable.icon_mrtx_90).into(head);

            return layout;
        }

        @Override
        public Object[] getSections() {
            return null;
        }

        @Override
        public int getPositionForSection(int section) {
            // Linear scan over contacts, the same list the adapter wraps, so getCount and the
            // indexes match; returns -1 when no row has that letter.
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
            // Returns the char code of the letter, for example 66 for "B".
            return contacts.get(position).sortLetter.charAt(0);
        }
    }
}
