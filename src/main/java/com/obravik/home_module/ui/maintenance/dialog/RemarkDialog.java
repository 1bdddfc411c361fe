/*
 * Shows a fixed title and body text in a full-width dialog. The two strings are stored at
 * construction and copied into their TextViews in onCreate, after the layout is inflated and the
 * window is stretched and its padding cleared.
 */
package com.obravik.home_module.ui.maintenance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obravik.home_module.R;

import decor.DecorViewHelper;

public class RemarkDialog extends Dialog {

    private String title;
    private String text;

    /**
     * There are no setters, and the strings are only read in onCreate, so they cannot change after
     * the first show.
     */
    public RemarkDialog(@NonNull Context context, String title, String text) {
        super(context, R.style.common_dialogstyle);
        this.title = title;
        this.text = text;
    }

    TextView tvTitle;
    TextView tvText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mainttain_remark);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvText = (TextView) findViewById(R.id.tv_text);

        tvTitle.setText(title);
        tvText.setText(text);

    }


}
