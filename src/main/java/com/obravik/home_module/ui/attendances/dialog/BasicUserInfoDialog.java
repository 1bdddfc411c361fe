/*
 * Shows a centred dialog with one person's basic details: name, number, rank name, phone, a sex
 * icon and a photo. The constructor only stores the values. onCreate sets the layout, sizes the
 * window, applies the decor adaptation, fills the views in initView and then wires the clicks in
 * initEvent. initEvent must run after initView because it uses the views found there. Tapping the
 * photo opens the image viewer, tapping the phone number calls PhoneUtils.dial, and the close area
 * dismisses the dialog.
 */
package com.obravik.home_module.ui.attendances.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.network_library.model.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class BasicUserInfoDialog extends Dialog {

    private String name;
    private String no;
    private String rankName;
    private String phone;
    private String imgSexUrl;
    private String imgUrl;
    private TextView tvName;
    private TextView tvNo;
    private TextView tvRankName;
    private TextView tvPhone;
    private FilletRelativeLayout closeFilletRelativeLayout;
    private ImageView imgSex,img;
    private TextView titleTextView;

    /**
     * Values are stored as given, including null. They reach the views only when onCreate runs,
     * and no setter exists, so they are fixed once the dialog is built.
     */
    public BasicUserInfoDialog(@NonNull Context context, String name, String no, String rankName, String phone, String imgSexUrl, String imgUrl) {
        super(context,R.style.common_dialogstyle);
        this.name=name;
        this.no=no;
        this.rankName=rankName;
        this.phone=phone;
        this.imgSexUrl=imgSexUrl;
        this.imgUrl=imgUrl;
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        closeFilletRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭弹窗
                dismiss();
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LocalMedia> localMedias = new ArrayList<>();
                localMedias.add(new LocalMedia(0, "", "", getImgUrl(BasicUserInfoDialog.this)));
                CommonImageDialog imageDialog = new CommonImageDialog(getContext(), localMedias);
                imageDialog.show();
            }
        });

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null phone is turned into an empty string, so PhoneUtils.dial is
                // never given null.
                PhoneUtils.dial(StringUtils.isEmpty(getPhone(BasicUserInfoDialog.this))?"":getPhone(BasicUserInfoDialog.this));
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        tvName = findViewById(R.id.tv_name);
        tvNo = findViewById(R.id.tv_no);
        tvRankName = findViewById(R.id.tv_rank_name);
        tvPhone = findViewById(R.id.tv_phone);
        titleTextView =findViewById(R.id.titleTextView);
        titleTextView.setText("基本信息");
        titleTextView.setTextColor(getContext().getResources().getColor(R.color.base_color_1C2C4A));
        imgSex = findViewById(R.id.img_sex);
        img = findViewById(R.id.img);
        tvName.setText(name);
        tvNo.setText(no);
        tvRankName.setText(rankName);
        tvPhone.setText(phone);
        closeFilletRelativeLayout = findViewById(R.id.closeFilletRelativeLayout);

        // Only the exact string "0" selects the female icon. Null, empty or any other value falls
        // back to the male icon.
        if (StringUtils.equals("0" ,imgSexUrl)){
            imgSex.setImageResource(R.mipmap.common_woman_icon);
        }else {
            imgSex.setImageResource(R.mipmap.common_man_icon);
        }
        // The pale rounded background drawable is passed to GlideUtils as the default image for
        // the photo.
        GlideUtils.getInstance().loadImage(getContext(),img,ImageUtils.urlPath(imgUrl),12,R.drawable.common_bg_edd1d2_radius_10);
    }



    /**
     * 初始化window
     */
    private void initWindow() {
        Window window = getWindow();
        // Returns early when the dialog has no window. Otherwise the dialog spans the full width,
        // wraps its content height and sits in the centre.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_user_info);

       //初始化window布局
        initWindow();

        //布局适配
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        initView();
        initEvent();
    }

    @Override
    public void show() {
        super.show();
    }
    /**
     * These static accessors read the private fields of the dialog they are given. The click
     * listeners call them with the enclosing instance.
     */
    public static String getPhone(BasicUserInfoDialog dialog) {
        return dialog.phone;
    }
    public static String getImgUrl(BasicUserInfoDialog dialog) {
        return dialog.imgUrl;
    }

}
