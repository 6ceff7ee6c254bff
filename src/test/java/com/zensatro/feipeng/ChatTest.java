package com.zensatro.feipeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMMessage;
import com.zensatro.feipeng.activity.ChatActivity;
import com.zensatro.feipeng.activity.ContactsDetailActivity;
import com.zensatro.feipeng.activity.CustomerServiceActivity;
import com.zensatro.feipeng.activity.GroupContactListActivity;
import com.zensatro.feipeng.activity.GroupDetailActivity;
import com.zensatro.feipeng.activity.GroupsActivity;
import com.zensatro.feipeng.activity.HomeActivity;
import com.zensatro.feipeng.activity.SelectContactActivity;
import com.zensatro.feipeng.bean.AccountInfo;
import com.zensatro.feipeng.fragment.ContactListFragment;
import com.zensatro.feipeng.fragment.MessageListFragment;
import com.zensatro.feipeng.server.Accounts;
import com.zensatro.feipeng.util.ShareUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Chat over the chat service stand-in: customer service, the chat tab's conversations and badge,
 * contacts and groups, each from the screen a logged-in user reaches them by. Every test uses
 * users of its own, since the backend and the chat service live for the whole run.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * backend() sets the base URL property and drops OkHttpUtils' dialog left from the previous
     * test's Application, so it has to run before any screen is built.
     */
    @Before
    public void startBackend() {
        AppTestSupport.backend();
    }

    @Test
    public void customerServiceChatSendsAMessageAndShowsTheRiskNoticeOnce() throws Exception {
        user("王小二");
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        RecyclerView staff = service.findViewById(R.id.recycler_view);
        // The list gets no real window here, so each poll measures it and lays it out at 480x1600
        // itself. Until then the RecyclerView creates no child rows and getChildCount() stays 0.
        AppTestSupport.waitFor("the staff", () -> {
            staff.measure(0, 0);
            staff.layout(0, 0, 480, 1600);
            return staff.getChildCount() == 2;
        });
        assertEquals("客服小飞", text(staff.getChildAt(0), R.id.name));

        // The first chat opened with this staff member shows the risk notice, which has to be
        // closed before the input can be used.
        staff.getChildAt(0).performClick();
        ChatActivity chat = next(service, ChatActivity.class);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.close).performClick();
        assertFalse(notice.isShowing());
        send(chat, "你好，怎么发布余料？");
        assertEquals("[你好，怎么发布余料？]", messages(chat));

        // The same staff member again: the notice stays closed, and the earlier message comes back
        // from the chat service's history.
        staff.getChildAt(0).performClick();
        ChatActivity again = next(service, ChatActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("[你好，怎么发布余料？]", messages(again));
    }

    @Test
    public void chatTabListsConversationsUnderItsBadgeAndReopensAChatWithItsHistory() throws Exception {
        // 王五 is registered last, so 王五 is the device's user ("me") and befriend() adds 李四 to 王五's
        // friends.
        Accounts.User li = user("李四");
        Accounts.User me = user("王五");
        befriend(li);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        ListView contacts = contactsTab(home, 1);
        // Position 0 is the header row, so position 1 is the only friend, 李四.
        contacts.performItemClick(null, 1, 1);
        // Home is paused and stopped as it would be behind the chat, so the later restart/resume
        // runs its refresh of the badge and conversations.
        controller.pause().stop();
        ChatActivity chat = next(home, ChatActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        send(chat, "你好");
        // Sending also makes the app post a new-message notice for the peer to the backend;
        // waiting on it makes sure the send has fully run.
        AppTestSupport.waitFor("the new-message notice", () -> AppTestSupport.backend().chat().notices(li.id) == 1);
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
        // The reply arrives while home is stopped, so the badge has to show it on resume: one
        // unread message gives "1".
        sendAs(li.easemobUserId, me.easemobUserId, "在吗？");

        controller.restart().resume();
        TextView badge = home.findViewById(R.id.unread_msg_number);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        home.findViewById(R.id.message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView conversations = fragment(home, MessageListFragment.class).getView().findViewById(android.R.id.list);
        assertEquals(1, conversations.getCount());
        View row = conversations.getAdapter().getView(0, null, conversations);
        assertEquals("李四", text(row, android.R.id.text1));
        assertEquals("在吗？", text(row, android.R.id.text2));
        // The row's summary view carries the conversation's unread count.
        assertEquals("1", text(row, android.R.id.summary));

        conversations.performItemClick(row, 0, 0);
        controller.pause().stop();
        chat = next(home, ChatActivity.class);
        assertEquals("[你好, 在吗？]", messages(chat));
        chat.onBackPressed();
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the conversation marks it read, so on return the badge is hidden and the row's
        // count is gone.
        assertEquals(View.INVISIBLE, badge.getVisibility());
        row = conversations.getAdapter().getView(0, null, conversations);
        assertEquals(View.GONE, row.findViewById(android.R.id.summary).getVisibility());
    }

    @Test
    public void contactsListShowsFriendsAToZAndFollowsAddingAndDeleting() throws Exception {
        Accounts.User zhang = user("张三");
        Accounts.User li = user("李四");
        // 王五 is logged in last; the detail screens below add friends for 王五.
        user("王五");
        ContactsDetailActivity detail = contactDetail(zhang.easemobUserId);
        assertEquals("张三", text(detail, R.id.tv_contacts_name));
        assertEquals("个人账号", text(detail, R.id.tv_account_type));
        detail.findViewById(R.id.affirm_btn).performClick();
        AppTestSupport.waitFor("adding 张三", detail::isFinishing);
        detail = contactDetail(li.easemobUserId);
        detail.findViewById(R.id.affirm_btn).performClick();
        AppTestSupport.waitFor("adding 李四", detail::isFinishing);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView contacts = contactsTab(home, 2);
        // Position 0 is the header; friends follow in sort-letter order, so 李四 comes before 张三,
        // whose letter is "Z".
        assertEquals("李四", ((AccountInfo) contacts.getItemAtPosition(1)).Name);
        assertEquals("张三", ((AccountInfo) contacts.getItemAtPosition(2)).Name);
        assertEquals("Z", ((AccountInfo) contacts.getItemAtPosition(2)).sortLetter);
        header(contacts).findViewById(R.id.contact_list_group).performClick();
        next(home, GroupsActivity.class);

        detail = contactDetail(li.easemobUserId);
        // Once someone is a friend, the same button reads "删除好友" and deletes instead of adding.
        assertEquals("删除好友", text(detail, R.id.affirm_btn));
        detail.findViewById(R.id.affirm_btn).performClick();
        AppTestSupport.waitFor("deleting 李四", detail::isFinishing);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        contacts = contactsTab(home, 1);
        assertEquals("张三", ((AccountInfo) contacts.getItemAtPosition(1)).Name);
    }

    @Test
    public void groupChatIsMadeFromFriendsGrowsAndIsDissolvedByItsOwner() throws Exception {
        Accounts.User zhang = user("张三");
        Accounts.User li = user("李四");
        Accounts.User wang = user("王五");
        user("赵六");
        // 赵六 is the device's user and gets three friends; the group is made from two of them.
        befriend(zhang, li, wang);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        chatTab(home);
        AppTestSupport.seen(home.findViewById(R.id.nav_add)).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.send_chat_iv).performClick();
        SelectContactActivity select = next(home, SelectContactActivity.class);
        ListView friends = loadedList(select, 3);
        ((EditText) select.findViewById(R.id.search_et)).setText("l");
        // Typing narrows the friend list to a single row; clearing the search brings back all
        // three before rows are ticked.
        assertEquals(1, friends.getCount());
        ((EditText) select.findViewById(R.id.search_et)).setText("");
        tick(friends, 0);
        tick(friends, 2);
        select.findViewById(R.id.tv_affirm).performClick();
        AppTestSupport.waitFor("the group", select::isFinishing);
        next(select, ChatActivity.class);
        List<EMGroup> groups = EMClient.getInstance().groupManager().getAllGroups();
        assertEquals(1, groups.size());
        // The assertion shows the new group is named after the two ticked friends, joined by a
        // comma.
        assertEquals("李四,张三", groups.get(0).getGroupName());

        header(contactsTab(home, 3)).findViewById(R.id.contact_list_group).performClick();
        GroupsActivity groupList = next(home, GroupsActivity.class);
        ListView rows = groupList.findViewById(R.id.groups_list_view);
        assertEquals("李四,张三", rows.getItemAtPosition(0));
        rows.performItemClick(null, 0, 0);
        ChatActivity groupChat = next(groupList, ChatActivity.class);
        assertEquals("李四,张三", text(groupChat, android.R.id.title));
        groupChat.findViewById(android.R.id.button2).performClick();
        GroupDetailActivity detail = next(groupChat, GroupDetailActivity.class);
        assertEquals("李四,张三", text(detail, R.id.tv_group_name));
        // The user who created the group sees "解散群组"; a plain member sees "退出群组", as the next test
        // checks.
        assertEquals("解散群组", text(detail, R.id.affirm_btn));
        // Three members: the creator and the two ticked friends.
        AppTestSupport.waitFor("3 members", () -> "共计3人".equals(text(detail, R.id.number_people_tv)));

        detail.findViewById(R.id.add_user_iv).performClick();
        SelectContactActivity add = next(detail, SelectContactActivity.class);
        ListView candidates = loadedList(add, 3);
        // A friend already in the group comes pre-ticked and can't be unticked, so only row 1 is
        // new.
        assertTrue(checkBox(candidates, 0).isChecked() && !checkBox(candidates, 0).isClickable());
        tick(candidates, 1);
        add.findViewById(R.id.tv_affirm).performClick();
        AppTestSupport.waitFor("adding 王五", add::isFinishing);
        // Activities built one by one don't pass results to each other, so the select screen's
        // result is handed to the detail screen by hand; that triggers its reload to four members.
        shadowOf(detail).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppTestSupport.waitFor("4 members", () -> "共计4人".equals(text(detail, R.id.number_people_tv)));

        detail.findViewById(R.id.contact_list_layout).performClick();
        GroupContactListActivity members = next(detail, GroupContactListActivity.class);
        ListView memberList = loadedList(members, 4);
        assertEquals("王五", ((AccountInfo) memberList.getItemAtPosition(1)).Name);
        memberList.performItemClick(null, 1, 1);
        // Tapping a member opens their detail screen with their chat id in "easemobuser_id".
        assertEquals(wang.easemobUserId, shadowOf(members).getNextStartedActivity().getStringExtra("easemobuser_id"));

        detail.findViewById(R.id.affirm_btn).performClick();
        // Button 1 of the confirm dialog carries out the dissolve; the screen then goes home
        // asynchronously, hence waitForStarted.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Intent back = waitForStarted(detail, HomeActivity.class);
        // key_from 2 makes the home screen open on the chat tab, as the radio-button check below
        // confirms.
        assertEquals(2, back.getIntExtra("key_from", 0));
        assertTrue(EMClient.getInstance().groupManager().getAllGroups().isEmpty());
        HomeActivity chatHome = Robolectric.buildActivity(HomeActivity.class, back).setup().get();
        assertTrue(((RadioButton) chatHome.findViewById(R.id.radio_chat)).isChecked());
    }

    @Test
    public void aMemberInvitesAFriendAndLeavesAGroupThatStaysWithItsOwner() throws Exception {
        Accounts.User owner = user("孙七");
        Accounts.User wu = user("吴九");
        Accounts.User me = user("周八");
        befriend(wu);
        // The owner's device makes the group with 周八 as its member; the chat service then switches
        // back to 周八 for the screens.
        AppTestSupport.chatLogin(owner.easemobUserId);
        EMGroup group = EMClient.getInstance().groupManager().createGroup("孙七,周八", "",
                new String[]{me.easemobUserId}, "", new EMGroupManager.EMGroupOptions());
        AppTestSupport.chatLogin(me.easemobUserId);

        // chatType 2 with the group's id opens a group chat directly, without going through the
        // groups list.
        Intent open = new Intent().putExtra("chatType", 2).putExtra("userId", group.getGroupId());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        chat.findViewById(android.R.id.button2).performClick();
        GroupDetailActivity detail = next(chat, GroupDetailActivity.class);
        assertEquals("退出群组", text(detail, R.id.affirm_btn));
        AppTestSupport.waitFor("2 members", () -> "共计2人".equals(text(detail, R.id.number_people_tv)));
        detail.findViewById(R.id.add_user_iv).performClick();
        SelectContactActivity invite = next(detail, SelectContactActivity.class);
        // 吴九 is 周八's only friend, so the invite list has exactly one row.
        tick(loadedList(invite, 1), 0);
        invite.findViewById(R.id.tv_affirm).performClick();
        AppTestSupport.waitFor("the invitation", invite::isFinishing);
        AppTestSupport.waitFor("3 members", () -> "共计3人".equals(text(detail, R.id.number_people_tv)));

        detail.findViewById(R.id.affirm_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitForStarted(detail, HomeActivity.class);
        assertTrue(EMClient.getInstance().groupManager().getAllGroups().isEmpty());
        AppTestSupport.chatLogin(owner.easemobUserId);
        // After 周八 leaves, the group still exists on the owner's side, and its member list holds
        // only the invited friend.
        assertEquals("[" + wu.easemobUserId + "]",
                EMClient.getInstance().groupManager().getGroup(group.getGroupId()).getMembers().toString());
        // Ends logged in as the device's user again, matching the stored session.
        AppTestSupport.chatLogin(me.easemobUserId);
    }

    // ---- screens ----

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Each call takes the oldest start not yet read, so calls have to follow the order in
        // which the screen started activities.
        Intent it = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, it);
        assertEquals(cls.getName(), it.getComponent().getClassName());
        return Robolectric.buildActivity(cls, it).setup().get();
    }

    /**
     * For starts that happen after background work, which next() would miss by reading too early.
     */
    private static Intent waitForStarted(Activity from, Class<? extends Activity> cls) throws Exception {
        final Intent[] started = new Intent[1];
        // The array lets the lambda keep the intent it polled, since a lambda can't assign a local
        // variable.
        AppTestSupport.waitFor(cls.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /**
     * Opens the chat tab; returns its conversation list.
     */
    private static MessageListFragment chatTab(HomeActivity home) {
        home.findViewById(R.id.radio_chat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(home, MessageListFragment.class);
    }

    /**
     * Opens the chat tab's contact list and waits for its friends (after its header row).
     */
    private static ListView contactsTab(HomeActivity home, int friends) throws Exception {
        chatTab(home);
        home.findViewById(R.id.contact_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView contacts = fragment(home, ContactListFragment.class).getView().findViewById(R.id.contacts_list_view);
        // The count includes the header row, so a list with n friends has n + 1 items.
        AppTestSupport.waitFor("the friends", () -> contacts.getAdapter() != null && contacts.getCount() == friends + 1);
        return contacts;
    }

    private static View header(ListView list) {
        assertEquals(1, list.getHeaderViewsCount());
        // For index 0, the adapter returns the list's own header view, so clicks on it reach the
        // listeners the screen set.
        return list.getAdapter().getView(0, null, list);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        return AppTestSupport.fragment(activity.getSupportFragmentManager(), cls);
    }

    /**
     * The detail screen of a person, as the group member list opens it.
     */
    private static ContactsDetailActivity contactDetail(String easemobUserId) throws Exception {
        Intent it = new Intent().putExtra("easemobuser_id", easemobUserId);
        ContactsDetailActivity detail = Robolectric.buildActivity(ContactsDetailActivity.class, it).setup().get();
        AppTestSupport.waitFor("the person", () -> detail.findViewById(R.id.affirm_btn).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static ListView loadedList(Activity activity, int rows) throws Exception {
        ListView list = activity.findViewById(R.id.contacts_list_view);
        AppTestSupport.waitFor("the list", () -> list.getAdapter() != null && list.getCount() == rows);
        return list;
    }

    private static CheckBox checkBox(ListView list, int row) {
        // Builds a row view from the adapter instead of reading a laid-out child, so it doesn't
        // depend on the list having been laid out.
        return list.getAdapter().getView(row, null, list).findViewById(R.id.cb_select_contact);
    }

    private static void tick(ListView list, int row) {
        checkBox(list, row).performClick();
    }

    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(android.R.id.edit)).setText(text);
        chat.findViewById(android.R.id.button1).performClick();
    }

    /**
     * Joins the body of every listed message like a List's toString, e.g. two texts give "[你好,
     * 在吗？]".
     */
    private static String messages(ChatActivity chat) {
        ListView list = chat.findViewById(android.R.id.list);
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.getCount(); i++) {
            sb.append(i == 0 ? "" : ", ").append(((EMMessage) list.getItemAtPosition(i)).getBody().getMessage());
        }
        return sb.append("]").toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // ---- other users' devices ----

    /**
     * The peer's device: the chat service logged in as them sends a text, then is handed back.
     */
    private static void sendAs(String from, String to, String text) {
        // Switching logins stands in for the other person's phone; the last login puts the chat
        // service back to the device's user before the screens go on.
        AppTestSupport.chatLogin(from);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, to));
        AppTestSupport.chatLogin(to);
    }

    /**
     * A person account logged in on this device (the chat service too).
     */
    private static Accounts.User user(String nick) throws Exception {
        // Registers a fresh person with this nickname, logs them in on the device and returns the
        // backend's record for that phone.
        return AppTestSupport.backend().accounts().user(AppTestSupport.loggedInUser(Accounts.PERSON, nick));
    }

    /**
     * Friends added for the logged-in user, as the contact detail screen adds them.
     */
    private static void befriend(Accounts.User... friends) throws Exception {
        // The stored token decides whose friends these become, so this adds them to the user
        // registered last.
        for (Accounts.User friend : friends) {
            AppTestSupport.post("/common/APIUsercenter/PostAddImFriends", "{\"token\":\""
                    + ShareUtil.getStringValue("token") + "\",\"easemobUserId\":\"" + friend.easemobUserId + "\"}");
        }
    }
}
