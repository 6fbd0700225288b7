/*
 * Title bar built entirely in code on a RelativeLayout, with a back button on the left, a centred
 * single-line title and a right button, each a TextView. The constructor creates them in that
 * order at one shared height of 48dp. Callers then set the title, show the buttons they need and
 * attach click listeners. setRightDrawable derives the right button's label from the icon's
 * resource name.
 */
package com.elmelix.txunlu.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elmelix.txunlu.R;
import com.elmelix.txunlu.util.ScreenUtil;

/**
 * 标题栏：左边返回键、中间标题、右边按钮，都在代码里创建。返回键和右按钮默认隐藏。
 * 按钮是图标加文字；右按钮的文字取和图标同名的字符串（如 R.string.ic_share）。
 */
public class TitleBar extends RelativeLayout {

    private TextView tvBack;
    private TextView tvTitle;
    private TextView tvRight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 48dp in pixels, used as the bar's minimum height and as the height of all three
        // children.
        int height = ScreenUtil.dp2px(context, 48);
        setMinimumHeight(height);

        // The back button gets its icon and label here, but stays GONE until
        // isShowBackImageView(true).
        tvBack = newButton(context, height, ALIGN_PARENT_LEFT);
        setIcon(tvBack, R.mipmap.ic_back);
        tvBack.setText(R.string.back);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Reserves two bar heights (96dp) on each side for the buttons, so the title stays centred
        // across the full width and a long title ends in an ellipsis before that space.
        tvTitle.setPadding(height * 2, 0, height * 2, 0);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        titleParams.addRule(CENTER_VERTICAL);
        // The title spans the full width; the right button, added after it, lies above it in
        // drawing order.
        addView(tvTitle, titleParams);

        tvRight = newButton(context, height, ALIGN_PARENT_RIGHT);
    }

    /**
     * Creates a hidden button pinned by alignRule to one side and centred vertically, adds it to
     * this bar and returns it.
     */
    private TextView newButton(Context context, int height, int alignRule) {
        TextView button = new TextView(context);
        button.setTextColor(Color.BLACK);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER_VERTICAL);
        int padding = ScreenUtil.dp2px(context, 12);
        button.setPadding(padding, 0, padding, 0);
        button.setCompoundDrawablePadding(ScreenUtil.dp2px(context, 4));
        // Hidden until the owner calls the matching show method.
        button.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        params.addRule(alignRule);
        params.addRule(CENTER_VERTICAL);
        addView(button, params);
        return button;
    }

    /**
     * setCompoundDrawables needs explicit bounds, so the icon is set to 24dp square and placed to
     * the left of the text.
     */
    private void setIcon(TextView button, int resId) {
        Drawable icon = ContextCompat.getDrawable(getContext(), resId);
        int size = ScreenUtil.dp2px(getContext(), 24);
        icon.setBounds(0, 0, size, size);
        button.setCompoundDrawables(icon, null, null, null);
    }

    public void setTitleText(CharSequence title) {
        tvTitle.setText(title);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no space.
     */
    public void isShowBackImageView(boolean show) {
        tvBack.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        tvBack.setOnClickListener(listener);
    }

    public void setRightDrawable(int resId) {
        setIcon(tvRight, resId);
        // Uses the string whose entry name matches the icon's: an icon named ic_share gets
        // R.string.ic_share. If no such string exists, getIdentifier returns 0 and setText(0)
        // throws Resources.NotFoundException.
        tvRight.setText(getResources().getIdentifier(getResources().getResourceEntryName(resId), "string",
                getContext().getPackageName()));
    }

    public void isShowRightImageView(boolean show) {
        tvRight.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
