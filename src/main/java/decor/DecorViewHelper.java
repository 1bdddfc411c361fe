package decor;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Screen adaptation. Layout sizes, margins, paddings and text sizes are written in pixels of a
 * 1080 px wide design; apply scales a view tree to the real screen width, and scaleSize turns one
 * design size into real pixels (e.g. 505 on a 720 px wide screen gives 337). A view is scaled
 * once, however often it is passed in.
 */
public class DecorViewHelper {

    private static final float DESIGN_WIDTH = 1080f;

    private static volatile DecorViewHelper instance;

    private final Map<View, Boolean> scaledViews = Collections.synchronizedMap(new WeakHashMap<>());

    public static DecorViewHelper getInstance() {
        if (instance == null) {
            synchronized (DecorViewHelper.class) {
                if (instance == null) {
                    instance = new DecorViewHelper();
                }
            }
        }
        return instance;
    }

    private float ratio() {
        int width = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        return width > 0 ? width / DESIGN_WIDTH : 1f;
    }

    /**
     * A design size in real pixels. A non-zero size stays at least one pixel.
     */
    public int scaleSize(int designSize) {
        if (designSize == 0) {
            return 0;
        }
        int size = Math.round(designSize * ratio());
        if (size == 0) {
            size = designSize > 0 ? 1 : -1;
        }
        return size;
    }

    /**
     * Scales the view and all its children. MATCH_PARENT and WRAP_CONTENT stay as they are.
     */
    public void apply(View view) {
        if (view == null) {
            return;
        }
        if (scaledViews.put(view, Boolean.TRUE) == null) {
            scaleView(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i));
            }
        }
    }

    private void scaleView(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = scaleSize(params.width);
            }
            if (params.height > 0) {
                params.height = scaleSize(params.height);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.leftMargin = scaleSize(margins.leftMargin);
                margins.topMargin = scaleSize(margins.topMargin);
                margins.rightMargin = scaleSize(margins.rightMargin);
                margins.bottomMargin = scaleSize(margins.bottomMargin);
            }
            view.setLayoutParams(params);
        }
        view.setPadding(scaleSize(view.getPaddingLeft()), scaleSize(view.getPaddingTop()),
                scaleSize(view.getPaddingRight()), scaleSize(view.getPaddingBottom()));
        if (view.getMinimumWidth() > 0) {
            view.setMinimumWidth(scaleSize(view.getMinimumWidth()));
        }
        if (view.getMinimumHeight() > 0) {
            view.setMinimumHeight(scaleSize(view.getMinimumHeight()));
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * ratio());
        }
    }
}
