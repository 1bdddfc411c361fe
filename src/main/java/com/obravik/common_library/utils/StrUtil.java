/*
 * Static helpers that turn raw text into display strings and color ints: null-safe defaults with
 * units, lenient number parsing, status mapping through "key->value" entries, money and thousands
 * formatting, bracket and list joining, and trimming. The class holds no state, so methods can be
 * called in any order. The color helpers read resources through the application context from
 * Utils.getApp(). Status codes arrive as ints for the alert color and as strings for the approval
 * colors. For most status codes not listed in a switch, the starting color is returned.
 */
package com.obravik.common_library.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.obravik.common_library.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.core.content.ContextCompat;

public class StrUtil {

    /**
     * 空字符串或者null转换为默认值
     */
    public static String getDefaultValue(String text, String unit, String defaultValue) {
        // The unit is appended on both paths: ("", "km", "0") gives "0km", and ("5", "km", "0")
        // gives "5km".
        return TextUtils.isEmpty(text) ? defaultValue + unit : text + unit;
    }


    /**
     * 空字符串转换为默认值
     *
     * @param object
     * @param defaultValue
     * @return
     */
    public static String getDefaultValue(Object object, String defaultValue) {
        String value = defaultValue;
        // The blankj ObjectUtils.isEmpty check decides emptiness here, so an object it treats as
        // empty yields defaultValue instead of its toString().
        if (!ObjectUtils.isEmpty(object)) {
            value = object.toString();
        }

        return value;
    }

    public static String getDefaultValue(Object object) {
        return getDefaultValue(object, "");
    }

    /**
     * 获取运行map类型的格式化
     *
     * @param value
     * @return
     */
    public static Map<String, String> urlToMap(String value) {
        // "a=1&b=&c=2=3" gives {a=1, c=2}. "b=" splits to one element because split drops trailing
        // empty strings, and c keeps only its first value part. A repeated key keeps its last
        // value.
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(value)) {
            String[] fields = value.split("[&]");
            if (fields != null) {
                for (String field : fields) {
                    String[] vals = field.split("[=]");
                    if (vals != null && vals.length > 1) {
                        map.put(vals[0], vals[1]);
                    }
                }
            }
        }

        return map;
    }

    public static String combinationStr(String value, String combination) {
        if (TextUtils.isEmpty(value)) return "";

        // The check is contains, not endsWith: ("50%", "%") stays "50%", while ("5", "%") becomes
        // "5%".
        if (!TextUtils.isEmpty(combination) && value.contains(combination)) return value;

        return value + combination;
    }

    public static double parserDouble(String value) {
        try {
            // Null, blank or malformed input all fall to the catch and return 0, so a real "0"
            // cannot be told apart from a failure. The two parsers below behave the same way.
            return Double.parseDouble(value);
        } catch (Exception e) {

        }

        return 0;
    }

    public static int parserInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {

        }

        return 0;
    }

    public static float parserFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {

        }

        return 0;
    }

    public static String getDefaultValueExcpetUnit(String text, String unit, String defaultValue) {
        // Unlike the three-argument getDefaultValue, the unit is added only to real text: ("",
        // "km", "-") gives "-".
        return TextUtils.isEmpty(text) ? defaultValue : text + unit;
    }

    public static String getEditTextStr(CharSequence trim) {
        // Empty input maps to null rather than "", so callers must null-check the result.
        return !TextUtils.isEmpty(trim) ? trim.toString() : null;
    }


    /**
     * @param montage 后台替换'->'特殊
     * @return
     */
    public static String getStatus(String montage, String... statusArray) {

        // With no mapping entries the input comes back unchanged, even when it is null.
        if (statusArray == null || statusArray.length == 0) {
            return montage;
        }
        if (montage == null) {
            return "- -";
        }
        String status = montage;
        for (String status1 : statusArray) {
            // Each entry must contain "->" with text after it, e.g. "1->Open". Entries are tried
            // in order and the first key equal to montage wins, so ("1", "1->Open", "1->Other")
            // gives "Open". No match returns montage itself.
            String[] split1 = status1.split("->");
            String key = split1[0];
            String value = split1[1];
            if (status.equals(key)) {
                status = value;
                break;
            }
        }
        return status;
    }

    /**
     * 转换为有符号值
     *
     * @param sourceStr
     * @return
     */
    public static String formatMoneyStr(String sourceStr) {

        // This is also the result when parsing fails, so "abc" and "" both show "￥-".
        String retStr = "￥-";

        if (TextUtils.isEmpty(sourceStr)) return retStr;
        try {

            double source = Double.parseDouble(sourceStr);

            // "1234.567" becomes "￥" plus formatPrice(1234.567), e.g. "￥1,234.56" in a locale with
            // comma grouping.
            retStr = "￥" + formatPrice(source);

        } catch (Exception e) {

        }

        return retStr;
    }

    // 价格格式化
    public static String formatPrice(double s) {


        DecimalFormat daf = new DecimalFormat();
        // The DecimalFormat takes its separators from the default locale. FLOOR rounds toward
        // negative infinity, so 2.999 gives "2.99" and -1.231 gives "-1.24". Trailing zeros are
        // dropped: 3.10 gives "3.1".
        daf.setMaximumFractionDigits(2); // 设置小数位
        daf.setGroupingSize(3);

        daf.setRoundingMode(RoundingMode.FLOOR);
        return daf.format(s);

    }


    /**
     * 预警状态充值
     */
    public static int getAlertTextColor(int status) {
        // The green color is the fallback for codes not listed below (3 and 9, for example). Codes
        // 2, 4, 6 and 7 set the same green explicitly.
        int color = ContextCompat.getColor(Utils.getApp(), R.color.base_color_78D129);
        // 预警状态（1：预警，2：正常，3：离线，4：作业，5：危险，6：运行，7：停机，8：故障，9：滞流）
        switch (status) {

            case 1://预警
            case 8://故障
                color = ContextCompat.getColor(Utils.getApp(), R.color.base_color_red);
                break;
            case 2://正常
                color = ContextCompat.getColor(Utils.getApp(), R.color.base_color_78D129);
                break;
            case 6://运行
                color = ContextCompat.getColor(Utils.getApp(), R.color.base_color_78D129);
                break;
            case 4://作业
                color = ContextCompat.getColor(Utils.getApp(), R.color.base_color_78D129);
                break;
            case 5://危险
                color = ContextCompat.getColor(Utils.getApp(), R.color.base_color_FF5306);
                break;
            case 7://停机
                color = ContextCompat.getColor(Utils.getApp(), R.color.base_color_78D129);
                break;
        }
        return color;
    }

    public static int getApprovalStatusTaskNameTextColor(String status) {
        // White is both the empty-status result and the result for codes not listed, such as "1",
        // "7" or "8".
        int color = ContextCompat.getColor(Utils.getApp(), R.color.base_white);
        if (TextUtils.isEmpty(status)) {
            return color;
        }
        // 待提交 ,已提交, 审批通过, 审批中, 审批驳回, 已取消
        switch (status) {
            case "2":
                color = ContextCompat.getColor(Utils.getApp(), R.color.base_color_FF8F06);
                break;
            case "3":
            case "5":
                color = ContextCompat.getColor(Utils.getApp(), R.color.base_color_5C6771);
                break;
            case "4":
            case "6":
                color = ContextCompat.getColor(Utils.getApp(), R.color.base_color_FF5306);
                break;
            default:
                break;
        }

        return color;
    }

    public static int getApprovalStatusBackgroundColor(String status) {
        // The grey starting value covers empty input, "1" and any code not listed. "3" sets the
        // same grey explicitly.
        int color = ContextCompat.getColor(Utils.getApp(), R.color.base_color_C5C5C5);
        if (TextUtils.isEmpty(status)) {
            return color;
        }

        //status 1待提交 2已提交 3审批通过 4审批中 5审批驳回 6已取消 7同意 8不同意
        // 待提交 ,已提交, 审批通过, 审批中, 审批驳回, 已取消
        switch (status) {
            case "2":
            case "7":
            case "8":
                color = ContextCompat.getColor(Utils.getApp(), R.color.base_color_FF8F06);
                break;
            case "3":
                color = ContextCompat.getColor(Utils.getApp(), R.color.base_color_C5C5C5);
                break;
            case "4": //审批中 待我审批
                // The leading 0x20 byte is the alpha channel (32 of 255), giving a translucent
                // tint of the listed color.
                color = Color.parseColor("#20FF5306"); // 12%透明度
                break;
            case "5":
                color = ContextCompat.getColor(Utils.getApp(), R.color.base_color_EFF1F2);
                break;
            case "6":
                color = Color.parseColor("#20FF8F06"); // 12%透明度
                break;
        }

        return color;
    }


    public static int getApprovalStatusHandleTextColor(String status) {
        // White is also set explicitly for "2", "3", "7" and "8", so only "4", "5" and "6" differ
        // from the default.
        int color = ContextCompat.getColor(Utils.getApp(), R.color.base_white);
        if (TextUtils.isEmpty(status)) {
            return color;
        }
        //status 1待提交 2已提交 3审批通过 4审批中 5审批驳回 6已取消 7.同意 8.不同意
        // 待提交 ,已提交, 审批通过, 审批中, 审批驳回, 已取消
        switch (status) {
            case "2":
                color = ContextCompat.getColor(Utils.getApp(), R.color.base_white);
                break;
            case "3":
            case "7":
            case "8":
                color = ContextCompat.getColor(Utils.getApp(), R.color.base_white);
                break;
            case "4":
                color = ContextCompat.getColor(Utils.getApp(), R.color.base_color_FF5306);
                break;
            case "5":
                color = ContextCompat.getColor(Utils.getApp(), R.color.base_color_8A9399);
                break;
            case "6":
                color = ContextCompat.getColor(Utils.getApp(), R.color.base_color_FF8F06);
                break;
            default:
                break;
        }

        return color;
    }


    /**
     * 状态值映射关系,未匹配到使用默认值
     *
     * @param value        值
     * @param defaultValue 默认值
     * @param statusArray  映射表
     * @return
     */
    public static String getDefaultStatus(String value, String defaultValue, String... statusArray) {

        // Unlike getStatus, an empty or null value returns defaultValue before the mapping is
        // consulted.
        if (TextUtils.isEmpty(value)) return defaultValue;

        if (statusArray == null || statusArray.length == 0) return value;

        String result = value;

        if (result == null) {

            return "";

        } else {

            // Entries follow the same "key->value" format and first-match order as getStatus, and
            // an unmatched value is returned as is.
            for (String status1 : statusArray) {

                String[] split1 = status1.split("->");

                String key = split1[0];

                String temp = split1[1];

                if (result.equals(key)) {

                    return temp;
                }
            }
        }

        return result;
    }

    public static String orgAndPhone(String org, String phone) {
        StringBuilder stringBuilder = new StringBuilder();
        // ("Ops", "123") gives "(Ops 123)", ("Ops", "") gives "(Ops)", and ("", "123") gives
        // "(123)". Both empty give "" with no brackets.
        if (TextUtils.isEmpty(org) && TextUtils.isEmpty(phone)) {
            return stringBuilder.toString();
        }

        stringBuilder.append("(");
        if (!TextUtils.isEmpty(org)) {
            stringBuilder.append(org);
            if (!TextUtils.isEmpty(phone)) {
                stringBuilder.append(" ");
                stringBuilder.append(phone);
                stringBuilder.append(")");
            } else {
                stringBuilder.append(")");
            }
        } else {
            stringBuilder.append(phone);
            stringBuilder.append(")");
        }
        return stringBuilder.toString();
    }

    /**
     * 拼接括号
     */
    public static String montageStr(String str1, String str2) {
        StringBuilder stringBuilder = new StringBuilder();
        // ("A", "B") gives "A(B)". When only one side is non-empty, that side is returned without
        // brackets, and two empties give "".
        if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
            stringBuilder.append(str1);
            stringBuilder.append("(");
            stringBuilder.append(str2);
            stringBuilder.append(")");
        } else if (!TextUtils.isEmpty(str1)) {
            stringBuilder.append(str1);
        } else if (!TextUtils.isEmpty(str2)) {
            stringBuilder.append(str2);
        }
        return stringBuilder.toString();
    }

    public static String getRedPointText(Object value) {
        // Integers above 999 and strings longer than three characters collapse to "...": 1000 and
        // "1000" both give "...", while 999 gives "999". Other types pass through unchanged.
        if (value instanceof Integer) {
            if ((Integer) value > 999) {
                return "...";
            }
        } else if (value instanceof String) {
            String s = (String) value;
            if (s.length() > 3) {
                return "...";
            }
        }
        // String concatenation turns a null value into "null".
        return value + "";
    }

    /**
     * 列表转字符串 "[,,,]"
     *
     * @param list
     * @return
     */
    public static String list2Str(List<String> list) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // ["a","b"] gives "[a,b]". The closing bracket is added after the loop, so an empty list gives "[]".
        for (int i = 0; i < list.size(); i++) {
            if (i < list.size() - 1) {
                sb.append(list.get(i));
                sb.append(",");
            } else {
                sb.append(list.get(i));
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * 列表转字符串 ","
     *
     * @param list
     * @return
     */
    public static String list2Strs(List<String> list) {
        // ["a", "b"] gives "a,b", and an empty list gives "" because the loop never runs.
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < list.size(); i++) {
            if (i < list.size() - 1) {
                sb.append(list.get(i));
                sb.append(",");
            } else {
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    public static int getTextColor(String rgb) {
        // Falls back to a dark grey whenever rgb is empty or cannot be parsed.
        return getTextColor(rgb, "#383838");
    }

    /**
     * 设置字体颜色
     *
     * @param rgb
     * @return
     */

    public static int getTextColor(String rgb, String defaultRgb) {

        String acceptStr = rgb;

        if (TextUtils.isEmpty(acceptStr)) {

            return Color.parseColor(defaultRgb);

        } else {

            // A value already starting with '#' and 7 to 9 characters long is parsed as is.
            // Anything else gets a '#' prepended: "FF0000" becomes "#FF0000", while "#FFF" becomes
            // "##FFF" and fails the next length check.
            if (!acceptStr.startsWith("#") || acceptStr.length() <= 6 || acceptStr.length() >= 10) {

                acceptStr = "#" + acceptStr;

                // After prepending, only 6 to 8 characters after the '#' pass. "12345" (6
                // characters in total) falls back to the default without parsing.
                if (acceptStr.length() < 7 || acceptStr.length() > 9) {

                    return Color.parseColor(defaultRgb);
                }
            }

            // Color.parseColor accepts only 6 or 8 hex digits after '#' (or a color name). A
            // 7-digit or non-hex value passing the length checks falls back to the default.
            try {
                return Color.parseColor(acceptStr);
            } catch (IllegalArgumentException e) {
                return Color.parseColor(defaultRgb);
            }
        }

    }

    /**
     * 字符串拼接 非空后面拼接
     */
    public static String unit(String text, String unit) {

        // Same as getDefaultValueExcpetUnit with an empty default: ("", "%") gives "" and ("5",
        // "%") gives "5%".
        if (TextUtils.isEmpty(text)) {
            text = "";
        } else {
            text = text + unit;
        }
        return text;
    }

    public static String strAddComma(String tmp) {
        if (TextUtils.isEmpty(tmp)) {
            tmp = "";
        }

        String regex = ",";
        // Input that already contains a comma is treated as formatted and returned unchanged.
        if (tmp.contains(regex)) {
            return tmp;
        }
        String result = "";

        String symbol = "-";

        if (tmp.startsWith(symbol)) {
            // replace removes every '-', not only the leading one, and the sign is re-added once
            // at the end.
            tmp = tmp.replace(symbol, "");

        } else {
            symbol = "";
        }

        String lastStr = "";
        // The fraction, including its dot, is set aside so only the integer part is grouped:
        // "-1234567.89" keeps ".89" and groups "1234567".
        if (tmp.contains(".")) {
            lastStr = tmp.substring(tmp.indexOf("."));
            tmp = tmp.substring(0, tmp.indexOf("."));
        }
        //先反转，再分割
        StringBuilder ts = new StringBuilder(tmp).reverse();
        // The reversed digits are cut into chunks of three from the right-hand end of the original
        // number. "7654321" becomes "765,", "432," and then the tail "1", which is "1,234,567"
        // once reversed back.
        for (int i = 0; i < ts.length(); i++) {

            String subStr = "";
            //结束下标
            if (3 * (i + 1) > ts.length()) {
                subStr = ts.substring(i * 3);
                result += subStr;
                break;
            } else {

                subStr = ts.substring(i * 3, 3 * (i + 1));
                result += (subStr + ",");
            }
        }

        // When the digit count is a multiple of three, the last full chunk leaves a trailing
        // comma: "123456" reversed yields "654,321," before the empty tail, and this strips it.
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        //再次反转
        result = new StringBuilder(result).reverse().toString();

        result += lastStr;
        return symbol + result;
    }

    public static String replaceSpecialCharacters(String text) {

        if (TextUtils.isEmpty(text)) return "";

        // Each whitespace character and each listed ASCII or full-width punctuation mark becomes
        // one underscore, so "a b,c" gives "a_b_c" and "——" gives "__". '.', '/' and '_' are not
        // in the set and stay.
        Pattern p = Pattern.compile("[\\s~·`!！@#￥$%^……&*（()）\\-——\\-+【\\[\\]】｛{}｝\\|、\\\\；;：:=‘'“”\"，,《<。》>、？?]");

        Matcher m = p.matcher(text);

        return m.replaceAll("_");
    }


    /**
     * 根据最大长度截取数字运算符字符串
     *
     * @param result    结果
     * @param maxLenght 最大长度
     * @return 最新截取
     */
    public static String getMaxValue(String result, int maxLenght) {
        String ret = null;

        // maxLenght must be zero or more. Text at or under the limit, or empty text, is returned
        // unchanged.
        if (TextUtils.isEmpty(result) || result.length() <= maxLenght) return result;

        // The ellipsis is added after the cut, so ("123456", 4) gives "1234…", which is one
        // character longer than maxLenght.
        ret = result.substring(0, maxLenght) + '…';

        return ret;
    }
}
