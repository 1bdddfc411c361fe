/*
 * Declares one callback, cancelUpdate, which takes no arguments and returns nothing.
 */
package com.obravik.common_library.widgets.dialog.interfaces;

public interface DownLoadDialogInterface {
    void cancelUpdate();
}
