/*
 * Downloads one resource; called on a background thread with the URL, the target folder and the
 * full file path.
 */
package com.obravik.web.listener;

public interface DownInterface {
    void down(String url, String dir, String filePath);
}
