/*
 * Receives each LocationInfo from LocationService, whether freshly built or cached.
 */
package com.obravik.common_library.services;

import com.obravik.network_library.model.location.LocationInfo;

public interface ResultCallBack {
    void getResult(LocationInfo locationInfo);
}
