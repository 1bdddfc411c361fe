// Stand-in for Huawei HMS Core's task API (com.huawei.hmf.tasks), which no public Maven registry
// serves. Only the members the app calls.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
