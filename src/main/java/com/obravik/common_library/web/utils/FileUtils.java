/*
 * Small file helpers: one picks and creates an app-private directory, one takes the last path
 * segment of a URL, and one replaces punctuation and whitespace characters in a string.
 */
package com.obravik.common_library.web.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtils {

    /**
     * 根据文件名称获取相应的文件夹
     * @param context 上下文
     * @param filePath 文件夹名称，如：logs
     * @return file
     */
    public static String getFilePath(Context context, String filePath){
        // External app storage is used when it is mounted; otherwise a subfolder of the internal
        // files directory is used. The mkdirs call below creates the directory if it is absent.
        String path;
        //获取SD卡（外置存储）状态
        if(TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())){
            path = Objects.requireNonNull(context.getExternalFilesDir(filePath)).getAbsolutePath();
        }else {
            //内置路径
            path = context.getFilesDir() + File.separator + filePath;
        }
        File file = new File(path);
        if(!file.exists()){
            file.mkdirs();
        }
        return path;
    }


    /**
     * 从url中获取文件名称
     * @param url 完整的链接地址
     * @return 文件名称，如：android_overall_situation.xml
     */
    public static String getNameFromUrl(String url) {
        // With no slash, lastIndexOf returns -1 and the whole string is returned. For example,
        // "a/b/c.xml" gives "c.xml".
        return url.substring(url.lastIndexOf("/") + 1);
    }




    /**
     * 替换特殊符号
     * @param source 原字符串
     * @param replace 替换后的字符串
     * @return 替换后字符串
     */
    public static String replaceSpecialCharacters(String source, String replace) {
        String stringResult = "";
        if (TextUtils.isEmpty(source)) {
            return stringResult;
        }

        // Each matched character is replaced on its own, including each character of the doubled
        // marks. For example, "a b,c" with "_" gives "a_b_c".
        String regEx = "[\\s~·`!！@#￥$%^……&*（()）\\-——\\-+【\\[\\]】｛{}｝\\|、\\\\；;：:=‘'“”\"，,《<。》>、？?]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(source);
        return m.replaceAll(replace);
    }

}
