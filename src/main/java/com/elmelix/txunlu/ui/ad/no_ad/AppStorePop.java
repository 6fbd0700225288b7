/*
 * Centred popup on a dimmed background that offers a store review, feedback or cancel, and records
 * the day it was last shown.
 */
package com.elmelix.txunlu.ui.ad.no_ad;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.elmelix.txunlu.R;
import com.elmelix.txunlu.base.BasePop;
import com.elmelix.txunlu.databinding.AppStorePopBinding;
import com.elmelix.txunlu.ui.setting.FeedbackActivity;
import com.elmelix.txunlu.util.DateTimeUtil;
import com.elmelix.txunlu.util.MainUtil;

//去应用市场好评
public class AppStorePop extends BasePop {

    /**
     * Field initialisers run after BasePop's constructor has set the content view, so
     * getContentView already returns the app_store_pop layout here.
     */
    AppStorePopBinding binding = AppStorePopBinding.bind(getContentView());

    public AppStorePop(Context context) {
        super(context);
        // Called after the field above is set, so binding is ready when the listeners are
        // attached.
        onViewClicked();
        setPopupGravity(Gravity.CENTER);
        setBackground(R.color.black_t50);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.app_store_pop);
    }

    @Override
    public void showPopupWindow() {
        //一天只弹一次
        MainUtil.getInstance().putString("last_show_ad_time", DateTimeUtil.getCurrentTime_ymd());
        super.showPopupWindow();
    }

    @Override
    protected void onViewClicked() {
        binding.tvCancel.setOnClickListener(v -> dismiss());

        binding.tvToAppStore.setOnClickListener(v -> {
            // Each button dismisses the popup first, then leaves for the store or FeedbackActivity
            // through the stored context.
            dismiss();
            ADCloseModeActivity.toAppStore(context);
        });

        binding.tvFeedback.setOnClickListener(v -> {
            dismiss();
            context.startActivity(new Intent(context, FeedbackActivity.class));
        });
    }
}
