/*
 * Binds the book_fragment layout to a holder whose final fields give direct access to tabLayout,
 * tvSync and viewPager. Callers either inflate the layout through inflate, which then calls bind,
 * or pass an existing tree straight to bind. The private constructor is only called from bind, and
 * bind throws on the first absent ID, so an instance never holds a null view.
 */
package com.elmelix.txunlu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elmelix.txunlu.R;

public final class BookFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvSync;
    @NonNull
    public final ViewPager viewPager;
    private BookFragmentBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull TextView tvSync, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.tvSync = tvSync;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded, so this call returns the layout root instead of parent.
        // Here parent only supplies layout params, and attaching is done below by hand.
        View root = inflater.inflate(R.layout.book_fragment, parent, false);
        // A true flag with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block and skips the return. id then still holds
        // the ID just searched, e.g. R.id.tv_sync when only that view is absent.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_sync;
            TextView tvSync = rootView.findViewById(id);
            if (tvSync == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new BookFragmentBinding((LinearLayout) rootView, tabLayout, tvSync, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
