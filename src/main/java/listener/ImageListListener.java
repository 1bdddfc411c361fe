package listener;

import com.pelronix.base.photo.bean.LocalImg;

import java.util.List;

/**
 * Told by the album grid each time the selection changes.
 */
public interface ImageListListener {

    void onChange(List<LocalImg> selectImages);
}
