/*
 * Shows one vehicle's daily records as a scrollable table, in one of three modes: run data, duty
 * data or alarm reminders. The mode comes from the runtime type of the serializable "data" extra.
 * initEventAndData reads the extras, sets the title and draws the watermark. isStart asks the
 * presenter for the matching list using the vbiId and the startDate/endDate window. showResult
 * then sends the reply, by its type tag, to runReport, workReport or abnormalReport, and each of
 * these rebuilds the shared columns and testData lists before calling initTable, whose row click
 * opens the track screen for that row's date.
 */
package com.obravik.home_module.ui.operate1.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.utils.share.ShareDialog;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.watermark.WaterMarkDrawable;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operate1.presenter.IOperateStateContract;
import com.obravik.home_module.ui.operate1.presenter.OperateStatePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.FormsInfo;
import com.obravik.network_library.model.NoticeDataBean;
import com.obravik.network_library.model.NoticeSingleListBean;
import com.obravik.network_library.model.RunDataBean;
import com.obravik.network_library.model.RunSingleListBean;
import com.obravik.network_library.model.ShareBean;
import com.obravik.network_library.model.WorkDataBean;
import com.obravik.network_library.model.WorkSingleListBean;
import com.obravik.network_library.model.login.LoginBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter replies into showResult(Object, String), which tells the replies apart by the type
 * string; the share button follows the same mode split to fetch a share URL and open ShareDialog.
 */
public class WorkDataActivity extends BaseMvpActivity<IOperateStateContract.Presenter> implements IOperateStateContract.View {

    /**
     * These views are looked up by id in initEventAndData and stay null until it has run.
     */
    AutoToolbar autoToolbar;
    TextView tvPlate;
    TextView tvModel;
    LinearLayout linTable;
    /**
     * This view hosts the WaterMarkDrawable built from the login name as its background.
     */
    View waterMark;

    /**
     * At most one of the three beans below is set, because initEventAndData tests the extra in an
     * else-if chain. Every later method checks them in the same run, work, notice order, so that
     * order decides the mode.
     */
    private RunDataBean runDataBean;

    private WorkDataBean workDataBean;

    private NoticeDataBean noticeDataBean;

    /**
     * initTable recreates this on every report, so no table state carries over from one load to
     * the next.
     */
    private SmartTable<FormsInfo> table;
    /**
     * Row models for the table, one per list entry. Each report method clears and refills this
     * list before initTable reads it.
     */
    private List<FormsInfo> testData = new ArrayList<>();

    /**
     * Column headers for the current mode, rebuilt together with testData so the field keys the
     * columns read are the ones the rows fill.
     */
    private List<Column> columns = new ArrayList<>();

    /**
     * The raw rows are kept in the same order as testData, so the row click in initTable can look
     * up a row's date by its index.
     */
    private List<RunSingleListBean.OperationListBean> listRun = new ArrayList<>();
    /**
     * These are the duty rows. For this mode the row click reads getDutyDate instead of a work
     * date.
     */
    private List<WorkSingleListBean.DutyListBean> listWork = new ArrayList<>();

    /**
     * These are the alarm rows, kept in testData order for the row click.
     */
    private List<NoticeSingleListBean.AlarmListBean> listNotice = new ArrayList<>();

    /**
     * The query window is sent unchanged to the list and share requests and appears in the share
     * subtitle. It stays empty when the extra is absent.
     */
    private String startDate = "";

    private String endDate = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_data;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        autoToolbar = findViewById(R.id.auto_toolbar);
        tvPlate = findViewById(R.id.tv_plate);
        tvModel = findViewById(R.id.tv_model);
        linTable = findViewById(R.id.lin_table);
        waterMark = findViewById(R.id.view_mark);
        // The share button calls onShare, which sends a request only when one of the three beans
        // was set.
        findViewById(R.id.tv_share).setOnClickListener(v -> onShare());
        // The watermark text starts with a fixed prefix and appends the employer name, or the nick
        // name when the employer name is empty. When both are empty, the prefix stands alone.
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        String markStr = "掌上环卫";
        if (!StringUtils.isEmpty(loginInfo.getEmployerName())) {
            markStr = markStr + loginInfo.getEmployerName();
        }else {
            if (!StringUtils.isEmpty(loginInfo.getNickName())){
                markStr = markStr + loginInfo.getNickName();
            }
        }
        WaterMarkDrawable drawable = new WaterMarkDrawable(markStr);
        waterMark.setBackground(drawable);
        // Without extras no bean is set, so isStart sends nothing and the table stays empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The extra is read again for each instanceof test. A value of any other type leaves
            // all three fields null and the title unchanged.
            if (getIntent().getExtras().getSerializable("data") instanceof RunDataBean) {
                runDataBean = (RunDataBean) getIntent().getExtras().getSerializable("data");
                if (runDataBean != null){
                    autoToolbar.titleContent.setText("车辆运行数据记录");
                }
            } else if (getIntent().getExtras().getSerializable("data") instanceof WorkDataBean) {
                workDataBean = (WorkDataBean) getIntent().getExtras().getSerializable("data");
                if (workDataBean != null){
                    autoToolbar.titleContent.setText("车辆出勤数据记录");
                }
            } else if (getIntent().getExtras().getSerializable("data") instanceof NoticeDataBean) {
                noticeDataBean = (NoticeDataBean) getIntent().getExtras().getSerializable("data");
                if (noticeDataBean != null){
                    autoToolbar.titleContent.setText("车辆异常提醒记录");
                }
            }

            // When getString returns null, the empty-string defaults are kept and the requests
            // send empty dates.
            if (getIntent().getExtras().getString("startDate") != null) {
                startDate = getIntent().getExtras().getString("startDate");
            }
            if (getIntent().getExtras().getString("endDate") != null) {
                endDate = getIntent().getExtras().getString("endDate");
            }
        }

    }

    /**
     * Sends one list request for the current mode, and the reply arrives in showResult under a
     * matching tag. For example, a WorkDataBean extra sends SINGLE_VEHICLE_DUTY_LIST and is later
     * handled by the codeSingleVehicleDutyList branch.
     */
    @Override
    public void isStart() {
        if (runDataBean != null) {
            HttpParams httpParams = new HttpParams(URLs.SINGLE_VEHICLE_OPERATION_LIST);
            httpParams.put("vbiId", runDataBean.getVbiId());
            httpParams.put("startDate", startDate);
            httpParams.put("endDate", endDate);
            mPresenter.singleVehicleOperationList(httpParams);
        } else if (workDataBean != null) {
            HttpParams httpParams = new HttpParams(URLs.SINGLE_VEHICLE_DUTY_LIST);
            httpParams.put("vbiId", workDataBean.getVbiId());
            httpParams.put("startDate", startDate);
            httpParams.put("endDate", endDate);
            mPresenter.singleVehicleDutyList(httpParams);
        } else if (noticeDataBean != null) {
            HttpParams httpParams = new HttpParams(URLs.SINGLE_VEHICLE_ALARM_LIST);
            httpParams.put("vbiId", noticeDataBean.getVbiId());
            httpParams.put("startDate", startDate);
            httpParams.put("endDate", endDate);
            mPresenter.singleVehicleAlarmList(httpParams);
        }
    }

    /**
     * Requests a share page URL for the current mode. The three branches differ only in where
     * vbiId comes from and in the urlType value; all of them send timeRange "7". The reply returns
     * under codeGetSharePageUrl.
     */
    public void onShare(){
        if (runDataBean != null) {
            HttpParams httpParams = new HttpParams(URLs.GET_SHARE_PAGE_URL);
            httpParams.put("vbiId", runDataBean.getVbiId());
            httpParams.put("startDate", startDate);
            httpParams.put("endDate", endDate);
            httpParams.put("urlType","9");
            httpParams.put("timeRange","7");
            mPresenter.getSharePageUrl(httpParams);
        } else if (workDataBean != null) {
            HttpParams httpParams = new HttpParams(URLs.GET_SHARE_PAGE_URL);
            httpParams.put("vbiId", workDataBean.getVbiId());
            httpParams.put("startDate", startDate);
            httpParams.put("endDate", endDate);
            httpParams.put("urlType","6");
            httpParams.put("timeRange","7");
            mPresenter.getSharePageUrl(httpParams);
        } else if (noticeDataBean != null) {
            HttpParams httpParams = new HttpParams(URLs.GET_SHARE_PAGE_URL);
            httpParams.put("vbiId", noticeDataBean.getVbiId());
            httpParams.put("startDate", startDate);
            httpParams.put("endDate", endDate);
            httpParams.put("urlType","3");
            httpParams.put("timeRange","7");
            mPresenter.getSharePageUrl(httpParams);
        }
    }

    /**
     * This screen handles presenter replies in the two-argument overload below.
     */
    @Override
    public void showResult(Object result) {

    }

    @Override
    public IOperateStateContract.Presenter initPresenter() {
        return new OperateStatePresenter();
    }

    /**
     * Routes presenter replies by type tag. A null list reply shows a failure toast and returns,
     * leaving any earlier table in place. A tag that matches no branch is ignored.
     */
    @Override
    public void showResult(Object result, String type) {
        if ("codeSingleVehicleOperationList".equals(type)) {
            RunSingleListBean bean = (RunSingleListBean) result;
            if (bean == null) {
                ToastUtils.show("数据获取失败!");
                return;
            }
            runReport(bean);
        } else if ("codeSingleVehicleDutyList".equals(type)) {
            WorkSingleListBean bean = (WorkSingleListBean) result;
            if (bean == null) {
                ToastUtils.show("数据获取失败!");
                return;
            }
            workReport(bean);
        } else if ("codeSingleVehicleAlarmList".equals(type)) {
            NoticeSingleListBean bean = (NoticeSingleListBean) result;
            if (bean == null) {
                ToastUtils.show("数据获取失败!");
                return;
            }
            abnormalReport(bean);
        } else if ("codeGetSharePageUrl".equals(type)) {
            // The share reply is handled in the same mode order as onShare, so the text labels
            // match the request that was sent. A null bean or an empty htmlUrl shows a toast and
            // opens no dialog.
            if (runDataBean != null) {
                ShareBean shareBean = (ShareBean) result;
                if (shareBean==null ||StringUtils.isEmpty(shareBean.getHtmlUrl())){
                    ToastUtils.show("获取分享链接失败!");
                    return;
                }
                // The title is the project name, a fixed label and the system name. The subtitle
                // is the plate (or the inner number when the plate is empty), a fixed label and
                // then startDate/endDate. For example, an empty plate, inner number N and dates S
                // and E give N, the label, then S/E.
                LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
                String systemName = runDataBean.getSystemName();
                // A null or empty plate falls back to the project inner number.
                String title = runDataBean.getVehLicense() != null && !StringUtils.isEmpty(runDataBean.getVehLicense())? runDataBean.getVehLicense():runDataBean.getProjectInnerNo();
                String txt = projectInfo.getProjectName()+"运行数据"+systemName;
                String sTxt =  title+"数据统计"+startDate + "/" + endDate;
                ShareDialog dialog = new ShareDialog(this ,txt, sTxt, shareBean.getHtmlUrl());
                dialog.show();

            } else if (workDataBean != null) {
                ShareBean shareBean = (ShareBean) result;
                if (shareBean==null ||StringUtils.isEmpty(shareBean.getHtmlUrl())){
                    ToastUtils.show("获取分享链接失败!");
                    return;
                }
                LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
                // The same plate-or-inner-number rule applies here, read from workDataBean.
                String title = workDataBean.getVehLicense() != null && !StringUtils.isEmpty(workDataBean.getVehLicense())? workDataBean.getVehLicense():workDataBean.getProjectInnerNo();
                String systemName = workDataBean.getSystemName();
                String txt = projectInfo.getProjectName()+"出勤数据"+systemName;
                String sTxt = title+"数据统计"+startDate + "/" + endDate;
                ShareDialog dialog = new ShareDialog(this ,txt, sTxt, shareBean.getHtmlUrl());
                dialog.show();

            } else if (noticeDataBean != null) {
                ShareBean shareBean = (ShareBean) result;
                if (shareBean==null ||StringUtils.isEmpty(shareBean.getHtmlUrl())){
                    ToastUtils.show("获取分享链接失败!");
                    return;
                }
                LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
                String systemName = noticeDataBean.getSystemName();
                // The same plate-or-inner-number rule applies here, read from noticeDataBean.
                String title = noticeDataBean.getVehLicense() != null && !StringUtils.isEmpty(noticeDataBean.getVehLicense())? noticeDataBean.getVehLicense():noticeDataBean.getProjectInnerNo();
                String txt = projectInfo.getProjectName()+"异常提醒数据"+systemName;
                String sTxt = title+"数据统计"+startDate + "/" + endDate;
                ShareDialog dialog = new ShareDialog(this ,txt, sTxt, shareBean.getHtmlUrl());
                dialog.show();
            }
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * 车辆运行数据
     */
    private void runReport(RunSingleListBean bean) {
        // 项目车号
        if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense())) {
            // The header shows the inner number with the plate in parentheses when both exist,
            // otherwise whichever one exists, otherwise blank. For example, inner number A7 and
            // plate B1 give A7(B1).
            tvPlate.setText(bean.getProjectInnerNo() + "(" + bean.getVehLicense() + ")");
        } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
            tvPlate.setText(bean.getProjectInnerNo());
        } else if (!StringUtils.isEmpty(bean.getVehLicense())) {
            tvPlate.setText(bean.getVehLicense());
        }else {
            tvPlate.setText("");
        }
        tvModel.setText(bean.getProductSerialNo()); // 型号

        // 表格list data
        List<RunSingleListBean.OperationListBean> list = bean.getOperationList();
        // The reply's operation list must be non-null, because both addAll and the row loop read
        // it. listRun is filled from the same list as testData so their indexes line up.
        listRun.clear();
        listRun.addAll(list);
        // 重置
        columns.clear();
        testData.clear();

        // 添加表头
        Column head0 = new Column("项目车号/车牌", "name0");
        // The first column is fixed, so the vehicle name stays in place while the table scrolls
        // sideways.
        head0.setFast(true);
        head0.setFixed(true);
        columns.add(head0);
        Column head1 = new Column("车辆类型", "name1");
        columns.add(head1);
        Column head2 = new Column("日期", "name2");
        columns.add(head2);
        Column head3 = new Column("在线时长(h)", "name3");
        columns.add(head3);
        Column head4 = new Column("开始时间", "name4");
        columns.add(head4);
        Column head5 = new Column("结束时间", "name5");
        columns.add(head5);
        Column head6 = new Column("行驶里程(km)", "name6");
        columns.add(head6);
        Column head7 = new Column("平均行驶里程(km)", "name7");
        columns.add(head7);
        Column head8 = new Column("行驶时长(h)", "name8");
        columns.add(head8);
        // The extra columns depend on runDataBean's system code, and runDataBean is set here
        // because only its request produces this reply. Two codes add three work columns plus the
        // track link at name12, two others add one count column plus the link at name10, and every
        // other code gets only the link at name9.
        if (runDataBean.getSystemCode().equals("qszyxt") || runDataBean.getSystemCode().equals("political")) {
            Column headIncr1 = new Column("作业里程(km)", "name9");
            columns.add(headIncr1);
            Column headIncr2 = new Column("平均作业里程(km)", "name10");
            columns.add(headIncr2);
            Column headIncr3 = new Column("作业时长(h)", "name11");
            columns.add(headIncr3);
            Column headIncr4 = new Column("轨迹查看", "name12");
            columns.add(headIncr4);
        } else if (runDataBean.getSystemCode().equals("ljqyxt")) {
            Column head9 = new Column("转运趟次(次)", "name9");
            columns.add(head9);
            Column head10 = new Column("轨迹查看", "name10");
            columns.add(head10);
        } else if (runDataBean.getSystemCode().equals("collect")) {
            Column head9 = new Column("收集次数(次)", "name9");
            columns.add(head9);
            Column head10 = new Column("轨迹查看", "name10");
            columns.add(head10);
        } else if (runDataBean.getSystemCode().equals("qtclxt")) {
            Column head9 = new Column("轨迹查看", "name9");
            columns.add(head9);
        }else {
            Column head9 = new Column("轨迹查看", "name9");
            columns.add(head9);
        }

        // One FormsInfo is built per entry. Text fields fall back to "/" when empty, while numeric
        // getters are turned into text by concatenation, with no placeholder.
        for (int i = 0; i < list.size(); i++) {
            RunSingleListBean.OperationListBean mData = list.get(i);
            FormsInfo formsInfo = new FormsInfo();
            // Same rule as the header, except that "/" replaces blank when both the inner number
            // and the plate are empty.
            if (!StringUtils.isEmpty(mData.getProjectInnerNo()) && !StringUtils.isEmpty(mData.getVehLicense())) {
                formsInfo.setName0(mData.getProjectInnerNo() + "(" + mData.getVehLicense() + ")");
            } else if (!StringUtils.isEmpty(mData.getProjectInnerNo())) {
                formsInfo.setName0(mData.getProjectInnerNo());
            } else if (!StringUtils.isEmpty(mData.getVehLicense())) {
                formsInfo.setName0(mData.getVehLicense());
            }else {
                formsInfo.setName0("/");
            }
            formsInfo.setName1(StringUtils.isEmpty(mData.getVehClassName()) ? "/" : mData.getVehClassName());
            formsInfo.setName2(StringUtils.isEmpty(mData.getWorkDate()) ? "/" : mData.getWorkDate());
            formsInfo.setName3(mData.getAcconTimes() + "");
            formsInfo.setName4(StringUtils.isEmpty(mData.getAcconStartTime()) ? "/" : mData.getAcconStartTime());
            formsInfo.setName5(StringUtils.isEmpty(mData.getAcconEndTime()) ? "/" : mData.getAcconEndTime());
            formsInfo.setName6(mData.getDriverMileage() + "");
            formsInfo.setName7(mData.getAvgDriverMileage() + "");
            formsInfo.setName8(mData.getDriverTimes() + "");
            // These branches repeat the column branches above, so each row fills exactly the keys
            // its columns read; a mismatch would leave cells blank or drop values.
            if (runDataBean.getSystemCode().equals("qszyxt") || runDataBean.getSystemCode().equals("political")) {
                formsInfo.setName9(mData.getWorkMileage() + "");
                formsInfo.setName10(mData.getAvgWorkMileage() + "");
                formsInfo.setName11(mData.getWorkTimes() + "");
                // The track column holds a fixed label. A click anywhere on the row, not just this
                // cell, opens the track screen, because the listener in initTable ignores the
                // column argument.
                formsInfo.setName12("查看");
            } else if (runDataBean.getSystemCode().equals("ljqyxt")) {
                formsInfo.setName9(mData.getTotalFrequency() + "");
                formsInfo.setName10("查看");
            } else if (runDataBean.getSystemCode().equals("collect")) {
                formsInfo.setName9(mData.getCollectNumber() + "");
                formsInfo.setName10("查看");
            } else if (runDataBean.getSystemCode().equals("qtclxt")) {
                formsInfo.setName9("查看");
            } else {
                formsInfo.setName9("查看");
            }

            testData.add(formsInfo);
        }

        // initTable reads both testData and columns, so it must run after both are filled.
        initTable();
    }

    /**
     * 车辆考勤数据
     *
     * @param bean 返回实体约定
     */
    private void workReport(WorkSingleListBean bean) {
        // Same header rule as runReport.
        if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense())) {
            tvPlate.setText(bean.getProjectInnerNo() + "(" + bean.getVehLicense() + ")");
        } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
            tvPlate.setText(bean.getProjectInnerNo());
        } else if (!StringUtils.isEmpty(bean.getVehLicense())) {
            tvPlate.setText(bean.getVehLicense());
        }else {
            tvPlate.setText("");
        }
        tvModel.setText(bean.getProductSerialNo()); // 型号

        // 表格list data
        List<WorkSingleListBean.DutyListBean> list = bean.getDutyList();
        listWork.clear();
        // listWork keeps the duty rows in testData order for the row click. The duty list must be
        // non-null.
        listWork.addAll(list);
        // 重置
        columns.clear();
        testData.clear();

        // 添加表头
        Column head0 = new Column("项目车号/车牌", "name0");
        head0.setFast(true);
        head0.setFixed(true);
        columns.add(head0);
        Column head1 = new Column("车辆类型", "name1");
        columns.add(head1);
        Column head2 = new Column("司机", "name2");
        columns.add(head2);
        Column head3 = new Column("出车时间", "name3");
        columns.add(head3);
        Column head4 = new Column("出车位置", "name4");
        columns.add(head4);
        Column head5 = new Column("最后时间", "name5");
        columns.add(head5);
        Column head6 = new Column("最后位置", "name6");
        columns.add(head6);
        Column head7 = new Column("行驶里程(km)", "name7");
        columns.add(head7);
        Column head8 = new Column("行驶时长(h)", "name8");
        columns.add(head8);
        Column head9 = new Column("轨迹查看", "name9");
        columns.add(head9);

        for (int i = 0; i < list.size(); i++) {
            WorkSingleListBean.DutyListBean mData = list.get(i);
            FormsInfo formsInfo = new FormsInfo();
            if (!StringUtils.isEmpty(mData.getProjectInnerNo()) && !StringUtils.isEmpty(mData.getVehLicense())) {
                formsInfo.setName0(mData.getProjectInnerNo() + "(" + mData.getVehLicense() + ")");
            } else if (!StringUtils.isEmpty(mData.getProjectInnerNo())) {
                formsInfo.setName0(mData.getProjectInnerNo());
            } else if (!StringUtils.isEmpty(mData.getVehLicense())) {
                formsInfo.setName0(mData.getVehLicense());
            }else {
                formsInfo.setName0("/");
            }
            formsInfo.setName1(StringUtils.isEmpty(mData.getVehClassName()) ? "/" : mData.getVehClassName());
            String drivers = "";
            // Driver names are joined with a leading comma and the first character is then cut
            // off. For example, drivers A and B build ",A,B" and show "A,B", and no drivers give
            // "/". getDrivers must be non-null.
            for (int j = 0; j < mData.getDrivers().size(); j++) {
                drivers = drivers + "," + mData.getDrivers().get(j).getEmpName();
            }
            formsInfo.setName2(StringUtils.isEmpty(drivers)?"/":drivers.substring(1));
            formsInfo.setName3(StringUtils.isEmpty(mData.getAttendanceTime())?"/":mData.getAttendanceTime());
            formsInfo.setName4(StringUtils.isEmpty(mData.getBeginArea())?"/":mData.getBeginArea());
            formsInfo.setName5(StringUtils.isEmpty(mData.getAttendanceEndTime())?"/":mData.getAttendanceEndTime());
            formsInfo.setName6(StringUtils.isEmpty(mData.getEndArea())?"/":mData.getEndArea());
            // Mileage and time are strings in this mode, unlike in run mode, so they also get the
            // "/" placeholder.
            formsInfo.setName7(StringUtils.isEmpty(mData.getDriverMileage())?"/":mData.getDriverMileage());
            formsInfo.setName8(StringUtils.isEmpty(mData.getDriverTime())?"/":mData.getDriverTime());
            formsInfo.setName9("查看");
            testData.add(formsInfo);
        }

        initTable();
    }

    /**
     * 车辆异常提醒
     */
    private void abnormalReport(NoticeSingleListBean bean) {
        // 项目车号
        if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense())) {
            // Same header rule as runReport.
            tvPlate.setText(bean.getProjectInnerNo() + "(" + bean.getVehLicense() + ")");
        } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
            tvPlate.setText(bean.getProjectInnerNo());
        } else if (!StringUtils.isEmpty(bean.getVehLicense())) {
            tvPlate.setText(bean.getVehLicense());
        }else {
            tvPlate.setText("");
        }
        tvModel.setText(bean.getProductSerialNo()); // 型号

        // 表格list data
        List<NoticeSingleListBean.AlarmListBean> list = bean.getAlarmList();
        // listNotice keeps the alarm rows in testData order for the row click. The alarm list must
        // be non-null.
        listNotice.clear();
        listNotice.addAll(list);
        // 重置
        columns.clear();
        testData.clear();

        // 添加表头
        Column head0 = new Column("项目车号/车牌", "name0");
        head0.setFast(true);
        head0.setFixed(true);
        columns.add(head0);
        Column head1 = new Column("车辆类型", "name1");
        columns.add(head1);
        Column head2 = new Column("日期", "name2");
        columns.add(head2);
        Column head3 = new Column("行驶里程(km)", "name3");
        columns.add(head3);
        Column head4 = new Column("最高时速(km/h)", "name4");
        columns.add(head4);
        Column head5 = new Column("超速次数(次)", "name5");
        columns.add(head5);
        Column head6 = new Column("超围栏次数(次)", "name6");
        columns.add(head6);
        Column head7 = new Column("超时停靠数(次)", "name7");
        columns.add(head7);
        Column head8 = new Column("超长离线数(次)", "name8");
        columns.add(head8);
        Column head9 = new Column("漏油数(次)", "name9");
        columns.add(head9);
        Column head10 = new Column("轨迹查看", "name10");
        columns.add(head10);

        // Only the name, vehicle type and date fall back to "/". Mileage, speed and the counts are
        // concatenated as they come.
        for (int i = 0; i < list.size(); i++) {
            NoticeSingleListBean.AlarmListBean mData = list.get(i);
            FormsInfo formsInfo = new FormsInfo();
            if (!StringUtils.isEmpty(mData.getProjectInnerNo()) && !StringUtils.isEmpty(mData.getVehLicense())) {
                formsInfo.setName0(mData.getProjectInnerNo() + "(" + mData.getVehLicense() + ")");
            } else if (!StringUtils.isEmpty(mData.getProjectInnerNo())) {
                formsInfo.setName0(mData.getProjectInnerNo());
            } else if (!StringUtils.isEmpty(mData.getVehLicense())) {
                formsInfo.setName0(mData.getVehLicense());
            }else {
                formsInfo.setName0("/");
            }
            formsInfo.setName1(StringUtils.isEmpty(mData.getVehClassName()) ? "/" : mData.getVehClassName());
            formsInfo.setName2(StringUtils.isEmpty(mData.getWorkDate()) ? "/" : mData.getWorkDate());
            formsInfo.setName3(mData.getDriverMileage() + "");
            formsInfo.setName4(mData.getMaxSpeed() + "");
            formsInfo.setName5(mData.getOverSpeedCount() + "");
            formsInfo.setName6(mData.getOverFenceCount() + "");
            formsInfo.setName7(mData.getOverTimeStopCount() + "");
            formsInfo.setName8(mData.getOverTimeOfflineCount() + "");
            formsInfo.setName9(mData.getOilLeakCount() + "");
            formsInfo.setName10("查看");

            testData.add(formsInfo);
        }

        initTable();
    }

    /**
     * Replaces the table view with a new SmartTable bound to the current columns and testData,
     * then sets the row click and the display options. All children of linTable are removed first,
     * so repeated reports never stack tables.
     */
    private void initTable() {
        linTable.removeView(table);
        linTable.removeAllViews();
        table = null;
        table = new SmartTable<>(this);
        linTable.addView(table);

        // These are static FontStyle defaults, set before setTableData so the new table draws with
        // 11sp text in the given colour.
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this, 11));
        FontStyle.setDefaultTextColor(getResources().getColor(R.color.base_color_333333));
        TableData<FormsInfo> table1 = null;
        // The title string is empty, and the title row is also hidden below.
        table1 = new TableData<>("", testData, columns);
        table1.setOnRowClickListener(new TableData.OnRowClickListener<FormsInfo>() {
            @Override
            public void onClick(Column column, FormsInfo formsInfo, int rowNum, int publicWorkingHours) {
                String kkk = "";
                String datek = "";
                Bundle bundle = new Bundle();
                if (runDataBean != null) {
                    // The license comes from the extra bean, not the row: the inner number, or the
                    // plate when the inner number is empty.
                    kkk = StringUtils.isEmpty(runDataBean.getProjectInnerNo()) ? runDataBean.getVehLicense() : runDataBean.getProjectInnerNo();
                    datek = listRun.get(publicWorkingHours).getWorkDate();
                } else if (workDataBean != null) {
                    kkk = StringUtils.isEmpty(workDataBean.getProjectInnerNo()) ? workDataBean.getVehLicense() : workDataBean.getProjectInnerNo();
                    datek = listWork.get(publicWorkingHours).getDutyDate();
                } else if (noticeDataBean != null) {
                    kkk = StringUtils.isEmpty(noticeDataBean.getProjectInnerNo()) ? noticeDataBean.getVehLicense() : noticeDataBean.getProjectInnerNo();
                    datek = listNotice.get(publicWorkingHours).getWorkDate();
                }
                // Opens the track screen by its ARouter path, passing license and time as string
                // extras.
                ARouter.getInstance().build("/contacts/carTrackActivityTo")
                        .withString("license",  kkk)
                        .withString("time", datek)
                        .navigation(WorkDataActivity.this);

            }
        });
        // Hides the title and both sequence headers, and sets a vertical padding of 30 for the
        // column titles and the cells.
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);
        table.getConfig().setFixedYSequence(true);
        table.getConfig().setFixedCountRow(false);
        table.getConfig().setColumnTitleVerticalPadding(30);
        table.getConfig().setVerticalPadding(30);
        // Binds the row data, the columns and the click listener built above to the new table.
        table.setTableData(table1);
    }
}
