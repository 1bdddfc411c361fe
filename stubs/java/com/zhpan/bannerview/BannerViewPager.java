package com.zhpan.bannerview;

public class BannerViewPager {
}
