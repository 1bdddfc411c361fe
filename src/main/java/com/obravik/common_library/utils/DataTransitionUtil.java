/*
 * Converts between a list of media items and one pipe-separated path string, and picks a
 * power-of-ten ceiling for a progress bar value. The list-to-string direction drops items whose
 * path is empty, while string-to-list turns each piece that split yields into an item holding only
 * its path.
 */
package com.obravik.common_library.utils;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.network_library.model.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class DataTransitionUtil {


    /**
     * 数组转成字符串，|分隔
     */
    public static String photoList2String(List<LocalMedia> localMedias) {
        // Empty input returns an empty string without building anything.
        if (CollectionUtils.isEmpty(localMedias)) return "";
        String result = "";
        for (int i = 0; i < localMedias.size(); i++) {
            if (!StringUtils.isEmpty(localMedias.get(i).getPathUrl())) {
                // Each non-empty path gets a trailing separator, so ["a", "", "b"] builds "a|b|".
                result = result.concat(localMedias.get(i).getPathUrl() + "|");
            }
        }
        if (result.length() > 0) {
            // Removes the final separator, turning "a|b|" into "a|b"; if every path was empty the
            // result stays "".
            return result.substring(0, result.length() - 1);
        }
        return "";
    }

    /**
     * 字符串转换成图片数组
     */
    public static List<LocalMedia> photoString2List(String paths) {
        if (StringUtils.isEmpty(paths)) return new ArrayList<>();
        List<LocalMedia> list = new ArrayList<>();
        // The pipe is escaped because split takes a regex, so "a|b" gives two items.
        String[] arr = paths.split("\\|");
        for (int i = 0; i < arr.length; i++) {
            LocalMedia media = new LocalMedia();
            media.setPathUrl(arr[i]);
            list.add(media);
        }
        return list;
    }

    /**
     * 根据数值取进度条的最大值（10的整数次幂），超出范围时取10000000000
     */
    public static Float setProgressBarMax(Float value) {

        // Unboxing a null argument here throws NullPointerException.
        if (value == 0 || (value > 0 && 10 >= value)) {
            return 10f;
        }
        // Each band (previous ceiling, next power] maps to that power, so 250 falls in (100, 1000]
        // and returns 1000.
        if (value > 10 && 100 >= value) {
            return 100f;
        }
        if (value > 100 && 1000 >= value) {
            return 1000f;
        }
        if (value > 1000 && 10000 >= value) {
            return 10000f;
        }
        if (value > 10000 && 100000 >= value) {
            return 100000f;
        }
        if (value > 100000 && 1000000 >= value) {
            return 1000000f;
        }
        if (value > 1000000 && 10000000 >= value) {
            return 10000000f;
        }
        if (value > 10000000 && 100000000 >= value) {
            return 100000000f;
        }
        // Reached by values above 100000000, by negative values and by NaN, since none of them
        // match any band above.
        return 10000000000f;
    }
}
