/*
 * Carries two lists of AMap MarkerOptions side by side, one named for markers and one for text
 * markers. Both lists are null until set. Each getter returns the stored list object itself, so
 * changes made through a getter's result show in the bean.
 */
package com.obravik.network_library.model.location;

import com.amap.api.maps.model.MarkerOptions;

import java.io.Serializable;
import java.util.ArrayList;

public class MarkerOptionsListBean  implements Serializable {

    private ArrayList<MarkerOptions> listMarkerOptionsList;
    private ArrayList<MarkerOptions> listMarkerOptionsTextList;

    public ArrayList<MarkerOptions> getListMarkerOptionsList() {
        return listMarkerOptionsList;
    }

    public ArrayList<MarkerOptions> getListMarkerOptionsTextList() {
        return listMarkerOptionsTextList;
    }

    public void setListMarkerOptionsList(ArrayList<MarkerOptions> listMarkerOptionsList) {
        this.listMarkerOptionsList = listMarkerOptionsList;
    }

    public void setListMarkerOptionsTextList(ArrayList<MarkerOptions> listMarkerOptionsTextList) {
        this.listMarkerOptionsTextList = listMarkerOptionsTextList;
    }
}
