/*
 * Tracks resource download state in two places. An in-memory map links each project name to the
 * URLs whose download has been queued in this process. The "H5Cache" preferences store holds a
 * persistent boolean per file path. URLResourceManager queues a URL with saveToList and sets its
 * path to false before downloading, and only a true value lets it serve the file.
 */
package com.obravik.web.manager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownCacheManager {
    static volatile DownCacheManager instance;
    /**
     * Not synchronized itself; URLResourceManager reads and writes it while holding the lock on
     * URLResourceManager.class.
     */
    private HashMap<String, List<String>> downHashMap;


    public DownCacheManager() {
        downHashMap = new HashMap<>();
    }

    public static DownCacheManager getInstance() {
        if (instance == null) {
            synchronized (DownCacheManager.class) {
                if (instance == null) {
                    instance = new DownCacheManager();
                }
            }
        }
        return instance;
    }


    public boolean getCacheStatus(String path) {
        SPUtils spUtils = SPUtils.getInstance("H5Cache");
        // A path never written reads as false, so a file that was never marked counts as unusable.
        boolean cacheStatus = spUtils.getBoolean(path);
        return cacheStatus;
    }

    /**
     * 项目的下载列表里包含这个地址 就代表着这个地址已经在下载列表里面了！
     *
     * @param projectName
     * @param url
     * @return
     */
    public boolean isContinueUrl(String projectName, String url) {
        // An unknown project means the URL has not been queued.
        if (downHashMap.containsKey(projectName)) {
            List<String> strings = downHashMap.get(projectName);
            return strings.contains(url);
        }
        return false;
    }

    /**
     * 移除某个项目的下载列表
     *
     * @param projectName
     */
    public void removeProjectFromName(String projectName) {
        if (downHashMap.containsKey(projectName)) {
            // Dropping a project lets all of its URLs be queued again.
            downHashMap.remove(projectName);
        }
    }


    public void saveToList(String projectName, String url) {
        if (!downHashMap.containsKey(projectName)) {
            downHashMap.put(projectName, new ArrayList<>());
        }
        List<String> strings = downHashMap.get(projectName);
        // Duplicate URLs are ignored, so each URL appears at most once per project.
        if (CollectionUtils.isEmpty(strings) || !strings.contains(url)) {
            strings.add(url);
        }

    }

    /**
     * @param path  文件路径
     * @param state 下载状态
     */
    public void setCacheStatus(String path, boolean state) {
        SPUtils instance = SPUtils.getInstance("H5Cache");
        instance.put(path, state);
    }
}
