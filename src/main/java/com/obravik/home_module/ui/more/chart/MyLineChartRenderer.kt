/*
 * Draws line data sets in two ways. A set with more than one color is drawn one segment at a time,
 * each segment in the color of its starting entry. A single-color set is batched into one
 * drawLines call that joins only neighbours whose Entry.data are both Boolean true. After
 * setHeartLine has run, that call is painted with a vertical two-band gradient. setHeartLine reads
 * the left axis limits, so those limits must be set first, and the gradient stays on for every
 * later draw.
 */
package com.obravik.home_module.ui.more.chart

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.Log
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.obravik.base_library.utils.MLog

class MyLineChartRenderer(
  chart: LineDataProvider,
  animator: ChartAnimator,
  private var viewPortHandler: ViewPortHandler
) : LineChartRenderer(chart, animator, viewPortHandler) {

  private val TAG = "MyLineChartRenderer"
  /**
   * Gradient stop fractions and colors for the heart line; setHeartLine replaces both arrays.
   */
  var pos = FloatArray(2)
  var colors = IntArray(8)
  var range = FloatArray(1)
  /**
   * Scratch buffer of x,y pairs, reused across draws and grown when too small.
   */
  private var mLineBuffer = FloatArray(4)
  private var isHeart = false

  public override fun drawLinear(c: Canvas, dataSet: ILineDataSet) {
    val entryCount = dataSet.entryCount
    val isDrawSteppedEnabled = dataSet.mode == LineDataSet.Mode.STEPPED
    // A stepped segment is two lines, horizontal then vertical, so it needs four points instead of
    // two.
    val pointsPerEntryPair = if (isDrawSteppedEnabled) 4 else 2
    val trans = mChart.getTransformer(dataSet.axisDependency)
    val phaseY = mAnimator.phaseY
    mRenderPaint.setStyle(Paint.Style.STROKE)
    var canvas: Canvas? = null
    // if the data-set is dashed, draw on bitmap canvas
    if (dataSet.isDashedLineEnabled) {
      canvas = mBitmapCanvas
    } else {
      canvas = c
    }
    mXBounds.set(mChart, dataSet)
    if (dataSet.isDrawFilledEnabled && entryCount > 0) {
      drawLinearFill(c, dataSet, trans, mXBounds)
    }
    Log.e(TAG, "里面的长度：${dataSet.colors.size}")
    if (dataSet.colors.size > 1) {
      // Per-segment drawing needs room for only one segment: at least 8 floats when linear or 16
      // when stepped.
      if (mLineBuffer.size <= pointsPerEntryPair * 2) {
        mLineBuffer = FloatArray(pointsPerEntryPair * 4)
      }
      val min = mXBounds.min
      val max: Int = min + mXBounds.range
      var j = min
      while (j <= max) {
        val entry: Entry? = dataSet.getEntryForIndex(j)
        if (entry == null) {
          j++
          continue
        }
        var e: Entry = entry
        mLineBuffer[0] = e.x
        mLineBuffer[1] = e.y * phaseY
        // Before the last visible index the segment runs to the next entry; at the last index it
        // collapses to a zero-length segment on the entry itself.
        if (j < mXBounds.max) {
          e = dataSet.getEntryForIndex(j + 1) ?: break
          if (isDrawSteppedEnabled) {
            mLineBuffer[2] = e.x
            mLineBuffer[3] = mLineBuffer[1]
            mLineBuffer[4] = mLineBuffer[2]
            mLineBuffer[5] = mLineBuffer[3]
            mLineBuffer[6] = e.x
            mLineBuffer[7] = e.y * phaseY
          } else {
            mLineBuffer[2] = e.x
            mLineBuffer[3] = e.y * phaseY
          }
        } else {
          mLineBuffer[2] = mLineBuffer[0]
          mLineBuffer[3] = mLineBuffer[1]
          if (isDrawSteppedEnabled) {
            for (k in 4 until 8) mLineBuffer[k] = mLineBuffer[k % 2]
          }
        }
        trans.pointValuesToPixel(mLineBuffer)
        if (!mViewPortHandler.isInBoundsRight(mLineBuffer[0])) {
          break
        }
        if (!mViewPortHandler.isInBoundsLeft(mLineBuffer[2])
            || !mViewPortHandler.isInBoundsTop(mLineBuffer[1])
            && !mViewPortHandler.isInBoundsBottom(mLineBuffer[3])
        ) {
          j++
          continue
        }
        // Each segment takes the color of its starting entry j.
        mRenderPaint.setColor(dataSet.getColor(j))
        MLog.e(TAG, "drawLines1========" + mLineBuffer.size + ",颜色：" + mRenderPaint.color)
        canvas!!.drawLines(mLineBuffer, 0, pointsPerEntryPair * 2, mRenderPaint)
        j++
      }
    } else {
      // The buffer is sized for every entry: 50 linear entries need 200 floats, and a shorter
      // buffer is replaced with one of 400.
      if (mLineBuffer.size < Math.max(
          entryCount * pointsPerEntryPair,
          pointsPerEntryPair
        ) * 2
      ) {
        mLineBuffer =
          FloatArray(Math.max(entryCount * pointsPerEntryPair, pointsPerEntryPair) * 4)
      }
      if (dataSet.getEntryForIndex(mXBounds.min) != null) {
        var j = mXBounds.min
        val max: Int = j + mXBounds.range
        var count = 0
        // 只有前后两点的 data 都为 true 时才连线
        while (j <= max) {
          // e1 is the previous entry, and at index 0 it is the entry itself, which gives a
          // zero-length segment. With data [true, true, false, true], only the segment from entry
          // 0 to entry 1 gets length, so entry 3 stays unconnected.
          val e1: Entry? = dataSet.getEntryForIndex(
            if (j == 0) 0 else j - 1
          )
          val e2: Entry? = dataSet.getEntryForIndex(j)
          if (e1 != null && e2 != null) {
            // A missing or non-Boolean data value counts as false, so that point is never joined.
            var outerErrors = e1.data as? Boolean ?: false
            var innerErrors = e2.data as? Boolean ?: false
            if (outerErrors && innerErrors) {
              mLineBuffer[count++] = e1.x
              mLineBuffer[count++] = e1.y * phaseY
              // Stepped mode writes e1, then (e2.x, e1.y) twice, then e2, which draws a horizontal
              // line followed by a vertical one. That takes 8 floats per pair instead of 4.
              if (isDrawSteppedEnabled) {
                mLineBuffer[count++] = e2.x
                mLineBuffer[count++] = e1.y * phaseY
                mLineBuffer[count++] = e2.x
                mLineBuffer[count++] = e1.y * phaseY
              }
              mLineBuffer[count++] = e2.x
              mLineBuffer[count++] = e2.y * phaseY
            }
          }
          j++
        }
        if (count > 0) {
          trans.pointValuesToPixel(mLineBuffer)
          val size = Math.max(
            (mXBounds.range + 1) * pointsPerEntryPair,
            pointsPerEntryPair
          ) * 2
          mRenderPaint.setColor(dataSet.getColor())
          if (isHeart) {
            // The gradient spans the content area from top to bottom, and the touch matrix makes
            // it follow zoom and pan.
            val shader = LinearGradient(
              0F, viewPortHandler.contentRect.top,
              0f, viewPortHandler.contentRect.bottom, colors, pos, Shader.TileMode.CLAMP
            )
            shader.setLocalMatrix(viewPortHandler.matrixTouch)
            mRenderPaint.shader = shader
          }
          canvas!!.drawLines(mLineBuffer, 0, count, mRenderPaint)
          // The shader is cleared so that later draws with the shared paint are not tinted.
          mRenderPaint.shader = null

        }
      }
    }
    mRenderPaint.setPathEffect(null)
  }

  /**
   * v is a value on the left axis. Only the first two colors are read, so fewer than two throws.
   * The cast fails unless the chart is a LineChart.
   */
  fun setHeartLine(
    v: Float, colors: IntArray
  ) {
    isHeart = true
    range[0] = v
    val axisMaximum = (mChart as LineChart).axisLeft.axisMaximum
    val axisRange = axisMaximum - (mChart as LineChart).axisLeft.axisMinimum
    val ranges = floatArrayOf(
      (axisMaximum - v) / axisRange,
      (v - (mChart as LineChart).axisLeft.axisMinimum) / axisRange
    )

    // Example: axis 0..100 and v 60 give ranges 0.4 and 1.0, pos [0, 0.4, 0.4, 1.0] and colors
    // [c0, c0, c1, c1]: a hard switch 40% down the gradient, where 60 is drawn.
    ranges[1] = ranges[1] + ranges[0]
    pos = FloatArray(4)
    this.colors = IntArray(colors.size * 2)
    var cIndex = 0
    var rIndex = 0
    var i = 0
    val len = ranges.size
    // Each band writes its color twice, at its start fraction and at its end fraction, so the two
    // bands meet at a hard edge instead of blending.
    while (i < len) {
      val range = ranges[i]
      val color = colors[cIndex++]
      this.colors[rIndex++] = color
      this.colors[rIndex++] = color
      pos[rIndex - 2] = if (i == 0) {
        0f
      } else {
        ranges[i - 1]
      }
      pos[rIndex - 1] = ranges[i]
      i++
    }
  }
}
