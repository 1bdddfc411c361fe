/*
 * Builds Permission requests that pair a data type name with a user permission level, using 2 for
 * read and 1 for write. Single-name builders return a one-item list, and operation builders make
 * one entry per data type the operation reports, in its order. Empty names and null operations
 * yield null rather than an empty list.
 */
package com.vivo.healthservice.kit.utils;

import android.text.TextUtils;

import com.vivo.healthservice.kit.bean.Permission;
import com.vivo.healthservice.kit.bean.data.DataType;
import com.vivo.healthservice.kit.bean.dbOperation.BaseOperation;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {

    /**
     * Returns null for a null or empty name, so a DataType with an empty name adds a null entry to
     * the list in buildPermissions.
     */
    public static Permission buildPermission(String dataTypeName, int userPermission) {
        if (TextUtils.isEmpty(dataTypeName)) {
            return null;
        }

        Permission permissionAccess = new Permission();
        permissionAccess.setDataTypeName(dataTypeName);
        permissionAccess.setUserPermission(userPermission);

        return permissionAccess;
    }

    private static List<Permission> buildPermissions(BaseOperation baseOperation, int userPermission) {
        if (null == baseOperation) {
            return null;
        }

        List<DataType> dataTypes = baseOperation.getDataTypes();

        List<Permission> permissions = new ArrayList<>();

        // Duplicate data types give duplicate entries, and nothing is merged. An operation with
        // two data types yields two permissions for a read request, both at level 2.
        for (DataType name : dataTypes) {
            permissions.add(buildPermission(name.getName(), userPermission));
        }
        return permissions;
    }

    public static List<Permission> buildReadPermission(String dataTypeName) {
        if (TextUtils.isEmpty(dataTypeName)) {
            return null;
        }

        List<Permission> permissionAccessList = new ArrayList<>();
        permissionAccessList.add(buildPermission(dataTypeName, 2));

        return permissionAccessList;
    }

    public static List<Permission> buildReadPermissions(BaseOperation baseOperation) {
        if (null == baseOperation) {
            return null;
        }

        return buildPermissions(baseOperation, 2);
    }

    public static List<Permission> buildWritePermission(String dataTypeName) {
        if (TextUtils.isEmpty(dataTypeName)) {
            return null;
        }

        List<Permission> permissionAccessList = new ArrayList<>();
        permissionAccessList.add(buildPermission(dataTypeName, 1));

        return permissionAccessList;
    }

    public static List<Permission> buildWritePermissions(BaseOperation baseOperation) {
        if (null == baseOperation) {
            return null;
        }

        return buildPermissions(baseOperation, 1);
    }
}
