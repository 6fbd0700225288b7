/*
 * Bottom sheet that lets the user pick a kind of sync and, after closing itself, reports the pick
 * through OnChose as 0, 1 or 2. It slides in from the bottom over a half-transparent black
 * background, and cancel only dismisses it. The third option first calls MiuiUtil.checkMiui and,
 * when that returns true, stays open and reports nothing.
 */
package com.elmelix.txunlu.ui.sync;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.elmelix.txunlu.R;
import com.elmelix.txunlu.base.BasePop;
import com.elmelix.txunlu.databinding.SyncTypePopBinding;

//同步类型
public class SyncTypePop extends BasePop {

    public OnChose onChose;

    /**
     * Field initializers run right after super(context) returns and before the rest of the
     * constructor body, so the binding exists when the constructor calls onViewClicked().
     */
    SyncTypePopBinding binding = SyncTypePopBinding.bind(getContentView());

    public SyncTypePop(Context context) {
        super(context);
        onViewClicked();
        setPopupGravity(Gravity.BOTTOM);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackground(R.color.black_t50);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.sync_type_pop);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Show and dismiss use mirrored vertical translations, 1f to 0f and 0f to 1f, both with
        // 250, so the sheet leaves the way it came in.
        return getTranslateVerticalAnimation(1f, 0f, 250);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 250);
    }

    @Override
    protected void onViewClicked() {

        binding.tvCancel.setOnClickListener(v -> dismiss());

        //同步通讯录（AI分类）
        binding.tvSyncAi.setOnClickListener(v -> {
            dismiss();
            // With no listener set, choosing an option only closes the popup.
            if (onChose != null) {
                onChose.chose(0);
            }
        });

        //同步通讯录（保存到通讯录中）
        binding.tvSyncOffline.setOnClickListener(v -> {
            dismiss();
            if (onChose != null) {
                onChose.chose(1);
            }
        });

        //同步到电话本
        binding.tvSyncOnline.setOnClickListener(v -> {
            //MIUI检查未通过则不继续
            if(MiuiUtil.checkMiui(context)){
                // Returning before dismiss() keeps the popup open when the check returns true.
                return;
            }


            dismiss();
            if (onChose != null) {
                onChose.chose(2);
            }
        });

    }


    public interface OnChose {
        void chose(int type);
    }

    /**
     * Sets the same public onChose field. It is read at click time, so it can be set at any point
     * after construction.
     */
    public void setOnChose(OnChose onChose) {
        this.onChose = onChose;
    }
}
