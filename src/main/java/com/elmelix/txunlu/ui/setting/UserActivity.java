/*
 * User agreement screen. It keeps all of PrivateActivity's setup and only swaps the title and body
 * text through the two hook methods.
 */
package com.elmelix.txunlu.ui.setting;

import com.elmelix.txunlu.R;

/**
 * 用户协议（与隐私政策同一个页面，标题和正文不同）
 */
public class UserActivity extends PrivateActivity {

    @Override
    protected String getTitleText() {
        return "用户协议";
    }

    @Override
    protected String getContentText() {
        // The app name is read once and used both in the heading and in the welcome sentence.
        String appName = getString(R.string.app_name);
        return appName + "用户协议\n\n"
                + "欢迎使用" + appName + "。注册、登录或使用本应用，即表示您同意本协议。\n\n"
                + "一、服务内容\n"
                + "本应用提供手机通讯录的云端备份、同步和恢复服务。\n\n"
                + "二、账号\n"
                + "您应妥善保管自己的用户名和密码，因账号保管不当造成的损失由您自行承担。\n\n"
                + "三、使用规范\n"
                + "请仅备份您有权保存的联系人信息，不得利用本应用从事违法活动。\n\n"
                + "四、数据\n"
                + "恢复通讯录会修改手机中的联系人，操作前请确认备份内容。因网络或设备原因导致的同步失败，我们会尽力协助处理。\n\n"
                + "五、会员服务\n"
                + "会员套餐的内容、价格和有效期以购买页面为准。\n\n"
                + "六、其他\n"
                + "我们可能适时修改本协议，修改后继续使用即视为同意。如有疑问，请通过意见反馈联系我们。\n";
    }
}
