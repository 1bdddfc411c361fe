// Stand-in for Huawei HMS Core's task API (com.huawei.hmf.tasks), which no public Maven registry
// serves: the producer side of a Task, for the HMS service stand-ins.
package com.huawei.hmf.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.finish(result, null);
    }

    public void setException(Exception exception) {
        task.finish(null, exception);
    }
}
