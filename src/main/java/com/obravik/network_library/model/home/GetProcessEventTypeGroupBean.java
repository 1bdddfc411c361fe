/*
 * Models a recursive event-type tree: each node holds a code, a group name and a type name as
 * strings, plus a list of child nodes of the same class, all set and read without checks.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;
import java.util.List;

public class GetProcessEventTypeGroupBean implements Serializable {
    /**
     * Children reuse this class, so depth is whatever the data holds; a walk over the tree has to
     * stop on a null or empty list.
     */
    private List<GetProcessEventTypeGroupBean> processEventTypeList;
    private String typeCode;
    private String typeGroupName;
    private String typeName;

    public List<GetProcessEventTypeGroupBean> getProcessEventTypeList() {
        return processEventTypeList;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeGroupName() {
        return typeGroupName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setProcessEventTypeList(List<GetProcessEventTypeGroupBean> processEventTypeList) {
        this.processEventTypeList = processEventTypeList;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeGroupName(String typeGroupName) {
        this.typeGroupName = typeGroupName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }



}
