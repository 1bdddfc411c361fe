/*
 * Copies a list by serializing it to bytes and reading it back, so the copy holds new element
 * objects.
 */
package com.obravik.common_library.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表工具
 */
public class ListUtil {

    /**
     * 深拷贝（元素须可序列化）：改动拷贝不影响原列表；拷贝失败时为空列表
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) {
        if (src == null) {
            return new ArrayList<>();
        }
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            // Wrapping the source in an ArrayList lets a list type that is not serializable still
            // be copied. Only the elements must be Serializable, and the copy is always an
            // ArrayList.
            out.writeObject(new ArrayList<>(src));
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()));
            List<T> copy = (List<T>) in.readObject();
            in.close();
            return copy;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
