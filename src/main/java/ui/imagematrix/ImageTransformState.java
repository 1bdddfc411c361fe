/*
 * Holds a snapshot of an image view's transform state: the base, view, supplementary and display
 * rectangles, the last midpoint, the scale, the rotation and the scale type.
 */
package ui.imagematrix;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * 需要保存的 图片状态
 */
public class ImageTransformState {

    public RectF baseRect = new RectF();
    public RectF viewRect = new RectF();
    public RectF suppRect = new RectF();


    public RectF displayRect = new RectF();
    public PointF lastPoint = new PointF();
    public float scale;
    public ImageView.ScaleType scaleType;
    public float rotation;

    public ImageTransformState(RectF mBitmapRect, RectF mThisWidthRect, RectF mSuppMatrixRect
            , RectF mDisplayRect, PointF mLastMidPoint, float scale, float mCurrentRotation, ImageView.ScaleType scaleType) {
        // set copies the coordinates into this object's own instances, so later edits to the
        // caller's rects and point leave the snapshot unchanged.
        this.baseRect.set(mBitmapRect);
        this.viewRect.set(mThisWidthRect);
        this.suppRect.set(mSuppMatrixRect);
        this.scale = scale;
        this.scaleType = scaleType;
        this.rotation = mCurrentRotation;
        this.displayRect.set(mDisplayRect);
        this.lastPoint.set(mLastMidPoint);

    }
}
