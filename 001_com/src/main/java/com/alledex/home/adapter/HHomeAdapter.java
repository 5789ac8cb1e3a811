/*
 * Backs a ViewPager2 with a list of fragments that only grows: addFragment appends one and tells
 * the pager about the new item, and createFragment hands back the stored instance.
 */
package com.alledex.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's pages, one fragment per tab in the order they were added.
 */
public class HHomeAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public HHomeAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // Reports only the appended index, so the earlier pages keep their positions.
        notifyItemInserted(fragments.size() - 1);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored fragment instead of building a new one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
