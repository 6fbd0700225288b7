/*
 * Shows a help screen whose one action opens the system Settings app; the title bar has a fixed
 * title and a back arrow that closes the activity. The view binding is created in getLayoutRes, so
 * the other hooks that use binding rely on that hook having run first.
 */
package com.elmelix.txunlu.ui.sync;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.elmelix.txunlu.base.BaseActivity;
import com.elmelix.txunlu.databinding.HelpActivityBinding;
import com.elmelix.txunlu.util.ScreenUtil;

public class HelpActivity extends BaseActivity {


    HelpActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = HelpActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        //标题栏顶部留出状态栏高度
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("温馨提示");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {
        // ACTION_SETTINGS opens the top-level system Settings screen, not a page for this app.
        binding.tvSetting.setOnClickListener(view -> {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        });
    }
}
