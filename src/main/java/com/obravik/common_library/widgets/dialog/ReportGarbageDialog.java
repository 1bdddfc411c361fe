/*
 * Searchable picker that queries facilities from the server as the user types and returns the row
 * the user taps. Typing, the editor action, the search area and onStart all go through getList(),
 * which builds the request parameters. getList() then calls queryFacilitys(), which disposes any
 * earlier request before subscribing a new one, so only the latest response updates the list. The
 * list adapter is created lazily on the first non-empty result; tapping a row passes its bean to
 * the IEditSearchServices and dismisses. dismiss() and cancel() hide the keyboard, and dismissal
 * also disposes pending requests.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.FacilityManageDialogAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.dialog.service.IEditSearchServices;
import com.obravik.network_library.Api;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class ReportGarbageDialog extends Dialog {
    TextView btnClear, btnCancel;
    public EditText edtNo;
    LinearLayout layoutEdt;
    private Context context;
    /**
     * Obtained from the Api singleton when the dialog is constructed.
     */
    private HttpService service = Api.getInstance().getAPIService();
    /**
     * Subscriptions of requests still in flight; emptied before each new query and on dismiss so
     * that stale responses never reach the list.
     */
    private List<Disposable> disposables;
    private FacilityManageDialogAdapter adapter;
    RecyclerView mRecyclerView;
    LinearLayout layoutSearch;
    ImageView imgClose;
    /**
     * Receives the facility the user picks.
     */
    private IEditSearchServices editSearchService;

    public ReportGarbageDialog(Context context,IEditSearchServices editSearchService) {
        super(context, R.style.common_dialogStyleEditText);
        this.context = context;
        this.editSearchService = editSearchService;
        disposables = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_report_garbage);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        layoutSearch = findViewById(R.id.layout_search);
        edtNo = findViewById(R.id.edt_no);
        imgClose = findViewById(R.id.img_close);
        layoutEdt = findViewById(R.id.layout_edt);
        mRecyclerView = findViewById(R.id.rv_list);
        btnClear = findViewById(R.id.btn_clear);
        btnCancel = findViewById(R.id.btn_cancel);
        // Requests focus so that typing goes straight to the field when the dialog opens.
        edtNo.setFocusable(true);
        edtNo.setFocusableInTouchMode(true);
        edtNo.requestFocus();
        edtNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the field holds text.
                if (editable.length() > 0) {
                    imgClose.setVisibility(View.VISIBLE);
                } else {
                    imgClose.setVisibility(View.GONE);
                }
                // Every edit fires a new query; queryFacilitys disposes the earlier ones, so fast
                // typing leaves only the last request live.
                getList();
            }
        });
        edtNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {  //回车键事件
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, whatever its actionId, re-runs the search and consumes the
                // event.
                getList();
                return true;
            }
        });
        layoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    getList();
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // Clearing the text goes through the watcher, which hides this icon and
                    // re-queries with an empty name.
                    edtNo.setText("");
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // Goes through the overridden cancel(), which hides the keyboard;
                    // Dialog.cancel() then dismisses, and dismissal disposes pending requests.
                    cancel();
                }
            }
        });
    }

    public void getList() {
        HttpParams httpParams = new HttpParams(URLs.GET_CPL_URL);
        // edtNo is null before onCreate; a call made then sends the request without a name
        // parameter.
        if (edtNo != null){
            // Sends the trimmed text, e.g. "  A12 " becomes "A12", and blank input becomes an
            // empty string.
            String nameStr = StringUtils.isEmpty(edtNo.getText().toString().trim())?"":edtNo.getText().toString().trim();
            httpParams.put("name",nameStr);
        }
        // Requests page 1 with rowCount 100; no later pages are fetched.
        httpParams.put("current",1);
        httpParams.put("rowCount",100);
        queryFacilitys(httpParams);
    }

    @Override
    public void cancel() {
        // Hides the keyboard before closing, while the field's window is still attached.
        KeyboardUtils.hideSoftInput(edtNo);
        super.cancel();
    }

    @Override
    public void dismiss() {
        KeyboardUtils.hideSoftInput(edtNo);
        // Disposing stops pending responses from updating the list after the dialog has closed.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        super.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the dialog is shown, so results load for whatever text the field holds.
        getList();

    }

    public void queryFacilitys(HttpParams httpParams){
        // Drops earlier requests so that an older, slower response cannot overwrite the list for
        // the current text.
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        // The parameter map goes through ECodeUtils.encryptionCode before it is sent to
        // GET_CPL_URL.
        Api.setSubscribe(
                service.queryFacility(
                        URLs.GET_CPL_URL,
                        ECodeUtils.encryptionCode(httpParams.getMap())
                ),
                new SubscriberCallBack<Response<List<FacilityInfoBean>>>() {

                    @Override
                    public void onDisposable(Disposable disposable) {
                        super.onDisposable(disposable);
                        // Recorded so that the next query or dismiss can dispose it.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // An error only shows a toast; the current list stays as it was.
                        ToastUtils.show(ex.getDisplayMessage());
                    }
                    @Override
                    public void onSuccess(Response<List<FacilityInfoBean>> response) {
                        // context is set in the constructor; a null context skips all list
                        // updates.
                        if (context == null) {
                            return;
                        }
                        // An empty or null module clears any list already shown.
                        if (adapter != null || !ObjectUtils.isEmpty(response.module)){
                            // Reaching here means either results arrived or an adapter already
                            // exists; while no adapter exists, an empty result is ignored.
                            List<FacilityInfoBean> list = response.module;
                            // Built once, on the first non-empty result, and reused afterwards.
                            if (adapter == null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                mRecyclerView.setLayoutManager(layoutManager);
                                adapter = new FacilityManageDialogAdapter(getContext());
                                mRecyclerView.setAdapter(adapter);
                                adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                                        if(!NoDoubleClickUtils.isDoubleClick()) {
                                            // Reads the adapter's current data at tap time, so the
                                            // position maps to the latest result set.
                                            List<FacilityInfoBean> list = adapter.getData();
                                            editSearchService.getValue(list.get(position));
                                            // Dismissing after the callback also disposes any
                                            // query still running.
                                            ReportGarbageDialog.this.dismiss();
                                        }
                                    }
                                });
                            }
                            if (!ObjectUtils.isEmpty(list) && list.size() > 0){
                                if (adapter != null){
                                    adapter.setNewData(list);
                                }
                            }else{  //无数据
                                if (adapter != null){
                                    // A fresh empty list replaces the rows shown for the previous
                                    // query.
                                    ArrayList<FacilityInfoBean> list2 = new ArrayList<>();
                                    adapter.setNewData(list2);
                                }
                            }
                        }
                    }
                });
    }


}
