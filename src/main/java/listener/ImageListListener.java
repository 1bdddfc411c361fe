package listener;

import com.pelronix.base.photo.bean.LocalImg;

import java.util.List;

/**
 * Told by the album grid each time the selection changes, a photo is tapped (its index in the
 * grid's images) or the camera cell is tapped.
 */
public interface ImageListListener {

    void onChange(List<LocalImg> selectImages);

    void onPhotoClick(int photoIndex);

    void onTakePhoto();
}
