/*
 * Shows one alarm record and, when it is not yet handled and the role check allows, lets the user
 * pick a handle type, enter a remark and submit. initEventAndData reads the record from the "bean"
 * intent extra and setValue fills the fields; isStart creates the type dialog that onHandleType,
 * onHandle and submit read. Handle types load on first tap, and a successful submit stops the
 * per-second clock, posts an event and reloads the record with handleStatus 1 for setValue to
 * redraw. disposableTime is the clock handle shared by timeHandle, showResult and onDestroy.
 */
package com.obravik.home_module.ui.feedback.view;

import io.reactivex.Observable;
import io.reactivex.Observer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.feedback.presenter.FeedbackPresenter;
import com.obravik.home_module.ui.feedback.presenter.IFeedbackContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AlarmRecordHandleTypeBean;
import com.obravik.network_library.model.AlarmRecordListBean;

import io.reactivex.disposables.Disposable;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProjectFeedbackDetailActivity extends BaseMvpActivity<IFeedbackContract.Presenter> implements IFeedbackContract.View {
    TextView tvPlate;
    TextView tvType;
    TextView tvModel;
    TextView tvState;
    TextView tvCarModel;
    TextView tvBigType;
    TextView tvSmallType;
    TextView tvAbnormalDate;
    TextView tvMile;
    TextView tvExplain;
    LinearLayout linDeal;
    TextView tvHandlePeople;
    TextView tvHandleTime;
    LinearLayout linHandleType;
    TextView tvHandleType;
    ImageView iconHandleType;
    EditText etRemark;
    TextView tvHandle;

    /**
     * Record on screen; never null after initEventAndData, and replaced by the reloaded copy after
     * a submit.
     */
    private AlarmRecordListBean alarmRecordListBean;
    /**
     * Created in isStart; onHandleType, onHandle and submit dereference it, so they rely on
     * isStart having run. Its data and selected position carry the chosen handle type into the
     * request.
     */
    private MySelectDialog<AlarmRecordHandleTypeBean> dialogType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_feedback_detail;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public IFeedbackContract.Presenter initPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void initEventAndData() {
        // Views are bound before setValue writes to them.
        initViews();
        if (getIntent() != null && getIntent().getExtras() != null) {
            alarmRecordListBean = (AlarmRecordListBean) getIntent().getSerializableExtra("bean");
        }
        // Falls back to an empty bean so setValue can run without null checks on the record
        // itself.
        if (alarmRecordListBean == null) {
            alarmRecordListBean = new AlarmRecordListBean();
        }
        setValue();
    }

    private void initViews() {
        tvPlate = findViewById(R.id.tv_plate);
        tvType = findViewById(R.id.tv_type);
        tvModel = findViewById(R.id.tv_model);
        tvState = findViewById(R.id.tv_state);
        tvCarModel = findViewById(R.id.tv_car_model);
        tvBigType = findViewById(R.id.tv_big_type);
        tvSmallType = findViewById(R.id.tv_small_type);
        tvAbnormalDate = findViewById(R.id.tv_abnormal_date);
        tvMile = findViewById(R.id.tv_mile);
        tvExplain = findViewById(R.id.tv_explain);
        linDeal = findViewById(R.id.lin_deal);
        tvHandlePeople = findViewById(R.id.tv_handle_people);
        tvHandleTime = findViewById(R.id.tv_handle_time);
        linHandleType = findViewById(R.id.lin_handle_type);
        tvHandleType = findViewById(R.id.tv_handle_type);
        iconHandleType = findViewById(R.id.icon_handle_type);
        etRemark = findViewById(R.id.et_remark);
        tvHandle = findViewById(R.id.tv_handle);

        linHandleType.setOnClickListener(view -> onHandleType());
        tvHandle.setOnClickListener(view -> onHandle());
    }

    private void setValue() {
        // Joins both identifiers when present, e.g. manufacturing number "A1" and license "B2"
        // give "A1(B2)"; otherwise whichever one is non-empty, else blank.
        if (!StringUtils.isEmpty(alarmRecordListBean.getManufacturingNo()) && !StringUtils.isEmpty(alarmRecordListBean.getVbiLicense())) {
            tvPlate.setText(alarmRecordListBean.getManufacturingNo() + "("+alarmRecordListBean.getVbiLicense()+")");
        } else if (!StringUtils.isEmpty(alarmRecordListBean.getManufacturingNo())) {
            tvPlate.setText(alarmRecordListBean.getManufacturingNo());
        } else if (!StringUtils.isEmpty(alarmRecordListBean.getVbiLicense())) {
            tvPlate.setText(alarmRecordListBean.getVbiLicense());
        } else {
            tvPlate.setText("");
        }
        tvType.setText(alarmRecordListBean.getVehClassName());
        tvModel.setText(alarmRecordListBean.getVtiVehTypeName());
        tvState.setText(alarmRecordListBean.getHandleStatusName());
        // Status 1 is drawn grey and any other status red; the same value 1 selects the read-only
        // branch below.
        if (alarmRecordListBean.getHandleStatus() == 1) {
            tvState.setTextColor(getResources().getColor(R.color.base_color_A9A9A9));
        } else {
            tvState.setTextColor(getResources().getColor(R.color.base_color_FF0101));
        }
        tvCarModel.setText(alarmRecordListBean.getVtiVehTypeName());
        tvBigType.setText(alarmRecordListBean.getVehClassName());
        tvSmallType.setText(alarmRecordListBean.getVehSecondClassName());
        tvAbnormalDate.setText(alarmRecordListBean.getDateTime());
        // Appends the unit to the mileage value, e.g. 120 is shown as "120km".
        tvMile.setText(alarmRecordListBean.getMileage()+"km");
        tvExplain.setText(alarmRecordListBean.getRemark());

        // Handled records show the stored handler, time, type and remark, disable the remark and
        // type row, and hide the type icon and submit button.
        if (alarmRecordListBean.getHandleStatus() == 1) {
            etRemark.setHint("");
            etRemark.setEnabled(false);
            linHandleType.setEnabled(false);
            tvHandleType.setEnabled(false);
            iconHandleType.setVisibility(View.GONE);
            tvHandle.setVisibility(View.GONE);

            tvHandleType.setHint("");
            tvHandlePeople.setText(alarmRecordListBean.getHandlerEmpName());
            tvHandleTime.setText(alarmRecordListBean.getHandleTime());
            tvHandleType.setText(alarmRecordListBean.getHandleTypeName());
            etRemark.setText(alarmRecordListBean.getAlarmRemark());
        } else {
            // When the role check for "10002" passes, the whole handling section is hidden instead
            // of being shown editable.
            if (PermissionCodeUtils.checkRoleCode("10002")) {
                linDeal.setVisibility(View.GONE);
            } else {
                etRemark.setHint("输入备注信息(不超过30字)");
                etRemark.setEnabled(true);
                linHandleType.setEnabled(true);
                tvHandleType.setEnabled(true);
                iconHandleType.setVisibility(View.VISIBLE);
                tvHandle.setVisibility(View.VISIBLE);

                // Prefills the handler with the logged-in employee, clears earlier input, then
                // starts the clock that fills the handle time.
                tvHandlePeople.setText(Storage.getInstance().getLoginInfo().getEmployerName());
                tvHandleTime.setText("");
                tvHandleType.setText("");
                tvHandleType.setHint("请选择处理类型");
                etRemark.setText("");
                timeHandle();
            }
        }
    }

    @Override
    public void isStart() {
        initDialogType();
    }

    /**
     * Picking an item only updates the label; the choice itself is read back from the dialog's
     * selected position in onHandle and submit.
     */
    private void initDialogType() {
        dialogType = new MySelectDialog<>(this);
        dialogType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                AlarmRecordHandleTypeBean bean = (AlarmRecordHandleTypeBean) adapter.getData().get(position);
                tvHandleType.setText(bean.getSdDesc());
            }
        });
    }

    /**
     * On the first tap the dialog has no data, so types are fetched and the dialog opens from
     * showResult; later taps open it straight away.
     */
    public void onHandleType() {
        if (dialogType.getData().size() != 0) {
            dialogType.show();
        } else {
            getHandleType();
        }
    }

    private void getHandleType() {
        HttpParams httpParams = new HttpParams(URLs.GET_ALARM_RECORD_HANDLE_TYPE);
        mPresenter.getHandleType(httpParams);
    }

    /**
     * Checks run in order and stop at the first failure with a toast: record id, logged-in
     * employee id, a selected type (position -1 means none), and a remark that is not only
     * whitespace.
     */
    public void onHandle() {
        if (StringUtils.isEmpty(alarmRecordListBean.getAlarmRecordId())) {
            ToastUtils.show("异常id无法获取!");
            return;
        }
        if (StringUtils.isEmpty(Storage.getInstance().getLoginInfo().getEmployerId())) {
            ToastUtils.show("处理人id无法获取!");
            return;
        }
        if (dialogType.getSelectPosition() == -1) {
            ToastUtils.show("请选择处理类型!");
            return;
        }
        // All whitespace is stripped before the emptiness test, so "  " is rejected and "a b"
        // passes.
        if (StringUtils.isEmpty(etRemark.getText().toString().replaceAll("\\s", ""))) {
            ToastUtils.show("请填写备注信息!");
            return;
        }
        submit();
    }

    private void submit() {
        HttpParams httpParams = new HttpParams(URLs.HANDLE_ALARM_RECORD);
        httpParams.put("id", alarmRecordListBean.getAlarmRecordId());
        httpParams.put("handleType", dialogType.getPositionInfo().getSdCode());
        // The remark is sent with whitespace removed, so "fix  pump now" is stored as
        // "fixpumpnow".
        httpParams.put("alarmRemark", etRemark.getText().toString().replaceAll("\\s", ""));
        httpParams.put("empId", Storage.getInstance().getLoginInfo().getEmployerId());
        mPresenter.submitFeedback(httpParams);
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public void showResult(Object data, String tags) {
        if (FeedbackPresenter.codeHandleType.equals(tags)) {
            List<AlarmRecordHandleTypeBean> datas = (List<AlarmRecordHandleTypeBean>) data;
            // Data is stored before the emptiness check, so an empty list leaves size 0 and the
            // next tap on the type row fetches again.
            dialogType.setData(datas);
            if (datas == null || datas.size() == 0) {
                ToastUtils.show("未获取到处理类型!");
                return;
            }
            dialogType.show();
        } else if (FeedbackPresenter.codeProjectFeedbackSubmit.equals(tags)) {
            ToastUtils.show("处理成功!");
            //提交处理成功消息
            EventBusUtils.post(-1135, "0");
            // The clock is stopped before reloading so the handle time is no longer overwritten
            // with the ticking local time.
            if (disposableTime != null && !disposableTime.isDisposed()) {
                disposableTime.dispose();
            }
            getHandleDetail();
        }
        // Only the first item is used; getHandleDetail asks for a single row.
        if (FeedbackPresenter.codeAlarmRecordList.equals(tags)) {
            List<AlarmRecordListBean> list = (List<AlarmRecordListBean>) data;
            if (list != null && list.size() != 0) {
                alarmRecordListBean = list.get(0);
                setValue();
            } else {
                //重新获取详情数据失败
                ToastUtils.show("重新获取详情数据失败!");
            }
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Reloads this record by id with handleStatus 1, page 1 and one row; the reply arrives tagged
     * codeAlarmRecordList and is drawn by setValue.
     */
    private void getHandleDetail() {
        HttpParams httpParams = new HttpParams(URLs.GET_ALARM_RECORD_LIST);
        httpParams.put("id", alarmRecordListBean.getAlarmRecordId());
        httpParams.put("handleStatus", 1);
        httpParams.put("current", 1);
        httpParams.put("rowCount", 1);
        mPresenter.getAlarmRecordList(httpParams);
    }

    private Disposable disposableTime;

    /**
     * interval first emits after one second, so the handle time stays blank for that second, then
     * shows the current time as yyyy-MM-dd HH:mm:ss every second on the main thread.
     */
    private void timeHandle() {
        Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is kept so showResult and onDestroy can stop the ticking.
                        disposableTime = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        //当前日期
                        if (tvHandleTime != null) {
                            tvHandleTime.setText(TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public String getWeekOfDate() {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives
        // the array index, e.g. Wednesday is 4 − 1 = 3.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the clock so it no longer touches the view after destruction.
        if (disposableTime != null && !disposableTime.isDisposed()) {
            disposableTime.dispose();
        }
    }
}
