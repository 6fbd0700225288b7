package com.elmelix.txunlu.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmelix.txunlu.R;
import com.elmelix.txunlu.util.ScreenUtil;

/**
 * 标题栏：左边返回键、中间标题、右边图标，都在代码里创建。返回键和右图标默认隐藏。
 */
public class TitleBar extends RelativeLayout {

    private ImageView imgBack;
    private TextView tvTitle;
    private ImageView imgRight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int height = ScreenUtil.dp2px(context, 48);
        int padding = ScreenUtil.dp2px(context, 12);
        setMinimumHeight(height);

        imgBack = new ImageView(context);
        imgBack.setImageResource(R.mipmap.ic_back);
        imgBack.setPadding(padding, padding, padding, padding);
        imgBack.setVisibility(GONE);
        LayoutParams backParams = new LayoutParams(height, height);
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(imgBack, backParams);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setPadding(height, 0, height, 0);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        titleParams.addRule(CENTER_VERTICAL);
        addView(tvTitle, titleParams);

        imgRight = new ImageView(context);
        imgRight.setPadding(padding, padding, padding, padding);
        imgRight.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(height, height);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(imgRight, rightParams);
    }

    public void setTitleText(CharSequence title) {
        tvTitle.setText(title);
    }

    public void isShowBackImageView(boolean show) {
        imgBack.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        imgBack.setOnClickListener(listener);
    }

    public void setRightDrawable(int resId) {
        imgRight.setImageResource(resId);
    }

    public void isShowRightImageView(boolean show) {
        imgRight.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        imgRight.setOnClickListener(listener);
    }
}
