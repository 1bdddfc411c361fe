/*
 * Dialog for viewing or editing a remark attached to a photo, with a live "n/100" character
 * counter. The constructor flag decides whether the text is editable and the buttons shown. On
 * confirm, the text is handed to the host activity's remark method, chosen by checking the
 * concrete type of the Context passed in, and then the dialog closes.
 */
package com.obravik.home_module.ui.attendances.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendances.view.AddPeopleClockToActivity;
import com.obravik.home_module.ui.attendances.view.AddPeopleClocksActivity;

import decor.DecorViewHelper;

public class PhotoRemarkDialog extends AppCompatDialog {
    private Context context;
    private String remark;
    private EditText editText;
    private TextView edtSize;
    /**
     * Decides in initView whether the note can be edited and the button row is shown.
     */
    private Boolean hasAuth;

    public PhotoRemarkDialog(Context context, Boolean hasAuth) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        this.hasAuth=hasAuth;
    }

    public PhotoRemarkDialog(Context context, String rem, Boolean hasAuth) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        this.remark = rem;
        this.hasAuth=hasAuth;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The layout must be set before the views are looked up. initView must run before initEvent,
     * because initEvent attaches the watcher to the editText and edtSize that initView finds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo_remark);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
        initEvent();
    }

    private void initEvent() {
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is delivered only when the context is one of these two activities; for
                // any other context the dialog just closes and the text is dropped.
                if (context instanceof AddPeopleClocksActivity) {
                    ((AddPeopleClocksActivity) context).remark(editText.getText().toString());
                } else if (context instanceof AddPeopleClockToActivity) {
                    ((AddPeopleClockToActivity) context).remark(editText.getText().toString());
                }
                dismiss();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts characters of the current text, so typing "abc" shows "3/100".
                edtSize.setText(editable.toString().length() + "/100");

            }
        });
    }

    private void initView() {
        editText = (EditText) findViewById(R.id.edt_note);
        edtSize = (TextView) findViewById(R.id.edt_size);
        // Without permission, the button row is hidden and the field is disabled, making the
        // dialog read-only.
        if(hasAuth){
            editText.setEnabled(true);
        }else{
            findViewById(R.id.lin_btn).setVisibility(View.GONE);
            editText.setEnabled(false);
        }
        // The watcher is not yet attached here, so the counter for a preset remark is filled in by
        // hand; an empty or null remark leaves the layout's text.
        if (!StringUtils.isEmpty(remark)) {
            editText.setText(remark);
            edtSize.setText(remark.toString().length() + "/100");
        }
    }

    /**
     * Centers the window at full screen width and content height; if the window is null, nothing
     * is changed.
     */
    private void initWindow() {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); //宽，高
    }

}
