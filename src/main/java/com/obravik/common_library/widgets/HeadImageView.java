/*
 * Shows an avatar: the image from a URL when one is given, or otherwise text holding the end of
 * the name. setImageUrl switches which of the two views is visible, requests the image load either
 * way, and sets the text.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;

public class HeadImageView  extends FrameLayout {
    private ImageView imageView;
    private TextView textView;
    private Context mContext;
    public HeadImageView(Context context) {
        this(context, null);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.common_view_head_image, this);
        imageView = view.findViewById(R.id.imageView);
        textView = view.findViewById(R.id.textView);
    }

    public void setImageUrl(String url, String name) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(GONE);
            textView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(VISIBLE);
            textView.setVisibility(GONE);
        }
        // Runs even when url is empty, with icon_people_offline passed as the drawable resource
        // for the load.
        GlideUtils.getInstance().loadImage(mContext, imageView, url, 12, R.mipmap.icon_people_offline);
        String realName=StrUtil.getDefaultValue(name);
        // Names of three or more characters are cut to their last two, for example "abcd" becomes
        // "cd"; shorter names stay whole.
        if (realName.length()>=3){
            realName=realName.substring(realName.length()-2);
        }
        textView.setText(realName);

    }

}
