/*
 * Shows a centered, full-width dialog listing employees in one column, with a name search,
 * per-item checking, a select-all toggle, and a summary of checked/total plus the checked names.
 * Checked state lives on the caller's own bean objects, and setAllPeoples snapshots the IDs
 * already checked. Submit makes the current checks the new snapshot and reports the checked beans.
 * Cancel restores the snapshot and reports those. selectTag and the select-all icon mirror whether
 * every bean is checked; item clicks and show recompute them from the beans, and onSelect flips
 * them.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.SearchView;
import com.obravik.common_library.widgets.interfaces.SearchViewInterface;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AdapterOvertimePeoplesTo;
import com.obravik.network_library.model.SingleOrgEmpListBean;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class OvertimePeoplesToDialog extends Dialog {
    private Context context;
    private List<SingleOrgEmpListBean> peoplesList;
    /**
     * Employee IDs checked at the last setAllPeoples or submit; onCancel restores the beans to
     * this set.
     */
    private List<String> selectedList;
    private OnSelectedListener onSelectedListener;
    private AdapterOvertimePeoplesTo adapter;
    RecyclerView rvList;
    TextView tvNumbers;
    LinearLayout linPeoples;
    TextView tvPeoples;
    ImageView imgCheckbox;
    private SearchView searchView;
    /**
     * True while the select-all control is in its all-checked state. Cancel and setAllPeoples
     * leave it unchanged until the next item click, show or onSelect.
     */
    private boolean selectTag = false;

    public interface OnSelectedListener {
        void onClick(List<SingleOrgEmpListBean> list);
    }

    public OvertimePeoplesToDialog(Context context) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
    }

    /**
     * Counts checked beans over the full list, not the filtered view, and returns early until
     * onCreate has bound the views. Example: with three people and only C checked, the count reads
     * 1/3 and the names read "C" once the leading "、" is cut. With none checked, the names row is
     * hidden.
     */
    private void collect() {
        if (adapter == null || tvNumbers == null || tvPeoples == null || linPeoples == null) {
            return;
        }
        String peoples = "";
        int size = 0;
        for (int i = 0, len = peoplesList.size(); i < len; i++) {
            SingleOrgEmpListBean bean = peoplesList.get(i);
            if (bean.isChecked()) {
                size++;
                peoples += "、" + bean.getEmployeeName();
            }
        }
        tvNumbers.setText(size + "/" + peoplesList.size());
        tvPeoples.setText(peoples.length() >= 1 ? peoples.substring(1) : "");
        linPeoples.setVisibility(peoples.length() < 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_overtime_peoples_to);

        DecorViewHelper.getInstance().apply(this.getWindow().getDecorView());

        rvList = findViewById(R.id.rv_list);
        tvNumbers = findViewById(R.id.tv_numbers);
        linPeoples = findViewById(R.id.lin_peoples);
        tvPeoples = findViewById(R.id.tv_peoples);
        imgCheckbox = findViewById(R.id.img_checkbox);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> onCancel());
        // The whole select row toggles select-all, not only the icon.
        findViewById(R.id.lin_select).setOnClickListener(v -> onSelect());
        findViewById(R.id.btn_submit).setOnClickListener(v -> onSubmit());
        setCanceledOnTouchOutside(false);
        searchView = findViewById(R.id.searchView);
        searchView.setHintText("请输入姓名");
        searchView.setSearchMode(0);
        searchView.setSearchViewInterface(new SearchViewInterface() {
            @Override
            public void getText(String s) {
                MLog.e("===========" + s);
                // Filtering keeps the same bean objects, so checks made in a filtered view land on
                // peoplesList's beans. An empty query restores the full list. Select-all still
                // acts on every person, not only the matches.
                if (StringUtils.isEmpty(s)) {
                    adapter.setNewData(peoplesList);
                } else {
                    List<SingleOrgEmpListBean> searchPeoplesList = new ArrayList<>();
                    for (SingleOrgEmpListBean listBean : peoplesList) {
                        String peoProfession = listBean.getEmployeeName();
                        if (peoProfession.contains(s.toString())) {
                            searchPeoplesList.add(listBean);
                        }
                    }
                    MLog.e("===========" + searchPeoplesList.size());
                    adapter.setNewData(searchPeoplesList);
                }
            }
        });
        // Must precede the summary lines below, since it replaces a null peoplesList with the
        // empty list whose size they read.
        initAdapter();
        tvNumbers.setText("0/" + peoplesList.size());
        tvPeoples.setText("");
        linPeoples.setVisibility(View.GONE);
        collect();
        initWindow();
    }

    /**
     * Defaults both lists to empty so the buttons and onCreate never see null lists, and uses a
     * single-column layout.
     */
    private void initAdapter() {
        if (peoplesList == null) {
            peoplesList = new ArrayList<>();
        }
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdapterOvertimePeoplesTo(getContext());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Reads from the adapter's current data, because position refers to the possibly
                // filtered list.
                SingleOrgEmpListBean bean = (SingleOrgEmpListBean) adapter.getData().get(position);
                bean.setChecked(!bean.isChecked());
                adapter.notifyItemChanged(position);

                // sync the state into the full list and check whether everyone is selected
                boolean selectTags = true;
                for (SingleOrgEmpListBean listBean : peoplesList) {
                    if (StringUtils.equals(listBean.getEmployeeId(), bean.getEmployeeId())) {
                        listBean.setChecked(bean.isChecked());
                    }
                    if (!listBean.isChecked()) {
                        selectTags = false;
                    }
                }
                // Example: with two of three checked, checking the third leaves no unchecked bean,
                // so the all-checked image is shown and selectTag becomes true. Unchecking any one
                // reverts both.
                if (selectTags) {
                    imgCheckbox.setImageResource(R.mipmap.common_checkbox_icons);
                    selectTag = true;
                } else {
                    imgCheckbox.setImageResource(R.mipmap.common_checkbox_icon);
                    selectTag = false;
                }
                collect();
            }
        });
        adapter.setNewData(peoplesList);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Stores the caller's list by reference, null meaning empty, and snapshots the checked IDs
     * that cancel will restore. The select-all icon is not touched here; show recomputes it. If
     * the adapter exists, it is reset to the full list, dropping any search filter.
     */
    public void setAllPeoples(List<SingleOrgEmpListBean> peoplesList) {
        this.peoplesList = peoplesList;
        if (peoplesList == null) {
            this.peoplesList = new ArrayList<>();
        }
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        selectedList.clear();
        for (int i = 0, len = this.peoplesList.size(); i < len; i++) {
            if (this.peoplesList.get(i).isChecked()) {
                selectedList.add(this.peoplesList.get(i).getEmployeeId());
            }
        }
        if (adapter != null) {
            adapter.setNewData(this.peoplesList);
        }
        collect();
    }

    /**
     * Unchecks every bean, then rechecks and collects those whose IDs are in the snapshot.
     * Example: with snapshot [e2] after select-all checked e1 to e3, only e2 stays checked and is
     * reported. selectTag and the icon are not updated here. The adapter is dereferenced, so
     * onCreate must have run.
     */
    public void onCancel() {
        List<SingleOrgEmpListBean> list = new ArrayList<>();
        for (int i = 0, len = peoplesList.size(); i < len; i++) {
            SingleOrgEmpListBean listBean = peoplesList.get(i);
            listBean.setChecked(false);
            for (int j = 0, len1 = selectedList.size(); j < len1; j++) {
                if (listBean.getEmployeeId().equals(selectedList.get(j))) {
                    listBean.setChecked(true);
                    list.add(listBean);
                }
            }
        }
        adapter.notifyDataSetChanged();
        collect();
        if (onSelectedListener != null) {
            onSelectedListener.onClick(list);
        }
        dismiss();
    }

    /**
     * Rebuilds the snapshot from the checked beans, so a later cancel returns here, and reports
     * them in list order.
     */
    public void onSubmit() {
        selectedList.clear();
        List<SingleOrgEmpListBean> list = new ArrayList<>();
        for (int i = 0, len = peoplesList.size(); i < len; i++) {
            SingleOrgEmpListBean listBean = peoplesList.get(i);
            if (listBean.isChecked()) {
                selectedList.add(listBean.getEmployeeId());
                list.add(listBean);
            }
        }
        if (onSelectedListener != null) {
            onSelectedListener.onClick(list);
        }
        dismiss();
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Sets every bean in the full list to the opposite of selectTag, swaps the icon to match, then
     * flips selectTag. Example: with selectTag false and 2 of 4 checked, all four become checked,
     * the summary reads 4/4 and selectTag turns true. An empty list still flips the icon and
     * selectTag.
     */
    public void onSelect() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (selectTag) {
            imgCheckbox.setImageResource(R.mipmap.common_checkbox_icon);
            if (CollectionUtils.isNotEmpty(peoplesList)) {
                for (SingleOrgEmpListBean listBean : peoplesList) {
                    listBean.setChecked(false);
                }
            }
        } else {
            imgCheckbox.setImageResource(R.mipmap.common_checkbox_icons);
            if (CollectionUtils.isNotEmpty(peoplesList)) {
                for (SingleOrgEmpListBean listBean : peoplesList) {
                    listBean.setChecked(true);
                }
            }
        }
        selectTag = !selectTag;
       // onSelect is public and may run before onCreate has created the adapter.
       if (adapter != null){
           adapter.notifyDataSetChanged();
       }
        collect();
    }

    /**
     * super.show() runs onCreate on first display, so the views are bound before the check below.
     * It sets the icon and selectTag from the beans passed in through setAllPeoples. For an empty
     * list both keep their previous values.
     */
    @Override
    public void show() {
        super.show();
        if (CollectionUtils.isNotEmpty(peoplesList)) {
            boolean isCheckBoll = true;
            for (SingleOrgEmpListBean bean : peoplesList) {
                if (!bean.isChecked()) {
                    isCheckBoll = false;
                }
            }
            if (isCheckBoll) {
                if (imgCheckbox != null) {
                    imgCheckbox.setImageResource(R.mipmap.common_checkbox_icons);
                }
                selectTag = true;
            } else {
                if (imgCheckbox != null) {
                    imgCheckbox.setImageResource(R.mipmap.common_checkbox_icon);
                }
                selectTag = false;
            }
        }
    }
}
