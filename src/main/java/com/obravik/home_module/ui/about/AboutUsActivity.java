/*
 * Shows the app version and a customer-service phone number, and turns each row into a navigation
 * target. Most rows open WebViewActivity with a title and URL passed in a Bundle, the phone row
 * opens the dialer, and the Huawei and Vivo rows open their authorization screens.
 * initEventAndData binds the views and fills in the text. isStart reveals the vendor-specific rows
 * only on a matching ROM, so it relies on those view fields already being bound. The result and
 * error callbacks from BaseActivity are left empty because this screen makes no requests.
 */
package com.obravik.home_module.ui.about;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.base_library.utils.Consts;
import com.obravik.common_library.ui.webview.view.WebViewActivity;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;

public class AboutUsActivity extends BaseActivity {
    TextView tvVersion;
    TextView tvPhone;
    /**
     * The Huawei and Vivo view and row pairs are shown together in isStart, and each row is wired
     * to onClick whether it is visible or not.
     */
    View viewHuawei;
    LinearLayout linHuawei;
    View viewVivo;
    LinearLayout linVivo;

    public AboutUsActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }


    @Override
    public void initEventAndData() {
        tvVersion = (TextView) findViewById(R.id.tv_version);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        viewHuawei = findViewById(R.id.view_huawei);
        linHuawei = (LinearLayout) findViewById(R.id.lin_huawei);
        viewVivo = findViewById(R.id.view_vivo);
        linVivo = (LinearLayout) findViewById(R.id.lin_vivo);
        // Every row shares the single onClick method, which tells rows apart by view id.
        findViewById(R.id.lin_use).setOnClickListener(this::onClick);
        findViewById(R.id.lin_register).setOnClickListener(this::onClick);
        findViewById(R.id.lin_operation).setOnClickListener(this::onClick);
        findViewById(R.id.lin_phone).setOnClickListener(this::onClick);
        findViewById(R.id.lin_account).setOnClickListener(this::onClick);
        findViewById(R.id.lin_huawei).setOnClickListener(this::onClick);
        findViewById(R.id.lin_vivo).setOnClickListener(this::onClick);
        // Builds the version label; for example, a version name of 1.2.3 gives
        // "版本号:1.2.3_20250918".
        StringBuilder val = new StringBuilder();
        val.append("版本号:").append(AppUtils.getAppVersionName());

        if (!TextUtils.isEmpty("")) {
            val.append("_").append("");
        }

        val.append("_").append("20250918");
        tvVersion.setText(val.toString());
        // Falls back to a fixed display number when no service phone is stored. The phone row
        // dials whatever this TextView shows, so the fallback number is the one dialed in that
        // case.
        tvPhone.setText(StringUtils.isEmpty(Storage.getInstance().getCustomServicePhone()) ? "0000-00000000" : Storage.getInstance().getCustomServicePhone());
    }

    @Override
    public void isStart() {
        if (RomUtils.isHuawei()) {
            viewHuawei.setVisibility(View.VISIBLE);
            linHuawei.setVisibility(View.VISIBLE);
        }
        if (RomUtils.isVivo()) {
            linVivo.setVisibility(View.VISIBLE);
            viewVivo.setVisibility(View.VISIBLE);
        }
    }

    public void onClick(View view) {
        // A tap that NoDoubleClickUtils reports as a repeat is ignored, so a quick double tap
        // cannot open the same page twice.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            Bundle bundle = new Bundle();
            // For the web rows, the "title" and "toUrl" keys are what gets passed to
            // WebViewActivity; the Huawei and Vivo rows start their activities without a bundle.
            if (view.getId() == R.id.lin_use) {
                bundle.putString("title", "隐私协议");
                bundle.putString("toUrl", "https://service.vendor.example/fssystem/carhouse/agreement/privacyAgreement.html");
                readyGo(WebViewActivity.class, bundle);
            } else if (view.getId() == R.id.lin_register) {
                bundle.putString("title", "服务协议");
                bundle.putString("toUrl", "https://service.vendor.example/fssystem/carhouse/agreement/userAgreement.html");
                readyGo(WebViewActivity.class, bundle);
            } else if (view.getId() == R.id.lin_operation) {
                bundle.putString("title", "操作手册");
                // The manual is a PDF on the app's own host, opened through a pdfjs viewer page
                // whose file query names the document path on that host.
                bundle.putString("toUrl", Consts.HOST + "/fssystem/html/pdfjs/web/viewer.html?file=/fssystem/html/helpDocument.pdf");
                readyGo(WebViewActivity.class, bundle);
            } else if (view.getId() == R.id.lin_phone) {
                // Dialing is skipped if the label is empty, although the fallback in
                // initEventAndData normally keeps it filled.
                if (!StringUtils.isEmpty(tvPhone.getText().toString())) {
                    PhoneUtils.dial(tvPhone.getText().toString());
                }
            } else if (view.getId() == R.id.lin_account) {
                bundle.putString("title", "注销账号");
                bundle.putString("toUrl", "https://service.vendor.example/fssystem/carhouse/agreement/cancellationAgreement.html");
                readyGo(WebViewActivity.class, bundle);
            } else if (view.getId() == R.id.lin_huawei) {
                readyGo(HuweiAccreditActivity.class);
            } else if (view.getId() == R.id.lin_vivo) {
                readyGo(VivoAccreditActivity.class);
            }
        }
    }

    /**
     * This screen issues no requests, so the result and error callbacks have nothing to handle.
     */
    @Override
    public void showResult(Object result) {
    }

    @Override
    public void showResult(Object result, String method) {
    }

    @Override
    public void showError(String errorMsg) {
    }
}
