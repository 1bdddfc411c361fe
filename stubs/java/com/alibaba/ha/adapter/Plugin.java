/*
 * Stand-in for Alibaba's crash reporting (AliHA) SDK's plugin names (not served by Maven Central).
 */
package com.alibaba.ha.adapter;

public enum Plugin {
    crashreporter
}
