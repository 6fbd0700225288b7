/*
 * Opens the web payment page for one membership plan. loadData reads the plan passed in the
 * launching Intent under the key "data", builds a query URL from the server base URL, the stored
 * login token and the plan's gid, and loads that URL into the WebView. The header hook only styles
 * the title bar and wires its back button.
 */
package com.elmelix.txunlu.ui.ad.pay;

import android.os.Bundle;
import android.view.View;

import com.elmelix.txunlu.base.BaseActivity;
import com.elmelix.txunlu.databinding.PayActivityBinding;
import com.elmelix.txunlu.request.RetrofitUtil;
import com.elmelix.txunlu.ui.ad.vip.VipGroupEntity;
import com.elmelix.txunlu.util.MainUtil;
import com.elmelix.txunlu.util.ScreenUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 支付：在网页中完成所选套餐的支付
 */
public class PayModeActivity extends BaseActivity {

    PayActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        // Every other hook reads binding, so binding is valid only after this method has run.
        binding = PayActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        binding.includeToolbar.titleBar.setTitleText("支付");
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        VipGroupEntity.VipBean bean = (VipGroupEntity.VipBean) getIntent().getSerializableExtra("data");
        try {
            // Both values are URL-encoded as UTF-8, so characters such as & or = in the token or
            // gid cannot split the query. The stored token is sent as the uid parameter, and the
            // checked exception is required by this URLEncoder overload.
            String url = RetrofitUtil.getBaseUrl() + "pay?uid=" + URLEncoder.encode(MainUtil.getInstance().getString("token"), "UTF-8")
                    + "&gid=" + URLEncoder.encode(bean.getGid(), "UTF-8");
            binding.webView.loadUrl(url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {

    }
}
