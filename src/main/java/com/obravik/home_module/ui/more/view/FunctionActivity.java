/*
 * Lets the user view and rearrange an 11-slot grid of common menus and a grouped list of all
 * menus, then save the chosen grid. The grid starts from menus passed in the launching intent, and
 * a server request fills the bottom list, marking each entry by whether the grid already holds it.
 * String flags on each menu entry carry the shared state: "1" kept in place, "3" removable grid
 * entry, "88" empty padding slot, "2" bottom entry already in the grid, "4" bottom entry that can
 * be added. Outside edit mode taps open the menu's function; in edit mode taps move entries
 * between the two lists, drags reorder the grid, and saving posts the grid's menu codes in grid
 * order.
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

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.home.AddCustomerMenuMethodBean;
import com.obravik.network_library.model.home.HomePageMenuBean;
import com.obravik.network_library.model.maintain.UserMenuBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Route by which ARouter opens this screen; callers pass the starting grid as a serializable list
 * of menu entries under the "DATA" extra.
 */
@Route(path = "/home/functionActivity")
public class FunctionActivity extends BaseMvpActivity<IMoreContract.Presenter> implements IMoreContract.View {

    private String TAG = getClass().getSimpleName();

    private AutoToolbar autoToolbar;
    private LinearLayout rightLinearLayout;
    private TextView rightTextView;
    private RecyclerView menuRecyclerView, bottomRecyclerView;
    /**
     * Holds the grid's RecyclerView and is shown only while editing, as a header of the bottom
     * list's adapter.
     */
    private View headerView;
    private FunctionMenuAdapter functionMenuAdapter;

    /**
     * Drag helper bound to the grid; its callback decides which entries may be picked up and where
     * they may land.
     */
    private ItemTouchHelper itemTouchHelper;
    private BottomMenuAdapter bottomMenuAdapter;

    /**
     * True while editing; it changes what taps in both lists do and whether leaving asks to save,
     * and goes back to false only after a successful save.
     */
    private boolean isEdit = false;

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
        // Order matters: initEvent uses the views found by initView, and initBundle fills the grid
        // adapter that initEvent creates.
        initView();
        initEvent();
        initBundle();
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, or with a null or empty list, the grid adapter is left empty.
        if (bundle != null) {
            List<HomePageMenuBean> datas = (List<HomePageMenuBean>) bundle.getSerializable("DATA");
            if (CollectionUtils.isNotEmpty(datas)) {
                // 移除“更多”菜单项
                int loginIndex = -1;
                for (int i = 0; i < datas.size(); i++) {
                    HomePageMenuBean entity = datas.get(i);
                    // Any flag other than "1" becomes "3", so every incoming entry is either kept
                    // in place or removable.
                    entity.setFixedMenuFlag(TextUtils.equals(entity.getFixedMenuFlag(), "1") ? "1" : "3");
                    if (TextUtils.equals(entity.getMenuCode(), "APPCGJ01MORE")) {
                        loginIndex = i;
                    }
                }
                // Only the last entry with that code found by the loop is removed.
                if (loginIndex != -1) {
                    datas.remove(loginIndex);
                }
                // Pads the grid to 11 slots; e.g. 7 entries with the more entry removed leave 6,
                // so 5 padding entries are added.
                if (datas.size() < 11) {
                    datas.addAll(generateEmptyList(datas));
                }
                functionMenuAdapter.setNewData(datas);
            }
        }
    }

    private void initEvent() {
        rightLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // While editing, the same button saves; otherwise it enters edit mode.
                if (isEdit) {
                    saveMenu();
                } else {
                    isEdit = true;
                    setViewState();
                }
            }
        });

        autoToolbar.leftBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showSaveDialog();
            }
        });

        functionMenuAdapter = new FunctionMenuAdapter("Father");
        functionMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomePageMenuBean entity = functionMenuAdapter.getItem(position);
            // In edit mode only "3" entries react, so fixed and padding slots ignore taps.
            if (isEdit) {
                if (TextUtils.equals(entity.getFixedMenuFlag(), "3")) {
                    functionMenuAdapter.remove(position);
                    // Marks the matching bottom entry "4" so it can be added back.
                    setRecyclerViewData(entity, "4");
                    List<HomePageMenuBean> temp = functionMenuAdapter.getData();
                    // Refills the freed slot: removing one of 11 entries leaves 10, so one padding
                    // entry is appended at the end.
                    if (CollectionUtils.isNotEmpty(temp) && temp.size() < 11) {
                        functionMenuAdapter.addData(generateEmptyList(temp));
                    }
                }
            } else {
                startARouter(entity);
            }
        });
        ItemTouchHelperCallback itemTouchHelperCallback = new ItemTouchHelperCallback();
        itemTouchHelperCallback.setiMoveAndSwipeCallback(new IMoveAndSwipeCallback() {
            @Override
            public boolean isCanMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int sourcePosition = source.getBindingAdapterPosition();
                int targetPosition = target.getBindingAdapterPosition();
                List<HomePageMenuBean> datas = functionMenuAdapter.getData();
                if (CollectionUtils.isNotEmpty(datas)) {
                    if (datas.size() > sourcePosition && datas.size() > targetPosition) {
                        HomePageMenuBean sourceEntity = datas.get(sourcePosition);
                        HomePageMenuBean targetEntity = datas.get(targetPosition);
                        String sourceFlag = sourceEntity.getFixedMenuFlag();
                        String targetFlag = targetEntity.getFixedMenuFlag();
                        // Padding slots can be neither moved nor dropped onto, and nothing may
                        // land on a "1" entry, which keeps real entries ahead of the padding and
                        // fixed entries where they are.
                        return !TextUtils.equals(sourceFlag, "88") && !TextUtils.equals(targetFlag, "88") &&
                                !TextUtils.equals(targetFlag, "1") && !TextUtils.equals(targetFlag, "1");
                    }
                }
                // An empty list or positions outside the data allow the move.
                return true;
            }

            @Override
            public boolean isCanTouch(RecyclerView.ViewHolder viewHolder) {
                int adapterPosition = viewHolder.getAdapterPosition();
                List<HomePageMenuBean> datas = functionMenuAdapter.getData();
                if (CollectionUtils.isNotEmpty(datas)) {
                    if (datas.size() > adapterPosition) {
                        HomePageMenuBean entity = datas.get(adapterPosition);
                        String flag = entity.getFixedMenuFlag();
                        // Fixed and padding entries cannot be picked up at all.
                        return !TextUtils.equals(flag, "88") && !TextUtils.equals(flag, "1");
                    }
                }
                return true;
            }

            @Override
            public void onItemMove(int fromPosition, int toPosition) {
                // Keeps the backing list in the on-screen order, which is the order saveMenu
                // sends.
                Collections.swap(functionMenuAdapter.getData(), fromPosition, toPosition);
                functionMenuAdapter.notifyItemMoved(fromPosition, toPosition);
            }
        });
        itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        menuRecyclerView.setAdapter(functionMenuAdapter);
        itemTouchHelper.attachToRecyclerView(menuRecyclerView);

        bottomMenuAdapter = new BottomMenuAdapter();
        bottomRecyclerView.setAdapter(bottomMenuAdapter);

        bottomMenuAdapter.setBottomMenuItemCallBack(new BottomMenuItemCallBack() {
            @Override
            public void onItemClick(int parentPosition, HomePageMenuBean childEntity) {
                String fixedMenuFlag = childEntity.getFixedMenuFlag();
                // Outside edit mode a bottom tap just opens the function.
                if (!isEdit) {
                    startARouter(childEntity);
                    return;
                }
                List<HomePageMenuBean> functionDatas = functionMenuAdapter.getData();
                int count = 0;
                if (CollectionUtils.isNotEmpty(functionDatas)) {
                    for (HomePageMenuBean function : functionDatas) {
                        if (!TextUtils.equals(function.getFixedMenuFlag(), "88")) {
                            count++;
                        }
                    }
                    // Counts real grid entries with padding excluded; with 11 already present the
                    // tap is refused and a toast states the limit.
                    if (count >= 11) {
                        ToastUtils.show("最多只能添加11个常用菜单");
                        return;
                    }
                }
                // Only "4" entries are added; "2" and "1" entries ignore taps in edit mode.
                if (TextUtils.equals(fixedMenuFlag, "4")) {
                    // The grid gets a clone flagged "3", while the bottom entry keeps its own flag
                    // until it is marked below.
                    HomePageMenuBean clone = (HomePageMenuBean) childEntity.clone();
                    clone.setFixedMenuFlag("3");
                    int menuIndex = -1;
                    // The clone takes the first "88" slot, so real entries stay packed ahead of
                    // the padding. Without a free slot the clone is appended at the end, so the
                    // bottom entry marked "2" below always has a grid entry.
                    for (int i = 0; i < functionDatas.size(); i++) {
                        if (TextUtils.equals(functionDatas.get(i).getFixedMenuFlag(), "88")) {
                            menuIndex = i;
                            break;
                        }
                    }
                    if (menuIndex != -1) {
                        functionMenuAdapter.remove(menuIndex);
                        functionMenuAdapter.addData(menuIndex, clone);
                    } else {
                        functionMenuAdapter.addData(clone);
                    }
                    // Refreshes the last grid cell after the insert.
                    functionMenuAdapter.notifyItemChanged(functionMenuAdapter.getData().size() - 1);
                    // Marks the bottom entry "2" so the same menu cannot be added twice.
                    setRecyclerViewData(childEntity, "2");
                }
            }
        });

    }

    private void initView() {
        autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        rightLinearLayout = (LinearLayout) findViewById(R.id.rightLinearLayout);
        rightTextView = (TextView) findViewById(R.id.rightTextView);

        // Inflated without a parent; it joins the screen only when setViewState adds it as a
        // header of the bottom adapter.
        headerView = LayoutInflater.from(this).inflate(R.layout.home_view_header_function, null);
        menuRecyclerView = (RecyclerView) headerView.findViewById(R.id.menuRecyclerView);
        // Five columns, so 11 slots fill two full rows and one cell of a third.
        menuRecyclerView.setLayoutManager(new MyGridLayoutManager(this, 5));

        bottomRecyclerView = (RecyclerView) findViewById(R.id.rv1);
    }

    @Override
    public void isStart() {
        // The response comes back through showResult(result, api) with this same URL as the key.
        mPresenter.getUserMenuModel(URLs.USER_MENU);
    }

    private List<HomePageMenuBean> generateEmptyList(List<HomePageMenuBean> datas) {
        List<HomePageMenuBean> tempList = new ArrayList<>();
        // Brings the given list up to 11 with "88" entries; e.g. 8 entries yield 3, and at 11 or
        // more the loop does not run and the result is empty.
        int generateSize = 11 - datas.size();
        for (int i = 0; i < generateSize; i++) {
            HomePageMenuBean homePageMenuBean = new HomePageMenuBean();
            homePageMenuBean.setFixedMenuFlag("88");
            tempList.add(homePageMenuBean);
        }
        return tempList;
    }

    private void saveMenu() {
        List<HomePageMenuBean> datas = functionMenuAdapter.getData();
        if (CollectionUtils.isEmpty(datas)) {
            ToastUtils.show("至少需要提交1个常用应用");
            return;
        }
        List<String> menuCodeList = new ArrayList<>();
        // Entries with an empty menu code are skipped; if none remain, nothing is sent and a toast
        // asks for at least one.
        for (HomePageMenuBean temp : datas) {
            if (!TextUtils.isEmpty(temp.getMenuCode())) {
                menuCodeList.add(StrUtil.getDefaultValue(temp.getMenuCode()));
            }
        }
        if (menuCodeList.isEmpty()) {
            ToastUtils.show("至少需要提交1个常用应用");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("menuCodeList", menuCodeList);
        // The codes go in grid order under "menuCodeList"; the reply is handled in showResult.
        mPresenter.addCustomerMenuMethod(map, URLs.ADD_CUSTOMER_MENU_METHOD_URL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so unsaved edits can prompt before the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showSaveDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showSaveDialog() {
        if (isEdit) {
            PubDialog pubDialog = new PubDialog(this, false);
            pubDialog.setTitle("提示").setMessage("尚未保存当前设置,是否保存").setConfirm("确定")
                    .setConfirmCallback(() -> {
                        // Reuses the right button's handler; with isEdit still true this runs
                        // saveMenu, and the screen closes only when the save succeeds.
                        rightLinearLayout.performClick();
                        pubDialog.dismiss();
                    }).setCancelCallback(() -> {
                        // Cancel discards the edits and closes the screen.
                        pubDialog.dismiss();
                        FunctionActivity.this.finish();
                    });
            pubDialog.show();
        } else {
            FunctionActivity.this.finish();
        }
    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public IMoreContract.Presenter initPresenter() {
        return new MorePresenter();
    }

    @Override
    public void showResult(Object result, String api) {
        if (TextUtils.equals(api, URLs.USER_MENU)) { //用户菜单
            List<UserMenuBean> datas = (List<UserMenuBean>) result;
            if (CollectionUtils.isNotEmpty(datas)) {
                List<HomePageMenuBean> functionDatas = functionMenuAdapter.getData();
                Map<String, HomePageMenuBean> functionMap = new HashMap<>();
                // Grid entries keyed by menu code, used to tell which bottom entries the grid
                // already holds.
                for (HomePageMenuBean temp : functionDatas) {
                    functionMap.put(temp.getMenuCode(), temp);
                }

                for (UserMenuBean data : datas) {
                    List<HomePageMenuBean> childList = data.getMenuList();
                    if (CollectionUtils.isNotEmpty(childList)) {
                        for (HomePageMenuBean child : childList) {
                            String fixedMenuFlag = child.getFixedMenuFlag();
                            // Entries flagged "1" keep their flag; every other child becomes "2"
                            // if the grid holds its code and "4" otherwise.
                            if (!TextUtils.equals(fixedMenuFlag, "1")) {
                                if (functionMap.containsKey(child.getMenuCode())) {
                                    child.setFixedMenuFlag("2");
                                } else {
                                    child.setFixedMenuFlag("4");
                                }
                            }
                        }
                    }
                }
                bottomMenuAdapter.setNewData(datas);
            }

        } else if (TextUtils.equals(api, URLs.ADD_CUSTOMER_MENU_METHOD_URL)) { //保存菜单
            if (result instanceof AddCustomerMenuMethodBean) {
                // On success edit mode ends, the screen closes and -1204 is posted on the event
                // bus; otherwise a failure toast shows and editing continues.
                if (((AddCustomerMenuMethodBean) result).isInsertStatus()) {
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

    private void setViewState() {
        // Edit mode shows the grid by adding headerView above the bottom list and switches both
        // adapters into edit mode; title and button text follow the mode.
        autoToolbar.setTitle(isEdit ? "应用设置" : "全部功能");

        if (isEdit) {
            bottomMenuAdapter.addHeaderView(headerView);
        } else {
            bottomMenuAdapter.removeHeaderView(headerView);
        }

        functionMenuAdapter.setEditModel(isEdit);
        bottomMenuAdapter.setEditModel(isEdit);

        rightTextView.setText(isEdit ? "完成" : "编辑");
    }

    private void setRecyclerViewData(HomePageMenuBean entity, String flag) {
        List<UserMenuBean> datas = bottomMenuAdapter.getData();
        if (CollectionUtils.isNotEmpty(datas)) {
            int menuIndex = -1;
            // Searches every group; the break leaves only the inner loop, so each group's first
            // child with the code gets the flag and menuIndex ends at the last such group. E.g. a
            // code found in groups 0 and 2 updates both children but notifies only group 2.
            for (int i = 0; i < datas.size(); i++) {
                List<HomePageMenuBean> children = datas.get(i).getMenuList();
                if (CollectionUtils.isNotEmpty(children)) {
                    for (HomePageMenuBean child : children) {
                        if (TextUtils.equals(entity.getMenuCode(), child.getMenuCode())) {
                            menuIndex = i;
                            child.setFixedMenuFlag(flag);
                            break;
                        }
                    }
                }
            }
            if (menuIndex != -1) {
                bottomMenuAdapter.notifyMyPosition(entity, menuIndex);
            }
        }
    }

    private void startARouter(HomePageMenuBean homePageMenuBean) {
        // Null entries are ignored; any other entry goes to FunctionRouterHelper to open its
        // module.
        if (homePageMenuBean == null) {
            return;
        }
        FunctionRouterHelper.goFunctionModule(this, homePageMenuBean);
    }

}
