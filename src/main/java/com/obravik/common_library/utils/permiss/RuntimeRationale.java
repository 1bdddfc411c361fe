package com.obravik.common_library.utils.permiss;

import android.content.Context;

import com.obravik.common_library.widgets.dialog.PubDialog;

import ia.d_2;
import ia.g_2;
import ia.h_2;

import java.util.List;

/**
 * Rationale dialog showing a message chosen by the caller. Confirm dismisses the dialog and
 * continues through the executor; refuse calls executor.cancel().
 */
public final class RuntimeRationale implements g_2 {
    private String message;

    public RuntimeRationale(String message) {
        this.message = message;
    }

    @Override
    public void showRationale(Context context, Object data, final h_2 executor) {
        // data must be a List<String>; any other type throws ClassCastException here.
        showRationale(context, (List<String>) data, executor);
    }

    public void showRationale(Context context, List<String> list, final h_2 executor) {
        d_2.a(context, list);
        PubDialog dialog = new PubDialog(context);
        dialog.setTitle("温馨提示").setMessage(message).setConfirm("好，给你")
                .setCancel("我拒绝").setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
                executor.execute();
            }
        }).setCancelCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                executor.cancel();
            }
        });
        dialog.show();
    }
}
