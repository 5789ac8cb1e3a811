// Stand-in for the GDT (Tencent) ad SDK (no artifact is served): called members only.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
