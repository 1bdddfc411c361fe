/*
 * String helpers for naming downloaded files: take the last path segment of a URL, and replace
 * whitespace and punctuation with a chosen string.
 */
package com.obravik.common_library.ui.webview.base.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DownFileUtils {

    public static String getNameFromUrl(String url) {
        // With no slash, lastIndexOf gives -1 and the whole string comes back; "a/b/c.pdf" gives
        // "c.pdf", and a trailing slash gives "".
        return url.substring(url.lastIndexOf("/") + 1);
    }

    //将字符串中的空白和标点符号替换为指定字符串
    /**
     * 空白、~·`!！@#￥$%^……&*
     * 括号[（）]
     * 横线[—]
     * 加号[+]
     * 中括号[】【]或｛｝
     * 竖线[|]或反斜杠[\]
     * 分号[;]
     * 冒号[：:]
     * 引号[“‘"''"]
     * 逗号[，,]
     * 句号[。]
     * 书名号[《<》>]
     * 顿号[、]
     * 问号[？?]
     */

    public static String replaceSpecialCharacters(String old, String newStr) {
        if (TextUtils.isEmpty(old)) {
            return "";
        }
        // Each matching character is replaced on its own, so "a b,c" with "_" becomes "a_b_c"; "="
        // is matched too.
        String reStr = "[\\s~·`!！@#￥$%^……&*（()）\\-——\\-+【\\[\\]】｛{}｝\\|、\\\\；;：:=‘'“”\"，,《<。》>、？?]";
        Pattern p = Pattern.compile(reStr);
        Matcher m = p.matcher(old);
        return m.replaceAll(newStr);
    }


}
