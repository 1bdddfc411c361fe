package com.obravik.lc_library.lock;

/**
 * Gets the drag percentage while sliding, plus start and finish events.
 */
public interface ISlideChangeListener {

    /**
     * 回调 滑动的百分比
     * @param layout
     * @param percentage
     */
   void onSlideChanged(SlideLayout layout, float percentage);


    void onSlideStart(SlideLayout layout);

   /*是否完成滑动*/
    void onSlideFinished(SlideLayout layout, boolean doneSlide);
}
