/*
 * Null-tolerant collection checks: a null collection counts as empty and has size 0, and
 * isNotEmpty is the negation of isEmpty.
 */
package com.obravik.common_library.utils;

import java.util.Collection;

/**
 * 集合判空与取大小，null 视为空集合
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
