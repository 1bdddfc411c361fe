/*
 * Moves images between the app's private storage and the shared media collections across Android
 * versions. Below Android Q, a new media location is a plain timestamped file under the public
 * DCIM folder in a subfolder named after the package. From Q on, it is a MediaStore row inserted
 * with a display name and a relative path under DCIM or Pictures plus the package name. The copy
 * methods stream a private file into such a Uri and then call refreshGallery so the scanner
 * indexes it. copyUri2ExternalCachePath goes the other way, copying a content Uri into an images
 * folder under createCacheDirectory() and returning the local path. The path helpers reuse the
 * same directory choices.
 */
package com.obravik.photo.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.obravik.photo.model.MediaScannerConnectionUtils;

import toast.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 适配安卓高版本文件路径存储
 */
public class FileUtils {
    private static String TAG = "FileUtils";

    //存图片的文件夹名称
    public static final String IMAGE_PATH = "/images";
    //存鲁班压缩图片路径
    public static final String LU_BAN_PATH = "/luban";
    //存裁剪图片路径
    public static final String CROP_PATH = "/cropImages";
    //后缀名文件
    public static final String POSTFIX = ".JPEG";

    /**
     * 将沙盒中的文件写到系统相册中（插入文件到Pictures目录）
     */
    public static void copyFileToPicUri(Context context, String filePath) {
        // Delegates with toastShow set to true, so a successful save also shows the path message.
        copyFileToPicUri(context, filePath, true);
    }

    /**
     * 将沙盒中的文件写到系统相册中（插入文件到Pictures目录）
     */
    public static void copyFileToPicUri(Context context, String filePath, boolean toastShow) {
        // A null or empty path does nothing, not even a failure toast.
        if (!TextUtils.isEmpty(filePath)) {
            File sourceFile = new File(filePath);
            if (sourceFile.exists()) {
                // The Pictures Uri is created without a name, so the copy gets a generated pic_
                // name instead of the source file name.
                boolean isSuccess = copySandFile2UriPath(context, createPicUri(context), sourceFile);
                // Chooses DCIM below Q and Pictures from Q on, matching where createMedieUri
                // places the file in each case. The path is only used in the message.
                final String photoPath = String.valueOf(Environment.getExternalStoragePublicDirectory(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_PICTURES)) + File.separator + Utils.getApp().getPackageName() + File.separator;
                if (isSuccess) {
                    // toastShow only silences the success toast; the failure toasts are always
                    // shown.
                    if (toastShow) {
                        ToastUtils.show("保存图片成功！通过相册或者目录：" + photoPath + "查看");
                    }
                } else {
                    ToastUtils.show("保存图片失败!");
                }
            } else {
                ToastUtils.show("保存图片失败,源文件不存在");
            }
        }
    }

    /**
     * 将沙盒中的cameraFile写到系统相机相册中（插入文件到DCIM目录）
     */
    public static boolean copySandFile2CameraUri(Context context, String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File sourceFile = new File(filePath);
            if (sourceFile != null && sourceFile.exists() && sourceFile.canRead()) {
                // From Q on, the source file name becomes the display name. Below Q,
                // createMedieUri ignores the name and uses a timestamp name.
                return copySandFile2UriPath(context, createCameraWithNameUri(context, sourceFile.getName()), sourceFile);
            }
        }
        return false;
    }

    /**
     * 将沙盒中的cameraFile写到图片文件夹中（插入文件到Pictures目录）
     */
    public static boolean copySandFile2PicturesUri(Context context, String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File sourceFile = new File(filePath);
            if (sourceFile != null && sourceFile.exists() && sourceFile.canRead()) {
                // Naming follows the same version rule as copySandFile2CameraUri. Below Q, this
                // also lands in DCIM, not Pictures.
                return copySandFile2UriPath(context, createPicUriWithNameUri(context, sourceFile.getName()), sourceFile);
            }
        }
        return false;
    }


    /**
     * 保存源文件file到uri
     */
    public static boolean copySandFile2UriPath(Context context, Uri destUri, File sourceFile) {
        // A null destination, for example after a failed MediaStore insert, returns false without
        // touching the source.
        if (destUri != null) {
            ContentResolver contentResolver = context.getContentResolver();
            OutputStream outputStream = null;
            InputStream inputStream = null;
            try {
                outputStream = contentResolver.openOutputStream(destUri);
                // If the source file is gone or no stream could be opened, nothing is copied, yet
                // the method still refreshes and returns true. True therefore only means that no
                // exception was thrown.
                if (sourceFile != null && sourceFile.exists() && outputStream != null) {
                    inputStream = new FileInputStream(sourceFile);
                    byte[] buffer = new byte[1024];
                    int byteCount = 0;
                    // Copies in chunks of up to 1024 bytes. A 2500-byte file is written as 1024,
                    // 1024 and 452 bytes, after which read returns -1 and the loop ends.
                    while ((byteCount = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, byteCount);// 写到输出流(out)中
                        outputStream.flush();
                    }
                }
                refreshGallery(context, destUri);//刷新文件，防止不显示问题
                return true;
            } catch (Exception e) {
                String errorString = "copy SandFile To ExternalUri. e = " + e;
                LogUtils.e(TAG, errorString);
            } finally {
                try {
                    //关闭输出流
                    if (null != outputStream) {
                        outputStream.close();
                    }
                    //关闭输入流
                    if (null != inputStream) {
                        inputStream.close();
                    }
                    LogUtils.d(TAG, " input stream and output stream close successful.");
                } catch (Exception e) {
                    String errorString = " input stream and output stream close fail. e = " + e;
                    LogUtils.e(TAG, errorString);
                }
            }
        }
        return false;
    }

    /**
     * 将uri路径写入到沙盒
     */
    public static String copyUri2ExternalCachePath(Uri sourceUri) {
        // The destination is an images folder under the directory chosen by createCacheDirectory,
        // created here if it is missing.
        File sandFile = createCacheDirectory();
        String destPath = null;
        if (null != sandFile && sandFile.exists()) {
            destPath = sandFile.getPath() + IMAGE_PATH;
            if (!new File(destPath).exists()) {
                new File(destPath).mkdirs();
            }
        }

        if (null != destPath && new File(destPath).exists()) {
            File destFile = null;
            if (sourceUri.getScheme() != null) {
                // A file Uri is not copied: its own path is returned if that file exists, and null
                // otherwise.
                if (sourceUri.getScheme().equals("file") && sourceUri.getPath() != null) {
                    destFile = new File(sourceUri.getPath());
                } else if (sourceUri.getScheme().equals("content")) {
                    String systemPhotsPathTwo = destPath;
                    ContentResolver contentResolver = Utils.getApp().getContentResolver();
                    String fileName = null;
                    try {
                        Cursor cursor = contentResolver.query(sourceUri, null, null, null, null);
                        try {
                            if (cursor != null && cursor.moveToFirst()) {
                                // A missing DISPLAY_NAME column raises IllegalArgumentException,
                                // which the IOException catch below does not handle, so it reaches
                                // the caller.
                                int index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
                                fileName = cursor.getString(index);
                            } else {
                                fileName = "pic_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + POSTFIX;
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        // Trims the name to its last path segment so the copy stays inside the
                        // images folder.
                        fileName = toLocalFileName(fileName);
                        // The copy runs only when the external cache directory exists, even if
                        // createCacheDirectory chose another base. Otherwise destFile stays null
                        // and the method returns null.
                        if (Utils.getApp().getExternalCacheDir() != null) {
                            InputStream inputStream = contentResolver.openInputStream(sourceUri);
                            // An existing file with the same name in the images folder is
                            // overwritten.
                            destFile = new File(systemPhotsPathTwo, fileName);
                            FileOutputStream outputStream = null;
                            try {
                                outputStream = new FileOutputStream(destFile);
                                int read;
                                if (inputStream != null) {
                                    //缓冲区最大1MB，可读字节数未知时使用1KB
                                    int bufferSize = Math.min(inputStream.available(), 1024 * 1024);
                                    // available() is only an estimate. For example, 300000 gives a
                                    // 300000-byte buffer, 5 MB is capped at 1048576, and 0 falls
                                    // back to 1024.
                                    byte[] buffers = new byte[bufferSize > 0 ? bufferSize : 1024];
                                    while ((read = inputStream.read(buffers)) != -1) {
                                        outputStream.write(buffers, 0, read);
                                    }
                                } else {
                                    //没有可读取的数据，不返回路径
                                    destFile = null;
                                }
                            } finally {
                                try {
                                    if (outputStream != null) {
                                        outputStream.close();
                                    }
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                } catch (IOException e) {
                                    //关闭流失败时忽略
                                }
                            }
                        }
                    } catch (IOException e) {
                        //拷贝失败，不返回路径
                        destFile = null;
                    }
                }
            }
            // A null or unknown scheme leaves destFile null, so the method returns null.
            if (null != destFile && destFile.exists()) {
                return destFile.getPath();
            }
            return null;
        } else {
            ToastUtils.show("创建沙盒路径失败！");
        }
        return null;
    }

    /**
     * 取显示名称中的文件名部分，无效时使用默认名称
     */
    private static String toLocalFileName(String displayName) {
        // getName keeps only the part after the last separator. For example, "x/y.jpg" becomes
        // "y.jpg", while "x/.." becomes "..", which falls back to a generated name.
        String name = displayName == null ? "" : new File(displayName).getName();
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = "pic_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + POSTFIX;
        }
        return name;
    }

    /***
     * @param uri
     * @return source file to Search for existing path ，如果不存在就将Uri存入到沙盒路径
     */
    public static String uri2Path(Uri uri) {
        if (null != uri) {
            // When UriUtils resolves the Uri to a readable file, its path is returned as is, so
            // the result may point at shared storage rather than a private copy. Only otherwise is
            // the content copied into the cache folder.
            File sourceFile = UriUtils.uri2File(uri);
            if ((sourceFile != null && sourceFile.exists() && sourceFile.canRead())) {
                //查询相对路径下的文件
                return sourceFile.getPath();
            } else {
                return copyUri2ExternalCachePath(uri);
            }
        }
        return null;
    }

    /***
     * @param file
     * @return source file to Search for existing path 如果不存在就将file转uri存入到沙盒路径
     */
    public static String file2Path(File file) {
        if (file != null) {
            if (file.exists() && file.canRead()) {
                //查询相对路径下的文件
                return file.getPath();
            } else {
                // A missing or unreadable file is handed on as a Uri, and whether a path comes
                // back depends on that Uri's scheme, following the rules in
                // copyUri2ExternalCachePath.
                return copyUri2ExternalCachePath(UriUtils.file2Uri(file));
            }
        }
        return null;
    }

    /***
     * @param file,uri
     * @return source file to Search for existing path ，如果不存在就将Uri存入到沙盒路径
     */
    public static String fileOrUri2Path(File file, Uri uri) {
        // canRead is false for a missing file as well. Whenever the file is null or unreadable,
        // uri must be non-null, because copyUri2ExternalCachePath reads its scheme.
        if (file != null && file.canRead()) {
            //查询相对路径下的文件
            return file.getPath();
        } else {
            return copyUri2ExternalCachePath(uri);
        }
    }

    /**
     * @param saveFile 要保存的图像
     * @return 图片的Uri
     */
    public static Uri saveBitmap2CameraUri(Context context, Bitmap saveFile) {
        // Delegates with inCameraPic set to true, so the image goes to the DCIM location and is
        // scanned.
        return saveBitmap2CameraUri(context, saveFile, true);
    }

    /**
     * @param saveFile 要保存的图像
     * @return 图片的Uri
     */
    public static Uri saveBitmap2CameraUri(Context context, Bitmap saveFile, boolean inCameraPic) {
        if (saveFile == null) {
            ToastUtils.show("bitmap的值不能为空");
            return null;
        }
        Uri uri = null;
        if (inCameraPic) {
            uri = createCameraUri(context);
        } else {
            String fileName = "pic_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + POSTFIX;
            // Outside the camera path, the target is a file Uri in the createCacheDirectory folder
            // with a timestamped name. The ContentResolver opens it like any other output Uri.
            uri = Uri.fromFile(new File(createCacheDirectory(), fileName));
        }

        // This can only happen on the camera path, when the MediaStore insert returns null.
        if (uri == null) {
            ToastUtils.show("创建uri失败,缺少权限");
            return null;
        }
        ContentResolver contentResolver = context.getContentResolver();
        OutputStream outputStream = null;

        try {
            outputStream = contentResolver.openOutputStream(uri);
            saveFile.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // The bitmap is recycled once it has been written, so callers must not draw or reuse
            // it after this call.
            if (!saveFile.isRecycled()) {
                saveFile.recycle();
            }
            //刷新相册
            if (inCameraPic) {
                // Only the DCIM copy is announced to the scanner; cache copies stay unindexed.
                refreshGallery(context, uri);
            }
        } catch (FileNotFoundException e) {
            // Unlike the copy methods above, this method rethrows open and close failures as
            // unchecked exceptions instead of returning null or false.
            throw new RuntimeException(e);
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return uri;
    }


    /**
     * 刷新相册
     */
    public static void refreshGallery(Context context, Uri topUri) {
        try {
            if (topUri != null) {
                // A Uri that resolves to an existing file goes through MediaScannerConnection.
                // Otherwise the Uri is sent in a scan-file broadcast. Any exception is ignored, so
                // a refresh failure never affects the caller.
                File file = UriUtils.uri2File(topUri);
                if (file != null && file.exists()) {
                    MediaScannerConnectionUtils.refresh(context, file);
                } else {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(topUri);
                    context.sendBroadcast(intent);
                }
            }
        } catch (Exception e) {
            //刷新失败时忽略
        }

    }

    /***
     * @return 返回沙盒路径用来设置给鲁班框架
     */
    public static String getLuBanPath() {
        File sandBoxFile = createCacheDirectory();
        String luBanFilePath = null;
        // Returns null when no base directory is available. The mkdirs result below is not
        // checked, so a path can be returned even if the folder could not be made.
        if (null != sandBoxFile && sandBoxFile.exists()) {
            luBanFilePath = sandBoxFile.getPath() + LU_BAN_PATH;
        }
        //创建文件夹
        if (null != luBanFilePath
                && !new File(luBanFilePath).exists()) {
            new File(luBanFilePath).mkdirs();
        }
        return luBanFilePath;
    }



    /***
     *
     * @return 创建基于沙盒路径的file文件, 如果是安卓10以后 则创建的路径为：storage/emulated/0/Android/data/包名/
     */
    public static File createCacheDirectory() {
        File sandBoxSystemPhotsPathOne = Utils.getApp().getExternalCacheDir(); //创建的路径为：storage/emulated/0/Android/data/包名/cache
        File sandBoxSystemPhotsPathTwo = Utils.getApp().getExternalFilesDir(null);//创建的路径为：storage/emulated/0/Android/data/包名/files
        File sandBoxSystemPhotsPathThree = Utils.getApp().getFilesDir();//创建的路径为：data/data/包名/files/
        File sandFile = null;
        // Below Q, the internal files directory comes first, then external cache, then external
        // files. From Q on, the order is external cache, external files, then internal files. The
        // result is null only if every candidate on that branch is null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (sandBoxSystemPhotsPathThree != null) {
                sandFile = sandBoxSystemPhotsPathThree;
            } else if (sandBoxSystemPhotsPathOne == null) {
                sandFile = sandBoxSystemPhotsPathTwo;
            } else {
                sandFile = sandBoxSystemPhotsPathOne;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (sandBoxSystemPhotsPathOne != null) {
                sandFile = sandBoxSystemPhotsPathOne;
            } else if (sandBoxSystemPhotsPathTwo != null) {
                sandFile = sandBoxSystemPhotsPathTwo;
            } else {
                sandFile = sandBoxSystemPhotsPathThree;
            }
        }
        return sandFile;
    }

    /***
     *
     * @param context ,拍照类型,要创建的uri，缺点就是每次创建相同的需要创建多个，不可复用
     */
    public static Uri createCameraUri(Context context) {
        // Each call from Q on inserts a new MediaStore row. Below Q, each call yields a new
        // timestamp path, and two calls within the same second get the same file.
        return createMedieUri(context, Environment.DIRECTORY_DCIM, null);
    }


    /***
     *
     * @param context ,拍照类型,要创建的uri，缺点就是每次创建相同的需要创建多个，不可复用
     */
    public static Uri createCameraWithNameUri(Context context, String fileName) {
        return createMedieUri(context, Environment.DIRECTORY_DCIM, fileName);
    }


    /***
     *
     * @param context， 图库类型，要创建的uri，缺点就是每次创建相同的需要创建多个，不可复用
     */
    public static Uri createPicUri(Context context) {
        return createMedieUri(context, Environment.DIRECTORY_PICTURES, null);
    }

    /***
     *
     * @param context， 图库类型文件名,要创建的uri，缺点就是每次创建相同的需要创建多个，不可复用
     */
    public static Uri createPicUriWithNameUri(Context context, String fileName) {
        return createMedieUri(context, Environment.DIRECTORY_PICTURES, fileName);
    }

    /***
     *
     * @param context ,裁剪文件夹,要创建的uri，缺点就是每次创建相同的需要创建多个，不可复用
     */
    public static File createCropFile(Context context) {
        File cropFile = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below Q this gives a path such as DCIM/CropImage/pic_yyyyMMdd_HHmmss.JPEG. From Q
            // on, a folder named after the package sits between DCIM and CropImage, provided the
            // DCIM directory is not null.
            cropFile = createMediaFile(context, File.separator + "CropImage" + File.separator);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cropFile = createMediaFile(context, File.separator + Utils.getApp().getPackageName() + File.separator + "CropImage" + File.separator);
        }
        return cropFile;
    }

    /***
     *
     * @param context 拍照文件夹,要创建的uri，缺点就是每次创建相同的需要创建多个，不可复用
     */
    public static File createCameraFile(Context context) {
        File cameraFile = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below Q the file sits directly in the chosen base directory. From Q on, it sits in a
            // folder named after the package.
            cameraFile = createMediaFile(context, File.separator);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cameraFile = createMediaFile(context, File.separator + Utils.getApp().getPackageName() + File.separator);
        }
        return cameraFile;
    }


    /***
     * 安卓版本29以下，支持外存的图片
     */
    private static Uri createImageCameraUriBelowAndroidQ() {
        //图片名字
        String timeStamp = "pic_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        //图片路径和名字
        String picture = timeStamp + POSTFIX;
        //DCIM公共目录
        File pictureFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        //没有创建路径的情况进行创建
        if (!pictureFile.exists()) {
            // Only the directories are created here. The image file itself is left for whoever
            // writes to the returned Uri.
            pictureFile.mkdirs();
        }
        //以包名作为子目录
        String f1 = pictureFile + "/" + Utils.getApp().getPackageName();
        pictureFile = new File(f1);
        //判断并创建文件夹
        if (!pictureFile.exists()) {
            pictureFile.mkdirs();
        }
        //组合图片路径名字
        File file = new File(pictureFile, picture);
        LogUtils.e("创建的29以下路径：" + file.getPath());
        // Returns a plain file Uri. Below Q, every media location in this class is built this way.
        Uri uri = Uri.fromFile(file);
        return uri;
    }

    /***
     *
     * 在媒体库中创建图片uri，mime_type和存储类型支持对应
     *
     */
    private static Uri createMedieUri(Context context, String dircType, String fileName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below Q, both dircType and fileName are ignored, so Pictures requests and named
            // requests also end up as timestamped files in DCIM under the package folder.
            return createImageCameraUriBelowAndroidQ();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String state = Environment.getExternalStorageState();
            ContentResolver masterCameraResolver = context.getContentResolver();
            //定义一个ContentValues.用来管理uri
            ContentValues values = new ContentValues();
            //设置文件类型

            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // An empty or null fileName falls back to a generated pic_ name with the JPEG
            // extension.
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, TextUtils.isEmpty(fileName) ? "pic_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + POSTFIX : fileName);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                //设置存储文件的相对路径：公有目录（如DCIM或Pictures）下以包名命名的文件夹
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, dircType + File.separator + Utils.getApp().getPackageName());
            }
            //判断外部存储是否可用
            if (TextUtils.equals(state, Environment.MEDIA_MOUNTED)) {
                return masterCameraResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                //外部存储不可用时插入内部存储
                return masterCameraResolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
            }
        }
        return null;
    }


    /***
     *
     * @param context,要创建的文件夹
     * @return 返回file 如果存在的话
     */
    private static File createMediaFile(Context context, String targetFindFile) {
        // The base directory is the first non-null of DCIM, Pictures, external files and the
        // internal cache directory.
        File DCIMFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File picuterFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File exterFile = context.getExternalFilesDir(null);
        File innerCashFile = context.getCacheDir(); //路径为：data/data/包名/cache/
        context.getFilesDir();//路径为：data/data/包名/files/
        File sandFile = null;

        //依次选用DCIM、Pictures、应用外部files目录、应用缓存目录
        if (DCIMFile != null) {
            sandFile = DCIMFile;
        } else if (picuterFile != null) {
            sandFile = picuterFile;
        } else if (exterFile != null) {
            sandFile = exterFile;
        } else {
            sandFile = innerCashFile;
        }

        // targetFindFile is appended as plain text, so it must start and end with a separator, as
        // the callers do with values like /CropImage/.
        String systemPhotsPathTwo = sandFile.getAbsolutePath() + targetFindFile;

        File fileTwo = new File(systemPhotsPathTwo);
        // The mkdirs result is not checked, so the returned File may sit in a folder that could
        // not be created.
        if (!fileTwo.exists()) {
            fileTwo.mkdirs();
        }

        //图片名字
        String timeStamp = "pic_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());

        //组合图片路径名字
        return new File(fileTwo, timeStamp + POSTFIX);
    }

}
