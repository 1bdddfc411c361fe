/*
 * Lets a user add a monthly project income report or edit an existing one, computing this month's
 * actual income live and sending the result through the presenter. In add mode the report month
 * defaults to the current one, and isStart asks for the last report, whose next-month target
 * becomes this month's target; in edit mode a serialized report from the intent fills every field,
 * including the sign toggles. Four adjustment amounts each carry a plus/minus toggle held in
 * checkTag1–4, and calculation adds their signed values to monthTargetIncome, writing the total
 * into tvMa whenever an amount or toggle changes. Submitting checks the next-month fields, may
 * first ask the user to confirm a large target, then shows a summary dialog whose confirm button
 * sends the JSON parameters. showResult reacts to the tag that comes back and closes the screen.
 */
package com.obravik.message_module.ui.operate.view;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.ui.webview.bean.OnPushVCBean;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.FilletRelativeLayout;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.message_module.R;
import com.obravik.message_module.dialog.InComeAndBackDialog;
import com.obravik.message_module.dialog.bean.InComeAndBackDialogBean;
import com.obravik.message_module.ui.operate.presenter.IOperatingContract;
import com.obravik.message_module.ui.operate.presenter.OperatingPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.IcProjectReportBean;

import cn.qqtheme.framework.picker.DatePicker;
import toast.ToastUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reached through this ARouter path; uuid and refresh arrive as routed values, while editTag and
 * bean are read as ordinary intent extras.
 */
@Route(path = "/message/ProjectIncomeAddActivity")
public class ProjectIncomeAddActivity extends BaseMvpActivity<OperatingPresenter> implements IOperatingContract.View {
    /**
     * View references, all null until initViews binds them. Groups 1–4 each pair a plus label
     * (checkTvN), a minus label (checkTvsN), a clickable toggle row (checkN) and an unsigned
     * amount field.
     */
    Button transferButton;
    TextView timeTextView;
    TextView checkTv1;
    TextView checkTvs1;
    LinearLayout check1;
    EditText edtCs;
    TextView checkTv2;
    TextView checkTvs2;
    LinearLayout check2;
    EditText edtDcv;
    TextView checkTv3;
    TextView checkTvs3;
    LinearLayout check3;
    EditText edtGrp;
    TextView checkTv4;
    TextView checkTvs4;
    LinearLayout check4;
    EditText edtOc;
    TextView tvMa;
    TextView tvMt;
    EditText edtNt;
    EditText edtNrt;
    EditText remarksEdit;
    FilletRelativeLayout startFilletRelativeLayout;
    AutoToolbar autoToolbar;
    Space bottomSpace;
    LinearLayout bottomLinearLayout;
    Button submitButton;

    /**
     * Injected by ARouter.inject in initEventAndData and passed back unchanged in the onPushVC
     * event after a successful add.
     */
    @Autowired(name = "uuid")
    public String uuid;
    /**
     * Injected together with uuid and forwarded in the same onPushVC event.
     */
    @Autowired(name = "refresh")
    public String refresh;

    /**
     * Read from the intent extra "editTag"; setup compares it with 0, while submission and
     * showResult compare it with 1.
     */
    private int editTag = 0;//0新增  1编辑

    /**
     * Flag N belongs to adjustment field N (1 edtCs, 2 edtDcv, 3 edtGrp, 4 edtOc); getValues reads
     * it to add a minus sign, and checkView flips it.
     */
    private boolean checkTag1 = true, checkTag2 = true, checkTag3 = true, checkTag4 = true;//true为+  false是负号

    /**
     * The report being edited, taken from the intent extra "bean"; the edit branch of setup and
     * the id parameter on submission both need it non-null.
     */
    private IcProjectReportBean bean;

    /**
     * Recomputes the whole sum on every call rather than updating it step by step, so the order of
     * edits does not matter. Example: edtCs "3" with plus, edtDcv "1.5" with minus, the other two
     * empty, target 10 gives 3 + (-1.5) + 0 + 0 + 10 = 11.5. A parse failure is caught and
     * printed, and tvMa then keeps its previous text.
     */
    private void calculation() {
        try {
            //本月实际收入 = 各项（按正负号）之和 + 本月目标收入
            String csV = StrUtil.getEditTextStr(getValues(checkTag1, edtCs.getText().toString()));
            String dcvV = StrUtil.getEditTextStr(getValues(checkTag2, edtDcv.getText().toString()));
            String grpV = StrUtil.getEditTextStr(getValues(checkTag3, edtGrp.getText().toString()));
            String ocV = StrUtil.getEditTextStr(getValues(checkTag4, edtOc.getText().toString()));
            // This starting value is never added to the sum; the result is built from the four
            // adjustments and the target.
            BigDecimal monthActualYield = new BigDecimal("0");

            BigDecimal csB = new BigDecimal(csV);
            BigDecimal dsvB = new BigDecimal(dcvV);
            BigDecimal grpB = new BigDecimal(grpV);
            BigDecimal ocB = new BigDecimal(ocV);
            //[本月目标收入]一个编辑时取bean的，新增时取最后一月的
            BigDecimal mtb = new BigDecimal(ObjectUtils.isEmpty(monthTargetIncome) ? "0" : monthTargetIncome.toString());
            BigDecimal add = csB.add(dsvB).add(grpB).add(ocB).add(mtb);

            tvMa.setText(add.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name  checkTag
     * <p>
     * des :   状态值改变
     *
     * @param pos
     * @param checkFlag true为+  false是负号
     */

    private void checkTag(int pos, boolean checkFlag) {
        switch (pos) {
            case 1:
                checkTag1 = checkFlag;
                break;
            case 2:
                checkTag2 = checkFlag;
                break;
            case 3:
                checkTag3 = checkFlag;
                break;
            case 4:
                checkTag4 = checkFlag;
                break;
        }
    }

    /**
     * Name  checkView
     * <p>
     * des : 加号减号切换
     *
     * @param pos
     * @param view
     * @param checkTv    +
     * @param checkTvs   -
     */
    private void checkView(int pos, boolean view, TextView checkTv, TextView checkTvs) {
        if (view) {//黑白
            checkTv.setBackground(getResources().getDrawable(R.color.white));
            checkTv.setTextColor(getResources().getColor(R.color.base_color_333333));
            checkTvs.setBackground(getResources().getDrawable(R.color.base_color_75D126));
            checkTvs.setTextColor(getResources().getColor(R.color.white));
            checkTag(pos, false);
        } else {//绿白
            checkTv.setBackground(getResources().getDrawable(R.color.base_color_75D126));
            checkTv.setTextColor(getResources().getColor(R.color.white));
            checkTvs.setBackground(getResources().getDrawable(R.color.white));
            checkTvs.setTextColor(getResources().getColor(R.color.base_color_333333));
            checkTag(pos, true);
        }
    }


    //金额限制，两位小数
    private void edit() {
        edtCs.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
                return editCheck(edtCs, s, start, end, dest, dstart, dend);
            }
        }});
        edtCs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // If more than two digits follow the last dot, the final character is dropped,
                // e.g. "1.234" becomes "1.23". setText runs this watcher again on the shorter
                // text, so a longer paste is cut one character at a time until at most two
                // decimals remain.
                if (s.toString().contains(".")) {
                    if (s.toString().substring(
                            s.toString().lastIndexOf(".") + 1).length() > 2) {
                        MyToaster.showToastNoRepeat(ProjectIncomeAddActivity.this, "只能输入小数点后两位");
                        String text = s.toString().subSequence(0,
                                s.length() - 1).toString();
                        edtCs.setText(text);
                        calculation();
                        return;
                    }
                }
                // A leading zero followed by another digit is removed, e.g. "05" becomes "5";
                // texts such as "00" and "0." are left alone by this step.
                if (s.toString().startsWith("0") && s.toString().length() > 1) {
                    if (!s.toString().substring(1, 2).equals("0") && !s.toString().substring(1, 2).equals(".")) {//可以输入为0的情况：  1.0  0,  0,00,  0.  不能输入为0的情况：  01
                        String text = s.toString().substring(1);
                        edtCs.setText(text);
                    }
                }

                //计算本月实际收入
                calculation();
            }
        });

        // Same filter and watcher as edtCs, applied to the second signed adjustment.
        edtDcv.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
                return editCheck(edtDcv, s, start, end, dest, dstart, dend);
            }
        }});
        edtDcv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().contains(".")) {
                    if (s.toString().substring(
                            s.toString().lastIndexOf(".") + 1).length() > 2) {
                        MyToaster.showToastNoRepeat(ProjectIncomeAddActivity.this, "只能输入小数点后两位");
                        String text = s.toString().subSequence(0,
                                s.length() - 1).toString();
                        edtDcv.setText(text);
                        calculation();
                        return;
                    }
                }
                if (s.toString().startsWith("0") && s.toString().length() > 1) {
                    if (!s.toString().substring(1, 2).equals("0") && !s.toString().substring(1, 2).equals(".")) {//可以输入为0的情况：  1.0  0,  0,00,  0.  不能输入为0的情况：  01
                        String text = s.toString().substring(1);
                        edtDcv.setText(text);
                    }
                }

                //计算本月实际收入
                calculation();
            }
        });

        // Same rules for the third signed adjustment.
        edtGrp.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
                return editCheck(edtGrp, s, start, end, dest, dstart, dend);
            }
        }});
        edtGrp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().contains(".")) {
                    if (s.toString().substring(
                            s.toString().lastIndexOf(".") + 1).length() > 2) {
                        MyToaster.showToastNoRepeat(ProjectIncomeAddActivity.this, "只能输入小数点后两位");
                        String text = s.toString().subSequence(0,
                                s.length() - 1).toString();
                        edtGrp.setText(text);
                        calculation();
                        return;
                    }
                }
                if (s.toString().startsWith("0") && s.toString().length() > 1) {
                    if (!s.toString().substring(1, 2).equals("0") && !s.toString().substring(1, 2).equals(".")) {//可以输入为0的情况：  1.0  0,  0,00,  0.  不能输入为0的情况：  01
                        String text = s.toString().substring(1);
                        edtGrp.setText(text);
                    }
                }

                //计算本月实际收入
                calculation();
            }
        });

        // Same rules for the fourth signed adjustment.
        edtOc.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
                return editCheck(edtOc, s, start, end, dest, dstart, dend);
            }
        }});
        edtOc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().contains(".")) {
                    if (s.toString().substring(
                            s.toString().lastIndexOf(".") + 1).length() > 2) {
                        MyToaster.showToastNoRepeat(ProjectIncomeAddActivity.this, "只能输入小数点后两位");
                        String text = s.toString().subSequence(0,
                                s.length() - 1).toString();
                        edtOc.setText(text);
                        calculation();
                        return;
                    }
                }
                if (s.toString().startsWith("0") && s.toString().length() > 1) {
                    if (!s.toString().substring(1, 2).equals("0") && !s.toString().substring(1, 2).equals(".")) {//可以输入为0的情况：  1.0  0,  0,00,  0.  不能输入为0的情况：  01
                        String text = s.toString().substring(1);
                        edtOc.setText(text);
                    }
                }

                //计算本月实际收入
                calculation();
            }
        });

        // Next-month target field: same input rules; submit reads this value, while calculation
        // does not use it.
        edtNt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
                return editCheck(edtNt, s, start, end, dest, dstart, dend);
            }
        }});
        edtNt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().contains(".")) {
                    if (s.toString().substring(
                            s.toString().lastIndexOf(".") + 1).length() > 2) {
                        MyToaster.showToastNoRepeat(ProjectIncomeAddActivity.this, "只能输入小数点后两位");
                        String text = s.toString().subSequence(0,
                                s.length() - 1).toString();
                        edtNt.setText(text);
                        calculation();
                        return;
                    }
                }
                if (s.toString().startsWith("0") && s.toString().length() > 1) {
                    if (!s.toString().substring(1, 2).equals("0") && !s.toString().substring(1, 2).equals(".")) {//可以输入为0的情况：  1.0  0,  0,00,  0.  不能输入为0的情况：  01
                        String text = s.toString().substring(1);
                        edtNt.setText(text);
                    }
                }

                //计算本月实际收入
                calculation();
            }
        });

        // Next-month repay target field: same input rules as edtNt.
        edtNrt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
                return editCheck(edtNrt, s, start, end, dest, dstart, dend);
            }
        }});
        edtNrt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().contains(".")) {
                    if (s.toString().substring(
                            s.toString().lastIndexOf(".") + 1).length() > 2) {
                        MyToaster.showToastNoRepeat(ProjectIncomeAddActivity.this, "只能输入小数点后两位");
                        String text = s.toString().subSequence(0,
                                s.length() - 1).toString();
                        edtNrt.setText(text);
                        calculation();
                        return;
                    }
                }
                if (s.toString().startsWith("0") && s.toString().length() > 1) {
                    if (!s.toString().substring(1, 2).equals("0") && !s.toString().substring(1, 2).equals(".")) {//可以输入为0的情况：  1.0  0,  0,00,  0.  不能输入为0的情况：  01
                        String text = s.toString().substring(1);
                        edtNrt.setText(text);
                    }
                }

                //计算本月实际收入
                calculation();
            }
        });
    }

    /**
     * 判断editText输入金额格式是否合法  不能0开头(除0.0这样子)
     */

    private CharSequence editCheck(EditText editText,CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
        String trim = editText.getText().toString();
        // Blank or whitespace-only input becomes empty. A plain deletion also arrives with an
        // empty s, so returning "" lets it go through.
        if (s.toString().replaceAll("\\s", "").equals("")) {
            return "";
        }
        //第一个字输入.  自动补齐0.
        if (StringUtils.isEmpty(trim) && ".".equals(s.toString())) {
            return "0.";
        }
        //只能输入1个小数点
        if (s.toString().contains(".") && (dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length())).contains(".")) {
            MyToaster.showToastNoRepeat(this, "只能有一个小数点");
            return "";
        }
        //00开头
        if (trim.startsWith("0") && dstart == 1 && s.equals("0")) {
            MyToaster.showToastNoRepeat(this, "不能00开头");
            return "";
        }
        return s;
    }

    /**
     * @Name: getValues
     * @Description:当权状态为负号（-）时，加上负号
     */
    private String getValues(boolean netValueKind, String netValue) {

        if (!StringUtils.isEmpty(netValue)) {
            String tail = netValue.substring(
                    netValue.length() - 1, netValue.length());
            if (netValueKind) {
                if (tail.equals(".")) {
                    return netValue.replace(tail, "");
                }
                return netValue;
            } else {
                if (tail.equals(".")) {
                    return "-" + netValue.replace(tail, "");
                }
                return "-" + netValue;
            }
        } else {
            return "0";
        }
    }

    /**
     * Set from the bean in edit mode or from the last report's next target in add mode. The
     * submitted actual income is taken from tvMa's text instead.
     */
    private Number monthActualIncome;//本月实际收入数据
    /**
     * Base value of the sum in calculation; set during the edit pre-fill or by the getLastData
     * reply.
     */
    private Number monthTargetIncome;//本月目标收入数据

    /**
     * 初始化控件
     */
    private void initViews() {
        checkTv1 = findViewById(R.id.check_tv1);
        checkTvs1 = findViewById(R.id.check_tvs1);
        check1 = findViewById(R.id.check1);
        edtCs = findViewById(R.id.edt_cs);
        checkTv2 = findViewById(R.id.check_tv2);
        checkTvs2 = findViewById(R.id.check_tvs2);
        check2 = findViewById(R.id.check2);
        edtDcv = findViewById(R.id.edt_dcv);
        checkTv3 = findViewById(R.id.check_tv3);
        checkTvs3 = findViewById(R.id.check_tvs3);
        check3 = findViewById(R.id.check3);
        edtGrp = findViewById(R.id.edt_grp);
        checkTv4 = findViewById(R.id.check_tv4);
        checkTvs4 = findViewById(R.id.check_tvs4);
        check4 = findViewById(R.id.check4);
        edtOc = findViewById(R.id.edt_oc);
        tvMa = findViewById(R.id.tv_ma);
        tvMt = findViewById(R.id.tv_mt);
        edtNt = findViewById(R.id.edt_nt);
        edtNrt = findViewById(R.id.edt_nrt);
        remarksEdit = findViewById(R.id.remarksEdit);
        startFilletRelativeLayout = findViewById(R.id.startFilletRelativeLayout);
        autoToolbar = findViewById(R.id.auto_toolbar);
        bottomSpace = findViewById(R.id.bottomSpace);
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
        submitButton = findViewById(R.id.submitButton);
        transferButton = findViewById(R.id.transferButton);
        timeTextView = findViewById(R.id.timeTextView);

        //点击加减
        check1.setOnClickListener(this::onViewClicked);
        check2.setOnClickListener(this::onViewClicked);
        check3.setOnClickListener(this::onViewClicked);
        check4.setOnClickListener(this::onViewClicked);
    }

    /**
     * 提交请求前弹出弹窗显示数据确认
     */
    private void showConfirmDialog(String strNT, String strNRT, String strCS, String strDVC, String strGRP, String strOC, String strRemarks) {
        List<InComeAndBackDialogBean> list = new ArrayList<>();
        //本月实际收入
        list.add(new InComeAndBackDialogBean("本月实际收入：", StrUtil.strAddComma(StrUtil.getDefaultValue(tvMa.getText().toString())), "万元"));
        //下月目标收入
        list.add(new InComeAndBackDialogBean("下月目标收入：", StrUtil.strAddComma(strNT), "万元"));
        //下月回款目标
        list.add(new InComeAndBackDialogBean("下月回款目标：", StrUtil.strAddComma(strNRT), "万元"));
        InComeAndBackDialog dialog2 = new InComeAndBackDialog(this, () -> {
            Map<String, Object> params = new HashMap<>();
            params.put("projectId", Storage.getInstance().getProjectId());
            // Empty amounts are sent as empty strings rather than left out; the remark is sent as
            // given.
            params.put("contractSupplement", ObjectUtils.isEmpty(strCS) ? "" : strCS);//合同收入
            params.put("diffClearVolume", ObjectUtils.isEmpty(strDVC) ? "" : strDVC);//高于合同收入/固定收入外
            params.put("govRewardPunishment", ObjectUtils.isEmpty(strGRP) ? "" : strGRP);//农民工工资账户余款
            params.put("otherCost", ObjectUtils.isEmpty(strOC) ? "" : strOC);//其他成本
            params.put("fillDate", searchMonth);
            params.put("nextTargetIncome", ObjectUtils.isEmpty(strNT) ? "" : strNT);//下月目标收入
            params.put("nextRepayTarget", ObjectUtils.isEmpty(strNRT) ? "" : strNRT);//下月回款目标
            params.put("monthActualIncome", ObjectUtils.isEmpty(tvMa.getText().toString()) ? "" : tvMa.getText().toString());//本月实际收入
            params.put("monthTargetIncome", ObjectUtils.isEmpty(tvMt.getText().toString()) ? "" : tvMt.getText().toString());//本月目标收入
            params.put("remark", strRemarks);

            // Only edits carry the id of the report taken from bean.
            if (editTag == 1) {//编辑
                params.put("id", bean.getId() + "");
            }

            // The whole parameter map is serialized into one JSON string under "intfParam". The
            // tag string passed to the presenter comes back in showResult and selects what happens
            // next.
            HttpParams httpParams = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
            httpParams.put("intfParam", JSON.toJSONString(params));
            if (editTag == 1) {//编辑
                mPresenter.getIcProjectUpdate(httpParams, "getIcProjectUpdate");
            } else {
                mPresenter.addProjectIncome(httpParams, "addProjectIncome");
            }

        });
        dialog2.show();
        dialog2.setTitle("项目收入填报确认");
        dialog2.setContent("请认真核对收入填报金额,点击确认提交");
        dialog2.setContentList(list);
    }

    /**
     * Today's date, set only in add mode. It serves as the upper bound and default selection of
     * the month picker; in edit mode all three stay 0.
     */
    private int year, month, day;
    /**
     * Report month: "yyyy-MM" of today in add mode, or the bean's fill date in edit mode. It is
     * sent as fillDate by both getLastData and the submit request.
     */
    String searchMonth;

    /**
     * 选择月份
     */
    private void showMonthDialog() {
        DatePicker datePicker = new DatePicker(this, 1);
        //监听确定选择按钮
        datePicker.setOnDatePickListener((DatePicker.OnYearMonthPickListener) (year, month) -> {
            String date = year + "-" + month;
            searchMonth = date;
            timeTextView.setText(date);
        });

        datePicker.setContentPadding(10, 0);
        PickerUtils.setDatePickerType(this, datePicker);
        datePicker.setSubmitText("确定");
        datePicker.setCancelText("取消");
        datePicker.setRangeStart(1920, 1, 1);//最小值
        datePicker.setRangeEnd(year, month, day);
        datePicker.setSelectedItem(year, month);//选择中心
        datePicker.show();
        PickerUtils.setPickerTypeface(datePicker);
    }

    /**
     * Both next-month fields are required. The four adjustments are read with their signs applied,
     * so a minus-toggled "2" is passed on as "-2".
     */
    private void submit() {
        String strNT = StrUtil.getEditTextStr(edtNt.getText());//下月目标收入
        if (TextUtils.isEmpty(strNT)) {
            ToastUtils.show("请输入下月目标收入（含税）");
            return;
        }
        String strNRT = StrUtil.getEditTextStr(edtNrt.getText());//下月回款目标
        if (TextUtils.isEmpty(strNRT)) {
            ToastUtils.show("请输入下月回款目标（含税）");
            return;
        }
        String strCS = StrUtil.getEditTextStr(getValues(checkTag1, edtCs.getText().toString()));//合同补项
        String strDVC = StrUtil.getEditTextStr(getValues(checkTag2, edtDcv.getText().toString()));//高于合同收入/固定收入外
        String strGRP = StrUtil.getEditTextStr(getValues(checkTag3, edtGrp.getText().toString()));//农民工工资账户返还/本月缴存
        String strOC = StrUtil.getEditTextStr(getValues(checkTag4, edtOc.getText().toString()));//其他成本
        String strRemarks = StrUtil.getEditTextStr(remarksEdit.getText());//备注

        //下月目标收入 >= 0.5 时先提示确认
        if (Double.parseDouble(strNT) >= 0.5) {
            PubDialog messageDialog = new PubDialog(ProjectIncomeAddActivity.this, false);
            messageDialog.setTitle("提示").setMessage("下月目标收入为" + StrUtil.strAddComma(strNT) + "万元，请确认是否填写正确")
                    .setConfirm("确定").setConfirmCallback(() -> {
                        messageDialog.dismiss();
                        showConfirmDialog(strNT, strNRT, strCS, strDVC, strGRP, strOC, strRemarks);
                    }).setCancelCallback(messageDialog::dismiss);
            messageDialog.show();
        } else {
            showConfirmDialog(strNT, strNRT, strCS, strDVC, strGRP, strOC, strRemarks);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_project_income_add;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);

        initViews();

        bottomLinearLayout.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            // Edit mode needs a serializable IcProjectReportBean under "bean".
            editTag = getIntent().getIntExtra("editTag", 0);
            bean = (IcProjectReportBean) getIntent().getSerializableExtra("bean");
        }


        submitButton.setVisibility(View.VISIBLE);
        //提交
        submitButton.setOnClickListener(v -> submit());

        // Captures today's year, month and day for the picker bounds and sets the report month to
        // the current "yyyy-MM".
        if (editTag == 0) {//0新增
            //拿到时间
            SimpleDateFormat year = new SimpleDateFormat("yyyy");
            SimpleDateFormat month = new SimpleDateFormat("MM");
            SimpleDateFormat day = new SimpleDateFormat("dd");
            //拿到时间 yyyy-MM
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
            String time;
            //默认值
            this.year = Integer.parseInt(year.format(new Date()));
            this.month = Integer.parseInt(month.format(new Date()));
            this.day = Integer.parseInt(day.format(new Date()));

            searchMonth = time = simpleDateFormat.format(new Date());
            timeTextView.setText(time);
        } else {//1编辑
            //点击左上角返回键的监听
            autoToolbar.leftBtn.setOnClickListener(v -> {
                PubDialog messageDialog = new PubDialog(ProjectIncomeAddActivity.this, false);
                messageDialog.setTitle("放弃编辑").setMessage("是否放弃编辑").setConfirm("确定").setConfirmCallback(() -> {
                    finish();
                    messageDialog.dismiss();
                }).setCancelCallback(messageDialog::dismiss);
                messageDialog.show();
            });

            searchMonth = bean.getFillDate();//带入月份
            //填报月份
            timeTextView.setText(bean.getFillDate());

            //1合同补项 加减
            if (Double.valueOf(ObjectUtils.isEmpty(bean.getContractSupplement()) ? "0" : bean.getContractSupplement().toString()) >= 0) {
                checkView(1, false, checkTv1, checkTvs1);
                edtCs.setText(ObjectUtils.isEmpty(bean.getContractSupplement()) ? "" : bean.getContractSupplement().toString());
            } else {
                checkView(1, true, checkTv1, checkTvs1);
                double v = Math.abs(bean.getContractSupplement().doubleValue());
                edtCs.setText(v + "");
            }
            //2高于合同收入/内部固定收入外 加减
            if (Double.valueOf(ObjectUtils.isEmpty(bean.getDiffClearVolume()) ? "0" : bean.getDiffClearVolume().toString()) >= 0) {
                checkView(2, false, checkTv2, checkTvs2);
                edtDcv.setText(ObjectUtils.isEmpty(bean.getDiffClearVolume()) ? "" : bean.getDiffClearVolume().toString());
            } else {
                checkView(2, true, checkTv2, checkTvs2);
                double v = Math.abs(bean.getDiffClearVolume().doubleValue());
                edtDcv.setText(v + "");
            }
            //3农民工工资账户余款 加减
            if (Double.valueOf(ObjectUtils.isEmpty(bean.getGovRewardPunishment()) ? "0" : bean.getGovRewardPunishment().toString()) >= 0) {
                checkView(3, false, checkTv3, checkTvs3);
                edtGrp.setText(ObjectUtils.isEmpty(bean.getGovRewardPunishment()) ? "" : bean.getGovRewardPunishment().toString());
            } else {
                checkView(3, true, checkTv3, checkTvs3);
                double v = Math.abs(bean.getGovRewardPunishment().doubleValue());
                edtGrp.setText(v + "");
            }
            //4其他成本 加减
            if (Double.valueOf(ObjectUtils.isEmpty(bean.getOtherCost()) ? "0" : bean.getOtherCost().toString()) >= 0) {
                checkView(4, false, checkTv4, checkTvs4);
                edtOc.setText(ObjectUtils.isEmpty(bean.getOtherCost()) ? "" : bean.getOtherCost().toString());
            } else {
                checkView(4, true, checkTv4, checkTvs4);
                double v = Math.abs(bean.getOtherCost().doubleValue());
                edtOc.setText(v + "");
            }
            //5本月实际收入 tvMa  计算值
            tvMa.setText(ObjectUtils.isEmpty(bean.getMonthActualIncome()) ? "0" : bean.getMonthActualIncome().toString());
            //6本月目标收入 tvMt  数据带入
            tvMt.setText(ObjectUtils.isEmpty(bean.getMonthTargetIncome()) ? "0" : bean.getMonthTargetIncome().toString());
            //7下月收入目标 edtNt  数据带入
            edtNt.setText(ObjectUtils.isEmpty(bean.getNextTargetIncome()) ? "0" : bean.getNextTargetIncome().toString());
            //下月回款目标 edtNrt  数据带入
            edtNrt.setText(ObjectUtils.isEmpty(bean.getNextRepayTarget()) ? "0" : bean.getNextRepayTarget().toString());
            //备注
            remarksEdit.setText(StringUtils.isEmpty(bean.getRemark()) ? "" : bean.getRemark() + "");

            // Setting monthTargetIncome lets later edits in this session recompute from the saved
            // target.
            monthActualIncome = bean.getMonthActualIncome();
            monthTargetIncome = bean.getMonthTargetIncome();
        }

        //金额输入限制与监听
        edit();
    }

    @Override
    public void isStart() {
        if (editTag == 0) {//0新增
            Map<String, Object> params = new HashMap<>();
            params.put("projectId", Storage.getInstance().getProjectId());
            params.put("fillDate", searchMonth);
            HttpParams httpParams = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
            httpParams.put("intfParam", JSON.toJSONString(params));
            mPresenter.getLastData(httpParams, "getLastData");
        }
    }

    /**
     * Flips the sign of the tapped adjustment row and recomputes the sum; clicks from any other
     * view are ignored.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.check1) {
            checkView(1, checkTag1, checkTv1, checkTvs1);
            calculation();
        } else if (id == R.id.check2) {
            checkView(2, checkTag2, checkTv2, checkTvs2);
            calculation();
        } else if (id == R.id.check3) {
            checkView(3, checkTag3, checkTv3, checkTvs3);
            calculation();
        } else if (id == R.id.check4) {
            checkView(4, checkTag4, checkTv4, checkTvs4);
            calculation();
        }
    }

    @Override
    public void showError(String errMsg) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public OperatingPresenter initPresenter() {
        return new OperatingPresenter();
    }

    @Override
    public void showResult(Object result, String tag) {
        if (StringUtils.equals("getLastData", tag)) {
            // The last report's next-month target becomes both this month's target and the
            // starting actual income. This matches what calculation gives while all four
            // adjustments are zero.
            if (!ObjectUtils.isEmpty(result) && result instanceof IcProjectReportBean) {
                IcProjectReportBean entity = (IcProjectReportBean) result;
                //5本月实际收入 tvMa  计算值
                //monthActualIncome  取最后一个月的下月目标收入
                monthActualIncome = entity.getNextTargetIncome();
                tvMa.setText(ObjectUtils.isEmpty(monthActualIncome) ? "0" : monthActualIncome.toString());

                //6本月目标收入 tvMt  最后一个月下月目标
                monthTargetIncome = entity.getNextTargetIncome();
                tvMt.setText(ObjectUtils.isEmpty(monthTargetIncome) ? "0" : monthTargetIncome.toString());
            }
        } else if (StringUtils.equals("getIcProjectUpdate", tag)) {
            // After a successful update, code -1196 is posted for edits and the screen closes.
            ToastUtils.show("编辑成功！");
            if (editTag == 1) {
                //刷新列表
                EventBusUtils.post(-1196, "");
            }
            finish();
        } else if (StringUtils.equals("addProjectIncome", tag)) {
            // After a successful add, posts "onPushVC" carrying the routed refresh and uuid
            // values, then closes the screen.
            ToastUtils.show("新增成功！");
            if (editTag == 1) {
                //刷新列表
                EventBusUtils.post(-1196, "");
            }
            OnPushVCBean pushVCBean = new OnPushVCBean();
            pushVCBean.setRefresh(refresh);
            pushVCBean.setUuid(uuid);
            EventBusUtils.post("onPushVC", pushVCBean);
            finish();
        }
    }
}
