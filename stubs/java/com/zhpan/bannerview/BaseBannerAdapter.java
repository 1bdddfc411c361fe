package com.zhpan.bannerview;

public class BaseBannerAdapter {
}
