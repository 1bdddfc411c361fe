/*
 * Lets a user view and edit one employee's basic personnel record, then sends it back through the
 * presenter. Choice fields are rows in four PersonnelBasicInfoAdapter sections. Rows with a local
 * option list open a selection dialog at once; the other rows, and the clothes and shoe pickers,
 * request their options through the presenter. Replies come back in showResult, routed by their
 * type tag. When an employeeId is injected, isStart loads the record and setDefaultValue fills the
 * form. Submit validates the sections in screen order, merges their codes into one map and calls
 * basicUpdate, whose reply posts an event and closes the screen.
 */
package com.obravik.contacts_module.ui.personnel.inside;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.adapter.PersonnelBasicInfoAdapter;
import com.obravik.contacts_module.ui.personnel.bean.PersonnelBasicInfoBean;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ClothesSizeImgBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.contacts.DictListBean;
import com.obravik.network_library.model.contacts.EmployeeInfoBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ARouter opens this screen by this path; the employeeId extra reaches the annotated field only
 * once inject is called in initEventAndData.
 */
@Route(path = "/contacts/personnelBasicInfoActivity")
public class PersonnelBasicInfoActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {
    /**
     * Tag for the MLog lines that isCheckOver writes for each row it checks.
     */
    private String TAG = PersonnelBasicInfoActivity.class.getSimpleName();

    /**
     * Filled by ARouter injection. When it is empty, isStart loads nothing and checkChange lets
     * the back button close the screen without asking; submit sends it as the "id" parameter
     * either way.
     */
    @Autowired(name = "employeeId")
    public String employeeId;
    private RecyclerView topRecyclerView;
    /**
     * Each of the four adapters owns one section of rows, and each row's dataType is placed in
     * exactly one section by initData. setDialogSelect and selectDialogOnItemClick choose the
     * adapter by that same grouping, so a row moved between sections must be moved in both
     * switches too.
     */
    private PersonnelBasicInfoAdapter topPersonnelBasicInfoAdapter;
    private EditText accountAddressEditText;
    private RecyclerView centerRecyclerView;
    private PersonnelBasicInfoAdapter centerPersonnelBasicInfoAdapter;
    private HorizontalView coverallView;
    private TextView clothesSizeTableTextView;
    private EditText clothesSizeEdit;
    private HorizontalView workShoesView;
    private RecyclerView nextRecyclerView;
    private PersonnelBasicInfoAdapter nextPersonnelBasicInfoAdapter;
    private EditText addressEditText;
    private RecyclerView bottomRecyclerView;
    private PersonnelBasicInfoAdapter bottomPersonnelBasicInfoAdapter;
    private EditText schoolEditText;
    private EditText majorEditText;
    private Button submitButton;
    /**
     * Kept so setDefaultValue can change this one row's red-star flag from the loaded jobType
     * after the row list is built.
     */
    private PersonnelBasicInfoBean zpPersonnelBasicInfoBean;
    /**
     * Set only by setDefaultValue; a non-null value is what checkChange takes as a loaded record
     * that needs confirmation before leaving.
     */
    private EmployeeInfoBean detailsBean;
    EditText etEmergencyName;
    EditText etEmergencyPhone;
    View viewEmergencyName;
    View viewEmergencyPhone;
    /**
     * Resolved once in initView and used for the underline under each emergency-contact field:
     * green while the field has focus, grey otherwise.
     */
    private int colorGreen;
    private int colorGrey;

    /**
     * Shoe and clothes options are cached after the first fetch, so later taps open the dialog
     * without a request; the selected beans come either from the loaded record or from a dialog
     * pick, and submit sends their codes.
     */
    private List<DictListBean> shoeDictListBeanList;
    private DictListBean selectShoeDictListBean;
    private List<DictListBean> clothesDictListBeanList;
    private DictListBean selectClothesDictListBean;
    /**
     * Size-chart image address, empty until the first GET_CLOTHES_SIZE_IMG_URL reply; while it is
     * empty, each tap on the chart text requests it again.
     */
    private String clothesSizeTableImageUrl;

    //国籍
    private final String NATIONALITY = "nationality";
    //政治面貌
    private final String POLITICAL = "POLITICAL";
    //户口类型
    private final String ACCOUNTTYPE = "accountType";
    //用工类型
    private final String EMPLOYMENTTYPE = "employmentType";
    //工时制度
    private final String WORKINGHOURSYSTEM = "workingHourSystem";
    //商业保险
    private final String COMMERCIALINSURANCE = "COMINS";
    //社保
    private final String SOCIALSECURITY = "socialSecurity";
    //婚姻状况
    private final String MARRIAGE = "marriage";
    //服装尺码
    private final String CLOTHES_SIZE = "CLOTHES_SIZE";
    //鞋码
    private final String SHOE_SIZE = "SHOE_SIZE";
    //是否有亲戚
    private final String HAVERELATIVES = "haveRelatives";
    //是否使用智能机
    private final String MOBILEPHONE = "mobilePhone";
    //是否退伍
    private final String VETERAN = "veteran";
    //是否残疾
    private final String DEFECTIVES = "defectives";
    //是否为驾驶员
    private final String DRIVER = "driver";
    //招聘渠道
    private final String RECRUITMENTCHANNELS = "recruitmentChannels";
    //岗位相关
    private final String QUALIFICATIONS = "qualifications";
    //文化程度
    private final String EDUCATION = "EDUCATION";
    //学制
    private final String SCHOOLSYSTEM = "schoolSystem";

    @Override
    public int getLayoutId() {
        return R.layout.contacts_ac_personnel_basic_info;
    }

    /**
     * Turns a section's current choices into request parameters keyed by the server names rather
     * than the dataType constants; for example, an ACCOUNTTYPE row holding code "2" yields
     * {"householdType": "2"}. Rows with no selected bean or an empty dataType are skipped. A
     * dataType missing from the switch adds nothing. A section with no choices gives an empty map,
     * not null.
     */
    public Map getParamsMap(PersonnelBasicInfoAdapter personnelBasicInfoAdapter) {
        Map map = new HashMap();
        List<PersonnelBasicInfoBean> data = personnelBasicInfoAdapter.getData();
        if (CollectionUtils.isNotEmpty(data)) {
            for (PersonnelBasicInfoBean bean : data) {
                DictListBean dictListBean = bean.getDictListBean();
                String dataType = StrUtil.getDefaultValue(bean.getDataType());
                // TextUtils.isEmpty also treats null as empty, so the string switch below never
                // receives a null, which would throw.
                if (!TextUtils.isEmpty(dataType) && dictListBean != null) {
                    String dataCode = StrUtil.getDefaultValue(dictListBean.getDataCode());
                    switch (dataType) {
                        case NATIONALITY:
                            map.put("nationality", dataCode);
                            break;
                        case POLITICAL:
                            map.put("political", dataCode);
                            break;
                        case ACCOUNTTYPE:
                            map.put("householdType", dataCode);
                            break;
                        case EMPLOYMENTTYPE:
                            map.put("workType", dataCode);
                            break;
                        case WORKINGHOURSYSTEM:
                            map.put("hourSystem", dataCode);
                            break;
                        case COMMERCIALINSURANCE:
                            map.put("comInsurance", dataCode);
                            break;
                        case SOCIALSECURITY:
                            map.put("socialSecurity", dataCode);
                            break;
                        case MARRIAGE:
                            map.put("marital", dataCode);
                            break;
                        case HAVERELATIVES:
                            map.put("relatives", dataCode);
                            break;
                        case MOBILEPHONE:
                            map.put("intelPhone", dataCode);
                            break;
                        case VETERAN:
                            map.put("veteran", dataCode);
                            break;
                        case DEFECTIVES:
                            map.put("disabled", dataCode);
                            break;
                        case DRIVER:
                            map.put("isDriver", dataCode);
                            break;
                        case RECRUITMENTCHANNELS:
                            map.put("employChannel", dataCode);
                            break;
                        case QUALIFICATIONS:
                            map.put("qualification", dataCode);
                            break;
                        // This case and the next put getDataCode() as returned, without the
                        // StrUtil.getDefaultValue pass the other cases use.
                        case EDUCATION:
                            map.put("education", dictListBean.getDataCode());
                            break;
                        case SCHOOLSYSTEM:
                            map.put("schoolTime", dictListBean.getDataCode());
                            break;
                    }
                }
            }
        }
        return map;
    }


    @Override
    public View getStatusBarView() {
        // Returns the toolbar, the same view whose left_btn initEvent wires up as the back button.
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * The single-argument result callback does nothing; every reply this screen handles arrives
     * through the tagged overload below.
     */
    @Override
    public void showResult(Object result) {
    }

    /**
     * The tag given when each request was made decides how the result is read, so a new request
     * type needs both a tag and a branch here. A result with an unmatched tag is dropped.
     */
    @Override
    public void showResult(Object result, String type) {
        if (URLs.GET_NEW_EMPLOYEE_DETAILS_URL.equals(type)) {
            EmployeeInfoBean employeeInfoBean = (EmployeeInfoBean) result;
            if (employeeInfoBean != null) {
                setDefaultValue(employeeInfoBean);
            }
        } else if (TextUtils.equals(type, CLOTHES_SIZE)) {
            // The clothes list is cached in a field and the dialog opens straight away, so the
            // first tap on the picker both fetches and shows; the shoe branch below works the same
            // way.
            clothesDictListBeanList = (List<DictListBean>) result;
            showClothesDictListDialog();
        } else if (TextUtils.equals(type, URLs.GET_CLOTHES_SIZE_IMG_URL) && result instanceof ClothesSizeImgBean) {
            // The instanceof test in the condition means a reply that is not a ClothesSizeImgBean
            // is ignored. The address is cached, so later taps show the image without a new
            // request.
            clothesSizeTableImageUrl = ((ClothesSizeImgBean) result).getClothesSizeImg();
            showClothesSizeImgDialog();
        } else if (TextUtils.equals(type, SHOE_SIZE)) {
            shoeDictListBeanList = (List<DictListBean>) result;
            showShoesDictListDialog();
        } else if (TextUtils.equals(type, POLITICAL) || TextUtils.equals(type, EDUCATION)
                || TextUtils.equals(type, COMMERCIALINSURANCE)) {
            // These three rows are built in initData with no option list, so showDialog fetched
            // them. Nothing here stores the list on the row, so the next tap fetches again. An
            // empty list opens no dialog and shows no message.
            List list = (List) result;
            if (CollectionUtils.isNotEmpty(list)) {
                showMySelectDialog(list, type);
            }
        } else if (TextUtils.equals(type, "basicUpdate")) {
            // The update reply posts event -1157 with an empty payload through EventBusUtils and
            // then closes the screen; any receiver has to match that same code.
            EventBusUtils.post(-1157, "");
            finish();
        }
    }

    /**
     * Errors from the presenter are not shown to the user by this method.
     */
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void initEventAndData() {
        // inject runs first so employeeId is set. initView must come before initEvent and
        // initData, because both use the adapters and views it assigns.
        ARouter.getInstance().inject(this);
        initView();
        initEvent();
        initData();
    }

    @Override
    public void isStart() {
        // With no employeeId nothing is loaded and the form keeps the defaults from initData. The
        // path is built by appending the id, so id "42" gives "/salary/app/employeeInfo/42". The
        // details URL goes in as the tag, so showResult hands the reply to setDefaultValue.
        if (!StringUtils.isEmpty(employeeId)) {
            String param = "/salary/app/employeeInfo/" + employeeId;
            mPresenter.getNewToEmployeeDetails(param, URLs.GET_NEW_EMPLOYEE_DETAILS_URL);
        }
    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        // Creates the presenter that serves every request on this screen: details, dictionary
        // lists, the chart image and the update.
        return new PersonnelPresenter(this);
    }

    /**
     * Creates a fresh adapter for each section before initData fills them; the four sections are
     * independent lists.
     */
    private void initView() {
        topRecyclerView = findViewById(R.id.topRecyclerView);
        topPersonnelBasicInfoAdapter = new PersonnelBasicInfoAdapter();
        topRecyclerView.setAdapter(topPersonnelBasicInfoAdapter);
        accountAddressEditText = findViewById(R.id.accountAddressEditText);
        centerRecyclerView = findViewById(R.id.centerRecyclerView);
        centerPersonnelBasicInfoAdapter = new PersonnelBasicInfoAdapter();
        centerRecyclerView.setAdapter(centerPersonnelBasicInfoAdapter);
        coverallView = findViewById(R.id.coverallView);
        clothesSizeTableTextView = findViewById(R.id.clothesSizeTableTextView);
        clothesSizeEdit = findViewById(R.id.clothesSizeEdit);
        workShoesView = findViewById(R.id.workShoesView);
        nextRecyclerView = findViewById(R.id.nextRecyclerView);
        nextPersonnelBasicInfoAdapter = new PersonnelBasicInfoAdapter();
        nextRecyclerView.setAdapter(nextPersonnelBasicInfoAdapter);
        addressEditText = findViewById(R.id.addressEditText);
        bottomRecyclerView = findViewById(R.id.bottomRecyclerView);
        bottomPersonnelBasicInfoAdapter = new PersonnelBasicInfoAdapter();
        bottomRecyclerView.setAdapter(bottomPersonnelBasicInfoAdapter);
        schoolEditText = findViewById(R.id.schoolEditText);
        majorEditText = findViewById(R.id.majorEditText);
        submitButton = findViewById(R.id.submitButton);

        colorGreen = androidx.core.content.ContextCompat.getColor(this, R.color.base_color_75D126);
        colorGrey = androidx.core.content.ContextCompat.getColor(this, R.color.base_color_e6e6e6);
        etEmergencyName =  findViewById(R.id.et_emergency_name);
        viewEmergencyName =  findViewById(R.id.view_emergency_name);
        etEmergencyPhone =  findViewById(R.id.et_emergency_phone);
        viewEmergencyPhone =  findViewById(R.id.view_emergency_phone);

        // The focus listeners only recolour the underlines; they do not validate the contact
        // fields, which submit treats as optional.
        etEmergencyName.setOnFocusChangeListener((v, hasFocus) -> viewEmergencyName.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
        etEmergencyPhone.setOnFocusChangeListener((v, hasFocus) -> viewEmergencyPhone.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
    }

    /**
     * The dataType is both the request parameter and the reply tag. Every row built with a local
     * list has a non-empty one, so from showDialog only the POLITICAL, COMMERCIALINSURANCE and
     * EDUCATION rows reach here, and showResult has a branch for exactly those three tags.
     */
    private void goDataForNet(String dataType) {
        Map map = new HashMap<String, Object>();
        map.put("dataType", dataType);
        mPresenter.dictList(map, dataType);
    }

    /**
     * Builds all four sections from local data. A row given null in place of its list gets its
     * options from the network on tap. A fourth DictListBean argument passes that option as the
     * row's starting choice, such as the first nationality item. A fourth boolean argument uses
     * another constructor of PersonnelBasicInfoBean.
     */
    private void initData() {
        List<PersonnelBasicInfoBean> topBasicInfoBeanList = new ArrayList<>();

        List<DictListBean> nationality = new ArrayList<>();
        nationality.add(new DictListBean("1", "中国"));
        nationality.add(new DictListBean("2", "其他"));
        topBasicInfoBeanList.add(new PersonnelBasicInfoBean("国籍", NATIONALITY, nationality, nationality.get(0)));
        // Political status has no local list; its options come from the dictionary request the
        // first time its row is tapped, as with commercial insurance and education below.
        topBasicInfoBeanList.add(new PersonnelBasicInfoBean("政治面貌", POLITICAL, null));
        List<DictListBean> accountType = new ArrayList<>();
        accountType.add(new DictListBean("1", "农业户口"));
        accountType.add(new DictListBean("2", "非农业户口"));
        topBasicInfoBeanList.add(new PersonnelBasicInfoBean("户口类别", ACCOUNTTYPE, accountType));

        topPersonnelBasicInfoAdapter.setNewData(topBasicInfoBeanList);


        List<PersonnelBasicInfoBean> centerBasicInfoBeanList = new ArrayList<>();

        List<DictListBean> employType = new ArrayList<>();
        employType.add(new DictListBean("1", "合同工"));
        employType.add(new DictListBean("2", "非合同工"));
        employType.add(new DictListBean("3", "试用期合同工"));
        employType.add(new DictListBean("4", "实习协议"));
        employType.add(new DictListBean("5", "没有合同"));

        centerBasicInfoBeanList.add(new PersonnelBasicInfoBean("用工类型", EMPLOYMENTTYPE, employType));
        List<DictListBean> workingHeimatsystem = new ArrayList<>();
        workingHeimatsystem.add(new DictListBean("1", "标准工时制度"));
        workingHeimatsystem.add(new DictListBean("2", "综合工时制"));
        workingHeimatsystem.add(new DictListBean("3", "其他工时制"));

        centerBasicInfoBeanList.add(new PersonnelBasicInfoBean("工时制度", WORKINGHOURSYSTEM, workingHeimatsystem));

        centerBasicInfoBeanList.add(new PersonnelBasicInfoBean("购买商业保险情况", COMMERCIALINSURANCE, null, true));
        List<DictListBean> socialSecurity = new ArrayList<>();
        socialSecurity.add(new DictListBean("1", "五险一金"));
        socialSecurity.add(new DictListBean("2", "五险"));
        socialSecurity.add(new DictListBean("3", "一金"));
        socialSecurity.add(new DictListBean("4", "无"));
        centerBasicInfoBeanList.add(new PersonnelBasicInfoBean("购买社保情况", SOCIALSECURITY, socialSecurity));

        List<DictListBean> married = new ArrayList<>();
        married.add(new DictListBean("1", "未婚"));
        married.add(new DictListBean("2", "已婚"));
        married.add(new DictListBean("3", "丧偶"));
        married.add(new DictListBean("4", "离异"));
        married.add(new DictListBean("5", "其他"));

        centerBasicInfoBeanList.add(new PersonnelBasicInfoBean("婚姻状况", MARRIAGE, married, true));

        centerPersonnelBasicInfoAdapter.setNewData(centerBasicInfoBeanList);

        List<PersonnelBasicInfoBean> nextBasicInfoBeanList = new ArrayList<>();

        List<DictListBean> inCompany = new ArrayList<>();
        // The yes/no lists in this section use code "0" for the first option and "1" for the
        // second, unlike the lists above, which start at "1". The relatives row starts on index 1
        // (code "1"), while the smart-phone row below starts on index 0 (code "0").
        inCompany.add(new DictListBean("0", "是"));
        inCompany.add(new DictListBean("1", "否"));
        nextBasicInfoBeanList.add(new PersonnelBasicInfoBean("所在公司是否有亲戚", HAVERELATIVES, inCompany, inCompany.get(1)));

        List<DictListBean> useSmartPhone = new ArrayList<>();
        useSmartPhone.add(new DictListBean("0", "是"));
        useSmartPhone.add(new DictListBean("1", "否"));

        nextBasicInfoBeanList.add(new PersonnelBasicInfoBean("是否使用智能机", MOBILEPHONE, useSmartPhone, useSmartPhone.get(0)));
        List<DictListBean> isVeteran = new ArrayList<>();
        isVeteran.add(new DictListBean("0", "是"));
        isVeteran.add(new DictListBean("1", "否"));

        nextBasicInfoBeanList.add(new PersonnelBasicInfoBean("是否退伍军人", VETERAN, isVeteran, isVeteran.get(1)));
        List<DictListBean> defectives = new ArrayList<>();
        defectives.add(new DictListBean("0", "是"));
        defectives.add(new DictListBean("1", "否"));

        nextBasicInfoBeanList.add(new PersonnelBasicInfoBean("是否残疾人", DEFECTIVES, defectives, defectives.get(1)));
        List<DictListBean> driver = new ArrayList<>();
        driver.add(new DictListBean("0", "是"));
        driver.add(new DictListBean("1", "否"));

        nextBasicInfoBeanList.add(new PersonnelBasicInfoBean("是否为驾驶员", DRIVER, driver, driver.get(1)));

        nextPersonnelBasicInfoAdapter.setNewData(nextBasicInfoBeanList);

        List<PersonnelBasicInfoBean> bottomBasicInfoBeanList = new ArrayList<>();
        List<DictListBean> recruitmentChannels = new ArrayList<>();
        recruitmentChannels.add(new DictListBean("1", "内推"));
        recruitmentChannels.add(new DictListBean("2", "校招"));
        recruitmentChannels.add(new DictListBean("3", "社招"));
        recruitmentChannels.add(new DictListBean("4", "猎头"));
        recruitmentChannels.add(new DictListBean("5", "返聘"));
        recruitmentChannels.add(new DictListBean("6", "接收"));

        // Kept in a field as well as added to the list, so setDefaultValue can reach this row
        // directly.
        zpPersonnelBasicInfoBean = new PersonnelBasicInfoBean("招聘渠道", RECRUITMENTCHANNELS, recruitmentChannels);
        bottomBasicInfoBeanList.add(zpPersonnelBasicInfoBean);

        List<DictListBean> relationPost = new ArrayList<>();

        relationPost.add(new DictListBean("0", "是"));
        relationPost.add(new DictListBean("1", "否"));
        bottomBasicInfoBeanList.add(new PersonnelBasicInfoBean("与岗位相关资质", QUALIFICATIONS, relationPost));

        bottomBasicInfoBeanList.add(new PersonnelBasicInfoBean("文化程度", EDUCATION, null, true));

        List<DictListBean> schoolBeanList = new ArrayList<>();
        schoolBeanList.add(new DictListBean("1", "全日制"));
        schoolBeanList.add(new DictListBean("2", "非全日制"));
        schoolBeanList.add(new DictListBean("3", "在读"));
        schoolBeanList.add(new DictListBean("4", "函授"));
        bottomBasicInfoBeanList.add(new PersonnelBasicInfoBean("学制", SCHOOLSYSTEM, schoolBeanList, true));

        bottomPersonnelBasicInfoAdapter.setNewData(bottomBasicInfoBeanList);

    }

    private void initEvent() {
        // Clothes sizes are requested only while the cache is empty; after the first reply the
        // dialog opens from the cached list. The shoe picker below follows the same rule.
        coverallView.setHorizontalViewOnClickListener(() -> {
            if (CollectionUtils.isEmpty(clothesDictListBeanList)) {
                Map map = new HashMap<String, Object>();
                map.put("dataType", CLOTHES_SIZE);
                mPresenter.dictList(map, CLOTHES_SIZE);
            } else {
                showClothesDictListDialog();
            }
        });
        clothesSizeTableTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The chart address is requested only while it is empty; once showResult has
                // cached it, the image dialog opens directly.
                if (TextUtils.isEmpty(clothesSizeTableImageUrl)) {
                    mPresenter.getClothesSizeImg(URLs.GET_CLOTHES_SIZE_IMG_URL);
                } else {
                    showClothesSizeImgDialog();
                }
            }
        });
        workShoesView.setHorizontalViewOnClickListener(() -> {
            if (CollectionUtils.isEmpty(shoeDictListBeanList)) {
                Map map = new HashMap<String, Object>();
                map.put("dataType", SHOE_SIZE);
                mPresenter.dictList(map, SHOE_SIZE);
            } else {
                showShoesDictListDialog();
            }
        });
        // All four sections share the same handling: the tapped row goes to showDialog, which
        // chooses between its local list and a fetch.
        topPersonnelBasicInfoAdapter.setPersonnelBasicInfoOnItemClick(position -> {
            PersonnelBasicInfoBean item = topPersonnelBasicInfoAdapter.getItem(position);
            showDialog(item);
        });
        centerPersonnelBasicInfoAdapter.setPersonnelBasicInfoOnItemClick(position -> {
            PersonnelBasicInfoBean item = centerPersonnelBasicInfoAdapter.getItem(position);
            showDialog(item);
        });
        nextPersonnelBasicInfoAdapter.setPersonnelBasicInfoOnItemClick(position -> {
            PersonnelBasicInfoBean item = nextPersonnelBasicInfoAdapter.getItem(position);
            showDialog(item);
        });
        bottomPersonnelBasicInfoAdapter.setPersonnelBasicInfoOnItemClick(position -> {
            PersonnelBasicInfoBean item = bottomPersonnelBasicInfoAdapter.getItem(position);
            showDialog(item);
        });
        // submit validates and returns at the first problem, so no request is sent until every
        // required field passes.
        submitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                submit();
            }
        });

        // The toolbar's back button closes at once when checkChange is true; otherwise it asks for
        // confirmation through onFinish.
        findViewById(R.id.auto_toolbar).findViewById(R.id.left_btn).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (checkChange()) {
                    finish();
                } else {
                    onFinish();
                }
            }
        });
    }

    /**
     * Returns true, meaning leave without asking, when there is no employeeId or the record was
     * never loaded. It compares no field values, so once a record has loaded the prompt appears
     * even if nothing was edited.
     */
    private boolean checkChange() {
        if (StringUtils.isEmpty(employeeId)) {
            return true;
        }
        return detailsBean == null;
    }

    /**
     * Confirm dismisses the dialog and closes the screen; cancel only dismisses, leaving the edits
     * in place.
     */
    private void onFinish() {
        PubDialog dialog = new PubDialog(this);
        dialog.setTitle("信息未保存");
        dialog.setMessage("修改的信息未保存，是否退出？（点击提交可以保存已修改信息）");
        dialog.setConfirm("确定");
        dialog.setCancel("取消");
        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setCancelCallback(() -> dialog.dismiss());
        dialog.show();
    }

    /**
     * A null row is ignored. A row without options triggers goDataForNet, and its dialog opens
     * later from showResult. Otherwise the row's own list is shown at once, with dataType carried
     * along so the pick lands in the right section.
     */
    private void showDialog(PersonnelBasicInfoBean item) {
        if (item == null) {
            return;
        }
        List<DictListBean> dataList = item.getDataList();
        String dataType = item.getDataType();
        if (CollectionUtils.isEmpty(dataList)) {
            goDataForNet(dataType);
        } else {
            showMySelectDialog(dataList, dataType);
        }
    }

    /**
     * detailsBean is stored first, since checkChange tests it. Rows with local option lists are
     * set from the record's code through setBeanAndAdapter, which looks up the display name in
     * that list. Political status, commercial insurance, education and the two sizes have no local
     * list. They take the code and name sent in the record and are set only when both are
     * non-empty.
     */
    private void setDefaultValue(EmployeeInfoBean employeeInfoBean) {
        detailsBean = employeeInfoBean;
        String nationality = detailsBean.getNationality();
        setBeanAndAdapter(topPersonnelBasicInfoAdapter, nationality, NATIONALITY);
        String political = detailsBean.getPolitical();
        String politicalName = detailsBean.getPoliticalName();
        if (!TextUtils.isEmpty(political) && !TextUtils.isEmpty(politicalName)) {
            DictListBean dictListBean = new DictListBean(political, politicalName);
            topPersonnelBasicInfoAdapter.setPersonnelBasicInfoBean(dictListBean, POLITICAL);
        }
        String householdType = detailsBean.getHouseholdType();
        setBeanAndAdapter(topPersonnelBasicInfoAdapter, householdType, ACCOUNTTYPE);
        accountAddressEditText.setText(StrUtil.getDefaultValue(detailsBean.getAddress()));
        String workType = detailsBean.getWorkType();
        setBeanAndAdapter(centerPersonnelBasicInfoAdapter, workType, EMPLOYMENTTYPE);
        String hourSystem = detailsBean.getHourSystem();
        setBeanAndAdapter(centerPersonnelBasicInfoAdapter, hourSystem, WORKINGHOURSYSTEM);
        String comInsurance = detailsBean.getComInsurance();
        String comInsuranceName = detailsBean.getComInsuranceName();
        if (!TextUtils.isEmpty(comInsurance) && !TextUtils.isEmpty(comInsuranceName)) {
            DictListBean dictListBean = new DictListBean(comInsurance, comInsuranceName);
            centerPersonnelBasicInfoAdapter.setPersonnelBasicInfoBean(dictListBean, COMMERCIALINSURANCE);
        }
        String socialSecurity = detailsBean.getSocialSecurity();
        setBeanAndAdapter(centerPersonnelBasicInfoAdapter, socialSecurity, SOCIALSECURITY);
        String marital = detailsBean.getMarital();
        setBeanAndAdapter(centerPersonnelBasicInfoAdapter, marital, MARRIAGE);
        String clothesSize = detailsBean.getClothesSize();
        String clothesSizeName = detailsBean.getClothesSizeName();
        if (!TextUtils.isEmpty(clothesSize) && !TextUtils.isEmpty(clothesSizeName)) {
            selectClothesDictListBean = new DictListBean(clothesSize, clothesSizeName);
            coverallView.setText(StrUtil.getDefaultValue(selectClothesDictListBean.getDataName()));
            // Clothes code "10" is the one that shows the custom-requirement field, filled here
            // from the record's customize value. showClothesDictListDialog and submit test the
            // same code, so all three must change together.
            if (TextUtils.equals(selectClothesDictListBean.getDataCode(), "10")) {
                clothesSizeEdit.setVisibility(View.VISIBLE);
                clothesSizeEdit.setText(StrUtil.getDefaultValue(detailsBean.getCustomize()));
            } else {
                clothesSizeEdit.setVisibility(View.GONE);
            }
        }
        String shoeSize = detailsBean.getShoeSize();
        String shoeSizeName = detailsBean.getShoeSizeName();
        if (!TextUtils.isEmpty(shoeSize) && !TextUtils.isEmpty(shoeSizeName)) {
            selectShoeDictListBean = new DictListBean(shoeSize, shoeSizeName);
            workShoesView.setText(StrUtil.getDefaultValue(selectShoeDictListBean.getDataName()));
        }
        String relatives = detailsBean.getRelatives();
        setBeanAndAdapter(nextPersonnelBasicInfoAdapter, relatives, HAVERELATIVES);
        String intelPhone = detailsBean.getIntelPhone();
        setBeanAndAdapter(nextPersonnelBasicInfoAdapter, intelPhone, MOBILEPHONE);
        String veteran = detailsBean.getVeteran();
        setBeanAndAdapter(nextPersonnelBasicInfoAdapter, veteran, VETERAN);
        String disabled = detailsBean.getDisabled();
        setBeanAndAdapter(nextPersonnelBasicInfoAdapter, disabled, DEFECTIVES);
        String isDriver = detailsBean.getIsDriver();
        setBeanAndAdapter(nextPersonnelBasicInfoAdapter, isDriver, DRIVER);

        addressEditText.setText(StrUtil.getDefaultValue(detailsBean.getContactAddress()));
        String jobType = detailsBean.getJobType();
        // Only jobType "1" shows the red star on the recruitment-channel row. setHiddenRedStar
        // receives the negated match, so "1" gives false and makes the row required. Any other
        // value, null included, gives true, and isCheckOver then passes with no channel chosen.
        zpPersonnelBasicInfoBean.setHiddenRedStar(!TextUtils.equals(jobType, "1"));
        String employChannel = detailsBean.getEmployChannel();
        setBeanAndAdapter(bottomPersonnelBasicInfoAdapter, employChannel, RECRUITMENTCHANNELS);
        String qualification = detailsBean.getQualification();
        setBeanAndAdapter(bottomPersonnelBasicInfoAdapter, qualification, QUALIFICATIONS);
        String education = detailsBean.getEducation();
        String educationName = detailsBean.getEducationName();
        if (!TextUtils.isEmpty(education) && !TextUtils.isEmpty(educationName)) {
            DictListBean dictListBean = new DictListBean(education, educationName);
            bottomPersonnelBasicInfoAdapter.setPersonnelBasicInfoBean(dictListBean, EDUCATION);
        }

        String schoolTime = detailsBean.getSchoolTime();
        setBeanAndAdapter(bottomPersonnelBasicInfoAdapter, schoolTime, SCHOOLSYSTEM);

        schoolEditText.setText(StrUtil.getDefaultValue(detailsBean.getSchool()));
        majorEditText.setText(StrUtil.getDefaultValue(detailsBean.getMajor()));
        // All four adapters are refreshed here, after every row and field has been set.
        topPersonnelBasicInfoAdapter.notifyDataSetChanged();
        centerPersonnelBasicInfoAdapter.notifyDataSetChanged();
        nextPersonnelBasicInfoAdapter.notifyDataSetChanged();
        bottomPersonnelBasicInfoAdapter.notifyDataSetChanged();

        etEmergencyName.setText(StrUtil.getDefaultValue(detailsBean.getEmergencyContact()));
        etEmergencyPhone.setText(StrUtil.getDefaultValue(detailsBean.getFamilyContact()));
    }

    /**
     * Asks the adapter for the display name of code id in the row's option list. For MARRIAGE with
     * id "2", the name is looked up for code "2" and the row gets a new DictListBean("2", name).
     * When no name comes back, the row keeps its current choice, such as its initData default.
     */
    private void setBeanAndAdapter(PersonnelBasicInfoAdapter adapter, String id, String type) {
        String textStr = adapter.getDictListBeanName(type, id);
        if (!TextUtils.isEmpty(textStr)) {
            DictListBean dictListBean = new DictListBean(id, textStr);
            adapter.setPersonnelBasicInfoBean(dictListBean, type, false);
        }
    }

    /**
     * Marks the option whose code equals the row's current choice, so the dialog opens with it
     * highlighted, and stops at the first match. Nothing is marked when the row has no choice. A
     * dataType outside the four groups loops without effect. Each element is cast to DictListBean,
     * so for the known types data must hold only that class.
     */
    private void setDialogSelect(MySelectDialog mySelectDialog, List data, String dataType) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        if (TextUtils.isEmpty(dataType)) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            Object object = data.get(i);
            switch (dataType) {
                case NATIONALITY:
                case POLITICAL:
                case ACCOUNTTYPE:
                    DictListBean dictListBean = (DictListBean) object;
                    // The groups differ only in which adapter they search. The row lookup sits
                    // inside the loop, so it runs once for each option until a match is found.
                    PersonnelBasicInfoBean personnelBasicInfoBean = topPersonnelBasicInfoAdapter.getPersonnelBasicInfoBeanFoDataType(dataType);
                    if (personnelBasicInfoBean != null) {
                        DictListBean dictListBeanItem = personnelBasicInfoBean.getDictListBean();
                        if (dictListBeanItem != null) {
                            if (TextUtils.equals(dictListBean.getDataCode(), dictListBeanItem.getDataCode())) {
                                mySelectDialog.setSelectPosition(i);
                                return;
                            }
                        }
                    }
                    break;
                case EMPLOYMENTTYPE:
                case WORKINGHOURSYSTEM:
                case COMMERCIALINSURANCE:
                case SOCIALSECURITY:
                case MARRIAGE:
                    dictListBean = (DictListBean) object;
                    personnelBasicInfoBean = centerPersonnelBasicInfoAdapter.getPersonnelBasicInfoBeanFoDataType(dataType);
                    if (personnelBasicInfoBean != null) {
                        DictListBean dictListBeanItem = personnelBasicInfoBean.getDictListBean();
                        if (dictListBeanItem != null) {
                            if (TextUtils.equals(dictListBean.getDataCode(), dictListBeanItem.getDataCode())) {
                                mySelectDialog.setSelectPosition(i);
                                return;
                            }
                        }
                    }

                    break;
                case HAVERELATIVES:
                case MOBILEPHONE:
                case VETERAN:
                case DEFECTIVES:
                case DRIVER:
                    dictListBean = (DictListBean) object;
                    personnelBasicInfoBean = nextPersonnelBasicInfoAdapter.getPersonnelBasicInfoBeanFoDataType(dataType);
                    if (personnelBasicInfoBean != null) {
                        DictListBean dictListBeanItem = personnelBasicInfoBean.getDictListBean();
                        if (dictListBeanItem != null) {
                            if (TextUtils.equals(dictListBean.getDataCode(), dictListBeanItem.getDataCode())) {
                                mySelectDialog.setSelectPosition(i);
                                return;
                            }
                        }
                    }
                    break;
                case RECRUITMENTCHANNELS:
                case QUALIFICATIONS:
                case EDUCATION:
                case SCHOOLSYSTEM:
                    dictListBean = (DictListBean) object;
                    personnelBasicInfoBean = bottomPersonnelBasicInfoAdapter.getPersonnelBasicInfoBeanFoDataType(dataType);
                    if (personnelBasicInfoBean != null) {
                        DictListBean dictListBeanItem = personnelBasicInfoBean.getDictListBean();
                        if (dictListBeanItem != null) {
                            if (TextUtils.equals(dictListBean.getDataCode(), dictListBeanItem.getDataCode())) {
                                mySelectDialog.setSelectPosition(i);
                                return;
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The data is set after show, and the preselection after the data, the same order the size
     * dialogs use. The click listener captures dataType, so selectDialogOnItemClick can route the
     * pick back to the owning section.
     */
    private void showMySelectDialog(List data, String dataType) {
        MySelectDialog mySelectDialog = new MySelectDialog(this);
        mySelectDialog.setOnItemClickListener((adapter, data1, position) -> selectDialogOnItemClick(data1, position, dataType));
        mySelectDialog.show();
        mySelectDialog.setData(data);
        //数据回显设置选中
        setDialogSelect(mySelectDialog, data, dataType);
    }

    /**
     * Wraps the single chart address in a one-item LocalMedia list, the form CommonImageDialog
     * takes; an empty address shows nothing.
     */
    private void showClothesSizeImgDialog() {
        if (TextUtils.isEmpty(clothesSizeTableImageUrl)) {
            return;
        }
        List<LocalMedia> localMediaList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPathUrl(clothesSizeTableImageUrl);
        localMediaList.add(localMedia);
        new CommonImageDialog(this, localMediaList).show();
    }

    /**
     * Single choice with no search box. A pick of code "10" reveals the custom-requirement field
     * and any other code hides it. A hidden EditText keeps its text, but submit sends customize
     * only for code "10".
     */
    private void showClothesDictListDialog() {
        if (CollectionUtils.isEmpty(clothesDictListBeanList)) {
            return;
        }
        MySelectDialog mySelectDialog = new MySelectDialog(this);
        mySelectDialog.setMultipleChoice(false);
        mySelectDialog.setSearchShow(false);
        mySelectDialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                selectClothesDictListBean = (DictListBean) data.get(position);
                coverallView.setText(StrUtil.getDefaultValue(selectClothesDictListBean.getDataName()));
                if (TextUtils.equals(selectClothesDictListBean.getDataCode(), "10")) {
                    clothesSizeEdit.setVisibility(View.VISIBLE);
                } else {
                    clothesSizeEdit.setVisibility(View.GONE);
                }
            }
        });
        mySelectDialog.show();
        mySelectDialog.setData(clothesDictListBeanList);
        // The loop does not stop at a match, so if codes repeat, the last matching position is the
        // one marked; the shoe loop below behaves the same.
        for (int i = 0; i < clothesDictListBeanList.size(); i++) {
            DictListBean dictListBean = clothesDictListBeanList.get(i);
            if (selectClothesDictListBean != null) {
                if (TextUtils.equals(selectClothesDictListBean.getDataCode(), dictListBean.getDataCode())) {
                    mySelectDialog.setSelectPosition(i);
                }
            }
        }
    }

    private void showShoesDictListDialog() {
        if (CollectionUtils.isEmpty(shoeDictListBeanList)) {
            return;
        }
        MySelectDialog mySelectDialog = new MySelectDialog(this);
        mySelectDialog.setMultipleChoice(false);
        mySelectDialog.setSearchShow(false);
        mySelectDialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                selectShoeDictListBean = (DictListBean) data.get(position);
                workShoesView.setText(StrUtil.getDefaultValue(selectShoeDictListBean.getDataName()));
            }
        });
        mySelectDialog.show();
        mySelectDialog.setData(shoeDictListBeanList);
        for (int i = 0; i < shoeDictListBeanList.size(); i++) {
            DictListBean dictListBean = shoeDictListBeanList.get(i);
            if (selectShoeDictListBean != null) {
                if (TextUtils.equals(selectShoeDictListBean.getDataCode(), dictListBean.getDataCode())) {
                    mySelectDialog.setSelectPosition(i);
                }
            }
        }
        // Only the shoe dialog switches to a grid, applied after the data and preselection are
        // set.
        mySelectDialog.setGridLayout();
    }

    /**
     * Applies a dialog pick to the adapter that owns dataType, using the same grouping as
     * setDialogSelect. A pick that is not a DictListBean, an empty list or an empty type changes
     * nothing. A new row type must be added here, in setDialogSelect, in getParamsMap and in
     * getMessageForType.
     */
    private void selectDialogOnItemClick(List data1, int position, String dataType) {
        if (TextUtils.isEmpty(dataType)) {
            return;
        }
        if (CollectionUtils.isEmpty(data1)) {
            return;
        }
        Object o = data1.get(position);
        switch (dataType) {
            case NATIONALITY:
            case POLITICAL:
            case ACCOUNTTYPE:
                if (o instanceof DictListBean) {
                    DictListBean dictListBean = (DictListBean) o;
                    topPersonnelBasicInfoAdapter.setPersonnelBasicInfoBean(dictListBean, dataType);
                }
                break;
            case EMPLOYMENTTYPE:
            case WORKINGHOURSYSTEM:
            case COMMERCIALINSURANCE:
            case SOCIALSECURITY:
            case MARRIAGE:
                if (o instanceof DictListBean) {
                    DictListBean dictListBean = (DictListBean) o;
                    centerPersonnelBasicInfoAdapter.setPersonnelBasicInfoBean(dictListBean, dataType);
                }
                break;
            case HAVERELATIVES:
            case MOBILEPHONE:
            case VETERAN:
            case DEFECTIVES:
            case DRIVER:
                if (o instanceof DictListBean) {
                    DictListBean dictListBean = (DictListBean) o;
                    nextPersonnelBasicInfoAdapter.setPersonnelBasicInfoBean(dictListBean, dataType);
                }
                break;
            case RECRUITMENTCHANNELS:
            case QUALIFICATIONS:
            case EDUCATION:
            case SCHOOLSYSTEM:
                if (o instanceof DictListBean) {
                    DictListBean dictListBean = (DictListBean) o;
                    bottomPersonnelBasicInfoAdapter.setPersonnelBasicInfoBean(dictListBean, dataType);
                }
                break;
        }
    }

    /**
     * Checks run in screen order: custom clothes requirement, top section, registered address,
     * center section, next section, contact address, bottom section. The first failure shows a
     * toast and returns, so nothing is sent. Emergency contacts, clothes and shoe sizes, school
     * and major are optional and added only when present.
     */
    private void submit() {
        Map map = new HashMap<String, Object>();
        if (selectClothesDictListBean != null) {
            // For example, clothes code "10" with an empty custom field shows the toast and
            // submits nothing; with text present, both customize and clothesSize are sent.
            if (TextUtils.equals(selectClothesDictListBean.getDataCode(), "10")) {
                if (TextUtils.isEmpty(clothesSizeEdit.getText())) {
                    ToastUtils.show("请填写特殊定制要求");
                    return;
                }
                map.put("customize", StrUtil.getDefaultValue(clothesSizeEdit.getText()));
            }
            map.put("clothesSize", StrUtil.getDefaultValue(selectClothesDictListBean.getDataCode()));
        }
        // The section maps merged below use keys distinct from "id" and from each other, so putAll
        // never overwrites an earlier entry.
        map.put("id", employeeId);
        if (!isCheckOver(topPersonnelBasicInfoAdapter.getData())) {
            return;
        }
        Map navigationMap = getParamsMap(topPersonnelBasicInfoAdapter);
        if (navigationMap != null && navigationMap.size() > 0) {
            map.putAll(navigationMap);
        }
        String address = StrUtil.getDefaultValue(accountAddressEditText.getText());
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show("户口所在地未完善,请完善后再提交");
            return;
        }
        map.put("address", address);
        if (!isCheckOver(centerPersonnelBasicInfoAdapter.getData())) {
            return;
        }

        // The emergency fields are read only after the center section passes and are sent as
        // Strings; an empty field adds no key.
        if (!TextUtils.isEmpty(etEmergencyName.getText())) {
            map.put("emergencyContact", etEmergencyName.getText().toString());
        }
        if (!TextUtils.isEmpty(etEmergencyPhone.getText())) {
            map.put("familyContact", etEmergencyPhone.getText().toString());
        }

        Map centerMap = getParamsMap(centerPersonnelBasicInfoAdapter);
        if (centerMap != null && centerMap.size() > 0) {
            map.putAll(centerMap);
        }

        if (!isCheckOver(nextPersonnelBasicInfoAdapter.getData())) {
            return;
        }
        Map nextMap = getParamsMap(nextPersonnelBasicInfoAdapter);
        if (nextMap != null && nextMap.size() > 0) {
            map.putAll(nextMap);
        }
        String address2 = StrUtil.getDefaultValue(addressEditText.getText());
        if (TextUtils.isEmpty(address2)) {
            ToastUtils.show("通讯地址未完善,请完善后再提交");
            return;
        }
        map.put("contactAddress", address2);
        if (!isCheckOver(bottomPersonnelBasicInfoAdapter.getData())) {
            return;
        }
        Map bottomMap = getParamsMap(bottomPersonnelBasicInfoAdapter);
        if (bottomMap != null && bottomMap.size() > 0) {
            map.putAll(bottomMap);
        }

        if (selectShoeDictListBean != null) {
            map.put("shoeSize", StrUtil.getDefaultValue(selectShoeDictListBean.getDataCode()));
        }

        Editable schoolEditTextText = schoolEditText.getText();
        if (!TextUtils.isEmpty(schoolEditTextText)) {
            // School and major are put as the Editable itself rather than a String, unlike the
            // emergency fields above.
            map.put("school", schoolEditTextText);
        }
        Editable majorEditTextText = majorEditText.getText();
        if (!TextUtils.isEmpty(majorEditTextText)) {
            map.put("major", majorEditTextText);
        }
        // The "basicUpdate" tag makes showResult post the change event and finish once the update
        // replies.
        mPresenter.basicUpdate(map, "basicUpdate");
    }

    /**
     * Returns false at the first row whose red star is shown and that has no choice, after
     * toasting that row's label. Rows with a hidden star are never required, and a null or empty
     * list passes. For example, a bottom section loaded with jobType "1" and no recruitment
     * channel picked stops here, naming the channel field.
     */
    private boolean isCheckOver(List<PersonnelBasicInfoBean> personnelBasicInfoBeanList) {
        if (CollectionUtils.isNotEmpty(personnelBasicInfoBeanList)) {
            for (PersonnelBasicInfoBean personnelBasicInfoBean : personnelBasicInfoBeanList) {
                DictListBean dictListBean = personnelBasicInfoBean.getDictListBean();
                String dataType = personnelBasicInfoBean.getDataType();
                // Logs each row checked, up to the first failure.
                MLog.e(TAG, "dataType:" + dataType + "," + dictListBean);
                if (!personnelBasicInfoBean.isHiddenRedStar()) {
                    if (dictListBean == null) {
                        String type = getMessageForType(dataType);
                        ToastUtils.show(type + "未完善,请完善后再提交");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Gives the field label used in the isCheckOver toast. An empty or unknown dataType returns
     * "", so the toast shows only its suffix. The clothes and shoe sizes have no case because they
     * are never adapter rows.
     */
    private String getMessageForType(String dataType) {
        if (!TextUtils.isEmpty(dataType)) {
            switch (dataType) {
                case NATIONALITY:
                    return "国籍";
                case POLITICAL:
                    return "政治面貌";
                case ACCOUNTTYPE:
                    return "户口类型";
                case EMPLOYMENTTYPE:
                    return "用工类型";
                case WORKINGHOURSYSTEM:
                    return "工时制度";
                case COMMERCIALINSURANCE:
                    return "购买商业保险情况";
                case MARRIAGE:
                    return "婚姻情况";
                case HAVERELATIVES:
                    return "所在公司是否有亲戚";
                case MOBILEPHONE:
                    return "是否使用智能机";
                case VETERAN:
                    return "是否退伍军人";
                case DEFECTIVES:
                    return "是否残疾人";
                case DRIVER:
                    return "是否司机";
                case RECRUITMENTCHANNELS:
                    return "招聘渠道";
                case QUALIFICATIONS:
                    return "与岗位相关资质";
                case EDUCATION:
                    return "文化程度";
                case SCHOOLSYSTEM:
                    return "学制";
                case SOCIALSECURITY:
                    return "购买社保情况";
            }
        }
        return "";
    }
}
