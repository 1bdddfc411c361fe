/*
 * An abstract class with no members, so subclasses inherit no behaviour.
 */
package com.obravik.common_library.widgets.pdf.decoder;

public abstract class PdfDecoderBase {
}
