/*
 * Abstract home screen that builds a list of modules configured by the backend and fills each
 * module from its own request. isStart shows the cached module layout, then asks for user info.
 * That result fills the project list. For a driver role it loads the vehicle list and takes the
 * project from the chosen vehicle; otherwise it picks a project from the list. Both paths end in
 * setNewProject, which requests the module layout; the layout sets the show* flags, and
 * getDataForNet then sends one request per visible module. Every response returns through
 * showResult, keyed by tag, and goes into the adapter under its module code, while EventBus events
 * and lifecycle callbacks trigger reloads and call the abstract hooks that subclasses implement.
 */
package com.obravik.home_module.ui.home.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.LoginMsgUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.ProjectUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.adapters.HomePageAdapter;
import com.obravik.home_module.ui.home.bean.DriverMessageModuleBean;
import com.obravik.home_module.ui.home.bean.HomeDoCardBean;
import com.obravik.home_module.ui.home.bean.HomeModelBean;
import com.obravik.home_module.ui.home.bean.OrderTaskBean;
import com.obravik.home_module.ui.home.interfaces.HomeAdapterInterface;
import com.obravik.home_module.ui.home.presenter.HomePresenter;
import com.obravik.home_module.ui.home.presenter.IHomeContract;
import com.obravik.home_module.ui.home.utils.CacheUtils;
import com.obravik.home_module.ui.home.utils.HomeUtils;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.home.GetFrontPageProjectRankBean;
import com.obravik.network_library.model.home.GetVehOilAndAlarmBean;
import com.obravik.network_library.model.home.HomePageMenuBean;
import com.obravik.network_library.model.home.HomePageModelBean;
import com.obravik.network_library.model.home.PersonCardBean;
import com.obravik.network_library.model.home.taskOrder.GetSnowWorkEventBean;
import com.obravik.network_library.model.home.taskOrder.GetUserBindVehBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;
import com.obravik.network_library.model.work.ProjectIdGroupBean;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must supply the pause, resume, event, load-finished and punch-card hooks, and may
 * override createHomeAdapterInterface to give the adapter its click callbacks; the presenter is
 * always a HomePresenter.
 */
public abstract class AbsHomeFragment extends BaseFragment<IHomeContract.Presenter> implements IHomeContract.View {
    /**
     * Built from the runtime class, so each subclass gets its own simple name here.
     */
    protected  String TAG = getClass().getSimpleName();
    private TextView projectTextView;
    private ImageView projectImageView;
    private ImageView scanImageView;
    private ImageView settingImageView;
    private ConstraintLayout projectConstraintLayout;
    private MySwipeRefreshLayout mySwipeRefreshLayout;
    private RecyclerView contentRecyclerView;
    private HomePageAdapter homePageAdapter;

    /**
     * Set by event -1198. It is preferred when a default project is chosen, and it is cleared
     * again when that project is not in listProjects.
     */
    private String wxProjectId;//小程序端传输的projectId
    /**
     * Cleared and refilled on every user-info result; setSelectProject changes the select flag of
     * its entries in place.
     */
    private List<LoginBean.ProjectListBean> listProjects=new ArrayList<>();//项目列表,项目选择弹框就是用它
    /**
     * Stays null until the first project is chosen, and refreshData does nothing while it is null.
     */
    protected LoginBean.ProjectListBean selectProjectListBean;//当前选择的项目,这个bean要保存到sp

    /**
     * The same list instance is handed to popDriver, so filling or clearing it changes the popup
     * rows.
     */
    protected List<DriverVehListBean> listDriver;//司机的车辆列表
    /**
     * Set only by setCarBean. Statistics omit it when empty, and the oil/alarm request and
     * default-vehicle binding send it as is.
     */
    protected String vehId;//车辆ID
    /**
     * Plate text shown on the driver-message card, filled together with vehId.
     */
    protected String vehIdName;
    protected PopUtil<DriverVehListBean> popDriver;//司机用来选择车辆的弹框


    /**
     * Every show* flag is false until setHomePageModel recomputes it from the module layout. The
     * flags gate both the requests sent and how their responses are handled.
     */
    private boolean showMiNiPersonnelInformationModule = false;//人员信息(小程序版卡片), 展示请后台传回的字段生成
    private boolean showPersonnelInformationModule = false;//人员信息(个人中心卡片),展示请后台传回的字段生成
    private boolean showDriverMessageModule = false;//司机动态信息模块,展示请后台传回的字段生成
    private boolean showBasicMessageModule = false;//基础信息模块,展示请后台传回的字段生成
    protected boolean showDoCardModule = false;//打卡模块,展示请后台传回的字段生成
    private boolean showMenuModule = false;//菜单模块,展示请后台传回的字段生成
    private boolean showStatisticalModule = false;//统计模块,展示请后台传回的字段生成

    private boolean showOperateModule = false; // 运营通知
    protected boolean showDriverOrderTaskModule = false;  // 司机任务单
    private boolean showQualityModule = false;  // 质量安全
    private boolean showBigBannerModule = false;    // 大banner
    private boolean showMiniBannerModule = false;    // 迷你banner
    private boolean showSmallBannerModule = false;    // 小banner
    private boolean showToDoModule = false;    // 待办
    private boolean showToBeReadModule = false; // 待阅读
    
    private boolean showKelamayiStatisticsModule = false; //克拉玛依统计数据
    private boolean showKelamayiExceptionReminderModule = false; // 克拉玛依异常提醒
    private boolean showKelamayiToDoModule = false; // 克拉玛依待办

    /**
     * Created lazily and shared by the person-card and oil/alarm responses, which each write their
     * half and re-notify the same module item.
     */
    private DriverMessageModuleBean driverMessageModuleBean; // 司机动态信息
    /**
     * Last bound vehicle; compared by toString so an unchanged binding does not re-notify the task
     * card.
     */
    private GetUserBindVehBean getUserBindVehBean; //绑定的车辆信息
    /**
     * Last task list shown; compared by its JSON so an identical reply is not pushed again.
     */
    private List<GetSnowWorkEventBean> getSnowWorkEventBeans;//任务单列表

    /**
     * Rebuilt by setMenuModel from the menu codes and sent as the input of the menu count request.
     */
    private List<String> menuCodeList = new ArrayList<>(); //菜单权限编码value的集合
    @Override
    public int bindLayout() {
        return R.layout.home_fragment_home_abs;
    }

    @Override
    public void initView(final Bundle savedInstanceState, final View view) {
        projectConstraintLayout = view.findViewById(R.id.projectConstraintLayout);
        projectTextView = view.findViewById(R.id.projectTextView);
        projectImageView = view.findViewById(R.id.projectImageView);
        scanImageView = view.findViewById(R.id.scanImageView);
        settingImageView = view.findViewById(R.id.settingImageView);
        mySwipeRefreshLayout = view.findViewById(R.id.mySwipeRefreshLayout);
        // Colour of the pull-to-refresh spinner.
        mySwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));

        contentRecyclerView = view.findViewById(R.id.contentRecyclerView);
        // The adapter starts empty; its module rows arrive through setNewData in setHomePageModel.
        homePageAdapter = new HomePageAdapter();
        contentRecyclerView.setAdapter(homePageAdapter);
        listDriver = new ArrayList<>();
        popDriver = new PopUtil<>(getContext(), listDriver);
        // The popup is half the screen width less 40 px; for example, a 1080 px screen gives 500.
        int screenWidth = ScreenUtils.getScreenWidth();
        popDriver.setWidth(screenWidth/2-40);
        // The statistics card's vehicle tile opens this list; the vehicle picked becomes the driver's current one.
        popDriver.setOnItemClickListener(position -> setCarBean(listDriver.get(position)));

        // Must run after the adapter exists, because it installs the adapter callback.
        initEvent();
    }

    private void initEvent(){
        projectConstraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View view) {
                // Project selection is only offered once user info has filled the list; the
                // current selection is passed along as the "SELECT_PROJECT" extra.
                if(CollectionUtils.isEmpty(listProjects)){
                    ToastUtils.show("未查到项目信息!");
                    return;
                }

                ARouter.getInstance().build("/home/selectProjectActivity")
                        .withSerializable("SELECT_PROJECT", selectProjectListBean)
                        .navigation(requireActivity());
            }
        });


        scanImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View view) {
                // Scan button, visible only when the user has a bottom menu.
                HomeUtils.goSaoYiSao(requireActivity());
            }
        });

        settingImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(final View view) {
                // Settings open inside the shared single-fragment host, selected by the fragment
                // path extra.
                ARouter.getInstance().build("/common/singleFragmentActivity")
                        .withString("fragmentPath", "/home/homeFragment/settingFragment")
                        .navigation(requireActivity());
            }
        });

        // Pull-to-refresh restarts the whole chain from user info. The spinner stops in the
        // user-info or driver-list branch of showResult, or in showError.
        mySwipeRefreshLayout.setOnRefreshListener(() -> getInitData());

        // The hook returns null by default, which leaves the adapter without a callback.
        homePageAdapter.setHomeAdapterInterface(createHomeAdapterInterface());
    }

    /**
     * Hook for subclasses; the base version gives no adapter callback.
     */
    public HomeAdapterInterface createHomeAdapterInterface(){
        return null;
    };


    @Override
    public void initData(final Bundle savedInstanceState) {

    }

    /**
     * 先用缓存的模块展示，再请求用户信息
     */
    @Override
    public void isStart(){
        // The cached path passes isByCache true, so cached person, quality and menu data are shown
        // at once without network calls.
        List<HomePageModelBean> homePageModel = CacheUtils.getInstance().getHomePageModel();
        if(CollectionUtils.isNotEmpty(homePageModel)){
            setHomePageModel(homePageModel, true);
        }
        // Cached modules are visible while the fresh chain starting from user info runs.
        getInitData();
    }

    @Override
    public void doBusiness() {
        // Guarded so that repeated calls register this fragment only once; onDestroy unregisters
        // it.
        if (!EventBusUtils.isRegister(this)) {
            EventBusUtils.register(this);
        }

    }


    /**
     * Only entry point of the load chain; every later request follows from the user-info result
     * handled in showResult.
     */
    public void getInitData(){
        mPresenter.getUserInfo(URLs.USER_INFO);
    }

    /**
     * Sends one request for each visible module, and each response comes back through showResult
     * under its tag; isNet is forwarded only to the statistics request. It must run after
     * setHomePageModel, because the flags decide what is requested.
     */
    private void getDataForNet(boolean isNet) {

        // One person-card request serves all four person-related modules.
        if(showPersonnelInformationModule || showMiNiPersonnelInformationModule || showDriverMessageModule || showBasicMessageModule){
            //获取人员信息，展示在个人中心同时还要展示在小程序版
            mPresenter.getPersonCard("getPersonCard", false);
        }

        if(showQualityModule){
            //获取质量安全
            mPresenter.getFrontPageProjectRank(URLs.GET_FRONT_PAGE_PROJECT_RANK_URL);
        }

        if(showStatisticalModule){
            Map<String, String> map = new HashMap<>();
            // With no vehicle chosen yet, the statistics go out without a vehId filter.
            if(!TextUtils.isEmpty(vehId)){
                map.put("vehId", vehId);
            }
            mPresenter.getHomeStatistics(map, URLs.GET_HOME_STATISTICS_URL, isNet);
        }

        if(showOperateModule){
            mPresenter.selectDailyAlarmList(URLs.SELECT_DAILY_ALARM_LIST_URL, false);
        }

        if(showDriverOrderTaskModule){
            mPresenter.getUserBindVeh(URLs.GET_USER_BIND_VEH_URL);
        }

        if (showToDoModule){
            mPresenter.getToDoModule(URLs.GET_TO_DO_MODULE_URL);
        }

        if (showToBeReadModule){
            mPresenter.getToBeReadModule(URLs.GET_WAITING_READ_NOTICE_LIST_URL);
        }

        if(showDriverMessageModule){
            // The current vehId is sent even when no vehicle has been chosen.
            mPresenter.getVehOilAndAlarm(vehId, URLs.GET_VEH_OIL_AND_ALARM_URL);

        }

        //克拉玛依统计数据
        if (showKelamayiStatisticsModule){
            mPresenter.getKlmyStatistics("getKlmyStatistics");
        }

        // 克拉玛依异常提醒
        if (showKelamayiExceptionReminderModule){
            mPresenter.getKlmyRemind("getKlmyRemind");
        }

        if (showKelamayiToDoModule){
            mPresenter.getKlmyToDo("getKlmyToDo");
        }
    }

    //暂停刷新数据
    public abstract void onPauseFunction();

    /**
     * 发起车辆与司机的关系请求
     */
    private void addEmpDefaultVeh() {
        // Binds the employee id from stored login info to the current vehId; setCarBean calls it
        // right after setting vehId.
        HttpParams httpParams = new HttpParams(URLs.ADD_EMP_DEFAULT_VEH);
        httpParams.put("empId", Storage.getInstance().getLoginInfo().getEmployerId());
        httpParams.put("vbiId", vehId);
        mPresenter.addEmpDefaultVeh(httpParams);
    }

    //刷新数据
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventType eventType) {
        // Runs on the main thread; the event code picks the action, and codes not handled here go
        // to the subclass through dealEventBus.
        if (eventType == null) {
            return;
        }
        Object object = eventType.getAnyData();
        int code = eventType.getEventCode();
        // -1112 reloads everything from user info.
        if (code == -1112) {
            //重新获取用户信息
            getInitData();
        } else if (code == -1198) {
            //外部指定项目id
            if(object instanceof String){
                this.wxProjectId = (String)object;
                changeProject();
            }
        } else if (code == -1204) {
            // -1204 reloads only the menu list; its response also refreshes the menu counts.
            mPresenter.getHomePageMenuModel(URLs.GET_HOME_PAGE_MENU_URL);
        } else if (code == -1235) {
            //刷新个人信息
            if(showPersonnelInformationModule || showMiNiPersonnelInformationModule || showDriverMessageModule || showBasicMessageModule){
                //获取人员信息，展示在个人中心同时还要展示在小程序版
                mPresenter.getPersonCard("getPersonCard", false);
            }
            if(showDoCardModule){
                doCardSuccess();
            }
        } else if (code == -1206) {
            // -1206 refreshes only the to-do module.
            if (showToDoModule){
                mPresenter.getToDoModule(URLs.GET_TO_DO_MODULE_URL);
            }
        } else if (code == -1264) {
            //切换项目
            Map<String, Object> map = (Map<String, Object>)object;
            Object selectProjectObj = map.get("SELECT_PROJECT");
            Object setDefaultObj = map.get("SET_DEFAULT_PROJECT"); //判断是否需要设置默认项目

            if(selectProjectObj instanceof LoginBean.ProjectListBean){
                selectProjectListBean = (LoginBean.ProjectListBean)selectProjectObj;
                setSelectProject();
            }

            if(setDefaultObj instanceof Boolean){
                boolean setDefault = (boolean)setDefaultObj;
                if(setDefault){
                    HomeUtils.setDefaultProject(selectProjectListBean, listProjects);
                }
            }

        } else{
            // Every other code is left to the subclass.
            dealEventBus(eventType);
        }
    }
    public abstract void dealEventBus(AnyEventType eventType);

    /**
     * 按菜单编码刷新对应模块
     * @param objects
     * @param menuCode
     */
    private void notifyAdapter(Object objects, String menuCode){
        // A module is only updated when a menu code is given; an empty code does nothing.
        if(!TextUtils.isEmpty(menuCode)){
            HomeUtils.notifyItem(objects, menuCode, homePageAdapter);
        }
    }

    /**
     * 项目切换
     */
    private void changeProject() {
        // Before projects load this returns and keeps wxProjectId. The user-info branch can use it
        // later when no project is selected yet.
        if(CollectionUtils.isEmpty(listProjects)){
            return;
        }

        // -1 means the id is not among the user's projects, so the request is dropped and the id
        // forgotten.
        int index = ProjectUtils.getProjectListBean(wxProjectId, listProjects);
        if(index == -1){
            wxProjectId = null;
            ToastUtils.show("您无权限操作~");
            return;
        }

        LoginBean.ProjectListBean projectListBean = listProjects.get(index);
        // Switching happens only when the id differs from the current selection, so repeating the
        // same id does not reload the modules.
        if(!TextUtils.equals(wxProjectId, selectProjectListBean.getProjectId())){
            selectProjectListBean = projectListBean;
            setSelectProject();
        }
    }


    @Override
    public IHomeContract.Presenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    public void showResult(final Object o, String tag) {
        // Branches are chosen by request tag; some also check the result type, so a result of the
        // wrong type falls through the branch.
        if(TextUtils.equals(tag, URLs.USER_INFO) && o instanceof LoginBean){
            mySwipeRefreshLayout.setRefreshing(false);
            LoginBean loginBean = (LoginBean)o;

            // The login data is saved before the project check. Clearing listProjects first means
            // a reply with no projects leaves the list empty and ends the chain with no project
            // and no modules.
            LoginMsgUtils.saveMsg(loginBean);
            listProjects.clear();
            List<LoginBean.ProjectListBean> projectList = loginBean.getProjectList();

            if(CollectionUtils.isEmpty(projectList)){//后台没项目
                ToastUtils.show("您还没有项目");
                return;
            }

            listProjects.addAll(projectList);

            //判断是显示设置(隐藏扫一扫)还是扫一扫(隐藏设置)
            boolean isHasBottomMenu = loginBean.isHasBottomMenu();
            // Scan and settings share the header slot; exactly one of them is visible.
            if(isHasBottomMenu){
                settingImageView.setVisibility(View.GONE);
                scanImageView.setVisibility(View.VISIBLE);
            }else{
                settingImageView.setVisibility(View.VISIBLE);
                scanImageView.setVisibility(View.GONE);
            }

            // The driver role cannot pick a project: the header is disabled and the arrow hidden,
            // and the project is set later from the vehicle in the driver-list branch.
            if(PermissionCodeUtils.checkRoleCode("10002")){//司机
                projectConstraintLayout.setEnabled(false);//司机不能切换项目
                projectImageView.setVisibility(View.GONE);
                mPresenter.getDriverVehList(URLs.GET_DRIVER_VEH_LIST);
            }else{//非司机
                projectConstraintLayout.setEnabled(true);
                // An existing selection is kept across refreshes; only the first load picks a
                // default, passing wxProjectId to the chooser.
                if(selectProjectListBean == null){//非司机并且selectProjectListBean为null才赋值
                    selectProjectListBean = ProjectUtils.getDefaultSelectProjectListBean(listProjects, wxProjectId);
                }
                // Always reloads the module layout, even when the project is unchanged.
                setSelectProject();
            }

        } else if(TextUtils.equals(tag, URLs.GET_DRIVER_VEH_LIST)){//司机车辆列表
            mySwipeRefreshLayout.setRefreshing(false);
            listDriver.clear();
            // The vehId from an earlier setCarBean is used to restore the popup selection. If it
            // is not found, null goes to setCarBean, which keeps vehId and derives the project
            // from null.
            List<DriverVehListBean> datas = (List<DriverVehListBean>)o;

            DriverVehListBean driverVehListBean = null;
            if(CollectionUtils.isEmpty(datas)){
                // An empty reply gives the popup a new empty list instead of listDriver.
                popDriver.setList(new ArrayList<>());
            }else{
                listDriver.addAll(datas);
                popDriver.setList(listDriver);
                int positionForVehId = ProjectUtils.getDriverVehPositionForVehId(vehId, listDriver);
                if(positionForVehId != -1){
                    popDriver.setSelectedPosition(positionForVehId);
                    driverVehListBean = listDriver.get(positionForVehId);
                }
            }
            // The popup is redrawn in both cases before the project is set.
            popDriver.notifyDataSetChanged();

            //司机就是得把车对应的项目拿出，然后设为当前选择项目
            setCarBean(driverVehListBean);
        } else if(TextUtils.equals(tag, URLs.GET_HOME_PAGE_MODEL_URL)){
            // The layout is cached first for the next isStart, then the flags are set with
            // isByCache false, which also requests the menu list.
            List<HomePageModelBean> datas = (List<HomePageModelBean>)o;
            CacheUtils.getInstance().saveHomePageModel(datas);
            setHomePageModel(datas, false);


            // The flags are now current, so only the visible modules are requested.
            getDataForNet(true);
            // One advertising request serves the three banner modules and the punch-card module.
            if(showBigBannerModule || showSmallBannerModule || showMiniBannerModule  || showDoCardModule ){
                mPresenter.getMiniProgramAdvertising(URLs.MP_AD);
            }


            // Hooks are called only after all requests for the new layout are sent.
            if(showDoCardModule){
                hasDoCardModule();
            }

            modelIsLoadSuccess();



        } else if(TextUtils.equals(tag, "getPersonCard") && o instanceof PersonCardBean){
            PersonCardBean datas = (PersonCardBean)o;
            // Cached as JSON, keyed by its module code.
            CacheUtils.getInstance().saveCacheOnSp("APPCGJ0606000", GsonUtils.toJson(datas));
            setPersonModel(datas);
        } else if(TextUtils.equals(tag, URLs.GET_FRONT_PAGE_PROJECT_RANK_URL) && o instanceof GetFrontPageProjectRankBean){
            GetFrontPageProjectRankBean frontPageProjectRankBean = (GetFrontPageProjectRankBean)o;

            CacheUtils.getInstance().saveCacheOnSp("APPCGJ0601000", GsonUtils.toJson(frontPageProjectRankBean));
            setQualitySafetyModel(frontPageProjectRankBean);
        } else if(TextUtils.equals(tag, URLs.GET_HOME_STATISTICS_URL)){
            // The statistics module shows at most six items; a list of 8 keeps the first 6, taken
            // as a subList view.
            List<Object> datas = (List<Object>)o;
            //统计模块最多显示6个
            if(CollectionUtils.isNotEmpty(datas) && datas.size() > 6){
                datas = datas.subList(0, 6);
            }
            notifyAdapter(datas, "APPCGJ0602000");
        } else if(TextUtils.equals(tag, URLs.GET_HOME_PAGE_MENU_URL)){
            List<HomePageMenuBean> datas = (List<HomePageMenuBean>)o;

            // setMenuModel must run before getHomePageMenuCount, because it fills the menuCodeList
            // that the count request sends.
            setMenuModel(datas, "APPCGJ0603000");

            CacheUtils.getInstance().saveCacheOnSp("APPCGJ0603000", GsonUtils.toJson(datas));
            getHomePageMenuCount();
        } else if(TextUtils.equals(tag, URLs.MP_AD) && ObjectUtils.isNotEmpty(o)){
            // An empty ad list leaves every banner untouched. Otherwise the same list goes to each
            // visible banner, and is wrapped as the banner list of a HomeDoCardBean for the
            // punch-card module.
            List datas = (List)o;
            if(CollectionUtils.isNotEmpty(datas)){
                if(showBigBannerModule){
                    notifyAdapter(datas, "APPCGJ0607000");
                }

                if(showSmallBannerModule){
                    notifyAdapter(datas, "APPCGJ0604000");
                }

                if(showMiniBannerModule){
                    notifyAdapter(datas, "APPCGJ0615000");
                }

                if(showDoCardModule){
                    HomeDoCardBean homeDoCardBean = new HomeDoCardBean();
                    homeDoCardBean.setBannerList(datas);
                    HomeUtils.notifyDoCard(homeDoCardBean,homePageAdapter);
                }
            }

        } else if(TextUtils.equals(tag, URLs.SELECT_DAILY_ALARM_LIST_URL)){
            List<Object> objects = (List<Object>)o;
            notifyAdapter(objects, "APPCGJ0605000");
        } else if(TextUtils.equals(tag, "menuCodeList")){
            if(showMenuModule){
                if(ObjectUtils.isNotEmpty(o)){
                    List datas = (List)o;
                    HomeUtils.notifyNum(datas, "APPCGJ0603000", homePageAdapter);
                }
            }

        } else if (TextUtils.equals(tag, URLs.GET_PGL)) {
            // Only the first group is used: its id is stored in the "Work" preferences as
            // proGroupId.
            List<ProjectIdGroupBean> datas = (List<ProjectIdGroupBean>) o;
            if (CollectionUtils.isEmpty(datas)) {
                ToastUtils.show("该项目下暂无群组");
            } else {
                String proGroupId = datas.get(0).getId();
                SPUtils.getInstance("Work").put("proGroupId", proGroupId);
                // The job account screen opens on today's date, formatted yyyy-MM-dd, with an
                // empty groupId and tab "-1".
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String searchDate = format.format(new Date());
                Bundle bundle = new Bundle();
                bundle.putString("groupId", "");
                bundle.putString("tab", "-1");
                bundle.putString("searchDate", searchDate);
                ARouter.getInstance().build("/home/jobAccountActivity")
                        .with(bundle).navigation(requireActivity());
            }

        } else if (TextUtils.equals(URLs.GET_USER_BIND_VEH_URL, tag)) {
            // Bound-vehicle result; getOrderTaskList updates the task card and requests its task
            // list.
            getOrderTaskList(o);

        } else if (TextUtils.equals(tag, URLs.GET_SNOW_WORK_EVENT_LIST_URL)) {
            // Tasks are ignored when no bound vehicle is known.
            if (getUserBindVehBean != null) {
                List<GetSnowWorkEventBean> getSnowWorkEventBeanList = (List<GetSnowWorkEventBean>) o;
                // The card updates when the new list is empty, nothing is cached, or the JSON
                // differs; a second identical list is skipped.
                if (CollectionUtils.isEmpty(getSnowWorkEventBeanList) || CollectionUtils.isEmpty(getSnowWorkEventBeans) ||
                        !TextUtils.equals(GsonUtils.toJson(getSnowWorkEventBeanList), GsonUtils.toJson(getSnowWorkEventBeans))){
                    this.getSnowWorkEventBeans = getSnowWorkEventBeanList;
                    OrderTaskBean orderTaskBean = new OrderTaskBean();
                    orderTaskBean.setGetUserBindVehBean(getUserBindVehBean);
                    orderTaskBean.setList(getSnowWorkEventBeans);
                    notifyAdapter(orderTaskBean, "APPCGJ0616000");
                }
            }

        } else if (TextUtils.equals(tag, URLs.GET_TO_DO_MODULE_URL)) {
            if (showToDoModule){
                HomeUtils.notifyItem(o, "APPCGJ0618000", homePageAdapter);
            }

        } else if (TextUtils.equals(tag, URLs.GET_WAITING_READ_NOTICE_LIST_URL)) {
            if (showToBeReadModule){
                HomeUtils.notifyItem(o, "APPCGJ0620000", homePageAdapter);
            }
        } else if (TextUtils.equals(tag, URLs.GET_VEH_OIL_AND_ALARM_URL)) {
            if(showDriverMessageModule){
                // The oil/alarm half goes into the same shared bean as the person card, so both
                // show on one item.
                if(driverMessageModuleBean == null){
                    driverMessageModuleBean = new DriverMessageModuleBean();
                }
                driverMessageModuleBean.setVehIdName(vehIdName);
                driverMessageModuleBean.setGetVehOilAndAlarmBean((GetVehOilAndAlarmBean) o);
                HomeUtils.notifyItem(driverMessageModuleBean, "APPCGJ0609000", homePageAdapter);
            }
        } else if (TextUtils.equals(tag, URLs.SET_OR_CANCEL_DEFAULT_PROJECT_URL)) {
            // After the default-project call succeeds, the selection is saved as the used project,
            // marked default in the list, and the list is written back to storage.
            HomeUtils.saveUseProject(selectProjectListBean);
            HomeUtils.setDefaultProject(selectProjectListBean, listProjects);
            HomeUtils.updateStorageProjectList(listProjects);
        }else if (TextUtils.equals(tag, "getKlmyRemind")) {
            // The three module branches that follow push data only while their module is visible.
            if(showKelamayiExceptionReminderModule){
                HomeUtils.notifyItem(o, "APPCGJ0690000", homePageAdapter);
            }
        }else if (TextUtils.equals(tag, "getKlmyStatistics")) {
            if(showKelamayiStatisticsModule){
                HomeUtils.notifyItem(o, "APPCGJ0690001", homePageAdapter);
            }
        }else if (TextUtils.equals(tag, "getKlmyToDo")) {
            if(showKelamayiToDoModule){
                HomeUtils.notifyItem(o, "APPCGJ0690002", homePageAdapter);
            }
        }
    }

    //模块数据加载完毕后
    public abstract void modelIsLoadSuccess();

    //刷新任务单
    public void getOrderTaskList(Object o) {
        // Gets its result in two steps: update the task card if the binding changed, then request
        // tasks for the bound vehicle.
        OrderTaskBean orderTaskBean = new OrderTaskBean();
        // An empty result clears the binding and shows the card with a null vehicle; no task
        // request follows.
        if (ObjectUtils.isEmpty(o)) {
            this.getUserBindVehBean = null;
            orderTaskBean.setGetUserBindVehBean(getUserBindVehBean);
            notifyAdapter(orderTaskBean, "APPCGJ0616000");
            return;
        }

        GetUserBindVehBean bean = (GetUserBindVehBean) o;
        // toString is compared so that an identical binding does not rebuild the card.
        if (this.getUserBindVehBean == null || !TextUtils.equals(this.getUserBindVehBean.toString(), bean.toString())){
            this.getUserBindVehBean = bean;
            orderTaskBean.setGetUserBindVehBean(getUserBindVehBean);
            notifyAdapter(orderTaskBean, "APPCGJ0616000");
        }


        Map<String, Object> hashMap = new HashMap<>();
        // The field is non-null here: either it was just set, or it matches the new bean by
        // toString.
        hashMap.put("vehId", getUserBindVehBean.getVehId());
        // Fixed filter values: exception "0", eventState "1", and the first page of 10 rows.
        hashMap.put("exception", "0");
        hashMap.put("eventState", "1");
        hashMap.put("current", 1);
        hashMap.put("rowCount", 10);
        mPresenter.getSnowWorkEventList(hashMap, URLs.GET_SNOW_WORK_EVENT_LIST_URL);

    }

    public abstract void  hasDoCardModule();

    public abstract void  doCardSuccess();

    /**
     * 设置车辆样式
     *
     * @param driverVehListBean
     */
    public void setCarBean(DriverVehListBean driverVehListBean) {
        // With null, vehId, vehIdName and storage stay as they were and no binding request is
        // sent; the project is still recomputed.
        if(driverVehListBean != null){
            //车辆id
            vehId = driverVehListBean.getVbiId();
            String vehLicense = driverVehListBean.getVehLicense();
            // The plate number is shown; the project inner number is passed to StrUtil as the
            // default value.
            vehIdName = StrUtil.getDefaultValue(vehLicense, StrUtil.getDefaultValue(driverVehListBean.getProjectInnerNo()));
            addEmpDefaultVeh();

            //司机选择绑定的新车辆要记录到缓存
            Storage.getInstance().setDriverCar(JSON.toJSONString(driverVehListBean));
        }

        // For a driver, the project always comes from the vehicle; setNewProject then reloads the
        // modules.
        selectProjectListBean = ProjectUtils.getProjectBeanForDriver(driverVehListBean);
        setNewProject(selectProjectListBean);


    }

    /**
     * 设置父类实例变量  项目
     */
    public void setSelectProject(){
        // Marks each project whose id matches the selection and unmarks the rest;
        // selectProjectListBean must be non-null.
        for (LoginBean.ProjectListBean bean : listProjects) {
            bean.setSelect(TextUtils.equals(selectProjectListBean.getProjectId(), bean.getProjectId()));
        }
        setNewProject(selectProjectListBean);
    }

    /**
     * 设置页面样式以及数据
     * @param projectListBean
     */
    private void setNewProject(LoginBean.ProjectListBean projectListBean) {
        // Runs on every project set: updates the header, posts -888, and requests the layout,
        // whose result drives the rest of the loading.
        projectTextView.setText(StrUtil.getDefaultValue(projectListBean.getProjectName()));


        String projectId = Storage.getInstance().getProjectId();
        // Project info is saved only when the stored project id differs.
        if (!TextUtils.equals(projectId, projectListBean.getProjectId())) {
            LoginMsgUtils.saveProjectInfo(projectListBean);
        }

        //清除项目缓存信息，获取项目最新信息
        EventBusUtils.post(-888);

        //获取项目管控的模块
        mPresenter.getHomePageModel(URLs.GET_HOME_PAGE_MODEL_URL);
    }

    /**
     * 单独设置首页模块
     * @param datas
     */
    private void setHomePageModel(List<HomePageModelBean> datas, boolean isByCache) {
        //设置模块
        List<HomeModelBean> datas2Models = HomeUtils.pages2ModelsWithoutPersonAndCar(datas);

        // The adapter data is replaced only when the module list changed, so an identical layout
        // keeps the current rows and their data.
        if(!HomeUtils.isSameData(homePageAdapter.getData(), datas2Models)){
            homePageAdapter.setNewData(datas2Models);
        }

        //存储哪些模块可见
        Map<String, HomePageModelBean> listMap = HomeUtils.list2Map(datas);
        showMiNiPersonnelInformationModule = listMap.containsKey("APPCGJ0611000");
        showPersonnelInformationModule = listMap.containsKey("APPCGJ0606000");
        showDriverMessageModule = listMap.containsKey("APPCGJ0609000");
        showBasicMessageModule = listMap.containsKey("APPCGJ0610000");

        // On the cached path, the cached person and quality data fill the modules at once.
        if(isByCache){
            if(showMiNiPersonnelInformationModule || showPersonnelInformationModule || showDriverMessageModule || showBasicMessageModule){
                PersonCardBean personCardBean = CacheUtils.getInstance().getPersonCardBean();
                setPersonModel(personCardBean);
            }
        }

        showQualityModule = listMap.containsKey("APPCGJ0601000");
        if(isByCache){
            if(showQualityModule){
                GetFrontPageProjectRankBean frontPageProjectRankBean = CacheUtils.getInstance().getFrontPageProjectRankBean();
                setQualitySafetyModel(frontPageProjectRankBean);
            }
        }
        showStatisticalModule = listMap.containsKey("APPCGJ0602000");
        showMenuModule = listMap.containsKey("APPCGJ0603000");
        // The menu comes from the cache on the cached path and from the network otherwise.
        if(showMenuModule){
            if(isByCache){
                List<HomePageMenuBean> menuBeanList = CacheUtils.getInstance().getHomePageMenuList();
                setMenuModel(menuBeanList, "APPCGJ0603000");
            }else{
                mPresenter.getHomePageMenuModel(URLs.GET_HOME_PAGE_MENU_URL);
            }
        }

        showBigBannerModule = listMap.containsKey("APPCGJ0607000");
        showSmallBannerModule = listMap.containsKey("APPCGJ0604000");
        showMiniBannerModule = listMap.containsKey("APPCGJ0615000");

        showDoCardModule = listMap.containsKey("APPCGJ0612000");
        showDriverOrderTaskModule = listMap.containsKey("APPCGJ0616000");
        showOperateModule = listMap.containsKey("APPCGJ0605000");
        showToDoModule = listMap.containsKey("APPCGJ0618000");
        showToBeReadModule = listMap.containsKey("APPCGJ0620000");


        //克拉玛依的功能
        showKelamayiStatisticsModule = listMap.containsKey("APPCGJ0690001");
        showKelamayiExceptionReminderModule = listMap.containsKey("APPCGJ0690000");
        showKelamayiToDoModule = listMap.containsKey("APPCGJ0690002");
    }

    /**
     * 设置人员样式
     * @param datas
     */
    private void setPersonModel(PersonCardBean datas) {
        // Null, as when the cache is empty, leaves every person module unchanged.
        if(datas == null){
            return;
        }

        if(showPersonnelInformationModule){
            notifyAdapter(datas, "APPCGJ0606000");
        }

        if(showMiNiPersonnelInformationModule){
            notifyAdapter(datas, "APPCGJ0611000");
        }

        // The same card also holds the oil/alarm data from the vehicle request.
        if(showDriverMessageModule){
            if(driverMessageModuleBean == null){
                driverMessageModuleBean = new DriverMessageModuleBean();
            }
            driverMessageModuleBean.setVehIdName(vehIdName);
            driverMessageModuleBean.setPersonCardBean(datas);
            HomeUtils.notifyItem(driverMessageModuleBean, "APPCGJ0609000", homePageAdapter);
        }

        if(showBasicMessageModule){
            notifyAdapter(datas, "APPCGJ0610000");
        }

    }

    /**
     * 设置质量安全信息样式
     * @param datas
     */
    private void setQualitySafetyModel(GetFrontPageProjectRankBean datas) {
        //有排名数据时展示质量安全模块
        HomeUtils.setStatisticsEx(datas != null, "APPCGJ0601000", homePageAdapter);
        notifyAdapter(datas, "APPCGJ0601000");
    }


    /**
     * 设置菜单样式
     * @param datas
     */
    private void setMenuModel(List<HomePageMenuBean> datas, String menuCode) {
        notifyAdapter(datas, menuCode);

        // Rebuilt on every call and skips blank codes; three menus with one blank code give two
        // codes.
        menuCodeList.clear();
        if(CollectionUtils.isNotEmpty(datas)){
            for (HomePageMenuBean data : datas) {
                String menuCode2 = data.getMenuCode();
                if(!TextUtils.isEmpty(menuCode2)){
                    menuCodeList.add(menuCode2);
                }
            }
        }
    }

    /**
     * 获取菜单数量
     */
    public void getHomePageMenuCount(){
        // Counts are only requested while the menu is shown and has codes.
        if(showMenuModule){
            if(CollectionUtils.isNotEmpty(menuCodeList)){
                mPresenter.getHomePageMenuCount(menuCodeList, "menuCodeList");
            }
        }
    }

    //更新打卡模块
    public void setDoCardTime(String menuCode, HomeDoCardBean homeDoCardBean, boolean isPlus) {
        // Lets subclasses update the punch-card module through the shared adapter.
        HomeUtils.notifyDoCard(menuCode, homeDoCardBean, homePageAdapter, isPlus);
    }


    @Override
    public void showResult(final Object o) {

    }

    @Override
    public void showError(final String msg) {
        // Only stops the spinner; the null check covers an error before the view exists.
        if(mySwipeRefreshLayout != null){
            mySwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onWidgetClick(final View view) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment is not refreshed here; onHiddenChanged handles the hidden case.
        if(isVisible()){
            refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the subclass pause its own refresh work.
        onPauseFunction();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment refreshes it; hiding it calls the same pause hook as onPause.
        if(!isHidden()){
            refreshData();
        }else{
            onPauseFunction();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        //还没有选中项目时不刷新数据
        if(selectProjectListBean == null){
            return;
        }

        // The subclass hook runs first, then the visible modules are refreshed with isNet false,
        // then the menu counts.
        onResumeFunction();
        //刷新项目管理的模块
        getDataForNet(false);
        //刷新菜单数量
        getHomePageMenuCount();
    }

    public abstract void onResumeFunction();

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters from EventBus and clears the adapter callback, so neither keeps a reference
        // after destroy.
        if (EventBusUtils.isRegister(this)) {
            EventBusUtils.unregister(this);
        }

        if(homePageAdapter != null){
            homePageAdapter.setHomeAdapterInterface(null);
        }
    }






}
