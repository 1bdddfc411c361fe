package com.obravik.common_library.ui.camera.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obravik.common_library.utils.NoDoubleClickUtils;

/**
 * The web pages' CameraX camera reached through the int request types of the older bridge calls:
 * each request type names one camera mode of BaseCameraXH5Activity (-2 "watersafe", -3
 * "uploadFileQuality", 3 "watersafes", 7 "watermark"; any other the plain camera), the same modes
 * that the newer calls hand on as "cameraType".
 */
public class CameraXH5Activity extends BaseCameraXH5Activity {

    public static void start(Context context, int requestType, String uuid, String evaluateGroupName, String evaluateEmpNum) {
        open(context, requestType, uuid, evaluateGroupName, evaluateEmpNum, null, null, null);
    }

    public static void start(Context context, int requestType, String uuid, String evaluateGroupName, String evaluateEmpNum, String max) {
        open(context, requestType, uuid, evaluateGroupName, evaluateEmpNum, max, null, null);
    }

    public static void start(Context context, int requestType, String uuid, String evaluateGroupName, String evaluateEmpNum,
                             String moduleType, String uploadUrl) {
        open(context, requestType, uuid, evaluateGroupName, evaluateEmpNum, null, moduleType, uploadUrl);
    }

    public static void start(Context context, int requestType, String uuid, String evaluateGroupName, String evaluateEmpNum,
                             String max, String moduleType, String uploadUrl) {
        open(context, requestType, uuid, evaluateGroupName, evaluateEmpNum, max, moduleType, uploadUrl);
    }

    /**
     * waterType -2 hides the group label, as in CameraH5Activity; the mode decides that here.
     */
    public static void start(Context context, int requestType, int waterType, String uuid, String evaluateGroupName, String evaluateEmpNum) {
        open(context, requestType, uuid, evaluateGroupName, evaluateEmpNum, null, null, null);
    }

    public static void start(Context context, int requestType, int waterType, String uuid, String evaluateGroupName, String evaluateEmpNum,
                             String moduleType) {
        open(context, requestType, uuid, evaluateGroupName, evaluateEmpNum, null, moduleType, null);
    }

    private static void open(Context context, int requestType, String uuid, String evaluateGroupName, String evaluateEmpNum,
                             String max, String moduleType, String uploadUrl) {
        Intent intent = new Intent(context, CameraXH5Activity.class);
        String cameraType = requestType == -2 ? "watersafe" : requestType == -3 ? "uploadFileQuality"
                : requestType == 3 ? "watersafes" : requestType == 7 ? "watermark" : "";
        intent.putExtra("cameraType", cameraType);
        intent.putExtra("evaluateGroupName", evaluateGroupName);
        intent.putExtra("evaluateEmpNum", evaluateEmpNum);
        intent.putExtra("uuid", uuid);
        if (max != null && max.matches("\\d+")) {
            intent.putExtra("max", Integer.parseInt(max));
        }
        if (moduleType != null) {
            intent.putExtra("moduleType", moduleType);
        }
        if (uploadUrl != null) {
            intent.putExtra("uploadUrl", uploadUrl);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the appraisal list with no quality area chosen, as the H5 camera does.
     */
    public void tv_ars_OnClick() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", "");
        readyGo(AppraisalActivity.class, bundle);
    }
}
