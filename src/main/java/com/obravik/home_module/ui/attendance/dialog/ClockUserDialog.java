/*
 * Shows one attendance record in a full-width dialog: the employee's name, work number, rank and
 * contact, plus an optional photo. The constructor stores the record. onCreate fills the views
 * from it and starts loading the photo. The click handlers onPhone and onPreview then read back
 * state that onCreate leaves behind, namely the shown phone text and the photo view's visibility,
 * so both depend on onCreate having run first.
 */
package com.obravik.home_module.ui.attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.RegisterLogListBean;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 考勤用户信息弹框
 */
public class ClockUserDialog extends Dialog{
    private RegisterLogListBean bean;
    private Context context;

    /**
     * 共用控件
     */

    TextView tvName;
    TextView tvWorkNo;
    TextView tvPost;
    TextView tvPhone;
    ImageView imagePhoto;
    private String strPhoto;

    /**
     * A null record is replaced by an empty one, so the getter calls in onCreate and onPhone
     * always have an object to run on.
     */
    public ClockUserDialog(Context context, RegisterLogListBean bean) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        if(bean == null){
            this.bean = new RegisterLogListBean();
        }else{
            this.bean = bean;
        }
    }

    public void onCancel() {
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_clock_user);

        DecorViewHelper.getInstance().apply(this.getWindow().getDecorView());

        // The width spans the screen and the height follows the content; clearing the decor
        // padding lets the content reach the window edges.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        tvName = (TextView) this.findViewById(R.id.tv_name);
        tvWorkNo = (TextView) this.findViewById(R.id.tv_work_no);
        tvPost = (TextView) this.findViewById(R.id.tv_post);
        tvPhone = (TextView) this.findViewById(R.id.tv_phone);
        imagePhoto = (ImageView) this.findViewById(R.id.image_photo);
        tvPhone.setOnClickListener(view -> onPhone());
        imagePhoto.setOnClickListener(view -> onPreview());
        this.findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancel());
        // Null fields show as empty text; onPhone relies on this, because an empty phone text
        // stops dialing.
        tvName.setText(bean.getEmployeeName()==null?"":bean.getEmployeeName());
        tvWorkNo.setText(bean.getWorkNo()==null?"":bean.getWorkNo());
        tvPost.setText(bean.getUserRank()==null?"":bean.getUserRank());
        tvPhone.setText(bean.getUserContact()==null?"":bean.getUserContact());
        // Corners are rounded with a radius of 10, and the same grey colour resource is set as
        // both the placeholder and the error image.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        options.placeholder(R.color.base_color_e6e6e6);
        options.error(R.color.base_color_e6e6e6);
        /**
         * 图片
         */
        imagePhoto.setVisibility(View.GONE);
        // Kept in a field so onPreview opens the same address that was loaded here.
        strPhoto = ImageUtils.urlPath(bean.getPhotoUrl());
        Glide.with(context).load(strPhoto).apply(options).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                imagePhoto.setImageDrawable(resource);
                imagePhoto.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 拨打电话
     * */
    public void  onPhone(){
        // Reads the displayed text rather than the bean, so a null contact arrives here as an
        // empty string.
        String phone = tvPhone.getText().toString();
        if(phone.equals("")){ return; }
        // Dialing goes on only when the record's getTrueUserContact flag is true.
        if(!bean.getTrueUserContact()){
            return;
        }
        // Numbers that begin with "100" are refused with a toast. For example, "10012345678" shows
        // the message, while "13800000000" reaches the dialer.
        if(phone.startsWith("100")){
            ToastUtils.show("此号码为无效号码");
            return;
        }
        PhoneUtils.dial(phone);
    }
    public void onPreview() {
        // Visibility serves as a "photo loaded" flag, so taps before a successful load do nothing.
        if(imagePhoto.getVisibility() == View.VISIBLE){
            strPhoto = StrUtil.getDefaultValue(strPhoto);
            List<LocalMedia> imageList = new ArrayList<LocalMedia>();
            LocalMedia image = new LocalMedia();
            image.setPathUrl(strPhoto);
            imageList.add(image);
            // The preview gets a one-item list built from the loaded address, with icon_people1
            // set as its error default photo.
            CommonImageDialog dialog = new CommonImageDialog(getContext(), imageList);
            dialog.setErrorDefaultPhoto(R.mipmap.icon_people1);
            dialog.show();
        }
    }
}
