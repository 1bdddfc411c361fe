/*
 * Compresses images with the Luban builder into the directory that FileUtil.getLubanPath returns,
 * and adds small bitmap helpers for byte encoding, scaling and upload names. The single-image
 * methods set a filter that skips empty and gif paths, plus a listener wrapper that drops results
 * when an Activity context is finishing. The "s" variants first copy the sources into the Luban
 * directory and compress the copies, leaving the originals untouched. The list methods run Luban's
 * blocking get on an RxJava io thread, deliver the files or the error on the main thread, and
 * dispose their own CompositeDisposable after either outcome.
 */
package com.obravik.common_library.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import toast.ToastUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.utils.luban.CompressionPredicate;
import com.obravik.common_library.utils.luban.Luban;
import com.obravik.common_library.utils.luban.OnCompressListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageLubanUtil {

    /**
     * Encodes as PNG, which is lossless, so the quality value 100 changes nothing. With
     * needRecycle true the bitmap is recycled after encoding, and the caller must not draw or
     * reuse it.
     */
    public static byte[] bmpToByteArray(final Bitmap bitmap, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }

        // The bytes are copied out before the close. Closing a ByteArrayOutputStream has no
        // effect, so the catch only covers the declared exception.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getUploadImageName(){
        // Names are unique only to the millisecond: two calls in the same millisecond return the
        // same name.
        return System.currentTimeMillis() + "_andoridimage.jpg";
    }

    /**
     * Compresses one file, passing 100 as the ignoreBy threshold. The listener is called only if
     * context is not an Activity or the Activity is not finishing, so a closing screen may never
     * get a result.
     */
    public static synchronized void lubanImageZIP(Context context , String path, final LubanCallbackLisener lisener) {
        Luban.with(context)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(FileUtil.getLubanPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Declines empty paths and paths ending in .gif in any letter case, for
                        // example PHOTO.GIF.
                        return !(StringUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        if (context instanceof Activity) {
                            if (!((Activity) context).isFinishing()) {
                                lisener.onSuccess(file);
                            }
                        } else {
                            lisener.onSuccess(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        if (context instanceof Activity) {
                            if (!((Activity) context).isFinishing()) {
                                lisener.onError(e);
                            }
                        } else {
                            lisener.onError(e);
                        }
                    }
                }).launch();
    }


    /**
     * Works like lubanImageZIP but compresses a timestamped copy placed in the Luban directory.
     */
    public static synchronized void lubanImageZIPs(Context context, String path, final LubanCallbackLisener lisener) {
        String pathNew = "";
        // 先把图片复制一份再压缩；文件不存在时使用空路径
        File file = new File(path);
        if (FileUtils.isFileExists(file)) {
            pathNew = FileUtil.getLubanPath() + "/" + System.currentTimeMillis() + ".jpg";
            boolean hasCopy = FileUtils.copy(path, pathNew);
            // If the copy fails, the original path is compressed instead.
            if (hasCopy) {
                path = pathNew;
            }
        } else {
            // A missing source leaves an empty path, which the filter below declines.
            path = pathNew;
        }

        Luban.with(context)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(FileUtil.getLubanPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(StringUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        if (context instanceof Activity) {
                            if (!((Activity) context).isFinishing()) {
                                lisener.onSuccess(file);
                            }
                        } else {
                            lisener.onSuccess(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        if (context instanceof Activity) {
                            if (!((Activity) context).isFinishing()) {
                                lisener.onError(e);
                            }
                        } else {
                            lisener.onError(e);
                        }
                    }
                }).launch();
    }


    /**
     * Receives either the compressed file or the failure for a single-image request.
     */
    public interface LubanCallbackLisener {
        void onSuccess(File file);

        void onError(Throwable e);
    }


    /**
     * Scales x and y by separate factors, so the aspect ratio is not kept. For example, a 200x100
     * bitmap zoomed to 100x100 gets factors 0.5 and 1.0. bm is not recycled here.
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bmp = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return bmp;
    }


    /**
     * 使用 RxJava 和 Luban 同步压缩多张图片
     */
    public static <T> void lubanImageZIPwithRx(Context context, List<T> list, final LubanCallbackLisenerList lisenerList) {
        // Held locally and disposed by whichever final consumer runs, so the subscription ends
        // after one result.
        final CompositeDisposable mDisposable = new CompositeDisposable();
        // just emits the whole list as one item. The first observeOn moves the blocking Luban get
        // onto an io thread, and the second switches back to the main thread before any callback
        // runs.
        mDisposable.add(Flowable.just(list)
                .observeOn(Schedulers.io())
                .map(new Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(List<T> list) throws Exception {
                        // This is a blocking call, and any exception it throws becomes the
                        // stream's error.
                        return Luban.with(context)
                                .setTargetDir(FileUtil.getLubanPath())
                                .ignoreBy(200)
                                .load(list)//可以传入多个的 这里该使用 load(List<String> )
                                .get();//同步压缩
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//切回主线程处理结果
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // The toast and listener run first. The error is then replaced by an empty
                        // Flowable, so subscribe, which has no error consumer, completes without
                        // crashing.
                        ToastUtils.show("图片压缩失败");
                        lisenerList.onError(e);
                        mDisposable.dispose();
                    }
                })
                .onErrorResumeNext(Flowable.empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) {
                        // Called once with the whole list of compressed files.
                        lisenerList.onSuccess(files);
                        mDisposable.dispose();
                    }
                })
        );

    }


    /**
     * The loop casts each element to String, so the list must hold path strings or the loop throws
     * ClassCastException. Sources that are missing or fail to copy are dropped without notice, so
     * fewer files can come back than went in. For [a, missing b, c] the copies get suffixes _0 and
     * _1, and two files are returned.
     */
    public static <T> void lubanImageZIPwithRxs(Context context, List<T> list, final LubanCallbackLisenerList lisenerList) {

        List newList = new ArrayList<>();
        String pathNew = "";
        for (String path : (List<String>) (List) list) {
            File file = new File(path);
            if (FileUtils.isFileExists(file)) {
                // Copies are named by the current millisecond plus their position in the new list.
                pathNew = FileUtil.getLubanPath() + "/" + System.currentTimeMillis() + "_" + newList.size() + ".jpg";
                boolean hasCopy = FileUtils.copy(path, pathNew);
                if (hasCopy) {
                    newList.add(pathNew);
                }
            }
        }
        // The same pipeline as lubanImageZIPwithRx, run on the copies. newList is a raw List so it
        // can be emitted as List<T>.
        final CompositeDisposable mDisposable = new CompositeDisposable();
        mDisposable.add(Flowable.<List<T>>just(newList)
                .observeOn(Schedulers.io())
                .map(new Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(List<T> list) throws Exception {
                        return Luban.with(context)
                                .setTargetDir(FileUtil.getLubanPath())
                                .ignoreBy(200)
                                .load(list)//可以传入多个的 这里该使用 load(List<String> )
                                .get();//同步压缩
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//切回主线程处理结果
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        ToastUtils.show("图片压缩失败");
                        lisenerList.onError(e);
                        mDisposable.dispose();
                    }
                })
                .onErrorResumeNext(Flowable.empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) {
                        lisenerList.onSuccess(files);
                        mDisposable.dispose();
                    }
                })
        );
    }



    /**
     * Same as lubanImageZIP, except the caller chooses the ignoreBy threshold.
     */
    public static synchronized void lubanImagesZIP(Context context, String path, int ignoreSize, final LubanCallbackLisener lisener) {
        Luban.with(context)
                .load(path)
                .ignoreBy(ignoreSize)
                .setTargetDir(FileUtil.getLubanPath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(StringUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        if (context instanceof Activity) {
                            if (!((Activity) context).isFinishing()) {
                                lisener.onSuccess(file);
                            }
                        } else {
                            lisener.onSuccess(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        if (context instanceof Activity) {
                            if (!((Activity) context).isFinishing()) {
                                lisener.onError(e);
                            }
                        } else {
                            lisener.onError(e);
                        }
                    }
                }).launch();
    }

    /**
     * Callback for the list methods. The Rx pipeline calls both methods on the main thread.
     */
    public interface LubanCallbackLisenerList {
        void onSuccess(List<File> files);

        void onError(Throwable e);
    }


}
