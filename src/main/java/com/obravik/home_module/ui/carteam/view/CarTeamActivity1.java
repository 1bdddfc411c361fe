/*
 * Runs a three-level vehicle screen: a project grid, a grid of vehicle groups for the chosen
 * project, and a swipeable list of vehicles granted to the chosen group, optionally filtered by a
 * vehicle class picked from a dialog. isStart asks the presenter for projects and vehicle classes,
 * and showResult dispatches each answer by a flag string. Each project answer selects the first
 * project and loads its groups; each group answer selects the first group and loads its granted
 * vehicles, so data flows down the chain. The selected positions held by adapterProject and
 * adapterTeam are the shared state from which every request reads its ids. Vehicles are granted
 * through GrantDialog and removed through the swipe menu, while group add, edit and delete open
 * other screens, and event-bus events handled in submitCallback reload the groups.
 */
package com.obravik.home_module.ui.carteam.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import toast.ToastUtils;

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
import com.obravik.home_module.ui.carteam.presenter.CarTeamPresenter;
import com.obravik.home_module.ui.carteam.presenter.ICarTeamContract;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.people.PeopleProjectBean;
import com.obravik.network_library.model.team.CarGrantBean;
import com.obravik.network_library.model.team.CarGroupBean;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * description:车辆车队页面
 */
public class CarTeamActivity1 extends BaseMvpActivity<ICarTeamContract.Presenter> implements ICarTeamContract.View{


    @BindView(R.id.auto_toolbar)
    AutoToolbar autoToolbar;
    @BindView(R.id.rv_project)
    RecyclerView rvProject;
    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    @BindView(R.id.rv_car_list)
    RecyclerView rvCar;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.lin_car_list)
    LinearLayout linCarList;
    @BindView(R.id.lin_function)
    LinearLayout linFunction;
    @BindView(R.id.lin_add_team)
    LinearLayout linAddTeam;
    @BindView(R.id.lin_edit_team)
    LinearLayout linEidtTeam;
    @BindView(R.id.lin_del_team)
    LinearLayout linDelTeam;
    @BindView(R.id.lin_authorize_team)
    LinearLayout linAuthorizeTeam;

    /**
     * getPosition is the selected project, with -1 meaning none; getDataTeam and getDataGrant read
     * the project id from it.
     */
    private TeamProjectAdapter<PeopleProjectBean> adapterProject;
    /**
     * The selected group supplies vehGroupId for listing, granting and removing vehicles, and its
     * position is set to -1 when no group can be chosen.
     */
    private TeamProjectAdapter<CarGroupBean> adapterTeam;
    private TeamCarAdapter adapterCar;
    /**
     * The class picker's list gets a leading entry with an empty code in the codeCarType branch,
     * so position 0 means no class filter.
     */
    private MySelectDialog<CarTypeBean.VehClassListBean> dialogType;
    /**
     * Created in isStart; its callback fetches grantable vehicles for a class and submits the
     * chosen ids.
     */
    private GrantDialog dialogGrant;
    private OnTeamInfo onTeamInfoDel;
    private OnTeamInfo onTeamInfoEdit;
    /**
     * Receives the class list from the codeCarType branch and every grantable-vehicle list from
     * the "40" branch of showResult.
     */
    public OnGrantInfoListener onGrantInfoListener;


    public void setOnCarInfoDelete(OnTeamInfo onTeamInfoDel) {
        this.onTeamInfoDel = onTeamInfoDel;
    }
    public void setOnCarInfoEdit(OnTeamInfo onTeamInfoEdit){
        this.onTeamInfoEdit = onTeamInfoEdit;
    }
    public void setOnGrantInfoListener(OnGrantInfoListener onGrantInfoListener){
        this.onGrantInfoListener = onGrantInfoListener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_car_team;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * Registering here lets submitCallback receive events; onDestroy unregisters. The vehicle list
     * stays hidden until the first "41" result arrives.
     */
    @Override
    public void initEventAndData() {
        EventBusUtils.register(this);
        linCarList.setVisibility(View.GONE);
        // StringUtils.equals returns false for a null role, so the function bar is shown only when
        // the stored role is exactly "0".
        if(StringUtils.equals(Storage.getInstance().getRole(),"0")){
            linFunction.setVisibility(View.VISIBLE);
        }else {
            linFunction.setVisibility(View.GONE);
        }
    }

    @Override
    public void isStart() {
        // The callbacks read adapterTeam only when they run, which is after the adapters below
        // have been created.
        dialogGrant = new GrantDialog(this, new OnGrantCallback() {
            @Override
            public void getDataForType(String classCode) {
                // Form "40" routes the answer to the branch of showResult that opens this dialog
                // and passes it the list.
                getDataGrant(classCode,"3","40");//获取可授权车辆列表
            }
            @Override
            public void onData(String[] ids) {//已选择车辆信息
                HttpParams addParams = new HttpParams(ApiUrls.GRANT_ADD_VEH);
                // Uses the currently selected group; the answer is handled by the codeCarGrantAdd
                // branch, which dismisses the dialog and reloads the granted list.
                addParams.put("id",adapterTeam.getData().get(adapterTeam.getPosition()).getVehGroupId());
                addParams.put("vbiIdList",ids);
                mPresenter.grantAddVeh(new HashMap<>(addParams.getMap()));
            }
        });
        // Adapters and the picker must exist before the queries below, because the result branches
        // write into them.
        initProjectAdapter();
        initTeamAdapter();
        initCarAdapter();
        initDialogType();

        HttpParams projectParams =  new HttpParams(ApiUrls.USER_PROJECT);
        // Nothing here orders these two queries; the project branch resets the class selection
        // only when class data is already present.
        mPresenter.queryUserProject(projectParams);//# 查询用车项目
        mPresenter.queryCarType(); //查询车辆类型

    }

    /**
     * Requires a valid project selection; with position -1 the list lookup throws. Only the
     * project id reaches the presenter, converted to a string.
     */
    private void getDataTeam() {
        HttpParams teamParams =  new HttpParams(ApiUrls.VEH_GROUP);
        teamParams.put("projectId",adapterProject.getData().get(adapterProject.getPosition()).getProjectId());
        mPresenter.getVehGroup(String.valueOf(teamParams.get("projectId")));//# 获取车辆组
    }

    //查询可授权车辆列表  type 1查询已授权,3查询可授权
    private void getDataGrant(String classCode,String type,String form){
        HttpParams grantParams = new HttpParams(ApiUrls.GRANT_VEH_LIST);
        grantParams.put("projectId",adapterProject.getData().get(adapterProject.getPosition()).getProjectId());
        grantParams.put("vehGroupId",adapterTeam.getData().get(adapterTeam.getPosition()).getVehGroupId());
        grantParams.put("vehClass",classCode);
        grantParams.put("isGanntVehGroup",type);
        grantParams.put("isShowNoTerminal",true);
        mPresenter.getGrantVehList(new HashMap<>(grantParams.getMap()),form);//# 查询车辆授权
    }
    //初始化项目列表
    private void initProjectAdapter() {
        // Projects are laid out three per row.
        rvProject.setLayoutManager(new GridLayoutManager(this,3));
        adapterProject = new TeamProjectAdapter<>();
        rvProject.setAdapter(adapterProject);
        adapterProject.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped, so one tap starts one reload.
                if(!NoDoubleClickUtils.isDoubleClick()){
                    adapterProject.setSelectPosition(position);
                    adapterProject.notifyDataSetChanged();
                    // Changing the project resets the class filter to its leading entry and clears
                    // the label. The group reload then cascades into a vehicle reload.
                    if(dialogType !=null && dialogType.getData()!=null && dialogType.getData().size()!=0){
                        dialogType.setSelectPosition(0);
                    }
                    tvCarType.setText("");
                    getDataTeam();
                }
            }
        });
    }
    //初始化车队列表
    private void initTeamAdapter() {
        rvTeam.setLayoutManager(new GridLayoutManager(this,3));
        adapterTeam = new TeamProjectAdapter<>();
        rvTeam.setAdapter(adapterTeam);
        adapterTeam.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if(!NoDoubleClickUtils.isDoubleClick()) {
                    adapterTeam.setSelectPosition(position);
                    adapterTeam.notifyDataSetChanged();
                    if (dialogType != null && dialogType.getData() != null && dialogType.getData().size() != 0) {
                        dialogType.setSelectPosition(0);
                    }
                    tvCarType.setText("");
                    // Shows the new group's granted vehicles with no class filter, routed to the
                    // vehicle list.
                    getDataGrant("", "1", "41");
                }
            }
        });
    }
    //初始化车辆列表
    private void initCarAdapter() {
        rvCar.setLayoutManager(new LinearLayoutManager(this));
        adapterCar = new TeamCarAdapter();
        rvCar.setAdapter(adapterCar);
        // Tapping lin_content only closes an open swipe menu. Tapping lin_delete closes it and
        // asks to remove that one vehicle from the selected group. The cast assumes both views sit
        // directly inside an EasySwipeMenuLayout.
        adapterCar.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                if(!NoDoubleClickUtils.isDoubleClick()) {
                    if (view.getId() == R.id.lin_content) {
                        EasySwipeMenuLayout menuLayout = (EasySwipeMenuLayout) view.getParent();
                        menuLayout.resetStatus();
                    }else if (view.getId() == R.id.lin_delete){
                        EasySwipeMenuLayout menuLayout = (EasySwipeMenuLayout) view.getParent();
                        menuLayout.resetStatus();
                        HttpParams deleteParam = new HttpParams(ApiUrls.GRANT_DELETE_VEH);
                        deleteParam.put("id",adapterTeam.getData().get(adapterTeam.getPosition()).getVehGroupId());
                        // A one-element array, so the same vbiIdList field carries a single id
                        // here and many ids in the grant request.
                        deleteParam.put("vbiIdList",new String[]{adapterCar.getData().get(position).getVbiId()});
                        mPresenter.grantDeleteVeh(new HashMap<>(deleteParam.getMap()));
                    }
                }
            }
        });
    }

    /**
     * 汽车类型下拉列表
     */
    private void initDialogType() {
        dialogType = new MySelectDialog<>(this);
        dialogType.setOnItemClickListener(new MySelectDialog.OnItemClickListener(){
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int pos) {
                // Tests both bounds because the group selection is -1 after an empty group list or
                // a group deletion.
                if(adapterTeam.getPosition() < 0 || adapterTeam.getPosition() >= adapterTeam.getData().size()){
                    ToastUtils.show("请先选择车队!");
                    return;
                }
                tvCarType.setText(dialogType.getPositionInfo().getVehClass());
                // Picking the leading entry passes an empty code, which gives the same request as
                // the unfiltered load.
                getDataGrant(dialogType.getPositionInfo().getVehCode(),"1","41");
            }
        });
    }

    /**
     * Add needs only a selected project; edit, delete and authorize also need a selected group.
     * These checks test only for -1.
     */
    @OnClick({R.id.lin_add_team,R.id.lin_edit_team,R.id.lin_del_team,R.id.lin_authorize_team,R.id.lin_project_manage})
    void onChangeFuncation(View view){
        if(!NoDoubleClickUtils.isDoubleClick()){
            if(view.getId() == R.id.lin_add_team){
                if(adapterProject.getPosition() == -1){
                    ToastUtils.show("请先选择项目!");
                    return;
                }
                String id = adapterProject.getData().get(adapterProject.getPosition()).getProjectId();
                Bundle bundle = new Bundle();
                bundle.putString("projectId",id);
                // The new group appears once submitCallback reloads the groups.
                readyGo(AddCarTeamActivity.class,bundle);
            }else if(view.getId() == R.id.lin_edit_team){
                if(adapterProject.getPosition() == -1){
                    ToastUtils.show("请先选择项目!");
                    return;
                }
                if(adapterTeam.getPosition() == -1){
                    ToastUtils.show("请先选择车队!");
                    return;
                }
                String id = adapterProject.getData().get(adapterProject.getPosition()).getProjectId();
                CarGroupBean bean = adapterTeam.getData().get(adapterTeam.getPosition());
                Bundle bundle = new Bundle();
                bundle.putString("projectId",id);
                // putSerializable accepts only Serializable values, so CarGroupBean must implement
                // Serializable for this to compile.
                bundle.putSerializable("bean",bean);
                readyGo(EditCarTeamActivity.class,bundle);
            }else if(view.getId() == R.id.lin_del_team){
                if(adapterProject.getPosition() == -1){
                    ToastUtils.show("请先选择项目!");
                    return;
                }
                if(adapterTeam.getPosition() == -1){
                    ToastUtils.show("请先选择车队!");
                    return;
                }
                CarGroupBean bean = adapterTeam.getData().get(adapterTeam.getPosition());
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",bean);
                // The removal is confirmed back through the event branch that hides the vehicle
                // list and clears the group selection.
                readyGo(DeleteCarTeamActivity.class,bundle);
            }else if(view.getId() == R.id.lin_authorize_team){
                if(adapterProject.getPosition() == -1){
                    ToastUtils.show("请先选择项目!");
                    return;
                }
                if(adapterTeam.getPosition() == -1){
                    ToastUtils.show("请先选择车队!");
                    return;
                }
                //查询可授权车辆信息
                getDataGrant("","3","40");
            }
        }
    }

    @OnClick(R.id.lin_car_type)
    void onType(){
        if(!NoDoubleClickUtils.isDoubleClick()){
            // An empty class list shows a toast instead of an empty dialog.
            if(dialogType.getData().size() == 0) {
                ToastUtils.show("未查到车辆类型数据!");
                return;
            }
            if(dialogType !=null) dialogType.show();
        }
    }

    @Override
    public void showError(String e) {
        
    }

    @Override
    public void showResult(Object result) {
        
    }

    /**
     * Results are cast without checks, so each flag must arrive with the matching type or a
     * ClassCastException follows.
     */
    @Override
    public void showResult(Object result, String flag) {
        if("codeUserProject".equals(flag)){
            List<PeopleProjectBean> projectlist = (List<PeopleProjectBean>) result;
            adapterProject.setNewData(projectlist);
            // A non-empty project list selects the first project, resets the class filter and
            // loads its groups. An empty list leaves nothing selected.
            if(projectlist!=null && projectlist.size()!=0){
                adapterProject.setSelectPosition(0);
                adapterProject.notifyDataSetChanged();
                if(dialogType !=null && dialogType.getData()!=null && dialogType.getData().size()!=0){
                    dialogType.setSelectPosition(0);
                }
                tvCarType.setText("");
                getDataTeam();
            }else {
                ToastUtils.show("未查到项目数据!");
            }
        }else if("codeCarTeam".equals(flag)){
            // The list is replaced and the first group is selected, which triggers the unfiltered
            // granted-vehicle load.
            List<CarGroupBean> teamlist = (List<CarGroupBean>) result;
            adapterTeam.notifyDataSetChanged();
            adapterTeam.setNewData(teamlist);
            if(teamlist!=null && teamlist.size()!=0){
                adapterTeam.setSelectPosition(0);
                adapterTeam.notifyDataSetChanged();
                if(dialogType !=null && dialogType.getData()!=null && dialogType.getData().size()!=0){
                    dialogType.setSelectPosition(0);
                }
                tvCarType.setText("");
                getDataGrant("","1","41");
            }else {
                // With no groups, the selection becomes -1 so group actions and the class picker
                // refuse, and the stale vehicle list is hidden.
                adapterTeam.setSelectPosition(-1);
                adapterTeam.notifyDataSetChanged();
                linCarList.setVisibility(View.GONE);
                ToastUtils.show("未查到车队数据!");
            }
        }else if("41".equals(flag)){
            List<CarGrantBean> list = (List<CarGrantBean>) result;
            // A null list keeps the previous items but still reveals the list.
            if(list != null){
                adapterCar.setNewData(list);
            }
            linCarList.setVisibility(View.VISIBLE);
        }else if("40".equals(flag)){
            List<CarGrantBean> listGrant = (List<CarGrantBean>) result;
            if(listGrant != null){
                // The dialog is shown only if it is not already open, so changing the class inside
                // it refreshes the data without reopening it.
                if(dialogGrant !=null && !dialogGrant.isShowing()) dialogGrant.show();
                onGrantInfoListener.onGrantList(listGrant);
            }
        }else if("codeCarType".equals(flag)){
            CarTypeBean bean = (CarTypeBean) result;
            if(bean == null) return;
            List<CarTypeBean.VehClassListBean> list = bean.getVehClassList();
            if(list == null) return;
            // The entry is inserted at index 0, so the list from the server must accept add. For
            // example, server classes [A, B] become [entry, A, B], and position 0 selects no
            // filter.
            CarTypeBean.VehClassListBean itemAll = new CarTypeBean.VehClassListBean();
            itemAll.setVehCode("");
            itemAll.setVehClass("全部");
            list.add(0,itemAll);
            if(dialogType != null){
                dialogType.setData(list);
                dialogType.setSelectPosition(0);
            }
            // The null check lets class data arrive before any grant listener has been set.
            if(onGrantInfoListener!=null) {
                onGrantInfoListener.onCarType(list);
            }
        }else if("codeTeamAdd".equals(flag) || "codeTeamEdit".equals(flag) || "codeTeamDel".equals(flag)){

        }else if("codeCarGrantAdd".equals(flag)){
            //提交车辆授权返回
            dialogGrant.dismiss();
            // After a grant, the granted list reloads without a class code, whatever the label
            // shows.
            ToastUtils.show("授权成功!");
            getDataGrant("","1","41");
        }else if("codeCarGrantDel".equals(flag)){
            //车辆授权删除返回
            ToastUtils.show("删除成功!");
            getDataGrant("","1","41");
        }
    }

    /**
     * Each matching code and payload pair reloads the groups, and the result branch then selects
     * the first group again.
     */
    @Subscribe
    public void submitCallback(AnyEventType anyEventType) {
        //添加车队
        if (anyEventType.getEventCode() == -1128 && "success".equals(anyEventType.getAnyData())){ //提交数据回调
            getDataTeam();
        }
        //编辑车队
        if (anyEventType.getEventCode() == -1129 && "edit".equals(anyEventType.getAnyData())){
            getDataTeam();
        }
        //删除车队
        if (anyEventType.getEventCode() == -1130 && "delete".equals(anyEventType.getAnyData())){
            // Hides the removed group's vehicles and clears the selection, so group actions refuse
            // until the reload result selects a group again.
            linCarList.setVisibility(View.GONE);
            getDataTeam();
            if(adapterTeam !=null){ 
                adapterTeam.setSelectPosition(-1);
            }

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the register call in initEventAndData so no further events are delivered to this
        // finished screen.
        EventBusUtils.unregister(this);
        // Clears the adapter and picker data and dismisses both dialogs as the screen is
        // destroyed.
        if(adapterProject != null) adapterProject.setNewData(null);
        if(adapterTeam != null) adapterTeam.setNewData(null);
        if(adapterCar != null) adapterCar.setNewData(null);
        if(dialogGrant!= null) dialogGrant.dismiss();
        if(dialogType!= null) {
            dialogType.setData(null);
            dialogType.dismiss();
        }
    }

    @Override
    protected ICarTeamContract.Presenter initPresenter() {
        // The presenter gets this view and reports back through showResult.
        return new CarTeamPresenter(this);
    }
}
