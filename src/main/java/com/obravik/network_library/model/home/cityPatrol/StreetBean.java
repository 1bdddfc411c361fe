/*
 * Holds a total and a list of rows of the inner ListBean type, where each row carries seven string
 * fields. Rows are held and returned by reference with no copying, and neither class implements
 * Serializable.
 */
package com.obravik.network_library.model.home.cityPatrol;

import java.util.List;

public class StreetBean {

    /**
     * total is a String, so it must be parsed before any numeric use. Nothing ties it to
     * rows.size(), so the two can differ.
     */
    private String total;
    private List<ListBean> rows;

    public List<ListBean> getRows() {
        return rows;
    }

    public String getTotal() {
        return total;
    }

    public void setRows(List<ListBean> rows) {
        this.rows = rows;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * ListBean is a non-static inner class, so each instance keeps a hidden reference to a
     * StreetBean and must be created through one, as outer.new ListBean(). LcBelongStreetBean
     * reuses this type.
     */
    public class ListBean {

        private String areasRange;
        private String depCode;
        private String depId;
        private String depName;
        private String depType;
        private String id;
        /**
         * sortNum is text, so sorting by it as a string puts "10" before "9"; numeric order needs
         * parsing first.
         */
        private String sortNum;

        public String getAreasRange() {
            return areasRange;
        }

        public String getDepCode() {
            return depCode;
        }

        public String getDepId() {
            return depId;
        }

        public String getDepName() {
            return depName;
        }

        public String getDepType() {
            return depType;
        }

        public String getId() {
            return id;
        }

        public String getSortNum() {
            return sortNum;
        }

        public void setAreasRange(String areasRange) {
            this.areasRange = areasRange;
        }

        public void setDepCode(String depCode) {
            this.depCode = depCode;
        }

        public void setDepId(String depId) {
            this.depId = depId;
        }

        public void setDepName(String depName) {
            this.depName = depName;
        }

        public void setDepType(String depType) {
            this.depType = depType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSortNum(String sortNum) {
            this.sortNum = sortNum;
        }
    }
}
