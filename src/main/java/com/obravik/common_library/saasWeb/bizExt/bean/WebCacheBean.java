/*
 * Serializable holder describing a cached web project by name, version and index path. The fields
 * are public and also have accessors. indexPath starts as an empty string while the other two
 * start as null, and toString prints all three for logging.
 */
package com.obravik.common_library.saasWeb.bizExt.bean;

import java.io.Serializable;

public class WebCacheBean implements Serializable {
    public String projectName;
    public String version;
    public String indexPath = "";

    public String getIndexPath() {
        return indexPath;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getVersion() {
        return version;
    }

    public void setIndexPath(String indexPath) {
        this.indexPath = indexPath;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "WebCacheBean{" +
                "projectName='" + projectName + '\'' +
                ", version='" + version + '\'' +
                ", indexPath='" + indexPath + '\'' +
                '}';
    }
}
