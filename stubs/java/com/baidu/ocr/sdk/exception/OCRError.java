/* Stand-in for the Baidu OCR SDK's error (not served by Maven Central). */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
