/*
 * Presents event types in a centred, full-width dialog with a search box and returns the tapped
 * EventTypeGongBean through a SingleResultCallBack. Typed text is not filtered here. Each change
 * the search view reports is forwarded to an optional OnKeywordCallBack, and the caller supplies
 * rows through setList. setList and setDefaultSelect both act on the adapter that onCreate
 * creates, so calls made before the dialog is first shown have no effect. Tapping a row dismisses
 * the dialog and then delivers the item; cancel only dismisses.
 */
package com.obravik.home_module.ui.cityPatrolGong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.widgets.CommonSearchView;
import com.obravik.common_library.widgets.interfaces.CommonSearchViewInterface;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrolGong.adapters.EventTypeOneAdapter;
import com.obravik.home_module.ui.cityPatrolGong.dialog.interfaces.SingleResultCallBack;
import com.obravik.network_library.model.home.cityPatrol.EventTypeGongBean;

import java.util.List;


import decor.DecorViewHelper;

public class EventTypeDialog extends Dialog {
    private RecyclerView contentRecyclerView;
    private CommonSearchView commonSearchView;
    private EventTypeOneAdapter eventTypeOneAdapter;
    private SingleResultCallBack<EventTypeGongBean> singleResultCallBack;

    public EventTypeDialog(Context context, SingleResultCallBack<EventTypeGongBean> singleResultCallBack) {
        super(context, R.style.common_dialogstyle);
        this.singleResultCallBack = singleResultCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_event_type_gong);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
        initEvent();
    }

    private void initWindow() {
        Window window = this.getWindow();
        if (null == window) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initView() {
        commonSearchView = findViewById(R.id.commonSearchView);
        commonSearchView.setVisibility(View.VISIBLE);
        commonSearchView.setAutoSearch(true);
        commonSearchView.setSearchViewInterface(new CommonSearchViewInterface() {
            @Override
            public void getShowMode(boolean isScan) {
                // Show-mode changes fall through to the interface's default handling.
                CommonSearchViewInterface.super.getShowMode(isScan);
            }

            @Override
            public void getText(String text) {
                // With no keyword callback set, typed text is ignored.
                if (null != onKeywordCallBack) {
                    onKeywordCallBack.onKeyword(text);
                }
            }
        });
        contentRecyclerView = findViewById(R.id.contentRecyclerView);
        eventTypeOneAdapter = new EventTypeOneAdapter(item -> {
            // The dialog is dismissed before the result is delivered. A null callback just closes
            // the dialog.
            dismiss();
            if (singleResultCallBack != null) {
                singleResultCallBack.getResult(item);
            }
        });
        contentRecyclerView.setAdapter(eventTypeOneAdapter);
    }

    private void initEvent() {
        findViewById(R.id.cancelTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }

    public void setList(List<EventTypeGongBean> list) {
        if (null != eventTypeOneAdapter) {
            eventTypeOneAdapter.setNewData(list);
        }
    }

    /**
     * Marks the given type as selected by matching its id against every third-level entry. It
     * walks the top-level beans, their children, and those children's children. First- and
     * second-level beans are never changed. StringUtils.equals treats two null ids as equal, and
     * each children list it reaches must be non-null. For example, with target id "b" and leaves
     * "a", "b" and "c", only "b" ends up selected and the other two are cleared.
     */
    public void setDefaultSelect(EventTypeGongBean eventTypeGongBean) {
        // A null target, or a dialog not yet created, leaves every flag as it is.
        if (null == eventTypeGongBean) return;
        if (null == eventTypeOneAdapter) return;
        List<EventTypeGongBean> data = eventTypeOneAdapter.getData();
        for (EventTypeGongBean bean1 : data) {
            List<EventTypeGongBean> children1 = bean1.getChildren();
            for (EventTypeGongBean bean2 : children1) {
                List<EventTypeGongBean> children2 = bean2.getChildren();
                for (EventTypeGongBean bean3 : children2) {
                    if (StringUtils.equals(bean3.getId(), eventTypeGongBean.getId())) {
                        bean3.setSelect(true);
                    } else {
                        bean3.setSelect(false);
                    }
                }
            }
        }
        // One full refresh after the walk redraws every flag that changed.
        eventTypeOneAdapter.notifyDataSetChanged();
    }

    /**
     * Listener for search text; it is null until setOnKeywordCallBack is called.
     */
    private OnKeywordCallBack onKeywordCallBack;

    public void setOnKeywordCallBack(OnKeywordCallBack onKeywordCallBack) {
        this.onKeywordCallBack = onKeywordCallBack;
    }

    public interface OnKeywordCallBack {
        void onKeyword(String keyword);
    }
}
