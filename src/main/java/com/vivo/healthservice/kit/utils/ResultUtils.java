/*
 * Creates request envelopes stamped with the kit version and builds CallResult objects from a
 * numeric code, an optional message and optional data. When no message is given, the message is
 * made from the code: the code in brackets followed by its text from a fixed table, or "unknown
 * code" for codes the table lacks.
 */
package com.vivo.healthservice.kit.utils;

import android.text.TextUtils;

import com.vivo.healthservice.kit.CallResult;
import com.vivo.healthservice.kit.bean.dbOperation.RequestData;

public final class ResultUtils {
    public static RequestData getRequestData() {

        RequestData request = new RequestData();

        // Every request made here carries the same fixed kit version number.
        request.setKitVersion(10022);

        return request;
    }

    /**
     * Leaves data null and derives the message from the code, so 100 gives "[100]Success".
     */
    public static CallResult buildResult(int code) {
       return buildResult(code, null);
    }

    public static CallResult buildResult(int code, String msg) {
        return buildResult(code, msg, null);
    }

    /**
     * Lets a caller attach data while keeping the code-derived message.
     */
    public static<DATA> CallResult<DATA> buildResult(int code, DATA data) {
        return buildResult(code, null, data);
    }

    public static<DATA> CallResult<DATA> buildResult(int code, String msg, DATA data) {

        CallResult<DATA> result = new CallResult();

        result.setCode(code);

        // A null or empty msg falls back to the table, so code -118 gives "[-118]Insert fail" and
        // an unlisted code such as 7 gives "[7]unknown code". A non-empty msg is kept as given,
        // with no code prefix.
        if (TextUtils.isEmpty(msg)) {
            result.setMsg("[" + code + "]" + getMsgByServerCode(code));
        } else {
            result.setMsg(msg);
        }

        result.setData(data);

        return result;
    }

    /**
     * Maps each known status code to a fixed English text, with 100 and 101 the only positive
     * codes listed. Any code not listed returns an empty string, which getMsgByServerCode turns
     * into "unknown code".
     */
    private static String getMsg(int code) {
        switch (code) {
            case 100:
                return "Success";

            case -165:
                return "Package is non-trustable";

            case -146:
                return "Forbid when screen is locking";

            case -164:
                return "Forbid non-foreground call";

            case -134:
                return "Sync user permission fail";

            case -133:
                return "Sync dev permission fail";

            case -153:
                return "The permissions have been revoke, no need to revoke again";

            case 101:
                return "User cancel auth";

            case -108:
                return "Update auth fail because update database failed";

            case -106:
                return "Package name is null";

            case -115:
                return "Update auth fail because not system sign app";

            case -123:
                return "You don't have developer permission";

            case -147:
                return "Init sdk fail";

            case -127:
                return "Please login account";

            case -102:
                return "PermissionList is null or empty";

            case -103:
                return "All permissions have been authorized, no need to apply again";

            case -104:
                return "All permissions not passed,There may be no developer permissions or permissions that do not match developer permissions";

            case -122:
                return "Call fail";

            case -110:
                return "Package cache is null";

            case -101:
                return "Action is null";

            case -120:
                return "Health manager is null";

            case -112:
                return "Haven't applied any data access yet";

            case -121:
                return "Data manager is null";

            case -111:
                return "Permission access is null";

            case -119:
                return "Update fail";

            case -118:
                return "Insert fail";

            case -117:
                return "Delete fail";

            case -116:
                return "Query fail";

            case -130:
                return "Sync data fail";

            case -131:
                return "Auth fail";

            case -128:
                return "Get app info fail";

            case -129:
                return "Get app id fail";

            case -124:
                return "Some data types do not exist";

            case -125:
                return "Some permissions do not match for devPermission";

            case -126:
                return "Some permissions have not been applied for";

            default:
                return "";
        }
    }

    /**
     * Returns the table text or "unknown code", never an empty string, so callers can show the
     * result directly.
     */
    public static String getMsgByServerCode(int serverCode) {
        String msg = getMsg(serverCode);
        if (!TextUtils.isEmpty(msg)) {
            return msg;
        }

        return "unknown code";
    }
}
