/*
 * Stand-in for the Baidu OCR UI library's ID-card camera screen (not served by Maven Central).
 * There is no camera here: it takes no picture, writes nothing to "outputFilePath", and closes at
 * once as cancelled, handing back the "contentType" it was opened with.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("contentType", getIntent().getStringExtra("contentType"));
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
