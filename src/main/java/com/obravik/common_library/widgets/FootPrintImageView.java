/*
 * Shows a footprint preview in one of three forms chosen by type. Type "1" loads an image into
 * pointImageView, "2" shows a line drawable tinted with the stroke color, and "3" shows a filled
 * panel with stroke and fill background colors. setImage hides all four views first, so only the
 * chosen form is visible and unknown types show nothing. Before choosing, it pads the alpha value
 * to two characters and merges it into fillColor.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.VectorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obravik.common_library.R;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;

/**
 * description：足迹图形
 */
public class FootPrintImageView extends FrameLayout {
    private Context context;
    private ImageView fillImageView;

    public FootPrintImageView(Context context) {
        super(context, null);
        initView(context);
    }

    public FootPrintImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private ImageView pointImageView, storkImageView;
    private FrameLayout fillFrameLayout;
    private ImageView lineImageView;

    private void initView(Context context) {
        this.context = context;
        View layout = View.inflate(context, R.layout.common_view_foot_print_image, this);
        pointImageView = layout.findViewById(R.id.pointImageView);
        storkImageView = layout.findViewById(R.id.storkImageView);
        fillFrameLayout = findViewById(R.id.fillFrameLayout);
        fillImageView = layout.findViewById(R.id.fillImageView);
        lineImageView = layout.findViewById(R.id.lineImageView);


    }

    /**
     * @param type        1 点 2 线 3 面
     * @param imagePath   图片地址
     * @param fillColor   填充色
     * @param strokeColor 边界线颜色
     * @param alpha       填充色透明度
     */
    public void setImage(String type, String imagePath, String fillColor
            , String strokeColor, String alpha) {
        //点 一段腿线 整个腿景
        pointImageView.setVisibility(GONE);
        storkImageView.setVisibility(GONE);
        fillFrameLayout.setVisibility(GONE);
        lineImageView.setVisibility(GONE);
        // Alpha longer than two characters is dropped and a single character gets a leading 0, for
        // example "8" becomes "08".
        if (!TextUtils.isEmpty(alpha)) {
            if (alpha.length() > 2) {
                alpha = "";
            } else if (alpha.length() < 2) {
                alpha = "0" + alpha;
            }
            if (TextUtils.isEmpty(fillColor)){

            }else{
                // Colors shorter than 8 characters get the alpha after '#': "#75D126" with alpha
                // "50" becomes "#5075D126"; with alpha dropped, the color is unchanged.
                if (fillColor.length() < 8) {
                    fillColor = "#" + alpha + fillColor.substring(1);
                }
            }

        }
        // Any type other than "1", "2" or "3" matches no case and leaves every view hidden.
        switch (StrUtil.getDefaultValue(type)) {
            case "1":
                pointImageView.setVisibility(VISIBLE);
                GlideUtils.getInstance().loadImage(context, pointImageView, imagePath);
                break;
            case "2":
                // Fallback used when strokeColor is null or cannot be parsed.
                int colorStrokeInt = Color.parseColor("#75D126");
                try {
                    colorStrokeInt = Color.parseColor(strokeColor);
                } catch (Exception e) {

                }

                //注意：必须调用mutate()，否则所有共用该资源的drawable颜色都会改变，而不仅仅是当前ImageView的
                VectorDrawable drawable = (VectorDrawable) context.getDrawable(R.drawable.common_ic_line_red).mutate();
                drawable.setColorFilter(new PorterDuffColorFilter(colorStrokeInt, PorterDuff.Mode.SRC_IN));

                lineImageView.setVisibility(VISIBLE);
                lineImageView.setImageDrawable(drawable);
                break;
            case "3":

                int colorCaptionInt = Color.parseColor("#75D126");
                int colorBgInt = Color.parseColor("#5075D126");
                // If strokeColor fails to parse, the exception skips the fillColor parse too, so
                // both fallback colors remain.
                try {

                    colorCaptionInt = Color.parseColor(strokeColor);
                    colorBgInt = Color.parseColor(fillColor);
                } catch (Exception e) {

                }
                fillFrameLayout.setVisibility(VISIBLE);
                storkImageView.setVisibility(VISIBLE);
                storkImageView.setBackgroundColor(colorCaptionInt);
                fillImageView.setBackgroundColor(colorBgInt);
            default:
                break;
        }

    }
}
