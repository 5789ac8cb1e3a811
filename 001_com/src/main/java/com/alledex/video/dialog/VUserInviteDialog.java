package com.alledex.video.dialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.base.CBaseActivity;

/**
 * An anchor's call invite, opened with the invite as JSON ("ip_model"). Its content is not in the
 * app yet.
 */
@Route(path = "/video/dialog/vuserinvitedialog")
public class VUserInviteDialog extends CBaseActivity {
}
