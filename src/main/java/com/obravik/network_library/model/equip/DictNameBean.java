/*
 * Pairs a status message, made of a status and error text, with a list of id/name entries. The
 * fields are plain references set and read through accessors, and nothing here checks the status
 * before datas is used.
 */
package com.obravik.network_library.model.equip;

import java.io.Serializable;
import java.util.List;

public class DictNameBean implements Serializable{

    private MessageBean message;
    /**
     * Null until setDatas is called, so an empty result and an unset one differ: the first is an
     * empty list, the second is null.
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

    public static class MessageBean implements Serializable {

        private String errorMsg;
        /**
         * Kept as a String, so callers compare its text rather than a number. Both message fields
         * are null until set.
         */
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
