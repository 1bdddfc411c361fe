/*
 * Holds the project-and-location choices for a quality-staff selector as plain data. The root
 * keeps a list of ProjectListItemBean, and each item pairs a project's name and id with its
 * QualityLocalListBean list and a selection flag.
 */
package com.obravik.network_library.model;

import com.obravik.network_library.model.work.QualityLocalListBean;

import java.io.Serializable;
import java.util.List;

/**
 * @description 质量员选项bean根项
 */

public class QualityProjectLocalSelectorBean implements Serializable {
    private List<ProjectListItemBean> projectList;

    public List<ProjectListItemBean> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<ProjectListItemBean> projectList) {
        this.projectList = projectList;
    }

    /**
     * Non-static inner class, so each item is tied to an enclosing QualityProjectLocalSelectorBean
     * instance and is serialized along with it.
     */
    public class ProjectListItemBean implements Serializable {
        private String projectName;
        private String projectId;
        private List<QualityLocalListBean> localList;
        /**
         * Defaults to false and is exposed as isSelect/setSelect, so bean tools see the property
         * as select.
         */
        private boolean isSelect;

        public List<QualityLocalListBean> getLocalList() {
            return localList;
        }

        public void setLocalList(List<QualityLocalListBean> localList) {
            this.localList = localList;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
