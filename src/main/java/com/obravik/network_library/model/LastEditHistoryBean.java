/*
 * Models a page of edit history: a total count and a list of RowsBean entries, each carrying its
 * own list of ListBean change items. Data runs down three levels, from LastEditHistoryBean to
 * RowsBean to ListBean, and every level is a plain holder with no logic. All three types implement
 * Serializable, so the nested graph can be written with Java serialization provided the list
 * instances themselves are serializable.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class LastEditHistoryBean implements Serializable{

    /**
     * Defaults to 0 and is independent of rows; nothing keeps it equal to rows.size(), so a page
     * of 10 rows may report a total of 57.
     */
    private int total;

    /**
     * Null until setRows runs. The setter keeps the caller's list reference, so edits made to that
     * list after the call show through getRows().
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A static nested class, so its instances need no enclosing LastEditHistoryBean; outside this
     * file it is referred to as LastEditHistoryBean.RowsBean.
     */
    public static class RowsBean implements Serializable{

        private String id;

        private String operateUser;
        /**
         * The String fields here have no initializers and read as null until set. priceIncrement
         * is text and is not computed from the items in list.
         */
        private String priceIncrement;
        /**
         * taskId is a String at this level but an int in ListBean, so comparing the two needs a
         * conversion, for example "42" against 42.
         */
        private String taskId;
        private String updateDate;

        /**
         * The change items for this row; null until setList runs.
         */
        private List<ListBean> list;

        public String getId() {
            return id;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getOperateUser() {
            return operateUser;
        }

        public String getPriceIncrement() {
            return priceIncrement;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setOperateUser(String operateUser) {
            this.operateUser = operateUser;
        }

        public void setPriceIncrement(String priceIncrement) {
            this.priceIncrement = priceIncrement;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * Nested two levels deep, so outside code refers to it as
         * LastEditHistoryBean.RowsBean.ListBean.
         */
        public static class ListBean implements Serializable{

            private String id;
            /**
             * itemType, maintainType and taskId are primitive ints that default to 0 when never
             * set, so an unset value cannot be told apart from an explicit 0.
             */
            private int itemType;
            private int maintainType;
            /**
             * Each Old and New pair is two independent fields; nothing checks that they differ or
             * that both are present.
             */
            private String materialNameNew;
            private String materialNameOld;
            private String operateUser;
            private String operation;
            private String operationContent;
            private String showName;
            private int taskId;
            private String typeNameNew;
            private String typeNameOld;

            public String getId() {
                return id;
            }

            public int getItemType() {
                return itemType;
            }

            public int getMaintainType() {
                return maintainType;
            }

            public String getMaterialNameNew() {
                return materialNameNew;
            }

            public String getMaterialNameOld() {
                return materialNameOld;
            }

            public String getOperateUser() {
                return operateUser;
            }

            public String getOperation() {
                return operation;
            }

            public String getOperationContent() {
                return operationContent;
            }

            public String getShowName() {
                return showName;
            }

            public int getTaskId() {
                return taskId;
            }

            public String getTypeNameNew() {
                return typeNameNew;
            }

            public String getTypeNameOld() {
                return typeNameOld;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setMaintainType(int maintainType) {
                this.maintainType = maintainType;
            }

            public void setMaterialNameNew(String materialNameNew) {
                this.materialNameNew = materialNameNew;
            }

            public void setMaterialNameOld(String materialNameOld) {
                this.materialNameOld = materialNameOld;
            }

            public void setOperateUser(String operateUser) {
                this.operateUser = operateUser;
            }

            public void setOperation(String operation) {
                this.operation = operation;
            }

            public void setOperationContent(String operationContent) {
                this.operationContent = operationContent;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public void setTaskId(int taskId) {
                this.taskId = taskId;
            }

            public void setTypeNameNew(String typeNameNew) {
                this.typeNameNew = typeNameNew;
            }

            public void setTypeNameOld(String typeNameOld) {
                this.typeNameOld = typeNameOld;
            }
        }
    }
}
