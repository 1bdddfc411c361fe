/*
 * Holds a status message and a list of id/name entries as mutable fields. Each getter returns the
 * stored reference and each setter replaces it, with no copying, validation or defaults, so unset
 * fields read as null.
 */
package com.obravik.network_library.model.equip;

import java.io.Serializable;
import java.util.List;

public class AreaBean implements Serializable{

    private MessageBean message;
    /**
     * Stays null until setDatas is called, so callers must check for null before iterating.
     * Because the getter returns this same list, changes made through it are seen by this object.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public static class MessageBean {

        private String errorMsg;
        private String status;

        public String getErrorMsg() {
            return errorMsg;
        }

        public String getStatus() {
            return status;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public static class DatasBean implements Serializable {

        private String dictid;
        private String dictname;

        public String getDictid() {
            return dictid;
        }

        public String getDictname() {
            return dictname;
        }

        public void setDictid(String dictid) {
            this.dictid = dictid;
        }

        public void setDictname(String dictname) {
            this.dictname = dictname;
        }
    }
}
