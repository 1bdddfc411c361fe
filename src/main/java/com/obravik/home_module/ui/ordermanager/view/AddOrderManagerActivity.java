/*
 * Hosts the add-work-order form. The base activity inflates home_ac_add_order_manager, takes
 * auto_toolbar as its status-bar view and gets an OrderManagerPresenter from initPresenter.
 * initEventAndData then looks up the form's text fields, buttons, photo grid and row containers by
 * id and keeps them in fields. The view callbacks from IOrderManagerContract.View receive
 * presenter results and errors, but their bodies are empty.
 */
package com.obravik.home_module.ui.ordermanager.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.ordermanager.presenter.IOrderManagerContract;
import com.obravik.home_module.ui.ordermanager.presenter.OrderManagerPresenter;

public class AddOrderManagerActivity extends BaseMvpActivity<IOrderManagerContract.Presenter> implements IOrderManagerContract.View {
    Button btnAdd;
    Button btnDel;
    RecyclerView rvPhoto;
    EditText etDesc;
    TextView tvAddress;
    TextView tvCarNo;
    TextView tvDestination;
    TextView tvEvent;
    TextView tvHandler;
    TextView tvPhotoNumber;
    TextView tvResponsible;
    private GridPhotoAdapter adapterPhoto;
    private final int maxSelectPhoto = 30;
    LinearLayout linCarNo;
    LinearLayout linDestination;
    LinearLayout linLocation;
    LinearLayout linType;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_add_order_manager;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public IOrderManagerContract.Presenter initPresenter() {
        // A new presenter is created for each activity instance, and its requests report back
        // through this activity's showResult and showError.
        return new OrderManagerPresenter();
    }

    @Override
    public void initEventAndData() {
        // These lookups need the layout from getLayoutId to be inflated already. Each cast assumes
        // the view with that id is the matching widget type; otherwise a ClassCastException is
        // thrown.
        tvPhotoNumber = (TextView) findViewById(R.id.tv_photo_number);
        rvPhoto = (RecyclerView) findViewById(R.id.rv_photo);
        etDesc = (EditText) findViewById(R.id.et_desc);
        tvCarNo = (TextView) findViewById(R.id.tv_car_no);
        linCarNo = (LinearLayout) findViewById(R.id.lin_car_no);
        tvEvent = (TextView) findViewById(R.id.tv_event);
        linType = (LinearLayout) findViewById(R.id.lin_type);
        tvDestination = (TextView) findViewById(R.id.tv_destination);
        linDestination = (LinearLayout) findViewById(R.id.lin_destination);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        linLocation = (LinearLayout) findViewById(R.id.lin_location);
        tvResponsible = (TextView) findViewById(R.id.tv_responsible);
        tvHandler = (TextView) findViewById(R.id.tv_handler);
        btnDel = (Button) findViewById(R.id.btn_del);
        btnAdd = (Button) findViewById(R.id.btn_add);
    }

    @Override
    public void showResult(Object response) {

    }

    @Override
    public void showResult(Object object, String tag) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
