// Stand-in for EaseUI's chat screen (com.hyphenate.easeui.ui.EaseChatFragment) of the customised
// Hyphenate EaseUI the app was built with, which adds SendJPushMsgListener (told of each message
// sent). It shows the logged-in user's conversation with the "userId" argument (a user, or a
// group when "chatType" is 2) over the in-memory chat service: a title (android.R.id.title), the
// messages in order (android.R.id.list, one's own to the right), a text box (android.R.id.edit)
// and a send button (android.R.id.button1). A group chat has a details button
// (android.R.id.button2) that opens the app's group details, as that EaseUI, built into the app,
// does.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.zensatro.feipeng.activity.GroupDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {

    /** The "chatType" argument of a group chat; any other value (or none) is a chat with a user. */
    private static final int CHATTYPE_GROUP = 2;

    public interface SendJPushMsgListener {
        void send();
    }

    private SendJPushMsgListener jPushMsgListener;
    private String toChatUsername;
    private boolean group;
    private EMConversation conversation;
    private final List<EMMessage> messages = new ArrayList<>();
    private ArrayAdapter<EMMessage> adapter;
    private EditText input;

    public void setjPushMsgListener(SendJPushMsgListener jPushMsgListener) {
        this.jPushMsgListener = jPushMsgListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        toChatUsername = getArguments().getString("userId");
        group = getArguments().getInt("chatType", 1) == CHATTYPE_GROUP;
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                group ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
        conversation.markAllMessagesAsRead();

        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(getActivity());
        TextView title = new TextView(getActivity());
        title.setId(android.R.id.title);
        title.setText(title());
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (group) {
            Button details = new Button(getActivity());
            details.setId(android.R.id.button2);
            details.setText("群详情");
            details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GroupDetailActivity.actionStart(getActivity(), toChatUsername);
                }
            });
            titleBar.addView(details);
        }
        root.addView(titleBar);

        ListView list = new ListView(getActivity());
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<EMMessage>(getActivity(), 0, messages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView == null ? new TextView(getContext()) : (TextView) convertView;
                EMMessage message = getItem(position);
                row.setText(message.getBody().getMessage());
                row.setGravity(message.getFrom().equals(EMClient.getInstance().getCurrentUser())
                        ? Gravity.END : Gravity.START);
                return row;
            }
        };
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(getActivity());
        input = new EditText(getActivity());
        input.setId(android.R.id.edit);
        input.setHint("请输入消息");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getActivity());
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendTextMessage(input.getText().toString().trim());
            }
        });
        inputBar.addView(send);
        root.addView(inputBar);

        showMessages();
        return root;
    }

    /**
     * Closes the chat.
     */
    public void onBackPressed() {
        getActivity().finish();
    }

    private void sendTextMessage(String content) {
        if (content.isEmpty()) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (group) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        input.setText("");
        showMessages();
        if (jPushMsgListener != null) {
            jPushMsgListener.send();
        }
    }

    private void showMessages() {
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
    }

    /**
     * The group's name, or the contact's nickname the app stored; else the chat name itself.
     */
    private String title() {
        if (group) {
            EMGroup emGroup = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            return emGroup == null ? toChatUsername : emGroup.getGroupName();
        }
        EaseUser user = EaseUserUtils.getUserInfo(toChatUsername);
        return user == null ? toChatUsername : user.getNick();
    }
}
