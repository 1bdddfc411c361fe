/*
 * Shows a titled four-column photo grid with a toggle that reveals items beyond the first four.
 * Callers pass either LocalMedia items or plain URL strings, and both paths end in
 * setPhotoLocalMediaData. That method fills the adapter and shows the toggle only when there are
 * more than four items. The toggle flips the expanded flag and passes it to the adapter. Tapping a
 * thumbnail opens CommonImageDialog over every item that has a path.
 */
package com.obravik.common_library.widgets.photo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.network_library.model.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PhotoGroupView extends LinearLayout {
    private String titleText;
    private TextView titleTextView;
    private RecyclerView recyclerView;
    /**
     * Created in initEvent, so it is null until the constructor has finished.
     */
    public PhotoGroupAdapter photoGroupAdapter;

    private LinearLayout moreLinearLayout;
    private ImageView moreImageView;
    private TextView moreTextView;

    /**
     * Kept in step with the adapter's own flag only through the toggle's click handler.
     */
    private boolean isEx = false;//是否全部展开
    /**
     * Shown in place of the toggle when there are four or fewer items.
     */
    private Space space;

    public PhotoGroupView(Context context) {
        this(context, null);
    }

    public PhotoGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the title_text attribute, then recycles the TypedArray because it is not needed
        // after that.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.common_PhotoGroupView);
        if (ta != null) {
            this.titleText = ta.getString(R.styleable.common_PhotoGroupView_title_text);
            ta.recycle();
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_layout_photo_group, this, true);
        this.titleTextView = contentView.findViewById(R.id.titleTextView);
        this.titleTextView.setText(StrUtil.getDefaultValue(this.titleText));
        this.recyclerView = contentView.findViewById(R.id.recyclerView);
        this.moreLinearLayout = contentView.findViewById(R.id.moreLinearLayout);
        this.moreTextView = contentView.findViewById(R.id.moreTextView);
        this.moreImageView = contentView.findViewById(R.id.moreImageView);
        this.space = contentView.findViewById(R.id.space);
        // Must run after the views above are looked up, because it attaches listeners and the
        // adapter to them.
        initEvent();
    }

    private void initEvent() {
        // NoDoubleClickListener ignores a second toggle tap that comes within 500 ms.
        this.moreLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                isEx = !isEx;
                if (isEx) {
                    moreTextView.setText("收起");
                    moreImageView.setBackgroundResource(R.mipmap.common_icon_up_rect_grey);
                } else {
                    moreTextView.setText("查看更多");
                    moreImageView.setBackgroundResource(R.mipmap.common_icon_down_rect_grey);
                }
                // The adapter's setEx rebinds every row, so the grid grows or shrinks at once.
                photoGroupAdapter.setEx(isEx);
            }
        });
        this.photoGroupAdapter = new PhotoGroupAdapter(new PhotoGroupAdapter.OnClickListener() {
            @Override
            public void onPreview(int index, LocalMedia bean) {
                // Taps that NoDoubleClickUtils reports as double clicks are dropped before any
                // dialog opens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                onMyPreview(photoGroupAdapter, index);
            }
        });
        recyclerView.setFocusable(false);
        // Four columns match the four-item limit, so the collapsed grid fills exactly one row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(photoGroupAdapter);
    }

    /**
     * 预览图片
     */
    public void onMyPreview(PhotoGroupAdapter adapterEx, int index) {
        // Builds the preview list from every item, preferring the path URL over the compress path.
        // Items with neither are left out.
        if (adapterEx.getData().size() > 0) {
            List<LocalMedia> list = new ArrayList<>();
            int previewIndex = index;
            for (int i = 0; i < adapterEx.getData().size(); i++) {
                LocalMedia localMedia = adapterEx.getData().get(i);
                if (!StringUtils.isEmpty(localMedia.getPathUrl())) {
                    list.add(new LocalMedia(0, "", "", localMedia.getPathUrl()));
                } else if (!StringUtils.isEmpty(localMedia.getCompressPath())) {
                    list.add(new LocalMedia(0, "", localMedia.getCompressPath(), ""));
                } else if (i < index) {
                    previewIndex--;
                }
            }
            CommonImageDialog commonImageDialog = new CommonImageDialog(getContext(), list, previewIndex);
            commonImageDialog.show();
        }
    }

    public void setPhotoLocalMediaData(List<LocalMedia> result) {
        // A null or empty list clears the grid but leaves the toggle and space as they were last
        // set.
        if (CollectionUtils.isNotEmpty(result)) {
            photoGroupAdapter.setNewData(result);
            // More than four items means some are hidden while collapsed, so the toggle replaces
            // the space.
            if (result.size() > 4) {
                moreLinearLayout.setVisibility(View.VISIBLE);
                space.setVisibility(View.GONE);
            } else {
                moreLinearLayout.setVisibility(View.GONE);
                space.setVisibility(View.VISIBLE);
            }
        } else {
            photoGroupAdapter.setNewData(new ArrayList<>());
        }
    }

    public void setPhotoStringData(List<String> photoStringData) {
        // Each string becomes the path URL of a new LocalMedia. A null or empty list produces an
        // empty result, which clears the grid.
        List<LocalMedia> result = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(photoStringData)) {
            for (int i = 0; i < photoStringData.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(photoStringData.get(i));
                result.add(localMedia);
            }
        }
        setPhotoLocalMediaData(result);
    }
}
