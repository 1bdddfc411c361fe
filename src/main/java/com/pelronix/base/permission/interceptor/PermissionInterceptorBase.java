/*
 * Abstract class with no members; it cannot be instantiated itself.
 */
package com.pelronix.base.permission.interceptor;

public abstract class PermissionInterceptorBase {
}
