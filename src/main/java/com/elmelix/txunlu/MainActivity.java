/*
 * Hosts three pages in one container and switches between them from a bottom radio group. Each
 * page fragment is added once under a fixed tag and after that is only shown or hidden, so a page
 * keeps its state between switches. The checked radio button is the single trigger: clicks, the
 * first selection and a posted BookEvent all reach showFragment through the checked-change
 * listener.
 */
package com.elmelix.txunlu;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elmelix.txunlu.base.BaseActivity;
import com.elmelix.txunlu.databinding.ActivityMainBinding;
import com.elmelix.txunlu.ui.BookEvent;
import com.elmelix.txunlu.ui.book.BookFragment;
import com.elmelix.txunlu.ui.home.HomeFragment;
import com.elmelix.txunlu.ui.my.MyFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：首页 / 通讯录 / 我的
 */
public class MainActivity extends BaseActivity {

    /**
     * Index i is both the tag of a page and its case in newFragment, so 0 home, 1 book and 2 my
     * must stay in step.
     */
    private static final String[] TAGS = {"home", "book", "my"};

    ActivityMainBinding binding;

    /**
     * Index of the page last shown; -1 means the first showFragment call runs whatever index it is
     * given.
     */
    private int current = -1;

    @Override
    protected View getLayoutRes() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so a BookEvent reaches the activity only
        // while it is alive.
        EventBus.getDefault().register(this);
        setTransparentStatusBar();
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
        binding.bottomRadio.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_0) {
                showFragment(0);
            } else if (checkedId == R.id.radio_1) {
                showFragment(1);
            } else if (checkedId == R.id.radio_2) {
                showFragment(2);
            }
        });
        // Shows the home page directly; the setChecked after it fires the listener with index 0,
        // which returns early because current is already 0.
        showFragment(0);
        binding.radio0.setChecked(true);
    }

    /**
     * 每个页面只添加一次，之后只做显示/隐藏（页面靠 onHiddenChanged 刷新）
     */
    private void showFragment(int index) {
        if (index == current) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TAGS[i]);
            if (i == index) {
                if (fragment == null) {
                    // Example: the first switch from 0 to 1 hides home, adds a new BookFragment
                    // under "book", and skips "my" because it has no fragment yet.
                    transaction.add(R.id.fl_content, newFragment(i), TAGS[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        // 立即执行，连续切换时能按 tag 找到刚添加的页面
        transaction.commitNow();
        current = index;
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 1:
                return new BookFragment();
            case 2:
                return new MyFragment();
            default:
                return new HomeFragment();
        }
    }

    //我的 → 通讯录：切换到通讯录页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BookEvent event) {
        // Checking the radio fires the checked-change listener, which calls showFragment(1); the
        // event's own contents are not read.
        binding.radio1.setChecked(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
