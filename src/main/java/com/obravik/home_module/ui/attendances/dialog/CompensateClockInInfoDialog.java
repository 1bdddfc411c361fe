/*
 * Shows the details of one make-up clock record, which it fetches from the server by clockId
 * whenever the dialog starts, and can open the make-up clock screen for that record. onCreate
 * inflates the layout and wires the clicks, then onStart sends the request. The success callback
 * stores the record in bean and fills the time, image, creation time and creator views. The image
 * tap and the add button act only once that response has set imgUrl or bean. The add button shows
 * only when hasAuth is true and infoTag is false.
 */
package com.obravik.home_module.ui.attendances.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.network_library.Api;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.attendances.RegisterPointClockBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decor.DecorViewHelper;

public class CompensateClockInInfoDialog extends Dialog {

    private TextView tvTime,tvCreateTime,tvName;
    private ImageView img;
    /**
     * Stays empty until the response carries an image; the image tap checks for empty before
     * opening the viewer.
     */
    private String imgUrl="";
    private FilletRelativeLayout closeFilletRelativeLayout;
    private Context context;
    /**
     * Set by the success callback and null until then, so the add button does nothing before the
     * response arrives.
     */
    private RegisterPointClockBean bean;
    private Button btnAdd;
    private String clockId;
    /**
     * Both are forwarded through withInt, so a null Integer unboxes and throws inside the click,
     * where the catch block swallows it.
     */
    private Integer mainPosition = -1,position;
    //TRUE，详情，FALSE 补卡
    private boolean infoTag = false,hasAuth=false;

    public CompensateClockInInfoDialog(Context context,String clockId,Integer mainPosition,Integer position,boolean infoTag,boolean hasAuth) {
        super(context, R.style.common_dialogstyle);
        this.clockId = clockId;
        this.mainPosition = mainPosition;
        this.position = position;
        this.infoTag = infoTag;
        this.hasAuth = hasAuth;
        this.context = context;

    }


    private void initEvent() {

        closeFilletRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(imgUrl)){
                    List<LocalMedia> imgList = new ArrayList<>();
                    imgList.add(new LocalMedia(0,"","",imgUrl));
                    // Opens the full viewer on the single resolved image.
                    new CommonImageDialog(getContext(),imgList).show();
                }

            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (bean!=null){
                        // Hands the record's plan, node, date, time, user and clock ids, the
                        // resolved image URL and both positions to the make-up clock route, with
                        // timeTag fixed at 1.
                        ARouter.getInstance()
                                .build("/home/compensateClockInActivity")
                                .withString("planId",bean.getPlanId())
                                .withString("clockNode",bean.getClockNode())
                                .withString("clockDate",bean.getClockDate())
                                .withString("clockTime",bean.getClockTime())
                                .withString("imgUrl",imgUrl)
                                .withString("userCode",bean.getUserCode())
                                .withString("clockId",bean.getClockId())
                                .withInt("mainPosition",mainPosition)
                                .withInt("position",position)
                                .withInt("timeTag",1)
                                .navigation(context);

                    }
                }catch (Exception e){
                    // Any failure, such as unboxing a null position, is only printed.
                    e.printStackTrace();
                }

            }
        });


    }

    private void initView() {
        tvTime = findViewById(R.id.tv_time);

        img = findViewById(R.id.img);
        tvCreateTime = findViewById(R.id.tv_create_time);
        tvName = findViewById(R.id.tv_name);
        btnAdd = findViewById(R.id.btn_add);
        ((TextView)findViewById(R.id.titleTextView)).setText("补卡明细");
        // The button is visible only when hasAuth is true and infoTag is false; every other
        // combination hides it.
        if (hasAuth){
            if (infoTag){
                btnAdd.setVisibility(View.GONE);
            }else{
                btnAdd.setVisibility(View.VISIBLE);
            }
        }else{
            btnAdd.setVisibility(View.GONE);

        }


        closeFilletRelativeLayout = findViewById(R.id.closeFilletRelativeLayout);

    }

    private void initWindow() {
        Window dialogWindow = getWindow();

        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {

        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_compensate_clock_in_info);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
        initEvent();
    }

    /**
     * Runs on each show rather than once, so reopening the same dialog fetches the record again;
     * the views are already bound by onCreate.
     */
    @Override
    public void onStart() {
        Map map = new HashMap();
        map.put("clockId",clockId);
        info(map);
    }


    private void info(Map map) {
        // The request body holds the clockId map as JSON in intfParam and the method path in
        // intfMethod, encoded by ECodeUtils before it is posted to the salary interface URL.
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/registerPoint/getRegisterPointClock");
        Api.setSubscribe(apiService.getRegisterPointClock(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<RegisterPointClockBean>>() {
                    @Override
                    public void onSuccess(Response<RegisterPointClockBean> module) {
                          // Kept for the add button; a response with no module makes the getter
                          // calls below throw NullPointerException.
                          bean = module.module;
                          String clockNode = "";
                        // Node codes 1, 2 and 0 pick a work-start, work-end or sign-in label; any
                        // other code leaves the label empty.
                        if(StringUtils.equals("1",bean.getClockNode())){
                            clockNode = "上班：";
                        }else if(StringUtils.equals("2",bean.getClockNode())){
                            clockNode = "下班：";
                        }else if(StringUtils.equals("0",bean.getClockNode())){
                            clockNode = "签到：";
                        }
                        // Date, label and time are joined with no separator, so the label sits
                        // directly after the date.
                        tvTime.setText(bean.getClockDate()+clockNode+bean.getClockTime());
                        if (!StringUtils.isEmpty(bean.getImgUrl())){
                            // Resolved once and kept both for loading here and for the full-size
                            // viewer on tap.
                            imgUrl = ImageUtils.urlPath(bean.getImgUrl());
                            GlideUtils.getInstance().loadImage(getContext(),img,ImageUtils.urlPath(bean.getImgUrl()));
                        }
                        tvCreateTime.setText(bean.getCreateTime());
                        tvName.setText(bean.getCreateUserName());

                    }

                    @Override
                    public void onError(ApiException ex) {

                    }
                });

    }


}
