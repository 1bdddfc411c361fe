/*
 * Read-only record of one entry: who created it and when, an id, a scenes name and its attached
 * files. Each file is a nested FileListBean holding a name, a type and a URL.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的数据模型
 */
public class DataBaseInfoBean implements Serializable {
    private String createTime;
    private String createUser;
    /**
     * May be null when the data carries no files, so check before iterating.
     */
    private List<FileListBean> fileList;
    private String id;
    private String scenesName;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    public String getId() {
        return id;
    }

    public String getScenesName() {
        return scenesName;
    }

    /**
     * Unlike the outer class, each field here has a setter, so file entries can be built or edited
     * in code.
     */
    public static class FileListBean implements Serializable {
        private String fileName;
        private String fileType;
        private String fileUrl;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
