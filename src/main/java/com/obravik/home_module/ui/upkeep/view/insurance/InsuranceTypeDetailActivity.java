/*
 * Shows one vehicle insurance policy and lets permitted users create or edit it: vehicle header,
 * policy photos, start and expiry dates, company, buyer, operator and a list of insurance-type
 * rows. isStart reads the vehicle, the policy and the add flag from the intent, fills the form,
 * picks view or edit mode, and either presets rows or asks the presenter for the saved detail.
 * Presenter replies come back through showResult keyed by tag, and photos arrive either through
 * EventBus events or by compress-then-upload in handlePhoto. The text of tvEditCancel ("编辑" or
 * "取消") is the shared mode flag that several visibility rules read. onSubmit validates the form
 * and sends an add map or an edit map with the ids of removed rows; on success the page posts two
 * events and closes.
 */
package com.obravik.home_module.ui.upkeep.view.insurance;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.upkeep.adapters.TrafficInsuranceAdapter;
import com.obravik.home_module.ui.upkeep.presenter.IUpkeepContract;
import com.obravik.home_module.ui.upkeep.presenter.UpkeepKlmyPresenter;
import com.obravik.home_module.ui.upkeep.presenter.UpkeepPresenter;
import com.obravik.network_library.model.InsuranceDetailBean;
import com.obravik.network_library.model.InsuranceListBean;
import com.obravik.network_library.model.InsurancePolicyBean;
import com.obravik.network_library.model.InsuranceTypeBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import cn.qqtheme.framework.picker.DatePicker;

import toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 保险详情页面
 */
public class InsuranceTypeDetailActivity extends BaseMvpActivity<IUpkeepContract.Presenter>
        implements IUpkeepContract.View {

    /**
     * View references bound by ID in initViews; they stay null until that method runs, so anything
     * touching them must come after it.
     */
    TextView tvChangeTip;
    TextView tvPlate;
    TextView tvType;
    TextView tvModel;
    TextView tvTeam;
    TextView tvFactoryNum;
    LinearLayout linPhotoTip;
    TextView tvPhotoDesc;
    LinearLayout linExample;
    ImageView iconPhotoExample;
    RecyclerView rvPhoto;
    TextView tvStartDateDesc;
    TextView tvStartDate;
    TextView tvFinishDateDesc;
    TextView tvFinishDate;
    TextView tvInsuranceCompanyDesc;
    EditText etInsuranceCompany;
    TextView tvBuyerDesc;
    EditText etBuyer;
    TextView etHandlePeople;
    LinearLayout linAdd;
    RecyclerView rvList;
    /**
     * Its text doubles as the page's mode flag: "取消" means editing and "编辑" means viewing, and the
     * photo-tip and example rules read this text rather than a boolean.
     */
    TextView tvEditCancel;
    TextView btnSubmit;

    /**
     * Text forms of the picked dates; onSubmit reads the date text views instead, through locals
     * of the same names.
     */
    private String startDate = "", finishDate = "";//投保日期、到期日期
    /**
     * Integer parts that seed each date picker's initial selection; set in setDefaultValue from
     * the policy or today's date, then after every accepted pick.
     */
    private int startYear, startMonth, startDay, finishYear, finishMonth, finishDay; //投保日期、到期日期的年、月、日
    /**
     * Photos shown in the grid; every entry built here carries a remote URL in pathUrl, which
     * onSubmit sends as policyImgUrlList.
     */
    private List<LocalMedia> selectList;
    private GridImageAdapter adapterPhoto;
    /**
     * True sends addInsurance and skips loading detail; false loads the saved detail and later
     * sends editInsurance with deletedIdList.
     */
    private boolean isAddModel;//是否是新增模式
    private TrafficInsuranceAdapter adapter;
    /**
     * Replaced with an empty bean in isStart when the extra is missing, so later getters never run
     * on null.
     */
    private InsuranceListBean carBean;//车辆整保数据
    private InsurancePolicyBean bean;//保单数据
    /**
     * Scratch list rebuilt before each type dialog opens, holding the rows whose types count as
     * already taken.
     */
    private List<InsuranceDetailBean.InsuranceListBean> typeList;//当前已有的保险详情
    /**
     * Rows as loaded from the detail reply; onSubmit compares it with the current rows to find
     * deleted ids, and cancel restores from it.
     */
    private List<InsuranceDetailBean.InsuranceListBean> listAll;//原始保险详情
    /**
     * URLs of the loaded policy photos, kept so cancel can rebuild selectList after the user has
     * added or removed photos.
     */
    private List<String> photoUrlList = new ArrayList<>();//原始保单照片

    @Override
    public IUpkeepContract.Presenter initPresenter() {
        // The login flag picks between two presenter implementations; the rest of the page only
        // calls through mPresenter, so both must answer the same contract and tags.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new UpkeepKlmyPresenter(this);
        } else {
            return new UpkeepPresenter(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_type_detail;
    }

    @Override
    public void initEventAndData() {
        // Registration lets onEvent receive photo events; onDestroy unregisters it.
        EventBusUtils.register(this);
        initViews();
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void isStart() {
        // Hides the tip, edit toggle and submit button first, so a launch without an intent still
        // ends read-only after the toast.
        tvChangeTip.setVisibility(View.INVISIBLE);
        tvEditCancel.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        if (getIntent() == null) {
            ToastUtils.show("数据传输失败!");
            return;
        }

        // Extras are read under the keys "carBean", "bean" and "isAddModel"; a missing flag means
        // an existing policy opened for viewing.
        carBean = (InsuranceListBean) getIntent().getSerializableExtra("carBean");//车辆保险数据
        bean = (InsurancePolicyBean) getIntent().getSerializableExtra("bean");//保单数据
        isAddModel = getIntent().getBooleanExtra("isAddModel", false);//是否是新增模式

        if (carBean == null) carBean = new InsuranceListBean();
        if (bean == null) bean = new InsurancePolicyBean();

        // iniPhoto and initAdapter must run before changeModel below, which uses selectList,
        // adapterPhoto and adapter; setDefaultValue fills the fields that changeModel then enables
        // or locks.
        iniPhoto();
        initAdapter();
        setDefaultValue();
        // Passing the role check for "10002" overrides allowHandle and leaves no way to edit or
        // submit.
        if (PermissionCodeUtils.checkRoleCode("10002")) {
            tvChangeTip.setVisibility(View.INVISIBLE);
            tvEditCancel.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
        } else {
            if (carBean.isAllowHandle()) {//若当前可维护
                tvChangeTip.setVisibility(View.INVISIBLE);
                tvEditCancel.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
            } else {//若当前不可维护
                // INVISIBLE rather than GONE keeps the tip's space; when set, the regionProjectId
                // itself is the text shown.
                tvChangeTip.setVisibility(StringUtils.isEmpty(carBean.getRegionProjectId()) ? View.INVISIBLE : View.VISIBLE);//显示变更标签
                tvChangeTip.setText(StringUtils.isEmpty(carBean.getRegionProjectId()) ? "" : carBean.getRegionProjectId());
                tvEditCancel.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
            }
        }

        // The page starts editable only when the role check fails, allowHandle is true and this is
        // a new policy; an existing policy always opens in view mode until the toggle is tapped.
        if (PermissionCodeUtils.checkRoleCode("10002")) {
            changeModel(false);
        } else {
            if (carBean.isAllowHandle()) changeModel(isAddModel);
            else changeModel(false);//明细都是查看模式
        }

        // With majorType "0" changeModel hides the add button and turns off row delete, so these
        // two blank rows are the fixed set for a new policy of that kind.
        if (isAddModel && "0".equals(bean.getMajorType())) {//新增模式且所属品牌为0时，预置两条保险
            List<InsuranceDetailBean.InsuranceListBean> list = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                list.add(new InsuranceDetailBean.InsuranceListBean());
            }
            adapter.setNewData(list);

            // Empty code and name with the majorType; the codeInsuranceType branch of showResult
            // fills the two preset rows by position from the returned types.
            HashMap<String, Object> map = new HashMap<>();
            map.put("dataCode", "");
            map.put("dataName", "");
            map.put("majorType", bean.getMajorType());
            mPresenter.getInsuranceType(map);
        }

        // New policies start from the blank or preset rows; only existing ones load saved photos
        // and rows.
        if (!isAddModel) getInsuranceDetail();
    }

    /**
     * 查询保险详情
     */
    public void getInsuranceDetail() {
        // The detail is looked up by the vehicle id plus the policy's dates, company, purchaser
        // and majorType exactly as passed in the intent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("vbiId", carBean.getVbiId());
        map.put("insureDate", bean.getInsureDate());
        map.put("insureExpireDate", bean.getInsureExpireDate());
        map.put("insuranceCompany", bean.getInsuranceCompany());
        map.put("insurancePurchaser", bean.getInsurancePurchaser());
        map.put("majorType", bean.getMajorType());
        mPresenter.getInsuranceDetail(map);
    }

    @Override
    public void getPhotoSuccess(List<String> list) {
        // Only the first path is used and goes through compression and upload; a null or empty
        // list does nothing.
        if (CollectionUtils.isEmpty(list)) return;
        handlePhoto(list.get(0));
    }

    @Override
    public void showResult(Object t) {

    }

    @Override
    public void showResult(Object t, String tag) {
        // Each tag carries a different payload type, and each branch casts t to the type its tag
        // carries.
        if ("photo".equals(tag)) {
            if (t == null) return;
            // Only the first uploaded item is used; its URL is appended as a new photo and the
            // grid refreshes the cell at the new last index.
            List<UploadBean> list = (List<UploadBean>) t;
            if (CollectionUtils.isEmpty(list)) return;
            UploadBean uploadBean = list.get(0);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(uploadBean.getUrl());
            selectList.add(localMedia);
            adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
            linExample.setVisibility(CollectionUtils.isEmpty(selectList) ? View.VISIBLE : View.GONE);
            // The tip shows only for an existing policy in view mode with no photos; the role
            // check below then hides it in every case.
            linPhotoTip.setVisibility(isAddModel || !tvEditCancel.getText().toString().equals("编辑")
                    || !CollectionUtils.isEmpty(selectList) ? View.GONE : View.VISIBLE);
            if (PermissionCodeUtils.checkRoleCode("10002")) {
                linPhotoTip.setVisibility(View.GONE);
            }
        } else if ("codeInsuranceType".equals(tag)) {//查询保险类型
            // A null list is ignored, leaving the preset rows without types.
            List<InsuranceTypeBean> list = (List<InsuranceTypeBean>) t;
            if (list == null) return;

            // Runs only when exactly two rows exist, which matches the preset from isStart; code
            // "2" or a description containing "交强险" fills row 0, code "1" or "车船税" fills row 1,
            // and a later match overwrites an earlier one for the same row.
            if (adapter.getData().size() == 2) {//交强险、车船税
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSdCode().equals("2") || list.get(i).getSdDesc().contains("交强险")) {
                        InsuranceDetailBean.InsuranceListBean bean = adapter.getData().get(0);
                        bean.setInsuranceTypeId(list.get(i).getSdCode());
                        bean.setInsuranceTypeName(list.get(i).getSdDesc());
                        adapter.notifyItemChanged(0);
                    } else if (list.get(i).getSdCode().equals("1") || list.get(i).getSdDesc().contains("车船税")) {
                        InsuranceDetailBean.InsuranceListBean bean = adapter.getData().get(1);
                        bean.setInsuranceTypeId(list.get(i).getSdCode());
                        bean.setInsuranceTypeName(list.get(i).getSdDesc());
                        adapter.notifyItemChanged(1);
                    }
                }
            }
        } else if ("codeInsuranceDetail".equals(tag)) {
            // A null reply clears the baseline and the rows, so a later submit sends no deleted
            // ids.
            InsuranceDetailBean bean = (InsuranceDetailBean) t;
            if(bean == null){
                listAll.clear();
                adapter.setNewData(null);//设置保险类型
                return;
            }
            // Photos are replaced only when the reply carries a list; photoUrlList keeps those
            // URLs so cancel can restore them.
            if (bean.getPolicyImgUrlList() != null) {//保单不为空才进行初始化
                photoUrlList.clear();
                photoUrlList.addAll(bean.getPolicyImgUrlList());
                selectList.clear();
                for (int i = 0; i < bean.getPolicyImgUrlList().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(bean.getPolicyImgUrlList().get(i));
                    selectList.add(localMedia);
                }
                adapterPhoto.notifyDataSetChanged();
            }
            // The example link shows only while editing and with no photos yet.
            linExample.setVisibility(tvEditCancel.getText().toString().equals("取消") &&
                    CollectionUtils.isEmpty(selectList) ? View.VISIBLE : View.GONE);
            linPhotoTip.setVisibility(isAddModel || !tvEditCancel.getText().toString().equals("编辑") ||
                    !CollectionUtils.isEmpty(selectList) ? View.GONE : View.VISIBLE);
            if (PermissionCodeUtils.checkRoleCode("10002")) {
                linPhotoTip.setVisibility(View.GONE);
            }
            if (bean.getInsuranceList() != null) {
                // listAll is the baseline for deletedIdList and for restoring rows on cancel. It
                // holds the same row objects that the adapter shows; an edit replaces a row rather than changing it.
                listAll.addAll(bean.getInsuranceList());//放入初始数据集
                adapter.setNewData(bean.getInsuranceList());//设置保险类型
            }
        } else if ("codeAddInsurance".equals(tag)) {
            // Add and edit successes both post the same two event codes with empty payloads,
            // toast, and close the page.
            EventBusUtils.post(-1132, "");
            EventBusUtils.post(-1144, "");
            ToastUtils.show("保单新增成功!");
            finish();
        } else if ("codeEditInsurance".equals(tag)) {
            EventBusUtils.post(-1132, "");
            EventBusUtils.post(-1144, "");
            ToastUtils.show("保单编辑成功!");
            finish();
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        // -1262 carries one UploadBean whose URL is compressed and uploaded; any exception,
        // including a wrong payload type or a null bean, is caught and printed.
        if (event.getEventCode() == -1262) {//单张图片，压缩后上传
            try {
                UploadBean uploadBean = (UploadBean) event.getAnyData();
                handlePhoto(uploadBean.getUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (event.getEventCode() == -1250) {//多张图片，直接加入列表
            // -1250 carries a list whose URLs are appended as they are, without compression or
            // upload, and the visibility rules are reapplied after each item.
            List<UploadBean> data = (List<UploadBean>) event.getAnyData();
            for (UploadBean uploadBean : data) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(uploadBean.getUrl());
                selectList.add(localMedia);
                adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
                linExample.setVisibility(selectList.size() == 0 ? View.VISIBLE : View.GONE);
                linPhotoTip.setVisibility(isAddModel || !tvEditCancel.getText().toString().equals("编辑") || selectList.size() != 0 ? View.GONE : View.VISIBLE);
                if (PermissionCodeUtils.checkRoleCode("10002")) {
                    linPhotoTip.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Binds every view and wires the click handlers; isStart depends on these being set.
        tvChangeTip = (TextView) findViewById(R.id.tv_change_tip);
        tvPlate = (TextView) findViewById(R.id.tv_plate);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvModel = (TextView) findViewById(R.id.tv_model);
        tvTeam = (TextView) findViewById(R.id.tv_team);
        tvFactoryNum = (TextView) findViewById(R.id.tv_factory_num);
        linPhotoTip = (LinearLayout) findViewById(R.id.lin_photo_tip);
        tvPhotoDesc = (TextView) findViewById(R.id.tv_photo_desc);
        linExample = (LinearLayout) findViewById(R.id.lin_example);
        iconPhotoExample = (ImageView) findViewById(R.id.icon_photo_example);
        rvPhoto = (RecyclerView) findViewById(R.id.rv_photo);
        tvStartDateDesc = (TextView) findViewById(R.id.tv_start_date_desc);
        tvStartDate = (TextView) findViewById(R.id.tv_start_date);
        tvFinishDateDesc = (TextView) findViewById(R.id.tv_finish_date_desc);
        tvFinishDate = (TextView) findViewById(R.id.tv_finish_date);
        tvInsuranceCompanyDesc = (TextView) findViewById(R.id.tv_insurance_company_desc);
        etInsuranceCompany = (EditText) findViewById(R.id.et_insurance_company);
        tvBuyerDesc = (TextView) findViewById(R.id.tv_buyer_desc);
        etBuyer = (EditText) findViewById(R.id.et_buyer);
        etHandlePeople = (TextView) findViewById(R.id.et_handle_people);
        linAdd = (LinearLayout) findViewById(R.id.lin_add);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvEditCancel = (TextView) findViewById(R.id.tv_edit_cancel);
        btnSubmit = (TextView) findViewById(R.id.btn_submit);

        // Each handler method drops rapid repeat taps through NoDoubleClickUtils before acting.
        linExample.setOnClickListener(view -> onExample());
        tvStartDate.setOnClickListener(view -> onstartDate());
        tvFinishDate.setOnClickListener(view -> onFinishTime());
        linAdd.setOnClickListener(view -> onAdd());
        tvEditCancel.setOnClickListener(view -> onEditModel());
        btnSubmit.setOnClickListener(view -> onSubmit());
    }

    /**
     * 改变页面
     *
     * @param model 模式 true编辑 false查看
     */
    private void changeModel(boolean model) {
        // One flag drives the whole form: required markers, hints, dropdown arrows, input
        // backgrounds, enabled and clickable states, row edit and delete, the toggle text and the
        // submit button.
        Drawable mustIcon = getResources().getDrawable(R.mipmap.icon_must_input);
        Drawable downIcon = getResources().getDrawable(R.mipmap.icon_down1);
        Drawable bg = getResources().getDrawable(R.drawable.common_bg_white_stroke_75d126_1_radius_10);

        if (adapterPhoto != null) {
            // In edit mode up to 5 photos; in view mode the cap equals the current count, so no
            // more can be added.
            adapterPhoto.setSelectMax(model ? 5 : selectList.size());//设置最大值
            adapterPhoto.setCanDelete(model);
            adapterPhoto.notifyDataSetChanged();
            tvPhotoDesc.setCompoundDrawablesWithIntrinsicBounds(model ? mustIcon : null, null, null, null);
            linExample.setVisibility(model && selectList.size() == 0 ? View.VISIBLE : View.GONE);
            // Reads the toggle text before this method rewrites it at the end, which is why
            // callers set the text before calling here.
            linPhotoTip.setVisibility(!isAddModel && tvEditCancel.getText().toString().equals("编辑")
                    && selectList.size() == 0 ? View.VISIBLE : View.GONE);
            if (PermissionCodeUtils.checkRoleCode("10002")) {
                linPhotoTip.setVisibility(View.GONE);
            }
        }
        tvStartDateDesc.setCompoundDrawablesWithIntrinsicBounds(model ? mustIcon : null, null, null, null);
        tvStartDate.setHint(model ? "请选择投保日期" : "");
        tvStartDate.setCompoundDrawablesWithIntrinsicBounds(null, null, !model ? null : downIcon, null);
        tvStartDate.setEnabled(model);
        tvStartDate.setClickable(model);
        tvFinishDateDesc.setCompoundDrawablesWithIntrinsicBounds(model ? mustIcon : null, null, null, null);
        tvFinishDate.setHint(model ? "请选择到期日期" : "");
        tvFinishDate.setCompoundDrawablesWithIntrinsicBounds(null, null, !model ? null : downIcon, null);
        tvFinishDate.setEnabled(model);
        tvFinishDate.setClickable(model);
        tvInsuranceCompanyDesc.setCompoundDrawablesWithIntrinsicBounds(model ? mustIcon : null, null, null, null);
        etInsuranceCompany.setHint(model ? "请输入保险公司" : "");
        etInsuranceCompany.setBackground(!model ? null : bg);
        etInsuranceCompany.setEnabled(model);
        etInsuranceCompany.setClickable(model);
        tvBuyerDesc.setCompoundDrawablesWithIntrinsicBounds(!model ? null : mustIcon, null, null, null);
        etBuyer.setHint(model ? "请输入购买方" : "");
        etBuyer.setBackground(!model ? null : bg);
        etBuyer.setEnabled(model);
        etBuyer.setClickable(model);
        etHandlePeople.setHint(model ? "请输入经办人" : "");
        etHandlePeople.setBackground(!model ? null : bg);
        etHandlePeople.setEnabled(model);
        etHandlePeople.setClickable(model);
        // Adding and deleting rows is offered only for majorType "1"; for other types rows can
        // only be edited in place.
        linAdd.setVisibility(model && "1".equals(bean.getMajorType()) ? View.VISIBLE : View.GONE);
        adapter.setCanEdit(model);
        adapter.setCanDelete(model && "1".equals(bean.getMajorType()));
        adapter.notifyDataSetChanged();
        tvEditCancel.setText(model ? "取消" : "编辑");
        btnSubmit.setVisibility(model ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置默认值
     */
    private void setDefaultValue() {
        // Shows "innerNo/license" when both exist, else whichever one exists, else an empty
        // string.
        if (!StringUtils.isEmpty(carBean.getProjectInnerNo()) && !StringUtils.isEmpty(carBean.getVehLicense())) {//车牌号
            tvPlate.setText(carBean.getProjectInnerNo() + "/" + carBean.getVehLicense());
        } else if (!StringUtils.isEmpty(carBean.getProjectInnerNo())) {//车牌号
            tvPlate.setText(carBean.getProjectInnerNo());
        } else if (!StringUtils.isEmpty(carBean.getVehLicense())) {//车牌号
            tvPlate.setText(carBean.getVehLicense());
        } else {
            tvPlate.setText("");
        }

        tvType.setText(carBean.getVehClassName());//车辆类型
        tvModel.setText(carBean.getVtiName());//车辆型号
        tvTeam.setText(carBean.getVehGroupName());//所属机构
        tvFactoryNum.setText(carBean.getProductSerialNo());//车辆编号

        //投保日期
        tvStartDate.setText(bean.getInsureDate());
        startDate = tvStartDate.getText().toString();
        // A value shorter than ten characters falls back to today's year, month and day; the text
        // view still shows whatever the policy held.
        if (StringUtils.isEmpty(startDate) || startDate.length() < 10) {//投保日期为空，取当前日期
            startYear = getIntDate("yyyy");
            startMonth = getIntDate("MM");
            startDay = getIntDate("dd");
        } else {//取后台给的
            // Reads yyyy-MM-dd by fixed positions, so a month part "05" becomes 5 for the picker.
            startYear = Integer.parseInt(startDate.substring(0, 4));
            startMonth = Integer.parseInt(startDate.substring(5, 7));
            startDay = Integer.parseInt(startDate.substring(8, 10));
        }

        //到期日期
        tvFinishDate.setText(bean.getInsureExpireDate());
        finishDate = tvFinishDate.getText().toString();
        if (StringUtils.isEmpty(finishDate) || finishDate.length() < 10) {//到期日期为空，取当前日期
            finishYear = getIntDate("yyyy");
            finishMonth = getIntDate("MM");
            finishDay = getIntDate("dd");
        } else {//取后台给的
            finishYear = Integer.parseInt(finishDate.substring(0, 4));
            finishMonth = Integer.parseInt(finishDate.substring(5, 7));
            finishDay = Integer.parseInt(finishDate.substring(8, 10));
        }

        // Null or empty company and buyer become empty text, so the edit fields never show "null".
        etInsuranceCompany.setText(StringUtils.isEmpty(bean.getInsuranceCompany()) ? "" : bean.getInsuranceCompany());//保险公司
        etBuyer.setText(StringUtils.isEmpty(bean.getInsurancePurchaser()) ? "" : bean.getInsurancePurchaser());//购买方

        //经办人
        etHandlePeople.setText(StringUtils.isEmpty(bean.getOperator()) ? "" : bean.getOperator());

        //保单示例图
        if (TextUtils.equals(bean.getMajorType(), "0")) {
            // Any majorType other than "0" or "1" leaves the example image unchanged.
            iconPhotoExample.setBackground(getResources().getDrawable(R.mipmap.icon_insurance_example2));
        } else if (TextUtils.equals(bean.getMajorType(), "1")) {
            iconPhotoExample.setBackground(getResources().getDrawable(R.mipmap.icon_insurance_example1));
        }
    }

    /**
     * 保单照片处理
     *
     * @param url 地址
     */
    private void handlePhoto(String url) {
        // An empty URL stops before any dialog or compression starts.
        if (StringUtils.isEmpty(url)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // The progress dialog opened here is dismissed in both compression callbacks.
        getDialog(getString(R.string.dialog_compress)).show();
        LuBanUtils.getInstance().compress(atys, url, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                // The compressed file is sent as a multipart part under tag "photo", the tag
                // handled by the first branch of showResult.
                MultipartBody.Part part = FileUtil.file2Part(file);
                mPresenter.uploadPhoto(part, "photo");
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    /**
     * 照片初始化
     */
    private void iniPhoto() {
        selectList = new ArrayList<>();
        // Four columns, with scrolling turned off on the grid.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4, 1, false);
        gridLayoutManager.setScrollEnabled(false);
        rvPhoto.setLayoutManager(gridLayoutManager);
        adapterPhoto = new GridImageAdapter(this, selectList, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The three choices map by position: 0 opens the in-app picture list, 1 the camera
                // screen, 2 the album selector.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    List<String> list = Arrays.asList(StringUtils.getString(R.string.select_photo_from_app)
                            , StringUtils.getString(R.string.take_photo)
                            , StringUtils.getString(R.string.select_photo_from_album));

                    CommonBottomChooseDialog bottomChooseDialog = new CommonBottomChooseDialog(atys);
                    bottomChooseDialog.setOnItemClickLister(new CommonBottomChooseDialog.OnItemClickLister() {
                        @Override
                        public void onItemClick(int position) {
                            if (position == 0) {
                                // The in-app list gets only the remaining slots; with 3 photos
                                // already chosen, at most 2 more.
                                int diff = 5 - selectList.size();
                                ARouter.getInstance()
                                        .build("/home/pictureListActivity")
                                        .withInt("type", 5)
                                        .withInt("max", diff)
                                        .navigation(atys);
                            } else if (position == 1) {
                                ARouter.getInstance()
                                        .build("/common/CameraXPubActivity")
                                        .withInt("setType", 12)
                                        .navigation(atys);
                            } else if (position == 2) {
                                selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, 1, 1, false, true, true));
                            }
                        }
                    });
                    bottomChooseDialog.show();
                    bottomChooseDialog.setList(list);
                }
            }
        });
        // Five matches the slot count used at the in-app picker and the edit-mode cap in
        // changeModel.
        adapterPhoto.setSelectMax(5);//最大值
        rvPhoto.setAdapter(adapterPhoto);

        adapterPhoto.setOnDelClickListener(new GridImageAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // After a delete the example link and the tip are recomputed with the same rules
                // used when photos are added.
                linExample.setVisibility(CollectionUtils.isEmpty(selectList) ? View.VISIBLE : View.GONE);
                linPhotoTip.setVisibility(isAddModel || !tvEditCancel.getText().toString().equals("编辑")
                        || !CollectionUtils.isEmpty(selectList) ? View.GONE : View.VISIBLE);
                if (PermissionCodeUtils.checkRoleCode("10002")) {
                    linPhotoTip.setVisibility(View.GONE);
                }
            }
        });

        // Tapping a photo opens a viewer at that position; nothing opens when the list is empty.
        adapterPhoto.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (CollectionUtils.isNotEmpty(selectList)) {
                        new CommonImageDialog(atys, selectList, position).show();
                    }
                }
            }
        });

    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // typeList and listAll are created here, before any presenter reply can touch them.
        rvList.setFocusable(false);
        typeList = new ArrayList<>();
        listAll = new ArrayList<>();
        rvList.setFocusable(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrafficInsuranceAdapter();
        rvList.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                // The row is taken by the position given to the click, and the edit and delete
                // callbacks below both reuse that position.
                InsuranceDetailBean.InsuranceListBean bean = (InsuranceDetailBean.InsuranceListBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_edit) {//编辑
                    // Every row whose type id differs from the tapped row counts as taken; with
                    // rows of types A, B and C, editing B passes [A, C], so B stays selectable.
                    typeList.clear();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        InsuranceDetailBean.InsuranceListBean bean1 = (InsuranceDetailBean.InsuranceListBean) adapter.getData().get(i);
                        if (!bean.getInsuranceTypeId().equals(bean1.getInsuranceTypeId())) {//当前选中类型不能选中
                            typeList.add(bean1);
                        }
                    }

                    EditInsuranceTypeDialog dialog = new EditInsuranceTypeDialog(InsuranceTypeDetailActivity.this);
                    dialog.show();
                    // The dialog gets the policy's majorType, the taken types and the row's
                    // current type, premium and insured sum.
                    dialog.setMajorType(InsuranceTypeDetailActivity.this.bean.getMajorType());
                    dialog.setSelectedType(typeList);
                    dialog.setInsuranceType(bean);//设置保险类型
                    dialog.setInsuranceMoney(bean.getPrice());//设置当前保费
                    dialog.setInsuranceMoneyTotal(bean.getSuminsured());//设置保险金额
                    dialog.setOnConfirmClickListener(new EditInsuranceTypeDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick(String id, String name, String price, String sum) {
                            // The edit replaces the row with a new object, so listAll keeps the loaded values for cancel.
                            InsuranceDetailBean.InsuranceListBean edited = new InsuranceDetailBean.InsuranceListBean();
                            // Keeping the insuranceId makes onSubmit count this row as kept, not
                            // deleted.
                            edited.setInsuranceId(bean.getInsuranceId());
                            edited.setInsuranceTypeId(id);
                            edited.setInsuranceTypeName(name);
                            edited.setPrice(price);//保费
                            edited.setSuminsured(sum);//保费总金额
                            // Replaces the row at the position captured when the edit was tapped.
                            adapter.setData(position, edited);
                        }
                    });
                } else if (view.getId() == R.id.tv_delete) {//删除
                    PubDialog d = new PubDialog(InsuranceTypeDetailActivity.this);
                    d.show();
                    d.setTitle("删除");
                    d.setMessage("删除该条数据后，不可恢复！");
                    d.setCancel("取消");
                    d.setCancelCallback(new PubDialog.PubDialogCallback() {
                        @Override
                        public void onConfirmListener() {
                            d.dismiss();
                        }
                    });
                    d.setConfirm("删除");
                    d.setConfirmCallback(new PubDialog.PubDialogCallback() {
                        @Override
                        public void onConfirmListener() {
                            d.dismiss();
                            // The row leaves only after confirmation; if it came from the saved
                            // detail, its id is still in listAll and so appears in deletedIdList
                            // at submit.
                            adapter.remove(position);
                        }
                    });
                }
            }
        });
    }

    /**
     * 查看示例图
     */
    public void onExample() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        List<LocalMedia> list = new ArrayList<>();
        // Any other majorType gives an empty list to the viewer.
        if (TextUtils.equals(bean.getMajorType(), "0")) {
            list.add(new LocalMedia(R.mipmap.icon_insurance_example2, "", "", ""));
        } else if (TextUtils.equals(bean.getMajorType(), "1")) {
            list.add(new LocalMedia(R.mipmap.icon_insurance_example1, "", "", ""));
        }
        CommonImageDialog dialog = new CommonImageDialog(this, list, 0, false);
        dialog.show();
    }

    /**
     * 投保日期selected
     */
    public void onstartDate() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        startDateDialog();
    }

    /**
     * 到期日期selected
     */
    public void onFinishTime() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        finishTimeDialog();
    }

    /**
     * 新增
     */
    public void onAdd() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // All current rows are passed as taken types for the new row.
        typeList.clear();
        typeList.addAll(adapter.getData());

        EditInsuranceTypeDialog dialog = new EditInsuranceTypeDialog(this);
        dialog.show();
        dialog.setMajorType(this.bean.getMajorType());
        dialog.setSelectedType(typeList);
        dialog.setOnConfirmClickListener(new EditInsuranceTypeDialog.OnConfirmClickListener() {
            @Override
            public void onClick(String id, String name, String price, String sum) {
                // New rows carry no insuranceId; onSubmit sends them in insuranceList and never
                // counts them as deleted.
                InsuranceDetailBean.InsuranceListBean bean = new InsuranceDetailBean.InsuranceListBean();
                bean.setInsuranceTypeId(id);
                bean.setInsuranceTypeName(name);
                bean.setPrice(price);//保费
                bean.setSuminsured(sum);//保费总金额
                adapter.addData(bean);
            }
        });
    }

    /**
     * 编辑
     */
    public void onEditModel() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // From view mode the page switches straight to editing; from edit mode a confirmation
        // comes first, because cancelling discards changes.
        if (tvEditCancel.getText().toString().equals("编辑")) {
            // The text is set before changeModel so its photo-tip rule already sees edit mode.
            tvEditCancel.setText("取消");
            changeModel(true);
        } else {
            PubDialog d = new PubDialog(this);
            d.show();
            d.setMessage("执行取消操作，编辑的数据将丢失，并且不可恢复，请谨慎操作！");
            d.setCancel("继续编辑");
            d.setCancelCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    d.dismiss();
                }
            });
            d.setConfirm("退出编辑");
            d.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    d.dismiss();
                    // Set before changeModel(false) runs, so its tip rule sees view mode and can
                    // show the no-photo tip.
                    tvEditCancel.setText("编辑");
                    // Cancel restores the form fields from the policy passed in, the loaded photos
                    // and a copy of the rows in listAll, then returns to view mode.
                    setDefaultValue();
                    selectList.clear();
                    for (String url : photoUrlList) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(url);
                        selectList.add(localMedia);
                    }
                    // A new list built from listAll is passed rather than listAll itself.
                    adapter.setNewData(new ArrayList<>(listAll));
                    changeModel(false);
                }
            });
        }
    }

    /**
     * 提交
     */
    public void onSubmit() {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // All whitespace is stripped, not only the ends, so a company typed as "A B" is sent as
        // "AB".
        String startDate = tvStartDate.getText().toString().replaceAll("\\s", "");//投保日期
        String finishDate = tvFinishDate.getText().toString().replaceAll("\\s", "");//到期日期
        String insuranceCompany = etInsuranceCompany.getText().toString().replaceAll("\\s", "");//保险公司
        String buyer = etBuyer.getText().toString().replaceAll("\\s", "");//购买方
        String handlePeople = etHandlePeople.getText().toString().replaceAll("\\s", "");//经办人

        // Checks run in order: photos, start date, expiry date, company, buyer, rows; the first
        // failure toasts and stops, and the operator may be empty.
        if (selectList.size() == 0) {//上传保单照片
            ToastUtils.show("请上传保单照片!");
            return;
        }

        if (StringUtils.isEmpty(startDate)) {
            ToastUtils.show("投保日期不能为空!");
            return;
        }
        if (StringUtils.isEmpty(finishDate)) {
            ToastUtils.show("到期日期不能为空!");
            return;
        }
        if (StringUtils.isEmpty(insuranceCompany)) {
            ToastUtils.show("保险公司名称不能为空!");
            return;
        }

        if (StringUtils.isEmpty(buyer)) {
            ToastUtils.show("购买方名称不能为空!");
            return;
        }

        if (adapter.getData().size() == 0) {
            ToastUtils.show("保单不能为空!");
            return;
        }

        // Photo URLs are sent in grid order.
        List<String> imgUrlList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            imgUrlList.add(selectList.get(i).getPathUrl());
        }

        // deletedIdList holds every loaded id missing from the current rows; loaded ids 11, 12, 13
        // with current rows 11 and a new row give [12, 13].
        List<String> insuranceIdList = new ArrayList<>();
        for (int i = 0; i < listAll.size(); i++) {
            boolean isHave = false;
            for (int j = 0; j < adapter.getData().size(); j++) {
                if (listAll.get(i).getInsuranceId().equals(adapter.getData().get(j).getInsuranceId())) {
                    isHave = true;
                }
            }
            if (!isHave) {
                insuranceIdList.add(listAll.get(i).getInsuranceId());
            }
        }

        // Every row needs a type id, a type name and a price.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (StringUtils.isEmpty(adapter.getData().get(i).getInsuranceTypeId()) ||
                    StringUtils.isEmpty(adapter.getData().get(i).getInsuranceTypeName())) {
                ToastUtils.show("保险类型不能为空!");
                return;
            }
            if (StringUtils.isEmpty(adapter.getData().get(i).getPrice())) {
                ToastUtils.show("保险价格不能为空!");
                return;
            }

            // Type "1" rows have their insured sum cleared on the row object itself, so rows
            // checked before a failing row are already cleared.
            if (adapter.getData().get(i).getInsuranceTypeId().equals("1")) {//车船税时，不需要保险金额
                adapter.getData().get(i).setSuminsured("");
            }
        }

        // Both maps carry the same keys and the adapter's own row list; only the edit map adds
        // deletedIdList.
        if (isAddModel) {//新增保单
            HashMap<String, Object> map = new HashMap<>();
            map.put("vbiId", carBean.getVbiId());//车辆整保id
            map.put("policyImgUrlList", imgUrlList);//保单凭证图片地址集合
            map.put("majorType", bean.getMajorType());//所属品牌
            map.put("insureDate", startDate);//投保日期
            map.put("insureExpireDate", finishDate);//到期日期
            map.put("insuranceCompany", insuranceCompany);//保险公司
            map.put("insurancePurchaser", buyer);//购买人
            map.put("operator", handlePeople);//经办人
            map.put("insuranceList", adapter.getData());
            mPresenter.addInsurance(map);
        } else {//编辑保单
            HashMap<String, Object> map = new HashMap<>();
            map.put("vbiId", carBean.getVbiId());//车辆整保id
            map.put("policyImgUrlList", imgUrlList);
            map.put("majorType", bean.getMajorType());//所属品牌
            map.put("insureDate", startDate);//投保日期
            map.put("insureExpireDate", finishDate);//到期日期
            map.put("insuranceCompany", insuranceCompany);//保险公司
            map.put("insurancePurchaser", buyer);//购买人
            map.put("operator", handlePeople);//经办人
            map.put("insuranceList", adapter.getData());
            map.put("deletedIdList", insuranceIdList);
            mPresenter.editInsurance(map);
        }
    }

    /**
     * Formats the current time with one pattern field and parses it; "MM" gives "03" and so 3.
     */
    private int getIntDate(String patternStatus) {
        SimpleDateFormat df = new SimpleDateFormat(patternStatus);
        return Integer.parseInt(df.format(new Date()));
    }

    /**
     * 投保日期
     */
    private void startDateDialog() {
        // The selectable range runs from 2000-1-1 to January 1 of the year five years from now,
        // starting at the stored start parts.
        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        PickerUtils.setDatePickerType(this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setRangeStart(2000, 1, 1);//开始时间
        picker.setRangeEnd(getIntDate("yyyy") + 5, 1, 1);//结束时间
        picker.setSelectedItem(startYear, startMonth, startDay);//当前显示
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (!StringUtils.isEmpty(tvFinishDate.getText().toString())) {
                    // The span is taken in whole days from the picked start to the shown expiry
                    // date; a positive span is treated as a start after the expiry and rejected,
                    // while the same day is allowed.
                    long diff = TimeUtils.getTimeSpan(year + "-" + month + "-" + day, tvFinishDate.getText().toString(),
                            new SimpleDateFormat("yyyy-MM-dd"), 1000 * 60 * 60 * 24);
                    if(diff > 0){
                        ToastUtils.show("投保日期不能大于到期日期!");
                        return;
                    }
                }

                // The stored parts are updated only after the check passes, so a rejected pick
                // leaves the next picker opening on the old date.
                startYear = Integer.parseInt(year);
                startMonth = Integer.parseInt(month);
                startDay = Integer.parseInt(day);
                startDate = year + "-" + month + "-" + day;
                tvStartDate.setText(startDate);
                // With no expiry yet, it defaults to one year after the start on the same month
                // and day, zero-padded; month 3, day 9 is written as "-03-09".
                if (StringUtils.isEmpty(tvFinishDate.getText().toString())) {
                    finishYear = startYear + 1;
                    finishMonth = startMonth;
                    finishDay = startDay;
                    tvFinishDate.setText(finishYear + "-" + (finishMonth < 10 ? "0" + finishMonth : finishMonth) + "-" + (finishDay < 10 ? "0" + finishDay : finishDay));
                }
            }
        });
        picker.show();

        PickerUtils.setPickerTypeface(picker);
    }

    /**
     * 到期日期
     */
    private void finishTimeDialog() {
        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        PickerUtils.setDatePickerType(this, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        picker.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Unlike the start picker, this one is pinned to the bottom of the screen.
        picker.setGravity(Gravity.BOTTOM);
        picker.setRangeStart(2000, 1, 1);//开始时间
        picker.setRangeEnd(getIntDate("yyyy") + 5, 1, 1);//结束时间
        // Opens on the stored expiry parts, which are today's date when the policy had no expiry.
        picker.setSelectedItem(finishYear, finishMonth, finishDay);//当前显示
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (!StringUtils.isEmpty(tvStartDate.getText().toString())) {
                    // Same day-span check in the other direction: a negative span means the expiry
                    // falls before the start and is rejected; equal dates pass.
                    long diff = TimeUtils.getTimeSpan(year + "-" + month + "-" + day, tvStartDate.getText().toString(),
                            new SimpleDateFormat("yyyy-MM-dd"), 1000 * 60 * 60 * 24);
                    if(diff < 0){
                        ToastUtils.show("到期日期不能小于投保日期!");
                        return;
                    }
                }

                finishYear = Integer.parseInt(year);
                finishMonth = Integer.parseInt(month);
                finishDay = Integer.parseInt(day);
                finishDate = year + "-" + month + "-" + day;
                tvFinishDate.setText(finishDate);
                // With no start yet, it defaults to one year before the expiry on the same month
                // and day, zero-padded the same way.
                if (StringUtils.isEmpty(tvStartDate.getText().toString())) {
                    startYear = finishYear - 1;
                    startMonth = finishMonth;
                    startDay = finishDay;
                    tvStartDate.setText(startYear + "-" + (startMonth < 10 ? "0" + startMonth : startMonth) + "-" + (startDay < 10 ? "0" + startDay : startDay));
                }
            }
        });
        picker.show();

        PickerUtils.setPickerTypeface(picker);
    }

}
