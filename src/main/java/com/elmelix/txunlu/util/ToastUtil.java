package com.elmelix.txunlu.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.elmelix.txunlu.base.BaseApplication;
import com.elmelix.txunlu.databinding.ToastViewBinding;

public class ToastUtil {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 自定义样式的短Toast，任意线程可调用
     */
    public static void showShortToast(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(() -> showShortToast(msg));
            return;
        }
        Context context = BaseApplication.getContext();
        ToastViewBinding binding = ToastViewBinding.inflate(LayoutInflater.from(context));
        binding.tvToast.setText(msg);
        // makeText记下文字，再换成自定义视图
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
    }
}
