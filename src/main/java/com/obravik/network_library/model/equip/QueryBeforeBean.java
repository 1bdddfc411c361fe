/*
 * Wraps a status message and a list of entries, each with a name, id and type plus join and split
 * modes, participant type, priority and URL settings. All accessors simply store or return field
 * values with no logic. Each entry is a static nested object that can be built on its own.
 */
package com.obravik.network_library.model.equip;

import java.io.Serializable;
import java.util.List;

public class QueryBeforeBean implements Serializable{

    private MessageBean message;
    /**
     * Null until setDatas runs. The returned list is the stored one, so edits through it are
     * visible here.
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

    public static class MessageBean implements Serializable{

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

    public static class DatasBean implements Serializable{

        /**
         * allowAgent and isSpecifyUrl are kept as Strings, so any test of them is a text
         * comparison made by the caller. multiWorkItem is the only boolean field.
         */
        private String allowAgent;
        private String id;
        private String isSpecifyUrl;
        private String joinMode;
        /**
         * Primitive boolean, so it reads false when never set.
         */
        private boolean multiWorkItem;
        private String name;
        private String participantType;
        /**
         * Priority is text, so ordering by it is lexical unless the caller parses it: "10" sorts
         * before "9" as strings.
         */
        private String priority;
        private String splitMode;
        private String type;
        private String urlID;
        private String urlType;

        public String getAllowAgent() {
            return allowAgent;
        }

        public String getId() {
            return id;
        }

        /**
         * Named with an is prefix but returns a String, so it is a plain getter, not a boolean
         * test.
         */
        public String getIsSpecifyUrl() {
            return isSpecifyUrl;
        }

        public String getJoinMode() {
            return joinMode;
        }

        public String getName() {
            return name;
        }

        public String getParticipantType() {
            return participantType;
        }

        public String getPriority() {
            return priority;
        }

        public String getSplitMode() {
            return splitMode;
        }

        public String getType() {
            return type;
        }

        public String getUrlID() {
            return urlID;
        }

        public String getUrlType() {
            return urlType;
        }

        /**
         * The boolean getter uses the is prefix, as bean conventions expect for a primitive
         * boolean property.
         */
        public boolean isMultiWorkItem() {
            return multiWorkItem;
        }

        public void setAllowAgent(String allowAgent) {
            this.allowAgent = allowAgent;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsSpecifyUrl(String isSpecifyUrl) {
            this.isSpecifyUrl = isSpecifyUrl;
        }

        public void setJoinMode(String joinMode) {
            this.joinMode = joinMode;
        }

        public void setMultiWorkItem(boolean multiWorkItem) {
            this.multiWorkItem = multiWorkItem;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParticipantType(String participantType) {
            this.participantType = participantType;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public void setSplitMode(String splitMode) {
            this.splitMode = splitMode;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrlID(String urlID) {
            this.urlID = urlID;
        }

        public void setUrlType(String urlType) {
            this.urlType = urlType;
        }
    }
}
