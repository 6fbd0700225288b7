/*
 * Gives every screen a fixed start-up order and shared helpers. onCreate sets the view from
 * getLayoutRes, then calls initHeaderView, loadData and onViewClicked in that order. A subclass
 * must therefore build its binding in getLayoutRes, before the later hooks touch it. Both
 * status-bar modes lay content out under a transparent status bar and differ only in icon colour.
 */
package com.elmelix.txunlu.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.elmelix.txunlu.util.StringUtil;
import com.elmelix.txunlu.util.ToastUtil;

/**
 * 所有Activity的基类。onCreate中依次调用 getLayoutRes、initHeaderView、loadData、onViewClicked；
 * initView和setData由子类在数据就绪后自行调用。
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        initHeaderView(savedInstanceState);
        loadData();
        onViewClicked();
    }

    protected abstract View getLayoutRes();

    protected abstract void initHeaderView(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void loadData();

    protected abstract void setData();

    protected abstract void onViewClicked();

    /**
     * 内容延伸到状态栏下，状态栏透明、深色图标（浅色标题栏用）
     */
    protected void setBackgroundStatusBar() {
        setStatusBar(true);
    }

    /**
     * 内容延伸到状态栏下，状态栏透明、浅色图标
     */
    protected void setTransparentStatusBar() {
        setStatusBar(false);
    }

    private void setStatusBar(boolean darkIcons) {
        Window window = getWindow();
        // Clearing the translucent flag and adding the bar-background flag let the transparent
        // colour set next take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN puts content under the status bar, so screens must move their top down
        // themselves, as the title-bar margin in ADCloseModeActivity and the padding in
        // BaseFragment do.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark icons need the light-status-bar flag, which is added only from API 23; below that
        // the request is dropped and the icons stay light.
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    protected boolean isEmpty(String str) {
        return StringUtil.isEmpty(str);
    }

    protected void showShortToast(String msg) {
        ToastUtil.showShortToast(msg);
    }

    protected void showShortToast(int resId) {
        ToastUtil.showShortToast(getString(resId));
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }
}
