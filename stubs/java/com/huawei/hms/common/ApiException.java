// Stand-in for Huawei HMS Core (Health Kit and Account Kit, served only by Huawei's own repository):
// a health and sign-in service, not rebuilt. This machine has no HMS Core, so every service task
// fails with ApiException(HMS_CORE_UNAVAILABLE) and no authorization result comes back.
package com.huawei.hms.common;

public class ApiException extends Exception {
    /** The status of a call made where HMS Core is not installed. */
    public static final int HMS_CORE_UNAVAILABLE = 907135000;

    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** A task that fails because HMS Core is not there. */
    public static <T> com.huawei.hmf.tasks.Task<T> unavailable() {
        com.huawei.hmf.tasks.TaskCompletionSource<T> source = new com.huawei.hmf.tasks.TaskCompletionSource<>();
        source.setException(new ApiException(HMS_CORE_UNAVAILABLE, "HMS Core is not available"));
        return source.getTask();
    }
}
