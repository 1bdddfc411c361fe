package com.necer.utils;

public class DrawableUtil {
}
