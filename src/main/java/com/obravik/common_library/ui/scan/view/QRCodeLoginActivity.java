/*
 * Shows the confirm or cancel screen for a web login started by scanning a QR code. It reads the
 * QrcodeLoginBean that CaptureActivity passes under "qrcodeLoginBean". Both buttons send the
 * bean's uniqueCode, operationType and webSystemCode through the shared CapturePresenter, and the
 * two requests differ only in scanStatus. Any result or error closes the screen.
 */
package com.obravik.common_library.ui.scan.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.scan.presenter.CapturePresenter;
import com.obravik.common_library.ui.scan.presenter.ICaptureContract;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.network_library.model.QrcodeLoginBean;

import java.util.HashMap;
import java.util.Map;

public class QRCodeLoginActivity extends BaseMvpActivity<ICaptureContract.Presenter> implements ICaptureContract.View{
    AutoToolbar autoToolbar;
    ImageView textAddress;
    Button btnLogin;
    TextView tvCancelLogin;

    private QrcodeLoginBean qrcodeLoginBean;
    @Override
    public int getLayoutId() {
        return R.layout.common_activity_qrcode_login;
    }

    @Override
    public View getStatusBarView() {
        return autoToolbar;
    }

    @Override
    public void initEventAndData() {
        autoToolbar = findViewById(R.id.auto_toolbar);
        textAddress = findViewById(R.id.text_address);
        btnLogin = findViewById(R.id.btn_login);
        tvCancelLogin = findViewById(R.id.tv_cancel_login);
        findViewById(R.id.btn_login).setOnClickListener(view -> loginBtnOnClick());
        findViewById(R.id.tv_cancel_login).setOnClickListener(view -> cancelLoginOnClick());
        // Precondition: the launching intent carries this bundle entry, since both click handlers
        // read the bean's fields without a null check.
        qrcodeLoginBean = (QrcodeLoginBean) getIntent().getExtras().getSerializable("qrcodeLoginBean");
    }

    public void loginBtnOnClick() {
        Map<String,Object> params=new HashMap<String,Object>();
        // A detected double click returns before any request is sent, so the map built above is
        // discarded.
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        // Null or empty bean fields are sent as "" so every key is always present in the request.
        params.put("uniqueCode", StringUtils.isEmpty(qrcodeLoginBean.getUniqueCode())? "" :qrcodeLoginBean.getUniqueCode());
        params.put("operationType",StringUtils.isEmpty(qrcodeLoginBean.getOperationType()) ? "" :qrcodeLoginBean.getOperationType());
        params.put("webSystemCode", StringUtils.isEmpty(qrcodeLoginBean.getWebSystemCode())? "" :qrcodeLoginBean.getWebSystemCode());
        params.put("operationType",!StringUtils.isEmpty(qrcodeLoginBean.getOperationType())? qrcodeLoginBean.getOperationType():"");
        // Login sends "4" and cancel sends "2"; this is the only difference between the two
        // requests.
        params.put("scanStatus","4");
        mPresenter.getQrcodeLogin(params);
    }

    public void cancelLoginOnClick(){
        Map<String,Object> params=new HashMap<String,Object>();
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        params.put("uniqueCode", StringUtils.isEmpty(qrcodeLoginBean.getUniqueCode())? "" :qrcodeLoginBean.getUniqueCode());
        params.put("operationType",StringUtils.isEmpty(qrcodeLoginBean.getOperationType()) ? "" :qrcodeLoginBean.getOperationType());
        params.put("webSystemCode", StringUtils.isEmpty(qrcodeLoginBean.getWebSystemCode())? "" :qrcodeLoginBean.getWebSystemCode());
        params.put("operationType",!StringUtils.isEmpty(qrcodeLoginBean.getOperationType())? qrcodeLoginBean.getOperationType():"");
        params.put("scanStatus","2");
        mPresenter.getQrcodeLogin(params);
    }

    @Override
    public void showError(String message) {
        // A failed request closes the screen, as does a successful one below.
        finish();
    }

    @Override
    public void showResult(Object result) {
        finish();
    }

    @Override
    public void isStart() {

    }

    /**
     * Flag-keyed results are ignored on this screen.
     */
    @Override
    public void showResult(Object result, String method) {

    }

    @Override
    public ICaptureContract.Presenter initPresenter() {
        return new CapturePresenter();
    }
}
