/*
 * Shows a centered, full-width person picker that closes as soon as a row is tapped. Tapping a row
 * toggles it, and the checked rows are then reported to the confirm listener at once. A list is
 * loaded unfiltered on creation and reloaded, filtered by name, on every edit of the search box.
 * tempDervers holds the working selection, and each query result gets it prepended as checked
 * rows. defaultDervers keeps the starting selection for cancel. The confirm button also reports
 * tempDervers, so it covers the defaults when no row was tapped.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.network_library.Api;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.equip.PersonBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点击条目后立即确认并关闭对话框
 */
public class UsersDialog extends Dialog {

    EditText etSearch;
    RecyclerView rvList;
    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmListener;
    private MyBaseQuickAdapter adapter;
    /**
     * Starting selection; only setDefaultDerver adds to it, and cancel reports it unchanged.
     */
    private List<PersonBean.PersonsBean> defaultDervers;
    /**
     * Working selection: seeded by setDefaultDerver, rebuilt on each tap and merged as checked
     * rows into every query result; the confirm listener gets this list object itself.
     */
    private List<PersonBean.PersonsBean> tempDervers;
    /**
     * Public handle on the confirm view, so callers can reach it after construction.
     */
    public TextView linearLayout;

    public UsersDialog(Context context) {
        super(context, R.style.common_dialogstyle);
        setContentView(R.layout.common_dialog_car_edit_seals);

        etSearch = findViewById(R.id.et_search);
        rvList = findViewById(R.id.rv_list);

        // Cancel reports the starting selection and dismisses.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancel());
        defaultDervers = new ArrayList<PersonBean.PersonsBean>();
        tempDervers = new ArrayList<PersonBean.PersonsBean>();
        linearLayout= findViewById(R.id.tv_confirm);
        // Confirming without tapping a row reports whatever setDefaultDerver supplied.
        linearLayout.setOnClickListener(v -> onConfirm());
        initSearch();
        initAdapter();
        // The adapter exists before this first request, so the result can call setNewData.
        // tempDervers is read only when the result arrives, so defaults given before then show as
        // checked.
        queryDriver();
        initWindow();
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows the person's name, with a fixed highlight background when checked and
        // white otherwise.
        adapter = new MyBaseQuickAdapter<PersonBean.PersonsBean, MyBaseViewHolder>(R.layout.common_adapter_car_edit_driver) {
            @Override
            public void convert(MyBaseViewHolder helper, PersonBean.PersonsBean item) {

                TextView textView = helper.getView(R.id.tv_text);
                textView.setText(item.getName());
                if (item.isChecked()) {
                    textView.setBackgroundColor(Color.parseColor("#E6FDD2"));
                } else {
                    textView.setBackgroundColor(UsersDialog.this.getContext().getResources().getColor(R.color.white));
                }
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Taps that NoDoubleClickUtils reports as repeats are ignored; otherwise one tap
                // would toggle and confirm twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                PersonBean.PersonsBean item = (PersonBean.PersonsBean) adapter.getData().get(position);
                item.setChecked(!item.isChecked());
                adapter.notifyItemChanged(position);

                // Rebuilt over the whole list, so the result is every checked row in list order,
                // including prepended defaults. Copies keep id, name and typeCode but not the
                // flag. Example: with [B*, A, C], tapping A gives [B, A], and tapping B instead
                // gives an empty list.
                tempDervers.clear();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    PersonBean.PersonsBean personsBean = (PersonBean.PersonsBean) adapter.getData().get(i);
                    if (personsBean.isChecked()) {
                        PersonBean.PersonsBean persons = new PersonBean.PersonsBean();
                        persons.setId(personsBean.getId());
                        persons.setName(personsBean.getName());
                        persons.setTypeCode(personsBean.getTypeCode());
                        tempDervers.add(persons);
                    }
                }

                 // Each tap ends the dialog, so exactly one toggle is made per showing before the
                 // selection is reported and the dialog dismissed.
                 UsersDialog.this.onConfirm();
            }
        });
    }

    /**
     * 设置搜索动作监听
     */
    private void initSearch() {
        // Each edit, including clearing the text, sends a new filtered request right away.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                queryDrivers(s.toString());
            }
        });
    }

    /**
     * 初始化对话框宽高
     */
    private void initWindow() {
        // getWindow may return null, in which case sizing is skipped; otherwise the dialog is full
        // width, with height fitted to content.
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void queryDriver() {
        // crmParam is map1 as JSON; this first query carries only the role, so the server returns
        // the unfiltered list.
        Map<String, String> map = new HashMap<>();
        Map<String, Object> map1 = new HashMap<>();
        map1.put("roleid", "contractApprovedReader");
        map.put("crmMethod", "com.primeton.eos.oa.sealmobile.getPersons.biz.ext");
        map.put("crmParam", new Gson().toJson(map1));
        // The HttpParams map, with both entries added, is encoded by ECodeUtils.encryptionCode and
        // sent to URLs.CRM_INFO through crmPersons; the callback receives the outcome.
        HttpParams httpParams = new HttpParams(URLs.CRM_INFO);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(Api.getInstance().getAPIService().crmPersons(URLs.CRM_INFO, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<PersonBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure only the message is shown, and the list keeps its rows.
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<PersonBean> resp) {
                        List<PersonBean.PersonsBean> data = resp.module.getPersons();
                        // A null list closes the dialog; an empty one is shown empty.
                        if (data == null) {
                            ToastUtils.show("未查询到人员!");
                            dismiss();
                            return;
                        }

                        //保持原有数据选中状态
                        for (int i = 0; i < tempDervers.size(); i++) {
                            PersonBean.PersonsBean personsBean = new PersonBean.PersonsBean();
                            personsBean.setChecked(true);
                            personsBean.setId(tempDervers.get(i).getId());
                            personsBean.setName(tempDervers.get(i).getName());
                            personsBean.setTypeCode(tempDervers.get(i).getTypeCode());

                            data.add(i, personsBean);
                        }

                        //去除重复
                        for (int i = 0; i < data.size(); i++) {
                            for (int j = i + 1; j < data.size(); j++) {
                                if (data.get(i).getId().equals(data.get(j).getId())) {
                                    data.remove(j--);
                                }
                            }
                        }

                        adapter.setNewData(data);
                    }
                });
    }

    private void queryDrivers(String empname) {
        Map<String, String> map = new HashMap<>();
        Map<String, Object> map1 = new HashMap<>();
        map1.put("roleid", "contractApprovedReader");
        // The typed text becomes empname in crmParam, and an empty box sends an empty name.
        map1.put("empname", empname);
        map.put("crmMethod", "com.primeton.eos.oa.sealmobile.getPersons.biz.ext");
        map.put("crmParam", new Gson().toJson(map1));
        HttpParams httpParams = new HttpParams(URLs.CRM_INFO);
        httpParams.getMap().putAll(map);
        Api.setSubscribe(Api.getInstance().getAPIService().crmPersons(URLs.CRM_INFO, ECodeUtils.encryptionCode(httpParams.getMap())),
                new SubscriberCallBack<Response<PersonBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<PersonBean> resp) {
                        List<PersonBean.PersonsBean> data = resp.module.getPersons();
                        if (data == null) {
                            ToastUtils.show("未查询到人员!");
                            dismiss();
                            return;
                        }

                        //保持原有数据选中状态
                        for (int i = 0; i < tempDervers.size(); i++) {
                            PersonBean.PersonsBean personsBean = new PersonBean.PersonsBean();
                            personsBean.setChecked(true);
                            personsBean.setId(tempDervers.get(i).getId());
                            personsBean.setName(tempDervers.get(i).getName());
                            personsBean.setTypeCode(tempDervers.get(i).getTypeCode());

                            data.add(i, personsBean);
                        }

                        //去除重复
                        for (int i = 0; i < data.size(); i++) {
                            for (int j = i + 1; j < data.size(); j++) {
                                if (data.get(i).getId().equals(data.get(j).getId())) {
                                    data.remove(j--);
                                }
                            }
                        }

                        adapter.setNewData(data);
                    }
                });
    }

    /**
     * Reports the starting selection regardless of taps, then dismisses.
     */
    public void onCancel() {
        if (onCancelClickListener != null) {
            onCancelClickListener.onCancelClick(defaultDervers);
        }
        dismiss();
    }

    /**
     * Called by the confirm button and by each row tap; it reports tempDervers itself, not a copy.
     */
    public void onConfirm() {
        if (onConfirmListener != null) {
            onConfirmListener.onConfirmClick(tempDervers);
        }
        dismiss();
    }

    /**
     * Null or empty input is ignored. Each call appends the items to both lists rather than
     * replacing them.
     */
    public void setDefaultDerver(List<PersonBean.PersonsBean> derver) {
        if (derver == null || derver.size() == 0) {
            return;
        }
        defaultDervers.addAll(derver);
        tempDervers.addAll(derver);
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Receives defaultDervers on cancel.
     */
    public interface OnCancelClickListener {
        void onCancelClick(List<PersonBean.PersonsBean> derver);
    }

    /**
     * Receives tempDervers on confirm or after a row tap.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(List<PersonBean.PersonsBean> derver);
    }
}
