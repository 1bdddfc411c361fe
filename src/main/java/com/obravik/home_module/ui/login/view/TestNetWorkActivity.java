/*
 * Screen for trying a network call by hand. The URL field starts out as Consts.HOST. A button
 * press encodes the other field's text with ECodeUtils and sends it through HttpService.loginOut
 * to whatever URL is currently entered. Errors show their display message as a toast, the success
 * callback does nothing, and tapping tvTest copies its text to the clipboard.
 */
package com.obravik.home_module.ui.login.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.home_module.R;
import com.obravik.network_library.Api;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

public class TestNetWorkActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_net_work);
        EditText editText =   findViewById(R.id.edt_text);
        EditText url =   findViewById(R.id.edt_url);
        // The URL is editable, so each press targets whatever text the field holds at that moment,
        // not the host it started with.
        url.setText(Consts.HOST);

        Button btnTest = findViewById(R.id.btn_test);
        tvTest = findViewById(R.id.tv_test);
        tvTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies tvTest's current text, so whatever that view shows can be pasted
                // elsewhere.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tvTest.getText().toString());
            }
        });


        btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpService apiService =   Api.getInstance().getAPIService();

                HttpParams  httpParams = new HttpParams(url.getText().toString());

                // Both the URL and the encoded text are read when the button is pressed, not when
                // the screen is created.
                Api.setSubscribe(apiService.loginOut(url.getText().toString(), ECodeUtils.encryptionCode(editText.getText().toString())), new SubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onSuccess(Response<Object> response) {

                    }

                    @Override
                    public void onError(ApiException ex) {
                        // Failures only produce a toast; nothing is written to tvTest.
                        ToastUtils.show(ex.getDisplayMessage());

                    }
                });

            }
        });

    }

    /**
     * Kept as a field so the clipboard listener created in onCreate can read it.
     */
    private TextView tvTest;
}
