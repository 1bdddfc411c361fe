/*
 * Bottom-sheet list of work-group templates, shown in one of two modes chosen by tag. With tag
 * true, the list goes through CameraWmAdapter, and on dismissal each bean whose isShowImg is true
 * is passed to the ICameraDialogService. With tag false, the list goes through CameraConfigAdapter
 * with a settings icon shown. On dismissal the ids of beans whose selectFlag is "1" are sent to
 * the server, and after a successful reply the whole list goes to the service. The list arrives as
 * an Object cast in onCreate, and dismiss reads that field, so dismiss relies on onCreate having
 * run.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.CameraConfigAdapter;
import com.obravik.common_library.adapters.CameraWmAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.ui.camera.view.CameraSetActivity;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.work.WorkGroupListBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

/**
 * 相机模板 配置
 */
public class CameraConfigDialog extends Dialog {
    RecyclerView rvList;
    TextView tvTitle, tvTitles;
    ImageView imgSet;
    private Context mContext;
    /**
     * Must be a List<WorkGroupListBean>. The cast fails on any other type, and because it is
     * unchecked, wrong element types fail only when read.
     */
    private Object mObject;
    /**
     * Picks the mode in both onCreate and dismiss.
     */
    private boolean tag = false;
    /**
     * Passed to CameraConfigAdapter; it also picks the settings target. The value 2 opens
     * CameraSetActivity, and any other value, including the default -1, opens the routed picture
     * settings screen.
     */
    private int typeTag = -1;
    private ICameraDialogService mDialogService;
    private List<WorkGroupListBean> workGroupListBeanList;
    /**
     * When true, the settings icon stays hidden even in tag false mode.
     */
    private boolean hiddenset = false;

    /**
     * The three constructors differ only in whether they set typeTag and hiddenset; the ones they
     * skip keep -1 and false.
     */
    public CameraConfigDialog(Context context, boolean tag, Object object, ICameraDialogService callBack) {
        super(context, R.style.common_DialogStyles);
        this.mContext = context;
        mDialogService = callBack;
        this.tag = tag;
        this.mObject = object;
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
    }

    public CameraConfigDialog(Context context, boolean tag, int typeTag, Object object, ICameraDialogService callBack) {
        super(context, R.style.common_DialogStyles);
        this.mContext = context;
        mDialogService = callBack;
        this.tag = tag;
        this.mObject = object;
        this.typeTag = typeTag;
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
    }

    public CameraConfigDialog(Context context, boolean tag, int typeTag, boolean hiddenset, Object object, ICameraDialogService callBack) {
        super(context, R.style.common_DialogStyles);
        this.mContext = context;
        mDialogService = callBack;
        this.tag = tag;
        this.mObject = object;
        this.typeTag = typeTag;
        this.hiddenset = hiddenset;
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_camera_config);

        DecorViewHelper.getInstance().apply(this.getWindow().getDecorView());
        rvList = (RecyclerView) findViewById(R.id.rv_item);
        tvTitle = findViewById(R.id.tv_title);
        tvTitles = findViewById(R.id.tv_titles);
        imgSet = findViewById(R.id.img_set);
        imgSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typeTag == 2) {
                    Intent intent = new Intent(mContext, CameraSetActivity.class);
                    mContext.startActivity(intent);
                } else {
                    ARouter.getInstance().build("/home/PictureSetActivity")
                            .withBoolean("cameraTag", false)
                            .navigation(getContext());
                }
                // This goes through the overridden dismiss, so in tag false mode opening settings
                // also submits the current selection.
                dismiss();
            }
        });
        // The icon shown in the else branch is hidden again by the hiddenset check below, which
        // must run after it.
        if (tag) {
            tvTitle.setText("打开开关，选择启用的模板");
            tvTitles.setText("启用模板");
            workGroupListBeanList = (List<WorkGroupListBean>) mObject;
            MyBaseQuickAdapter<WorkGroupListBean, MyBaseViewHolder> adapter = new CameraWmAdapter();
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvList.setAdapter(adapter);
            adapter.setNewData(workGroupListBeanList);
        } else {
            imgSet.setVisibility(View.VISIBLE);
            workGroupListBeanList = (List<WorkGroupListBean>) mObject;
            MyBaseQuickAdapter<WorkGroupListBean, MyBaseViewHolder> adapter = new CameraConfigAdapter(typeTag);
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvList.setAdapter(adapter);
            adapter.setNewData(workGroupListBeanList);

        }
        if (hiddenset) {
            imgSet.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        // Runs before super.dismiss, so results are handed over or submitted every time dismiss is
        // called, including from the settings icon.
        if (tag) {
            for (WorkGroupListBean bean : workGroupListBeanList) {
                if (bean.isShowImg()) {
                    // Called once per matching bean; if no bean matches, the service is not called
                    // at all.
                    mDialogService.getValue(bean);
                }
            }
        } else {
            // 收集已选中的模板 id 并提交
            List<String> list = new ArrayList<>();

            // Example: beans with ids a, b, c and selectFlag "1", "0", "1" send [a, c]. With
            // nothing selected, an empty list is still sent.
            for (WorkGroupListBean bean : workGroupListBeanList) {
                if (StringUtils.equals("1", bean.getSelectFlag())) {
                    MLog.e("bean.getSelectFlag()" + bean.getSelectFlag());
                    list.add(bean.getId());
                }
            }
            updateDismiss(list);
        }
        super.dismiss();
    }

    /**
     * Puts the ids under qualityGroupList, passes the params map through
     * ECodeUtils.encryptionCode, and hands a LoadingDialog to Api.setSubscribe along with the
     * request. An error shows its display message as a toast.
     */
    private void updateDismiss(List<String> list) {
        HttpParams params = new HttpParams(URLs.UQ_UG);
        params.getMap().put("qualityGroupList", list);
        Api.setSubscribe(Api.getInstance().getAPIService().updateQualityUserGroup(
                        URLs.UQ_UG, ECodeUtils.encryptionCode(params.getMap())), new LoadingDialog(mContext,
                        mContext.getString(R.string.dialog_loading)),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (mContext != null) {
                            // Passes the whole template list, not just the submitted ids, to the
                            // service.
                            mDialogService.getValue(workGroupListBeanList);
                        }
                    }
                });
    }

}
