/*
 * Holds one event type code with its display name and a selection flag. The code starts as an
 * empty string while the name starts as null.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

public class QualityEventTypeBean implements Serializable {
    private String eventType = "";
    private String eventTypeName;
    private boolean isSelect;

    public String getEventType() {
        return eventType;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    /**
     * Sets the flag that isSelect reads; this accessor pair gives the JavaBeans property name
     * select.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
