/*
 * Serves .js, .css and .ico requests from a per-project cache folder under the app's files
 * directory, and starts background downloads for files that are missing. getWebResourceResponse
 * works out the project name, makes sure the folder exists and asks getFileForName for a file. A
 * file is returned only when it exists and DownCacheManager marks its path usable. A missing file
 * is queued once per project and URL, an older file with the same base name and extension is
 * deleted, and the download runs on a new thread. Null is returned meanwhile, so the WebView
 * fetches the resource from the network.
 */
package com.obravik.web.manager;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceResponse;

import com.blankj.utilcode.util.Utils;
import com.obravik.web.listener.DownInterface;
import com.obravik.web.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class URLResourceManager {

    private String TAG = "URLResourceManager";

    private static URLResourceManager instance;

    public static URLResourceManager getInstance() {
        if (instance == null) {
            instance = new URLResourceManager();
        }
        return instance;
    }


    /**
     * 我要做的 其实是如果我没有在列表里 就做下载,但是其它的时候就不能做下载，因为现在瞬间还会有很多请求过来
     * 如果它不在列表里的时候我才可以进行做下载等操作
     *
     * @param projectName
     * @param url
     * @param dirPath
     * @param downInterface
     * @return
     */
    public File getFileForName(String projectName, String url, String dirPath, DownInterface downInterface) {
        Log.e(TAG, "getFileForName projectName：" + projectName + ",dirPath:" + dirPath);
        if (TextUtils.isEmpty(dirPath)) {
            return null;
        }
        // The project folder must already exist; getWebResourceResponse creates it before calling
        // this method.
        if (!new File(dirPath).exists()) {
            return null;
        }
        String name = FileUtils.getNameFromUrl(url);
        // fileType is the extension including the dot, so "app.js" gives ".js"; a name without a
        // dot makes substring throw, and the caller turns that into a null response.
        String fileType = name.substring(name.lastIndexOf("."));
        String savePath = dirPath;
        // Scripts and styles go into js and css subfolders, while .ico files stay in the project
        // folder itself.
        if (name.endsWith(".js")) {
            savePath = dirPath + File.separator + "js";
        } else if (name.endsWith(".css")) {
            savePath = dirPath + File.separator + "css";
        }

        //查看拼接之后的文件路径是否存在
        String path = savePath + File.separator + name;
        Log.e(TAG, "需要从文件中找的文件：" + path);
        if (new File(path).exists()) {
            //如果文件存在去配置表里面找这个文件是否可用
            boolean state = DownCacheManager.getInstance().getCacheStatus(path);
            // An existing file with a false or missing status may be partly written, so it is not
            // served.
            if (state) {
                //如果是可用的就直接返回这个文件
                Log.e(TAG, "===文件可用 直接从文件夹返回了===" + name);
                return new File(path);
            } else {
                Log.e(TAG, "===文件不可用 返回空了===");
                // Not queued in this process: the file is left from an unfinished download, so it
                // is removed and the next request with a downloader downloads it again.
                synchronized (URLResourceManager.class) {
                    if (downInterface != null && !DownCacheManager.getInstance().isContinueUrl(projectName, url)) {
                        new File(path).delete();
                    }
                }
                return null;
            }
        } else {
            //文件不存在
            Log.e(TAG, "===文件不存在===");
            //例如 访问的 index_a83.js 但是存在的是 index_a85.js
            String projectSimpleName = name.substring(0, name.indexOf("."));
            boolean continueUrl;
            // The check and the enqueue happen under one lock, so only one of several concurrent
            // requests for the same URL starts a download; the others see continueUrl as true and
            // fall back to the network.
            synchronized (URLResourceManager.class) {
                continueUrl = DownCacheManager.getInstance().isContinueUrl(projectName, url);
                if (!continueUrl) {
                    DownCacheManager.getInstance().saveToList(projectName, url);
                }
            }
            if (!continueUrl) {
                //不在下载列表中 把这个文件添加到下载列表中 删除文件  从网络获取
                Log.e(TAG, "=====下载列表中没有 开始下载====");
                // Marked unusable before the download starts, so a partly written file is never
                // served.
                DownCacheManager.getInstance().setCacheStatus(path, false);
                File file = null;
                //删除名字相似但不是当前文件的那个旧文件 例如 访问a83时删掉已存在的a85
                File file1 = new File(savePath);
                File[] files = file1.listFiles();
                if (files != null && files.length > 0) {
                    for (File file2 : files) {
                        String fileType2 = file2.toString().substring(file2.toString().lastIndexOf("."));
                        // Only the first file with the same base name and extension is deleted.
                        if (file2.getName().contains(projectSimpleName) && TextUtils.equals(fileType2, fileType)) {
                            file = file2;
                            break;
                        }
                    }
                }
                if (file != null && file.exists()) {
                    //删除文件路径相似的那个文件
                    file.delete();
                }
                // With no DownInterface the URL is still recorded as queued, so later requests in
                // this process do not start a download either.
                if (downInterface != null) {
                    // savePath is reassigned above, so the lambda cannot capture it directly;
                    // these copies can be captured.
                    String finalPath = path;
                    String finalUrl = url;
                    String finalSavePath = savePath;
                    // The download runs on its own thread, so shouldInterceptRequest returns at
                    // once instead of waiting for the network.
                    Thread thread = new Thread(() -> {
                        Log.e(TAG, "缓存中没有 开启线程重新下载:" + finalUrl);
                        downInterface.down(finalUrl, finalSavePath, finalPath);
                    });
                    thread.start();
                    Log.e(TAG, "缓存中没有 在开启线程之后直接返回为null");
                    return null;
                }

            } else {
                Log.e(TAG, "=====已经在下载列表中====");
            }
        }
        return null;
    }


    //不能直接return null;当有的时候不走本地化页面 直接调用网络化
    //如果能找到可用的缓存文件 就返回
    //如果找不到 就开启下载并返回null 由网络加载
    public WebResourceResponse getWebResourceResponse(String url, DownInterface downInterface) {

        //不能有网络请求和界面交互
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Log.e(TAG, "需要下载的资源文件：" + url);
        WebResourceResponse wrp = null;
        FileInputStream inputStream = null;
        try {
            // Other types are never intercepted, and neither are URLs that carry a query string
            // after the extension, because they do not end with these suffixes.
            if (url.endsWith(".css") || url.endsWith(".js") || url.endsWith(".ico")) {
                String projectName = FileUtils.getH5ProjectName(url);
                Log.e(TAG, "得到的项目名：" + projectName);
                if (TextUtils.isEmpty(projectName)) {
                    return null;
                }
                // For example, the project "shop" maps to <filesDir>/htmlCache/shop.
                String projectPath = Utils.getApp().getFilesDir() + File.separator + "htmlCache" + File.separator + projectName;
                Log.e(TAG, "得到的项目保存的路径：" + projectPath);
                if (!new File(projectPath).exists()) {
                    new File(projectPath).mkdirs();
                }
                File urlFile = getFileForName(projectName, url, projectPath, downInterface);
                if (urlFile != null && urlFile.exists()) {
                    String mimeType = "";
                    if (urlFile.toString().endsWith(".js")) {
                        mimeType = "application/x-javascript";
                    } else if (urlFile.toString().endsWith(".css")) {
                        mimeType = "text/css";
                    } else if (urlFile.toString().endsWith(".ico")) {
                        mimeType = "image/png";
                    }
                    // mimeType stays empty only if the file name lacks all three endings, and then
                    // nothing is served.
                    if (!TextUtils.isEmpty(mimeType)) {
                        inputStream = new FileInputStream(urlFile);
                        // The stream is left open for the WebView to read the response body.
                        wrp = new WebResourceResponse(mimeType, "UTF-8", inputStream);
                        return wrp;
                    }
                }
            }
        } catch (FileNotFoundException e) {
            // A file that vanishes between the check and the open ends in a null response, so the
            // request goes to the network.
            e.printStackTrace();
        } catch (Throwable e) {
            // Any other failure, such as a name with no dot, also yields null and a network load.
            return null;
        }
        return null;
    }
}
