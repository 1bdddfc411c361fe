/*
 * Pairs a permission code with a model name as two strings, set without checks, not Serializable,
 * and printed in toString under the label HomePageModel.
 */
package com.obravik.network_library.model.home;

public class HomePageModelBean {
    private String permissionCode;
    private String modelName;

    public String getModelName() {
        return modelName;
    }

    public String getPermissionCode() {
        return permissionCode;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPermissionCode(String permissionCode) {
        this.permissionCode = permissionCode;
    }

    @Override
    public String toString() {
        return "HomePageModel{" +
                "permissionCode='" + permissionCode + '\'' +
                ", modelName='" + modelName + '\'' +
                '}';
    }
}
