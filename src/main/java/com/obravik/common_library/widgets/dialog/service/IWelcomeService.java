/*
 * Welcome-ad callback with two methods: one for tapping the image, one for close or skip.
 */
package com.obravik.common_library.widgets.dialog.service;

/**
 * 欢迎广告框：点了图片，或点了关闭/跳过
 */
public interface IWelcomeService {
    void imgOnClick();

    void onClick();
}
