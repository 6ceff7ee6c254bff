/*
 * Checks that the home screen's banner ends up with the three slides the backend replacement
 * serves. It builds HomeActivity and reaches the banner through the data binding of the first
 * fragment's view. It then polls until the banner's pager adapter reports three pages.
 */
package com.zensatro.feipeng;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zensatro.feipeng.activity.HomeActivity;
import com.zensatro.feipeng.databinding.FragmentHomeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void homeShowsTheBannerSlidesFromTheBackend() throws Exception {
        AppTestSupport.backend();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentHomeBinding binding = DataBindingUtil.getBinding(
                home.getSupportFragmentManager().getFragments().get(0).getView());
        final ConvenientBanner banner = binding.homeConvenientBanner;
        AppTestSupport.waitFor("slides", () -> banner.getChildCount() > 0 && pages(banner) == 3);
        assertEquals(3, pages(banner));
    }

    private static int pages(ConvenientBanner banner) {
        // The banner's first child is taken as its ViewPager; until the slides arrive it may have
        // no adapter, which reads as zero pages.
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) banner.getChildAt(0);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }
}
