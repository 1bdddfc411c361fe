/*
 * Shows a search dialog in which the typed licence plate is sent to the server and the matching
 * vehicles are listed. Tapping a result hands its SearchCarBean to the IEditSearchService given at
 * construction and closes the dialog. onCreate binds the views and connects three triggers to
 * getList: each text change, the keyboard action and the search row. getList builds the license
 * parameter and calls getCarInfo. Each new request first disposes the ones still running in
 * disposables, and dismiss does the same, so older responses are dropped instead of overwriting
 * the list.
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

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.CarDialogAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.service.IEditSearchService;
import com.obravik.network_library.Api;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.SearchCarBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decor.DecorViewHelper;

public class CarDialog extends Dialog {

    private Context context;
    /**
     * Fetched once per dialog from the Api singleton during field initialisation, before the
     * constructor body runs.
     */
    private HttpService service = Api.getInstance().getAPIService();
    /**
     * Subscriptions of requests still in flight. onDisposable adds to it, and getCarInfo and
     * dismiss dispose and empty it.
     */
    private List<Disposable> disposables;
    private CarDialogAdapter adapter;
    /**
     * Receives the vehicle the user taps in the result list; it is called just before the dialog
     * dismisses itself.
     */
    private IEditSearchService editSearchService;
    public EditText edtNo;
    ImageView imgClose;
    LinearLayout layoutEdt;
    RecyclerView mRecyclerView;
    LinearLayout layoutSearch;
    TextView btnClear;
    TextView btnCancel;

    public CarDialog(Context context,IEditSearchService editSearchService) {
        super(context, R.style.common_dialogStyleEditText);
        this.context = context;
        this.editSearchService = editSearchService;
        disposables = new ArrayList<>();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_car);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        layoutSearch = (LinearLayout) findViewById(R.id.layout_search);
        edtNo = (EditText) findViewById(R.id.edt_no);
        imgClose = (ImageView) findViewById(R.id.img_close);
        layoutEdt = (LinearLayout) findViewById(R.id.layout_edt);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_list);
        btnClear = (TextView) findViewById(R.id.btn_clear);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);
        // Focusable in touch mode is needed for requestFocus to take effect while the device is in
        // touch mode, so the plate field is ready for typing at once.
        edtNo.setFocusable(true);
        edtNo.setFocusableInTouchMode(true);
        edtNo.requestFocus();


        edtNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text. An empty field hides it but still
                // searches, with an empty license value.
                if(s.length() > 0){
                    imgClose.setVisibility(View.VISIBLE);
                } else {
                    imgClose.setVisibility(View.GONE);
                }
                // Searches on every keystroke. Because getCarInfo cancels the earlier requests
                // first, typing "A12" quickly leaves only the request for "A12" live.
                getList();
            }
        });
        edtNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                getList();
                // Returning true consumes the editor action, so the IME's default handling for
                // that action does not run.
                return true;
            }
        });

        layoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that NoDoubleClickUtils reports as too close to the previous one are
                // ignored; the same guard is used on the other buttons.
                if(!NoDoubleClickUtils.isDoubleClick()){
                    getList();
                }
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!NoDoubleClickUtils.isDoubleClick()){
                    // Clearing the text fires afterTextChanged, which hides this icon and runs a
                    // new search with an empty license.
                    edtNo.setText("");
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!NoDoubleClickUtils.isDoubleClick()){
                    // Goes through the cancel override below, which hides the keyboard.
                    // Dialog.cancel then dismisses, which also disposes pending searches.
                    cancel();
                }
            }
        });


    }


    /**
     * Reads the current plate text into the single license parameter, e.g. typing "A12" sends
     * license=A12.
     */
    public void getList(){
        Map<String, String> map = new HashMap<>();
        map.put("license", edtNo.getText().toString());
        getCarInfo(map);
    }

    // 按车牌搜索车辆
    private void getCarInfo(Map<String, String> map) {
        // 将请求列表中的请求全部销毁
        for (int i = 0; i < disposables.size(); i++) {
            // Disposing before starting the new call stops responses to older queries from
            // replacing the list with stale results.
            disposables.get(i).dispose();
        }
        disposables.clear();

        // Default route: the license map is posted straight to VEH_SEARCH.
        HttpParams baseParams = new HttpParams(URLs.VEH_SEARCH);
        baseParams.getMap().putAll(map);
        // When the login flag is set, the query goes through the forwarding endpoint instead. The
        // target path is sent as methodName and the original map is serialised to JSON as param,
        // e.g. {"license":"A12"}. The VEH_SEARCH params built above are then discarded.
        boolean klmyDszFlag = Storage.getInstance().getLoginInfo().isKlmyDszFlag();
        if (klmyDszFlag) {
            //通过转发接口进行转接
            baseParams = new HttpParams(URLs.HJWULIAN_JSON_TRANSMIT);
            baseParams.put("methodName", "/vehSearch.do");
            baseParams.put("param", JSON.toJSONString(map));
        }

        // The URL chosen here has to match the branch above. The parameter map is passed through
        // ECodeUtils.encryptionCode before sending.
        Api.setSubscribe(service.getVehSearch(klmyDszFlag ? URLs.HJWULIAN_JSON_TRANSMIT : URLs.VEH_SEARCH,
                ECodeUtils.encryptionCode(baseParams.getMap())), new SubscriberCallBack<Response<List<SearchCarBean>>>() {
            @Override
            public void onSuccess(Response<List<SearchCarBean>> response) {
                if(CarDialog.this.context == null){
                    return;
                }
                // A non-empty module replaces the list contents. An empty or null module clears
                // the list if an adapter exists; before the first adapter nothing is shown.
                if (!ObjectUtils.isEmpty(response.module)) {
                    List<SearchCarBean> list = response.module;
                    // The first non-empty response builds the layout manager, the adapter and the
                    // item click handler once; later responses only swap the data.
                    if (adapter == null) {
                        LinearLayoutManager manager = new LinearLayoutManager(CarDialog.this.context);
                        mRecyclerView.setLayoutManager(manager);
                        adapter = new CarDialogAdapter();
                        mRecyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(MyBaseQuickAdapter adapter, View view, int i) {
                                if (!NoDoubleClickUtils.isDoubleClick()) {
                                    // Takes the item at the clicked position from the adapter's
                                    // current data. It hands the item to editSearchService, then
                                    // dismisses, which cancels any pending search.
                                    List lists = adapter.getData();
                                    editSearchService.getValue((SearchCarBean) lists.get(i));
                                    CarDialog.this.dismiss();
                                }
                            }
                        });
                    }
                    adapter.setNewData(list);
                } else {
                    if (adapter != null) {
                        adapter.setNewData(new ArrayList<SearchCarBean>());
                    }
                }
            }

            @Override
            public void onDisposable(Disposable d) {
                super.onDisposable(d);
                // Recording each subscription here is what lets the next getCarInfo call and
                // dismiss cancel it.
                disposables.add(d);
            }

            @Override
            public void onError(ApiException ex) {
                // Failures only show a toast; the current list stays as it was.
                ToastUtils.show(ex.getDisplayMessage());
            }
        });
    }

    @Override
    public void dismiss() {
        // Hides the keyboard while the field is still attached. It then disposes every pending
        // search so that no callback updates the views of a closed dialog.
        KeyboardUtils.hideSoftInput(edtNo);
        for (int i = 0; i < disposables.size(); i++) {
            disposables.get(i).dispose();
        }
        disposables.clear();
        super.dismiss();
    }

    @Override
    public void cancel() {
        // Hides the keyboard. The superclass cancel then dismisses through the override above.
        KeyboardUtils.hideSoftInput(edtNo);
        super.cancel();
    }
}
