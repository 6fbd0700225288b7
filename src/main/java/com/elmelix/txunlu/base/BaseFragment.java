/*
 * Gives every page fragment a fixed set-up order once its view exists: initStateBar, then the
 * status-bar top padding, initHeaderView, onViewClicked, and finally loadData with the root view.
 * The root view comes from getLayoutRes and is kept in mRootView. Two flags, set by the subclass,
 * decide whether the page is padded below the status bar.
 */
package com.elmelix.txunlu.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elmelix.txunlu.util.ScreenUtil;
import com.elmelix.txunlu.util.StringUtil;
import com.elmelix.txunlu.util.ToastUtil;

/**
 * Fragment基类。创建视图后依次调用 initStateBar、initHeaderView、onViewClicked、loadData(mRootView)；
 * initView和setData由子类在数据就绪后自行调用。
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected View mRootView;
    /**
     * 为true时内容延伸到状态栏下（页面自己处理顶部）；为false时根布局顶部留出状态栏高度
     */
    protected boolean isFullScreen;
    /**
     * 嵌在其他Fragment里的子页面设为false，不处理状态栏
     */
    protected boolean isBaseFragment = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // showShortToast(int) and both startActivity helpers dereference this, so they need the
        // fragment to be attached.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = getLayoutRes(inflater, container);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the padding check, so a subclass can set isFullScreen or isBaseFragment here
        // and have the change take effect.
        initStateBar();
        // Example: a page with top padding 8 on a device whose status bar is 24 ends up with top
        // padding 32; the other three sides are kept.
        if (isBaseFragment && !isFullScreen) {
            // 宿主Activity的内容延伸到状态栏下，非全屏页面顶部留出状态栏高度
            mRootView.setPadding(mRootView.getPaddingLeft(),
                    mRootView.getPaddingTop() + ScreenUtil.getStatusHeight(mContext),
                    mRootView.getPaddingRight(), mRootView.getPaddingBottom());
        }
        initHeaderView();
        onViewClicked();
        // Called last, after the listeners are set, with the same view that onCreateView returned.
        loadData(mRootView);
    }

    protected abstract View getLayoutRes(LayoutInflater inflater, ViewGroup container);

    protected abstract void initStateBar();

    protected abstract void initHeaderView();

    protected abstract void initView();

    protected abstract void loadData(View view);

    protected abstract void setData();

    protected abstract void onViewClicked();

    protected boolean isEmpty(String str) {
        return StringUtil.isEmpty(str);
    }

    protected void showShortToast(String msg) {
        ToastUtil.showShortToast(msg);
    }

    protected void showShortToast(int resId) {
        ToastUtil.showShortToast(mContext.getString(resId));
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    protected void startActivity(Class<?> cls, String key, int value) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }
}
