/*
 * Frame layout that switches between its own children and a spinner it creates lazily. The spinner
 * is added, centred, on the first showProgressView call and kept from then on. Each later switch
 * hides every child except the spinner, or the reverse.
 */
package com.elmelix.txunlu.widget.state_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载状态布局：showProgressView显示转圈、隐藏内容；showContentView显示内容（布局里的子View）
 */
public class StateLayout extends FrameLayout {

    /**
     * Null until the first showProgressView; calling showContentView before that just makes every
     * child visible.
     */
    private ProgressBar progressView;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showProgressView() {
        if (progressView == null) {
            progressView = new ProgressBar(getContext());
            addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(true);
    }

    public void showContentView() {
        show(false);
    }

    /**
     * Sets each child VISIBLE when whether it is the spinner matches the requested state, and GONE
     * otherwise. Children added later keep their own visibility until the next call.
     */
    private void show(boolean progress) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isProgress = child == progressView;
            child.setVisibility(isProgress == progress ? VISIBLE : GONE);
        }
    }
}
