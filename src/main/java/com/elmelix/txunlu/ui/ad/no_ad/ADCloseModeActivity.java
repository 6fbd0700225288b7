/*
 * Screen listing ways to remove ads, with a daily sign-in counter kept in MainUtil under sign_date
 * and sign_num. loadData shows the stored count, and sign updates both keys at most once per day
 * string, then redraws the count.
 */
package com.elmelix.txunlu.ui.ad.no_ad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.elmelix.txunlu.base.BaseActivity;
import com.elmelix.txunlu.databinding.AdCloseModeActivityBinding;
import com.elmelix.txunlu.ui.ad.vip.VipInfoActivity;
import com.elmelix.txunlu.ui.setting.FeedbackActivity;
import com.elmelix.txunlu.util.DateTimeUtil;
import com.elmelix.txunlu.util.MainUtil;
import com.elmelix.txunlu.util.ScreenUtil;

/**
 * 去广告的方式：开通会员、好评、反馈、每日签到
 */
public class ADCloseModeActivity extends BaseActivity {

    AdCloseModeActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = AdCloseModeActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        // The status bar overlays the content here, so the title bar is pushed down by the status
        // bar's height.
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("去除广告");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        setSignNum();
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {
        binding.flPay.setOnClickListener(v -> startActivity(VipInfoActivity.class));
        binding.flComment.setOnClickListener(v -> toAppStore(this));
        binding.tvFeedback.setOnClickListener(v -> startActivity(FeedbackActivity.class));
        binding.flSign.setOnClickListener(v -> sign());
    }

    //每日签到，一天一次
    private void sign() {
        String today = DateTimeUtil.getCurrentTime_ymd();
        // Equality of the stored day string with today's is the whole once-a-day check.
        if (today.equals(MainUtil.getInstance().getString("sign_date"))) {
            showShortToast("今天已经签到过了，明天再来吧");
            return;
        }
        // The date is stored before the count. For example, a stored count of "3" becomes "4" and
        // setSignNum shows it at once.
        MainUtil.getInstance().putString("sign_date", today);
        MainUtil.getInstance().putString("sign_num", String.valueOf(getSignNum() + 1));
        setSignNum();
        showShortToast("签到成功");
    }

    private int getSignNum() {
        // A value that isn't a decimal int, null included, makes parseInt throw, and the count is
        // then treated as 0.
        try {
            return Integer.parseInt(MainUtil.getInstance().getString("sign_num"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void setSignNum() {
        binding.tvSignNum.setText(String.valueOf(getSignNum()));
    }

    /**
     * 打开应用市场中本应用的页面
     */
    public static void toAppStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets a caller start this from a non-Activity context. If no installed app
        // handles market: links, startActivity throws ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
