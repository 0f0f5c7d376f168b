// Stand-in for Huawei HMS Core's OnCanceledListener (com.huawei.hmf:tasks, not served).
package com.huawei.hmf.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
