/*
 * Describes one selectable location entry: two id and name pairs, a position number, a selection
 * flag and a list of reliable entries of the top-level ReliableListBean type. All fields start at
 * Java defaults: the strings and the list are null, fatherPosition is 0 and the selection flag is
 * false.
 */
package com.obravik.network_library.model.work;

import com.obravik.network_library.model.ReliableListBean;

import java.io.Serializable;
import java.util.List;

/**
 * The reliableList here uses the top-level com.obravik.network_library.model.ReliableListBean,
 * not QualityEventBean.ReliableListBean.
 */
public class QualityLocalListBean implements Serializable {

    /**
     * fatherPosition : 1
     * isSelect : true
     * localId : string
     * localName : string
     * localeId : string
     * localeName : string
     * reliableList : [{"areaId":0,"reliableId":0,"reliableName":"","reliableUserCode":""}]
     */

    private int fatherPosition;
    private boolean isSelect;
    /**
     * localId/localName and localeId/localeName are four separate fields. Each setter writes only
     * its own field, so the two pairs can hold different values.
     */
    private String localId;
    private String localName;
    private String localeId;
    private String localeName;
    private List<ReliableListBean> reliableList;

    public int getFatherPosition() {
        return fatherPosition;
    }

    public String getLocalId() {
        return localId;
    }

    public String getLocalName() {
        return localName;
    }

    public String getLocaleId() {
        return localeId;
    }

    public String getLocaleName() {
        return localeName;
    }

    /**
     * Returns the stored list reference itself, or null if none was set.
     */
    public List<ReliableListBean> getReliableList() {
        return reliableList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFatherPosition(int fatherPosition) {
        this.fatherPosition = fatherPosition;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setLocaleId(String localeId) {
        this.localeId = localeId;
    }

    public void setLocaleName(String localeName) {
        this.localeName = localeName;
    }

    public void setReliableList(List<ReliableListBean> reliableList) {
        this.reliableList = reliableList;
    }

    /**
     * The field is named isSelect but is exposed through isSelect and setSelect, which gives the
     * bean property name select.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
