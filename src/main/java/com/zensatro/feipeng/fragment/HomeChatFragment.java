/*
 * Hosts the chat tab: a conversation list and a contact list as child fragments in one container,
 * switched by two buttons, plus a drop-down from the add button that starts a new chat. The
 * conversation list is added when the view is created, while the contact list is created then but
 * only added on first selection. Both are looked up by tag first, so existing child fragments are
 * reused after recreation. Showing the tab again rechecks login, and the popup dims the host
 * window until it is dismissed.
 */
package com.zensatro.feipeng.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.SelectContactActivity;
import com.zensatro.feipeng.databinding.FragmentHomeChatBinding;
import com.zensatro.feipeng.util.ToolsUtils;
import com.zensatro.feipeng.view.SupportPopupWindow;

public class HomeChatFragment extends BaseFragment implements View.OnClickListener {
    FragmentHomeChatBinding binding;
    private EaseConversationListFragment conversationListFragment;//聊天列表界面
    private ContactListFragment contactListFragment; //联系人列表界面
    private FragmentManager manager;

    /**
     * Returns the same instance placed in the container, or null before onCreateView has run.
     */
    public EaseConversationListFragment getConversationListFragment() {
        return conversationListFragment;
    }
    //重新显示时检查登录状态
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ToolsUtils.isLogin(activity);
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_chat, container, false);
        binding.message.setOnClickListener(this);
        binding.contactList.setOnClickListener(this);
        binding.navAdd.setOnClickListener(new View.OnClickListener() {//点击右上角加号
            @Override
            public void onClick(View view) {
                showPopupWindow(view);
            }
        });
        //聊天列表
        manager = getChildFragmentManager();
        // Child fragments survive recreation in the child manager, so they are looked up by tag
        // before new ones are made; making new ones every time would stack duplicates in the
        // container.
        conversationListFragment = (EaseConversationListFragment) manager.findFragmentByTag("conversation");
        contactListFragment = (ContactListFragment) manager.findFragmentByTag("contact");
        if (conversationListFragment == null) {
            // The concrete MessageListFragment is created here, while the field keeps the library
            // type.
            conversationListFragment = new MessageListFragment();
            final FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.chat_content, conversationListFragment, "conversation");
            transaction.commit();
        }
        if (contactListFragment == null) {
            // Only created here; it is added to the container in onClick when the contact button
            // is first tapped.
            contactListFragment = new ContactListFragment();
        }
        return binding.getRoot();
    }
    @Override
    public void onClick(View view) {
        // One transaction per tap, committed after the switch; for an id not listed it commits
        // with no changes.
        FragmentTransaction transaction = manager.beginTransaction();
        switch (view.getId()) {
            case R.id.message:
                setBtnSytle(true);
                transaction.show(conversationListFragment).hide(contactListFragment);
                break;
            case R.id.contact_list:
                setBtnSytle(false);
                // Adding under the tag "contact" lets onCreateView find it again after recreation.
                if (!contactListFragment.isAdded()) {
                    transaction.add(R.id.chat_content, contactListFragment, "contact");
                }
                transaction.show(contactListFragment).hide(conversationListFragment);
                break;
        }
        transaction.commit();
    }
    /**
     * true styles the message button as selected and the contact button as normal; false swaps
     * them.
     */
    private void setBtnSytle(boolean flag) {
        if (flag) {
            binding.message.setTextColor(getResources().getColor(R.color.white));
            binding.message.setBackgroundResource(R.drawable.chat_left_btn_background);
            binding.contactList.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.contactList.setBackgroundResource(R.drawable.chat_right_normal_btn_background);
        } else {
            binding.contactList.setTextColor(getResources().getColor(R.color.white));
            binding.contactList.setBackgroundResource(R.drawable.chat_right_btn_background);
            binding.message.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.message.setBackgroundResource(R.drawable.chat_left_normal_btn_background);
        }
    }

    //右上角点击发起聊天
    private void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_send_group_chat, null);
        ImageView sendIv = (ImageView) contentView.findViewById(R.id.send_chat_iv);
        final SupportPopupWindow popupWindow = new SupportPopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置背景灰色
        backgroundAlpha(0.95f);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // The dismiss listener restores full opacity, so the dimming set before showing lasts
        // exactly while the popup is open, whether it is closed by an outside touch or by the send
        // icon.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectContactActivity.actionStart(activity,null,1,0);
                // Dismissed after starting the activity so that the dismiss listener restores the
                // window alpha.
                popupWindow.dismiss();
            }
        });

        popupWindow.showAsDropDown(view);
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
