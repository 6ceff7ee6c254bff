// Stand-in for EaseUI's conversation list (com.hyphenate.easeui.ui.EaseConversationListFragment)
// of the customised Hyphenate EaseUI the app was built with. It lists the logged-in user's
// conversations of the in-memory chat service, the newest first (android.R.id.list); each row
// shows the name (android.R.id.text1: the group's, or the contact's nickname the app stored), the
// last message (android.R.id.text2) and the unread count while there is one
// (android.R.id.summary). The list is read again each time it shows.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the logged-in user's conversations from the in-memory chat service, newest first, and
 * rebuilds the list in refresh when the view is created or resumed, or is shown again after being
 * hidden. refresh skips conversations with no messages, which the row binder relies on because it
 * reads the last message without a null check. It then reverses the chat manager's order, in which
 * the conversation that last got a message comes last. A click passes that row's conversation to
 * the listener, if one is set.
 */
public class EaseConversationListFragment extends Fragment {

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    private final List<EMConversation> conversations = new ArrayList<>();
    private ArrayAdapter<EMConversation> adapter;
    private EaseConversationListItemClickListener listItemClickListener;

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listItemClickListener) {
        this.listItemClickListener = listItemClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<EMConversation>(getActivity(), 0, conversations) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = convertView == null ? row() : (LinearLayout) convertView;
                EMConversation conversation = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(name(conversation));
                ((TextView) row.findViewById(android.R.id.text2)).setText(
                        conversation.getLastMessage().getBody().getMessage());
                TextView unread = (TextView) row.findViewById(android.R.id.summary);
                unread.setText(String.valueOf(conversation.getUnreadMsgCount()));
                unread.setVisibility(conversation.getUnreadMsgCount() > 0 ? View.VISIBLE : View.GONE);
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemClicked(conversations.get(position));
                }
            }
        });
        refresh();
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /**
     * Reads the conversations that have messages again, the newest first.
     */
    public void refresh() {
        if (adapter == null) {
            return;
        }
        conversations.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        Collections.reverse(conversations);
        adapter.notifyDataSetChanged();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.VERTICAL);
        int[] ids = {android.R.id.text1, android.R.id.text2, android.R.id.summary};
        for (int id : ids) {
            TextView text = new TextView(getActivity());
            text.setId(id);
            row.addView(text);
        }
        return row;
    }

    private String name(EMConversation conversation) {
        if (conversation.isGroup()) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(conversation.conversationId());
            return group == null ? conversation.conversationId() : group.getGroupName();
        }
        EaseUser user = EaseUserUtils.getUserInfo(conversation.conversationId());
        return user == null ? conversation.conversationId() : user.getNick();
    }
}
