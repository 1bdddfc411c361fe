/*
 * Runs Luban on two generated PNGs under Robolectric, a 3000 by 1500 picture and a 20 by 20 one. A
 * filter keeps the small one out of compression. The test checks that results come back in input
 * order: a new, scaled-down file in the target folder for the big picture, and the untouched
 * original for the small one.
 */
package com.obravik.common_library.utils.luban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;

/**
 * Photo compression before upload: large pictures are scaled down into the target folder, small
 * ones and filtered-out ones are sent as they are.
 */
@RunWith(RobolectricTestRunner.class)
public class LubanTest {

    /**
     * Only every fourth pixel in each direction is coloured, and the rest stay transparent. The
     * fixed seed of 1 makes the colours, and so the file, the same on every run.
     */
    private File picture(Context context, String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int y = 0; y < height; y += 4) {
            for (int x = 0; x < width; x += 4) {
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            }
        }
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG at quality 100 is lossless, so the file on disk holds the full 3000 by 1500
            // pixels that Luban then has to shrink.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void largePicturesAreScaledSmallOnesKept() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File big = picture(context, "big.png", 3000, 1500);
        File small = picture(context, "small.png", 20, 20);
        File target = new File(context.getCacheDir(), "luban");

        // ignoreBy(1) sets the size limit so low that the big picture is compressed. The filter
        // returns false for small.png, which keeps it out. The load list mixes a path string and a
        // File object.
        List<File> files = Luban.with(context).setTargetDir(target.getPath()).ignoreBy(1)
                .filter(path -> !path.endsWith("small.png"))
                .load(java.util.Arrays.asList(big.getPath(), small))
                .get();

        assertEquals(2, files.size());
        // The first result is a new file placed directly in the target folder, not the source
        // picture.
        assertNotEquals(big, files.get(0));
        assertEquals(target, files.get(0).getParentFile());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(files.get(0).getPath(), options);
        // Only the bounds are decoded. The long side, 3000 in the source, must end up at 1280 or
        // less.
        assertTrue("long side " + options.outWidth, Math.max(options.outWidth, options.outHeight) <= 1280);
        // The filtered-out picture comes back as a File equal to the one passed in.
        assertEquals(small, files.get(1));
    }
}
