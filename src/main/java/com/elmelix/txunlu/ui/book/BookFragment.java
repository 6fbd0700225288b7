/*
 * Hosts the contacts screen. A ViewPager backed by PagerAdapter builds one AddressBookFragment for
 * each of the titles "云端" and "本地". The sync button opens SyncActivity, but only after the login
 * check passes and both contacts permissions are granted.
 */
package com.elmelix.txunlu.ui.book;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.elmelix.txunlu.base.BaseFragment;
import com.elmelix.txunlu.databinding.BookFragmentBinding;
import com.elmelix.txunlu.ui.sync.SyncActivity;
import com.elmelix.txunlu.util.LoginUtil;
import com.elmelix.txunlu.util.MainUtil;
import com.elmelix.txunlu.widget.dialog.DetailsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookFragment extends BaseFragment {

    BookFragmentBinding binding;

    @Override
    protected View getLayoutRes(LayoutInflater inflater, ViewGroup container) {
        binding = BookFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initStateBar() {
        //不需要设置
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initHeaderView() {
        // These titles also become each AddressBookFragment's type, so "云端" must match the string
        // that fragment tests.
        List<String> data = new ArrayList<>(Arrays.asList("云端", "本地"));
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), data);
        binding.viewPager.setAdapter(adapter);
        // Posting defers linking the tabs until after this method returns, by which time the
        // adapter is already set on the pager.
        binding.tabLayout.post(() -> binding.tabLayout.setupWithViewPager(binding.viewPager));
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // ViewPager raises any limit below 1 to 1, so with two pages both tab fragments are
        // created.
        binding.viewPager.setOffscreenPageLimit(0);
    }

    @Override
    protected void loadData(View view) {

    }


    @Override
    protected void onViewClicked() {
        // 同步
        binding.tvSync.setOnClickListener(view -> sync());
    }


    private void sync() {
        // If LoginUtil.isLogin reports false, sync stops here with no permission request.
        if(!LoginUtil.isLogin(mContext)) { // 判断登录
            return;
        }

        MainUtil.getInstance().putBoolean("is_first", false);
        Dexter.withContext(mContext)
                .withPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Unlike the tab fragment's check, there is no refresh to stop. A partial
                        // denial does nothing, and only a full grant opens SyncActivity.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // 权限被拒绝，弹窗跳转设置
                            DetailsDialog.showDetailsDialog(getActivity());
                        } else if (report.areAllPermissionsGranted()){
                            // 查看备份
                            startActivity(SyncActivity.class, "type", 0);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing lets the system permission prompt appear; the outcome arrives
                        // in onPermissionsChecked.
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            //相当于Fragment的onPause()
            onPause();
        } else {
            //相当于Fragment的onResume()
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isHidden()) {
        }
    }
}
