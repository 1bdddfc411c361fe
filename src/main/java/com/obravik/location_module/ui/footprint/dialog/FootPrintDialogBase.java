/*
 * Declares an empty abstract type with no members or behavior.
 */
package com.obravik.location_module.ui.footprint.dialog;

public abstract class FootPrintDialogBase {
}
