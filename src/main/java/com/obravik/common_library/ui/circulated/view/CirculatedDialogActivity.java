/*
 * Screen, opened through ARouter with businessKey and processId, where the user picks people to
 * circulate a process item to. getData sends keyWords, current and rowCount, which are fields
 * inherited from BaseLoadDataActivity, and results return through showResult keyed by URL. Picked
 * ids live in employeeIds, apart from the loaded beans. processingList re-marks matching beans
 * whenever a page arrives, so a pick stays marked after the list reloads, and confirm submits
 * those ids. A spinning loading overlay covers the list until a result or an error arrives.
 */
package com.obravik.common_library.ui.circulated.view;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.ui.circulated.adapters.CirculatedDialogAdapter;
import com.obravik.common_library.ui.circulated.presenter.CirculatedPresenter;
import com.obravik.common_library.ui.circulated.presenter.ICirculatedContract;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.message.toberead.GetPerusalEmployeeListBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 描述:选择传阅人
 */
@Route(path = "/common/circulatedDialogActivity")
public class CirculatedDialogActivity extends BaseLoadDataActivity<ICirculatedContract.Presenter> implements ICirculatedContract.View{

    private String TAG = getClass().getSimpleName();

    private LinearLayout loadLinearLayout;
    private ImageView loadingImageView;
    private Animation operatingAnim;
    private MySwipeRefreshLayout mySwipeRefreshLayout;

    @Autowired(name = "businessKey")
    public String businessKey;//流程业务ID

    @Autowired(name = "processId")
    public String processId;//流程ID

    /**
     * Ids of selected employees in the order they were picked; this list is what gets submitted.
     */
    private List<String> employeeIds = new ArrayList<>();//传阅人

    @Override
    public void findView() {
        super.findView();
        // Fills the @Autowired fields from the launching extras; addProcessPerusal reads them
        // later.
        ARouter.getInstance().inject(this);

        loadLinearLayout = findViewById(R.id.loadLinearLayout);
        loadingImageView = findViewById(R.id.loadingImageView);
        //创建并设置Animation动画
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.base_anim_rotate_dialog);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        // Started here so the overlay is already spinning before the first list request returns.
        loadingImageView.startAnimation(operatingAnim);

        // Confirm submits the picks; cancel closes without submitting.
        findViewById(R.id.confirmTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                addProcessPerusal();
            }
        });
        findViewById(R.id.cancelTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_ac_dialog_circulated;
    }

    /**
     * 状态栏颜色
     */
    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the rotation so the animation does not outlive the screen.
        loadingImageView.clearAnimation();
        operatingAnim.cancel();
    }

    /**
     * Runs after a bean's flag has been toggled and brings employeeIds in line with it. An
     * unselected bean has every copy of its id removed; a selected bean has its id appended. For
     * example, with [a, b], unticking b gives [a], and ticking c then gives [a, c].
     */
    private void addList(GetPerusalEmployeeListBean item){
        Iterator<String> it = employeeIds.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (TextUtils.equals(next,item.getId()) && !item.isSelect()){
                // Removing through the iterator avoids a ConcurrentModificationException from
                // changing the list mid-loop.
                it.remove();
            }
        }
        if (item.isSelect()){
            employeeIds.add(item.getId());
        }
    }

    //提交数据
    private void addProcessPerusal(){
        // With nothing picked, a toast is shown and no request is made.
        if (CollectionUtils.isEmpty(employeeIds)){
            ToastUtils.show("请选择传阅人后再试");
            return;
        }
        Map<String,Object> params = new HashMap<>();
        // The live list object goes into the map under employeeIds.
        params.put("employeeIds",employeeIds);
        if (!TextUtils.isEmpty(businessKey)) params.put("businessKey",businessKey);
        // processId is sent under the key procInstId.
        if (!TextUtils.isEmpty(processId)) params.put("procInstId",processId);
        mPresenter.addProcessPerusal(params,URLs.ADD_PROCESS_PERUSAL_URL);
    }

    /**
     * Only sets flags to true and never clears them; it mutates and returns the same list. With
     * employeeIds [a], a page holding beans a and b comes back with only a marked.
     */
    private List<GetPerusalEmployeeListBean> processingList(List<GetPerusalEmployeeListBean> dataList){
        for (String employeeId : employeeIds) {
            for (GetPerusalEmployeeListBean bean : dataList) {
                if (TextUtils.equals(bean.getId(),employeeId)) bean.setSelect(true);
            }
        }
        return dataList;
    }

    /**
     * true shows the overlay, makes the list INVISIBLE and restarts the spin. false acts only
     * while the overlay is visible, so later page loads leave the list untouched.
     */
    private void showLinearLayout(boolean show){
        if (show){
            loadLinearLayout.setVisibility(View.VISIBLE);
            mySwipeRefreshLayout.setVisibility(View.INVISIBLE);
            //开始动画
            loadingImageView.startAnimation(operatingAnim);
        }else {
            if (loadLinearLayout.getVisibility() == View.VISIBLE){
                loadLinearLayout.setVisibility(View.GONE);
                //停止动画
                loadingImageView.clearAnimation();
                mySwipeRefreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void emptyViewOnClick() {
        super.emptyViewOnClick();
        // Retrying from the empty or error view brings the loading overlay back.
        showLinearLayout(true);
    }

    @Override
    public void errorViewOnClick() {
        super.errorViewOnClick();
        showLinearLayout(true);
    }

    @Override
    public CommonSearchBar createCommonSearchBar() {
        return findViewById(R.id.commonSearchBar);
    }

    @Override
    public void getData(boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(keyWords)) params.put("keyWord", keyWords);
        params.put("current", current);
        params.put("rowCount", rowCount);
        // false means no progress dialog, because the overlay already signals loading.
        mPresenter.getPerusalEmployeeList(params, URLs.GET_PERUSAL_EMPLOYEE_LIST_URL,false);

    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        final CirculatedDialogAdapter circulatedDialogAdapter = new CirculatedDialogAdapter();
        circulatedDialogAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // setSelect must run before addList, which decides between add and remove by
                // reading isSelect.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    GetPerusalEmployeeListBean item = circulatedDialogAdapter.getItem(position);
                    item.setSelect(!item.isSelect());
                    circulatedDialogAdapter.notifyItemChanged(position);
                    addList(item);
                }
            }
        });
        return circulatedDialogAdapter;
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        // Also stores the layout in the field that showLinearLayout uses, so this must have run
        // before the overlay is toggled.
        return mySwipeRefreshLayout = findViewById(R.id.mySwipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView() {
        RecyclerView.ItemAnimator itemAnimator = ((RecyclerView) findViewById(R.id.recyclerView)).getItemAnimator();
        // A zero change duration makes notifyItemChanged swap the check mark at once instead of
        // cross-fading it.
        if (null != itemAnimator) itemAnimator.setChangeDuration(0);
        return findViewById(R.id.recyclerView);
    }

    @Override
    public void showResult(Object result, String url) {
        // The result is cast to a bean list only for the list URL; the submit URL ignores the
        // result.
        if (TextUtils.equals(url,URLs.GET_PERUSAL_EMPLOYEE_LIST_URL)){
            showLinearLayout(false);
            loadData(processingList((List<GetPerusalEmployeeListBean>)result));
        }else if (TextUtils.equals(url,URLs.ADD_PROCESS_PERUSAL_URL)){
            ToastUtils.show("新增传阅成功");
            finish();
        }
    }

    @Override
    public ICirculatedContract.Presenter initPresenter() {
        return new CirculatedPresenter();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Hides the overlay so the error state is not left covered.
        showLinearLayout(false);
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, whether from cancel or after a successful submit, uses the fade transition.
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }
}
