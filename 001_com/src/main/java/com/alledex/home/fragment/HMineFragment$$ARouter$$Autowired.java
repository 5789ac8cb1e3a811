/*
 * Looks up two jump providers through ARouter by their route paths and stores them in the matching
 * fields of a HMineFragment. It also looks up the router's serialization service and keeps it in a
 * field. The target passed to inject is cast without a check, so it must be a HMineFragment.
 */
package com.alledex.home.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.port.CJumpIProvider;

public class HMineFragment$$ARouter$$Autowired implements ISyringe {

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService =
            ARouter.getInstance().navigation(SerializationService.class);
    //noinspection ConstantConditions
    HMineFragment substitute = (HMineFragment) target;
    // Each build(path).navigation() call resolves the route to a provider instance, which is then
    // cast to CJumpIProvider.
    substitute.homeJumpProvider = (com.alledex.common.port.CJumpIProvider)ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
    substitute.mineJumpProvider = (com.alledex.common.port.CJumpIProvider)ARouter.getInstance().build("/mine/utils/mjumputils").navigation();
  }
}
