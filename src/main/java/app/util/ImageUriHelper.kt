/*
 * Turns image URIs into readable file paths and creates URIs to save new images to.
 * resolveFilePath returns a file-scheme path as it is. For a content URI it copies the data into
 * the directory chosen by getAvailableCacheDir and returns a path only if the resulting file
 * exists. insertImageUri picks a name, using a timestamp when none is given. Below Android Q it
 * returns a file URI under DCIM/<package> through getLegacyPublicFileUri; from Q on it inserts a
 * MediaStore row instead. getImagePath prefers a readable File and falls back to resolveFilePath,
 * and getDcimImageUri is insertImageUri fixed to the DCIM directory.
 */
package app.util

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min

object ImageUriHelper {
    /**
     * Returns null when the chosen directory is missing, when the URI or its scheme is null, or
     * when copying throws an IOException; a scheme other than file or content leaves outputFile
     * null, so the result is null as well.
     */
    fun resolveFilePath(uri: Uri?, fileExtension: String): String? {
        val cacheDir = getAvailableCacheDir()
        var outputFile: File? = null
        if (cacheDir.exists() && uri != null && uri.scheme != null) {
            if (TextUtils.equals(uri.scheme, ContentResolver.SCHEME_FILE) && uri.path != null) {
                outputFile = File(uri.path!!)
            } else if (TextUtils.equals(uri.scheme, ContentResolver.SCHEME_CONTENT)) {
                // Content URIs are copied into the cache directory to get a readable path
                val contentResolver = Utils.getApp().contentResolver
                var fileName: String?
                contentResolver.query(uri, null, null, null, null).use { cursor ->
                    if (cursor == null || !cursor.moveToFirst()) {
                        // With no cursor or no first row, the name is "cache_" plus the current
                        // time in yyyyMMdd_HHmmss form plus fileExtension, so a default call gives
                        // a name shaped like cache_<timestamp>.JPEG.
                        fileName =
                            "cache_" + SimpleDateFormat(
                                "yyyyMMdd_HHmmss",
                                Locale.CHINA
                            ).format(
                                Date()
                            ) + fileExtension
                    } else {
                        val nameIndex: Int = cursor.getColumnIndexOrThrow(
                            OpenableColumns.DISPLAY_NAME
                        )
                        // Otherwise the provider's display name becomes the cached file's name, so
                        // two URIs with the same display name write to the same cache file.
                        fileName = cursor.getString(nameIndex)
                    }
                }

                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    inputStream = contentResolver.openInputStream(uri)
                    if (Utils.getApp().externalCacheDir == null) {
                        return null
                    }
                    // Keep only the last path segment so the name cannot leave the cache directory
                    val file = File(cacheDir, File(fileName).name)
                    outputStream = FileOutputStream(file)
                    if (inputStream != null) {
                        // available() only sizes the buffer, capped at 1 MiB: 300 gives a 300-byte
                        // buffer, 5,000,000 gives 1,048,576, and 0 or less gives 1 MiB; the loop
                        // below still reads until read returns -1.
                        val available = inputStream.available()
                        val buf: ByteArray? =
                            ByteArray(if (available > 0) min(available, 1024 * 1024) else 1024 * 1024)
                        while (true) {
                            val len: Int = inputStream.read(buf!!)
                            if (len == -1) {
                                break
                            }
                            outputStream.write(buf, 0, len)
                        }
                        // The streams are closed here so the copied bytes are on disk before the
                        // path is used; the finally block closes them again and ignores any
                        // IOException.
                        try {
                            outputStream.close()
                            inputStream.close()
                        } catch (e: IOException) {
                            // pass
                        }
                        // outputFile is set only when openInputStream returned a stream; with a
                        // null stream an empty file may exist, but the method still returns null.
                        outputFile = file
                    }
                } catch (e: IOException) {
                    return null
                } finally {
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                        // pass
                    }
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                        // pass
                    }
                }
            }
        } else {
            return null
        }

        if (outputFile != null && outputFile.exists()) {
            return outputFile.path
        } else {
            return null
        }
    }

    /**
     * Below Android Q the internal files directory comes first, then the external cache, then the
     * external files directory; from Q on the external cache comes first and the internal files
     * directory is the last fallback.
     */
    fun getAvailableCacheDir(): File {
        val cacheDir = Utils.getApp().externalCacheDir
        val externalFilesDir = Utils.getApp().getExternalFilesDir(null)
        val internalFilesDir = Utils.getApp().filesDir
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val availableCacheDir =
                internalFilesDir ?: (cacheDir ?: externalFilesDir)
            return availableCacheDir!!
        } else {
            val availableCacheDir = cacheDir ?: (externalFilesDir ?: internalFilesDir)
            return availableCacheDir
        }
    }

    fun getDcimImageUri(fileName: String? = null): Uri? {
        return insertImageUri(Environment.DIRECTORY_DCIM, fileName)
    }

    /**
     * Builds a plain file URI inside the public DCIM/<package name> folder, creating DCIM and that
     * subfolder when they do not exist.
     */
    fun getLegacyPublicFileUri(fileName: String?): Uri? {
        val dcim = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM
        )
        if (!dcim.exists()) {
            dcim.mkdirs()
        }
        val dir = File(dcim.toString() + "/" + Utils.getApp().packageName)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return Uri.fromFile(File(dir, fileName))
    }

    fun insertImageUri(
        relativeDirectory: String, fileName: String? = null,
        mimeType: String = "image/jpeg", fileExtension: String = ".JPEG",
    ): Uri? {
        // A null or empty name becomes "pic_" plus a yyyyMMdd_HHmmss timestamp plus fileExtension,
        // for example pic_<timestamp>.JPEG.
        val tmpName = if (TextUtils.isEmpty(fileName)) {
            "pic_${SimpleDateFormat(
                "yyyyMMdd_HHmmss", Locale.CHINA
            ).format(Date())}$fileExtension"
        } else fileName!!
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return getLegacyPublicFileUri(tmpName)
        }

        val storageState = Environment.getExternalStorageState()
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            put(MediaStore.Images.Media.DISPLAY_NAME, tmpName)
            // RELATIVE_PATH is set to the given directory joined with the package name, for
            // example DCIM/<package>, so MediaStore files the image in that subfolder.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put(
                    MediaStore.Images.Media.RELATIVE_PATH, relativeDirectory +
                            File.separator + Utils.getApp().packageName
                )
            }
        }
        val resolver = Utils.getApp().applicationContext.contentResolver
        // Inserts into the external image collection when storage is mounted and into the internal
        // one otherwise; insert can return null, and that null is passed on to the caller.
        return if (TextUtils.equals(
                storageState, Environment.MEDIA_MOUNTED
            )
        ) resolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        ) else resolver.insert(
            MediaStore.Images.Media.INTERNAL_CONTENT_URI, values
        )
    }

    fun getImagePath(
        file: File? = null, uri: Uri? = null,
        fileExtension: String = ".JPEG",
    ): String? {
        // A readable File wins; otherwise the uri is resolved, which may mean copying its content
        // into the cache directory.
        if (file != null && file.canRead()) {
            return file.path
        }
        return resolveFilePath(uri, fileExtension)
    }
}
