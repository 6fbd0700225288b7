/*
 * Waiting dialog laid out in code as a white, rounded horizontal bar with a spinner on the left
 * and the message on the right. All setup happens in the constructor, so callers only pass the
 * message and call show.
 */
package com.elmelix.txunlu.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elmelix.txunlu.util.ScreenUtil;

/**
 * 转圈加文字的等待框，在代码里搭建
 */
public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Context context, String message) {
        super(context);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = ScreenUtil.dp2px(context, 16);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Padding is 16dp on three sides and 32dp on the right, after the text.
        layout.setPadding(padding, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(ScreenUtil.dp2px(context, 8));
        layout.setBackground(background);

        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.BLACK);
        // The one-argument setTextSize uses sp units.
        textView.setTextSize(15);
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);

        setContentView(layout);
        if (getWindow() != null) {
            // Makes the window itself transparent, so only the rounded white layout shows and not
            // the default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Touches outside do not close it, but the back key still can, because setCancelable keeps
        // its default.
        setCanceledOnTouchOutside(false);
    }
}
