/*
 * Carries an id and an isRead value as two strings with plain getters and setters; both start
 * null, and isRead is text, not a boolean.
 */
package com.obravik.network_library.model.video;

import java.io.Serializable;

/**
 * for ( 添加阅读记录 )
 */
public class InsertReadStudyFileRecordsBean implements Serializable {

    private String id;
    private String isRead;

    public String getId() {
        return id;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
