/*
 * Fills SLookLockActivity's @Autowired fields from its launching intent: the photoPaths string
 * from the extras bundle, and mPosition and isVip read directly from the intent. A missing key
 * leaves each field's current value in place.
 */
package com.alledex.small.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SLookLockActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SLookLockActivity substitute = (SLookLockActivity)target;
    substitute.photoPaths = substitute.getIntent().getExtras() == null ? substitute.photoPaths : substitute.getIntent().getExtras().getString("photoPaths", substitute.photoPaths);
    // getIntExtra and getBooleanExtra need no null check on the extras bundle; they return the
    // given default, the current field value, when the key is absent.
    substitute.mPosition = substitute.getIntent().getIntExtra("mPosition", substitute.mPosition);
    substitute.isVip = substitute.getIntent().getBooleanExtra("isVip", substitute.isVip);
  }
}
