/*
 * Three direction constants, FORWARD, INVERSE and BOTH, with no other behaviour.
 */
package com.obravik.lc_library.lock.sliders;

public enum Direction {
    FORWARD, INVERSE, BOTH
}
