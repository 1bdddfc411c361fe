/*
 * Builds and shows a two-button confirmation before a delete. The positive button calls
 * OnSelectItem.delete and the negative button calls cancel, and each then dismisses the dialog.
 * Touching outside closes it without calling either method.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class DeleteDialog {
    public static void getDialog(Context context, final OnSelectItem onSelectItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("执行删除操作!");
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                onSelectItem.delete();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                onSelectItem.cancel();
                dialog.dismiss();
            }
        });
        Dialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    /**
     * Both button listeners call this directly, so the instance passed to getDialog must be
     * non-null.
     */
    public interface OnSelectItem {
        void cancel();

        void delete();
    }
}
