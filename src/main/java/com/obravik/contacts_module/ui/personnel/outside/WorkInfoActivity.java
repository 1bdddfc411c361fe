/*
 * Edits and saves one employee's work information: hire type, former employer and its superior,
 * post remark, organization, clothes size with optional custom text, and shoe size. When it has an
 * employee id, it asks the presenter for the existing details, and the tagged reply in showResult
 * fills the form through setDefaultValue. That loaded bean is kept as the baseline that
 * checkChange compares the form against. Size lists and the size-chart image are fetched on first
 * tap, cached in fields, and each reply opens its picker or image dialog. Submitting validates the
 * required fields, where a prompt can still send incomplete data, and a successful save posts an
 * event and closes the screen.
 */
package com.obravik.contacts_module.ui.personnel.outside;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.dialog.EntryOrganizeDialog;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ClothesSizeBean;
import com.obravik.network_library.model.ClothesSizeImgBean;
import com.obravik.network_library.model.EntryEmployeeDetailsBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.ShoeSizeBean;
import com.obravik.network_library.model.TreeItem;

import toast.ToastUtils;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/contacts/workInfoActivity")
public class WorkInfoActivity extends BaseMvpActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {


    /**
     * Filled by ARouter.inject from the extra named employeeId; when empty, isStart loads nothing
     * and onSubmit refuses to save.
     */
    @Autowired(name = "employeeId")
    String employeeId;
    EditText clothesSizeEdit;
    TextView clothesSizeTextView;
    TextView shoesSizeTextView;
    TextView clothesSizeTableTextView;
    /**
     * Underline colors for the three text fields, green while a field has focus and grey
     * otherwise; the focus listeners read them each time focus changes.
     */
    private int colorGreen, colorGrey;
    //聘用类型
    TextView tvHireType;
    /**
     * Holds the former-employer fields; it is hidden unless the hire type code is "1".
     */
    LinearLayout linOriginalUnit;
    EditText etOriginalUnit, etOriginalUnitSuperior, etPostDesc;
    View viewOriginalUnit, viewOriginalUnitSuperior, viewPostDesc;
    TextView tvOrg;

    /**
     * Single-choice picker whose clicked list index becomes the hire type code.
     */
    private MySelectDialog<String> dialogHireType;
    private EntryOrganizeDialog dialogOrg;
    /**
     * Current clothes size, set from the loaded details or from the size picker; submit,
     * checkChange and getSizeBeanPosition all read it.
     */
    private ClothesSizeBean selectClothesSizeBean;

    private ShoeSizeBean selectShoeSizeBean;

    /**
     * Code sent as employType: "" until a type is chosen or loaded, then "0" or "1"; empty makes
     * submit prompt for the hire type.
     */
    private String hireTypeId = "";
    /**
     * Cached size lists; while null or empty, the next tap requests them from the server instead
     * of opening a picker.
     */
    private List<ClothesSizeBean> clothesSizeBeanList;
    private List<ShoeSizeBean> shoeSizeBeanList;

    /**
     * Details as loaded from the server; while null, checkChange reports the form as unchanged.
     */
    private EntryEmployeeDetailsBean detailsBean;
    /**
     * Organization id from the loaded details or the organization dialog; empty makes submit
     * prompt for the organization.
     */
    private String orgId = "";

    /**
     * Size-chart image URL cached after the first successful fetch, so later taps open the image
     * without a request.
     */
    private String clothesSizeTableImageUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_info;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Fills employeeId from the route extras before anything reads it.
        ARouter.getInstance().inject(this);
        // Runs first because initFocus, initDialogHireType and initEvent all use the views it
        // looks up.
        initViews();
        colorGreen = ContextCompat.getColor(this, R.color.base_color_75D126);
        colorGrey = ContextCompat.getColor(this, R.color.base_color_e6e6e6);
        // The toolbar back button uses the same unchanged check as the hardware back key: exit
        // directly, or ask first when edits exist.
        findViewById(R.id.auto_toolbar).findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkChange()) {
                    finish();
                } else {
                    onFinish();
                }
            }
        });
        initFocus();
        initDialogHireType();
        initEvent();
    }

    @Override
    public void isStart() {
        // With no id, no request is made, so the form stays empty and detailsBean stays null.
        if (!StringUtils.isEmpty(employeeId)) {
            Map<String, String> requestMap = new HashMap<>();
            requestMap.put("employeeId", employeeId);
            mPresenter.getNewEmployeeDetails(requestMap, URLs.GET_NEW_EMPLOYEE_DETAILS_URL);
        }
    }

    private void initFocus() {
        // Each field tints its own underline view; the lambdas read the color fields when focus
        // changes, not when they are installed.
        etOriginalUnit.setOnFocusChangeListener((v, hasFocus) -> viewOriginalUnit.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
        etOriginalUnitSuperior.setOnFocusChangeListener((v, hasFocus) -> viewOriginalUnitSuperior.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
        etPostDesc.setOnFocusChangeListener((v, hasFocus) -> viewPostDesc.setBackgroundColor(hasFocus ? colorGreen : colorGrey));
    }

    /**
     * init Views
     */
    private void initViews() {

        tvHireType = findViewById(R.id.tv_hire_type);
        linOriginalUnit = findViewById(R.id.lin_original_unit);
        etOriginalUnit = findViewById(R.id.et_original_unit);
        viewOriginalUnit = findViewById(R.id.view_original_unit);
        etOriginalUnitSuperior = findViewById(R.id.et_original_unit_superior);
        viewOriginalUnitSuperior = findViewById(R.id.view_original_unit_superior);
        etPostDesc = findViewById(R.id.et_post_desc);
        viewPostDesc = findViewById(R.id.view_post_desc);
        tvOrg = findViewById(R.id.tv_org);

        clothesSizeTextView = findViewById(R.id.clothesSizeTextView);
        clothesSizeEdit = findViewById(R.id.clothesSizeEdit);
        clothesSizeTableTextView = findViewById(R.id.clothesSizeTableTextView);
        shoesSizeTextView = findViewById(R.id.shoesSizeTextView);

        tvHireType.setOnClickListener(v -> onHireType());
        findViewById(R.id.tv_submit).setOnClickListener(v -> onSubmit());
        tvOrg.setOnClickListener(v -> onOrg());
    }

    private void initDialogHireType() {
        dialogHireType = new MySelectDialog<>(this);
        dialogHireType.setMultipleChoice(false);
        dialogHireType.setSearchShow(false);
        dialogHireType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int pos) {
                // The index doubles as the code: tapping index 1 sets hireTypeId to "1". Index 0
                // hides the former-employer block and clears its fields, so no stale text remains.
                String s = (String) list.get(pos);
                tvHireType.setText(s);
                hireTypeId = pos + "";
                linOriginalUnit.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
                if (pos == 0) {
                    etOriginalUnit.setText("");
                    etOriginalUnitSuperior.setText("");
                }
            }
        });

        List<String> strings = new ArrayList<>();
        strings.add("新招");
        strings.add("接收");
        dialogHireType.setData(strings);
        // Hidden at start; setDefaultValue shows it again when the loaded type is "1".
        linOriginalUnit.setVisibility(View.GONE);
    }

    public void onHireType() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The picker is already built during initEventAndData, so this rebuild only runs if the
        // field was null.
        if (dialogHireType == null) {
            initDialogHireType();
        }
        dialogHireType.show();
    }

    /**
     * Checks run in a fixed order: employee id (toast and stop), hire type, the two
     * former-employer fields when the code is "1", then organization. The first missing item goes
     * to checkDialog, which can still submit.
     */
    public void onSubmit() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (StringUtils.isEmpty(employeeId)) {
            ToastUtils.show("员工id为空");
            return;
        }
        if (StringUtils.isEmpty(hireTypeId)) {
            checkDialog("聘用类型");
            return;
        }
        if (StringUtils.equals("1", hireTypeId)) {//接收
            if (TextUtils.isEmpty(etOriginalUnit.getText())) {
                checkDialog("原单位");
                return;
            }
            if (TextUtils.isEmpty(etOriginalUnitSuperior.getText())) {
                checkDialog("原单位上级");
                return;
            }
        }
        if (StringUtils.isEmpty(orgId)) {
            checkDialog("组织");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // clothesSize is sent only when a size code is chosen. The code "10" also needs custom
        // text: empty text shows a toast and sends nothing.
        if (selectClothesSizeBean != null && !TextUtils.isEmpty(selectClothesSizeBean.getClothesSize())) {
            if (selectClothesSizeBean.getClothesSize().equals("10")) {
                if (TextUtils.isEmpty(clothesSizeEdit.getText())) {
                    ToastUtils.show("请填写特殊定制要求");
                    return;
                }
                map.put("customize", StrUtil.getDefaultValue(clothesSizeEdit.getText()));
            }
            map.put("clothesSize", selectClothesSizeBean.getClothesSize());
        }
        map.put("employeeId", employeeId);
        map.put("employType", hireTypeId == null ? "" : hireTypeId);//聘用类型(0 新招，1 接收)
        // Former-employer values are sent only for code "1"; otherwise both keys carry "" even if
        // the fields hold text.
        map.put("oldCompany", (!StringUtils.isEmpty(hireTypeId) && hireTypeId.equals("1")) ? etOriginalUnit.getText().toString() : "");
        map.put("oldLeader", (!StringUtils.isEmpty(hireTypeId) && hireTypeId.equals("1")) ? etOriginalUnitSuperior.getText().toString() : "");
        map.put("remark", StrUtil.getDefaultValue(etPostDesc.getText()));
        map.put("orgId", orgId == null ? "" : orgId);
        if (selectShoeSizeBean != null && !TextUtils.isEmpty(selectShoeSizeBean.getShoeSize())) {
            map.put("shoeSize", selectShoeSizeBean.getShoeSize());
        }

        // The reply comes back through showResult with this URL as its tag, which then posts an
        // event and closes the screen.
        mPresenter.newUpdateEmpWorkInfo(map, URLs.NEW_UPDATE_EMP_WORK_INFO_URL);
    }

    public void onOrg() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (dialogOrg == null) {
            dialogOrg = new EntryOrganizeDialog(this);
            // Built once, with its listener; confirming a null selection clears both the id and
            // the shown name.
            dialogOrg.setOnConfirmClickListener(new EntryOrganizeDialog.OnConfirmClickListener() {
                @Override
                public void onClick(TreeItem selectTree) {
                    if (selectTree == null) {
                        orgId = "";
                        tvOrg.setText("");
                    } else {
                        orgId = selectTree.getOrgId();
                        tvOrg.setText(selectTree.getOrgName());
                    }
                }
            });
        }
        // Marks the current organization each time the dialog opens, so reopening shows the
        // earlier choice.
        dialogOrg.setDefaultId(orgId);
        dialogOrg.show();
    }

    /**
     * Builds the same request map as onSubmit before showing the prompt, so the cancel button can
     * send whatever is filled in. If code "10" lacks custom text, it shows a toast and no prompt.
     */
    private void checkDialog(String mgs) {
        Map<String, String> map = new HashMap<>();
        if (selectClothesSizeBean != null && !TextUtils.isEmpty(selectClothesSizeBean.getClothesSize())) {
            if (selectClothesSizeBean.getClothesSize().equals("10")) {
                if (TextUtils.isEmpty(clothesSizeEdit.getText())) {
                    ToastUtils.show("请填写特殊定制要求");
                    return;
                }
                map.put("customize", StrUtil.getDefaultValue(clothesSizeEdit.getText()));
            }
            map.put("clothesSize", selectClothesSizeBean.getClothesSize());
        }
        map.put("employeeId", employeeId);
        map.put("employType", hireTypeId == null ? "" : hireTypeId);//聘用类型(0 新招，1 接收)
        map.put("oldCompany", (!StringUtils.isEmpty(hireTypeId) && hireTypeId.equals("1")) ? etOriginalUnit.getText().toString() : "");
        map.put("oldLeader", (!StringUtils.isEmpty(hireTypeId) && hireTypeId.equals("1")) ? etOriginalUnitSuperior.getText().toString() : "");
        map.put("remark", StrUtil.getDefaultValue(etPostDesc.getText()));
        map.put("orgId", orgId == null ? "" : orgId);
        if (selectShoeSizeBean != null && !TextUtils.isEmpty(selectShoeSizeBean.getShoeSize())) {
            map.put("shoeSize", selectShoeSizeBean.getShoeSize());
        }
        PubDialog dialog = new PubDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage(mgs + "未完善,是否继续完善");
        dialog.setConfirm("确定");
        dialog.setCancel("取消");
        dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                // Confirm only dismisses, except for the two former-employer labels, where it
                // focuses the matching field and raises the keyboard so the user can fill it in.
                dialog.dismiss();
                if (StringUtils.equals("原单位", mgs)) {
                    editTextSelect(etOriginalUnit);
                } else if (StringUtils.equals("原单位上级", mgs)) {
                    editTextSelect(etOriginalUnitSuperior);
                }
            }
        });
        dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                // Cancel dismisses and submits the incomplete map anyway; a successful reply then
                // closes the screen through showResult.
                dialog.dismiss();
                mPresenter.newUpdateEmpWorkInfo(map, URLs.NEW_UPDATE_EMP_WORK_INFO_URL);
            }
        });
        dialog.show();
    }

    private void editTextSelect(EditText editText) {
        // The view is made focusable before requestFocus, because requestFocus has no effect on a
        // view that cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        KeyboardUtils.showSoftInput(this);
    }

    /**
     * 是否未修改
     *
     * @return 信息未修改时返回 true
     */
    private boolean checkChange() {
        // With no loaded details, this reports unchanged, so back exits without asking.
        if (detailsBean == null) {
            return true;
        }
        // Compares the loaded code with the shown label; null or empty loaded values become "".
        // Example: loaded "1" with label "接收" gives true, and loaded null matches only an empty
        // label.
        boolean change1 = (((StringUtils.isEmpty(detailsBean.getEmployType()) ? "" : detailsBean.getEmployType()).equals("") && tvHireType.getText().toString().equals(""))
                || ((StringUtils.isEmpty(detailsBean.getEmployType()) ? "" : detailsBean.getEmployType()).equals("0") && tvHireType.getText().toString().equals("新招"))
                || ((StringUtils.isEmpty(detailsBean.getEmployType()) ? "" : detailsBean.getEmployType()).equals("1") && tvHireType.getText().toString().equals("接收")));
        // Each loaded text, with null or empty turned into "", must equal the field's current
        // text. The organization is compared by name, not by id.
        boolean change2 = (StringUtils.isEmpty(detailsBean.getOldCompany()) ? "" : detailsBean.getOldCompany()).equals(etOriginalUnit.getText().toString());
        boolean change3 = (StringUtils.isEmpty(detailsBean.getOldLeader()) ? "" : detailsBean.getOldLeader()).equals(etOriginalUnitSuperior.getText().toString());
        boolean change4 = (StringUtils.isEmpty(detailsBean.getRemark()) ? "" : detailsBean.getRemark()).equals(etPostDesc.getText().toString());
        boolean change5 = (StringUtils.isEmpty(detailsBean.getOrgName()) ? "" : detailsBean.getOrgName()).equals(tvOrg.getText().toString());
        // Compares size codes, where both null counts as equal. setDefaultValue builds these beans
        // from the loaded codes, so they match until the user picks another size.
        boolean change6 = ObjectUtils.equals(detailsBean.getClothesSize(), selectClothesSizeBean == null ? null : selectClothesSizeBean.getClothesSize());
        boolean change7 = ObjectUtils.equals(detailsBean.getShoeSize(), selectShoeSizeBean == null ? null : selectShoeSizeBean.getShoeSize());
        // The custom text counts only while the selected size code is "10".
        boolean change8 = selectClothesSizeBean == null || !"10".equals(selectClothesSizeBean.getClothesSize())
                || TextUtils.equals(StrUtil.getDefaultValue(detailsBean.getCustomize()), clothesSizeEdit.getText().toString());
        // A single false flag means the form was edited, which makes both back paths show the
        // onFinish prompt.
        return change1 && change2 && change3 && change4 && change5 && change6 && change7 && change8;
    }

    /**
     * Confirm exits without saving; cancel only closes the prompt and keeps the screen and its
     * edits.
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
        dialog.setCancelCallback(new PubDialog.PubDialogCallback() {
            @Override
            public void onConfirmListener() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on back-key ACTION_DOWN. When the form was edited, it returns true so the
        // system does not also handle back while the prompt is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (checkChange()) {
                finish();
                return false;
            }
            onFinish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    @Override
    public void showResult(Object object) {

    }

    @Override
    public void showResult(Object object, String tag) {
        // Replies are routed by their request URL tag. A null detail bean leaves the form empty
        // and keeps checkChange reporting unchanged.
        if (URLs.GET_NEW_EMPLOYEE_DETAILS_URL.equals(tag)) {
            detailsBean = (EntryEmployeeDetailsBean) object;
            if (detailsBean != null) {
                setDefaultValue(detailsBean);
            }
        } else if (tag.equals(URLs.NEW_UPDATE_EMP_WORK_INFO_URL)) {
            // Posts event code -1157 with an empty payload for other listeners, then closes the
            // screen.
            EventBusUtils.post(-1157, "");
            finish();
        } else if (tag.equals(URLs.CLOTHES_SIZE_LIST_URL)) {
            // Caches the list so later taps skip the request, and opens the picker right away.
            clothesSizeBeanList = (List<ClothesSizeBean>) object;
            showClothesSizeDialog();
        } else if (tag.equals(URLs.GET_CLOTHES_SIZE_IMG_URL) && object instanceof ClothesSizeImgBean) {
            clothesSizeTableImageUrl = ((ClothesSizeImgBean) object).getClothesSizeImg();
            showClothesSizeImgDialog();
        } else if (tag.equals(URLs.SHOES_SIZE_LIST_URL)) {
            shoeSizeBeanList = (List<ShoeSizeBean>) object;
            showShoesSizeDialog();
        }
    }

    /**
     * An employType other than "0" or "1" leaves the hire type label and hireTypeId as they were.
     * The former-employer fields are filled even while their block is hidden.
     */
    private void setDefaultValue(EntryEmployeeDetailsBean bean) {
        if (bean.getEmployType() != null) {
            if (bean.getEmployType().equals("0")) {
                tvHireType.setText("新招");
                if (dialogHireType != null) {
                    // The picker already exists by this point; syncing its selection makes
                    // reopening it mark the loaded type.
                    dialogHireType.setSelectPosition(0);
                }
                hireTypeId = "0";
                linOriginalUnit.setVisibility(View.GONE);
            } else if (bean.getEmployType().equals("1")) {
                tvHireType.setText("接收");
                if (dialogHireType != null) {
                    dialogHireType.setSelectPosition(1);
                }
                hireTypeId = "1";
                linOriginalUnit.setVisibility(View.VISIBLE);
            }
        }
        etOriginalUnit.setText(bean.getOldCompany() == null ? "" : bean.getOldCompany());
        etOriginalUnitSuperior.setText(bean.getOldLeader() == null ? "" : bean.getOldLeader());
        etPostDesc.setText(bean.getRemark() == null ? "" : bean.getRemark());
        tvOrg.setText(bean.getOrgName() == null ? "" : bean.getOrgName());
        orgId = bean.getOrgId() != null ? bean.getOrgId() : "";

        clothesSizeTextView.setText(StrUtil.getDefaultValue(bean.getClothesSizeName()));
        // The clothes bean is rebuilt even when no size is stored, and then holds a null code;
        // submit skips clothesSize because the code is empty.
        selectClothesSizeBean = new ClothesSizeBean();
        selectClothesSizeBean.setClothesSizeName(bean.getClothesSizeName());
        selectClothesSizeBean.setClothesSize(bean.getClothesSize());
        if (!TextUtils.isEmpty(selectClothesSizeBean.getClothesSize()) && selectClothesSizeBean.getClothesSize().equals("10")) {
            clothesSizeEdit.setVisibility(View.VISIBLE);
            clothesSizeEdit.setText(StrUtil.getDefaultValue(bean.getCustomize()));
        } else {
            clothesSizeEdit.setVisibility(View.GONE);
        }
        shoesSizeTextView.setText(StrUtil.getDefaultValue(bean.getShoeSizeName()));
        // Rebuilt from the loaded code, so getSizeBeanPosition can mark the stored shoe size when
        // the picker first opens.
        selectShoeSizeBean = new ShoeSizeBean();
        selectShoeSizeBean.setShoeSize(bean.getShoeSize());
        selectShoeSizeBean.setShoeSizeName(bean.getShoeSizeName());
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Each tap either sends a request, whose reply opens the dialog through showResult, or reuses
     * the cached data.
     */
    private void initEvent() {
        clothesSizeTextView.setOnClickListener(v -> {
            if (CollectionUtils.isEmpty(clothesSizeBeanList)) {
                mPresenter.getClothesSizeList(URLs.CLOTHES_SIZE_LIST_URL);
            } else {
                showClothesSizeDialog();
            }
        });

        clothesSizeTableTextView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(clothesSizeTableImageUrl)) {
                mPresenter.getClothesSizeImg(URLs.GET_CLOTHES_SIZE_IMG_URL);
            }else {
                showClothesSizeImgDialog();
            }
        });

        shoesSizeTextView.setOnClickListener(v -> {
            if (CollectionUtils.isEmpty(shoeSizeBeanList)) {
                mPresenter.getShoeSizeList(URLs.SHOES_SIZE_LIST_URL);
            } else {
                showShoesSizeDialog();
            }
        });
    }

    /**
     * Returns the index of the first element whose code equals the current selection of the same
     * type. It returns -1 for an empty list, no current selection, or no match. Example: codes
     * ["1","2","10"] with "10" selected gives 2.
     */
    private int getSizeBeanPosition(List list){
        if (CollectionUtils.isEmpty(list)){
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            Object object = list.get(i);
            if (object instanceof ClothesSizeBean){
                // 衣服
                if (selectClothesSizeBean == null){
                    return -1;
                }
                if (ObjectUtils.equals(((ClothesSizeBean)list.get(i)).getClothesSize(),selectClothesSizeBean.getClothesSize())){
                    return i;
                }
            }else if (object instanceof ShoeSizeBean){
                // 鞋子
                if (selectShoeSizeBean == null){
                    return -1;
                }
                if (ObjectUtils.equals(((ShoeSizeBean)list.get(i)).getShoeSize(),selectShoeSizeBean.getShoeSize())){
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 鞋子 显示选择尺码菜单
     */
    private void showShoesSizeDialog() {
        if (CollectionUtils.isEmpty(shoeSizeBeanList)) {
            return;
        }
        // A new dialog is built on every call. The selection is applied after setData so the index
        // refers to the loaded items; only the shoe picker switches to a grid.
        MySelectDialog<ShoeSizeBean> dialog = new MySelectDialog<>(this);
        dialog.setMultipleChoice(false);
        dialog.setSearchShow(false);
        dialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                // Keeps the clicked bean itself; its code is what submit sends as shoeSize.
                selectShoeSizeBean = (ShoeSizeBean) data.get(position);
                shoesSizeTextView.setText(StrUtil.getDefaultValue(selectShoeSizeBean.getShoeSizeName()));
            }
        });
        dialog.show();
        dialog.setData(shoeSizeBeanList);
        int position = getSizeBeanPosition(shoeSizeBeanList);
        if (position != -1){
            dialog.setSelectPosition(position);
        }
        dialog.setGridLayout();
    }


    /**
     * 衣服 显示选择尺码菜单
     */
    private void showClothesSizeDialog() {
        if (CollectionUtils.isEmpty(clothesSizeBeanList)) {
            return;
        }
        MySelectDialog<ClothesSizeBean> dialog = new MySelectDialog<>(this);
        dialog.setMultipleChoice(false);
        dialog.setSearchShow(false);
        dialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                selectClothesSizeBean = (ClothesSizeBean) data.get(position);
                clothesSizeTextView.setText(StrUtil.getDefaultValue(selectClothesSizeBean.getClothesSizeName()));
                // The custom-text field is shown only for code "10". Picking another size hides it
                // but keeps its text, and submit then leaves that text out.
                if (selectClothesSizeBean.getClothesSize().equals("10")) {
                    clothesSizeEdit.setVisibility(View.VISIBLE);
                } else {
                    clothesSizeEdit.setVisibility(View.GONE);
                }
            }
        });
        dialog.show();
        dialog.setData(clothesSizeBeanList);
        // Marks the current size when it is in the list; with no match, the picker opens with no
        // mark.
        int position = getSizeBeanPosition(clothesSizeBeanList);
        if (position != -1){
            dialog.setSelectPosition(position);
        }
    }

    /**
     * 显示图片
     */
    private void showClothesSizeImgDialog() {
        // A reply with no URL leaves the field empty, so every later tap requests the image again
        // and shows this toast.
        if (TextUtils.isEmpty(clothesSizeTableImageUrl)){
            ToastUtils.show("图片不存在");
            return;
        }
        // CommonImageDialog takes a list of media, so the single chart URL is wrapped in a
        // one-item list.
        List<LocalMedia> imgList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPathUrl(clothesSizeTableImageUrl);
        imgList.add(localMedia);
        CommonImageDialog dialog = new CommonImageDialog(this,imgList);
        dialog.show();
    }
}
