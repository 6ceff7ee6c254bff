/*
 * Shows a list of image URLs as swipeable full-screen pages, starting at a given index. The
 * PagerAdapter makes one ImageView per page on demand, loads it through ImageLoadUtil and removes
 * it when the pager drops the page. The title is set by showPosition both at start and on every
 * page change, so it always reads current/total.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.databinding.ActivityImageListBinding;
import com.zensatro.feipeng.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览: pages through a listing's photos, opening at the one tapped; the title shows which of
 * them is on show ("2/5").
 */
public class ImageListActivity extends BaseActivity {

    /**
     * Intent extra keys for the URL list and the starting index.
     */
    private static final String KEY_URLS = "key_urls";
    private static final String KEY_POSITION = "key_position";

    ActivityImageListBinding binding;
    private List<String> mUrls;

    public static void actionStart(Context context, List<String> urls, int position) {
        Intent it = new Intent(context, ImageListActivity.class);
        // The list is copied into an ArrayList because putStringArrayListExtra accepts only that
        // type.
        it.putStringArrayListExtra(KEY_URLS, new ArrayList<>(urls));
        it.putExtra(KEY_POSITION, position);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_list);
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Must be read before the adapter is set, since getCount and instantiateItem both read
        // mUrls.
        mUrls = getIntent().getStringArrayListExtra(KEY_URLS);
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so the key and the
                // view are the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(ImageListActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoadUtil.loadImage(ImageListActivity.this, mUrls.get(position), iv);
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same ImageView that instantiateItem added, so pages the pager drops
                // do not pile up in the container.
                container.removeView((View) object);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // showPosition is also called directly. When the start index is 0 the pager's item does
        // not change, so onPageSelected would not set the title.
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        binding.viewPager.setCurrentItem(position);
        showPosition(position);
    }

    private void showPosition(int position) {
        // Counts from one. For example, index 1 of five URLs shows "2/5".
        binding.includeTitleBar.title.setText((position + 1) + "/" + mUrls.size());
    }
}
