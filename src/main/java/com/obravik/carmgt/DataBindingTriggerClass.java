/*
 * Declares an empty class that suppresses all warnings and has no members.
 */
package com.obravik.carmgt;

@SuppressWarnings("all")
public class DataBindingTriggerClass {
}
