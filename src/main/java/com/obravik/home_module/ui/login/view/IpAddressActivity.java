/*
 * Lets the user choose or type a server base address and apply it to the running app. Picking an
 * entry from the select dialog only fills the input; the submit button sets Consts.HOST, nulls the
 * Api and Apis instances and saves the address in Storage. The dialog is built on first use and
 * then reused.
 */
package com.obravik.home_module.ui.login.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.base_library.utils.Consts;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class IpAddressActivity extends BaseActivity {
    TextView tvAddress;
    EditText etInput;
    TextView tvAddressNow;

    private MySelectDialog<String> dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ip_address;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        tvAddress = (TextView) findViewById(R.id.tv_address);
        etInput = (EditText) findViewById(R.id.et_input);
        tvAddressNow = (TextView) findViewById(R.id.tv_address_now);

        findViewById(R.id.btn_sure).setOnClickListener(v -> onSubmit());
        tvAddress.setOnClickListener(v -> onAddress());
        // Shows the value of Consts.HOST at the moment the screen is set up.
        tvAddressNow.setText("当前地址：" + Consts.HOST);
    }

    @Override
    public void isStart() {
        if (!TextUtils.isEmpty(etInput.getText())) {
            // Moves the cursor to the end of any text already in the field.
            etInput.setSelection(etInput.getText().toString().length());
        }
        tvAddress.setText("参考：" + "https://service.platform.example");
    }

    public void onAddress() {
        // The dialog is built only once, so the same instance and its selection are reused on
        // later taps.
        if (dialog == null) {
            initDialog();
        }
        dialog.show();
    }

    private void initDialog() {
        List<String> appointList = new ArrayList<>();
        //配置的ip和端口
        appointList.add("https://service.platform.example");
        appointList.add("https://test.platform.example:8443");
        appointList.add("https://release.platform.example");
        appointList.add("http://10.87.106.234:9002");
        appointList.add("https://demo.platform.example");
        dialog = new MySelectDialog<>(this);
        dialog.setData(appointList);
        dialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                // A choice only fills the field; nothing is applied until submit is pressed.
                etInput.setText((String) data.get(position));
                etInput.setSelection(etInput.getText().toString().length());
            }
        });
        // Pre-selects the entry equal to the current host. The loop never breaks, but the entries
        // are distinct, so at most one position is set; if none matches, nothing is selected.
        for (int i = 0; i < appointList.size(); i++){
            if (Consts.HOST.equals(appointList.get(i))){
                dialog.setSelectPosition(i);
            }
        }
    }

    public void onSubmit() {
        // A tap counted as a double click is ignored.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            String string = etInput.getText().toString();
            // Rejects empty input and a bare scheme prefix; any other text is accepted without
            // further format checks.
            if (!StringUtils.isEmpty(string) && !"http://".equals(string) && !"https://".equals(string)) {
                Consts.HOST = etInput.getText().toString();
                // Clears the Api and Apis instances that were set up while the old host was in
                // effect.
                Api.setINSTANCE(null);
                Apis.setINSTANCE(null);
                // The address is also saved to Storage as the IP address.
                Storage.getInstance().setIpAddress(etInput.getText().toString());
                ToastUtils.show("IP地址修改成功!");
                finish();
            } else {
                ToastUtils.show("请填写IP地址!");
            }
        }
    }

    /**
     * Empty view callbacks: this screen sends no requests through a presenter.
     */
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object obj) {

    }

    @Override
    public void showResult(Object obj, String url) {

    }
}
