/*
 * Compresses one image or a list of images off the main thread and returns the result through a
 * callback on the main thread. One shared instance holds a single CompositeDisposable, and each
 * compress call first disposes the previous one, so only the latest request can still deliver
 * results. Both public compress overloads lead into compressList. It wraps the input in a list,
 * runs the compressor on the io scheduler, then calls the single-file or list form of onSuccess to
 * match how the input was given.
 */
package com.obravik.common_library.utils;

import io.reactivex.Flowable;

import android.app.Activity;
import android.content.Context;

import com.alibaba.sdk.android.tbrest.utils.StringUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.luban.Luban;
import com.obravik.photo.utils.FileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 鲁班压缩工具封装
 */
public class LuBanUtils {
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built instance from
     * any thread.
     */
    private static volatile LuBanUtils instance;
    /**
     * Holds the subscription of the compression in flight; it is rebuilt on every run and disposed
     * when that run ends or a new one starts.
     */
    private CompositeDisposable mDisposable;

    /**
     * A disposed CompositeDisposable cannot take new work, so compressList creates a fresh one
     * after calling this.
     */
    private void clearCompositeDisposable() {
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.clear();
            mDisposable.dispose();
        }
    }

    public static LuBanUtils getInstance() {
        if (instance == null) {
            synchronized (LuBanUtils.class) {
                if (instance == null) {
                    instance = new LuBanUtils();
                }
            }
        }
        return instance;
    }

    public <T> void compress(Context context, T pathOrFilesOrFile,
                             LuBanCallbackListener listener) {
        // Passes 200 as the ignoreBy threshold handed to Luban.
        compress(context, pathOrFilesOrFile, 200, listener);
    }

    /**
     * @param pathOrFilesOrFile 支持（String类型或者File类型）、List<String>或者List<File>类型
     */
    public <T> void compress(Context context, T pathOrFilesOrFile, int ignoreBy,
                             LuBanCallbackListener listener) {
        // A lone String or File becomes a one-element list with isSingle set, so the caller later
        // gets onSuccess(File). Any other value is cast unchecked to a List, so callers must pass
        // a List in that case.
        List<T> list;
        boolean isSingle = false;
        if (pathOrFilesOrFile instanceof String || pathOrFilesOrFile instanceof File) {
            list = new ArrayList<>();
            list.add(pathOrFilesOrFile);
            isSingle = true;
            MLog.e("=====当前是单个=====");
        } else {
            list = (List<T>) pathOrFilesOrFile;
            MLog.e("=====当前是多个=====");
        }
        compressList(context, list, ignoreBy, isSingle, listener);
    }

    private <T> void compressList(Context context, List<T> list, int ignoreBy,
                                  final boolean isSingle, final LuBanCallbackListener listener) {
        // Cancels any earlier compression before starting, so its callbacks no longer fire.
        clearCompositeDisposable();
        // Nothing runs and no callback fires when the context is not a live Activity or the
        // listener is null.
        if (contextIsAlive(context) && listener != null) {
            mDisposable = new CompositeDisposable();
            // Luban runs synchronously on the io scheduler, skipping empty paths and .gif and
            // .hwbk files in any letter case. Results are then switched to the main thread for the
            // callbacks.
            mDisposable.add(Flowable.just(list)
                    .subscribeOn(Schedulers.io())
                    .map( (List<T> value) -> Luban.with(context)
                            .setTargetDir(FileUtils.getLuBanPath())
                            .ignoreBy(ignoreBy)
                            .filter((String path) -> !(StringUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif") || path.toLowerCase().endsWith(".hwbk")) )
                            .load(value)
                            .get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError( (Throwable e) -> {
                        // The error is reported only while the Activity is alive.
                        // onErrorResumeNext then ends the stream empty, so the subscriber sees no
                        // error and onSuccess is not called.
                        if (contextIsAlive(context)) {
                            listener.onError(e);
                        }
                        clearCompositeDisposable();
                    })
                    .onErrorResumeNext(Flowable.empty())
                    .subscribe(( List<File> files) -> {
                        // An empty or null result is reported through onError; for single input
                        // only the first file is passed on.
                        if (CollectionUtils.isNotEmpty(files)) {
                            if (isSingle) {
                                listener.onSuccess(files.get(0));
                            } else {
                                listener.onSuccess(files);
                            }
                        } else {
                            listener.onError(new Exception("图片压缩失败"));
                        }
                        // Disposes after delivery so the composite does not keep holding the
                        // finished stream.
                        clearCompositeDisposable();
                    }));
        }
    }

    /**
     * Both onSuccess variants default to no-ops, so an implementer overrides only the one matching
     * the input form it passes; onError must always be implemented.
     */
    public interface LuBanCallbackListener {
        /**
         * 压缩单个图片
         */
        default void onSuccess(File files) {
        }

        /**
         * 压缩多个图片
         */
        default void onSuccess(List<File> files) {
        }

        void onError(Throwable throwable);

    }

    /**
     * Only an Activity that is not finishing counts as alive; any non-Activity context yields
     * false.
     */
    private static boolean contextIsAlive(Context context) {
        if ((context instanceof Activity) && !((Activity) context).isFinishing()) {
            return true;
        } else {
            return false;
        }
    }
}
