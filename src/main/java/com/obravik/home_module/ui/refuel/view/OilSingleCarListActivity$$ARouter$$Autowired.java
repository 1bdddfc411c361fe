/*
 * When ARouter injects OilSingleCarListActivity, copies eight string extras from the launching
 * intent into the fields of the same names: carNo, plate, carType, carNumber, indicatorOil,
 * oilAddCount, vbiId and searchEndMonth.
 */
package com.obravik.home_module.ui.refuel.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OilSingleCarListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OilSingleCarListActivity substitute = (OilSingleCarListActivity)target;
    // Each read checks for an extras bundle first and passes the field's current value as the
    // default, so a missing bundle or key leaves that field untouched.
    substitute.carNo = substitute.getIntent().getExtras() == null ? substitute.carNo : substitute.getIntent().getExtras().getString("carNo", substitute.carNo);
    substitute.plate = substitute.getIntent().getExtras() == null ? substitute.plate : substitute.getIntent().getExtras().getString("plate", substitute.plate);
    substitute.carType = substitute.getIntent().getExtras() == null ? substitute.carType : substitute.getIntent().getExtras().getString("carType", substitute.carType);
    substitute.carNumber = substitute.getIntent().getExtras() == null ? substitute.carNumber : substitute.getIntent().getExtras().getString("carNumber", substitute.carNumber);
    // indicatorOil and oilAddCount are read as strings like the others, not as numbers; if a
    // caller put them in as ints, Bundle.getString would return the default and the fields would
    // stay unchanged.
    substitute.indicatorOil = substitute.getIntent().getExtras() == null ? substitute.indicatorOil : substitute.getIntent().getExtras().getString("indicatorOil", substitute.indicatorOil);
    substitute.oilAddCount = substitute.getIntent().getExtras() == null ? substitute.oilAddCount : substitute.getIntent().getExtras().getString("oilAddCount", substitute.oilAddCount);
    substitute.vbiId = substitute.getIntent().getExtras() == null ? substitute.vbiId : substitute.getIntent().getExtras().getString("vbiId", substitute.vbiId);
    substitute.searchEndMonth = substitute.getIntent().getExtras() == null ? substitute.searchEndMonth : substitute.getIntent().getExtras().getString("searchEndMonth", substitute.searchEndMonth);
  }
}
