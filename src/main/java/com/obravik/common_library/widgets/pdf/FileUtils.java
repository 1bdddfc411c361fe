/*
 * Copies a PDF from the app's assets into the cache folder so it can be opened as an ordinary
 * file.
 */
package com.obravik.common_library.widgets.pdf;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * PDF 文件工具
 */
public class FileUtils {

    /**
     * 把 assets 中的文件复制到缓存目录（PdfRenderer 只能打开文件），返回复制出的文件
     */
    public static File fileFromAsset(Context context, String assetName) throws IOException {
        // Example: "docs/a.pdf" becomes "docs/a.pdf-pdfview.pdf" under the cache folder.
        File outFile = new File(context.getCacheDir(), assetName + "-pdfview.pdf");
        if (assetName.contains("/")) {
            // A slash means subfolders under the cache folder, and they must exist before
            // FileOutputStream can create the file.
            outFile.getParentFile().mkdirs();
        }
        // An existing copy is overwritten on each call, and a missing asset makes open throw
        // IOException to the caller.
        try (InputStream in = context.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(outFile)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return outFile;
    }
}
