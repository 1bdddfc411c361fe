/*
 * Draws a circular progress ring: a thin grey circle and, over it, a thicker gradient arc that
 * starts at the top and runs clockwise for _current out of _max. onMeasure stores the measured
 * width, and onDraw derives every coordinate from it alone, so the ring is centred at half the
 * width on both axes. setCurrent caps the value and invalidates the view to trigger a redraw.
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

import com.obravik.common_library.R;

import androidx.core.content.ContextCompat;

public class MyCircleProgressBar extends View {
	private double _current = 0;// 当前值
	private int _max = 100;// 最大值
	private RectF _rectF;// 画圆弧的外框
	private float smallArcWidth = 20;// 小圆圆弧宽度
	private Paint smallPaint = new Paint();// 小圆画笔
	private float _width;// 控件宽度
	private Paint bigPaint;

	public MyCircleProgressBar(Context context) { this(context, null); }

	public MyCircleProgressBar(Context context, AttributeSet attrs) { this(context, attrs, 0); }

	public MyCircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		smallPaint.setAntiAlias(true);// 抗锯齿(消除锯齿)
		bigPaint = new Paint();
		bigPaint.setAntiAlias(true);

		_rectF = new RectF();
		smallPaint.setStyle(Paint.Style.STROKE); // 画笔风格 空心
		smallPaint.setStrokeWidth(smallArcWidth); // 画笔粗细

		smallPaint.setColor(ContextCompat.getColor(context, R.color.base_color_8A9399));

		bigPaint.setStyle(Paint.Style.STROKE);
		bigPaint.setStrokeWidth(smallArcWidth +20); // 画笔粗细
		bigPaint.setColor(0xff00ff00);// 绿色
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// With c as half the width, the arc's rectangle has radius c - 20 and its 40-pixel stroke
		// spans c - 40 to c, reaching the view edge; the grey circle (radius c - 30, stroke 20)
		// spans c - 40 to c - 20.
		float c = _width / 2f; // 圆心坐标

		// 画小圆
		canvas.drawCircle(c, c, (c - smallArcWidth)-10, smallPaint);


		// 画圆环的外框
		_rectF.set(smallArcWidth , smallArcWidth, _width
				- smallArcWidth, _width - smallArcWidth);

		//定义渐变颜色
		int[] colors = {Color.parseColor("#A5C93A"),Color.parseColor("#89A831")};
		//计算每个颜色的位置：0-30%范围内为第一个颜色，31-100%范围内为第二个颜色
		float[] postions = {0f,0.3f};
		//这里设置的是去顶区域的中心点；也可以已园心或者左右中心点
		SweepGradient sweepGradient = new SweepGradient(_rectF.centerX(), _rectF.centerY(),colors,postions);
		//将渐变起点旋转到圆弧起点(顶部)
		Matrix matrix = new Matrix();
		// A SweepGradient begins on the positive x axis; rotating it 270 degrees moves its start
		// to the top, where the arc also begins.
		matrix.setRotate(270,_rectF.centerX(), _rectF.centerY());

		sweepGradient.setLocalMatrix(matrix);

		bigPaint.setShader(sweepGradient);

		// The sweep is _current * 360 / _max degrees starting from 270, the top; for example 25 of
		// 100 gives 90 degrees, ending at the right side.
		canvas.drawArc(_rectF, 270, (float) (_current * 360 / _max), false,bigPaint);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		_width = this.getMeasuredWidth();


	}

	/**
	 * 设置当前值，刷新控件
	 * 
	 * @param current
	 */
	public void setCurrent(double current) {
		_current = current;
		if (_current > 100) {
			_current = 100;
		}
		invalidate();// 父类刷新方法
	}

}
