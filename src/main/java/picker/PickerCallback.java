package picker;

import com.pelronix.base.bean.LocationBean;
import com.pelronix.base.bean.LocationFailBean;

import java.util.List;

import app.util.LogUtil2;

/**
 * What MediaPickerHelper reports to its host (BaseVMActivity, BaseVMFragment): location, permission,
 * camera, album and file results. Each has a default, so a host overrides only what it shows.
 * The helper's own calls lead to the host's: a granted permission asks for a location, a refusal
 * goes to onLocationDenied, a failed location to onLocationFailed and an error to onShowError.
 */
public interface PickerCallback {

    default void onLocationSuccess(LocationBean locationBean) {
    }

    default void onLocationFail(LocationFailBean locationFailBean) {
        onLocationFailed(locationFailBean);
    }

    default void onLocationFailed(LocationFailBean bean) {
        if (bean != null) {
            onShowError(bean.getMessage());
        }
    }

    default void onGranted() {
        onRequestLocation();
    }

    default void onDenied() {
        onLocationDenied();
    }

    default void onRequestLocation() {
    }

    default void onLocationDenied() {
    }

    default void onBackendLocationPermission(boolean granted) {
    }

    default void onDetailMessage(String addressStr, String addressDetail) {
    }

    default void getPhotoSuccess(List<?> filePathList) {
    }

    default void getSystemCameraPhotoSuccess(String filePath) {
    }

    default void onFileSelected(String fileName, String localPath) {
    }

    default void onCameraError(String msg) {
        onPhotoError(msg);
    }

    default void onPhotoError(String msg) {
        onShowError(msg);
    }

    default void onError(String msg) {
        onShowError(msg);
    }

    default void onShowError(String errorMsg) {
        LogUtil2.log(errorMsg);
    }
}
