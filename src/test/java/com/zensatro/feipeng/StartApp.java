/*
 * Runs the app's launcher screen once under Robolectric from a plain main method and prints what
 * it shows. main hands the nested Launch test to JUnitCore. Launch builds HomeActivity through its
 * whole lifecycle and polls until some pager in the window has at least one page. It then walks
 * the view tree once more to print texts and pager counts. The exit status is 0 only when the test
 * passed; otherwise the failures are printed first.
 */
package com.zensatro.feipeng;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensatro.feipeng.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: the backend replacement on 127.0.0.1, then the app under Robolectric from
 * its launcher activity (with BaseApplication), printing what the first screen shows.
 */
public class StartApp {

    public static void main(String[] args) {
        // JUnitCore honours Launch's RunWith annotation, so Robolectric sets up the Android
        // environment that a plain main method would not have.
        Result result = JUnitCore.runClasses(Launch.class);
        if (!result.wasSuccessful()) {
            System.out.println(result.getFailures());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {

        @Test
        public void launch() throws Exception {
            System.out.println("backend replacement at " + AppTestSupport.backend().baseUrl());
            final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // A one-element array lets the lambda and print add to the same page count.
            final int[] pages = new int[1];
            AppTestSupport.waitFor("the home content", () -> {
                // Reset on every poll, or counts from earlier walks would pile up and end the wait
                // too early.
                pages[0] = 0;
                // A null indent makes print count pages without printing anything, so the polling
                // stays silent.
                print(home.getWindow().getDecorView(), null, pages);
                return pages[0] > 0;
            });
            System.out.println("first screen: " + home.getClass().getSimpleName());
            print(home.getWindow().getDecorView(), "  ", pages);
        }
    }

    /**
     * Prints each shown text and each pager's page count, depth first; with no indent, only counts.
     */
    static void print(View view, String indent, int[] pages) {
        // A view that is not visible is skipped together with its whole subtree, so neither its
        // texts nor its pagers count.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A pager without an adapter adds nothing, which keeps the wait in launch going. Pagers
        // are still descended below, because ViewPager is a ViewGroup.
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            pages[0] += ((ViewPager) view).getAdapter().getCount();
            if (indent != null) {
                System.out.println(indent + "banner: " + ((ViewPager) view).getAdapter().getCount() + " slides");
            }
        } else if (view instanceof TextView && indent != null && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent, pages);
            }
        }
    }
}
