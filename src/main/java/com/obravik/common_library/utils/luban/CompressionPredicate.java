/*
 * A per-path test; Luban.compress returns the source file unchanged when it yields false.
 */
package com.obravik.common_library.utils.luban;

/**
 * 决定某个图片是否压缩：返回false的原样返回
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
