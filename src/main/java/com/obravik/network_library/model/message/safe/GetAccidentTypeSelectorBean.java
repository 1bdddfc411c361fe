/*
 * Describes one entry in an accident type and level selector. It holds four display names (level,
 * response type, type kind, type), the id string accidentTypeLevelId, and an isSelect flag. The
 * accessors only read and write fields.
 */
package com.obravik.network_library.model.message.safe;

import java.io.Serializable;

/**
 * 事故类型（等级）选择器
 */
public class GetAccidentTypeSelectorBean implements Serializable {
    private String accidentLevelName;

    private String accidentResponseTypeName;

    private String accidentTypeKindName;

    private String accidentTypeLevelId;

    private String accidentTypeName;

    /**
     * The only non-string field; as a primitive it starts false on every new instance.
     */
    private boolean isSelect;

    public String getAccidentLevelName() {
        return accidentLevelName;
    }

    public String getAccidentResponseTypeName() {
        return accidentResponseTypeName;
    }

    public String getAccidentTypeKindName() {
        return accidentTypeKindName;
    }

    /**
     * accidentTypeLevelId is the only field named as an id, and it is kept as a string with no
     * format check.
     */
    public String getAccidentTypeLevelId() {
        return accidentTypeLevelId;
    }

    public String getAccidentTypeName() {
        return accidentTypeName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAccidentLevelName(String accidentLevelName) {
        this.accidentLevelName = accidentLevelName;
    }

    public void setAccidentResponseTypeName(String accidentResponseTypeName) {
        this.accidentResponseTypeName = accidentResponseTypeName;
    }

    public void setAccidentTypeKindName(String accidentTypeKindName) {
        this.accidentTypeKindName = accidentTypeKindName;
    }

    public void setAccidentTypeLevelId(String accidentTypeLevelId) {
        this.accidentTypeLevelId = accidentTypeLevelId;
    }

    public void setAccidentTypeName(String accidentTypeName) {
        this.accidentTypeName = accidentTypeName;
    }

    /**
     * Changes only this instance's flag. Nothing in the class clears the flag on other entries, so
     * keeping one entry selected at a time, if wanted, rests with whatever code holds the list of
     * entries.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
