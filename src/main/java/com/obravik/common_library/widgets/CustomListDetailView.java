/*
 * Displays a title and a vertical list of text/value rows, each with an optional image, filled
 * through put and emptied through clean. The three-argument constructor, which the other two chain
 * to, inflates the layout, binds a MyBaseQuickAdapter whose convert fills each row from a Bean,
 * and reads the title1 attribute. dispatchTouchEvent returns false without calling super, so no
 * touch event is passed on to the title or the list.
 */
package com.obravik.common_library.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;

import toast.ToastUtils;

public class CustomListDetailView extends FrameLayout {

    private TextView tvTitle;
    private RecyclerView rvList;

    /**
     * One row: text and value fill the two text views, and imageId picks the image resource.
     */
    public static class Bean {
        private String text;
        private String value;
        /**
         * Left at 0 by the two-argument constructor, and convert treats 0 as no image.
         */
        private int imageId;

        public Bean(String text, String value) {
            this.text = text;
            this.value = value;
        }

        public int getImageId() {
            return imageId;
        }

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public Bean(String text, String value, int imageId) {
            this.text = text;
            this.value = value;
            this.imageId = imageId;
        }
    }

    public CustomListDetailView(Context context) {
        this(context, null);
    }

    public CustomListDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Passes null to setNewData to drop the current rows; later put calls add to the adapter
     * afresh.
     */
    public void clean() {
        adapter.setNewData(null);
    }

    /**
     * Each call wraps its arguments in a new Bean and hands it to addData; nothing checks for
     * repeated text.
     */
    public void put(String text, String value) {
        adapter.addData(new Bean(text, value));
    }

    public void put(String text, String value, int imageId) {
        adapter.addData(new Bean(text, value, imageId));
    }

    /**
     * Set only in the three-argument constructor, which every constructor reaches, so clean and
     * put can be called once the view is built.
     */
    private MyBaseQuickAdapter adapter;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    public CustomListDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this as the root attaches the layout to this view, which is why the views
        // are found on the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.common_custom_list_detail_view, this);

        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        rvList = (RecyclerView) view.findViewById(R.id.rv_list);

        rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyBaseQuickAdapter<Bean, MyBaseViewHolder>(R.layout.common_adapter_custom_list_detail) {
            @Override
            public void convert(MyBaseViewHolder helper, Bean item) {
                ((TextView) helper.getView(R.id.tv_text)).setText(item.getText());
                ((TextView) helper.getView(R.id.tv_value)).setText(item.getValue());
                // The image is shown only for a non-zero id and hidden otherwise.
                ImageView imageAddress = helper.getView(R.id.image_address);
                if (item.getImageId() != 0) {
                    // The id is applied as a background resource, not as the image content.
                    imageAddress.setBackgroundResource(item.getImageId());
                    imageAddress.setVisibility(VISIBLE);
                } else {
                    imageAddress.setVisibility(GONE);
                }
            }
        };
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                ToastUtils.show(position + "");
            }
        });

        // A missing title1 attribute yields null, which is shown as an empty title; the TypedArray
        // is recycled once it has been read.
        TypedArray typeArray = getContext().obtainStyledAttributes(attrs, R.styleable.common_CustomListDetailView);
        String title1 = typeArray.getString(R.styleable.common_CustomListDetailView_title1);
        tvTitle.setText(title1 == null ? "" : title1);
        typeArray.recycle();
    }
}
