/*
 * Shows the user's shortcut menus in a grid of 11 slots above a grouped list of all available
 * menus, and lets an edit mode add, remove, reorder and save the grid. initEventAndData wires
 * views and adapters, then fills the grid from the launching intent. isStart asks the presenter
 * for the full menu list, and showResult marks each entry by whether the grid already holds it. In
 * edit mode, taps move entries between the two lists and drags reorder the grid, with each entry's
 * fixedMenuFlag string deciding what is allowed. saveMenu sends the grid's menu codes, and the
 * activity closes only after the server reports success.
 */
package com.obravik.home_module.ui.more.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.utils.IMoveAndSwipeCallback;
import com.obravik.common_library.adapters.helper.utils.ItemTouchHelperCallback;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MyGridLayoutManager;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.more.adapters.BottomMenuAdapter;
import com.obravik.home_module.ui.more.adapters.FunctionMenuAdapter;
import com.obravik.home_module.ui.more.adapters.interfaces.BottomMenuItemCallBack;
import com.obravik.home_module.ui.more.presenter.IMoreContract;
import com.obravik.home_module.ui.more.presenter.MorePresenter;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.home.AddCustomerMenuMethodBean;
import com.obravik.network_library.model.home.HomePageMenuBean;
import com.obravik.network_library.model.maintain.UserMenuBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * State is shared between both adapters through isEdit and the fixedMenuFlag of each bean: "1"
 * fixed, "3" removable grid entry, "88" empty grid slot, "2" list entry already in the grid, "4"
 * list entry that can be added.
 */
public class NewFunctionActivity extends BaseMvpActivity<IMoreContract.Presenter> implements IMoreContract.View {
    private AutoToolbar autoToolbar;
    private LinearLayout rightLinearLayout;
    private TextView rightTextView;
    private FunctionMenuAdapter functionMenuAdapter;
    private View headerView;
    private RecyclerView menuRecyclerView;
    private String TAG = NewFunctionActivity.class.getSimpleName();
    /**
     * Decides whether item taps open the function or edit the menus; it is set true by the right
     * toolbar button and set back to false only after a successful save.
     */
    private boolean isEdit = false;
    private RecyclerView bottomRecyclerView;
    private BottomMenuAdapter bottomMenuAdapter;
    private ItemTouchHelper itemTouchHelper;

    /**
     * 生成空的数据
     */
    private List<HomePageMenuBean> generateEmptyList(List<HomePageMenuBean> listData) {
        // Pads the grid up to 11 slots with placeholder beans carrying flag "88", e.g. 8 entries
        // give 3 placeholders, while 11 or more give an empty list.
        List<HomePageMenuBean> list = new ArrayList<>();
        int emptyNum = 11 - listData.size();
        if (emptyNum > 0) {
            for (int i = 0; i < emptyNum; i++) {
                HomePageMenuBean homePageMenuBean = new HomePageMenuBean();
                homePageMenuBean.setFixedMenuFlag("88");
                list.add(homePageMenuBean);
            }
        }
        return list;
    }

    private void initBundle() {
        // The grid's starting content comes from the intent extras under "DATA"; with no extras or
        // an empty list the grid stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            List<HomePageMenuBean> listData = (List<HomePageMenuBean>) bundle.getSerializable("DATA");
            if (CollectionUtils.isNotEmpty(listData)) {

                int deleteIndex = -1;
                for (int i = 0; i < listData.size(); i++) {
                    HomePageMenuBean pageMenuBean = listData.get(i);
                    String fixedMenuFlag = pageMenuBean.getFixedMenuFlag();
                    // Every flag other than "1" is rewritten to "3", so any incoming non-fixed
                    // entry becomes removable in the grid.
                    if (TextUtils.equals(fixedMenuFlag, "1")) {
                        //默认的
                        pageMenuBean.setFixedMenuFlag("1");
                    } else {
                        pageMenuBean.setFixedMenuFlag("3");
                    }
                    String menuCode = pageMenuBean.getMenuCode();
                    // Only the last entry with this code is remembered, so at most one such entry
                    // is removed below.
                    if (TextUtils.equals(menuCode, "APPCGJ01MORE")) {
                        deleteIndex = i;
                    }
                }

                if (deleteIndex != -1) {
                    listData.remove(deleteIndex);
                }

                // Example: 9 entries, one of them APPCGJ01MORE, leave 8 after removal, so 3
                // placeholders are appended to reach 11.
                if (listData.size() < 11) {
                    List<HomePageMenuBean> list = generateEmptyList(listData);
                    listData.addAll(list);
                }
                functionMenuAdapter.setNewData(listData);
            }
        }
    }

    private void initEvent() {
        // The first press enters edit mode; a press while editing saves instead of leaving edit
        // mode, which stays on until the save succeeds.
        rightLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (isEdit) {
                    saveMenu();
                } else {
                    isEdit = true;
                    setViewState();
                }
            }
        });

        // The toolbar back button goes through the same unsaved-changes check as the hardware back
        // key.
        autoToolbar.leftBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                showSaveDialog();
            }
        });
        // The grid adapter is created here, so initBundle must run after initEvent or it would
        // call setNewData on a null adapter.
        functionMenuAdapter = new FunctionMenuAdapter("Father");
        functionMenuAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            HomePageMenuBean homePageMenuBean = functionMenuAdapter.getItem(position);
            // While editing, only entries with flag "3" react; taps on fixed entries or
            // placeholders do nothing.
            if (isEdit) {
                String fixedMenuFlag = homePageMenuBean.getFixedMenuFlag();
                if (TextUtils.equals(fixedMenuFlag, "3")) {
                    functionMenuAdapter.remove(position);
                    // The matching entry in the lower list is flagged "4" so it can be added back.
                    setRecyclerViewData(homePageMenuBean, "4");
                    List<HomePageMenuBean> data = functionMenuAdapter.getData();
                    if (CollectionUtils.isNotEmpty(data)) {
                        // Removing one entry shrinks the grid, so a placeholder is appended at the
                        // end; e.g. 11 real entries minus one leave 10 plus one new "88" slot.
                        if (data.size() < 11) {
                            List<HomePageMenuBean> list = generateEmptyList(data);
                            functionMenuAdapter.addData(list);
                        }
                    }
                }
            } else {
                // Outside edit mode a tap opens the function the entry points to.
                startARouter(homePageMenuBean);
            }

        });
        ItemTouchHelperCallback itemTouchHelperCallback = new ItemTouchHelperCallback();
        itemTouchHelperCallback.setiMoveAndSwipeCallback(new IMoveAndSwipeCallback() {
            @Override
            public boolean isCanMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // A swap is refused if either side is a placeholder or the target is a fixed
                // entry; positions at or past the list end skip these checks and allow the move.
                boolean isCanMove = true;
                int sourceAdapterPosition = source.getBindingAdapterPosition();
                int targetBindingAdapterPosition = target.getBindingAdapterPosition();
                List<HomePageMenuBean> data = functionMenuAdapter.getData();
                if (CollectionUtils.isNotEmpty(data) && data.size() > sourceAdapterPosition && data.size() > targetBindingAdapterPosition) {
                    HomePageMenuBean homePageMenuBean = data.get(sourceAdapterPosition);
                    HomePageMenuBean homePageMenuBean1 = data.get(targetBindingAdapterPosition);
                    String sourceFixedMenuFlag = homePageMenuBean.getFixedMenuFlag();
                    String targetFixedMenuFlag = homePageMenuBean1.getFixedMenuFlag();

                    if (TextUtils.equals(sourceFixedMenuFlag, "88") || TextUtils.equals(targetFixedMenuFlag, "88")) {
                        isCanMove = false;
                    }
                    if (TextUtils.equals(targetFixedMenuFlag, "1") || TextUtils.equals(targetFixedMenuFlag, "1")) {
                        isCanMove = false;
                    }
                }


                return isCanMove;
            }

            @Override
            public boolean isCanTouch(RecyclerView.ViewHolder source) {
                // Decides whether a drag may start at all: placeholders and fixed entries cannot
                // be picked up.
                boolean isCanMove = true;
                int sourceAdapterPosition = source.getAdapterPosition();
                List<HomePageMenuBean> data = functionMenuAdapter.getData();
                if (CollectionUtils.isNotEmpty(data) && data.size() > sourceAdapterPosition) {
                    HomePageMenuBean homePageMenuBean = data.get(sourceAdapterPosition);
                    String sourceFixedMenuFlag = homePageMenuBean.getFixedMenuFlag();

                    if (TextUtils.equals(sourceFixedMenuFlag, "88")) {
                        //空位置不可以拖动
                        isCanMove = false;

                    }
                    if (TextUtils.equals(sourceFixedMenuFlag, "1")) {
                        //固定位置不可以拖动
                        isCanMove = false;
                    }
                }


                return isCanMove;
            }

            @Override
            public void onItemMove(int srcPosition, int targetPosition) {
                // The backing list is swapped before notifying, so the adapter's moved event
                // matches the data and saveMenu later sends codes in the dragged order.
                Collections.swap(functionMenuAdapter.getData(), srcPosition, targetPosition);
                functionMenuAdapter.notifyItemMoved(srcPosition, targetPosition);
            }
        });
        itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        menuRecyclerView.setAdapter(functionMenuAdapter);
        // Dragging is handled only on the grid; the lower list has no touch helper.
        itemTouchHelper.attachToRecyclerView(menuRecyclerView);
        bottomMenuAdapter = new BottomMenuAdapter();
        bottomRecyclerView.setAdapter(bottomMenuAdapter);

        // Taps in the lower list add an entry to the grid while editing, or open the function
        // otherwise.
        bottomMenuAdapter.setBottomMenuItemCallBack(new BottomMenuItemCallBack() {
            @Override
            public void onItemClick(int position, HomePageMenuBean homePageMenuBean) {
                String fixedMenuFlag = homePageMenuBean.getFixedMenuFlag();
                if (isEdit) {
                    List<HomePageMenuBean> data = functionMenuAdapter.getData();
                    if (CollectionUtils.isNotEmpty(data)) {
                        // Counts real grid entries (anything not "88"); at 11 the tap is refused
                        // with a toast, even for an entry that is already in the grid.
                        int num = 0;
                        for (int i = 0; i < data.size(); i++) {
                            HomePageMenuBean homePageMenuBean1 = data.get(i);
                            String fixedMenuFlag1 = homePageMenuBean1.getFixedMenuFlag();
                            if (!TextUtils.equals(fixedMenuFlag1, "88")) {
                                num++;
                            }
                        }
                        if (num >= 11) {
                            ToastUtils.show("最多只能添加11个常用菜单");
                            return;
                        }
                    }

                    // Only entries flagged "4" are added; "2" (already in the grid) and "1"
                    // entries are ignored.
                    if (TextUtils.equals(fixedMenuFlag, "4")) {
                        // The grid receives a clone flagged "3", while the tapped list entry
                        // itself is flagged "2" through setRecyclerViewData below.
                        HomePageMenuBean clone = (HomePageMenuBean) homePageMenuBean.clone();
                        clone.setFixedMenuFlag("3");
                        int index = -1;
                        // The clone fills the first placeholder slot, e.g. [A, B, 88, 88] becomes
                        // [A, B, C, 88]; with no placeholder left it is appended at the end.
                        for (int i = 0; i < data.size(); i++) {
                            HomePageMenuBean pageMenuBean = data.get(i);
                            if (TextUtils.equals(pageMenuBean.getFixedMenuFlag(), "88")) {
                                index = i;
                                break;
                            }
                        }
                        if (index != -1) {
                            functionMenuAdapter.remove(index);
                            functionMenuAdapter.addData(index, clone);
                        } else {
                            functionMenuAdapter.addData(clone);
                        }
                        functionMenuAdapter.notifyItemChanged(functionMenuAdapter.getData().size() - 1);
                        setRecyclerViewData(homePageMenuBean, "2");
                    }
                } else {
                    startARouter(homePageMenuBean);
                }
            }
        });
    }

    private void initView() {
        autoToolbar = findViewById(R.id.auto_toolbar);
        rightLinearLayout = findViewById(R.id.rightLinearLayout);
        rightTextView = findViewById(R.id.rightTextView);
        // Inflated without a parent because it is attached later as the lower adapter's header,
        // and only while editing.
        headerView = LayoutInflater.from(this).inflate(R.layout.home_view_header_function, null);
        menuRecyclerView = headerView.findViewById(R.id.menuRecyclerView);
        // The grid is laid out in 5 columns.
        menuRecyclerView.setLayoutManager(new MyGridLayoutManager(this, 5));
        bottomRecyclerView = findViewById(R.id.rv1);
    }

    private void saveMenu() {
        // Builds the request from the grid in display order, so the saved order is whatever the
        // drags produced.
        List<HomePageMenuBean> data = functionMenuAdapter.getData();
        if (CollectionUtils.isEmpty(data)) {
            ToastUtils.show("至少需要提交1个常用应用");
            return;
        }
        List<String> menuCodeList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            HomePageMenuBean homePageMenuBean = data.get(i);
            String menuCode = homePageMenuBean.getMenuCode();
            // Entries with a null or empty menu code are left out of the request.
            if (!TextUtils.isEmpty(menuCode)) {
                menuCodeList.add(StrUtil.getDefaultValue(menuCode));
            }
        }

        // A grid holding only entries without codes is rejected, just like an empty one.
        if (menuCodeList.isEmpty()) {
            ToastUtils.show("至少需要提交1个常用应用");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("menuCodeList", menuCodeList);
        // The reply arrives in showResult under ADD_CUSTOMER_MENU_METHOD.
        mPresenter.addCustomerMenuMethod(map, ApiUrls.ADD_CUSTOMER_MENU_METHOD);
    }

    /**
     * Sets the given state on every lower-list entry whose menu code matches, in all groups, but
     * refreshes only the last group that held a match.
     */
    private void setRecyclerViewData(HomePageMenuBean homePageMenuBean, String state) {
        List<UserMenuBean> data = bottomMenuAdapter.getData();
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            UserMenuBean userMenuBean = data.get(i);
            List<HomePageMenuBean> menuList = userMenuBean.getMenuList();
            if (CollectionUtils.isEmpty(menuList)) {
                continue;
            }
            for (HomePageMenuBean pageMenuBean : menuList) {
                if (TextUtils.equals(homePageMenuBean.getMenuCode(), pageMenuBean.getMenuCode())) {
                    pageMenuBean.setFixedMenuFlag(state);
                    index = i;
                    // The break ends only the inner loop, so later groups are still searched for
                    // the same code.
                    break;
                }
            }
        }

        if (index != -1) {
            bottomMenuAdapter.notifyMyPosition(homePageMenuBean, index);
        }
    }

    private void setViewState() {
        autoToolbar.setTitle(isEdit ? "应用设置" : "全部功能");
        if (isEdit) {
            // The grid lives in the lower list's header, so it is shown only while editing.
            bottomMenuAdapter.addHeaderView(headerView);
        } else {
            bottomMenuAdapter.removeHeaderView(headerView);
        }
        functionMenuAdapter.setEditModel(isEdit);
        bottomMenuAdapter.setEditModel(isEdit);
        rightTextView.setText(isEdit ? "完成" : "编辑");
    }

    /**
     * While editing, confirming runs the same path as pressing the right button, which saves; the
     * activity then closes only if the save succeeds. Cancelling closes without saving.
     */
    private void showSaveDialog() {
        if (isEdit) {
            PubDialog pubDialog = new PubDialog(this, false);
            pubDialog.setTitle("提示").setMessage("尚未保存当前设置,是否保存").setConfirm("确定").setConfirmCallback(() -> {
                rightLinearLayout.performClick();
                pubDialog.dismiss();
            }).setCancelCallback(() -> {
                pubDialog.dismiss();
                finish();
            });
            pubDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_function;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);

        // Order matters: views must exist before adapters are attached, and the grid adapter must
        // exist before the intent data fills it.
        initView();
        initEvent();
        initBundle();

    }

    private void startARouter(HomePageMenuBean homePageMenuBean) {
        if (null == homePageMenuBean) {
            return;
        }
        // Opening a function is delegated to the router helper; a null bean is ignored.
        FunctionRouterHelper.goFunctionModule(this, homePageMenuBean);
    }

    @Override
    protected IMoreContract.Presenter initPresenter() {
        return new MorePresenter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed in every mode, so leaving always goes through showSaveDialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showSaveDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showResult(Object obj) {
    }

    @Override
    public void showResult(Object obj, String apiUrl) {
        // Entries in the full menu list are marked against the codes currently in the grid, so the
        // result depends on what the grid holds when it arrives.
        if (TextUtils.equals(apiUrl, ApiUrls.GET_USER_MENU_MODEL)) {
            List<UserMenuBean> data1 = (List<UserMenuBean>) obj;
            if (CollectionUtils.isNotEmpty(data1)) {
                List<HomePageMenuBean> data = functionMenuAdapter.getData();
                Map<String, HomePageMenuBean> resultListMenuCode = new HashMap<>();
                for (int i = 0; i < data.size(); i++) {
                    HomePageMenuBean bean = data.get(i);
                    resultListMenuCode.put(bean.getMenuCode(), bean);
                }

                for (int i = 0; i < data1.size(); i++) {
                    UserMenuBean userMenuBean = data1.get(i);

                    List<HomePageMenuBean> menuList = userMenuBean.getMenuList();
                    if (CollectionUtils.isNotEmpty(menuList)) {
                        for (HomePageMenuBean pageMenuBean : menuList) {
                            // Fixed entries keep their flag; others become "2" if their code is in
                            // the grid and "4" if not.
                            if (!TextUtils.equals(pageMenuBean.getFixedMenuFlag(), "1")) {
                                String menuCode = pageMenuBean.getMenuCode();
                                if (resultListMenuCode.containsKey(menuCode)) {
                                    //存在的功能
                                    pageMenuBean.setFixedMenuFlag("2");
                                } else {
                                    //更多
                                    pageMenuBean.setFixedMenuFlag("4");
                                }
                            }
                        }
                    }
                }
                bottomMenuAdapter.setNewData(data1);
            }
        } else if (TextUtils.equals(apiUrl, ApiUrls.ADD_CUSTOMER_MENU_METHOD)) {
            if (obj instanceof AddCustomerMenuMethodBean) {
                AddCustomerMenuMethodBean addCustomerMenuMethodBean = (AddCustomerMenuMethodBean) obj;
                // On success edit mode is cleared, the screen closes and event -1204 is posted; on
                // failure a toast is shown and editing continues.
                if (addCustomerMenuMethodBean.isInsertStatus()) {
                    isEdit = false;
                    finish();
                    EventBusUtils.post(-1204);
                } else {
                    ToastUtils.show("保存失败");
                }
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void isStart() {
        // Loads the full menu list, whose reply is handled in showResult under
        // GET_USER_MENU_MODEL.
        mPresenter.getUserMenuModel(ApiUrls.GET_USER_MENU_MODEL);
    }
}
