/*
 * Lets the user tick people in a dialog, filter them by name, see a count and a name summary, and
 * submit the ticked people to a listener. The checked flag on each PeopleListBean in peoplesList
 * is what the count, summary, select-all box and submit all read. The adapter may show a filtered
 * subset of those same objects, so ticks made while filtering carry over. setAllPeoples may run
 * before onCreate, where initAdapter picks the list up, or after it, where it pushes the list to
 * the adapter. selectTag records whether every person is ticked, and each change of ticks ends in
 * collect to refresh the summary.
 */
package com.obravik.common_library.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.common_library.widgets.SearchView;
import com.obravik.common_library.widgets.dialog.adapters.PeopleAdapter;
import com.obravik.common_library.widgets.interfaces.SearchViewInterface;
import com.obravik.network_library.model.PeopleListBean;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class CommonPeopleDialog extends AppCompatDialog {

    /**
     * These views are bound in onCreate and stay null until then.
     */
    LinearLayout linPeoples;
    TextView tvNumbers, tvPeoples;
    ImageView imgCheckbox;
    RecyclerView rvList;
    private PeopleAdapter adapter;

    private List<PeopleListBean> peoplesList;
    /**
     * Ids of ticked people, rebuilt by setAllPeoples and onSubmit and emptied by onCancel.
     */
    private List<String> selectedList;
    /**
     * True when every person in peoplesList is ticked. It decides whether the next select-all tap
     * ticks or unticks everyone.
     */
    private boolean selectTag = false;
    private OnSelectedListener onSelectedListener;
    private SearchView searchView;
    private Context context;

    public CommonPeopleDialog(Context context) {
        super(context, R.style.common_dialogstyle );
        this.context=context;
    }

    /**
     * 汇总选中的内容
     */
    private void collect() {
        // Returns without effect until onCreate has built the adapter and bound the views. This
        // lets setAllPeoples call it early.
        if (adapter == null || tvNumbers == null || tvPeoples == null || linPeoples == null) {
            return;
        }

        int count = 0;
        String names = "";
        // Example: with three people and those named A and B ticked, count is 2 and names is
        // "、A、B". The row then shows "2/3" and "A、B".
        for (int i = 0; i < peoplesList.size(); i++) {
            PeopleListBean people = peoplesList.get(i);
            if (people.isChecked()) {
                count++;
                names += "、" + people.getName();
            }
        }
        tvNumbers.setText(count + "/" + peoplesList.size());
        // substring(1) drops the separator that leads every appended name. With no ticks, names
        // stays empty and the summary row is hidden.
        tvPeoples.setText(names.length() >= 1 ? names.substring(1) : "");
        linPeoples.setVisibility(names.length() < 1 ? View.GONE : View.VISIBLE);
    }

    private void initAdapter() {
        // A list set before onCreate is kept. Otherwise an empty one is created so later loops and
        // size calls never meet null.
        if (peoplesList == null) {
            peoplesList = new ArrayList<>();
        }
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PeopleAdapter(getContext());
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Repeat taps are ignored entirely, so a fast double tap cannot tick and then
                // untick an item.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // The position indexes the adapter's data, which may be the filtered list rather
                // than peoplesList.
                PeopleListBean data = (PeopleListBean) adapter.getData().get(position);
                data.setChecked(!data.isChecked());
                adapter.notifyItemChanged(position);

                boolean allChecked = true;
                // Walks the full list even while filtered. It copies the new flag onto any entry
                // with the same id and, in the same pass, checks whether everyone is now ticked.
                for (PeopleListBean bean : peoplesList) {
                    if (StringUtils.equals(bean.getId(), data.getId())) {
                        bean.setChecked(data.isChecked());
                    }
                    if (!bean.isChecked()) {
                        allChecked = false;
                    }
                }
                if (allChecked) {
                    imgCheckbox.setImageResource(R.mipmap.common_checkbox_icons);
                    selectTag = true;
                } else {
                    imgCheckbox.setImageResource(R.mipmap.common_checkbox_icon);
                    selectTag = false;
                }

                // Runs last so the summary reflects the flag just changed.
                collect();
            }
        });

        adapter.setNewData(peoplesList);
    }

    private void initWindow() {
        final Window window = getWindow();
        if (window == null) {
            return;
        }
        //这里是设置dialog宽高
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }



    /**
     * Unticks everyone and resets the select-all box, but leaves the dialog open. It uses
     * imgCheckbox and adapter without null checks, so it must run after onCreate.
     */
    public void onCancel() {
        selectedList.clear();
        for (int i = 0; i < peoplesList.size(); i++) {
            PeopleListBean people = peoplesList.get(i);
            people.setChecked(false);
        }
        imgCheckbox.setImageResource(R.mipmap.common_checkbox_icon);
        selectTag = false;
        adapter.notifyDataSetChanged();
        collect();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_people_dialog);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        // Outside taps do not close this dialog. Only the close button and submit dismiss it.
        setCanceledOnTouchOutside(false);

        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvNumbers = (TextView) findViewById(R.id.tv_numbers);
        linPeoples = (LinearLayout) findViewById(R.id.lin_peoples);
        tvPeoples = (TextView) findViewById(R.id.tv_peoples);
        imgCheckbox = (ImageView) findViewById(R.id.img_checkbox);


        findViewById(R.id.btn_cancel).setOnClickListener(v -> onCancel());

        findViewById(R.id.lin_select).setOnClickListener(v -> onSelect());

        findViewById(R.id.btn_submit).setOnClickListener(v -> onSubmit());

        searchView = findViewById(R.id.searchView);
        searchView.setHintText("请输入姓名");
        searchView.setSearchMode(0);
        searchView.setSearchViewInterface(new SearchViewInterface() {
            @Override
            public void getText(String value) {

                MLog.e("===========" + value);

                // An empty query restores the full list. Otherwise names are kept by a
                // case-sensitive substring match, and the matching beans are the same objects as
                // in peoplesList.
                if (StringUtils.isEmpty(value)) {
                    adapter.setNewData(peoplesList);
                } else {
                    List<PeopleListBean> objects = new ArrayList<>();
                    for (PeopleListBean peopleListBean : peoplesList) {
                        if (peopleListBean.getName().contains(value.toString())) {
                            objects.add(peopleListBean);
                        }
                    }
                    MLog.e("===========" + objects.size());
                    adapter.setNewData(objects);
                }
            }
        });

        // Must run before the next line, because initAdapter creates peoplesList when none was
        // set.
        initAdapter();
        tvNumbers.setText("0/" + peoplesList.size());
        tvPeoples.setText("");
        linPeoples.setVisibility(View.GONE);


        FilletRelativeLayout backFilletRelativeLayout = findViewById(R.id.closeFilletRelativeLayout);
        backFilletRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Replaces the "0/n" placeholder with the real count when people arrived already ticked.
        collect();
        initWindow();
    }

    public void onSelect() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        // Acts on the whole of peoplesList, not just the rows a search currently shows. After the
        // user ticks everyone by hand, selectTag is true and the next tap here clears all.
        if (selectTag) {
            imgCheckbox.setImageResource(R.mipmap.common_checkbox_icon);
            if (CollectionUtils.isNotEmpty(peoplesList)) {
                for (PeopleListBean bean : peoplesList) {
                    bean.setChecked(false);
                }
            }
        } else {
            imgCheckbox.setImageResource(R.mipmap.common_checkbox_icons);
            if (CollectionUtils.isNotEmpty(peoplesList)) {
                for (PeopleListBean bean : peoplesList) {
                    bean.setChecked(true);
                }
            }
        }
        selectTag = !selectTag;

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        collect();
    }

    public void onSubmit() {
        // Ids and beans are gathered in peoplesList order. The listener gets the list even when it
        // is empty, and the dialog closes whether or not a listener is set.
        selectedList.clear();
        List<PeopleListBean> selectedPeoples = new ArrayList<>();
        for (int i = 0; i < peoplesList.size(); i++) {
            PeopleListBean people = peoplesList.get(i);
            if (people.isChecked()) {
                selectedList.add(people.getId());
                selectedPeoples.add(people);
            }
        }

        if (onSelectedListener != null) {
            onSelectedListener.onClick(selectedPeoples);
        }
        dismiss();
    }

    public void setAllPeoples(List<PeopleListBean> list) {
        // The caller's list is stored as-is, so ticks change the caller's beans. A null list
        // becomes an empty one.
        this.peoplesList = list;
        if (peoplesList == null) {
            this.peoplesList = new ArrayList<>();
        }
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }

        selectedList.clear();
        // Ticks already present on the incoming beans count as selected from the start.
        for (int i = 0; i < this.peoplesList.size(); i++) {
            if (this.peoplesList.get(i).isChecked()) {
                selectedList.add(this.peoplesList.get(i).getId());
            }
        }

        if (adapter != null) {
            adapter.setNewData(this.peoplesList);
        }
        collect();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    @Override
    public void show() {
        // On the first show, super.show runs onCreate, so imgCheckbox is normally bound before the
        // checks below. An empty or null list leaves selectTag as it was.
        super.show();

        if (CollectionUtils.isNotEmpty(peoplesList)) {
            boolean allChecked = true;
            for (PeopleListBean bean : peoplesList) {
                if (!bean.isChecked()) {
                    allChecked = false;
                }
            }
            if (allChecked) {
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

    public interface OnSelectedListener {
        /**
         * dialog的点击监听事件
         *
         * @param selectedList
         */
        void onClick(List<PeopleListBean> selectedList);
    }
}
