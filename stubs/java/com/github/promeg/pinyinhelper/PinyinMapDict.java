package com.github.promeg.pinyinhelper;

import java.util.Map;

/**
 * Stand-in for TinyPinyin's PinyinMapDict (TinyPinyin is not on Maven Central): a user dictionary
 * of words and their readings, which wins over the general conversion.
 */
public abstract class PinyinMapDict {

    /**
     * word -> reading of each of its characters
     */
    public abstract Map<String, String[]> mapping();
}
