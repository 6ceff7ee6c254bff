/*
 * Shows one news item: the id and title arrive in the intent, the id is posted to the detail
 * endpoint, and the reply fills the title, date and an HTML body in a WebView. When the title is
 * "行业资讯详情" (industry news detail), a share button opens the share SDK's panel with a web link
 * built from the id, plus a thumbnail and description taken from the loaded detail.
 * onActivityResult passes results on to the share SDK.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.HeadlineDetailBean;
import com.zensatro.feipeng.databinding.ActivityHeadlineDetailBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class HeadlineDetailActivity extends BaseActivity {
    /**
     * One key both written by actionStart and read in onCreate.
     */
    private static final String KEY_ID = "key_id";
    ActivityHeadlineDetailBinding binding;
    private long mId;
    private String mContent;
    /**
     * mContent and mIconUrl are filled only by getData's success branch; until then the share
     * button uses null for both.
     */
    private String mIconUrl;
    public static void actionStart(Context context, long id, String title) {
        Intent it = new Intent(context, HeadlineDetailActivity.class);
        it.putExtra(KEY_ID, id);
        it.putExtra("key_title", title);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_headline_detail);
        String title = getIntent().getStringExtra("key_title");
        // A missing extra gives id 0, which is still posted to the backend.
        mId = getIntent().getLongExtra(KEY_ID, 0);
        binding.includeTitleBar.title.setText(title);
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The share button appears only for this exact title string passed by the caller.
        if("行业资讯详情".equals(title)){
            binding.includeTitleBar.add.setVisibility(View.VISIBLE);
            binding.includeTitleBar.add.setImageResource(R.drawable.umeng_socialize_menu_default);
            binding.includeTitleBar.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The shared link is built from mId, which is set before the button can be
                    // tapped.
                    UMWeb web = new UMWeb("http://www.portal.example/M-wap/Home/JournalismDetails?id=" + mId);
                    web.setTitle(getString(R.string.share_journalis_title));//标题
                    web.setThumb(new UMImage(HeadlineDetailActivity.this, mIconUrl));  //缩略图
                    // The description is mContent, which getData sets to the item's title, not its
                    // body.
                    web.setDescription(mContent);//描述
                    new ShareAction(HeadlineDetailActivity.this).withMedia(web)
                            .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .open();
                }
            });
        }
        getData();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives the result of the share screens it launched only through this
        // call.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    private void getData(){
        Map<String,Object> params=new HashMap();
        params.put("id",mId);
        OkHttpUtils.doPost(this, "/common/APIlogin/PostJournalismDetails", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                HeadlineDetailBean headlineBean=new Gson().fromJson(result,HeadlineDetailBean.class);
                if(1==headlineBean.status){
                    // The title is kept for the share description and the icon URL for the share
                    // thumbnail.
                    mContent=headlineBean.list.title;
                    mIconUrl=headlineBean.list.IconUrl;
                    binding.titleTv.setText(headlineBean.list.title);
                    binding.timeTv.setText(headlineBean.list.addDate);
                    // Adds a max-width style to every img tag so images shrink to the WebView
                    // width, e.g. "<img src=a>" becomes "<img  style="max-width:100%"  src=a>".
                    String  data = headlineBean.list.Content.replaceAll("<img", "<img  style=\"max-width:100%\" ");
                    // With a null base URL, relative links and image paths in the body are not
                    // resolved against any site.
                    binding.webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                }else {
                    ToastUtils.toast(headlineBean.msg);
                }

            }
            // A network failure leaves the page blank with no message.
            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }
}
