/*
 * Shows three clock-in switches and keeps them in step with the server through the presenter.
 * isStart asks for the current settings under the tag "getClockSet"; showResult stores the
 * returned ClockSetBean, draws each switch as checked or unchecked, and caches the three flags in
 * the "ClockIn" preferences. A tap sends only the tapped flag, inverted, under the tag
 * "setClockSet". When that succeeds, the settings are fetched again, so the icons and the stored
 * bean always show what the server returned, not what was sent.
 */
package com.obravik.message_module.ui.clockin.view.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.clockin.presenter.ClockInPresenter;
import com.obravik.message_module.ui.clockin.presenter.IClockInContract;
import com.obravik.network_library.model.clockin.ClockSetBean;

import toast.ToastUtils;

import java.util.HashMap;

public class ClockInSettingFragment extends BaseFragment<IClockInContract.Presenter> implements IClockInContract.View {

    //上班一键打卡
    ImageView imgGoWork;
    //下班一键打卡
    ImageView imgAfterWork;
    //自动打卡
    ImageView imgAutomatic;

    /**
     * Stays null until the first "getClockSet" reply arrives. onViewClicked reads it to decide
     * which way to flip a switch, so taps made before that reply are rejected with a toast.
     */
    private ClockSetBean clockSetBean;

    @Override
    public int bindLayout() {
        return R.layout.message_fragment_clock_in_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState, View mRootView) {
        imgGoWork= (ImageView) findViewById(R.id.img_go_work);
        imgAfterWork=(ImageView) findViewById(R.id.img_after_work);
        imgAutomatic=(ImageView) findViewById(R.id.img_automatic);
        imgGoWork.setOnClickListener(this::onViewClicked);
        imgAfterWork.setOnClickListener(this::onViewClicked);
        imgAutomatic.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void isStart() {
        // Sends an empty parameter map. The tag string is what showResult compares against to
        // route the reply, so it must match the literal checked there.
        mPresenter.getClockSet(new HashMap<>(),"getClockSet");
    }


    /**
     * Each branch sends a one-key map. A value of 1 becomes 0 and any other value becomes 1. For
     * example, autoTo = 1 sends {autoTo: 0}, and autoTo = 0 or 2 sends {autoTo: 1}.
     */
    public void onViewClicked(View view) {
        // Drops a second tap that comes in quickly, so one toggle is not sent twice before the
        // refreshed state returns.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if(clockSetBean == null){
            ToastUtils.show("获取配置详情数据为空");
            return;
        }
        HashMap<String,Object> map = new HashMap<>();
        int i = view.getId();
        if (i == R.id.img_go_work) {
            if (clockSetBean.getAutoTo()==1){
                map.put("autoTo",0);
            }else {
                map.put("autoTo",1);
            }
            mPresenter.setClockSet(map,"setClockSet");


        } else if (i== R.id.img_after_work) {
            if (clockSetBean.getAutoOff()==1){
                map.put("autoOff",0);
            }else {
                map.put("autoOff",1);
            }
            mPresenter.setClockSet(map,"setClockSet");

        } else if (i == R.id.img_automatic) {
            if (clockSetBean.getSoundShake()==1){
                map.put("soundShake",0);
            }else {
                map.put("soundShake",1);
            }
            mPresenter.setClockSet(map,"setClockSet");

        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public IClockInContract.Presenter initPresenter() {
        return new ClockInPresenter();
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showResult(Object result, String type) {
        // A successful set does not update clockSetBean directly. Calling isStart re-fetches the
        // settings, and the "getClockSet" branch then redraws the icons and replaces the bean.
        if(StringUtils.equals("setClockSet",type)){
            ToastUtils.show("设置成功！");
            isStart();
        } else if (StringUtils.equals("getClockSet",type)) {
            // Any result that is not a ClockSetBean is ignored, so the switches and the cached
            // flags keep their last values.
            if(result instanceof ClockSetBean){
                ClockSetBean clockSetBean = (ClockSetBean) result;
                if(ObjectUtils.isEmpty(result)){
                    return;
                }
                this.clockSetBean = clockSetBean;
                // A flag counts as on only when it equals exactly 1. Every other value draws the
                // unchecked icon, which matches the flip rule in onViewClicked.
                if (clockSetBean.getAutoTo()==1){
                    imgGoWork.setImageResource(R.mipmap.icon_cb_oil_check);
                }else {
                    imgGoWork.setImageResource(R.mipmap.icon_cb_oil_uncheck);
                }
                if (clockSetBean.getAutoOff()==1){
                    imgAfterWork.setImageResource(R.mipmap.icon_cb_oil_check);
                }else {
                    imgAfterWork.setImageResource(R.mipmap.icon_cb_oil_uncheck);
                }
                if (clockSetBean.getSoundShake()==1){
                    imgAutomatic.setImageResource(R.mipmap.icon_cb_oil_check);
                }else {
                    imgAutomatic.setImageResource(R.mipmap.icon_cb_oil_uncheck);
                }
                // Stores the flags as plain ints under the same keys that onViewClicked sends, in
                // a preferences file named "ClockIn".
                SPUtils.getInstance("ClockIn").put("autoTo",clockSetBean.getAutoTo().intValue());
                SPUtils.getInstance("ClockIn").put("autoOff",clockSetBean.getAutoOff().intValue());
                SPUtils.getInstance("ClockIn").put("soundShake",clockSetBean.getSoundShake().intValue());

            }
        }
    }

    @Override
    public void showError(String msg) {

    }

}
