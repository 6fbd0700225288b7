/*
 * Supplies one AddressBookFragment per title string. The same string is used as the page title and
 * as the fragment's type.
 */
package com.elmelix.txunlu.ui.book;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {

    private List<String> mData;

    public PagerAdapter(@NonNull FragmentManager fm, List<String> list) {
        // With this behavior only the visible page's fragment reaches RESUMED; the other pages
        // stop at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mData = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment is already attached for the
        // position, so a new instance is built per page.
        return new AddressBookFragment(mData.get(position));
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position);
    }
}
