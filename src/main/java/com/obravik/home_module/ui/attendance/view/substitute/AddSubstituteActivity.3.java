package com.obravik.home_module.ui.attendance.view.substitute;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AddOvertimeAdapter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/addSubstituteActivity")
public class AddSubstituteActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    TextView tvContents, tvDate, tvFinishDate, tvPeopleCount, tvPeoples, tvFollowingDay;
    TextView tvOrg, tvWorkType, tvStartTime, tvFinishTime, tvTimeUnit, tvExceed;
    LinearLayout linDel, linFinishDate, linModel, linTimes, linMoney, linTotalTimes, linTotalMoney, selectLin, linStartTime, linFinshTime;
    RadioGroup rgModel;
    EditText etTimes, etMoney, etRemark;

    private String orgId = "";
    private String workTypeId = "";     // 加班类型id
    private String timeHint = "请输入加班时长";
    /**
     * Member count of the loaded form. It is used as the divisor for the per-person money cap.
     */
    private int peoples;            //已报名人数
    /**
     * Unrounded cap total kept as text. Only the tvExceed label shows it rounded.
     */
    private String exceedStr;      //计算出来的不超过金额

    // 加班总旷时长加班时间
    private int year, month, day, yearFinish, monthFinish, dayFinish;
    private AddOvertimeAdapter addOvertimeAdapter;
    private OvertimeDetailBean detailBean;

    // 照片选择
    public List<LocalMedia> selectList;
    private GridImageAdapters adapterPhoto;
    public List<OvertimeOrgPhotoItemBean> photoLists = new ArrayList<>();

    /**
     * Stays null when the detail carries no settlement type of "1" or "2".
     */
    private Boolean settlementType;     //是否按天按小时支付
    private Boolean hasLeave;            // 是否请休假
    private String uploadType;          //是否上传晨会照片
    private String deleteFlag;              //是否覆盖保存的草稿
    /**
     * Holds only members that passed the cost check for types 3, 5 and 6. For type 7 it holds all
     * members.
     */
    private List<SingleOrgEmpListBean> peopleList;  //添加人员数据


    // 用加班单详情回显表单
    private void defaultValue() {
        // countStr stays "1" when there is no adapter. This method requires detailBean,
        // selectList, adapterPhoto and the views to be set beforehand.
        String typeName = "", numStrs = "", countStr = "1",txtAdapter = "";
        //加班类型
        typeName = StringUtils.isEmpty(detailBean.getOvertimeTypeName()) ? ""
                             : detailBean.getOvertimeTypeName();
        // 加班人员列表
        numStrs = detailBean.getOverTimeMemberListNew() == null ? "0人" : detailBean.getOverTimeMemberListNew().size()+"人";
        if (addOvertimeAdapter != null) {
            // The form is numbered after the forms already in the adapter. For example, two
            // earlier entries make this "加班单3". The delete row shows only when at least one
            // earlier entry exists.
            countStr = "" + (addOvertimeAdapter.getData().size() + 1);
            if(addOvertimeAdapter.getData().size()>0){
                linDel.setVisibility(View.VISIBLE);
            }else{
                linDel.setVisibility(View.GONE);
            }
        }else {
            linDel.setVisibility(View.GONE);
        }
        //显示编号和加班人员列表
        txtAdapter = "加班单" + countStr + " | " + typeName
             + " | " + numStrs;
        tvContents.setText(txtAdapter);
        // 加班机构
        tvOrg.setText(detailBean.getOrgName());
        orgId = detailBean.getOrgId();
        // peoples is 0 for a null or empty list. The money check at 426 relies on this to avoid
        // dividing by zero.
        this.peoples = ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew()) ? 0 : detailBean.getOverTimeMemberListNew().size(); //已报名人数
        tvPeopleCount.setText(ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew()) ? "" : detailBean.getOverTimeMemberListNew().size() + "人");  //已报名人数

        // 加班人员
        if (ObjectUtils.isEmpty(detailBean.getOverTimeMemberListNew())) {
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
        } else {
            setPeoples(detailBean.getOverTimeMemberListNew());
        }
        //加班类型
        tvWorkType.setText(detailBean.getOvertimeTypeName());
        this.workTypeId = detailBean.getOvertimeTypeCode();

        if (workTypeId.equals("7")) {
            //处理加班总旷加班时间
            if (!StringUtils.isEmpty(detailBean.getOvertimeDate())) {
                // 加班开始日期
                this.year = Integer.parseInt(detailBean.getOvertimeDate().substring(0, 4));
                this.month = Integer.parseInt(detailBean.getOvertimeDate().substring(5, 7));
                // For type 7 only the year and month come from the stored date, read from
                // positions 0–4 and 5–7. The day always comes from today.
                this.day = getIntDate("dd");
                tvDate.setText(detailBean.getOvertimeDate());
            } else {
                this.year = getIntDate("yyyy");
                this.month = getIntDate("MM");
                this.day = getIntDate("dd");
                // Type 7 works in months, so the default label has no day part.
                tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM")));
            }
            if (!StringUtils.isEmpty(detailBean.getOvertimeEndDate())) {
                // 加班截至日期
                this.yearFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(0, 4));
                this.monthFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(5, 7));
                this.dayFinish = getIntDate("dd");
                tvFinishDate.setText(detailBean.getOvertimeEndDate());
            } else {
                this.yearFinish = getIntDate("yyyy");
                this.monthFinish = getIntDate("MM");
                this.dayFinish = getIntDate("dd");
                tvFinishDate.setText("");
            }
        } else {
            //处理加班总旷加班时间
            if (!StringUtils.isEmpty(detailBean.getOvertimeDate()) && detailBean.getOvertimeDate().length() >= 10) {
                // 加班开始日期
                this.year = Integer.parseInt(detailBean.getOvertimeDate().substring(0, 4));
                this.month = Integer.parseInt(detailBean.getOvertimeDate().substring(5, 7));
                this.day = Integer.parseInt(detailBean.getOvertimeDate().substring(8, 10));

                tvDate.setText(detailBean.getOvertimeDate());
            } else {
                this.year = getIntDate("yyyy");
                this.month = getIntDate("MM");
                this.day = getIntDate("dd");
                tvDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
            }
            if (!StringUtils.isEmpty(detailBean.getOvertimeEndDate()) && detailBean.getOvertimeEndDate().length() >= 10) {
                // 加班截至日期
                this.yearFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(0, 4));
                this.monthFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(5, 7));
                this.dayFinish = Integer.parseInt(detailBean.getOvertimeEndDate().substring(8, 10));
                tvFinishDate.setText(detailBean.getOvertimeEndDate());
            } else {
                this.yearFinish = getIntDate("yyyy");
                this.monthFinish = getIntDate("MM");
                this.dayFinish = getIntDate("dd");
                tvFinishDate.setText("");
            }
        }

        //配置加班录入时长等布局显示隐藏情况
        if (detailBean.getOvertimeTypeCode() != null && !detailBean.getOvertimeTypeCode().equals("1")) {
            linFinishDate.setVisibility(View.VISIBLE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        } else if (detailBean.getOvertimeTypeCode() != null && !detailBean.getOvertimeTypeCode().equals("5")) {
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        } else if (detailBean.getOvertimeTypeCode() != null && !detailBean.getOvertimeTypeCode().equals("6")) {
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        } else if (detailBean.getOvertimeTypeCode() != null && !detailBean.getOvertimeTypeCode().equals("7")) {
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(false);
            etTimes.setHint("");
        } else {
            linFinishDate.setVisibility(View.GONE);
            etTimes.setEnabled(true);
            etTimes.setHint(timeHint);
        }
        //加班录入时长等布局显示
        linTimes.setVisibility(View.GONE);
        linMoney.setVisibility(View.GONE);
        linTotalTimes.setVisibility(View.GONE);
        linTotalMoney.setVisibility(View.GONE);

        if (StringUtils.isEmpty(workTypeId)) {
            // 加班类型
            linModel.setVisibility(View.GONE);
        } else if (workTypeId.equals("1") || workTypeId.equals("5")) {
            // 法定假日加班和平日延时加班
            linModel.setVisibility(View.VISIBLE);
            //配置选择模式显示
            if (detailBean.getOvertimeMode() != null) {
                if (detailBean.getOvertimeMode().equals("1")) {
                    //单日模式
                    rgModel.check(R.id.radio0);
                    //配置单日模式
                    onModel0();
                    //加班开始时间
                    if (!StringUtils.isEmpty(detailBean.getStartOvertime())) {
                        tvStartTime.setText(detailBean.getStartOvertime());
                    }

                    //加班结束时间
                    if (!StringUtils.isEmpty(detailBean.getEndOvertime())) {
                        tvFinishTime.setText(detailBean.getEndOvertime());
                    }
                    //加班时长
                    if (!StringUtils.isEmpty(detailBean.getOvertimeCalc())) {
                        etTimes.setText(detailBean.getOvertimeCalc());
                    }
                } else if (detailBean.getOvertimeMode().equals("2")) {
                    //跨日模式
                    rgModel.check(R.id.radio1);
                    //配置跨日模式
                    onModel1();
                    //加班开始时间
                    if (!StringUtils.isEmpty(detailBean.getStartOvertime())) {
                        tvStartTime.setText(detailBean.getStartOvertime());
                    }

                    //加班结束时间
                    if (!StringUtils.isEmpty(detailBean.getEndOvertime())) {
                        tvFinishTime.setText(detailBean.getEndOvertime());
                    }
                    //加班时长
                    if (!StringUtils.isEmpty(detailBean.getOvertimeCalc())) {
                        etTimes.setText(detailBean.getOvertimeCalc());
                    }
                }
            } else {
                //单日模式
                rgModel.check(R.id.radio0);
                onModel0();
            }

            if (workTypeId.equals("5")) {
                selectLin.setVisibility(View.VISIBLE);
                if (CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())) {
                    double dayTime = 0d;  //加班时长
                    BigDecimal single = new BigDecimal("0");    //单人金额
                    List<SingleOrgEmpListBean> list = new ArrayList<>();
                    // This reads etTimes after it was refilled from getOvertimeCalc in the mode
                    // branches above, so it must stay below them. The text must parse as a double,
                    // and empty text counts as 0.
                    dayTime = StringUtils.isEmpty(etTimes.getText().toString()) ? 0d : Double.valueOf(etTimes.getText().toString());
                    for (OvertimeDetailBean.OverTimeMemberListNewBean item : detailBean.getOverTimeMemberListNew()) {
                        // The loop variable reuses the name detailBean, so inside this loop it
                        // means the new SingleOrgEmpListBean and the form's source must be reached
                        // as this.detailBean.
                        SingleOrgEmpListBean detailBean = new SingleOrgEmpListBean();
                        detailBean.setAvgOvertimeHours(item.getAvgOvertimeHours());
                        detailBean.setEmployeeId(item.getEmployeeId());
                        detailBean.setEmployeeName(item.getEmployeeName());


                        detailBean.setRed(item.isRed());
                        detailBean.setChecked(item.isMore());
                        detailBean.setDayConfCost(item.getDayConfCost());       //日预算
                        detailBean.setHourConfCost(item.getHourConfCost());   //小时预算
                        // Only members with an hourly cost add to the cap and enter peopleList.
                        // For example, hourly costs 20 and 25 with 3 hours give 60 + 75 = 135,
                        // shown as "(不超过135.00元)".
                        if (!StringUtils.isEmpty(detailBean.getHourConfCost())) {   //判断是否为空
                            //计算出当前者所用的不超过金额
                            single = single.add(new BigDecimal(detailBean.getHourConfCost()).multiply(new BigDecimal(dayTime)));
                            list.add(detailBean);
                        }

                    }
                    BigDecimal exceedBig = single;
                    tvExceed.setText("(不超过" + exceedBig.setScale(2, BigDecimal.ROUND_HALF_UP) + "元)");
                    // exceedStr keeps the unrounded total, because new BigDecimal(dayTime) carries
                    // the double's full binary expansion. Only the label is rounded to 2 places.
                    this.exceedStr = exceedBig + "";
                    peopleList = list;

                }
                if (CollectionUtils.isNotEmpty(detailBean.getPostDetailList())) {
                    initSubPeopleAdapterInfo(detailBean.getPostDetailList()); //处理代班人员信息
                }
            }
        } else if (workTypeId.equals("7")) {
            //总旷加班
            linModel.setVisibility(View.VISIBLE);
            linMoney.setVisibility(View.VISIBLE);
            linTotalMoney.setVisibility(View.VISIBLE);
            // 加班选择模式
            rgModel.check(R.id.radio1);
            linTimes.setVisibility(View.VISIBLE);

            if (CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())) {
                List<SingleOrgEmpListBean> list = new ArrayList<>();
                for (OvertimeDetailBean.OverTimeMemberListNewBean item : detailBean.getOverTimeMemberListNew()) {
                    SingleOrgEmpListBean detailBean = new SingleOrgEmpListBean();
                    detailBean.setAvgOvertimeHours(item.getAvgOvertimeHours());
                    detailBean.setEmployeeId(item.getEmployeeId());
                    detailBean.setEmployeeName(item.getEmployeeName());


                    detailBean.setRed(item.isRed());
                    detailBean.setChecked(item.isMore());
                    detailBean.setDayConfCost(item.getDayConfCost());       //日预算
                    detailBean.setHourConfCost(item.getHourConfCost());   //小时预算
                    list.add(detailBean);
                }
                peopleList = list;

            }
        } else {
            linModel.setVisibility(View.VISIBLE);
            if (detailBean.getOvertimeMode() != null) {
                if (detailBean.getOvertimeMode().equals("1")) {
                    //单日模式
                    rgModel.check(R.id.radio0);
                    //配置单日模式
                    onModel2();
                } else if (detailBean.getOvertimeMode().equals("2")) {
                    //跨日模式
                    rgModel.check(R.id.radio1);
                    //配置跨日模式
                    onModel3();
                }
                if (workTypeId.equals("6")) {
                    //上午下午
                    if (!StringUtils.isEmpty(detailBean.getStartHalfDayFlag())) {
                        // Flag "1" shows 上午, and any other non-empty flag shows 下午.
                        tvStartTime.setText(StringUtils.equals("1",detailBean.getStartHalfDayFlag()) ? "上午" : "下午");
                    }

                    if (!StringUtils.isEmpty(detailBean.getEndHalfDayFlag())) {
                        tvFinishTime.setText(StringUtils.equals("1",detailBean.getEndHalfDayFlag()) ? "上午" : "下午");
                    }

                    //加班天数
                    if (!StringUtils.isEmpty(detailBean.getOvertimeDays())) {
                        etTimes.setText(detailBean.getOvertimeDays());
                    }

                }
            } else {
                //单日模式
                rgModel.check(R.id.radio0);
                onModel2();
            }
            MLog.e("顶岗==defaultValue==");
            if (workTypeId.equals("3")) {
                selectLin.setVisibility(View.VISIBLE);
                if (CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())) {
                    BigDecimal single = new BigDecimal("0");    //单人金额
                    List<SingleOrgEmpListBean> list = new ArrayList<>();
                    for (OvertimeDetailBean.OverTimeMemberListNewBean item : detailBean.getOverTimeMemberListNew()) {
                        SingleOrgEmpListBean detailBean = new SingleOrgEmpListBean();
                        detailBean.setAvgOvertimeHours(item.getAvgOvertimeHours());
                        detailBean.setEmployeeId(item.getEmployeeId());
                        detailBean.setEmployeeName(item.getEmployeeName());
                        detailBean.setRed(item.isRed());
                        detailBean.setChecked(item.isMore());
                        detailBean.setDayConfCost(item.getDayConfCost());       //日预算
                        detailBean.setHourConfCost(item.getHourConfCost());   //小时预算
                        if (!StringUtils.isEmpty(detailBean.getDayConfCost())) {   //判断是否为空
                            single = single.add(new BigDecimal(detailBean.getDayConfCost()));
                            list.add(detailBean);
                        }
                    }
                    //日预算之和乘以加班时长
                    BigDecimal exceedBig = single.multiply(new BigDecimal(etTimes.getText().toString()))
                            .setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvExceed.setText("(不超过" + exceedBig.setScale(2, BigDecimal.ROUND_HALF_UP) + "元)");
                    this.exceedStr = exceedBig + "";
                    peopleList = list;
                }
                if (CollectionUtils.isNotEmpty(detailBean.getPostDetailList())) {
                    initSubPeopleAdapterInfo(detailBean.getPostDetailList()); //处理代班人员信息
                }
            } else if(workTypeId.equals("6")){
                selectLin.setVisibility(View.VISIBLE);
                if (CollectionUtils.isNotEmpty(detailBean.getOverTimeMemberListNew())) {
                    // The initial scale of 2 makes the total print with two decimals even when no
                    // member adds to it.
                    BigDecimal single = new BigDecimal("0").setScale(2, BigDecimal.ROUND_HALF_UP);    //单人金额
                    List<SingleOrgEmpListBean> list = new ArrayList<>();

                    for (OvertimeDetailBean.OverTimeMemberListNewBean item : detailBean.getOverTimeMemberListNew()) {
                        SingleOrgEmpListBean detailBean = new SingleOrgEmpListBean();
                        detailBean.setAvgOvertimeHours(item.getAvgOvertimeHours());
                        detailBean.setEmployeeId(item.getEmployeeId());
                        detailBean.setEmployeeName(item.getEmployeeName());
                        detailBean.setRed(item.isRed());
                        detailBean.setChecked(item.isMore());
                        detailBean.setDayConfCost(item.getDayConfCost());       //日预算
                        detailBean.setHourConfCost(item.getHourConfCost());   //小时预算
                        if (!StringUtils.isEmpty(detailBean.getDayConfCost())) {   //判断是否为空
                            //计算出当前者所用的不超过金额
                            BigDecimal bigDecimal = new BigDecimal(detailBean.getDayConfCost()).setScale(2, BigDecimal.ROUND_HALF_UP);
                            // Halving a scale-2 value always gives a finite decimal, so divide
                            // needs no rounding mode here. For example, 150.25 / 2 = 75.125, which
                            // rounds HALF_UP to 75.13.
                            BigDecimal halfBig = bigDecimal.divide(new BigDecimal(2)).setScale(2, BigDecimal.ROUND_HALF_UP);

                            // this.detailBean is the form source, not the loop's local. Matching
                            // start and end half-day flags add half the daily cost; differing
                            // flags add the full day. With a daily cost of 200, flags "1" and "1"
                            // add 100.00, while "1" and "2" add 200.00.
                            if(StringUtils.equals(this.detailBean.getStartHalfDayFlag(), this.detailBean.getEndHalfDayFlag())) {
                                single = single.add(halfBig);
                            } else {
                                single = single.add(bigDecimal);
                            }

                            list.add(detailBean);
                        }

                    }
                    this.exceedStr = single + "";
                    tvExceed.setText("(不超过" + single.setScale(2, BigDecimal.ROUND_HALF_UP) + "元)");
                    peopleList = list;
                }
                if (CollectionUtils.isNotEmpty(detailBean.getPostDetailList())) {
                    initSubPeopleAdapterInfo(detailBean.getPostDetailList()); //处理代班人员信息
                }
            }
        }


        // 加班时间的计算方式
        if (detailBean.getOvertimeTypeCode().equals("1") ||
                detailBean.getOvertimeTypeCode().equals("5")) {
            // This overwrites etTimes again for types 1 and 5. The cap at 240 was computed from
            // the value set earlier, before this overwrite.
            tvTimeUnit.setText("小时");
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeCalc()) ? "" : detailBean.getOvertimeCalc());
        } else if (detailBean.getOvertimeTypeCode().equals("6")) {
            tvTimeUnit.setText("天");
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeDays()) ? "" : detailBean.getOvertimeDays());
        } else if (detailBean.getOvertimeTypeCode().equals("7")) {
            tvTimeUnit.setText("月");
            linStartTime.setVisibility(View.GONE);
            linFinshTime.setVisibility(View.GONE);
            // This runs after the year, month and finish fields have been filled above.
            getTimeMonth();
        } else {
            tvTimeUnit.setText("天");
            linStartTime.setVisibility(View.GONE);
            linFinshTime.setVisibility(View.GONE);
            etTimes.setText(StringUtils.isEmpty(detailBean.getOvertimeDays()) ? "" : detailBean.getOvertimeDays());

        }

        // 加班金额
        if (workTypeId.equals("3") || workTypeId.equals("5") || workTypeId.equals("6")) {
            //判断加班累计费用是否超过不超过金额
            if (!StringUtils.isEmpty(detailBean.getOvertimeSalary()) && this.peoples > 0 && !StringUtils.isEmpty(exceedStr)) {
                BigDecimal big = new BigDecimal(this.peoples + "");
                // The per-person cap is the total cap divided by peoples. peoples counts every
                // member, while exceedStr sums only members with a cost. For example, a cap of 270
                // over 3 people gives 90.00, so a salary of 95 clears the money field and 90 keeps
                // it.
                BigDecimal exceedBig = new BigDecimal(exceedStr).divide(big).setScale(2, BigDecimal.ROUND_HALF_UP);
                if (Double.valueOf(detailBean.getOvertimeSalary()) > exceedBig.doubleValue()) {
                    etMoney.setText("");
                } else {
                    etMoney.setText(StringUtils.isEmpty(detailBean.getOvertimeSalary()) ? "" : detailBean.getOvertimeSalary());
                }
            }
        } else {
            etMoney.setText(StringUtils.isEmpty(detailBean.getOvertimeSalary()) ? "" : detailBean.getOvertimeSalary());
        }

        //### 添加编辑加班单照片(重复选择)开始
        if (!ObjectUtils.isEmpty(detailBean.getImgList())) {
            for (int i = 0; i < detailBean.getImgList().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                // Image entries are cast to String, so every element of getImgList must be a
                // String.
                localMedia.setPathUrl((String) detailBean.getImgList().get(i));
                selectList.add(localMedia);
            }

            // getPhotoList wins over getPhotoLists. Only one of the two is merged into photoLists.
            if (!ObjectUtils.isEmpty(detailBean.getPhotoList()) && detailBean.getPhotoList().size() > 0) {
                photoLists.addAll(detailBean.getPhotoList());
                //set日期水印
                for (int i = 0; i < selectList.size(); i++) {
                    // An image whose URL matches a photo's getFileMinUrl is replaced by a
                    // LocalMedia tagged with that photo's upload time, which is used for the date
                    // watermark.
                    for (OvertimeOrgPhotoItemBean item : detailBean.getPhotoList()) {
                        if (StringUtils.equals((CharSequence) detailBean.getImgList().get(i), item.getFileMinUrl())) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPathUrl(item.getFileMinUrl() + "");
                            localMedia.setOverTimeTag(true);
                            localMedia.setOverTimeDateTime(item.getUploadTime());
                            selectList.set(i, localMedia);
                        }
                    }
                }
            } else if (!ObjectUtils.isEmpty(detailBean.getPhotoLists()) && detailBean.getPhotoLists().size() > 0) {
                photoLists.addAll(detailBean.getPhotoLists());
                //set日期水印
                for (int i = 0; i < selectList.size(); i++) {
                    for (OvertimeOrgPhotoItemBean item : detailBean.getPhotoLists()) {
                        if (StringUtils.equals((CharSequence) detailBean.getImgList().get(i), item.getFileMinUrl())) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPathUrl(item.getFileMinUrl() + "");
                            localMedia.setOverTimeTag(true);
                            localMedia.setOverTimeDateTime(item.getUploadTime());
                            selectList.set(i, localMedia);
                        }
                    }
                }
            }
        }
        //### 添加编辑加班单照片(重复选择)结束
        adapterPhoto.notifyDataSetChanged();

        // 备注
        etRemark.setText(!StringUtils.isEmpty(detailBean.getRemark()) ? detailBean.getRemark() : "");

        //是否按天按小时计算,2是按小时，1是按天
        if (!StringUtils.isEmpty(detailBean.getSettlementType()) && StringUtils.equals(detailBean.getSettlementType(),"2")) {
            this.settlementType = true;
        } else if (!StringUtils.isEmpty(detailBean.getSettlementType()) && StringUtils.equals(detailBean.getSettlementType(),"1")) {
            this.settlementType = false;
        }
        this.hasLeave = detailBean.getHasLeave();
        this.uploadType = detailBean.getUploadType();
        this.deleteFlag = detailBean.getDeleteFlag();
        // hasLeave may be null here because it is copied straight from the detail.
        hasLeave(hasLeave,workTypeId,uploadType);
        //添加人员信息处理
        // 请求数据(获取有签到照片的人，把人员信息回显 签到照片 显示必签+补充照片)
        if (CollectionUtils.isNotEmpty(detailBean.getEmpPhotoList())) {
            selectPhotoAdapterValue(detailBean.getEmpPhotoList());
        }

        if((workTypeId.equals("1") || workTypeId.equals("5")) && !StringUtils.isEmpty(detailBean.getStartOvertime())
                && !StringUtils.isEmpty(detailBean.getEndOvertime())){
            // The two getMinuteDate results are compared only when both times exist for types 1
            // and 5.
            int startNum = getMinuteDate(detailBean.getStartOvertime());
            int endNum = getMinuteDate(detailBean.getEndOvertime());
            // When the end is smaller than the start, tvFollowingDay is shown. INVISIBLE hides it
            // but keeps its layout space.
            if (endNum<startNum) {
                tvFollowingDay.setVisibility(View.VISIBLE);
            } else {
                tvFollowingDay.setVisibility(View.INVISIBLE);
            }
        }

    }

}
