/*
 * Callback reporting that a slide on a SlideLayout ended, and whether it was canceled.
 */
package com.obravik.lc_library.lock;

public interface ISlideListener {


    void onSlideDone(SlideLayout layout, boolean canceled);
}
