/*
 * Builds the three pages of the user screen (home, links, settings) into a ViewPager and keeps the
 * pager and a BottomNavigationView in step both ways. A tapped menu item moves the pager to the
 * page at that item's menu index. A page change, by swipe or by tap, checks the item at the same
 * index and can copy its title into a TextView. The order of the pages must therefore match the
 * order of the menu items.
 */
package com.brisavio.client.utils;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brisavio.client.fragment.FragmentHome;
import com.brisavio.client.fragment.FragmentLink;
import com.brisavio.client.fragment.FragmentSetting;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The user screen's pages (home, exam links, settings), kept in step with the bottom navigation.
 */
public class ViewPagerHelper {

    public final Activity activity;

    public ViewPagerHelper(Activity activity) {
        this.activity = activity;
    }

    /** The title view, when given, shows the current page's name. */
    public void setupViewPagerDefault(ViewPager viewPager, BottomNavigationView navigation, TextView title) {
        Fragment[] pages = {new FragmentHome(), new FragmentLink(), new FragmentSetting()};
        // With three pages the limit is 2, so every page stays attached while switching and none
        // is rebuilt when it comes back into view.
        viewPager.setOffscreenPageLimit(pages.length - 1);
        // The Activity must be a FragmentActivity or this cast throws.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen, although all
        // three are kept alive.
        viewPager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) activity).getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        navigation.setOnItemSelectedListener(item -> {
            // Looks up the tapped item's index by identity. An item not in the menu moves nothing,
            // yet returning true still marks it selected.
            for (int i = 0; i < navigation.getMenu().size(); i++) {
                if (navigation.getMenu().getItem(i) == item) {
                    viewPager.setCurrentItem(i);
                }
            }
            return true;
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Needs at least as many menu items as pages, or getItem throws for the higher
                // positions.
                navigation.getMenu().getItem(position).setChecked(true);
                if (title != null) {
                    title.setText(navigation.getMenu().getItem(position).getTitle());
                }
            }
        });
    }
}
