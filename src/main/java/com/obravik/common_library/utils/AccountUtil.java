/*
 * Validates phone numbers and passwords for account forms and formats numbers to two decimals.
 * Each check shows a toast with a string resource for the first rule that fails and returns false;
 * it returns true only when every rule passes. checkPhone checks for empty input, then length,
 * then the number prefix, and hands the prefix rule to isMobileNO.
 */
package com.obravik.common_library.utils;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.R;

import toast.ToastUtils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 账号等工具
 */
public class AccountUtil {

    /**
     * 校验手机号
     */
    public static boolean checkPhone(String phone){
        if(StringUtils.isEmpty(phone)){
            ToastUtils.show(StringUtils.getString(R.string.base_phone_not_null));
            return false;
        }
        // Length is checked before the pattern so that input of the wrong length gets its own
        // message; the pattern in isMobileNO also requires exactly 11 digits.
        if (phone.length()!=11){
            ToastUtils.show(StringUtils.getString(R.string.base_phone_not_eleven));
            return false;
        }
        if(!isMobileNO(phone)){
            ToastUtils.show(StringUtils.getString(R.string.base_phone_not_correct));
            return false;
        }
        return true;
    }

    /**
     * 校验密码
     */
    public static boolean checkPwd(String pwd){
        if(StringUtils.isEmpty(pwd)){
            ToastUtils.show(StringUtils.getString(R.string.base_pwd_not_null));
            return false;
        }
        if (pwd.length()<6){
            ToastUtils.show(StringUtils.getString(R.string.base_pwd_not_six));
            return false;
        }
        // The loop only records whether at least one digit and one letter occur.
        // Character.isLetter also accepts non-ASCII letters, so the regex below is what limits the
        // set to ASCII letters, digits and the listed symbols and caps the length at 32. For
        // example, "abc123" passes everything, while "abc12é" passes the loop but fails the regex.
        boolean isDigit = false;
        boolean isLetter = false;
        for(int i=0;i<pwd.length();i++){
            //判断是否包含数字
            if(Character.isDigit(pwd.charAt(i))){
                isDigit = true;
                //判断是否包含字母
            }else if(Character.isLetter(pwd.charAt(i))){
                isLetter = true;
            }
        }
        if(!isDigit){
            ToastUtils.show(StringUtils.getString(R.string.base_pwd_must_number));
            return false;
        }
        if(!isLetter){
            ToastUtils.show(StringUtils.getString(R.string.base_pwd_must_letter));
            return false;
        }
        if (!pwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z!@#$%^&*()_+{}|:\"<>?,./;'=\\-\\[\\]]{6,32}$")) {
            ToastUtils.show(StringUtils.getString(R.string.base_pwd_not_correct));
            return false;
        }
        return true;

    }
    //校验用户名手机号格式是否正确
    public static boolean isMobileNO(String mobileNums) {

        // Requires "1", then a digit from 3 to 9, then nine more digits, for 11 in all;
        // "13812345678" matches and "12812345678" does not. The pattern is compiled again on each
        // call.
        Pattern pattern=Pattern.compile("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|" +
                "(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$");

        Matcher m = pattern.matcher(mobileNums);

        return m.matches();
    }

    /*
     * 保留两位小数
     * */
    public static String formatDouble2(Double f) {
        //格式化小数
        DecimalFormat decimalFormat4 = new java.text.DecimalFormat("#.00");
        // With "#.00" the integer part may be empty, so 0.5 gives ".50" and 3.14159 gives "3.14".
        return decimalFormat4.format(f);
    }
}
