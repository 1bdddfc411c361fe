// Stand-in for the Doodle library (cn.hzw.doodle, JitPack only, not on Maven Central): drawing on a
// picture with a pen (hand writing, hollow rectangle, hollow circle, arrow) or text items, with
// undo, clear and saving the picture with the drawing. Only the members the app calls.
package cn.hzw.doodle.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/** The library's confirmation dialog. */
public class DialogController {

    public static AlertDialog showEnterCancelDialog(Activity activity, String title, String msg,
                                                    final View.OnClickListener enterClick, final View.OnClickListener cancelClick) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (enterClick != null) enterClick.onClick(null);
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (cancelClick != null) cancelClick.onClick(null);
                })
                .create();
        dialog.show();
        return dialog;
    }
}
