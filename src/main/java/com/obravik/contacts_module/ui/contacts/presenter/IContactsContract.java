/*
 * Defines the contacts screen's view and presenter contracts. The presenter side lists the list
 * and search requests that ContactsPresenter implements, each of which delivers its result to the
 * view under a key.
 */
package com.obravik.contacts_module.ui.contacts.presenter;

import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseView;

import java.util.HashMap;
import java.util.Map;

public interface IContactsContract {
     /**
      * Declares nothing of its own; the showResult, showError and getDialog calls made on it come
      * from IBaseView.
      */
     interface View extends IBaseView {}

     interface Presenter extends IPresenter<View> {
          /**
           * 获取员工列表
           */
          void getEmployeeList(Map params, boolean isShowDialog);

          /**
           * 车辆获取
           * @param params
           */
          void getVehList(HashMap<String, Object> params);

          /**
           * Like getVehList but with no dialog; in ContactsPresenter, its request can be cancelled
           * by a later list or search call.
           */
          void getVehLists(HashMap<String, Object> params);

          /**
           * 机构人员清单
           * @param hashMap
           */
          void getOrgEmpList(HashMap<String, Object> hashMap);

          /**
           * 获取车辆子系统列表
           */
          void getVehSubsystemList(boolean flag);

          /**
           * 获取部门人员列表
           * @param params
           */
          void getDailyOrgList(Map params,String key);

          /**
           * The key is passed back with the result or error, and isDialog decides whether the
           * view's dialog is used.
           */
          void findEmpList(Map params,String key,boolean isDialog);

          /**
           * 获取根节点机构
           * @param params
           * @param key
           */
          void getParentOrg(Map params, String key);
     }
}
