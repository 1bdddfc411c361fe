package com.obravik.home_module.ui.attendance.view.substitute;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.view.overtime.OvertimePeoplesToDialog;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/addSubstituteActivity")
public class AddSubstituteActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    private CommonSelectDialog dialogOrg;
    private OvertimePeoplesToDialog dialogPeoples;
    TextView tvOrg;
    TextView tvFollowingDay;
    TextView tvPeoples;
    TextView tvPeopleCount;
    EditText etMoney;
    EditText etTimes;

    /**
     * Installs watchers on the hours and money fields. Each watcher records the text before every
     * edit and writes it back when the new text breaks a rule.
     */
    private void initModelEt(){
        //补充工时
        etTimes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captured before each edit so afterTextChanged can roll back a rejected entry.
                setLastValidTimes(AddSubstituteActivity.this, s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String temp = s.toString();
                    // Types "1" and "5" only cap the hours at 24. Other types check the number
                    // format instead.
                    if (getSubstituteType(AddSubstituteActivity.this).equals("1")) {
                        // Non-numeric text such as "1.2." makes Float.valueOf throw. The catch
                        // below then skips the cursor move and the total refresh.
                        if (!StringUtils.isEmpty(temp) && Float.valueOf(temp) > 24) {
                            MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "填写不能超过24小时");
                            // setText re-enters this watcher, so the restored text is validated
                            // again and the total is recalculated for it.
                            etTimes.setText(getLastValidTimes(AddSubstituteActivity.this));
                        }
                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("5")) {
                        if (!StringUtils.isEmpty(temp) && Float.valueOf(temp) > 24) {
                            MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "填写不能超过24小时");
                            etTimes.setText(getLastValidTimes(AddSubstituteActivity.this));
                        }
                    } else {
                        if (temp.startsWith(".")) {
                            MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "不能以小数点开头");
                            etTimes.setText(getLastValidTimes(AddSubstituteActivity.this));
                        } else if (temp.startsWith("00")) {
                            MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "不能以00开头");
                            etTimes.setText(getLastValidTimes(AddSubstituteActivity.this));
                        } else if (temp.indexOf(".") != temp.lastIndexOf(".")) {
                            MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "只能有一个小数点");
                            etTimes.setText(getLastValidTimes(AddSubstituteActivity.this));
                        } else if (temp.contains(".") && temp.substring(temp.lastIndexOf(".") + 1).length() >= 2) {//小数位数大于1
                            MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "小数点后只能有一位小数");
                            etTimes.setText(getLastValidTimes(AddSubstituteActivity.this));
                        } else if (temp.length() >= 2 && temp.startsWith("0")) {//以0开头
                            String dian = temp.charAt(1) + "";
                            if (!dian.equals(".")) {
                                MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "0后面只能是小数点");
                                etTimes.setText(getLastValidTimes(AddSubstituteActivity.this));
                            }
                        }
                    }
                    // setText puts the cursor at the start, so it is moved back to the end to let
                    // typing continue.
                    etTimes.setSelection(etTimes.getText().toString().length());
                    //计算总数
                    callGetTotalTimes(AddSubstituteActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //补充金额
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                setLastValidMoney(AddSubstituteActivity.this, s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String temp = s.toString();
                    //首选判断小数点
                    if (temp.startsWith(".")) {
                        MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "不能以小数点开头");
                        etMoney.setText(getLastValidMoney(AddSubstituteActivity.this));
                    } else if (temp.startsWith("00")) {
                        MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "不能以00开头");
                        etMoney.setText(getLastValidMoney(AddSubstituteActivity.this));
                    } else if (temp.indexOf(".") != temp.lastIndexOf(".")) {
                        MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "只能有一个小数点");
                        etMoney.setText(getLastValidMoney(AddSubstituteActivity.this));
                    } else if (temp.contains(".") && temp.substring(temp.lastIndexOf(".") + 1).length() >= 3) {//小数位数大于2
                        MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "小数点后只能有两位小数");
                        etMoney.setText(getLastValidMoney(AddSubstituteActivity.this));
                    } else if (temp.length() >= 2 && temp.startsWith("0")) {//以0开头
                        String dian = temp.charAt(1) + "";
                        if (!dian.equals(".")) {
                            MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "0后面只能是小数点");
                            etMoney.setText(getLastValidMoney(AddSubstituteActivity.this));
                        }
                    }
                    //类型3、5、6：人均金额不能超过总额除以人数
                    if (getSubstituteType(AddSubstituteActivity.this).equals("3") || getSubstituteType(AddSubstituteActivity.this).equals("5") || getSubstituteType(AddSubstituteActivity.this).equals("6")) {
                        // Skipped when no people are chosen or no total is set, which also keeps
                        // the divisor above zero.
                        if (!StringUtils.isEmpty(temp) && getPeopleCount(AddSubstituteActivity.this) > 0 && !StringUtils.isEmpty(getExceedStr(AddSubstituteActivity.this))) {
                            BigDecimal bigkPeoples = new BigDecimal("" + getPeopleCount(AddSubstituteActivity.this));
                            BigDecimal bigkTotalMoney = new BigDecimal(getExceedStr(AddSubstituteActivity.this));
                            BigDecimal bigSubmitMoneyAvg = bigkTotalMoney.divide(bigkPeoples, 2, BigDecimal.ROUND_HALF_UP);
                            // This compares the typed text even if a format rule above has already
                            // restored the field.
                            if (Double.valueOf(temp) > bigSubmitMoneyAvg.doubleValue()) {
                                MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "累计总金额不能大于" + getExceedStr(AddSubstituteActivity.this));
                                etMoney.setText(getLastValidMoney(AddSubstituteActivity.this));
                            }
                        }
                    } else if (!getSubstituteType(AddSubstituteActivity.this).equals("7")) {//类型7没有金额上限
                        if (!StringUtils.isEmpty(temp) && Double.valueOf(temp) > 50000) {
                            MyToaster.showToastNoRepeat(AddSubstituteActivity.this, "金额不能大于50000");
                            etMoney.setText(getLastValidMoney(AddSubstituteActivity.this));
                        }
                    }
                    etMoney.setSelection(etMoney.getText().toString().length());
                    //计算总数
                    callGetTotalMoney(AddSubstituteActivity.this);
                    //本地存草稿
                    saveValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Organization picker. Picking an organization discards the people, amounts and photos tied to
     * the previous one.
     */
    private void initOrg() {
        //选择机构
        dialogOrg = new CommonSelectDialog(this);
        dialogOrg.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
            @Override
            public void onItemClickListener(List list, Object item, int index) {
                tvFollowingDay.setVisibility(View.INVISIBLE);
                // The dialog list must hold ProjectOrgListBean items, otherwise this cast throws.
                ProjectOrgListBean bean = (ProjectOrgListBean) list.get(index);
                tvOrg.setText(bean.getOrgName());
                //刷新人员数据
                loadOrgPeoples(AddSubstituteActivity.this, bean.getId());
                // The selected people, the count and the labels belong to the old organization, so
                // they are reset to empty.
                getPeoplesList4(AddSubstituteActivity.this).clear();
                setPeopleCount(AddSubstituteActivity.this, 0);
                tvPeopleCount.setText("");
                tvPeoples.setText("");
                tvPeoples.setVisibility(View.GONE);

                // The adapters may not exist yet, so each is reset only when present.
                if (getAdapterSubsitutePeopleList(AddSubstituteActivity.this) != null) {
                    getAdapterSubsitutePeopleList(AddSubstituteActivity.this).setNewData(new ArrayList<>());
                }
                if (getPhotoAdapter(AddSubstituteActivity.this) != null) {
                    invokeSelectPhotoAdapterValue(AddSubstituteActivity.this, new ArrayList<>());
                }
                loadPeoplesList(AddSubstituteActivity.this);
                loadOvertimePointLeave(AddSubstituteActivity.this);
                //本地存草稿
                saveValue();
            }
        });
    }

    /**
     * People picker. The chosen list sets the head count used by the per-person money cap.
     */
    private void initPeoplesDialog() {
        //选择人员
        dialogPeoples = new OvertimePeoplesToDialog(this);
        dialogPeoples.setOnSelectedListener(new OvertimePeoplesToDialog.OnSelectedListener() {
            @Override
            public void onClick(List<SingleOrgEmpListBean> item) {
                //改变数量并刷新页面
                try {
                    // A null or empty selection counts as zero people and hides the names label.
                    setPeopleCount(AddSubstituteActivity.this, ObjectUtils.isEmpty(item) ? 0 : item.size());
                    tvPeopleCount.setText(ObjectUtils.isEmpty(item) ? "" : item.size() + "人");
                    if (ObjectUtils.isEmpty(item)) {
                        tvPeoples.setText("");
                        tvPeoples.setVisibility(View.GONE);
                    } else {
                        invokeSetPeoples(AddSubstituteActivity.this, item);
                    }
                    setPeopleList(AddSubstituteActivity.this, item);
                    // Only types 3, 5 and 6 build a per-person list, matching the per-person money
                    // cap.
                    if ((getSubstituteType(AddSubstituteActivity.this).equals("3") || getSubstituteType(AddSubstituteActivity.this).equals("5") || getSubstituteType(AddSubstituteActivity.this).equals("6"))) {
                        callInitSubPeopleAdapter(AddSubstituteActivity.this);
                    }
                    loadOvertimeEmpPhoto(AddSubstituteActivity.this);
                    // The head count changed, so the money figures are refreshed.
                    refreshMoneyInfo(AddSubstituteActivity.this);
                    //本地存草稿
                    saveValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
