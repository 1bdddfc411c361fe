/*
 * Draws a circular progress ring: a grey full circle, a gradient arc that grows counterclockwise
 * from the top, and a filled dot at the arc's end. onMeasure stores the view size, onDraw derives
 * the ring geometry from it on every draw, and setCurrent stores the new progress and calls
 * invalidate to redraw.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;

import androidx.core.content.ContextCompat;

/**
 * 圆圈进度条
 */
public class CircleProgressBar extends View {

    private String  TAG = getClass().getSimpleName();
    private double  _current = 0;//当前进度
    private int     _max = 100;
    /**
     * Stroke width in pixels for both rings; also used as the inset from the left edge and as the
     * dot radius.
     */
    private int     arcWidth = 19;//进度条的宽度
    private float   _width;
    private float   _height;
    private Paint   progressPaint;  //画渐变圆弧的画笔
    private Paint   bgPaint = new Paint(); //画背景圆弧用的画笔
    private Paint   circlePaint;
    private RectF   _rectF;

    public CircleProgressBar(Context context) {
        this(context,null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        bgPaint.setAntiAlias(true);// 设置背景画笔
        progressPaint = new Paint();// 设置渐变色画笔
        progressPaint.setAntiAlias(true);
        circlePaint = new Paint(); // 小圆点
        circlePaint.setAntiAlias(true);

        _rectF = new RectF();// 创建矩形区域

        bgPaint.setStyle(Paint.Style.STROKE);// 设置背景属性
        bgPaint.setStrokeWidth(arcWidth);
        bgPaint.setColor(ContextCompat.getColor(context, R.color.base_color_BDC9C7));

        progressPaint.setStyle(Paint.Style.STROKE);// 设置渐变色属性
        progressPaint.setStrokeWidth(arcWidth);
        progressPaint.setColor(Color.GREEN);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        circlePaint.setColor(Color.parseColor("#75D126"));
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Radius is based on width alone: a 200-pixel width gives cx 100 and radius 100 - 19 = 81,
        // so the ring fits horizontally regardless of height.
        int cx = (int) (_width / 2);//当前View的中点x坐标
        int cy = (int) (_height / 2);//当前View的中点y坐标
        int radius = cx - arcWidth;//圆环半径
        MLog.e(TAG, "_width:" + _width + ",radius:" + radius);
        //绘制圆环背景
        canvas.drawCircle(cx, cy, radius, bgPaint);

        MLog.e(TAG, "");
        //设置进度圆弧所在的矩形区域
        _rectF.set(arcWidth, cy - radius, cx + radius, cy + radius);

        //创建内置渐变色渲染者
        int[] colors = new int[]{Color.parseColor("#00E2FF"), Color.parseColor("#75D126"), Color.parseColor("#00E2FF"),};
        // 使用SweepGradient渐变渲染者,传入中心坐标和颜色值
        Shader shader = new SweepGradient(_rectF.centerX(), _rectF.centerY(), colors,null);

        Matrix matrix = new Matrix();
        // SweepGradient starts at the 3 o'clock direction; rotating it by -90 degrees moves the
        // colour seam to the top, where the arc starts.
        matrix.setRotate(-90, _rectF.centerX(), _rectF.centerY());
        shader.setLocalMatrix(matrix);
        progressPaint.setShader(shader);

        //startAngle 起始角度。 sweepAngle 扫描的角度。 当前进度,从270开始逆时针计算
        canvas.drawArc(_rectF, 270, (float) (-_current * 360 / _max), false, progressPaint);


        canvas.save();
        canvas.translate(cx, cy);//绘制小圆点
        // Puts the dot at the arc's end. Below a full circle the sweep is scaled by 0.999, so 25
        // of 100 gives 270 - 89.91 = 180.09 degrees; at 360 or more it is used unchanged. The
        // canvas is rotated and then shifted by radius along x, placing the dot on the ring.
        double circleAngle = 270 - (_current * 360 / _max < 360 ? _current * 360 / _max * 0.999 : _current * 360 / _max);
        canvas.rotate((float) circleAngle);
        canvas.translate(radius, 0);
        canvas.drawCircle(0, 0, (float) arcWidth, circlePaint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this._width = getMeasuredWidth();
        this._height = getMeasuredHeight();
    }

    /**
     * 设置当前百分比 开始逆时针转
     * @param current 最大设为100
     */
    public void setCurrent(double current) {
        // Values of 100 or more become 100, which is a full ring while _max is 100; values below
        // 100 are not changed.
        this._current = current >= 100 ? 100 : current;
        invalidate();
    }
}
