/*
 * Groups a list of photo address records with a single map coordinate; the two are set
 * independently and nothing ties the coordinate to any record in the list.
 */
package com.obravik.network_library.model.their;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;
import java.util.List;

public class EmpPhotoAddresBean implements Serializable {
    private List<EmpPhotoAddressListBean> empPhotoAddressListBeanList;
    /**
     * Serializing this bean also writes latLng, so it works only when that value's class is
     * serializable.
     */
    private LatLng latLng;

    public List<EmpPhotoAddressListBean> getEmpPhotoAddressListBeanList() {
        return empPhotoAddressListBeanList;
    }

    public void setEmpPhotoAddressListBeanList(List<EmpPhotoAddressListBean> empPhotoAddressListBeanList) {
        this.empPhotoAddressListBeanList = empPhotoAddressListBeanList;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }


}
