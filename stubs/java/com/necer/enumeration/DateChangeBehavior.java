package com.necer.enumeration;

public enum DateChangeBehavior {
}
