/*
 * Fills HHomeActivity's five CJumpIProvider fields from ARouter. inject takes the activity as
 * target, fetches the serialization service, then looks up the provider registered at each path
 * and casts it into place.
 */
package com.alledex.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class HHomeActivity$$ARouter$$Autowired implements ISyringe {

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService =
            ARouter.getInstance().navigation(SerializationService.class);
    //noinspection ConstantConditions
    HHomeActivity substitute = (HHomeActivity) target;
    // Each cast throws at runtime if its path holds something that is not a CJumpIProvider, and
    // the target itself must be an HHomeActivity.
    substitute.videoJumpProvider = (com.alledex.common.port.CJumpIProvider)ARouter.getInstance().build("/video/utils/vjumputils").navigation();
    substitute.voiceJumpProvider = (com.alledex.common.port.CJumpIProvider)ARouter.getInstance().build("/voice/utils/VoJumpUtils").navigation();
    substitute.mineJumpProvider = (com.alledex.common.port.CJumpIProvider)ARouter.getInstance().build("/mine/utils/mjumputils").navigation();
    substitute.newsJumpProvider = (com.alledex.common.port.CJumpIProvider)ARouter.getInstance().build("/news/utils/NJumpUtils").navigation();
    substitute.smallJumpProvider = (com.alledex.common.port.CJumpIProvider)ARouter.getInstance().build("/small/utils/sjumputils").navigation();
  }
}
