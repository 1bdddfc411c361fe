/*
 * Focus indicator drawn as a stroked rectangle around its own bounds. startFocus centres the view
 * on the tap, resets the colour, shows the view and schedules a 3 s fallback hide. onFocusSuccess
 * turns it green and shortens the hide to 1 s. Both hides are skipped when disappear is false, and
 * destroy drops any pending hide.
 */
package com.obravik.common_library.widgets.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 点击对焦时在点击处显示的对焦框：对焦中为白色，对焦成功为绿色；
 * setDisappear(true) 时对焦结束后自动隐藏
 */
public class FocusImageView extends AppCompatImageView {

    private static final long HIDE_DELAY = 1000;
    private static final int COLOR_FOCUSING = Color.WHITE;
    private static final int COLOR_SUCCESS = Color.parseColor("#65AA2A");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = () -> setVisibility(View.GONE);
    private boolean disappear = true;

    public FocusImageView(Context context) {
        this(context, null);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(COLOR_FOCUSING);
        setVisibility(View.GONE);
    }

    /**
     * 对焦结束后是否自动隐藏
     */
    public void setDisappear(boolean disappear) {
        this.disappear = disappear;
    }

    /**
     * 在 point（父布局中的坐标）处开始显示对焦框
     */
    public void startFocus(Point point) {
        handler.removeCallbacks(hideRunnable);
        // Before the first layout getWidth is 0, so the layout-param size is used instead; a
        // negative WRAP_CONTENT or MATCH_PARENT value is clamped to 0 below.
        int width = getWidth() > 0 ? getWidth() : getLayoutParams() != null ? getLayoutParams().width : 0;
        int height = getHeight() > 0 ? getHeight() : getLayoutParams() != null ? getLayoutParams().height : 0;
        // Centres the box on the point: a 60 px box at (200, 300) lands at x 170, y 270.
        setX(point.x - Math.max(width, 0) / 2f);
        setY(point.y - Math.max(height, 0) / 2f);
        paint.setColor(COLOR_FOCUSING);
        setVisibility(View.VISIBLE);
        invalidate();
        if (disappear) {
            // 3 × 1000 ms, so a focus attempt that never reports success still clears.
            handler.postDelayed(hideRunnable, HIDE_DELAY * 3);
        }
    }

    public void onFocusSuccess() {
        paint.setColor(COLOR_SUCCESS);
        invalidate();
        hideLater();
    }

    private void hideLater() {
        handler.removeCallbacks(hideRunnable);
        if (disappear) {
            handler.postDelayed(hideRunnable, HIDE_DELAY);
        }
    }

    /**
     * 页面销毁时取消待执行的隐藏
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the rectangle's edge, so insetting by half its width keeps it
        // inside the view: a 2 dp stroke at density 3 is 6 px wide with a 3 px inset.
        float half = paint.getStrokeWidth() / 2f;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
    }
}
