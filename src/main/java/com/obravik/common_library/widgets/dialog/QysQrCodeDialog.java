/*
 * Shows a fixed layout and exposes its four TextViews as public fields so the caller can fill them
 * or wire them up. The fields are assigned in onCreate, which runs on the first show(), so they
 * are null until the dialog has been shown.
 */
package com.obravik.common_library.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.obravik.common_library.R;

public class QysQrCodeDialog extends AppCompatDialog {
    public TextView contractSubject,businessNo,status,submit;

    public QysQrCodeDialog(Context context) {
        super(context, R.style.common_pub_dialogstyle);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_qys_qrcode);
        contractSubject = (TextView) findViewById(R.id.contractSubject);
        businessNo = (TextView) findViewById(R.id.businessNo);
        status = (TextView) findViewById(R.id.status);
        submit = (TextView) findViewById(R.id.submit);
    }
}
