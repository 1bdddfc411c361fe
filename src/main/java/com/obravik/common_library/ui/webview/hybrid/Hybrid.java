package com.obravik.common_library.ui.webview.hybrid;

import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;

/**
 * The calls a hybrid web page makes on the app through its JavaScript bridge (each takes the
 * page's JSON text), and the screen events the bridge follows.
 */
public interface Hybrid {

    void closeLoading();

    void showLoading();

    void getData(String jsonStr);

    void setData(String params);

    void goBack();

    void goLogin();

    void mapNav(String params);

    void handleEvent(String params);

    void log(String params);

    void onClickLeft();

    void onDestory();

    void onEvent(AnyEventType event);

    void onEvents(AnyEventTypes eventTypes);

    void pop(String params);

    void postBus(String params);

    void registBus(String params);

    void previewImage(String params);

    void push(String params);

    void pushFileVC(String params);

    void pushPeopleOrganization(String params);

    void replace(String params);

    void setAppVersion(String params);

    void setIsBack(String params);

    void setNativeListener(HybridNativeListener nativeListener);

    void toast(String jsonStr);

    void selectPhoto(String params);

    void takePhoto(String params);

    void setRightText(String params);

    void setRouterName(String params);

    void setTitle(String params);

    void share(String params);
}
