/*
 * Shows a fixed policy text. The title and body come from the overridable getTitleText and
 * getContentText, which UserActivity replaces to show its agreement in the same layout. The
 * layout's WebView is hidden and the text goes into a TextView.
 */
package com.elmelix.txunlu.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.elmelix.txunlu.R;
import com.elmelix.txunlu.base.BaseActivity;
import com.elmelix.txunlu.databinding.UserActivityBinding;
import com.elmelix.txunlu.util.ScreenUtil;

/**
 * 隐私政策
 */
public class PrivateActivity extends BaseActivity {

    UserActivityBinding binding;

    @Override
    protected View getLayoutRes() {
        binding = UserActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        setBackgroundStatusBar();
        ScreenUtil.setMargins(binding.includeToolbar.titleBar, 0, ScreenUtil.getStatusHeight(this), 0, 0);
        // The title goes through the hook, so a subclass can change it without overriding this
        // method.
        binding.includeToolbar.titleBar.setTitleText(getTitleText());
        binding.includeToolbar.titleBar.isShowBackImageView(true);
        binding.includeToolbar.titleBar.setOnLeftClickListener(v -> finish());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        // Hidden because this screen shows local text, not a web page.
        binding.webView.setVisibility(View.GONE);
        binding.tvContent.setText(getContentText());
    }

    protected String getTitleText() {
        return "隐私政策";
    }

    protected String getContentText() {
        // The app name comes from resources and is put in front, so the heading follows the string
        // resource rather than a fixed name.
        String appName = getString(R.string.app_name);
        return appName + "隐私政策\n\n"
                + "我们非常重视您的个人信息和隐私保护。使用本应用前，请仔细阅读本政策。\n\n"
                + "一、我们收集的信息\n"
                + "1. 通讯录：在您点击同步后，读取手机联系人的姓名、电话号码和地址，上传到云端保存为备份；恢复时把备份写回手机通讯录。\n"
                + "2. 设备信息：为识别设备和账号，我们会生成并保存设备标识。\n"
                + "3. 账号信息：您注册时填写的用户名和密码，或微信登录时获得的微信标识。\n"
                + "4. 意见反馈：您主动提交的反馈内容和联系方式。\n\n"
                + "二、信息的使用\n"
                + "以上信息只用于通讯录备份、恢复和账号服务，不会出售给任何第三方。\n\n"
                + "三、权限说明\n"
                + "通讯录权限用于备份和恢复联系人；电话状态和位置权限用于广告服务；您可以随时在系统设置中关闭。\n\n"
                + "四、您的权利\n"
                + "您可以在应用内删除云端备份、退出登录，或通过意见反馈联系我们删除账号及其数据。\n";
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {

    }
}
