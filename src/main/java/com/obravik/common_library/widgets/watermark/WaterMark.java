/*
 * A process-wide singleton that holds watermark settings and lays slanted, tiled text over an
 * activity's content area. The constructor takes its default text from the stored login info, and
 * the chainable setters change the shared settings. show adds a full-size FrameLayout whose
 * background is a WatermarkDrawable. That drawable is an inner class that reads the outer fields
 * through the static getters on every draw, so later setter calls change layers already shown the
 * next time they redraw.
 */
package com.obravik.common_library.widgets.watermark;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.model.login.LoginBean;

import java.lang.ref.WeakReference;

/**
 * 水印-设置背景
 */
public class WaterMark {
    private int mAlpha;
    private String mText;
    private int mTextColor;
    private float mTextSize;
    private float mRotation;

    /**
     * volatile, together with the double check in getInstance, lets only one instance be created
     * when threads race, and lets other threads see it fully built.
     */
    private static volatile WaterMark sInstance;
    public static WaterMark getInstance() {
        if (sInstance == null) {
            synchronized (WaterMark.class) {
                if (sInstance == null) {
                    sInstance = new WaterMark();
                }
            }
        }
        return sInstance;
    }

    private WaterMark() {

        // Login info is read once, on the first getInstance call, so the default text reflects the
        // user at that moment; setText or show(activity, text) replace it.
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        if (!(StringUtils.isEmpty(loginInfo.getEmployerName()))){
            mText = "掌上环卫" + loginInfo.getEmployerName();
        } else if (!(StringUtils.isEmpty(loginInfo.getNickName()))) {
            mText = "掌上环卫"+ loginInfo.getNickName();
        }else {
            mText = "掌上环卫";
        }
        mAlpha = 20;//透明度
        mTextColor = 0x10000000;//水印颜色
        mTextSize = 14;
        mRotation = 45;
    }

    public static String getText(WaterMark mark) {
        return mark.mText;
    }

    /**
     * Each setter returns the singleton so calls can be chained.
     */
    public WaterMark setRotation(float angle) {
        this.mRotation = angle;
        return sInstance;
    }

    public WaterMark setAlpha(int alpha) {
        this.mAlpha = alpha;
        return sInstance;
    }

    public WaterMark setText(String text) {
        this.mText = text;
        return sInstance;
    }

    public WaterMark setTextColor(int color) {
        this.mTextColor = color;
        return sInstance;
    }

    public WaterMark setTextSize(float size) {
        this.mTextSize = size;
        return sInstance;
    }

    public static int getAlpha(WaterMark mark) {
        return mark.mAlpha;
    }

    public static int getTextColor(WaterMark mark) {
        return mark.mTextColor;
    }

    public static float getTextSize(WaterMark mark) {
        return mark.mTextSize;
    }

    public void show(Activity activity) {
        show(activity, mText);
    }

    public void show(Activity activity, String text) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) {
            return;
        }
        // The text is stored as the shared text before the layer is built, so it also becomes what
        // every layer already shown draws.
        setText(text);
        try {
            WatermarkDrawable drawable = new WatermarkDrawable();
            ViewGroup decorView = (ViewGroup) activityRef.get().findViewById(Window.ID_ANDROID_CONTENT);
            FrameLayout watermarkLayout = new FrameLayout(activityRef.get());
            watermarkLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            watermarkLayout.setBackground(drawable);
            // The layer is added as the last child of the content view, so it draws over the
            // existing content, and each call adds one more layer. Any exception in this block is
            // caught and ignored, so a failure raises nothing.
            decorView.addView(watermarkLayout);
        } catch (Exception e) {

        }
    }

    public class WatermarkDrawable extends Drawable {
        private Paint mPaint;

        private WatermarkDrawable() {
            this.mPaint = new Paint();
        }

        @Override
        public void draw(Canvas canvas) {
            // The paint is set up again from the outer fields on each draw, so setter changes
            // appear when the layer redraws.
            int height = getBounds().bottom;
            this.mPaint.setColor(WaterMark.getTextColor(WaterMark.this));
            float density = Resources.getSystem().getDisplayMetrics().scaledDensity;
            // The size is in scaled pixels; for example, 14 at a scaledDensity of 3 gives 42.5
            // pixels.
            this.mPaint.setTextSize(WaterMark.getTextSize(WaterMark.this) * density + 0.5f);
            this.mPaint.setAntiAlias(true);
            //测量文字宽度
            float textWidth = this.mPaint.measureText(WaterMark.getText(WaterMark.this));
            //清屏
            canvas.drawColor(Color.TRANSPARENT);
            // Alpha is set after the color, because setColor would otherwise replace it.
            this.mPaint.setAlpha(WaterMark.getAlpha(WaterMark.this));
            for (int positionY = 0; positionY < 6; positionY++) {
                for (int positionX = 0; positionX < 3; positionX++) {
                    //在每一行，画3个水印
                    Path path = new Path();
                    // Same grid as NewWaterMarkDrawable: three columns 400 px apart and six rows
                    // height / 5 apart, starting at y = 200.
                    path.moveTo(400 * positionX, (height / 5) * positionY + 200);
                    path.lineTo(400 * positionX + textWidth,(height / 5) * positionY + 200 - textWidth / 4);
                //根据Path路径画出文字
                    canvas.drawPath(path, mPaint);
                    canvas.drawTextOnPath(WaterMark.getText(WaterMark.this), path, 0, 0, mPaint);
                }
            }
            canvas.save();
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return -3;
        }

    }
}
