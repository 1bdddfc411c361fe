/*
 * Wraps a list of rows, each exposing an event id, a creator name, a real name and a user code
 * through getters only.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的数据模型
 */
public class QualityEventTransferListBean implements Serializable {
    /**
     * Handed out as the same reference, so edits that callers make to the list alter this object's
     * list too.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Static and Serializable so rows serialize together with the list and can be built without an
     * outer instance.
     */
    public static class RowsBean implements Serializable {
        private String createUserName;
        private String eventId;
        private String realName;
        private String userCode;

        public String getCreateUserName() {
            return createUserName;
        }

        public String getEventId() {
            return eventId;
        }

        public String getRealName() {
            return realName;
        }

        public String getUserCode() {
            return userCode;
        }
    }
}
