/*
 * Fills the activity's eventTypeChild and isProject fields from the launching intent's extras when
 * ARouter runs injection.
 */
package com.obravik.home_module.ui.cityPatrolGong.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectSampleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectSampleActivity substitute = (SelectSampleActivity)target;
    // The field's current value is passed as getString's default. A missing key therefore leaves
    // the field unchanged, and so does a missing extras bundle, which the null check catches
    // first.
    substitute.eventTypeChild = substitute.getIntent().getExtras() == null ? substitute.eventTypeChild : substitute.getIntent().getExtras().getString("eventTypeChild", substitute.eventTypeChild);
    substitute.isProject = substitute.getIntent().getExtras() == null ? substitute.isProject : substitute.getIntent().getExtras().getString("isProject", substitute.isProject);
  }
}
