/*
 * Shows an alert saying contacts permission was denied. One button opens this app's system
 * settings page, and the other only closes the alert.
 */
package com.elmelix.txunlu.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 通讯录权限被永久拒绝时的提示，可跳到本应用的设置页
 */
public class DetailsDialog {

    public static void showDetailsDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("权限提示")
                .setMessage("通讯录权限已被拒绝，无法读取和同步联系人。请到应用设置的权限管理中开启通讯录权限。")
                .setPositiveButton("去设置", (dialog, which) -> {
                    // The package: URI selects this app's own page in system settings rather than
                    // the general app list.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
