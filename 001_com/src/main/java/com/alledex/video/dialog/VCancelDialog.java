package com.alledex.video.dialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;

/**
 * Tells that a call was cancelled, opened with its tel_id in "ip_model". Its content is not in the
 * app yet.
 */
@Route(path = "/video/dialog/vcanceldialog")
public class VCancelDialog extends CBaseActivity {
}
