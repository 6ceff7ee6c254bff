/*
 * Lists the names of the user's chat groups and opens a chat for the tapped one. mGroups and
 * mNames are filled together in onResume, so row i of the list is group i. The ArrayAdapter wraps
 * mNames itself, which means clearing and refilling that list and then notifying the adapter is
 * enough to refresh the screen.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.zensatro.feipeng.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组列表: the chat groups the user owns or is in, read again each time the screen shows; a tap
 * opens the group chat.
 */
public class GroupsActivity extends BaseActivity {
    /**
     * Parallel to mNames. The click handler uses the row position to index this list and get the
     * group id.
     */
    private List<EMGroup> mGroups = new ArrayList<>();
    private List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    public static void actionStart(Context context) {
        Intent it = new Intent(context, GroupsActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groups);
        ((TextView) findViewById(R.id.title)).setText("群组");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.groups_list_view);
        // The adapter holds mNames itself rather than a copy, so onResume can refill the list in
        // place.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GroupsActivity.this, ChatActivity.class);
                // ChatActivity receives chatType 2 and, under the userId key, the group's id
                // rather than a user's id.
                intent.putExtra("chatType", 2);
                intent.putExtra("userId", mGroups.get(position).getGroupId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume from the chat client's group list, so groups joined or left on
        // other screens show up on return.
        mGroups.clear();
        mGroups.addAll(EMClient.getInstance().groupManager().getAllGroups());
        mNames.clear();
        for (EMGroup group : mGroups) {
            mNames.add(group.getGroupName());
        }
        mAdapter.notifyDataSetChanged();
    }
}
