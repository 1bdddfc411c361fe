package com.obravik.contacts_module.ui.people.impl;

/**
 * 添加人员弹框的标记接口（弹框实现它，页面暂无回调方法）
 */
public interface IOnAddPeopleInfo {
}
