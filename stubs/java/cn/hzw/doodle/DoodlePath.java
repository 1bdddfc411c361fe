// Stand-in for the Doodle library (cn.hzw.doodle, JitPack only, not on Maven Central): drawing on a
// picture with a pen (hand writing, hollow rectangle, hollow circle, arrow) or text items, with
// undo, clear and saving the picture with the drawing. Only the members the app calls.
package cn.hzw.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleShape;

/** A brush stroke: a hand-written line, or a rectangle, circle or arrow from its start to its end. */
public class DoodlePath extends DoodleItemBase {
    private final Path path = new Path();
    private float startX, startY, endX, endY;

    public DoodlePath(IDoodle doodle, IDoodleShape shape, IDoodleColor color, float size, float x, float y) {
        super(doodle, DoodlePen.BRUSH, shape, color, size);
        startX = endX = x;
        startY = endY = y;
        path.moveTo(x, y);
    }

    /** The stroke goes on to (x, y). */
    public void lineTo(float x, float y) {
        path.quadTo(endX, endY, (x + endX) / 2, (y + endY) / 2);
        endX = x;
        endY = y;
        doodle.refresh();
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(getSize());
        paint.setColor(getColor().getColor());
        IDoodleShape shape = getShape();
        if (shape == DoodleShape.HOLLOW_RECT) {
            canvas.drawRect(new RectF(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX), Math.max(startY, endY)), paint);
        } else if (shape == DoodleShape.HOLLOW_CIRCLE) {
            canvas.drawOval(new RectF(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX), Math.max(startY, endY)), paint);
        } else if (shape == DoodleShape.ARROW) {
            canvas.drawLine(startX, startY, endX, endY, paint);
            double angle = Math.atan2(endY - startY, endX - startX);
            float head = getSize() * 3;
            for (double side : new double[]{Math.PI * 5 / 6, -Math.PI * 5 / 6}) {
                canvas.drawLine(endX, endY, (float) (endX + head * Math.cos(angle + side)), (float) (endY + head * Math.sin(angle + side)), paint);
            }
        } else {
            path.lineTo(endX, endY);
            canvas.drawPath(path, paint);
        }
    }
}
