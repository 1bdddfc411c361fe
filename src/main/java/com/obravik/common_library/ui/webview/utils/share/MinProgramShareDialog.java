/*
 * Shows a bottom sheet with a grid of share targets and, when one is tapped, closes and passes the
 * stored title, description, URL, optional thumbnail, mini program type and path to
 * WeChatUtil.shareMiniProgram. Constructors only store values; the views and the adapter are built
 * in onCreate, so setNewData has no effect before the dialog is first shown. Text type values from
 * a web page are turned into 0, 1 or 2 before storage.
 */
package com.obravik.common_library.ui.webview.utils.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class MinProgramShareDialog extends Dialog {
    private String title;
    private String desc;
    private String path;
    private int miniprogramType;
    private String url;
    /**
     * Optional thumbnail; when null or empty, the share call without thumbnail bytes is used.
     */
    private byte[] thumbData;
    private RecyclerView rvList;
    private Context context;
    private ShareAdapter adapter;
    public OnItemClickListener onItemClickListener;

    /**
     * thumbData stays null here, so a tap always shares without a thumbnail.
     */
    public MinProgramShareDialog(@NonNull Context context, String title, String desc,  String url, int miniprogramType,String path) {
        super(context, R.style.common_DialogStyle);
        this.context = context;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.miniprogramType=miniprogramType;
        this.path=path;
    }

    public MinProgramShareDialog(@NonNull Context context, String title, String desc, String url, byte[] thumbData, int miniprogramType,String path) {
        super(context, R.style.common_DialogStyle);
        this.context = context;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.thumbData=thumbData;
        this.miniprogramType=miniprogramType;
        this.path=path;
    }

    /**
     * The web page's share call gives the mini program type as text ("0" release, "1" test,
     * "2" preview); anything else counts as release.
     */
    public MinProgramShareDialog(@NonNull Context context, String title, String desc, String url, String miniprogramType, String path) {
        this(context, title, desc, url, toMiniprogramType(miniprogramType), path);
    }

    public MinProgramShareDialog(@NonNull Context context, String title, String desc, String url, byte[] thumbData, String miniprogramType, String path) {
        this(context, title, desc, url, thumbData, toMiniprogramType(miniprogramType), path);
    }

    /**
     * The whole string must be one of those digits: "1" gives 1, while "3", "01", "" or null give
     * 0.
     */
    private static int toMiniprogramType(String miniprogramType) {
        return miniprogramType != null && miniprogramType.matches("[012]") ? Integer.parseInt(miniprogramType) : 0;
    }

    /**
     * The type is used as a prefix on the current millisecond time: "img" gives "img" followed by
     * the time, and null gives the time alone.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void initAdapter() {
        // Four columns per row, with a one-pixel light grey divider.
        rvList.setLayoutManager(new GridLayoutManager(context, 4));
        rvList.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#e6e6e6")));
        adapter = new ShareAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // The dialog closes before the repeat-click check, so even a suppressed tap
                // dismisses it.
                dismiss();
                if(!NoDoubleClickUtils.isDoubleClick()){

                    // The thumbnail overload is chosen only when bytes are present.
                    if(thumbData!=null&&thumbData.length>0){
                        WeChatUtil.shareMiniProgram(context,title,desc,url,thumbData,miniprogramType,path);
                    }else {
                        WeChatUtil.shareMiniProgram(context,title,desc,url,miniprogramType,path);
                    }

                }

            }
        });
        // The default list has a single friend entry; setNewData can replace it after onCreate.
        List<ChatBean> dataList = new ArrayList<>();
        dataList.add(new ChatBean("好友", R.mipmap.common_icon_wx_friend));
        adapter.setNewData(dataList);
    }


    private void initView() {
        rvList = (RecyclerView) findViewById(R.id.rv_list);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up rv_list, and initAdapter needs rvList,
        // so this order matters.
        setContentView(R.layout.common_dialog_share);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        setCanceledOnTouchOutside(true);
        initView();
        initAdapter();

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {

            dismiss();

        });

        Window window = getWindow();
        // With no window, the dialog still works but keeps its default placement and size.
        if (window == null) {

            return;

        }
        // It sits at the bottom, full screen width, and as tall as its content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }



    /**
     * Before onCreate the adapter is null and the list is dropped.
     */
    public void setNewData(List<ChatBean> dataList) {
        if (adapter != null) {
            adapter.setNewData(dataList);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(List<String> network, int position);
    }
}
