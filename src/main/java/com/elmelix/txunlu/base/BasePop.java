/*
 * Base for popups that builds its content view inside the constructor and offers a vertical slide
 * animation.
 */
package com.elmelix.txunlu.base;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import razerdp.basepopup.BasePopupWindow;

/**
 * 弹窗基类。构造时就创建内容视图（onCreateContentView），子类的字段初始化和构造方法里即可绑定它。
 * context须是Activity。
 */
public abstract class BasePop extends BasePopupWindow {

    protected Context context;

    public BasePop(Context context) {
        super(context);
        // Stored after super returns, so onCreateContentView, called on the next line, can already
        // read it.
        this.context = context;
        setContentView(onCreateContentView());
    }

    /**
     * 在父类构造中调用，此时子类字段还未初始化，只能用createPopupById等
     */
    public abstract View onCreateContentView();

    protected abstract void onViewClicked();

    /**
     * 竖直平移动画，from/to为自身高度的比例（1f为整个高度）
     */
    protected Animation getTranslateVerticalAnimation(float from, float to, int duration) {
        // X stays at 0; Y moves from from to to, measured in multiples of the popup's own height.
        // For example, from 1f to 0f slides it up from one height below into place.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(duration);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }
}
