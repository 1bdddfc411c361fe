/*
 * When ARouter injects PatrolAreaActivity, reads the evaluateGroupList list and the
 * evaluateGroupId, mLat and mLon strings from the launching intent.
 */
package com.obravik.home_module.ui.patrolarea.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PatrolAreaActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PatrolAreaActivity substitute = (PatrolAreaActivity)target;
    // The list has no fallback: without that extra getSerializableExtra returns null and the field
    // becomes null; the cast to ArrayList<String> is unchecked, so element types are not verified
    // here.
    substitute.evaluateGroupList = (ArrayList<String>) substitute.getIntent().getSerializableExtra("evaluateGroupList");
    substitute.evaluateGroupId = substitute.getIntent().getExtras() == null ? substitute.evaluateGroupId : substitute.getIntent().getExtras().getString("evaluateGroupId", substitute.evaluateGroupId);
    // mLat and mLon arrive as strings, not numbers.
    substitute.mLat = substitute.getIntent().getExtras() == null ? substitute.mLat : substitute.getIntent().getExtras().getString("mLat", substitute.mLat);
    substitute.mLon = substitute.getIntent().getExtras() == null ? substitute.mLon : substitute.getIntent().getExtras().getString("mLon", substitute.mLon);
  }
}
