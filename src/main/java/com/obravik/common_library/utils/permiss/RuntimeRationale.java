/*
 * Supplies the AndPermission rationale step, showing a PubDialog with a caller-supplied message
 * before the library retries the request. Confirming continues the request through the
 * RequestExecutor, and refusing cancels it.
 */
package com.obravik.common_library.utils.permiss;

import android.content.Context;

import com.obravik.common_library.widgets.dialog.PubDialog;

import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public final class RuntimeRationale implements Rationale {
    /**
     * Set once by the constructor and shown as the dialog body.
     */
    private String message;

    public RuntimeRationale(String message) {
        this.message = message;
    }

    /**
     * The library hands over the permissions as an Object; it is cast to List<String>, so data of
     * any other type would fail in the overload.
     */
    @Override
    public void showRationale(Context context, Object data, final RequestExecutor executor) {
        showRationale(context, (List<String>) data, executor);
    }

    public void showRationale(Context context, List<String> list, final RequestExecutor executor) {
        Permission.transformText(context, list);
        PubDialog dialog = new PubDialog(context);
        dialog.setTitle("温馨提示").setMessage(message).setConfirm("好，给你")
                .setCancel("我拒绝").setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                // The dialog is dismissed before execute so it is already gone when the request
                // resumes.
                dialog.dismiss();
                executor.execute();
            }
        }).setCancelCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                // cancel tells the library to abandon the pending request.
                executor.cancel();
            }
        });
        dialog.show();
    }
}
