/*
 * Static text helpers for table headers and cells. addSpaceInMiddle breaks a string into lines of
 * a fixed width. getStrings turns a known header title that carries a "Y$" marker into a label and
 * a unit for two-line display. replaceCustomStr strips a given substring from every element of an
 * array. The methods keep no state and do not call one another.
 */
package com.bin.david.form.utils;

import android.text.TextUtils;

public class StringUtil {
    //每 intervalNumber 个字符后插入换行
    public static String addSpaceInMiddle(String s,int intervalNumber){
        // A null or empty input gives a "-" placeholder instead of an empty cell.
        if (TextUtils.isEmpty(s)){
            return "-";
        }
        String temp=s;
        int length = s.length();
        int lineNumber=0;
        // lineNumber counts the breaks to insert. When the length is an exact multiple of
        // intervalNumber, one fewer break is used so no newline trails the text. For example,
        // "abcdef" with width 3 gets one break ("abc\ndef"), while "abcdefg" gets two.
        if (length <= intervalNumber){
            lineNumber = 0;
        }else if (length % intervalNumber >0){
            lineNumber = length / intervalNumber;
        } else {
            lineNumber = s.length() / intervalNumber - 1;
        }
        //插入换行，下标需计入已插入的换行符
        if (lineNumber >0){
            for (int i = 0; i < lineNumber; i++) {
                // Each earlier pass has added one "\n", so the split index moves right by i and
                // the end index is length+i. Tracing "abcdefg" with width 3: pass 0 splits at 3 to
                // give "abc\ndefg", and pass 1 splits at 7 to give "abc\ndef\ng".
                String prefix=temp.substring(0,intervalNumber+i*intervalNumber+i);
                String suffix=temp.substring(intervalNumber+i*intervalNumber+i,length+i);
                suffix="\n"+suffix;
                temp=prefix+suffix;
            }
        }
        return temp;
    }

    public static String[] getStrings(String title) {
        // Any title that matches no case comes back unchanged as a one-element array.
        String[] names = {title};
        switch (title) {
            // Each matched title yields a two-element array of label then unit, with the "Y$"
            // marker dropped. Some outputs add text that is absent from the key, such as the tax
            // note for "实际收入Y$1" or "(元)" for "回款金额Y$".
            case "费用Y$(元)":
                    names = new String[]{"费用","(元)"};
                break;
            case "临时加班Y$(小时)":
                    names = new String[]{"临时加班","(小时)"};
                break;
            case "休息日Y$(天)":
                    names = new String[]{"休息日","(天)"};
                break;
            case "临时顶岗Y$(半天)":
                    names = new String[]{"临时顶岗","(半天)"};
                break;
            case "临时顶岗Y$(小时)":
                    names = new String[]{"临时顶岗","(小时)"};
                break;
            case "临时顶岗Y$(按天)":
                    names = new String[]{"临时顶岗","(按天)"};
                break;
            case "实际收入Y$1":
                    names = new String[]{"实际收入","(不含税/万元)"};
                break;
            case "代班Y$(小时)":
                    names = new String[]{"代班","(小时)"};
                break;
            case "实际收入Y$":
                    names = new String[]{"实际收入","(含税/万元)"};
                break;
            case "加班总时长Y$(小时)":
                    names = new String[]{"加班总时长","(小时)"};
                break;
            case "代班Y$(天)":
                    names = new String[]{"代班","(天)"};
                break;
            case "姓名Y$工号":
                    names = new String[]{"姓名","(工号)"};
                break;
            case "本月预计还能回款Y$":
                    names = new String[]{"本月预计还","能回款(元)"};
                break;
            case "加班总费用Y$(元)":
                    names = new String[]{"加班总费用","(元)"};
                break;
            case "本月累计回款Y$":
                    names = new String[]{"本月累计","回款(元)"};
                break;
            case "休息日加班Y$(天)":
                    names = new String[]{"休息日加班","(天)"};
                break;
            case "月结加班Y$(月)":
                    names = new String[]{"月结加班","(月)"};
                break;
            case "节假日加班Y$(天)":
                    names = new String[]{"节假日加班","(天)"};
                break;
            case "法定假日Y$(天)":
                    names = new String[]{"法定假日","(天)"};
                break;
            case "设备编号Y$名称":
                    names = new String[]{"设备编号","(名称)"};
                break;
            case "回款金额Y$":
                    names = new String[]{"回款金额","(元)"};
                break;
            case "平均加班时长Y$(小时)":
                    names = new String[]{"平均加班时长","(小时)"};
                break;
            case "月末逾期额Y$":
                    names = new String[]{"月末逾期额","(万元)"};
                break;
            case "临时工时Y$(小时)":
                    names = new String[]{"临时工时","(小时)"};
                break;
            default:
                break;
        }
        return names;
    }

    /**
     * 除去所有数据中常态字符containsStr
     */
    public static String[] replaceCustomStr(String[] srcStr, String containsStr) {
        // The result stays null when the array is null or empty, or when containsStr is empty.
        // Otherwise a new array of the same length is filled, and the input array is left
        // unmodified.
        String[] destStr = null;
        if (srcStr != null && srcStr.length > 0 && !TextUtils.isEmpty(containsStr)) {
            destStr = new String[srcStr.length];
            for (int i = 0; i < srcStr.length; i++) {
                String temp = srcStr[i];
                //除去 常态字符containsStr
                if (temp.contains(containsStr)) {
                    // replace treats containsStr as literal text, not a regular expression.
                    temp = temp.replace(containsStr, "");
                }
                try {
                    destStr[i] = temp;
                } catch (Exception e) {
                }

            }
        }
        return destStr;
    }

}
