/*
 * A share sheet that sits at the bottom of the screen and shows share targets in a four-column
 * grid. When a target is tapped, the dialog closes and passes the tap position and the stored
 * content to a WeChatUtil share call. Each constructor fills a different subset of title, desc,
 * url and bitmap, and fixes the type code that later picks which WeChatUtil method gets them. The
 * grid, its adapter and the two default entries exist only once onCreate has run.
 */
package com.obravik.common_library.utils.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.ShareAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.RecycleViewDivider;
import com.obravik.common_library.utils.WeChatUtil;
import com.obravik.network_library.model.ChatBean;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

/** 分享对话框 */
public class ShareDialog extends Dialog {
    private RecyclerView rvList;
    private ShareAdapter adapter;
    private Context context;
    private String title;
    private String desc;
    private String url = "";
    private Bitmap bitmap;
    /**
     * Set once by the constructor that was used and read in the item click handler. The
     * context-only constructor keeps 0, so a tap then shares a null title and desc with an empty
     * url.
     */
    private int type = 0;// 类型 0默认 分享标题 描述  url 1.分享文字 2.图片分享 3.分享bitmap、标题、描述、url

    public ShareDialog(Context context) {
        super(context, R.style.common_DialogStyle);
        this.context = context;
    }

    public ShareDialog(Context context, String title, String desc) {
        super(context, R.style.common_DialogStyle);
        this.context = context;
        this.title = title;
        this.desc = desc;
        this.type = 1;
    }

    public ShareDialog(Context context, Bitmap bitmap, String url) {
        super(context, R.style.common_DialogStyle);
        this.context = context;
        this.bitmap = bitmap;
        this.url = url;
        this.type = 2;
    }

    public ShareDialog(Context context, Bitmap bitmap, String title, String desc, String url) {
        super(context, R.style.common_DialogStyle);
        this.context = context;
        this.bitmap = bitmap;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.type = 3;
    }

    public ShareDialog(Context context, String title, String desc, String url) {
        super(context, R.style.common_DialogStyle);
        this.context = context;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.type = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById call, here and in initView.
        setContentView(R.layout.common_dialog_share);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        setCanceledOnTouchOutside(true);
        // initView has to run before initAdapter, because initAdapter uses rvList right away.
        initView();
        initAdapter();
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Window settings come last and are skipped when getWindow() returns null. By then the
        // cancel button already has its listener.
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        // Bottom gravity with full width and content height makes the dialog span the bottom edge
        // of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initView() {
        rvList = findViewById(R.id.rv_list);
    }

    private void initAdapter() {
        // Four columns, so the two default targets fill half of one row.
        rvList.setLayoutManager(new GridLayoutManager(context, 4));
        rvList.addItemDecoration(new RecycleViewDivider(context, 0, 1, Color.parseColor("#e6e6e6")));
        adapter = new ShareAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // The dialog closes before the double-click check, so even a tap suppressed as a
                // repeat still dismisses it.
                dismiss();
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // The outside listener fires before the share call, always with a null image
                    // list and the raw adapter position.
                    if (onItemClickListener != null) onItemClickListener.onClick(null, position);
                    // position is the index in the adapter's current list and is passed on
                    // unchanged. With the default list, 0 is the first entry and 1 the second.
                    if (type == 0) {
                        WeChatUtil.openShareUrl(context, position, title, desc, url);
                    } else if (type == 1) {
                        WeChatUtil.openShareText(context, position, title, desc);
                    } else if (type == 2) {
                        WeChatUtil.openSharePics(context, position, bitmap, url);
                    } else if (type == 3) {
                        WeChatUtil.openShareUrl(context, position, title, desc, bitmap, url);
                    }
                }
            }
        });
        // Default targets installed on every onCreate.
        List<ChatBean> list = new ArrayList<>();
        list.add(new ChatBean("好友", R.mipmap.common_icon_wx_friend));
        list.add(new ChatBean("朋友圈", R.mipmap.common_icon_wx_friend_circle));
        adapter.setNewData(list);
    }

    /**
     * Does nothing before onCreate, because adapter is still null then. Called after the dialog is
     * shown, it replaces the default targets.
     */
    public void setNewData(List<ChatBean> list) {
        if (adapter != null) adapter.setNewData(list); // 设置分享的平台的数据
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(List<String> imageList, int position);
    }
}
