/*
 * Keeps failed seal photos for a later upload. A copy goes into a per-unique-id folder under the
 * app's external files directory, and a bean pointing at the copy is appended to a JSON list in
 * SharedPreferences keyed by the same id. uploadKeptPhotos hands each listed bean to
 * QYSUploadUtil, and each success goes through deleteFile, which drops matching entries and
 * deletes their copies. mContext is set by copyFaildPhotoToLocalExternal and uploadKeptPhotos and
 * read by prefs(), so one of them must run before deleteFile, which otherwise does nothing.
 */
package com.lorsalia.sdk.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorsalia.sdk.config.QYSManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps seal photos whose upload failed: each is copied to the app's external files under the
 * user's unique id and listed in preferences, until it is uploaded (QYSUploadUtil) or retried by
 * hand.
 */
public class QYSPassBackHelper {
    private static final String TAG = "QYSPassBackHelper";
    private static final String PREFS = "qys_passback";
    private static QYSPassBackHelper sInstance;

    private final Gson mGson = new Gson();
    private Context mContext;

    public static synchronized QYSPassBackHelper getInstance() {
        if (sInstance == null) {
            sInstance = new QYSPassBackHelper();
        }
        return sInstance;
    }

    /**
     * Copies the failed photo and lists it with its contract and authorisation.
     */
    public void copyFaildPhotoToLocalExternal(Context context, QYSPassbackBean bean) {
        // Stores the application context, so the singleton keeps no activity alive.
        mContext = context.getApplicationContext();
        File source = new File(bean.getFilePath());
        File dir = new File(mContext.getExternalFilesDir(null), "qys_passback/" + QYSManager.getUniqueId());
        // If the source is not a regular file, or the folder neither exists nor can be created,
        // the photo is only logged and nothing is listed.
        if (!source.isFile() || (!dir.isDirectory() && !dir.mkdirs())) {
            Log.e(TAG, "cannot keep " + bean.getFilePath());
            return;
        }
        // The copy keeps the source's file name, which is what deleteFile later matches on.
        File copy = new File(dir, source.getName());
        try {
            copy(source, copy);
        } catch (IOException e) {
            Log.e(TAG, "copy failed: " + e);
            return;
        }
        // A new bean is listed, so the caller's bean keeps its original path.
        QYSPassbackBean kept = new QYSPassbackBean();
        kept.setContractId(bean.getContractId());
        kept.setAuthId(bean.getAuthId());
        kept.setFilePath(copy.getAbsolutePath());
        // Read, append and write back the whole list for the current id.
        List<QYSPassbackBean> list = read();
        list.add(kept);
        write(list);
    }

    /**
     * Forgets the kept copy of a photo that is being uploaded again, and deletes it.
     */
    public void deleteFile(String filePath) {
        if (mContext == null || filePath == null) {
            return;
        }
        // Matching is by file name only. For example, "/cache/a.jpg" matches a kept
        // ".../qys_passback/u1/a.jpg", and every entry with that name is dropped.
        String name = new File(filePath).getName();
        List<QYSPassbackBean> list = read();
        List<QYSPassbackBean> left = new ArrayList<>();
        for (QYSPassbackBean bean : list) {
            File kept = new File(bean.getFilePath());
            if (kept.getName().equals(name)) {
                kept.delete();
            } else {
                left.add(bean);
            }
        }
        // Rewritten even when nothing matched.
        write(left);
    }

    /**
     * Uploads every kept photo; each one uploaded is forgotten and deleted.
     */
    public void uploadKeptPhotos(Context context) {
        mContext = context.getApplicationContext();
        // Iterates over one snapshot of the list. Entries leave it one by one as success callbacks
        // arrive, and failed ones stay listed for the next run.
        for (QYSPassbackBean bean : read()) {
            QYSUploadUtil.getInstance().uploadImage(bean, new QYSUploadUtil.OnUploadListener() {
                @Override
                public void onUploadSuccess(QYSPassbackBean uploaded) {
                    // The uploaded bean's path is the kept copy's path.
                    deleteFile(uploaded.getFilePath());
                }

                @Override
                public void onUploadFaild(String reason) {
                    Log.e(TAG, "upload failed: " + reason);
                }
            });
        }
    }

    private List<QYSPassbackBean> read() {
        // String.valueOf turns the unique id into the key, so each id has its own list.
        String json = prefs().getString(String.valueOf(QYSManager.getUniqueId()), null);
        List<QYSPassbackBean> list = json == null ? null
                : mGson.<List<QYSPassbackBean>>fromJson(json, new TypeToken<List<QYSPassbackBean>>() {
        }.getType());
        // A missing entry, or JSON that parses to null, yields a new empty list, so callers can
        // always add to it.
        return list == null ? new ArrayList<QYSPassbackBean>() : list;
    }

    private void write(List<QYSPassbackBean> list) {
        // apply updates the in-memory preferences at once and writes to disk later, so the next
        // read() sees the change.
        prefs().edit().putString(String.valueOf(QYSManager.getUniqueId()), mGson.toJson(list)).apply();
    }

    private SharedPreferences prefs() {
        // Needs mContext set.
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            // Copies in 8 KB chunks; try-with-resources closes both streams even when a read or
            // write throws.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Writes only the bytes read, since the last chunk is usually shorter than the
                // buffer.
                out.write(buffer, 0, read);
            }
        }
    }
}
