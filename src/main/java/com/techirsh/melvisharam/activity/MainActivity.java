/*
 * Hosts a five-page ViewPager. Position 0 gets a NamazTimingFragment, and positions 1 to 4 each
 * get a WebViewFragment built from its own position. The activity also hands out two fixed
 * addresses, which WebViewFragmentTest expects pages 2 and 4 to load.
 */
package com.techirsh.melvisharam.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.namaz.NamazTimingFragment;
import app.namaz.R;
import app.namaz.WebViewFragment;

/**
 * Starts the app: a pager with the namaz timings on page 0 and the web pages on pages 1 to 4.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.pager);
        // FragmentPagerAdapter keeps each fragment it creates in the fragment manager under the
        // tag android:switcher:<pager id>:<position>, so getItem runs only the first time a page
        // is needed.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 always gets the timings page, with 0 as its argument; any other
                // position is passed unchanged, so WebViewFragment sees 1 to 4.
                return position == 0 ? NamazTimingFragment.newInstance(0) : WebViewFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                // One timings page plus four web pages; MainActivityTest requires exactly 5.
                return 5;
            }
        });
    }

    public String getHomeUrl() {
        return "https://townblog.example";
    }

    public String getShopUrl() {
        return "https://shop.portal.example/p/townapp.html";
    }
}
