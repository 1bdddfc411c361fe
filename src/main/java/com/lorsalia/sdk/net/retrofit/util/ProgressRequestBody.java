/*
 * Streams a file into the request in 2048-byte chunks and works out the whole-number percentage
 * written after each chunk. A callback is posted to the main looper only when that number changes.
 * contentLength and writeTo each read the file's length at the time they run.
 */
package com.lorsalia.sdk.net.retrofit.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file upload body that reports, on the main thread, the percentage written so far.
 */
public class ProgressRequestBody extends RequestBody {
    private static final int BUFFER_SIZE = 2048;

    private final File mFile;
    private final String mContentType;
    private final UploadCallbacks mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);
    }

    public ProgressRequestBody(File file, String contentType, UploadCallbacks listener) {
        this.mFile = file;
        this.mContentType = contentType;
        this.mListener = listener;
    }

    @Override
    public MediaType contentType() {
        // MediaType.parse gives null for a content type string that is not well formed.
        return MediaType.parse(mContentType);
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[BUFFER_SIZE];
        long uploaded = 0;
        // Starts at -1 so the first chunk always reports, even at 0%.
        int lastPercentage = -1;
        // try-with-resources closes the file even when a write to the sink throws.
        try (InputStream in = new FileInputStream(mFile)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // Multiplying before dividing keeps precision: 2048 of 10000 bytes gives 204800 /
                // 10000 = 20. An empty file counts as 100 but has no chunk to read, so nothing is
                // posted.
                final int percentage = fileLength == 0 ? 100 : (int) (100 * uploaded / fileLength);
                // Because percentages only rise from 0 to 100, skipping repeats limits one upload
                // to at most 101 posts. A null listener means nothing is posted.
                if (percentage != lastPercentage && mListener != null) {
                    lastPercentage = percentage;
                    // percentage is final, so the posted Runnable keeps this chunk's value even if
                    // later chunks finish before it runs.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.onProgressUpdate(percentage);
                        }
                    });
                }
            }
        }
    }
}
