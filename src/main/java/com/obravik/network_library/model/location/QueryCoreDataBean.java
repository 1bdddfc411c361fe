/*
 * Groups two lists of QueryCoreChildBean, facilities under facLocation and vehicles under
 * vehLocation. Both lists share one element type, start null, and are returned as the stored list
 * rather than a copy.
 */
package com.obravik.network_library.model.location;

import java.io.Serializable;
import java.util.List;

public class QueryCoreDataBean implements Serializable {
    private List<QueryCoreChildBean> facLocation;

    private List<QueryCoreChildBean> vehLocation;

    public List<QueryCoreChildBean> getFacLocation() {
        return facLocation;
    }

    public List<QueryCoreChildBean> getVehLocation() {
        return vehLocation;
    }

    public void setFacLocation(List<QueryCoreChildBean> facLocation) {
        this.facLocation = facLocation;
    }

    public void setVehLocation(List<QueryCoreChildBean> vehLocation) {
        this.vehLocation = vehLocation;
    }
}
