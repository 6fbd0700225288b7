/*
 * About screen. It styles the title bar, shows the installed app version, and opens the privacy
 * policy or the user agreement from two rows.
 */
package com.elmelix.txunlu.ui.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.elmelix.txunlu.base.BaseActivity;
import com.elmelix.txunlu.databinding.AboutActivityBinding;
import com.elmelix.txunlu.util.ScreenUtil;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

    AboutActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = AboutActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("关于我们");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        try {
            // The lookup asks for this app's own package. If the not-found branch runs, it only
            // prints the trace and leaves the version text as the layout set it. For a versionName
            // of 1.2.0 the label reads 版本号：V1.2.0.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.tvVersion.setText("版本号：V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {
        // Both rows use BaseActivity's class-based startActivity. UserActivity reuses
        // PrivateActivity's layout with different text.
        binding.llPrivate.setOnClickListener(v -> startActivity(PrivateActivity.class));
        binding.llUser.setOnClickListener(v -> startActivity(UserActivity.class));
    }
}
