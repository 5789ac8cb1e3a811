/*
 * Fills SInfoSmallActivity's five @Autowired String fields from the extras of the intent that
 * launched it, reading each under the key with the field's own name. When the intent has no extras
 * bundle, or a key is absent, the field keeps the value it already had.
 */
package com.alledex.small.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SInfoSmallActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SInfoSmallActivity substitute = (SInfoSmallActivity)target;
    // getExtras() is checked for null before each read. getString(key, default) passes the current
    // field value as the fallback, so a missing key leaves infoId unchanged.
    substitute.infoId = substitute.getIntent().getExtras() == null ? substitute.infoId : substitute.getIntent().getExtras().getString("infoId", substitute.infoId);
    substitute.icon = substitute.getIntent().getExtras() == null ? substitute.icon : substitute.getIntent().getExtras().getString("icon", substitute.icon);
    substitute.name = substitute.getIntent().getExtras() == null ? substitute.name : substitute.getIntent().getExtras().getString("name", substitute.name);
    substitute.city = substitute.getIntent().getExtras() == null ? substitute.city : substitute.getIntent().getExtras().getString("city", substitute.city);
    substitute.user_introduce = substitute.getIntent().getExtras() == null ? substitute.user_introduce : substitute.getIntent().getExtras().getString("user_introduce", substitute.user_introduce);
  }
}
