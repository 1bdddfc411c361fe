/*
 * Shows a three-level fleet screen: a grid of projects, a grid of vehicle groups for the selected
 * project, and a list of vehicles granted to the selected group, with a vehicle-type filter. Data
 * moves down by selection: when projects load, the first is selected and groups are requested
 * through getDataTeam; when groups load, the first is selected and vehicles are requested through
 * getDataGrant. Every presenter reply comes back through showResult(result, pageType), which
 * routes on pageType. The selected positions held by the project and group adapters are the state
 * every request reads. EventBus events handled in submitCallback trigger group reloads.
 */
package com.obravik.home_module.ui.carteam.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.easyswipemenulibrary.EasySwipeMenuLayout;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.carteam.adapters.TeamCarAdapter;
import com.obravik.home_module.ui.carteam.adapters.TeamProjectAdapter;
import com.obravik.home_module.ui.carteam.impl.OnGrantCallback;
import com.obravik.home_module.ui.carteam.impl.OnGrantInfoListener;
import com.obravik.home_module.ui.carteam.impl.OnTeamInfo;
import com.obravik.home_module.ui.carteam.presenter.CarTeamKlmyPresenter;
import com.obravik.home_module.ui.carteam.presenter.CarTeamPresenter;
import com.obravik.home_module.ui.carteam.presenter.ICarTeamContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.people.PeopleProjectBean;
import com.obravik.network_library.model.team.CarGrantBean;
import com.obravik.network_library.model.team.CarGroupBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * description: 车队管理
 */
@Route(path = "/home/carTeamActivity")
public class CarTeamActivity extends BaseMvpActivity<ICarTeamContract.Presenter> implements ICarTeamContract.View {

    /**
     * The selected position of this adapter is the current project; getDataTeam, getDataGrant and
     * the function buttons all read it.
     */
    private TeamProjectAdapter<PeopleProjectBean> adapterProject;
    /**
     * The selected position of this adapter is the current group; getDataGrant, the grant dialog
     * callback and vehicle delete read its vehGroupId.
     */
    private TeamProjectAdapter<CarGroupBean> adapterTeam;
    /**
     * Lists the vehicles returned under page type "41"; each row has a swipe menu with a delete
     * action.
     */
    private TeamCarAdapter adapterCar;

    RecyclerView rvProject;
    RecyclerView rvTeam;
    RecyclerView rvCar;
    AutoToolbar autoToolbar;

    TextView tvCarType;
    LinearLayout linCarList;
    LinearLayout linFunction;
    LinearLayout linAddTeam;
    LinearLayout linEidtTeam;
    LinearLayout linDelTeam;
    LinearLayout linAuthorizeTeam;

    /**
     * Built in isStart; its callback grants the chosen vbi ids to the group selected at confirm
     * time, or reloads candidates under page type "40".
     */
    private GrantDialog dialogGrant;

    /**
     * Filled from the "codeCarType" reply, with an added "全部" entry at index 0, so position 0
     * always means no type filter.
     */
    private MySelectDialog<CarTypeBean.VehClassListBean> dialogType;

    private OnTeamInfo onTeamInfoEdit;

    private OnTeamInfo onTeamInfoDel;

    /**
     * Receives the grant list on a "40" reply and the type list on a "codeCarType" reply; set
     * through setOnGrantInfoListener.
     */
    public OnGrantInfoListener onGrantInfoListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_team;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }


    /**
     * Registers with EventBus here; onDestroy unregisters. All four function buttons and the
     * project-manage entry share onChangeFuncation, which branches on the view id.
     */
    @Override
    public void initEventAndData() {
        EventBusUtils.register(this);
        autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        rvProject = (RecyclerView) findViewById(R.id.rv_project);
        rvTeam = (RecyclerView) findViewById(R.id.rv_team);
        rvCar = (RecyclerView) findViewById(R.id.rv_car_list);
        tvCarType = (TextView) findViewById(R.id.tv_car_type);
        linCarList = (LinearLayout) findViewById(R.id.lin_car_list);
        linFunction = (LinearLayout) findViewById(R.id.lin_function);
        linAddTeam = (LinearLayout) findViewById(R.id.lin_add_team);
        linEidtTeam = (LinearLayout) findViewById(R.id.lin_edit_team);
        linDelTeam = (LinearLayout) findViewById(R.id.lin_del_team);
        linAuthorizeTeam = (LinearLayout) findViewById(R.id.lin_authorize_team);

        linAddTeam.setOnClickListener(this::onChangeFuncation);
        linEidtTeam.setOnClickListener(this::onChangeFuncation);
        linDelTeam.setOnClickListener(this::onChangeFuncation);
        linAuthorizeTeam.setOnClickListener(this::onChangeFuncation);

        findViewById(R.id.lin_project_manage).setOnClickListener(this::onChangeFuncation);
        findViewById(R.id.lin_car_type).setOnClickListener(view -> onType());

        // The vehicle list stays hidden until the first "41" reply makes it visible.
        linCarList.setVisibility(View.GONE);


        // The function row shows only when the stored role equals "0"; any other value hides it.
        if (StringUtils.equals(Storage.getInstance().getRole(), "0")){
            linFunction.setVisibility(View.VISIBLE);
        }else {
            linFunction.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the grant dialog, wires the three adapters and the type dialog, then asks for
     * projects and car types. The two replies are handled independently in showResult.
     */
    @Override
    public void isStart() {
        dialogGrant = new GrantDialog(this, new OnGrantCallback() {
            @Override
            public void onData(String[] vbiIds) {
                HashMap<String, Object> map = new HashMap<>();
                // Reads the group at the selected position at submit time, so the grant goes to
                // whichever group is selected when the dialog confirms.
                map.put("id", adapterTeam.getData().get(adapterTeam.getPosition()).getVehGroupId());
                map.put("vbiIdList", vbiIds);
                mPresenter.grantAddVeh(map);

            }

            @Override
            public void getDataForType(String s) {
                // A type change inside the grant dialog reloads candidates with "3" and page type
                // "40", so the reply goes to the dialog branch, not the vehicle list.
                getDataGrant(s,"3","40");
            }
        });
        initProjectAdapter();
        initTeamAdapter();
        initCarAdapter();
        initDialogType();
        HttpParams httpParams = new HttpParams(URLs.PEOPLE_PROJECT_INFO);
        mPresenter.queryUserProject(httpParams);
        mPresenter.queryCarType();
    }



    /**
     * Three-column project grid. A click selects the project, resets the type filter to "全部",
     * clears its label and reloads groups, so everything below the project refreshes from the top.
     */
    private void initProjectAdapter() {
        rvProject.setLayoutManager(new GridLayoutManager(this, 3));
        adapterProject = new TeamProjectAdapter<>();
        rvProject.setAdapter(adapterProject);
        adapterProject.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                adapterProject.setSelectPosition(position);
                adapterProject.notifyDataSetChanged();
                // The reset is skipped while the type list has not arrived yet.
                if (dialogType != null && CollectionUtils.isNotEmpty(dialogType.getData())) {
                    dialogType.setSelectPosition(0);
                }
                tvCarType.setText("");
                getDataTeam();

            }
        });


    }

    /**
     * Three-column group grid. A click selects the group, resets the type filter and reloads its
     * vehicles with an empty code, which matches the "全部" entry.
     */
    private void initTeamAdapter() {
        rvTeam.setLayoutManager(new GridLayoutManager(this, 3));
        adapterTeam = new TeamProjectAdapter<>();
        rvTeam.setAdapter(adapterTeam);
        adapterTeam.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                adapterTeam.setSelectPosition(position);
                adapterTeam.notifyDataSetChanged();
                if (dialogType != null && CollectionUtils.isNotEmpty(dialogType.getData())) {
                    dialogType.setSelectPosition(0);
                }
                tvCarType.setText("");
                getDataGrant("","1","41");

            }
        });
    }

    /**
     * A child click on a swiped row closes the menu through the parent EasySwipeMenuLayout, so
     * both clickable views must be direct children of that layout.
     */
    private void initCarAdapter() {
        rvCar.setLayoutManager(new LinearLayoutManager(this));
        adapterCar = new TeamCarAdapter();
        rvCar.setAdapter(adapterCar);
        adapterCar.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (view.getId() == R.id.lin_content) {
                    ((EasySwipeMenuLayout) view.getParent()).resetStatus();
                } else if (view.getId() == R.id.lin_delete) {
                    ((EasySwipeMenuLayout) view.getParent()).resetStatus();
                    // Sends the current group id with a one-element vbi id array; the reply
                    // arrives as "codeCarGrantDel", which reloads the list.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("id", adapterTeam.getData().get(adapterTeam.getPosition()).getVehGroupId());
                    map.put("vbiIdList", new String[]{adapterCar.getData().get(position).getVbiId()});
                    mPresenter.grantDeleteVeh(map);
                }
            }
        });
    }

    /**
     * Unlike the button checks, this one tests that both positions fall inside the data range,
     * which also covers a group position of -1 after a delete. Example: with 2 groups, a position
     * of 2 shows the group prompt.
     */
    private void initDialogType() {
        dialogType = new MySelectDialog<>(this);
        dialogType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                if (adapterProject.getPosition() < 0 || adapterProject.getPosition() >= adapterProject.getData().size()) {
                    ToastUtils.show("请先选择项目!");
                    return;
                }
                if (adapterTeam.getPosition() < 0 || adapterTeam.getPosition() >= adapterTeam.getData().size()) {
                    ToastUtils.show("请先选择车队!");
                    return;
                }
                // Shows the chosen class name and reloads vehicles filtered by its code under page
                // type "41".
                tvCarType.setText(dialogType.getPositionInfo().getVehClass());
                getDataGrant(dialogType.getPositionInfo().getVehCode(),"1","41");
            }
        });
    }


    /**
     * Adding needs only a project and passes its projectId. Editing and deleting need a project
     * and a group, and pass the group bean. Authorizing asks for grant candidates with page type
     * "40", and the dialog opens once that reply arrives. These checks compare the positions with
     * -1 only.
     */
    public void onChangeFuncation(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (view.getId()==R.id.lin_add_team){
            if (adapterProject.getPosition()==-1){
                ToastUtils.show("请先选择项目!");
                return;
            }
            String projectId = adapterProject.getData().get(adapterProject.getPosition()).getProjectId();
            Bundle bundle = new Bundle();
            bundle.putString("projectId", projectId);
            readyGo(AddCarTeamActivity.class,bundle);
        }else if (view.getId()==R.id.lin_edit_team){
            if (adapterProject.getPosition()==-1){
                ToastUtils.show("请先选择项目!");
                return;
            }
            if (adapterTeam.getPosition()==-1){
                ToastUtils.show("请先选择车队!");
                return;
            }
            String projectId = adapterProject.getData().get(adapterProject.getPosition()).getProjectId();
            CarGroupBean carGroupBean = adapterTeam.getData().get(adapterTeam.getPosition());
            Bundle bundle = new Bundle();
            bundle.putString("projectId", projectId);
            bundle.putSerializable("bean", carGroupBean);
            readyGo(EditCarTeamActivity.class,bundle);
        }else if (view.getId()==R.id.lin_del_team){

            if (adapterProject.getPosition()==-1){
                ToastUtils.show("请先选择项目!");
                return;
            }
            if (adapterTeam.getPosition()==-1){
                ToastUtils.show("请先选择车队!");
                return;
            }
            CarGroupBean carGroupBean = adapterTeam.getData().get(adapterTeam.getPosition());
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", carGroupBean);
            readyGo(DeleteCarTeamActivity.class,bundle);
        }else if (view.getId()==R.id.lin_authorize_team){
            if (adapterProject.getPosition()==-1){
                ToastUtils.show("请先选择项目!");
                return;
            }
            if (adapterTeam.getPosition()==-1){
                ToastUtils.show("请先选择车队!");
                return;
            }
            getDataGrant("","3","40");
        }
    }

    public void setOnCarInfoEdit(OnTeamInfo onTeamInfoEdit){
        this.onTeamInfoEdit = onTeamInfoEdit;
    }

    public void setOnCarInfoDelete(OnTeamInfo onTeamInfoDel){
        this.onTeamInfoDel = onTeamInfoDel;
    }

    public void setOnGrantInfoListener(OnGrantInfoListener onGrantInfoListener){
        this.onGrantInfoListener = onGrantInfoListener;
    }

    /**
     * Picks the presenter from a login flag. Both implement the same contract, so the view code
     * does not change.
     */
    @Override
    public ICarTeamContract.Presenter initPresenter() {
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new CarTeamKlmyPresenter(this);
        }
        return new CarTeamPresenter(this);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object result) {

    }

    /**
     * Routes each reply on pageType and casts the result unchecked, so each presenter must deliver
     * the type this branch expects for that page type.
     */
    @Override
    public void showResult(Object result, String pageType) {
        if ("codeUserProject".equals(pageType)) {
            List<PeopleProjectBean> list = (List<PeopleProjectBean>) result;
            adapterProject.setNewData(list);
            // Selecting the first project starts the chain: projects, then groups, then vehicles.
            // An empty list leaves both selections untouched and only shows a toast.
            if (CollectionUtils.isNotEmpty(list)) {
                adapterProject.setSelectPosition(0);
                adapterProject.notifyDataSetChanged();
                if (dialogType != null && dialogType.getData() != null && CollectionUtils.isNotEmpty(dialogType.getData())) {
                    dialogType.setSelectPosition(0);
                }
                tvCarType.setText("");
                getDataTeam();
            } else {
                ToastUtils.show("未查到项目数据!");
            }
        } else if ("codeCarTeam".equals(pageType)) {
            List<CarGroupBean> list = (List<CarGroupBean>) result;
            adapterTeam.setNewData(list);
            // Same auto-select for groups, which in turn requests that group's vehicles with no
            // type filter.
            if (list != null && list.size() != 0) {
                adapterTeam.setSelectPosition(0);
                adapterTeam.notifyDataSetChanged();
                if (dialogType != null && CollectionUtils.isNotEmpty(dialogType.getData())) {
                    dialogType.setSelectPosition(0);
                }
                tvCarType.setText("");
                getDataGrant("","1","41");
            } else {
                ToastUtils.show("未查到车队数据!");
            }
        }else if ("41".equals(pageType)) {
            // A null list keeps the previous rows but still reveals the list area.
            List<CarGrantBean> list = (List<CarGrantBean>) result;
            if (list != null) {
                adapterCar.setNewData(list);
            }
            linCarList.setVisibility(View.VISIBLE);
        }else if ("40".equals(pageType)) {
            // Opens the grant dialog only if it is not already showing, so repeated type changes
            // inside it only refresh its list.
            List<CarGrantBean> list = (List<CarGrantBean>) result;
            if (list != null) {
                if (dialogGrant!=null && !dialogGrant.isShowing()){
                    dialogGrant.show();
                }
                onGrantInfoListener.onGrantList(list);
            }
        }else if ("codeCarType".equals(pageType)) {
            CarTypeBean data = (CarTypeBean) result;
            if (data == null){
                return;
            }
            List<CarTypeBean.VehClassListBean> list = data.getVehClassList();
            if (list == null){
                return;
            }
            // Prepends "全部" with an empty code to the reply's own list, so index 0 stands for
            // every type in both this dialog and the grant listener.
            CarTypeBean.VehClassListBean vehClassListBean = new CarTypeBean.VehClassListBean();
            vehClassListBean.setVehCode("");
            vehClassListBean.setVehClass("全部");
            list.add(0,vehClassListBean);
            if (dialogType != null) {
                dialogType.setData(list);
                dialogType.setSelectPosition(0);
            }
            if (onGrantInfoListener!=null){
                onGrantInfoListener.onCarType(list);
            }
        }else if ("codeTeamAdd".equals(pageType)||"codeTeamEdit".equals(pageType)||"codeTeamDel".equals(pageType)) {

        }else if ("codeCarGrantAdd".equals(pageType)) {
            // After a successful grant, closes the dialog, resets the filter and reloads the
            // group's vehicles under "41".
            dialogGrant.dismiss();
            ToastUtils.show("授权成功!");
            if (dialogType != null && CollectionUtils.isNotEmpty(dialogType.getData())) {
                dialogType.setSelectPosition(0);
            }
            tvCarType.setText("");
            getDataGrant("","1","41");
        }else if ("codeCarGrantDel".equals(pageType)) {
            ToastUtils.show("删除成功!");
            if (dialogType != null && CollectionUtils.isNotEmpty(dialogType.getData())) {
                dialogType.setSelectPosition(0);
            }
            tvCarType.setText("");
            getDataGrant("","1","41");
        }
    }

    /**
     * Reads both selected positions, so callers must have a valid project and group. vehCode
     * filters by type, and an empty code matches the "全部" entry. isAvailable is sent as
     * isGanntVehGroup. pageType picks the showResult branch. Example: authorize calls ("", "3",
     * "40") and the dialog gets the list, while a group click calls ("", "1", "41") and the
     * vehicle list is filled.
     */
    private void getDataGrant(String vehCode,String isAvailable,String pageType) {
        //项目id
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectId", adapterProject.getData().get(adapterProject.getPosition()).getProjectId());
        map.put("vehGroupId", adapterTeam.getData().get(adapterTeam.getPosition()).getVehGroupId());
        map.put("vehClass", vehCode);//车辆类型
        map.put("isGanntVehGroup", isAvailable);
        map.put("isShowNoTerminal", true);
        mPresenter.getGrantVehList(map,pageType);
    }

    /**
     * Needs a valid project position; it sends only the projectId to getVehGroup.
     */
    private void getDataTeam() {
        //项目id
        String projectId = adapterProject.getData().get(adapterProject.getPosition()).getProjectId();
        mPresenter.getVehGroup(projectId);
    }

    /**
     * Blocks the filter until types have loaded, so a user cannot pick from an empty dialog.
     */
    public void onType() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (CollectionUtils.isEmpty(dialogType.getData())){
            ToastUtils.show("未查到车辆类型数据!");
            return;
        }
        if (dialogType != null) {
            dialogType.show();
        }
    }




    /**
     * Each event code is paired with one payload string, and only that pair reloads groups. For
     * -1130 the vehicle list is hidden and the group selection set to -1 after the reload request,
     * so group-based actions prompt for a group until one is selected again.
     */
    @Subscribe
    public void submitCallback(AnyEventType eventCenter) {
        if (eventCenter.getEventCode() == -1128) {
            if ("success".equals(eventCenter.getAnyData())) {
                getDataTeam();
            }
            //编辑成功
        }else if (eventCenter.getEventCode() == -1129) {
            if ("edit".equals(eventCenter.getAnyData())) {
                getDataTeam();
            }
            //删除成功
        }else if (eventCenter.getEventCode() == -1130) {
            if ("delete".equals(eventCenter.getAnyData())) {
                linCarList.setVisibility(View.GONE);
                getDataTeam();
                if (adapterTeam!=null){
                    adapterTeam.setSelectPosition(-1);
                }
            }
        }
    }

    /**
     * Unregisters from EventBus to match initEventAndData, clears adapter and dialog data, and
     * dismisses both dialogs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        if (adapterProject!=null){
            adapterProject.setNewData(null);
        }
        if (adapterTeam!=null){
            adapterTeam.setNewData(null);
        }
        if (adapterCar!=null){
            adapterCar.setNewData(null);
        }
        if (dialogGrant!=null){
            dialogGrant.dismiss();
        }
        if (dialogType!=null){
            dialogType.setData(null);
            dialogType.dismiss();
        }
    }


}
