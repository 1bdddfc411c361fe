/*
 * Callback through which the people screen hands company information to the company dialog.
 */
package com.obravik.contacts_module.ui.people.impl;

import com.obravik.network_library.model.team.CompanyInfoBean;

/**
 * 人员管理页面把公司信息交给公司弹框
 */
public interface ICompanyInfo {

    void onInfo(CompanyInfoBean bean);
}
