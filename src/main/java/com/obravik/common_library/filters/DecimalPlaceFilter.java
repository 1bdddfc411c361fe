/*
 * Restricts numeric input to one decimal point with at most max digits after it. filter accepts an
 * edit by returning null and rejects it by returning an empty string, or it substitutes "0." or
 * ".". For edits it cannot settle by their first character, it asks exceedsMax, which rebuilds the
 * text as it would look after the edit.
 */
package com.obravik.common_library.filters;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.obravik.base_library.utils.MLog;

/**
 *      * 说明
 *      * eg: 小数点后两位，max = 2;小数点后三位，max = 3
 */
public class DecimalPlaceFilter implements InputFilter {
    private static final String DECIMAL_SEPARATOR = ".";//小数点

    /**
     * Number of digits allowed after the point; stays 1 unless the int constructor sets it.
     */
    private int max = 1;//小数点后几位

    public DecimalPlaceFilter() {
    }

    public DecimalPlaceFilter(int max) {
        this.max=max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source == null) {
            return null;
        }
        //已经存在小数点
        if (dest.toString().contains(DECIMAL_SEPARATOR)) {
            // When the text already has a point, any inserted text that starts with a point is
            // refused.
            if(source.length()>0&&source.toString().charAt(0) ==DECIMAL_SEPARATOR.charAt(0)){//禁止再输入小数点
                return "";
            }
            if (exceedsMax(source, start, end, dest, dstart, dend))//小数点后
                return "";
        } else {//不存在小数点
            MLog.e("TEST", "source:::" + source + ",dest::::" +dest);
            // Without a point: a lone "." typed into empty text becomes "0.". "0" is refused when
            // the text is exactly "0". A multi-character paste that starts with "." is cut down to
            // ".". Other pastes go through exceedsMax, and other single characters pass.
            if (TextUtils.equals(source,"."))
            { //输入小数点
                if(TextUtils.isEmpty(dest)) //如果是开头，"."自动补成"0."
                    return "0.";
            }
            else if(TextUtils.equals(source,"0")&&start==0&&TextUtils.equals(dest,"0"))//禁止输入0后，再输入0
                return "";
            else if(source.length()>1)//一次输入多位
                if(source.subSequence(0,1).toString().equals(DECIMAL_SEPARATOR))//过滤粘贴字符串，"."开头的只保留"."
                    return ".";
                else if (exceedsMax(source, start, end, dest, dstart, dend))
                    return "";

        }
        return null;
    }

    private boolean exceedsMax(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Splices source[start,end) over dest[dstart,dend). With max 2, typing "4" after "1.23"
        // gives "1.234": three digits follow the point, so the edit is rejected. A second point
        // also counts as exceeding.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        int point = result.indexOf(DECIMAL_SEPARATOR);
        return point >= 0 && (result.length() - point - 1 > max || result.indexOf(DECIMAL_SEPARATOR, point + 1) >= 0);
    }
}
