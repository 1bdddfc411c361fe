/*
 * A full-screen popup that lists projects grouped by the first pinyin letter of their names. It
 * offers a side letter index, a search box and a settings mode for picking a default project. The
 * constructor inflates the layout; initView binds views and adapters and calls setData, which
 * sorts the beans and letters into contentsAdapter and sortLetterAdapter; initEvent wires the
 * listeners; setPopup configures the window. Typing swaps the full list for substring matches. In
 * normal mode a tap dismisses the popup and reports the project. In settings mode taps toggle a
 * single check, and confirming posts the choice, marks it default and reports it.
 */
package com.obravik.common_library.widgets.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import toast.ToastUtils;
import decor.DecorViewHelper;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.adapters.HomePopSearchAdapter;
import com.obravik.common_library.widgets.contacts.adapter.SortContactsAdapter;
import com.obravik.common_library.widgets.contacts.adapter.SortLetterAdapter;
import com.obravik.common_library.widgets.contacts.utils.CharacterParser;
import com.obravik.common_library.widgets.contacts.utils.PinyinComparator;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.network_library.Api;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.login.LoginBean.ProjectListBean;
import com.obravik.network_library.request.ApiService;
import com.obravik.network_library.response.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeTopPopWindow extends PopupWindow {
    private int screenWidth;
    private int screenHeight;
    private Context context;
    private LayoutInflater inflater;
    private HomePopSearchAdapter homePopSearchAdapter;
    private PinyinComparator pinyinComparator;
    private CharacterParser characterParser;
    private View contentView;
    private EditText etSearch;
    /**
     * True while in settings mode. It is flipped by the settings button and after a successful
     * save.
     */
    private boolean isSettingState;
    /**
     * setData sorts this list in place and writes a sort letter into each bean.
     */
    private List<ProjectListBean> projectListBeanList;
    private TextView settingTextView;
    private View spaceView, emptyView;
    private RecyclerView rvList, rvListNew, sideRecyclerView;
    private ImageView cancelImageView;
    private LinearLayout linCleanInput;
    private OnItemClickListener onItemClickListener;

    public HomeTopPopWindow(Context context, int screenWidth, int screenHeight,
                            OnItemClickListener onItemClickListener,
                            List<ProjectListBean> projectListBeanList) {
        // Resize mode lets the keyboard shrink the popup instead of covering the list.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(R.layout.common_popwindow_home_top, null);
        DecorViewHelper.getInstance().apply(contentView);
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.projectListBeanList = projectListBeanList;
        // initView must run before initEvent because the listeners are registered on views and
        // adapters it finds or creates. setPopup then installs contentView as the window content.
        initView(); // 加载其余子项的布局
        initEvent();

        setPopup();
    }

    /**
     * Linear scan keeps each letter once, so the side index lists distinct letters in first-seen
     * order.
     */
    private void addList(List<String> list, String sortLetters) {
        if (!list.contains(sortLetters)) {
            list.add(sortLetters);
        }
    }

    /**
     * 根据输入框中的值来过滤数据并更新列表
     */
    private void filter(String filterStr) {
        // Matches by case-sensitive substring over the full sorted list, so results keep
        // alphabetical order. Example: "Park" matches "North Park" but not "north park".
        List<ProjectListBean> filterDateList;
        if (homePopSearchAdapter != null && contentsAdapter != null &&
                CollectionUtils.isNotEmpty(contentsAdapter.getData())) {
            filterDateList = new ArrayList<>();
            for (ProjectListBean projectListBean : (List<ProjectListBean>) contentsAdapter.getData()) {
                String name = projectListBean.getProjectName();
                if (name.contains(filterStr)) {
                    filterDateList.add(projectListBean);
                }
            }
        } else {
            filterDateList = new ArrayList<>();
        }

        homePopSearchAdapter.replaceData(filterDateList);
        if (CollectionUtils.isEmpty(filterDateList)) {
            // The empty view has its text and refresh button hidden by initView, so only its
            // remaining content shows.
            homePopSearchAdapter.setEmptyView(emptyView);
        }
    }

    private void initEvent() {
        // Clearing the text fires afterTextChanged with empty input, which restores the full list
        // and index.
        linCleanInput.setOnClickListener(v -> etSearch.setText(""));
        cancelImageView.setOnClickListener(v -> dismiss());
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                if (!StringUtils.isEmpty(s.toString())) {
                    // INVISIBLE rather than GONE keeps the hidden lists' layout space while search
                    // results are on top.
                    linCleanInput.setVisibility(View.VISIBLE);
                    rvListNew.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.INVISIBLE);
                    sideRecyclerView.setVisibility(View.INVISIBLE);

                    filter(s.toString());
                } else {
                    linCleanInput.setVisibility(View.GONE);
                    rvListNew.setVisibility(View.INVISIBLE);
                    rvList.setVisibility(View.VISIBLE);
                    sideRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        // In settings mode a tap toggles the bean's check. The label becomes "完成" if something is
        // now checked and "取消" if nothing is.
        contentsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isNotDoubleClick()) {
                if (contentsAdapter != null &&
                        contentsAdapter.getItemCount() > position) {
                    Object data = contentsAdapter.getData().get(position);
                    // The adapter is raw-typed, so the element is type-checked before the cast.
                    if (data instanceof ProjectListBean) {
                        ProjectListBean projectListBean = (ProjectListBean) data;
                        if (isSettingState) {
                            setItemCheck(projectListBean, contentsAdapter);
                            if (getCheckBean() == null) {
                                settingTextView.setText("取消");
                            } else {
                                settingTextView.setText("完成");
                            }
                        } else {
                            myOnItemClick(projectListBean);
                        }
                    }
                }
            }
        });
        // Search results hold the same bean objects as contentsAdapter, because filter copies
        // references. Checking through contentsAdapter therefore changes what this list shows, and
        // it only needs a refresh.
        homePopSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isNotDoubleClick()) {
                if (homePopSearchAdapter != null &&
                        homePopSearchAdapter.getItemCount() > position) {
                    ProjectListBean projectListBean = homePopSearchAdapter.getItem(position);
                    if (isSettingState) {
                        setItemCheck(projectListBean, contentsAdapter);
                        homePopSearchAdapter.notifyDataSetChanged();
                        if (getCheckBean() == null) {
                            settingTextView.setText("取消");
                        } else {
                            settingTextView.setText("完成");
                        }
                    } else {
                        myOnItemClick(projectListBean);
                    }
                }
            }
        });
        // getPositionForSection gives the first list position with the tapped letter, or -1 if
        // none. Example: tapping "C" scrolls the first C project to the top with offset 0.
        sortLetterAdapter.setOnItemClickListener((adapter, view, position) -> {
            //该字母首次出现的位置
            int num = contentsAdapter.getPositionForSection(sortLetterAdapter.getItem(position).charAt(0));
            if (num != -1) {
                RecyclerView.LayoutManager layoutManager = rvList.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    manager.scrollToPositionWithOffset(num, 0);
                }
            }
        });
        // The button's label doubles as mode state. "设置" enters settings mode, "完成" asks for
        // confirmation and saves, and any other label, such as "取消", leaves settings mode. Nothing
        // happens while the list is empty.
        settingTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (contentsAdapter != null &&
                        !CollectionUtils.isEmpty(contentsAdapter.getData())) {
                    CharSequence charSequence = settingTextView.getText();
                    if (TextUtils.equals("设置", charSequence)) {
                        isSettingState = !isSettingState;
                        if (isSettingState) {
                            // A check left over from an earlier session is found here, so the
                            // label may start as "完成".
                            ProjectListBean projectListBean = getCheckBean();
                            settingTextView.setText(projectListBean != null ? "完成" : "取消");
                        }
                        contentsAdapter.setEditMode(isSettingState);
                        homePopSearchAdapter.setEditMode(isSettingState);
                    } else if (TextUtils.equals(charSequence, "完成")) {
                        ProjectListBean projectListBean = getCheckBean();
                        // Saving requires a checked project; otherwise only a toast is shown.
                        if (projectListBean == null) {
                            ToastUtils.show("请选择需要设置的默认项目后再提交");
                            return;
                        }
                        PubDialog pubDialog = new PubDialog(context);

                        pubDialog.setTitle("提示")
                                .setMessage("是否将“" + projectListBean.getProjectName() + "”项目" + "设置为默认选中项目")
                                .setCancel("取消")
                                .setConfirm("确定")
                                .setConfirmCallback(() -> {
                                    pubDialog.dismiss();
                                    setNetDefaultProject(projectListBean);
                                }).show();
                    } else {
                        // Leaving settings mode does not clear the beans' check flags; the next
                        // entry reads them again.
                        isSettingState = !isSettingState;
                        settingTextView.setText("设置");
                        contentsAdapter.setEditMode(isSettingState);
                        homePopSearchAdapter.setEditMode(isSettingState);
                    }
                }
            }
        });
        // Tapping the area outside the list closes the popup.
        spaceView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }

    private SortLetterAdapter sortLetterAdapter;

    private void initView() {
        spaceView = contentView.findViewById(R.id.spaceView);
        etSearch = contentView.findViewById(R.id.et_search);
        linCleanInput = contentView.findViewById(R.id.lin_close);
        cancelImageView = contentView.findViewById(R.id.cancelImageView);
        settingTextView = contentView.findViewById(R.id.settingTextView);

        rvList = contentView.findViewById(R.id.rv_list);
        // contentsAdapter is already non-null here because its field initializer runs before the
        // constructor body.
        rvList.setAdapter(contentsAdapter);

        rvListNew = contentView.findViewById(R.id.rv_list_new);
        homePopSearchAdapter = new HomePopSearchAdapter();
        rvListNew.setAdapter(homePopSearchAdapter);

        emptyView = inflater.inflate(R.layout.common_view_empty_for_aty, null);
        emptyView.findViewById(R.id.tv_content).setVisibility(View.GONE);
        emptyView.findViewById(R.id.tv_refresh).setVisibility(View.GONE);

        sideRecyclerView = contentView.findViewById(R.id.silderRecyclerView);
        sortLetterAdapter = new SortLetterAdapter();
        sideRecyclerView.setAdapter(sortLetterAdapter);

        // Must follow the creation of sortLetterAdapter, which setData fills.
        setData(projectListBeanList);

    }

    private void myOnItemClick(ProjectListBean projectListBean) {
        // The popup closes before the listener runs.
        dismiss();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClickListener(projectListBean);
        }
    }

    private void setNetDefaultProject(ProjectListBean projectListBean) {
        ApiService apiService = Api.getInstance().getAPIService(ApiService.class);

        // The request is made only for a live Activity, which LoadingDialog needs. Otherwise the
        // save does nothing at all.
        Activity mActivity = context instanceof Activity ? (Activity) context : null;
        if (mActivity != null && !mActivity.isFinishing()) {
            final Map<String, String> params = new HashMap<>();

            params.put("operation", "1");
            params.put("defaultProjectId", projectListBean.getProjectId());

            // The parameters are merged into HttpParams for the URL, and the whole map is passed
            // through ECodeUtils.encryptionCode before posting.
            HttpParams httpParams = new HttpParams(ApiUrls.DEFAULT_PROJECT_URL);
            httpParams.getMap().putAll(params);
            Map<String, String> string = ECodeUtils.encryptionCode(httpParams.getMap());
            Api.setSubscribe(apiService.post(ApiUrls.DEFAULT_PROJECT_URL, string), new LoadingDialog(mActivity, mActivity.getString(R.string.base_dialog_loading)), new ProgressSubscriberCallBack<Response<Object>>() {
                @Override
                public void onError(ApiException throwable) {
                    // On failure settings mode and the check stay as they are, so the user can
                    // press "完成" again.
                    ToastUtils.show(throwable.getDisplayMessage());
                }

                @Override
                public void onSuccess(Response<Object> response) {
                    // Saving is reachable only from settings mode, so the toggle below turns that
                    // mode off. The chosen project is then reported and the popup closed.
                    setDefaultProject(projectListBean);
                    isSettingState = !isSettingState;
                    settingTextView.setText("设置");
                    contentsAdapter.setEditMode(isSettingState);
                    homePopSearchAdapter.setEditMode(isSettingState);
                    myOnItemClick(projectListBean);
                }
            });
        }
    }

    private void setPopup() {
        //设置view
        setContentView(contentView);
        // 设置宽高
        setWidth(screenWidth);
        // Fills the given screen size; the semi-transparent background covers whatever the lists
        // do not.
        setHeight(screenHeight);
        // 设置焦点
        setFocusable(true);
        // 设置动画
        setAnimationStyle(R.style.common_AnimationFade);
        // 把背景设置为半透明色
        setBackgroundDrawable(new ColorDrawable(0x33000000));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // toggleSoftInput flips the keyboard state, so the visibility check keeps it from opening
        // the keyboard instead of hiding it.
        if (context instanceof Activity) {
            boolean value = KeyboardUtils.isSoftInputVisible((Activity) context);
            if (value) {
                KeyboardUtils.toggleSoftInput();
            }
        }
    }

    /**
     * Returns the first checked bean in the full list, or null if none is checked or the list is
     * empty.
     */
    public ProjectListBean getCheckBean() {
        if (contentsAdapter != null &&
                CollectionUtils.isNotEmpty(contentsAdapter.getData())) {
            for (ProjectListBean projectListBean : (List<ProjectListBean>) contentsAdapter.getData()) {
                if (projectListBean.isCheck()) {
                    return projectListBean;
                }
            }
        }
        return null;
    }

    /**
     * Both lists show the same beans, so both are refreshed after a flag changes.
     */
    public void myNotifyDataSetChanged() {
        if (contentsAdapter != null) {
            contentsAdapter.notifyDataSetChanged();
        }
        if (homePopSearchAdapter != null) {
            homePopSearchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each bean's letter is the upper-cased first pinyin character, and anything outside A-Z
     * becomes "#". Example: pinyin "beijing" gives "B"; a pinyin starting with a digit gives "#".
     */
    public void setData(List<ProjectListBean> list) {

        this.characterParser = CharacterParser.getInstance();

        this.pinyinComparator = new PinyinComparator();

        List stringArrayList = new ArrayList<>();

        // 根据a-z进行排序源数据
        for (ProjectListBean projectListBean : list) {
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(projectListBean.getProjectName());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                projectListBean.setSortLetters(sortString);
            } else {
                projectListBean.setSortLetters("#");
            }
            addList(stringArrayList, projectListBean.getSortLetters());
        }

        // An empty input leaves both adapters' existing data in place.
        if (!CollectionUtils.isEmpty(list)) {
            Collections.sort(list, pinyinComparator);
            if (contentsAdapter != null) {
                contentsAdapter.replaceData(list);
            }
        }

        if (!CollectionUtils.isEmpty(stringArrayList)) {
            Collections.sort(stringArrayList, pinyinComparator);
            sortLetterAdapter.replaceData(stringArrayList);
        }
    }

    /**
     * Flags every bean whose id matches as default and clears the rest. A null bean or empty list
     * only triggers a refresh.
     */
    public void setDefaultProject(ProjectListBean projectListBean) {
        if (contentsAdapter != null &&
                CollectionUtils.isNotEmpty(contentsAdapter.getData()) &&
                projectListBean != null) {
            for (ProjectListBean projectListBean1 : (List<ProjectListBean>) contentsAdapter.getData()) {
                if (TextUtils.equals(projectListBean.getProjectId(), projectListBean1.getProjectId())) {
                    projectListBean1.setDefaultProject(true);
                } else {
                    projectListBean1.setDefaultProject(false);
                }
            }
        }
        myNotifyDataSetChanged();
    }

    /**
     * Created in its declaration so it exists before the constructor body calls initView and
     * initEvent, wherever it is declared in the class.
     */
    private SortContactsAdapter contentsAdapter = new SortContactsAdapter<>();

    /**
     * Toggles the matching bean and unchecks all others. Tapping the checked project again leaves
     * nothing checked, so the label turns to "取消".
     */
    public void setItemCheck(ProjectListBean projectListBean, MyBaseQuickAdapter adapter) {

        List<ProjectListBean> listBeans = (List<ProjectListBean>) adapter.getData();
        for (ProjectListBean projectListBean1 : listBeans) {
            if (TextUtils.equals(projectListBean1.getProjectId(), projectListBean.getProjectId())) {
                projectListBean1.setCheck(!projectListBean1.isCheck());
            } else {
                projectListBean1.setCheck(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void show() {
        // Anchored to the top of the window with zero offsets.
        showAtLocation(contentView, Gravity.TOP, 0, 0);
    }

    /**
     * Receives the project tapped in normal mode, or the one just saved as default.
     */
    public interface OnItemClickListener {
        void onItemClickListener(ProjectListBean projectListBean);
    }

}
