/*
 * Shows a short toast whose content is the custom ToastViewBinding layout, built from the
 * application context so callers need no activity.
 */
package com.elmelix.txunlu.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.elmelix.txunlu.base.BaseApplication;
import com.elmelix.txunlu.databinding.ToastViewBinding;

public class ToastUtil {

    /**
     * 自定义样式的短Toast
     */
    public static void showShortToast(String msg) {
        Context context = BaseApplication.getContext();
        ToastViewBinding binding = ToastViewBinding.inflate(LayoutInflater.from(context));
        binding.tvToast.setText(msg);
        // makeText记下文字，再换成自定义视图
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // setView replaces the default text view, so the text set on tvToast is what actually
        // appears.
        toast.setView(binding.getRoot());
        toast.show();
    }
}
