package com.zhpan.bannerview;

public class BaseViewHolder {
}
