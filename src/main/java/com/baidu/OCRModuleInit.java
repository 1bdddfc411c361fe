/*
 * Hooks OCR setup into module startup: the early hook starts token initialisation with the
 * Application as context, and the late hook does nothing.
 */
package com.baidu;

import android.app.Application;

import com.obravik.base_library.IModuleInit;
import com.obravik.base_library.utils.MLog;

public class OCRModuleInit implements IModuleInit {
    @Override
    public boolean onInitAhead(Application application) {
        MLog.e("OCRModule","开始初始化");
        // The Application context lives as long as the process.
        OCRModule.getInstance().init(application);
        return false;
    }

    @Override
    public boolean onInitLow(Application application) {
        return false;
    }
}
