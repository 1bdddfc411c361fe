/*
 * A Drawable that tiles diagonal watermark text, built from the logged-in user's details, across
 * its bounds. The constructor chooses the text and sets up one Paint; draw then repeats the text
 * along eighteen short sloped paths. Text and style are fixed when the object is built, so a later
 * change of login needs a new instance.
 */
package com.obravik.common_library.widgets.watermark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.model.login.LoginBean;

public class NewWaterMarkDrawable extends Drawable {
    private Paint mPaint;
    private float mTextSize;
    private String mText;

    public NewWaterMarkDrawable() {
        mPaint = new Paint();
        // The text is the fixed prefix plus the employer name, or else plus the nick name, or the
        // prefix alone when both are empty.
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        if (!(StringUtils.isEmpty(loginInfo.getEmployerName()))){
            mText = "掌上环卫" + loginInfo.getEmployerName();
        } else if (!(StringUtils.isEmpty(loginInfo.getNickName()))) {
            mText = "掌上环卫"+ loginInfo.getNickName();
        }else {
            mText = "掌上环卫";
        }
        mTextSize = 35;
        mPaint.setColor(0x10000000);//水印颜色
        // The size becomes 35 * 1.1 + 0.5 = 39 pixels. The setAlpha call below replaces the alpha
        // part of the color set just above.
        mPaint.setTextSize(mTextSize * 1.1f + 0.5f);
        mPaint.setAntiAlias(true);//去锯齿
        mPaint.setAlpha(30);//透明度
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void draw(Canvas canvas) {
        // Rows are spaced from the bottom edge of the bounds using integer division. For a bottom
        // of 1000, rows sit at y = 200, 400, … 1200.
        int height = getBounds().bottom;
        //测量文字宽度
        float textWidth = mPaint.measureText(mText);
        //清屏
        canvas.drawColor(Color.TRANSPARENT);
        for (int positionY = 0; positionY < 6; positionY++) {
            for (int positionX = 0; positionX < 3; positionX++) {
                //在每一行，画3个水印
                Path path = new Path();
                path.moveTo(400 * positionX, height / 5 * positionY + 200);
                // Each path rises a quarter of the text width, so text 400 px wide ends 100 px
                // above where it starts. Columns start at x = 0, 400 and 800.
                path.lineTo(400 * positionX + textWidth, height / 5 * positionY + 200 - textWidth / 4);
                //根据Path路径画出文字
                canvas.drawPath(path, mPaint);
                canvas.drawTextOnPath(mText, path, 0, 0, mPaint);
            }
        }
        //保存画布
        canvas.save();
        canvas.restore();
    }
}
