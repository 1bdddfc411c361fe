/*
 * Holds one post-stamp photo's path, its upload state (null until set) and a progress value.
 */
package com.lorsalia.sdk.ui;

/**
 * A photo taken after a stamp, with its upload's status and progress (0 to 100).
 */
public class QYSPhotoUploadBean {
    private String filePath;
    private QYSUploadStatus status;
    /**
     * Stored unchecked; the caller keeps it within 0 to 100.
     */
    private int uploadProgress;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public QYSUploadStatus getStatus() {
        return status;
    }

    public void setStatus(QYSUploadStatus status) {
        this.status = status;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }
}
