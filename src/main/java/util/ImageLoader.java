package util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image (a local path, uri or url) into an ImageView with Glide.
 */
public class ImageLoader {

    public static void loadImage(ImageView imageView, String path) {
        Glide.with(imageView).load(path).into(imageView);
    }
}
