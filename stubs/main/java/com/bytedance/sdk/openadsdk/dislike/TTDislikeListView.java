/*
 * Stand-in for the ad SDK's dislike list view (com.bytedance.sdk.openadsdk.dislike.TTDislikeListView).
 * The ad SDK is not served, and the app only needs this class so that dlg_dislike_custom inflates and
 * DlgDislikeCustomBinding compiles: here it is a plain ListView.
 */
package com.bytedance.sdk.openadsdk.dislike;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class TTDislikeListView extends ListView {

    public TTDislikeListView(Context context) {
        super(context);
    }

    public TTDislikeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTDislikeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
