/*
 * Lists overtime photo records for the single day picked in a day strip that starts six days
 * before today. All of that day's rows are fetched in one request of up to 1000, and picking
 * another day reloads with clearing. When the fragment resumes with today selected, it reloads
 * only after its first resume. The clock button asks for camera permission and then opens a camera
 * screen with fixed extras. Screen capture is blocked by setting FLAG_SECURE on the host
 * activity's window.
 */
package com.obravik.message_module.ui.clockin.view.fragments;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataFragment;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.clockin.adapters.ClockInOverTimeAdapter;
import com.obravik.message_module.ui.clockin.presenter.ClockInPresenter;
import com.obravik.message_module.ui.clockin.presenter.IClockInContract;
import com.obravik.network_library.common.URLs;
import com.obravik.permission.PermissionUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/message/clockInOverTimeFragment")
public class ClockInOverTimeFragment extends BaseLoadDataFragment<IClockInContract.Presenter> implements IClockInContract.View {

    /**
     * TAG is set but not read anywhere in this class.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Today's date, taken once when the fragment is created. onResume compares the picked day
     * against it.
     */
    private String nowDate = DateUtils.getNowDate();

    private CustomDaysView customDaysView;

    /**
     * False until the first onResume, so that first resume does not reload.
     */
    private boolean refreshFlag = false;

    @Override
    public int bindLayout() {
        return R.layout.message_fragment_clock_in_over_time;
    }

    @Override
    public void findView() {
        // The flag is set on the whole activity window, so it covers everything that window shows,
        // not only this fragment.
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        super.findView();
        // One page of up to 1000 rows is meant to cover a whole day. getData sends this value as
        // pageSize.
        rowCount = 1000;
        customDaysView = (CustomDaysView) findViewById(R.id.customDaysView);
        // An offset of -6 from today sets the strip's start date six days earlier.
        String dayAgo = TimeUtil.getDayAgo1(DateUtils.parseDate(nowDate, "yyyy-MM-dd"), -6, new SimpleDateFormat("yyyy-MM-dd"));
        customDaysView.setStartDate(dayAgo);
        customDaysView.setActivity(getActivity());
        // Picking a day reloads with clearing, and getData reads the picked day from
        // customDaysView.getTime().
        customDaysView.setOnDayClickListener(s -> refresh(true));
        findViewById(R.id.clockImageView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The camera route opens only from the callback given to requestPermission, after
                // the camera permission request.
                PermissionUtil.requestPermission(getContext(),
                        getResources().getString(R.string.permission_camera),
                        () -> {
                            ARouter.getInstance().build("/common/CameraXPubActivity").withInt("typeTag", 3).withInt("setType", 10).withInt("eventTag", 10).withString("moduleType", "clockInModule").navigation(requireActivity());
                        },
                        PermissionData.Group.CAMERA);
            }
        });
    }

    @Override
    public IClockInContract.Presenter initPresenter() {
        return new ClockInPresenter();
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        ClockInOverTimeAdapter clockInOverTimeAdapter = new ClockInOverTimeAdapter();
        return clockInOverTimeAdapter;
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout(View rootView) {
        return (MySwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView(View rootView) {
        return (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public View createEmptyView(ViewGroup parent) {
        // A dedicated layout for the empty view, with its text set to "无记录".
        View emptyView = getLayoutInflater().inflate(R.layout.message_fragment_clock_in_overtime_empty, parent, false);
        ((TextView) emptyView.findViewById(R.id.emptyTextView)).setText("无记录");
        return emptyView;
    }

    @Override
    public void getData(boolean isClear) {
        Map<String, Object> param = new HashMap<>();
        param.put("overtimeDate", customDaysView.getTime());
        param.put("page", current);
        param.put("pageSize", rowCount);
        // Clearing is asked for only when the caller requests it and the fragment is not hidden.
        // The URL constant is also the tag that showResult checks.
        mPresenter.overtimePhotoList(param, isClear && !isHidden(), URLs.OVER_TIME_PHOTO_LIST_URL);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only sets refreshFlag. Later resumes with today selected reload without
        // clearing, and resumes with another day selected never reload.
        if (TextUtils.equals(nowDate, customDaysView.getTime())) {
            if (refreshFlag) {
                refresh(false);
            } else {
                refreshFlag = true;
            }
        }
    }

    @Override
    public void showResult(Object result, String tag) {
        // Results are matched by the URL constant used as the tag in getData, and the list goes to
        // the base class's loadData.
        if (TextUtils.equals(tag, URLs.OVER_TIME_PHOTO_LIST_URL)) {
            loadData((List) result);
        }
    }
}
