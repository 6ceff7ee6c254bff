package com.zensatro.feipeng.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.zensatro.feipeng.activity.ChatActivity;

/**
 * 聊天列表: the signed-in user's conversations; a tap opens the chat, as a group chat (chatType 2)
 * for a group's conversation.
 */
public class MessageListFragment extends EaseConversationListFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setConversationListItemClickListener(new EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                if (conversation.isGroup()) {
                    intent.putExtra("chatType", 2);
                }
                intent.putExtra("userId", conversation.conversationId());
                startActivity(intent);
            }
        });
    }
}
