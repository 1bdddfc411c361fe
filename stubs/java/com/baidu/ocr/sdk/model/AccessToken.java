/* Stand-in for the Baidu OCR SDK's access token (not served by Maven Central); the stand-in never hands one out. */
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
