/*
 * Vertical letter index that draws the given letters in equal-height cells. A touch or drag maps
 * the finger's y position to a cell, highlights it and reports its index and letter to the
 * listener. Lifting or cancelling the touch clears the highlight. choose holds the highlighted
 * index and is shared by drawing and touch handling; setLetters resets it.
 */
package com.elmelix.txunlu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母索引栏：高度按字母数平分，手指所在格子的序号和字母回调给监听
 */
public class SideBar extends View {

    /**
     * Never null, because setLetters replaces null with an empty list. The caller's list is kept
     * as is, so the caller's later changes show up on the next draw.
     */
    private List<String> letters = new ArrayList<>();
    private OnTouchingLetterChangedListener listener;
    /**
     * Index of the highlighted cell, or -1 when nothing is highlighted.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12sp in pixels, the upper limit on letter size even when cells are tall.
     */
    private final float maxTextSize;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLetters(List<String> letters) {
        // choose is reset because the old index could point past the end of the new list.
        this.letters = letters == null ? new ArrayList<>() : letters;
        choose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = letters.size();
        if (size == 0) {
            return;
        }
        // Example: a 540px view with 27 letters gives 20px cells, so the text size is min(12sp,
        // 16px).
        float cell = (float) getHeight() / size;
        paint.setTextSize(Math.min(maxTextSize, cell * 0.8f));
        float x = getWidth() / 2f;
        for (int i = 0; i < size; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3F8CFF") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // 文字基线放在格子中间
            float y = cell * i + cell / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(letters.get(i), x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int size = letters.size();
        // With nothing to index, the touch is not consumed and passes on.
        if (size == 0 || getHeight() == 0) {
            return false;
        }
        // Example: y = 130 on a 540px view with 27 letters gives 130 / 540 * 27 = 6.5, truncated
        // to 6. Just above the view the value truncates toward zero and maps to 0; further out the
        // index falls outside 0..size-1 and is ignored below.
        int index = (int) (event.getY() / getHeight() * size);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener fires only when the cell changes, not on every move event.
                if (index != choose && index >= 0 && index < size) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(index, letters.get(index));
                    }
                    invalidate();
                }
                // Returning true for ACTION_DOWN keeps the following move and up events coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No callback is made on release; only the highlight is cleared.
                choose = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(int position, String letter);
    }
}
