/*
 * Turns a name into the pinyin of its first non-space character, or "#" when there is none, for
 * use as a sort or index letter. getInstance lazily creates one shared instance, and building an
 * instance configures the Pinyin library with a small dictionary that fixes the readings of four
 * characters.
 */
package com.obravik.common_library.widgets.contacts.utils;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;
import com.obravik.base_library.utils.MLog;

import java.util.HashMap;
import java.util.Map;

public class CharacterParser {
    private static volatile CharacterParser instance;

    public CharacterParser() {
        // Pinyin.init sets configuration for the whole library, so every construction applies this
        // dictionary again. Each entry maps a character to the single reading to use among its
        // several readings.
        Pinyin.init(Pinyin.newConfig().with(new PinyinMapDict() {//用来显示多音字
            @Override
            public Map<String, String[]> mapping() {
                HashMap<String, String[]> map = new HashMap<>();
                map.put("阿", new String[]{"A"});
                map.put("车", new String[]{"CHE"});
                map.put("区", new String[]{"QU"});
                map.put("长", new String[]{"CHANG"});
                return map;
            }
        }));
    }


    /**
     * Double-checked locking: the volatile field and the second null check inside the lock keep
     * two threads from both creating an instance.
     */
    public static CharacterParser getInstance() {
        if (instance == null) {
            synchronized (CharacterParser.class) {
                if (instance == null) {
                    instance = new CharacterParser();
                }
            }
        }
        return instance;
    }


    /**
     * 获得字符串（去掉空格后）首个字符的拼音。首字符不是汉字或英文字母时返回 #。
     */
    public String getSelling(String chineses) {
        if (TextUtils.isEmpty(chineses)) {
            return "#";
        }
        // Only plain spaces are removed, so a name made only of spaces also returns "#" here.
        if (TextUtils.isEmpty(chineses.replace(" ", ""))) {
            return "#";
        }
        String pinyinName = "";
        // Traces: "  张三" gives "张"; "3D" gives "3", which fits none of the ranges below and
        // returns "#"; a leading tab is not removed, so "\tAnna" also returns "#".
        String substring = chineses.replace(" ", "").substring(0, 1);
        // Accepts only a CJK ideograph in U+4E00 to U+9FA5 or an ASCII letter. Digits, punctuation
        // and other scripts fall through to the final "#".
        if (
                substring.matches("^[\\u4e00-\\u9fa5]+$") //中文
                        || substring.matches("^[\\u0041-\\u005A]+$")//大写字母
                        || substring.matches("^[\\u0061-\\u007A]+$")//小写字母
                ) {
                if (!substring.trim().equalsIgnoreCase("")) {
                    try {
                        // A single character is converted, so the empty separator adds nothing.
                        // Any exception from the library is mapped to "#" instead.
                        pinyinName = Pinyin.toPinyin(substring, "");
                        MLog.e("得到的字符串：：：>>>>" + pinyinName);
                        return pinyinName;
                    } catch (Exception e) {
                        return "#";
                    }
                } else {
                    return "#";
                }
            } else {
            return "#";
        }
    }

}
