package com.elmelix.txunlu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
        imgBack.setImageDrawable(new BackDrawable(ScreenUtil.dp2px(context, 2)));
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

    /**
     * 返回箭头"<"
     */
    private static class BackDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        BackDrawable(int strokeWidth) {
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            path.reset();
            path.moveTo(b.left + w * 0.6f, b.top + h * 0.2f);
            path.lineTo(b.left + w * 0.3f, b.top + h * 0.5f);
            path.lineTo(b.left + w * 0.6f, b.top + h * 0.8f);
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
