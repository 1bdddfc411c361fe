/*
 * Loads vehicle attendance data for one of three period tabs and draws it as a line chart of
 * attendance rate and a stacked bar chart with one segment per vehicle class. A radio tab change,
 * a tap on the empty view, or a matching EventBus event calls getData, which asks the presenter
 * for data; the presenter answers through showResult, which rebuilds both charts from the
 * response. The host activity must be a CarOperateActivity, because getData reads the vehicle code
 * from it. The last response is kept so the two enlarge areas can pass it to ChartBigActivity.
 */
package com.obravik.home_module.ui.operate.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.widgets.chart.ChartHelper;
import com.obravik.common_library.widgets.chart.MPAndroidChartUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operate.presenter.IOperateContract;
import com.obravik.home_module.ui.operate.presenter.OperatePresenter;
import com.obravik.home_module.ui.operate.view.CarOperateActivity;
import com.obravik.home_module.ui.table.ChartBigActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.operation.CarAnalyzeBean1;

import org.greenrobot.eventbus.Subscribe;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OperatingFactorFragment1 extends BaseFragment<IOperateContract.Presenter> implements IOperateContract.View, RadioGroup.OnCheckedChangeListener {
    /**
     * When true, the next isStart call loads data and then clears the flag, so setTag(true) defers
     * one load until the fragment starts.
     */
    private boolean tag = false;
    /**
     * Selected tab, 0 to 2; it picks the dateType sent to the server and how the x-axis labels are
     * cut.
     */
    private int tabPosition;
    private LineChart mChart;//出勤折线图
    private BarChart mChartBar;//出勤柱图
    private MPAndroidChartUtils chartUtils;
    /**
     * Holds the last response even when its lists are empty; onDiffuse only checks it for null.
     */
    private CarAnalyzeBean1 carAnalyzeBean1;//图表数据

    RadioGroup rgTab;
    LinearLayout linLine;
    LinearLayout linBar;
    View emptView;


    public static OperatingFactorFragment1 newInstance() {
        OperatingFactorFragment1 fragment = new OperatingFactorFragment1();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public IOperateContract.Presenter initPresenter() {
        return new OperatePresenter(getContext());
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_operating_factor2;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
    }

    @Override
    public void doBusiness() {
        // Must stay paired with the unregister in onDestroy; without it onReset never receives
        // events.
        EventBusUtils.register(this);
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rgTab = findViewById(R.id.rg_tab);
        linLine = findViewById(R.id.lin_line);
        linBar = findViewById(R.id.lin_bar);
        emptView = findViewById(R.id.view_empty);
        emptView.setOnClickListener(view -> onEmpty());
        findViewById(R.id.lin_diffuse1).setOnClickListener(this::onDiffuse);
        findViewById(R.id.lin_diffuse2).setOnClickListener(this::onDiffuse);

        chartUtils = new MPAndroidChartUtils();
    }

    @Override
    public void isStart() {
        // The tab listener is attached only here, so tab changes made before the fragment starts
        // do not trigger a request.
        rgTab.setOnCheckedChangeListener(this);
        if (tag) {
            getData();
            tag = false;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio1) {
            tabPosition = 0;
            mPresenter.setTabPosition(0);
            getData();
        } else if (checkedId == R.id.radio2) {
            tabPosition = 1;
            mPresenter.setTabPosition(1);
            getData();
        } else if (checkedId == R.id.radio3) {
            tabPosition = 2;
            mPresenter.setTabPosition(2);
            getData();
        }
    }

    private void getData() {
        // Maps tab 0 to "3", tab 1 to "4" and tab 2 to "2"; any other position sends an empty
        // string.
        String dateType = tabPosition == 0 ? "3" : tabPosition == 1 ? "4" : tabPosition == 2 ? "2" : "";
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // CarOperateActivity.
        String vehCode = ((CarOperateActivity) getActivity()).getCarType();
        HttpParams httpParams = new HttpParams(URLs.CAR_VEHICLE_USE);
        httpParams.put("dateType", dateType);
        httpParams.put("vehCode", vehCode);
        mPresenter.getDataUseAnalyze(httpParams);
    }

    @Override
    public void showResult(Object module) {
    }

    @Override
    public void showResult(Object module, String code) {
        // Responses carrying any other code are ignored here.
        if (OperatePresenter.codeUseAnalyze.equals(code)) {
            // Both charts are removed and recreated on every response, so no entries from an
            // earlier period survive; this happens before the empty checks, so an empty response
            // leaves fresh blank charts under the visible empty view.
            if (mChart != null) {
                if (linLine != null) {
                    linLine.removeView(mChart);
                }
                mChart = null;
            }
            mChart = new LineChart(getContext());
            linLine.addView(mChart);
            ViewGroup.LayoutParams lp = mChart.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mChart.setLayoutParams(lp);

            if (mChartBar != null) {
                if (linBar != null) {
                    linBar.removeView(mChartBar);
                }
                mChartBar = null;
            }

            mChartBar = new BarChart(getContext());
            linBar.addView(mChartBar);
            ViewGroup.LayoutParams lp2 = mChartBar.getLayoutParams();
            lp2.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mChartBar.setLayoutParams(lp2);

            carAnalyzeBean1 = (CarAnalyzeBean1) module;
            // A null bean, or an empty or null date, rate or class list, each show the empty view
            // and stop before drawing.
            if (carAnalyzeBean1 == null) {
                emptView.setVisibility(View.VISIBLE);
                return;
            }
            if (carAnalyzeBean1.getDateList() == null || carAnalyzeBean1.getDateList().size() == 0) {
                emptView.setVisibility(View.VISIBLE);
                return;
            }
            if (carAnalyzeBean1.getAttendanceRateList() == null || carAnalyzeBean1.getAttendanceRateList().size() == 0) {
                emptView.setVisibility(View.VISIBLE);
                return;
            }
            if (carAnalyzeBean1.getVehClassWorkList() == null || carAnalyzeBean1.getVehClassWorkList().size() == 0) {
                emptView.setVisibility(View.VISIBLE);
                return;
            }

            emptView.setVisibility(View.GONE);
            initLineChar(carAnalyzeBean1);
            initBarChart(carAnalyzeBean1);
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    private void initLineChar(CarAnalyzeBean1 carAnalyzeBean) {
        //出勤折线图
        List<String> labelList = new ArrayList<>();//X轴显示的标签集合
        ArrayList<Entry> yValues = new ArrayList<>();//Y轴的数据
        List<CarAnalyzeBean1.AttendanceRateListBean> attendanceRateList = carAnalyzeBean.getAttendanceRateList();
        float maxLimit = 0;//上限线的值
        // Null rows are skipped without adding a label or point.
        for (int i = 0; i < attendanceRateList.size(); i++) {
            CarAnalyzeBean1.AttendanceRateListBean list = attendanceRateList.get(i);
            if (list == null)
                continue;
            if (tabPosition == 0) {
                // Tabs 0 and 2 drop the first four characters of the work date, while tab 1 shows
                // it whole; dates shorter than four characters would throw.
                labelList.add(list.getWorkDate().substring(4, list.getWorkDate().length()));
            } else if (tabPosition == 1) {
                labelList.add(list.getWorkDate());
            } else if (tabPosition == 2) {
                labelList.add(list.getWorkDate().substring(4, list.getWorkDate().length()));
            }

            // The rate is turned into text and parsed back, so it works whatever numeric type the
            // getter returns.
            float temp = Float.parseFloat(list.getAttendanceRate() + "");
            // Keeps the largest rate seen, starting from 0; for rates 80, 95.5 and 90 it ends at
            // 95.5.
            if (!(maxLimit > temp))
                maxLimit = temp;
            // Using the list size as x index keeps points contiguous even when null rows were
            // skipped.
            yValues.add(new Entry(yValues.size(), temp));
        }

        ArrayList<String> leftLabels = new ArrayList<>();
        leftLabels.add("出勤率");
        // The upper limit passed is the largest rate plus 2, for example 95.5 + 2 = 97.5.
        chartUtils.mLineChar(getContext(), mChart, labelList, yValues, null, null, leftLabels, maxLimit + 2);
    }

    private void initBarChart(CarAnalyzeBean1 carAnalyzeBean) {
        //出勤柱形图
        ArrayList<String> mwordTimeX = new ArrayList<>(); //x轴的标注
        // Legend labels, one per vehicle class, in the same order as the stacked values.
        String[] labels = new String[carAnalyzeBean.getVehClassWorkList().size()];

        for (int i = 0; i < carAnalyzeBean.getVehClassWorkList().size(); i++) {
            labels[i] = carAnalyzeBean.getVehClassWorkList().get(i).getVehClass();
        }
        ArrayList<BarEntry> yVals = new ArrayList<>();
        // Added to every segment value; a class total of 5 is drawn as 7.
        int temp = 2;
        for (int i = 0; i < carAnalyzeBean.getDateList().size(); i++) {
            if (tabPosition == 0) {
                mwordTimeX.add(carAnalyzeBean.getDateList().get(i).substring(4, carAnalyzeBean.getDateList().get(i).length()));
            } else if (tabPosition == 1) {
                mwordTimeX.add(carAnalyzeBean.getDateList().get(i));
            } else if (tabPosition == 2) {
                mwordTimeX.add(carAnalyzeBean.getDateList().get(i));
            }
            // One stacked bar per date; with a single class the array still has two slots.
            float[] vals = null;
            if (carAnalyzeBean.getVehClassWorkList().size() == 1) {
                vals = new float[2];//放两个值
            } else {
                vals = new float[carAnalyzeBean.getVehClassWorkList().size()];//有多少个车型就放多少个
            }

            for (int j = 0; j < carAnalyzeBean.getVehClassWorkList().size(); j++) {
                if (carAnalyzeBean.getVehClassWorkList().size() == 1) {
                    // With one class the second slot stays 0, so each bar has two segments.
                    vals[1] = 0;
                }
                // Reads the i-th attendance entry of every class, so each class list must have at
                // least as many entries as there are dates; totals 4, 0 and 7 give the stack {6,
                // 2, 9}.
                vals[j] = carAnalyzeBean.getVehClassWorkList().get(j).getAttendanceList().get(i).getTotal() + temp;

            }
            BarEntry barEntry = new BarEntry(i, vals);
            yVals.add(barEntry);
        }
        ChartHelper.createChart(mChartBar, mwordTimeX, yVals, labels);
    }

    /**
     * Called from outside the fragment; it only takes effect at the next isStart.
     */
    public void setTag(boolean ta) {
        tag = ta;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Tapping the empty view repeats the request for the current tab.
     */
    public void onEmpty() {
        getData();
    }

    @Subscribe
    public void onReset(AnyEventType anyEventType) {
        // Only events with code -1110 whose data is the Integer 1 reload the charts; all others
        // are ignored.
        if (anyEventType.getEventCode() == -1110) {
            int key = (Integer) anyEventType.getAnyData();
            if (key == 1) {
                getData();
            }
        }
    }

    public void onDiffuse(View view) {
        // Opens the enlarged chart, line or bar depending on which area was tapped, passing the
        // whole bean as a Serializable extra.
        if (carAnalyzeBean1 == null) {
            ToastUtils.show("没有查到表格数据!");
            return;
        }
        if (view.getId() == R.id.lin_diffuse1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", carAnalyzeBean1);
            bundle.putString("type", "line");
            readyGo(ChartBigActivity.class, bundle);
        } else if (view.getId() == R.id.lin_diffuse2) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", carAnalyzeBean1);
            bundle.putString("type", "bar");
            readyGo(ChartBigActivity.class, bundle);
        }
    }
}
