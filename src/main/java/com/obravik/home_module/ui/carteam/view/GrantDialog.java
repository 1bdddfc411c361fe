/*
 * Shows a centred dialog where the user picks a vehicle class and ticks vehicles to grant. The
 * constructor registers the dialog as the host CarTeamActivity's info listener and then builds the
 * views. Picking a class updates the label and asks OnGrantCallback.getDataForType for vehicles;
 * the class list arrives through onCarType and the vehicle list through onGrantList. Submitting
 * passes the ticked vbiIds to OnGrantCallback.onData. Dismissing resets the picker, the list and
 * the label, so each opening starts empty.
 */
package com.obravik.home_module.ui.carteam.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.carteam.adapters.TeamAuthorizeAdapter;
import com.obravik.home_module.ui.carteam.impl.OnGrantCallback;
import com.obravik.home_module.ui.carteam.impl.OnGrantInfoListener;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.team.CarGrantBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

/**
 * 类描述：授权弹窗
 */

public class GrantDialog extends Dialog implements OnGrantInfoListener {
    /**
     * Shows the picked class name; dismiss clears it back to an empty string.
     */
    private TextView tvCarType;
    private RecyclerView rvGrant;
    /**
     * Holds the CarGrantBean rows; each row's selected flag is the only record of which vehicles
     * are ticked.
     */
    private TeamAuthorizeAdapter adapterGrant;
    /**
     * Picker over the vehicle classes delivered by onCarType; its current position supplies both
     * the label text and the vehCode sent to the callback.
     */
    private MySelectDialog<CarTypeBean.VehClassListBean> dialogType;
    /**
     * May be null; every use below checks it first, so a null callback just makes submit and class
     * picks do nothing.
     */
    private OnGrantCallback onGrantCallback;
    private Context context;

    /**
     * Steps run in a fixed order: setContentView must come before initView because findViewById
     * needs the inflated layout, and initView must come before initAdapter, which uses rvGrant.
     */
    public GrantDialog(Context context, OnGrantCallback onGrantCallback) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        this.onGrantCallback = onGrantCallback;
        ((CarTeamActivity) context).setOnGrantInfoListener(this);
        setContentView(R.layout.dialog_grant_car);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
        initDialogType();
        initAdapter();
        initWindow();
    }

    /**
     * As a field initializer this runs after super() but before the constructor body, so it is
     * already set when initView attaches it to the three views.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Drops rapid repeat taps so the picker or the callback isn't triggered twice.
            if (NoDoubleClickUtils.isDoubleClick())
                return;

            if (v.getId() == R.id.lin_car_type) {
                // With no class list yet (onCarType not called, or called with an empty list) the
                // picker is not opened and a toast is shown instead.
                if (dialogType == null || dialogType.getData() == null || dialogType.getData().size() == 0) {
                    ToastUtils.show("无法找到相关类型!");
                    return;
                }
                // Selects the first entry when nothing is selected, so the picker always opens
                // with an item highlighted.
                if (dialogType != null && dialogType.getData() != null && dialogType.getData().size() != 0 && dialogType.getSelectPosition() == -1) {
                    dialogType.setSelectPosition(0);
                }
                dialogType.show();

            } else if (v.getId() == R.id.btn_submit) {
                // Walks every row and keeps the vbiId of each ticked one in list order, e.g. ticks
                // [true, false, true] on ids a, b, c give ["a", "c"].
                List<CarGrantBean> data = adapterGrant.getData();
                List<String> list = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelected()) {
                        list.add(data.get(i).getVbiId());
                    }
                }
                String[] array = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    array[i] = list.get(i);
                }
                // With nothing ticked a toast is shown and the dialog stays open; a successful
                // submit also leaves it open, so closing it is up to the callback side.
                if (array.length <= 0) {
                    ToastUtils.show("未选择授权车辆!");
                    return;
                }
                if (onGrantCallback != null) {
                    onGrantCallback.onData(array);
                }
            } else if (v.getId() == R.id.btn_cancel) {
                dismiss();
            }
        }
    };


    private void initAdapter() {
        rvGrant.setLayoutManager(new LinearLayoutManager(context));
        adapterGrant = new TeamAuthorizeAdapter();
        // A tap flips the row's selected flag and redraws only that row, keeping the other ticks
        // as they are.
        adapterGrant.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                CarGrantBean itemData = (CarGrantBean) adapter.getData().get(position);
                itemData.setSelected(!itemData.isSelected());
                adapter.notifyItemChanged(position);
            }
        });
        rvGrant.setAdapter(adapterGrant);
    }


    private void initDialogType() {
        dialogType = new MySelectDialog<CarTypeBean.VehClassListBean>(context);
        // Runs when the user picks a class in the picker.
        dialogType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List dialogData, int i) {
                // Reads the class from getPositionInfo, the picker's current selection, rather
                // than from the index i; the vehicle list then arrives later through onGrantList.
                tvCarType.setText(dialogType.getPositionInfo().getVehClass());
                String vehCode = dialogType.getPositionInfo().getVehCode();
                if (onGrantCallback != null) {
                    onGrantCallback.getDataForType(vehCode);
                }
            }
        });
    }

    private void initView() {
        tvCarType = findViewById(R.id.tv_car_type);
        rvGrant = findViewById(R.id.rv_list);

        findViewById(R.id.lin_car_type).setOnClickListener(listener);
        findViewById(R.id.btn_submit).setOnClickListener(listener);
        findViewById(R.id.btn_cancel).setOnClickListener(listener);
    }

    /**
     * Centres the dialog and sizes it to its content; this is skipped if the dialog has no window.
     */
    private void initWindow() {
        //设置窗口大小和位置
        Window window = getWindow();
        if (window == null) return;
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Resets the dialog for its next use: the picker goes back to the first class, the list
     * scrolls to the top and is emptied, and the label is blanked.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dialogType != null && dialogType.getData() != null && dialogType.getData().size() != 0) {
            dialogType.setSelectPosition(0);
        }
        // Scrolls to the top only while rows still exist, before setNewData empties the adapter
        // below.
        if (rvGrant != null && adapterGrant.getData().size() != 0) {
            rvGrant.smoothScrollToPosition(0);
        }
        if (adapterGrant != null) {
            adapterGrant.setNewData(null);
        }
        if (tvCarType != null) {
            tvCarType.setText("");
        }
    }


    /**
     * 接收车辆类型
     */
    @Override
    public void onCarType(List<CarTypeBean.VehClassListBean> data) {
        // Replaces the class list and preselects the first class; the label is not changed until
        // the user picks a class.
        if (dialogType != null) {
            dialogType.setData(data);
            dialogType.setSelectPosition(0);
        }
    }


    /**
     * 接收车辆信息
     */
    @Override
    public void onGrantList(List<CarGrantBean> data) {
        // Replaces every row with the vehicles for the picked class, which also drops any earlier
        // ticks.
        if (adapterGrant != null) {
            adapterGrant.setNewData(data);
        }
    }
}
