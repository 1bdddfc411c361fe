/*
 * Shows a searchable project picker. Projects from the stored login info are sorted by the first
 * letter of their spelling and grouped into two titled sections, recently used projects appear
 * above them, and typing switches to a flat list of name matches. Picking a project outside edit
 * mode saves it as used, posts the choice on the event bus and closes the screen. Edit mode is
 * toggled by the settings label and lets the user check one project. Confirming sends a
 * set-default request through the presenter, and showResult applies it to the stored list before
 * the same pick path runs.
 */
package com.obravik.home_module.ui.home.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.adapters.HomePopSearchAdapter;
import com.obravik.common_library.widgets.contacts.utils.CharacterParser;
import com.obravik.common_library.widgets.contacts.utils.PinyinComparator;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.adapters.NewSelectProjectAdapter;
import com.obravik.home_module.ui.home.adapters.SelectProjectAdapter;
import com.obravik.home_module.ui.home.bean.SelectProjectBean;
import com.obravik.home_module.ui.home.presenter.HomePresenter;
import com.obravik.home_module.ui.home.presenter.IHomeContract;
import com.obravik.home_module.ui.home.utils.HomeUtils;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.login.LoginBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path; callers pass the current project as the serializable
 * extra "SELECT_PROJECT", which initData reads.
 */
@Route(path = "/home/selectProjectActivity")
public class SelectProjectActivity extends BaseMvpActivity<IHomeContract.Presenter> implements IHomeContract.View {
    private EditText etSearch;
    private LinearLayout linCleanInput;
    private ImageView cancelImageView;
    private RecyclerView searchRecyclerView;
    private RecyclerView contentRecyclerView;
    private ConstraintLayout contentConstraintLayout;
    private TextView useTextView;
    private RecyclerView useRecyclerView;
    /**
     * Project that was current when the screen opened. When the extra is missing it stays null, no
     * item is flagged as selected, and every pick is reported as a change.
     */
    private LoginBean.ProjectListBean selectProjectBean;
    /**
     * True while edit mode is on; taps then toggle an item's check instead of picking it.
     */
    private boolean isSettingState;
    private TextView settingTextView;
    private SelectProjectAdapter selectProjectAdapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private List<LoginBean.ProjectListBean> projectListBeanList;
    /**
     * Section list fed to the grouped adapter, with at most two entries; the scroll listener
     * indexes it by the first visible position to set the floating header.
     */
    List<SelectProjectBean> newList;
    private List<LoginBean.ProjectListBean> directProjectList;
    private List<LoginBean.ProjectListBean> noDirectProjectList;
    private NewSelectProjectAdapter newSelectProjectAdapter;
    private HomePopSearchAdapter homePopSearchAdapter;
    private LinearLayoutManager linearLayoutManager;
    private TextView headTextView;
    private View emptyView;
    /**
     * Project sent with the set-default request, kept here because showResult gets no project back
     * and needs it to update the list.
     */
    private LoginBean.ProjectListBean checkBean;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_select_project;
    }

    @Override
    public void initEventAndData() {
        // Injection runs before the views and listeners are built.
        ARouter.getInstance().inject(this);
        initView();
        initEvent();
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public void isStart() {
        // Recently used projects come from storage; an empty or missing list hides both the
        // heading and its list.
        List<LoginBean.ProjectListBean> useProjectList = Storage.getInstance().getUseProjectList();

        if (CollectionUtils.isEmpty(useProjectList)) {
            useTextView.setVisibility(View.GONE);
            useRecyclerView.setVisibility(View.GONE);
        } else {
            useTextView.setVisibility(View.VISIBLE);
            useRecyclerView.setVisibility(View.VISIBLE);

            selectProjectAdapter.setNewData(useProjectList);
        }
        // The full list is rebuilt here too, so the sorting, the groups and the selected flag
        // follow storage each time this runs.
        initData();
    }

    private void initEvent() {
        // Clearing the text fires afterTextChanged with an empty string, which hides the search
        // list and brings back the grouped view.
        linCleanInput.setOnClickListener(v -> etSearch.setText(""));
        cancelImageView.setOnClickListener(v -> finish());
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even a single space, switches to search mode and refilters
                // on every change.
                if (!StringUtils.isEmpty(s.toString())) {
                    linCleanInput.setVisibility(View.VISIBLE);
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    contentConstraintLayout.setVisibility(View.GONE);
                    filter(s.toString());
                } else {
                    linCleanInput.setVisibility(View.GONE);
                    searchRecyclerView.setVisibility(View.GONE);
                    contentConstraintLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        newSelectProjectAdapter.setOnMyItemClickListener(new NewSelectProjectAdapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(LoginBean.ProjectListBean projectListBean) {
                // In edit mode a tap flips this item's check, and setItemCheck clears every other
                // item, so at most one stays checked. The label then reads "取消" when nothing is
                // checked and "完成" when one item is.
                if (isSettingState) {
                    projectListBean.setCheck(!projectListBean.isCheck());
                    setItemCheck(projectListBean);
                    if (getCheckBean() == null) {
                        settingTextView.setText("取消");
                    } else {
                        settingTextView.setText("完成");
                    }
                } else {
                    myOnItemClick(projectListBean, false);
                }
            }
        });

        homePopSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Quick repeat taps are dropped, and the position is checked against the current count
            // since replaceData may have shortened the list.
            if (NoDoubleClickUtils.isNotDoubleClick()) {

                if (null == homePopSearchAdapter)
                    return;

                if (homePopSearchAdapter.getItemCount() <= position)
                    return;

                LoginBean.ProjectListBean item = homePopSearchAdapter.getItem(position);
                if (isSettingState) {
                    item.setCheck(!item.isCheck());
                    setItemCheck(item);
                    homePopSearchAdapter.notifyDataSetChanged();
                    if (getCheckBean() == null) {
                        settingTextView.setText("取消");
                    } else {
                        settingTextView.setText("完成");
                    }
                } else {
                    myOnItemClick(item, false);
                }
            }
        });

        settingTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The label acts only when the grouped list has data, and its text picks the
                // branch. "设置" enters edit mode, "完成" submits the checked project, and any other
                // text (the "取消" state) leaves edit mode.
                if (newSelectProjectAdapter != null && !CollectionUtils.isEmpty(newSelectProjectAdapter.getData())) {
                    CharSequence text = settingTextView.getText();
                    if (TextUtils.equals("设置", text)) {
                        isSettingState = !isSettingState;
                        if (isSettingState) {
                            // Entering edit mode keeps any check left from before, so the label
                            // can open as "完成".
                            settingTextView.setText(getCheckBean() == null ? "取消" : "完成");
                        }
                        newSelectProjectAdapter.setEditMode(isSettingState);
                        homePopSearchAdapter.setEditMode(isSettingState);
                    } else if (TextUtils.equals(text, "完成")) {
                        LoginBean.ProjectListBean checkBean = getCheckBean();
                        // Submitting with nothing checked only shows a message and stays in edit
                        // mode.
                        if (checkBean == null) {
                            ToastUtils.show("请选择需要设置的默认项目后再提交");
                        } else {
                            LoginBean.ProjectListBean defaultProjectBean = null;
                            // The current default is looked up in the full list, stopping at the
                            // first flagged entry.
                            for (LoginBean.ProjectListBean projectListBean : projectListBeanList) {
                                if (projectListBean.isDefaultProject()) {
                                    defaultProjectBean = projectListBean;
                                    break;
                                }
                            }
                            // 选中的不是当前默认项目时，确认后调用接口设置默认项目
                            if (defaultProjectBean == null || !TextUtils.equals(defaultProjectBean.getProjectId(), checkBean.getProjectId())) {
                                // Confirming dismisses the dialog before sending the request;
                                // cancelling leaves edit mode and the check as they are.
                                PubDialog pubDialog = new PubDialog(atys);
                                pubDialog.setTitle("提示")
                                        .setMessage("是否将“" + checkBean.getProjectName() + "”项目设置为默认选中项目")
                                        .setCancel("取消")
                                        .setConfirm("确定")
                                        .setConfirmCallback(() -> {
                                            pubDialog.dismiss();
                                            setNetDefaultProject(checkBean);
                                        })
                                        .show();
                            } else {
                                // 选中的已是默认项目，不重新调用【设置默认项目】接口
                                myOnItemClick(checkBean, false);
                            }
                        }
                    } else {
                        // Leaving edit mode flips the flag back but keeps item checks, so they
                        // reappear the next time edit mode opens.
                        isSettingState = !isSettingState;
                        settingTextView.setText("设置");
                        newSelectProjectAdapter.setEditMode(isSettingState);
                        homePopSearchAdapter.setEditMode(isSettingState);
                    }
                }
            }
        });

        // Taps on a recently used project always pick it, even in edit mode.
        selectProjectAdapter.setOnItemClickListener((adapter, view, position) -> {
            LoginBean.ProjectListBean item = selectProjectAdapter.getItem(position);
            myOnItemClick(item, false);
        });

        contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The header stays hidden until the first scroll, and it only appears when
                // sections exist.
                if (CollectionUtils.isEmpty(newList)) {
                    return;
                }
                if (headTextView.getVisibility() != View.VISIBLE) {
                    headTextView.setVisibility(View.VISIBLE);
                }
                // The first visible adapter position is used as the section index. For example,
                // position 1 shows the second group's title, and positions past the last group
                // leave the header unchanged.
                int itemCount = linearLayoutManager.findFirstVisibleItemPosition();
                if (itemCount < CollectionUtils.size(newList)) {
                    headTextView.setText(newList.get(itemCount).getTitle());
                }
            }
        });
    }

    /**
     * Rebuilds both groups from the login info in storage. A missing intent skips loading the
     * list, and an empty or missing list returns early, leaving the adapters as they were.
     */
    private void initData() {
        Intent intent = getIntent();
        directProjectList = new ArrayList<>();
        noDirectProjectList = new ArrayList<>();
        if (intent != null) {
            projectListBeanList = Storage.getInstance().getLoginInfo().getProjectList();
            selectProjectBean = (LoginBean.ProjectListBean) intent.getSerializableExtra("SELECT_PROJECT");
        }
        if (!CollectionUtils.isNotEmpty(projectListBeanList))
            return;

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        for (LoginBean.ProjectListBean projectListBean : projectListBeanList) {
            if (selectProjectBean != null) {
                // Marks the project whose id matches the incoming one as selected and clears the
                // flag on all others; with no incoming project, the flags keep their stored
                // values.
                projectListBean.setSelect(TextUtils.equals(projectListBean.getProjectId(), selectProjectBean.getProjectId()));
            }
            String selling = characterParser.getSelling(projectListBean.getProjectName());
            // The sort letter is the upper-cased first character of the spelling. A spelling
            // starting with b gets B, while one starting with a digit such as 3 fails the A to Z
            // test and gets #.
            String sortString = selling.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                projectListBean.setSortLetters(sortString);
            } else {
                projectListBean.setSortLetters("#");
            }
        }
        // Sorting happens before the split, so each group keeps the pinyin order.
        Collections.sort(projectListBeanList, pinyinComparator);
        for (LoginBean.ProjectListBean projectListBean : projectListBeanList) {
            // Z类项目列表，P类项目列表
            if (TextUtils.equals(projectListBean.getOperatingModel(), "0") || TextUtils.equals(projectListBean.getOperatingModel(), "1")) {
                directProjectList.add(projectListBean);
            } else {
                noDirectProjectList.add(projectListBean);
            }

        }
        newList = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(directProjectList)) {
            newList.add(new SelectProjectBean("Z类项目", directProjectList));
        }
        if (CollectionUtils.isNotEmpty(noDirectProjectList)) {
            newList.add(new SelectProjectBean("P类项目", noDirectProjectList));
        }

        newSelectProjectAdapter.setNewData(newList);
    }

    /**
     * Ends the screen in every case. A null project or an empty full list closes without posting.
     * Otherwise the project is saved as used, and a map is posted on the event bus under code
     * -1264.
     */
    private void myOnItemClick(LoginBean.ProjectListBean projectListBean, boolean isSetDefaultProject) {
        if (null == projectListBean) {
            finish();
            return;
        }

        if (!CollectionUtils.isNotEmpty(projectListBeanList)) {
            finish();
            return;
        }

        HomeUtils.saveUseProject(projectListBean);

        HashMap<String, Object> hashMap = new HashMap<>();
        // "SELECT_PROJECT" is added only when the pick differs from the project passed in, so
        // re-picking the current one posts a map with just "SET_DEFAULT_PROJECT". That flag is
        // true only on the path from showResult.
        if (selectProjectBean == null || !TextUtils.equals(selectProjectBean.getProjectId(), projectListBean.getProjectId())) {
            hashMap.put("SELECT_PROJECT", projectListBean);
        }
        hashMap.put("SET_DEFAULT_PROJECT", isSetDefaultProject);
        EventBusUtils.post(-1264, hashMap);
        finish();
    }

    private void initView() {
        etSearch = (EditText) findViewById(R.id.et_search);
        linCleanInput = (LinearLayout) findViewById(R.id.lin_close);
        cancelImageView = (ImageView) findViewById(R.id.cancelImageView);

        settingTextView = (TextView) findViewById(R.id.settingTextView);
        contentConstraintLayout = (ConstraintLayout) findViewById(R.id.contentConstraintLayout);
        useTextView = (TextView) findViewById(R.id.useTextView);
        useRecyclerView = (RecyclerView) findViewById(R.id.useRecyclerView);
        selectProjectAdapter = new SelectProjectAdapter();
        useRecyclerView.setAdapter(selectProjectAdapter);
        contentRecyclerView = (RecyclerView) findViewById(R.id.contentRecyclerView);
        newSelectProjectAdapter = new NewSelectProjectAdapter();
        linearLayoutManager = new LinearLayoutManager(this);
        contentRecyclerView.setLayoutManager(linearLayoutManager);
        contentRecyclerView.setAdapter(newSelectProjectAdapter);

        searchRecyclerView = (RecyclerView) findViewById(R.id.searchRecyclerView);
        homePopSearchAdapter = new HomePopSearchAdapter();
        searchRecyclerView.setAdapter(homePopSearchAdapter);
        // One empty view is inflated without a parent, with its text and refresh button hidden,
        // and it is reused for every search with no match.
        emptyView = LayoutInflater.from(atys).inflate(R.layout.common_view_empty_for_aty, null);
        emptyView.findViewById(R.id.tv_content).setVisibility(View.GONE);
        emptyView.findViewById(R.id.tv_refresh).setVisibility(View.GONE);

        headTextView = (TextView) findViewById(R.id.headTextView);
    }

    /**
     * Matching is a case-sensitive substring test on the project name across the full list, not
     * the grouped lists. For example, "A1" matches "Block A1" but not "block a1".
     */
    private void filter(String filterText) {
        List<LoginBean.ProjectListBean> filteredModelList = new ArrayList<>();
        if (null != homePopSearchAdapter && CollectionUtils.isNotEmpty(projectListBeanList)) {
            for (LoginBean.ProjectListBean model : projectListBeanList) {
                final String text = model.getProjectName();
                if (text.contains(filterText)) {
                    filteredModelList.add(model);
                }
            }
        }
        homePopSearchAdapter.replaceData(filteredModelList);
        // The empty view is attached only when nothing matches; with matches the adapter shows the
        // list.
        if (CollectionUtils.isEmpty(filteredModelList)) {
            homePopSearchAdapter.setEmptyView(emptyView);
        }
    }

    private void setNetDefaultProject(LoginBean.ProjectListBean checkBean) {
        // The project is stored before the request is sent, since the response handler reads this
        // field.
        this.checkBean = checkBean;
        Map<String, Object> param = new HashMap<>();
        // operation：1：设置
        param.put("operation", "1");
        // defaultProjectId 设置为默认项目的projectId
        param.put("defaultProjectId", checkBean.getProjectId());
        mPresenter.setOrCancelDefaultProject(param, URLs.SET_OR_CANCEL_DEFAULT_PROJECT_URL);
    }

    @Override
    public void showResult(Object resultInfo) {
    }

    @Override
    public IHomeContract.Presenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    public void showResult(Object resultInfo, String methodName) {
        // Only the set-default response is handled, and other method names are ignored. On success
        // the checked project becomes both the selected and the default one, and every other
        // project loses both flags. The list is then written back to storage, and the pick path
        // runs with the default flag true.
        if (TextUtils.equals(methodName, URLs.SET_OR_CANCEL_DEFAULT_PROJECT_URL)) {
            for (LoginBean.ProjectListBean projectListBean : projectListBeanList) {
                projectListBean.setSelect(TextUtils.equals(checkBean.getProjectId(), projectListBean.getProjectId()));
                projectListBean.setDefaultProject(TextUtils.equals(checkBean.getProjectId(), projectListBean.getProjectId()));
            }
            HomeUtils.updateStorageProjectList(projectListBeanList);
            myOnItemClick(checkBean, true);
        }
    }

    @Override
    public void showError(String msg) {
    }

    /**
     * Copies the given item's check state onto its id in both adapters and unchecks every other
     * item, which keeps edit mode to a single check. Matching is by project id, so the same
     * project in the search list and the group list stays in step.
     */
    public void setItemCheck(LoginBean.ProjectListBean projectListBean) {
        if (homePopSearchAdapter != null) {
            List<LoginBean.ProjectListBean> data = homePopSearchAdapter.getData();
            if (CollectionUtils.isNotEmpty(data)) {
                for (LoginBean.ProjectListBean bean : data) {
                    if (TextUtils.equals(bean.getProjectId(), projectListBean.getProjectId())) {
                        bean.setCheck(projectListBean.isCheck());
                    } else {
                        bean.setCheck(false);
                    }
                }
            }
            homePopSearchAdapter.notifyDataSetChanged();
        }
        if (newSelectProjectAdapter != null) {
            List<SelectProjectBean> data = newSelectProjectAdapter.getData();
            if (CollectionUtils.isNotEmpty(data)) {
                for (SelectProjectBean dataBena : data) {
                    List<LoginBean.ProjectListBean> contentList = dataBena.getContentList();
                    if (CollectionUtils.isNotEmpty(contentList)) {
                        for (LoginBean.ProjectListBean bean : contentList) {
                            if (TextUtils.equals(bean.getProjectId(), projectListBean.getProjectId())) {
                                bean.setCheck(projectListBean.isCheck());
                            } else {
                                bean.setCheck(false);
                            }
                        }
                    }
                }
            }
            newSelectProjectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the first checked project in the full list, or null when none is checked or the list
     * is empty. It reads projectListBeanList, so checks set through the adapters are seen here
     * only where their items are those same objects, as initData and filter place them.
     */
    public LoginBean.ProjectListBean getCheckBean() {
        if (newSelectProjectAdapter != null && CollectionUtils.isNotEmpty(projectListBeanList)) {
            for (LoginBean.ProjectListBean bean : projectListBeanList) {
                if (bean.isCheck()) {
                    return bean;
                }
            }
        }
        return null;
    }

}
