/*
 * Shows a full-width dialog that lists sample areas fetched from the server around a coordinate
 * and lets the user pick one. onCreate builds the list and immediately queries samples within
 * sampleQueryRange. It preselects the first result, or the one whose id matches a sample given
 * through setSelectSampleBean. Confirm takes one of two paths. With a non-empty eventId it
 * registers the selected sample against that event on the server and reports the choice only after
 * success. Without one it hands the selection straight to OnConfirmCallback and closes. setLat and
 * setLon are read when onCreate builds the query, so they only take effect if called before the
 * dialog is first shown.
 */
package com.obravik.lc_library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.lc_library.R;
import com.obravik.lc_library.adapter.LcSampleAdapter;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.LcAreaSampleListBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decor.DecorViewHelper;

/**
 * 区域周边样本
 */
public class SampleDialog extends Dialog {

    private Context mContext;
    RecyclerView rvList;
    /**
     * Holds the fetched rows and the selected position, where -1 means nothing is selected.
     */
    private LcSampleAdapter adapter;
    /**
     * Passed to both requests, so progress is shown while either call runs.
     */
    private LoadingDialog loadingDialog;
    private OnConfirmCallback onConfirmCallback;
    /**
     * A null or empty value means no event. A non-empty value makes the query use the stored
     * device location and makes confirm register the sample on the server.
     */
    private String eventId;
    // 定位坐标
    private double lat;
    /**
     * Query centre. It is overwritten from stored location when eventId is set; otherwise it keeps
     * the setter value, or 0.0 if none was given.
     */
    private double lon;
    /**
     * Sent unchanged as the "distance" query parameter.
     */
    private String sampleQueryRange;
    /**
     * Preselection target, matched against the fetched rows by id when the response arrives.
     */
    private LcAreaSampleListBean selectSampleBean;


    public SampleDialog(@NonNull Context context,String eventId,String sampleQueryRange) {
        super(context, R.style.common_dialogstyle);
        mContext = context;
        this.eventId = eventId;
        this.sampleQueryRange = sampleQueryRange;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_lc_sample);

        // The window is stretched to full width and wrapped height, and its decor padding is
        // cleared so the layout reaches the screen edges.
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        rvList = findViewById(R.id.rv_list);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancel());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirm());

        // Created before getAreaSample because the request started there needs it.
        loadingDialog = new LoadingDialog(getContext());
        initAdapter();
        getAreaSample();

    }

    public void onCancel() {
        dismiss();
    }

    public void onConfirm() {
        if (!StringUtils.isEmpty(eventId)) {
            regSample();
        } else {
            // Without an event, the callback fires only when a row is selected, but the dialog
            // closes either way.
            if (onConfirmCallback != null && adapter.getSelectIndex() != -1) {
                onConfirmCallback.onConfirm(adapter.getItem(adapter.getSelectIndex()));
            }
            dismiss();
        }
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LcSampleAdapter(getContext());
        // A tap only moves the selection index; nothing is sent until confirm.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            LcAreaSampleListBean item = this.adapter.getData().get(position);
            this.adapter.setSelectIndex(position);
        });
        rvList.setAdapter(adapter);
    }


    /**
     * 查询区域周边样本
     */
    private void getAreaSample() {
        // Falls back to an empty string when no project id has been saved.
        String projectId = SPUtils.getInstance().getString("projectId", "");
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();

        // For example, eventId "e1" takes lat/lon from Storage, while a null eventId keeps the
        // values given to setLat/setLon.
        if (!StringUtils.isEmpty(eventId)) {
            lat = locationInfo.getLat();
            lon = locationInfo.getLon();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("positionLon", lon);
        params.put("positionLat", lat);
        params.put("distance", sampleQueryRange);
        params.put("type", "1");
        // A null eventId is sent as an empty string, so the key is always present.
        params.put("eventId",eventId != null ? eventId:"");
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        // The parameters travel as one JSON string under intfParam, with intfMethod naming the
        // backend path. The whole map then passes through ECodeUtils.encryptionCode before being
        // posted to the transmit URL.
        httpParams.put("intfParam", JSON.toJSONString(params));
        httpParams.put("intfMethod", "/housekeep/app/qualityAreasInfo/getAreaSampleList");
        Api.setSubscribe(Api.getInstance().getAPIService().lcAreaSample(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), loadingDialog, new ProgressSubscriberCallBack<Response<List<LcAreaSampleListBean>>>() {

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<List<LcAreaSampleListBean>> response) {
                List<LcAreaSampleListBean> list = response.module;
                // Replaces any rows already shown with the new response.
                adapter.setNewData(list);
                if (!ObjectUtils.isEmpty(list)) {
                    adapter.setSelectIndex(0);
                } else {
                    adapter.setSelectIndex(-1);
                }
                // The loop has no break, so the last matching id wins. For example, ids [a, b, c]
                // with a preselected b give index 1; with no match, index 0 from above stays.
                if (!ObjectUtils.isEmpty(list)) {
                    if (selectSampleBean != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (StringUtils.equals(selectSampleBean.getId(),list.get(i).getId())) {
                                adapter.setSelectIndex(i);
                            }
                        }
                    }

                } else {
                    // An empty or null result leaves the selection at -1 and only shows this
                    // notice.
                    ToastUtils.show("未查询到周边样本框数据");
                }
            }
        });
    }

    /**
     * 登记样本
     */
    private void regSample() {
        // item stays null when the list is empty or nothing is selected. Every sample field below
        // is then sent as an empty string.
        LcAreaSampleListBean item = null;
        if (!ObjectUtils.isEmpty(adapter.getData()) && adapter.getSelectIndex() != -1) {
            item = adapter.getItem(adapter.getSelectIndex());
        }
        String sampleId = "";
        String sampleNo = "";
        String sampleName = "";
        // These locals shadow the coordinate fields, so the event position comes from the chosen
        // sample and not from the device.
        String lat = "";
        String lon = "";
        String address = "";
        if (item != null) {
            if (!StringUtils.isEmpty(item.getId())) {
                sampleId = item.getId();
            }
            if (!StringUtils.isEmpty(item.getSampleCode())) {
                sampleNo = item.getSampleCode();
            }
            if (!StringUtils.isEmpty(item.getKeyAreasName())) {
                sampleName = item.getKeyAreasName();
            }
            if (!StringUtils.isEmpty(item.getLat())) {
                lat = item.getLat();
            }
            if (!StringUtils.isEmpty(item.getLon())) {
                lon = item.getLon();
            }
            if (!StringUtils.isEmpty(item.getAddress())) {
                address = item.getAddress();
            }
        }

        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        String projectId = SPUtils.getInstance().getString("projectId", "");
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        // The reporter name is taken from the logged-in user's employer name and nickname through
        // StrUtil.getDefaultValue.
        String nickName = StrUtil.getDefaultValue(loginInfo.getEmployerName(), loginInfo.getNickName());
        Map<String, Object> params = new HashMap<>();
        params.put("eventId",eventId);
        params.put("reportPersonName",nickName);
        params.put("sampleId",sampleId);
        params.put("sampleNo",sampleNo);
        params.put("sampleName",sampleName);
        params.put("sampleType",0);
        params.put("eventLon",lon);
        params.put("eventlat",lat);
        params.put("eventAddress",address);
        params.put("projectId",projectId);
        HttpParams httpParams = new HttpParams(URLs.LC_TRANSMIT_URL);
        httpParams.put("intfParam", JSON.toJSONString(params));
        httpParams.put("intfMethod", "/housekeep/app/htEvent/registrationSample");
        Api.setSubscribe(Api.getInstance().getAPIService().lcRegSample(URLs.LC_TRANSMIT_URL, ECodeUtils.encryptionCode(httpParams.getMap())), loadingDialog, new ProgressSubscriberCallBack<Response<Object>>() {

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<Object> response) {
                ToastUtils.show("登记成功");
                // The callback runs only after the server accepts the registration. On error the
                // dialog stays open with a message, so the user can retry.
                if (onConfirmCallback != null) {
                    onConfirmCallback.onConfirm(adapter.getItem(adapter.getSelectIndex()));
                }
                SampleDialog.this.dismiss();
            }
        });

    }

    public void setOnConfirmCallback(OnConfirmCallback onConfirmCallback) {
        this.onConfirmCallback = onConfirmCallback;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * Read when the sample query answers, not when this setter is called.
     */
    public void setSelectSampleBean(LcAreaSampleListBean selectSampleBean) {
        this.selectSampleBean = selectSampleBean;
    }

    /**
     * Receives the chosen sample, either directly or after a successful registration.
     */
    public interface OnConfirmCallback {
        void onConfirm(LcAreaSampleListBean sampleBean);
    }
}
