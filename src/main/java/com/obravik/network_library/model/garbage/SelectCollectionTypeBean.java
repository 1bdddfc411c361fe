/*
 * Holds one collection type entry with its name and three counts, all as strings that start null.
 * defaultCount, minCount and maxCount are stored as text with no parsing. No check keeps minCount
 * at or below defaultCount and defaultCount at or below maxCount, so any numeric ordering check
 * falls to the caller. Serializable so instances can be written with Java serialization.
 */
package com.obravik.network_library.model.garbage;

import java.io.Serializable;

public class SelectCollectionTypeBean implements Serializable {

    private String collectionType;
    private String collectionTypenName;
    private String defaultCount;
    private String maxCount;
    private String minCount;

    public String getCollectionType() {
        return collectionType;
    }

    public String getCollectionTypenName() {
        return collectionTypenName;
    }

    public String getDefaultCount() {
        return defaultCount;
    }

    public String getMaxCount() {
        return maxCount;
    }

    public String getMinCount() {
        return minCount;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    public void setCollectionTypenName(String collectionTypenName) {
        this.collectionTypenName = collectionTypenName;
    }

    public void setDefaultCount(String defaultCount) {
        this.defaultCount = defaultCount;
    }

    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(String minCount) {
        this.minCount = minCount;
    }
}
