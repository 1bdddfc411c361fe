/*
 * Describes one workbench entry as a serializable bean, made up of an icon resource id, a display
 * name and a code. Its two constructors set either two or three of these fields, and the setters
 * can change any of them afterwards.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class WorkBenchModelBean implements Serializable {
    private int iconId;//资源id
    private String name;//名称
    private String code;//编码

    /**
     * Leaves code as null, so callers comparing codes must handle entries built this way.
     */
    public WorkBenchModelBean(String name, int iconId) {
        this.iconId = iconId;
        this.name = name;
    }

    /**
     * Maps academyModel to name, academyId to iconId and module to code, in that order, even
     * though the parameter order differs from the field order.
     */
    public WorkBenchModelBean(String academyModel, int academyId, String module) {
        this.iconId = academyId;
        this.name = academyModel;
        this.code = module;
    }

    public String getCode() {
        return code;
    }

    public int getIconId() {
        return iconId;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
