/*
 * Holds the attached view only through a weak reference, so a presenter that outlives its screen
 * does not keep that screen alive. getView can therefore return null after detachView, and also
 * once the view has been collected.
 */
package com.obravik.base_library.base.mvp.presenter;

import com.obravik.base_library.base.mvp.view.IBaseView;

import java.lang.ref.WeakReference;

/**
 * Presenter基类：以弱引用持有View，请求回调前用 isViewAttached 判断界面是否还在
 */
public class BasePresenter<V extends IBaseView> implements IPresenter<V> {

    private WeakReference<V> viewRef;

    @Override
    public void attachView(V view) {
        // Attaching again replaces the previous reference.
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }
}
