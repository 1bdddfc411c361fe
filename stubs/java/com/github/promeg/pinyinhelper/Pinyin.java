/*
 * Each character is looked up in the dictionaries last passed to init, in the order they were
 * added, before pinyin4j is asked.
 */
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for TinyPinyin's Pinyin (TinyPinyin is not on Maven Central): Chinese characters to
 * upper-case pinyin without tones, handed on to pinyin4j (com.belerweb:pinyin4j); characters
 * listed in the configured dictionaries take the dictionary's reading; other characters stay as
 * they are.
 */
public final class Pinyin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    private static volatile List<PinyinMapDict> sDicts = new ArrayList<>();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config config) {
        sDicts = config == null ? new ArrayList<>() : new ArrayList<>(config.dicts);
    }

    public static boolean isChinese(char c) {
        return c >= '\u4e00' && c <= '\u9fa5';
    }

    /**
     * The reading of each character of str, joined by separator
     */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(toPinyin(str.charAt(i)));
        }
        return builder.toString();
    }

    public static String toPinyin(char c) {
        String key = String.valueOf(c);
        // Dictionaries are checked per character here, even in toPinyin(char); TinyPinyin applies
        // them only when converting whole strings, where multi-character words match.
        for (PinyinMapDict dict : sDicts) {
            Map<String, String[]> mapping = dict.mapping();
            if (mapping != null && mapping.containsKey(key) && mapping.get(key).length > 0) {
                return mapping.get(key)[0];
            }
        }
        if (!isChinese(c)) {
            return key;
        }
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings != null && readings.length > 0 ? readings[0] : key;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return key;
        }
    }

    public static final class Config {
        private final List<PinyinMapDict> dicts = new ArrayList<>();

        public Config with(PinyinMapDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
