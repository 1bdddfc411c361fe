/*
 * Shows the result of a clock-in or sign-in. It displays the punch time, a message chosen by
 * clockNode, a coloured status badge chosen by resultType and a second tag that appears only when
 * createType is "2". While the ClockIn preference soundShake is 1, its default, it plays a sound
 * for nodes "0", "1" and "2" and vibrates for 500 ms. onCreate also requests attendance adverts. A
 * non-empty advert list fills a looping BannerViewPager whose pages open a WebViewActivity. The
 * response's time value, or a missing module, schedules an automatic dismiss through the dismiss
 * override, which catches exceptions.
 */
package com.obravik.common_library.widgets.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhpan.bannerview.BannerViewPager;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.webview.view.WebViewActivity;
import com.obravik.common_library.widgets.adapters.ClockInBannerAdapter;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.work.AttendanceAdvertBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.io.IOException;
import java.util.List;

import decor.DecorViewHelper;

public class ClockInDialog extends AppCompatDialog {
    /**
     * "0", "1" or "2" pick the message and the sound. Any other value leaves tv_content as the
     * layout sets it and plays nothing.
     */
    private String clockNode;
    /**
     * "0" to "3" pick the badge text and colours. Other values leave tv_resultType as the layout
     * defines it.
     */
    private String resultType;
    private String clockTime;
    private ClockInDialog dialog;
    /**
     * Only "2" shows tv_resultTypes; "1", any other value and null hide it.
     */
    private String createType;
    private BannerViewPager commonBanner;
    /**
     * Player for the punch sound. Its completion listener releases it once playback ends.
     */
    private MediaPlayer mediaPlayer;

    /**
     * "1" makes a late result (resultType "2") display with the normal badge.
     */
    private String elasticDisplay;

    public ClockInDialog(Context context, String resultType, String clockNode, String createType, String clockTime, String elasticDisplay) {
        super(context, R.style.common_dialogstyle);
        this.resultType = resultType;
        this.clockNode = clockNode;
        this.clockTime = clockTime;
        this.createType = createType;
        this.elasticDisplay = elasticDisplay;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_clock_in_dialog);
        this.dialog = this;
        // The back key can't cancel. The dialog closes through tv_btn, closeFilletRelativeLayout
        // or a timer set in getAttendanceAdvert.
        this.setCancelable(false);
        // Runs after setContentView so the window is centred, full width and content height before
        // the views are used.
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        // Posts event code -1235 with an empty payload to EventBus subscribers each time the
        // dialog is created.
        EventBusUtils.post(-1235, "");
        commonBanner = findViewById(R.id.commonBanner);
        // Started before the texts are filled in. The response arrives asynchronously and may show
        // the banner or schedule the dismiss.
        getAttendanceAdvert();
        TextView tvTime = findViewById(R.id.tv_time);
        tvTime.setText(clockTime);
        TextView tvContent = findViewById(R.id.tv_content);
        if (StringUtils.equals("1", clockNode)) {
            tvContent.setText("上班打卡成功，开启崭新一天！");
            // soundShake defaults to 1, so sound and vibration stay on until the ClockIn
            // preferences store another value.
            int soundShake = SPUtils.getInstance("ClockIn").getInt("soundShake", 1);

            if (soundShake == 1) {
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                    // openRawResourceFd gives a descriptor plus an offset and length inside the
                    // package file. The player needs all three to read only this sound.
                    AssetFileDescriptor fileDescriptor = getContext().getResources().openRawResourceFd(R.raw.autotos);
                    mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    // The descriptor can be closed once setDataSource returns, because the player
                    // keeps its own reference.
                    fileDescriptor.close();
                    // prepare is synchronous, so the sound is loaded on the calling thread before
                    // start.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    // An IOException only skips the sound; the dialog still shows normally.
                    e.printStackTrace();
                }

            }
        } else if (StringUtils.equals("2", clockNode)) {
            tvContent.setText("下班打卡成功，今天辛苦了哦！");
            int soundShake = SPUtils.getInstance("ClockIn").getInt("soundShake", 1);
            if (soundShake == 1) {
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                    // Clock-out uses autooffs. Sign-in (node "0") reuses the clock-in sound
                    // autotos.
                    AssetFileDescriptor fileDescriptor = getContext().getResources().openRawResourceFd(R.raw.autooffs);
                    mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    fileDescriptor.close();
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (StringUtils.equals("0", clockNode)) {
            tvContent.setText("签到成功，崭新的一天从此开始！");
            int soundShake = SPUtils.getInstance("ClockIn").getInt("soundShake", 1);

            if (soundShake == 1) {
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                    AssetFileDescriptor fileDescriptor = getContext().getResources().openRawResourceFd(R.raw.autotos);
                    mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    fileDescriptor.close();
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        TextView tvResultType = findViewById(R.id.tv_resultType);
        TextView tvResultTypeRz = findViewById(R.id.tv_resultTypes);
        // Only createType "2" shows the extra tag; "1", other values and null hide it.
        if (StringUtils.equals("1", createType)) {
            tvResultTypeRz.setVisibility(View.GONE);
        } else if (StringUtils.equals("2", createType)) {
            tvResultTypeRz.setVisibility(View.VISIBLE);
        } else {
            tvResultTypeRz.setVisibility(View.GONE);
        }

        if (StringUtils.equals("0", resultType)) {
            //缺卡
            tvResultType.setText("缺卡");
            // Missing-punch badge: amber text on a light yellow rounded background.
            tvResultType.setTextColor(tvResultType.getResources().getColor(R.color.base_color_D48806));
            tvResultType.setBackground(tvResultType.getResources().getDrawable(R.drawable.common_bg_fffbe6_radius_6));
        } else if (StringUtils.equals("1", resultType)) {
            //正常
            tvResultType.setText("正常");
            tvResultType.setTextColor(tvResultType.getResources().getColor(R.color.base_color_75D126));
            tvResultType.setBackground(tvResultType.getResources().getDrawable(R.drawable.common_bg_f6ffef_radius_6));
        } else if (StringUtils.equals("2", resultType)) {
            //迟到
            if (StringUtils.equals("1", elasticDisplay)) {
                //正常
                tvResultType.setText("正常");
                // With elasticDisplay "1" a late punch gets the same green normal badge as
                // resultType "1". Otherwise it gets the orange-red late badge, the one early leave
                // also uses.
                tvResultType.setTextColor(tvResultType.getResources().getColor(R.color.base_color_75D126));
                tvResultType.setBackground(tvResultType.getResources().getDrawable(R.drawable.common_bg_f6ffef_radius_6));
            } else {
                tvResultType.setText("迟到");
                tvResultType.setTextColor(tvResultType.getResources().getColor(R.color.base_color_FA541C));
                tvResultType.setBackground(tvResultType.getResources().getDrawable(R.drawable.common_bg_fff2e8_radius_6));
            }

        } else if (StringUtils.equals("3", resultType)) {
            //早退
            tvResultType.setText("早退");
            tvResultType.setTextColor(tvResultType.getResources().getColor(R.color.base_color_FA541C));
            tvResultType.setBackground(tvResultType.getResources().getDrawable(R.drawable.common_bg_fff2e8_radius_6));
        }
        // Vibration depends only on soundShake and not on clockNode, so it also runs for an
        // unknown node that played no sound.
        int soundShake = SPUtils.getInstance("ClockIn").getInt("soundShake", 1);

        if (soundShake == 1) {
            //震动500毫秒
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(500);
        }

        findViewById(R.id.tv_btn).setOnClickListener(v -> {
            // Both close controls go through the dismiss override below, which catches exceptions.
            if (getContext() != null) {
                dismiss();
            }
        });
        //关闭
        findViewById(R.id.closeFilletRelativeLayout).setOnClickListener(v -> {
            if (getContext() != null) {
                dismiss();

            }

        });
    }

    /**
     * 考勤广告查询
     */
    private void getAttendanceAdvert() {
        // Sends only the base parameters of ATTENDANCE_ADVERT_URL, encoded with
        // ECodeUtils.encryptionCode.
        HttpService service = Api.getInstance().getAPIService();
        HttpParams baseParams = new HttpParams(URLs.ATTENDANCE_ADVERT_URL);
        Api.setSubscribe(service.getAttendanceAdvert(URLs.ATTENDANCE_ADVERT_URL, ECodeUtils.encryptionCode(baseParams.getMap())), null, new ProgressSubscriberCallBack<Response<AttendanceAdvertBean>>() {
            @Override
            public void onSuccess(Response<AttendanceAdvertBean> response) {
                if (ClockInDialog.this.getContext() == null) {
                    return;
                }
                AttendanceAdvertBean module = response.module;
                // The banner is made visible only for a non-null module with a non-empty model
                // list; otherwise it keeps the visibility set by the layout.
                if (module != null && !ObjectUtils.isEmpty(module.getModel()) && module.getModel().size() > 0) {
                    commonBanner.setVisibility(View.VISIBLE);
                    ClockInBannerAdapter adapter = new ClockInBannerAdapter(ClockInDialog.this.getContext());
                    List<AttendanceAdvertBean.ModelBean> list = module.getModel();
                    commonBanner.setAdapter(adapter); //设置适配器
                    commonBanner.setIndicatorMargin(0, 0, 0, 15);
                    commonBanner.setRoundCorner(0, 0, 29, 29);
                    // White and grey are passed as the indicator slider colours.
                    commonBanner.setIndicatorSliderColor(ClockInDialog.this.getContext().getResources().getColor(R.color.white), ClockInDialog.this.getContext().getResources().getColor(R.color.base_color_5C6771));
                    commonBanner.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                        @Override
                        public void onPageClick(View clickedView, int position) {
                            // Pages without a configUrl do nothing on click. Others start
                            // WebViewActivity from the top activity with the page's title and URL
                            // as the extras title and toUrl.
                            if (!StringUtils.isEmpty(list.get(position).getConfigUrl())) {
                                Intent intent = new Intent(ActivityUtils.getTopActivity(), WebViewActivity.class);
                                Bundle bd = new Bundle();
                                bd.putString("title", list.get(position).getTitle());
                                bd.putString("toUrl", list.get(position).getConfigUrl());
                                intent.putExtras(bd);
                                ActivityUtils.getTopActivity().startActivity(intent);
                            }
                        }
                    });
                    commonBanner.startLoop();
                    commonBanner.create(list);
                    // time is in seconds: a value of "5" schedules the dismiss after 5 × 1000 =
                    // 5000 ms. Without a time the dialog stays open until the user closes it.
                    if (!ObjectUtils.isEmpty(module) && !ObjectUtils.isEmpty(module.getTime())) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ClockInDialog.this.getContext() != null) {
                                    ClockInDialog.this.dismiss();
                                }
                            }
                        }, Long.valueOf(module.getTime()) * 1000L);
                    }

                }
                // A null module closes the dialog after 2000 ms. A module with an empty model list
                // and no time leaves it open.
                if (ObjectUtils.isEmpty(module)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ClockInDialog.this.getContext() != null) {
                                ClockInDialog.this.dismiss();
                            }
                        }
                    }, 2000);
                }
            }

            @Override
            public void onError(ApiException ex) {
                // Failures show a toast only; no dismiss is scheduled, so the user closes the
                // dialog.
                if (ClockInDialog.this.getContext() != null) {
                    ToastUtils.show(ex.getDisplayMessage());
                }
            }
        });
    }


    @Override
    public void onStart() {
    }

    private void initWindow() {
        Window window = this.getWindow();
        if (null == window) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width and content height.
        window.setLayout(-1, -2);
    }

    @Override
    public void dismiss() {
        // Called by both buttons and both timers. Any exception from super.dismiss is printed
        // instead of thrown, and dialog is set to null in either case.
        try {
            if (getContext() != null) {
                super.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            dialog = null;
        }

    }
}
