/*
 * Plain mutable pair of integer width and height values.
 */
package com.obravik.lc_library.lock;

public class Dimen {

    public int width;

    public int height;
}
