/*
 * Builds five page fragments once in onCreate and serves them to a ViewPager adapter by position.
 * The array's order is the page order, from 0 for the hot list to 4 for the goods list.
 */
package com.torteren.secondmoveliveproject.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.shop.CommodityListFragment;
import com.torteren.secondmoveliveproject.fragment.homeTwo.AttentionFragment;
import com.torteren.secondmoveliveproject.fragment.homeTwo.FollowDynamicFragment;
import com.torteren.secondmoveliveproject.fragment.homeTwo.HotDynamicFragment;
import com.torteren.secondmoveliveproject.fragment.homeTwo.NearbyFragment;

/**
 * The app's start: pages over the home fragments (hot, follow, nearby, following list) and the shop's goods list.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Fragment[] pages = {new HotDynamicFragment(), new FollowDynamicFragment(), new NearbyFragment(),
                new AttentionFragment(), new CommodityListFragment()};
        ViewPager viewPager = findViewById(R.id.vp_main);
        // A limit of pages.length - 1, here 4, keeps every other page created from any position;
        // for example, on page 0, pages 1 to 4 all fall within the limit.
        viewPager.setOffscreenPageLimit(pages.length - 1);
        // With this behavior only the page on screen reaches resumed, and the others stop at
        // started. The adapter asks getItem only for pages the fragment manager does not already
        // hold.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }
}
