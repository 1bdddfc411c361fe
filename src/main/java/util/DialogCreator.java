package util;

import android.app.Dialog;
import android.content.Context;

import app.util.LogUtil2;

/**
 * Builds a dialog of a given class through its (Context) constructor. Returns null when the class
 * has no such constructor or it fails.
 */
public class DialogCreator {
    public static final DialogCreator instance = new DialogCreator();

    public Dialog create(Context context, Class<Dialog> dialogClass) {
        try {
            return dialogClass.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            LogUtil2.log("创建弹窗失败：" + dialogClass.getName() + "：" + e.getMessage());
            return null;
        }
    }
}
