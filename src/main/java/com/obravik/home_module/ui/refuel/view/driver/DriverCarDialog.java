/*
 * Shows a centred, full-width dialog listing vehicles, either DriverVehListBean or
 * DriverAllVehListBean items, with an optional search box and a cancel button. The dialog and its
 * adapter share one list reference, which setData swaps while resetting the selection. Tapping a
 * row records selectPosition, highlights that row, passes the adapter data and position to
 * OnItemClickListener, and closes the dialog. Each edit in the search box is only forwarded as a
 * string to OnSearchListener; the dialog itself never filters the rows.
 */
package com.obravik.home_module.ui.refuel.view.driver;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;
import com.obravik.network_library.model.DriverAllVehListBean;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

/**
 * 加油管理-司机-车号dialog
 */
public class DriverCarDialog<T> extends Dialog implements View.OnClickListener, TextWatcher {
    private MyBaseQuickAdapter adapter;
    private LinearLayout linSearch;
    private EditText etSearch;
    private RecyclerView rvList;
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Same instance handed to the adapter in initAdapter; setData later replaces it.
     */
    private List<T> list;
    private boolean isShowSearch;
    public OnSearchListener onSearchListener;
    /**
     * -1 means nothing chosen; otherwise an adapter position, read by convert for the highlight
     * and by getPositionInfo.
     */
    private int selectPosition = -1;

    public DriverCarDialog(Context context) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        // The field has no initializer, so this always creates the empty list the adapter starts
        // with.
        if (list == null) {
            list = new ArrayList<>();
        }
        setContentView(R.layout.dialog_oil_driver_car);
        // Views can only be found after setContentView has inflated the layout.
        linSearch = findViewById(R.id.lin_search);
        etSearch = findViewById(R.id.et_search);
        etSearch.addTextChangedListener(this);
        // Search row starts hidden until setSearchShow(true).
        linSearch.setVisibility(View.GONE);
        rvList = findViewById(R.id.rv_list);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());//进行适配
        setCanceledOnTouchOutside(true);
        // Must follow the findViewById calls because initAdapter uses rvList.
        initAdapter();
        initWindow();
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyBaseQuickAdapter<T, MyBaseViewHolder>(R.layout.adapter_oil_driver_car, list) {
            @Override
            public void convert(MyBaseViewHolder helper, T item) {
                LinearLayout linItem = helper.getView(R.id.lin_item);
                TextView tvText = helper.getView(R.id.tv_text);
                TextView tvDriver = helper.getView(R.id.tv_driver);
                // Reset to white first because row holders are recycled; without it a reused row
                // could keep the selected colour.
                linItem.setBackgroundColor(Color.parseColor("#ffffff"));
                if (selectPosition == helper.getLayoutPosition()) {
                    linItem.setBackgroundColor(Color.parseColor("#E6FDD2"));
                }
                // Single-vehicle items show no driver line, only the vehicle text.
                if (item instanceof DriverVehListBean) {
                    tvDriver.setVisibility(View.GONE);
                    DriverVehListBean bean = (DriverVehListBean) item;
                    // Both values give "A12(XY)" for inner number A12 and licence XY; only one
                    // present shows just that one; neither shows an empty string.
                    if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense())) {
                        tvText.setText(bean.getProjectInnerNo() + "(" + bean.getVehLicense() + ")");
                    } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
                        tvText.setText(bean.getProjectInnerNo());
                    } else if (!StringUtils.isEmpty(bean.getVehLicense())) {
                        tvText.setText(bean.getVehLicense());
                    } else {
                        tvText.setText("");
                    }
                } else if (item instanceof DriverAllVehListBean) {
                    DriverAllVehListBean bean = (DriverAllVehListBean) item;
                    if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense())) {
                        tvText.setText(bean.getProjectInnerNo() + "(" + bean.getVehLicense() + ")");
                    } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
                        tvText.setText(bean.getProjectInnerNo());
                    } else if (!StringUtils.isEmpty(bean.getVehLicense())) {
                        tvText.setText(bean.getVehLicense());
                    } else {
                        tvText.setText("");
                    }
                    // Driver names are joined with commas and shown only when the list has
                    // entries.
                    List<DriversBean> driver = bean.getDrivers();
                    if (driver != null && driver.size() != 0) {
                        // Names Li and Wang build ",Li,Wang", then substring(1) drops the leading
                        // comma to give "Li,Wang".
                        String str = "";
                        for (int i = 0; i < driver.size(); i++) {
                            str = str + "," + driver.get(i).getEmpName();
                        }
                        str = StringUtils.isEmpty(str) ? "" : str.substring(1);
                        tvDriver.setText(str);
                        tvDriver.setVisibility(View.VISIBLE);
                    } else {
                        tvDriver.setVisibility(View.GONE);
                    }
                }
            }
        };
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter1, View view, int position) {
                // Rapid repeat taps are ignored so the callback and dismiss run once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                ((TextView) findViewById(R.id.btn_cancel)).setText("确定");
                selectPosition = position;
                // Full refresh redraws both the old and the new highlighted rows.
                adapter1.notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(adapter1, adapter1.getData(), position);
                }
                // Closes after the listener runs, so the callback sees the dialog still showing.
                dismiss();
            }
        });
    }

    /**
     * 对话框
     */
    private void initWindow() {
        Window win = this.getWindow();
        if (win == null) {
            return;
        }
        win.setGravity(Gravity.CENTER);
        // Width fills the screen, height follows the content.
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//宽度填充屏幕
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Listener is optional; with none set, typing has no effect.
        if (onSearchListener != null) {
            onSearchListener.onTextChanged(editable.toString());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }

    /**
     * Returns null with no adapter, no rows or no selection; otherwise the item at selectPosition,
     * cast without a check to T.
     */
    public T getPositionInfo() {
        if (adapter == null || adapter.getData().size() == 0 || selectPosition == -1) {
            return null;
        }
        return (T) adapter.getData().get(selectPosition);
    }

    public List<T> getData() {
        if (adapter != null) {
            return adapter.getData();
        }
        return new ArrayList<>();
    }

    /**
     * Resets selection to -1 so a stale index never points into the new list.
     */
    public void setData(List<T> list) {
        selectPosition = -1;
        // The previous list is emptied only when it is a different, non-empty instance; passing
        // the same list again keeps its contents.
        if (this.list != null && this.list != list && this.list.size() != 0) {
            this.list.clear();
        }
        this.list = list;
        if (adapter != null) {
            // Adapter now shows exactly the passed list, so later changes to it affect the rows.
            adapter.setNewData(list);
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Refresh so the highlight moves to the new position at once.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public String getEtText() {
        // Whitespace is stripped throughout, so " A 1 2 " yields "A12"; a hidden search row always
        // yields "".
        return linSearch.getVisibility() == View.VISIBLE ? etSearch.getText().toString().replaceAll("\\s", "") : "";
    }

    public MyBaseQuickAdapter getAdapter() {
        return adapter;
    }

    public void setEtText(String etText) {
        etSearch.setText(etText);
    }

    public void setEtHintText(String hintText) {
        etSearch.setHint(hintText);
    }

    public void setSearchShow(boolean searchShow) {
        isShowSearch = searchShow;
        if (isShowSearch) {
            linSearch.setVisibility(View.VISIBLE);
        } else {
            // Clearing the text fires afterTextChanged, so OnSearchListener receives "" when the
            // search is hidden.
            etSearch.setText("");
            linSearch.setVisibility(View.GONE);
        }
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClickListener(MyBaseQuickAdapter adapter, List<T> list, int position);
    }

    public interface OnSearchListener {
        void onTextChanged(String str);
    }
}
