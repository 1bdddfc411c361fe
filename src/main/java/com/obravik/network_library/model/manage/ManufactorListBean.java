/*
 * Wraps a list of rows, each with an id, a name, a type and a creator name, where only the id and
 * the name can be changed.
 */
package com.obravik.network_library.model.manage;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的数据模型
 */
public class ManufactorListBean implements Serializable {
    /**
     * Returned by reference, so calling setName on a row edits the entry inside this list.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Static and Serializable, so rows serialize together with the list.
     */
    public static class RowsBean implements Serializable {
        private String createUserName;
        private String id;
        private String name;
        private String type;

        public String getCreateUserName() {
            return createUserName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }
    }
}
