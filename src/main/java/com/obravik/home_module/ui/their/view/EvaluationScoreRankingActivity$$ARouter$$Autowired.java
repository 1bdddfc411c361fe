/*
 * When ARouter injects the target activity, this copies the extras projectId, publishId and
 * publishPeriod from the activity's launching Intent into its fields. The target must be that
 * activity type, or the cast throws ClassCastException.
 */
package com.obravik.home_module.ui.their.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EvaluationScoreRankingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EvaluationScoreRankingActivity substitute = (EvaluationScoreRankingActivity)target;
    // If the Intent has no extras bundle, each field keeps the value it held before inject. If the
    // bundle lacks a key, getString's default is the field's current value, so only keys that are
    // present overwrite a field.
    substitute.projectId = substitute.getIntent().getExtras() == null ? substitute.projectId : substitute.getIntent().getExtras().getString("projectId", substitute.projectId);
    substitute.publishId = substitute.getIntent().getExtras() == null ? substitute.publishId : substitute.getIntent().getExtras().getString("publishId", substitute.publishId);
    substitute.publishPeriod = substitute.getIntent().getExtras() == null ? substitute.publishPeriod : substitute.getIntent().getExtras().getString("publishPeriod", substitute.publishPeriod);
  }
}
