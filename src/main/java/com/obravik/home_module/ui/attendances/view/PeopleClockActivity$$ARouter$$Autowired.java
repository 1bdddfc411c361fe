/*
 * Copies PeopleClockActivity's organisation, mode, date, image list and remark from its launch
 * Intent when ARouter injects it.
 */
package com.obravik.home_module.ui.attendances.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PeopleClockActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PeopleClockActivity substitute = (PeopleClockActivity)target;
    // getBooleanExtra and getIntExtra handle a null extras bundle themselves, so only the string
    // reads check getExtras().
    substitute.hasAuth = substitute.getIntent().getBooleanExtra("hasAuth", substitute.hasAuth);
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
    // modelType keeps its current value unless an int extra of that name exists.
    substitute.modelType = substitute.getIntent().getIntExtra("modelType", substitute.modelType);
    substitute.registerDate = substitute.getIntent().getExtras() == null ? substitute.registerDate : substitute.getIntent().getExtras().getString("registerDate", substitute.registerDate);
    // checkImgUrl is always overwritten: an absent extra leaves null, and a Serializable that is
    // not an ArrayList throws ClassCastException here.
    substitute.checkImgUrl = (java.util.ArrayList<java.lang.String>) substitute.getIntent().getSerializableExtra("checkImgUrl");
    substitute.remark = substitute.getIntent().getExtras() == null ? substitute.remark : substitute.getIntent().getExtras().getString("remark", substitute.remark);
  }
}
