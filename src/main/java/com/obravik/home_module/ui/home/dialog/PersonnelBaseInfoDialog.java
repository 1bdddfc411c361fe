/*
 * Shows one employee's basic profile with a list of attendance statistics rows, and drills into
 * the records behind a row. The constructor keeps the employee bean and a work date. initView
 * fills the header and the row list from the bean. Tapping a row's lin child calls getData with
 * the row type, the employee id and the row name. getData posts the query to the salary interface:
 * on success it opens PersonnelBaseInfoTypeDialog with the result, and on failure it closes this
 * dialog.
 */
package com.obravik.home_module.ui.home.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.adapters.PersonnelBaseInfoAdapter;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.home.EmpCountInfoBean;
import com.obravik.network_library.model.home.SelectAberrantDetailBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decor.DecorViewHelper;

/**
 * 人员基本信息弹框
 */
public class PersonnelBaseInfoDialog extends AppCompatDialog {

    private RecyclerView rvList;
    private TextView titleTextView;
    private PersonnelBaseInfoAdapter adapter;

    /**
     * Source of every header field and of the statistics rows. It must be non-null before
     * onCreate, because initView reads it directly.
     */
    private EmpCountInfoBean empCountInfoBean;
    /**
     * Sent as workDate in every detail query, so every drill-down uses the date given at
     * construction.
     */
    private String startDate="";

    public PersonnelBaseInfoDialog(Context context, EmpCountInfoBean bean, String workDate) {
        super(context, R.style.common_dialogstyle);
        empCountInfoBean = bean;
        startDate = workDate;
    }

    /**
     * 初始化DialogWindows
     */
    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_personnel_base_info_dialog);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();

    }

    private void initView() {
        titleTextView = findViewById(R.id.titleTextView);
        titleTextView.setText("基本信息");
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PersonnelBaseInfoAdapter();
        rvList.setAdapter(adapter);
        // The rows come straight from the bean; a row's type and name are reused when it is
        // tapped.
        adapter.setNewData(empCountInfoBean.getStatisticsDetails());
        adapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the child view with id lin opens details; clicks on other children are
                // ignored.
                if (id == R.id.lin) {
                    EmpCountInfoBean.StatisticsDetailsBean bean = (EmpCountInfoBean.StatisticsDetailsBean) adapter.getData().get(position);
                   // The row name becomes the title of the detail dialog. empId comes from the
                   // outer bean, not from the row.
                   getData(bean.getType(),empCountInfoBean.getEmpId(),bean.getName());
                }
            }
        });

        findViewById(R.id.closeFilletRelativeLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
            }
        });
        TextView textView = findViewById(R.id.tv_name);
        // Each header text falls back to an empty string when the bean value is null or empty.
        textView.setText(StringUtils.isEmpty(empCountInfoBean.getRealName()) ? "" : empCountInfoBean.getRealName());
        ImageView img = findViewById(R.id.img_sex);
        // Only the exact string "1" selects the male icon; any other value, including null or
        // empty, shows the female icon.
        if (StringUtils.equals("1", empCountInfoBean.getSex())) {
            img.setImageResource(R.mipmap.common_man_icon);
        } else {
            img.setImageResource(R.mipmap.common_woman_icon);
        }

        TextView tv_no = findViewById(R.id.tv_no);
        tv_no.setText(StringUtils.isEmpty(empCountInfoBean.getWorkNo()) ? "" : empCountInfoBean.getWorkNo());
        TextView tv_rank_name = findViewById(R.id.tv_rank_name);
        // The job name is shown in parentheses, for example "(Driver)", and nothing is shown when
        // it is absent.
        tv_rank_name.setText(StringUtils.isEmpty(empCountInfoBean.getJobName()) ? "" : "(" + empCountInfoBean.getJobName() + ")");
        TextView tv_phone = findViewById(R.id.tv_phone);
        tv_phone.setText(StringUtils.isEmpty(empCountInfoBean.getPhone()) ? "" : empCountInfoBean.getPhone());
        TextView tv_org_name = findViewById(R.id.tv_org_name);
        tv_org_name.setText(StringUtils.isEmpty(empCountInfoBean.getOrgName()) ? "" : empCountInfoBean.getOrgName());
        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the number opens the dialer with it; with no phone, an empty string is
                // passed.
                PhoneUtils.dial(StringUtils.isEmpty(empCountInfoBean.getPhone()) ? "" : empCountInfoBean.getPhone());
            }
        });
        ImageView img1 = findViewById(R.id.img);
        // With a photo URL, the image loads through GlideUtils with defp_img as the fallback, and
        // a tap opens a one-item preview in CommonImageDialog. Without one, the default image is
        // shown and no tap handler is set.
        if (!StringUtils.isEmpty(empCountInfoBean.getPhotoUrl())) {
            GlideUtils.getInstance().loadImage(getContext(), img1, empCountInfoBean.getPhotoUrl(), 12, R.mipmap.defp_img);
            img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<LocalMedia> medias=new ArrayList<>();
                    medias.add(new LocalMedia(0,"","",empCountInfoBean.getPhotoUrl()));
                    new CommonImageDialog(getContext(),medias).show();
                }
            });
        } else {
            img1.setImageResource(R.mipmap.defp_img);
        }

    }

    private void getData(String type, String empId,String title) {//salary/app/attendanceStatistics/selectAberrantDetail
        HttpService httpService = Api.getInstance().getAPIService();
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        // The query fields are collected into a map and serialized to JSON as intfParam, and
        // intfMethod names the endpoint path. Both go to the shared SALARY_INTF_URL after passing
        // through ECodeUtils.encryptionCode with the other params.
        Map map = new HashMap();
        // The project id is read from Storage at the time of the call, not taken from the bean.
        map.put("projectId", Storage.getInstance().getProjectId());
        map.put("empId", empId);
        map.put("workDate",startDate);
        map.put("type", type);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/attendanceStatistics/selectAberrantDetail");
        Api.setSubscribe(
                httpService.selectAberrantDetail(URLs.SALARY_INTF_URL,
                        ECodeUtils.encryptionCode(params.getMap())),
                new LoadingDialog(getContext()),
                new ProgressSubscriberCallBack<Response<List<SelectAberrantDetailBean>>>() {
                    // A failed request closes this profile dialog; onError also shows the server
                    // message before closing it.
                    @Override
                    public void onFailure() {
                        if (getContext() == null) {
                            return;
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getContext() == null) {
                            return;
                        }
                        ToastUtils.show(e.getDisplayMessage());
                        dismiss();
                    }

                    @Override
                    public void onSuccess(Response<List<SelectAberrantDetailBean>> response) {
                        if (getContext() == null) {
                            return;
                        }
                        List<SelectAberrantDetailBean> list = response.module;
                        // The detail dialog opens on every success. A null or empty result opens
                        // it with an empty list instead of skipping it.
                        if (list != null&&list.size()>0) {
                            PersonnelBaseInfoTypeDialog dialog = new PersonnelBaseInfoTypeDialog(getContext(), list, type,title);
                            dialog.show();
                        } else {
                            PersonnelBaseInfoTypeDialog dialog = new PersonnelBaseInfoTypeDialog(getContext(), new ArrayList<>(), type,title);
                            dialog.show();
                        }
                    }
                });

    }
}
