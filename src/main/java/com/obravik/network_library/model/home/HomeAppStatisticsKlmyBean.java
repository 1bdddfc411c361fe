/*
 * Pairs a key with a list of numbers; the elements are typed as Number, so read them with
 * intValue() or doubleValue() whatever boxed type they are.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的数据模型
 */
public class HomeAppStatisticsKlmyBean implements Serializable {
    private String key;
    private List<Number> value;

    public String getKey() {
        return key;
    }

    public List<Number> getValue() {
        return value;
    }
}
