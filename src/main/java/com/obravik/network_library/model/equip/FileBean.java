/*
 * Holds a status message and two lists of strings, fileIds and paths, stored and returned as plain
 * references.
 */
package com.obravik.network_library.model.equip;

import java.io.Serializable;
import java.util.List;

public class FileBean implements Serializable{

    private MessageBean message;
    /**
     * fileIds and paths are separate lists. Nothing here keeps them the same length or pairs
     * entries by index, so callers that match index i in one to index i in the other depend on how
     * the lists were filled.
     */
    private List<String> fileIds;
    private List<String> paths;

    public List<String> getFileIds() {
        return fileIds;
    }

    public MessageBean getMessage() {
        return message;
    }

    public List<String> getPaths() {
        return paths;
    }

    public void setFileIds(List<String> fileIds) {
        this.fileIds = fileIds;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    public static class MessageBean implements Serializable {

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
}
