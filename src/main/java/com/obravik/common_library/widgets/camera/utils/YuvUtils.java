/*
 * Converts a YUV_420_888 camera Image into a packed NV21 byte array, then into an ARGB_8888 Bitmap
 * through the RenderScript YUV-to-RGB intrinsic. yuv420ToBitmap calls image2byteArray first, so
 * both methods share its format check and byte layout.
 */
package com.obravik.common_library.widgets.camera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

import java.nio.ByteBuffer;

public class YuvUtils {
    /**
     * Throws IllegalArgumentException for any other format. The result holds the whole luma plane,
     * followed by one interleaved chroma pair for each 2x2 pixel block.
     */
    public static byte[] image2byteArray(Image image) {
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("Invalid image format");
        }
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane yPlane = image.getPlanes()[0];
        Image.Plane uPlane = image.getPlanes()[1];
        Image.Plane vPlane = image.getPlanes()[2];
        ByteBuffer yBuffer = yPlane.getBuffer();
        ByteBuffer uBuffer = uPlane.getBuffer();
        ByteBuffer vBuffer = vPlane.getBuffer();
        int ySize = width * height;
        // Luma takes width*height bytes and chroma takes half as many, so 640x480 gives 307200 +
        // 153600 = 460800 bytes.
        byte[] nv21 = new byte[(int) (ySize * 1.5F)];
        int rowStride = yPlane.getRowStride();
        int pixelStride = yPlane.getPixelStride();

        int pos = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Indexing by row stride and pixel stride skips any padding at the end of each
                // plane row, so the copied bytes are tightly packed.
                nv21[pos++] = yBuffer.get(row * rowStride + col * pixelStride);
            }
        }
        rowStride = uPlane.getRowStride();
        pixelStride = uPlane.getPixelStride();
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        for (int row = 0; row < halfHeight; row++) {
            for (int col = 0; col < halfWidth; col++) {
                // One offset, built from the U plane's strides, reads both chroma planes. V is
                // written before U because NV21 stores each pair as V then U.
                int vuPos = col * pixelStride + row * rowStride;
                nv21[pos++] = vBuffer.get(vuPos);
                nv21[pos++] = uBuffer.get(vuPos);
            }
        }
        return nv21;
    }

    public static Bitmap yuv420ToBitmap(Image image, Context context) {
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicYuvToRGB script = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));

        // Flatten the YUV_420_888 image into a single NV21 byte array
        byte[] yuvByteArray = image2byteArray(image);

        Type.Builder yuvType = new Type.Builder(rs, Element.U8(rs))
                .setX(yuvByteArray.length);
        // The input is a flat byte allocation sized to the NV21 array. The output allocation is a
        // two-dimensional RGBA grid with the image's width and height.
        Allocation in = Allocation.createTyped(rs, yuvType.create(), Allocation.USAGE_SCRIPT);

        Type.Builder rgbaType = new Type.Builder(rs, Element.RGBA_8888(rs))
                .setX(image.getWidth())
                .setY(image.getHeight());
        Allocation out = Allocation.createTyped(rs, rgbaType.create(), Allocation.USAGE_SCRIPT);

        in.copyFrom(yuvByteArray);
        script.setInput(in);
        script.forEach(out);

        Bitmap bitmap = Bitmap.createBitmap(image.getWidth(),image.getHeight(),Bitmap.Config.ARGB_8888);
        out.copyTo(bitmap);
        // The RenderScript context, script and allocations are created on every call and released
        // here, once the pixels have been copied into the Bitmap.
        in.destroy();
        out.destroy();
        script.destroy();
        rs.destroy();
        return bitmap;

    }
}
