/*
 * Copies launch parameters from the activity's Intent into its @Autowired fields when
 * ARouter.getInstance().inject(activity) runs, which the activity does first in initEventAndData.
 * A field keeps its initializer value when its extra is absent.
 */
package com.obravik.common_library.ui.camera.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BaseCameraXH5Activity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BaseCameraXH5Activity substitute = (BaseCameraXH5Activity)target;
            // max and isContinuous are read with getIntExtra and getBooleanExtra, using the
            // current field value as the default. The Integer and Boolean fields are auto-unboxed
            // for that, so they rely on their 0 and false initializers.
            substitute.max = substitute.getIntent().getIntExtra("max", substitute.max);
            // String fields are read only when the Intent has an extras bundle. With no bundle, or
            // with the key missing, the field keeps its current value, such as its empty-string
            // initializer.
            substitute.evaluateGroupName = substitute.getIntent().getExtras() == null ? substitute.evaluateGroupName : substitute.getIntent().getExtras().getString("evaluateGroupName", substitute.evaluateGroupName);
            substitute.evaluateEmpNum = substitute.getIntent().getExtras() == null ? substitute.evaluateEmpNum : substitute.getIntent().getExtras().getString("evaluateEmpNum", substitute.evaluateEmpNum);
            substitute.cameraType = substitute.getIntent().getExtras() == null ? substitute.cameraType : substitute.getIntent().getExtras().getString("cameraType", substitute.cameraType);
            substitute.isContinuous = substitute.getIntent().getBooleanExtra("isContinuous", substitute.isContinuous);
            substitute.uploadUrl = substitute.getIntent().getExtras() == null ? substitute.uploadUrl : substitute.getIntent().getExtras().getString("uploadUrl", substitute.uploadUrl);
            substitute.uuid = substitute.getIntent().getExtras() == null ? substitute.uuid : substitute.getIntent().getExtras().getString("uuid", substitute.uuid);
            substitute.moduleType = substitute.getIntent().getExtras() == null ? substitute.moduleType : substitute.getIntent().getExtras().getString("moduleType", substitute.moduleType);
    }
}
