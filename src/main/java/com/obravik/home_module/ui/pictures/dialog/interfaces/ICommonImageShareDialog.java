/*
 * Declares a single ref callback that takes any object.
 */
package com.obravik.home_module.ui.pictures.dialog.interfaces;

public interface ICommonImageShareDialog {
    void ref(Object o);
}
