/*
 * Asks for four digits of an ID card number and, once the server accepts them, opens the salary
 * detail page. Confirming strips spaces, rejects empty input and calls the presenter's
 * checkEmployeeCardId with a "cardId" map and the tag "checkEmployeeCardId". The presenter passes
 * that tag back into showResult, which opens HybridWebViewActivity with a URL built from the
 * returned code and then closes this screen.
 */
package com.obravik.home_module.ui.mysalary.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.mysalary.presenter.IMySalaryContract;
import com.obravik.home_module.ui.mysalary.presenter.MySalaryPresenter;
import com.obravik.network_library.model.SingleStringBean;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/home/mySalaryDialogActivity")
public class MySalaryDialogActivity extends BaseMvpActivity<IMySalaryContract.Presenter> implements IMySalaryContract.View {
    /**
     * Only assigned in initEventAndData, so the confirm handler depends on that having run first.
     */
    private EditText editText;


    public void cancelTextViewOnClick(View view) {
        // Acts only when NoDoubleClickUtils.isNotDoubleClick returns true; otherwise the tap is
        // ignored.
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            finish();
        }
    }

    public void confirmTextViewOnClick(View view) {
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            // All spaces are removed, so "12 34" is sent as "1234"; input made only of spaces
            // becomes empty and is rejected below.
            String inputStr = StrUtil.getDefaultValue(editText.getText()).replaceAll(" ", "");
            if (TextUtils.isEmpty(inputStr)) {
                ToastUtils.show("请输入身份证号4位再确认");
                return;
            }
            Map map = new HashMap();
            map.put("cardId", inputStr);
            // This tag must match the one tested in showResult, or the returned result is ignored.
            mPresenter.checkEmployeeCardId(map, "checkEmployeeCardId");
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.home_ac_dialog_my_salary;
    }

    @Override
    public void initEventAndData() {
        editText = findViewById(R.id.editText);
    }

    @Override
    public void showResult(Object obj) {
    }

    @Override
    public void showResult(Object obj, String tag) {
        if (TextUtils.equals(tag, "checkEmployeeCardId")) {
            if (obj instanceof SingleStringBean) {
                SingleStringBean singleStringBean = (SingleStringBean) obj;
                // finish() follows the start call so that going back from the web page does not
                // return to this dialog.
                HybridWebViewActivity.start(MySalaryDialogActivity.this, UrlPath.getInstance().getEmployeeSalaryDetail(singleStringBean.getCode()));
                finish();
            }
        }
    }

    @Override
    public void isStart() {
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public IMySalaryContract.Presenter initPresenter() {
        return new MySalaryPresenter();
    }
}
