/*
 * Process-wide helper that uploads one image file for a passback entry and reports the outcome to
 * a listener. A file that is missing, is a directory or has zero bytes fails at once without a
 * request. Otherwise the upload goes through QYSRouter, and ConsumerWrapper turns its result into
 * success for code 0, or failure with the server message; a stream error gives failure with the
 * error's message. Each subscription is kept in a shared CompositeDisposable so onDestory can drop
 * them all.
 */
package com.lorsalia.sdk.ui;

import android.util.Log;

import com.lorsalia.sdk.net.QYSRouter;
import com.lorsalia.sdk.net.retrofit.constant.Body;
import com.lorsalia.sdk.net.retrofit.util.ConsumerWrapper;
import com.lorsalia.sdk.net.retrofit.util.ProgressRequestBody;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import java.io.File;

class QYSUploadUtil {

    /**
     * Created lazily with double-checked locking; volatile makes the fully built instance visible
     * to other threads.
     */
    private static volatile QYSUploadUtil sInstance;
    private static CompositeDisposable mCompositeDisposable;

    public static QYSUploadUtil getInstance() {
        if (null == sInstance) {
            synchronized (QYSUploadUtil.class) {
                if (null == sInstance) {
                    // The shared disposable container is made together with the instance, so it
                    // exists once getInstance has returned.
                    mCompositeDisposable = new CompositeDisposable();
                    sInstance = new QYSUploadUtil();
                }
            }
        }
        return sInstance;
    }

    public void onDestory() {
        if (null != mCompositeDisposable) {
            // clear disposes every tracked upload but leaves the container usable, so uploads may
            // be started again afterwards.
            mCompositeDisposable.clear();
        }
    }

    public void uploadImage(final QYSPassbackBean bean, final OnUploadListener listener) {
        final File file = new File(bean.getFilePath());
        Log.e("QYSPassBackHelper", "uploadImage start");
        // For example, a path to a 0-byte file reports "File is empty" without contacting the
        // server.
        if (!file.exists() || file.isDirectory() || file.length() == 0) {
            Log.e("QYSPassBackHelper", "uploadImage empty");
            if (null != listener) {
                listener.onUploadFaild("File is empty");
            }
            return;
        }
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(file, "image/*", new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
            }
        });
        Disposable sendSealPhotoBackDisposable = QYSRouter.getInstance().sendSealPhotoBack(bean.getAuthId(), file, progressRequestBody)
                .subscribe(new ConsumerWrapper<Body>() {
                    @Override
                    public void onSuccess(Body result) {
                        if (null != listener) {
                            listener.onUploadSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (null != listener) {
                            listener.onUploadFaild(msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null != listener) {
                            listener.onUploadFaild(throwable.getMessage());
                        }
                    }
                });
        mCompositeDisposable.add(sendSealPhotoBackDisposable);
    }

    public interface OnUploadListener {
        void onUploadSuccess(QYSPassbackBean bean);

        void onUploadFaild(String reason);
    }
}
