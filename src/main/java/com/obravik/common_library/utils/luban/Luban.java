/*
 * Turns image files into smaller JPEG copies. A Builder collects paths, options and a listener.
 * get() runs compress on the caller's thread in load order. launch() queues one task per path on a
 * single shared background thread and posts each task's outcome to the main thread. compress
 * validates the path and skips small or filtered files. It then decodes at a power-of-two sample
 * size so the long side falls to MAX_SIDE or below, rotates the bitmap upright from its EXIF tag,
 * and writes it into the target or cache directory.
 */
package com.obravik.common_library.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片压缩：按比例缩小到长边不超过 MAX_SIDE，按拍照方向摆正，以JPEG质量 QUALITY 存到目标目录。
 * 小于 ignoreBy（KB）的、以及 filter 不通过的图片不压缩，原文件返回。
 * get() 同步压缩返回全部结果；launch() 在后台逐张压缩并在主线程回调。
 */
public final class Luban {

    /**
     * Largest long side, in pixels, allowed after subsampling.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality on the 0 to 100 scale.
     */
    private static final int QUALITY = 60;
    /**
     * One thread shared by every builder, so launched images are compressed one at a time in the
     * order they were submitted.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private String targetDir;
        /**
         * Files at or below this many KB are returned as they are; the default is 100.
         */
        private int ignoreSizeKb = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(File file) {
            // A null File is stored as null and later fails in compress with an IOException.
            paths.add(file == null ? null : file.getAbsolutePath());
            return this;
        }

        /**
         * 元素为图片路径（String）或文件（File）
         */
        public <T> Builder load(List<T> list) {
            // A null list adds nothing. An element that is neither a String nor a File throws, and
            // elements before it stay added.
            if (list != null) {
                for (T item : list) {
                    if (item instanceof String) {
                        load((String) item);
                    } else if (item instanceof File) {
                        load((File) item);
                    } else {
                        throw new IllegalArgumentException("Luban.load 只支持 String 和 File 类型的图片");
                    }
                }
            }
            return this;
        }

        /**
         * 小于 sizeKb 的图片不压缩
         */
        public Builder ignoreBy(int sizeKb) {
            this.ignoreSizeKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 同步压缩，按加载顺序返回结果
         */
        public List<File> get() throws IOException {
            // The first path that fails throws, and the results gathered so far are discarded.
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                files.add(compress(path));
            }
            return files;
        }

        /**
         * 后台压缩，每张图片在主线程回调 onStart、onSuccess 或 onError
         */
        public void launch() {
            // The handler is bound to the main looper so every listener call runs on the UI
            // thread, in the order it was posted.
            final Handler handler = new Handler(Looper.getMainLooper());
            for (final String path : paths) {
                // listener is read when each task runs, not when launch is called.
                EXECUTOR.execute(() -> {
                    if (listener != null) {
                        handler.post(() -> listener.onStart());
                    }
                    try {
                        final File result = compress(path);
                        if (listener != null) {
                            handler.post(() -> listener.onSuccess(result));
                        }
                    } catch (final Exception e) {
                        if (listener != null) {
                            handler.post(() -> listener.onError(e));
                        }
                    }
                });
            }
        }

        private File compress(String path) throws IOException {
            if (TextUtils.isEmpty(path)) {
                throw new IOException("图片路径为空");
            }
            File source = new File(path);
            if (!source.exists()) {
                throw new IOException("图片不存在：" + path);
            }
            // The filter is checked before the size. The limit is computed as a long, so the
            // default gives 102400 bytes and a file of exactly 102400 bytes is returned unchanged.
            if ((predicate != null && !predicate.apply(path)) || source.length() <= ignoreSizeKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the width and height without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longSide = Math.max(options.outWidth, options.outHeight);
            int sampleSize = 1;
            // For a 4000x3000 image: 4000/1 and 4000/2 both exceed 1280, and 4000/4 = 1000 does
            // not, so sampleSize becomes 4.
            while (longSide / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("不能解析的图片：" + path);
            }
            bitmap = rotateByExif(path, bitmap);
            // An empty or null targetDir falls back to the app's cache directory.
            File dir = TextUtils.isEmpty(targetDir) ? context.getCacheDir() : new File(targetDir);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("不能创建目录：" + dir);
            }
            // The file name is the current time in milliseconds plus a random number from 0 to
            // 999.
            File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        /**
         * Maps the EXIF 90, 180 and 270 tags to a clockwise rotation. Any other tag, including the
         * mirrored ones, or EXIF that cannot be read, returns the bitmap unchanged.
         */
        private static Bitmap rotateByExif(String path, Bitmap bitmap) {
            int degrees;
            try {
                int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degrees = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degrees = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degrees = 270;
                        break;
                    default:
                        return bitmap;
                }
            } catch (IOException e) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same instance, so the input is recycled only when a new
            // bitmap was made, and the caller always gets a live bitmap.
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        }
    }
}
