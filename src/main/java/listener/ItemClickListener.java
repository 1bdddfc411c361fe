package listener;

import com.pelronix.base.photo.bean.LocalImg;

import java.util.List;

/**
 * A tap on an image folder: its name and its images.
 */
public interface ItemClickListener {

    void onItemClick(String name, List<LocalImg> images);
}
