/*
 * Stand-in for the Baidu OCR UI library's ID-card camera screen (not served by Maven Central): a
 * device, not rebuilt. There is no camera here: like the CameraX stand-in, a shot is a plain grey
 * picture. It writes that picture to "outputFilePath" (PNG or JPEG, as the name ends) and closes at
 * once with RESULT_OK, handing back the "contentType" it was opened with.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("contentType", getIntent().getStringExtra("contentType"));
        Bitmap picture = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(96, 96, 96));
        String path = getIntent().getStringExtra("outputFilePath");
        try (FileOutputStream out = new FileOutputStream(path)) {
            picture.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            setResult(RESULT_CANCELED, result);
        }
        finish();
    }
}
