package com.obravik.home_module.ui.carteam.impl;

/**
 * 车队信息编辑、删除的监听（车队页面只保存它，暂无回调方法）
 */
public interface OnTeamInfo {
}
