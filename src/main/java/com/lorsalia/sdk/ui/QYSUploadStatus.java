package com.lorsalia.sdk.ui;

/**
 * Where a seal photo's upload stands.
 */
public enum QYSUploadStatus {
    UPLOADING, SUCCESS, FAILD
}
