/*
 * WebView subclass on the Tencent X5 SDK WebView; all three constructors pass straight to the
 * parent, so the view can be created in code or inflated from XML.
 */
package com.elmelix.txunlu.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 项目的网页控件（腾讯X5内核WebView，内核不可用时即系统WebView）
 */
public class TBSWebView extends WebView {

    public TBSWebView(Context context) {
        super(context);
    }

    public TBSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TBSWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
