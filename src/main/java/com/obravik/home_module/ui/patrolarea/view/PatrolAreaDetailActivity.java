/*
 * Shows one quality area and lets the user open it for editing or delete it. The area id comes
 * from the launch extras in initEventAndData, and isStart asks the presenter for its details;
 * showResult fills the views and keeps the returned bean. The edit button forwards the launch
 * extras and the kept bean to the add screen. Delete asks for confirmation, sends the id, and on
 * success posts -1229 and closes so the list screen can refresh.
 */
package com.obravik.home_module.ui.patrolarea.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.patrolarea.presenter.IPatrolareaPresenter;
import com.obravik.home_module.ui.patrolarea.presenter.PatrolareaPresenter;
import com.obravik.network_library.model.work.QualityAreaInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PatrolAreaDetailActivity extends BaseMvpActivity<IPatrolareaPresenter.Presenter> implements IPatrolareaPresenter.View {
    TextView tvProject;
    EditText edtAreaName;
    TextView tvAreas;
    TextView tvAreaType;
    TextView tvPlaceType;
    TextView tvName;
    TextView tvNames;
    EditText etRemark;
    //质量区域id
    private String mId="";
    /**
     * Null until the info request returns; set in showResult and read by the edit button through
     * getAreaInfoBean.
     */
    private QualityAreaInfoBean areaInfoBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_patrol_area_detail;
    }

    @Override
    public IPatrolareaPresenter.Presenter initPresenter() {
        return new PatrolareaPresenter();
    }

    @Override
    public void initEventAndData() {

        tvProject = findViewById(R.id.tv_project);
        edtAreaName = findViewById(R.id.edt_area_name);
        tvAreas = findViewById(R.id.tv_areas);
        tvAreaType = findViewById(R.id.tv_area_type);
        tvPlaceType = findViewById(R.id.tv_place_type);
        tvName = findViewById(R.id.tv_name);
        tvNames = findViewById(R.id.tv_names);
        etRemark = findViewById(R.id.et_remark);



        if(getIntent()!=null&&getIntent().getExtras()!=null){
            mId=getIntent().getExtras().getString("id","");
        }
        findViewById(R.id.tv_edt).setOnClickListener(view -> {
            Bundle bundle=new Bundle();
            // Each extra is read again with an empty default, so a missing string is passed on as
            // empty rather than null.
            if(getIntent()!=null&&getIntent().getExtras()!=null){
                String id= getIntent().getExtras().getString("id","");
                String mLat= getIntent().getExtras().getString("mLat","");
                String mLon= getIntent().getExtras().getString("mLon","");
                String evaluateGroupId = getIntent().getExtras().getString("evaluateGroupId","");
                ArrayList evaluateGroupList = (ArrayList) getIntent().getExtras().getSerializable("evaluateGroupList");
                bundle.putString("id",id);
                bundle.putString("mLat",mLat);
                bundle.putString("mLon",mLon);
                bundle.putString("evaluateGroupId", evaluateGroupId);
                bundle.putSerializable("evaluateGroupList", evaluateGroupList);
            }
            // If edit is pressed before the details arrive, the bean key is left out and only the
            // ids and coordinates go to the add screen.
            if(getAreaInfoBean(this)!=null){
                bundle.putSerializable("bean",getAreaInfoBean(this));
            }
            // Always true from here, while the list screen's add launch sends no edtTag.
            bundle.putBoolean("edtTag",true);
            readyGo(PatrolAreaAddActivity.class,bundle);
        });

        findViewById(R.id.submitTextView).setOnClickListener(view -> {
            PubDialog dialog = new PubDialog(PatrolAreaDetailActivity.this);
            dialog.show();
            dialog.setTitle("温馨提示");
            dialog.setMessage("确定是否删除");
            // The delete request is sent only from the confirm callback.
            dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    deleteArea(PatrolAreaDetailActivity.this);
                }
            });
        });
    }

    /**
     * 删除区域
     */
    public static void deleteArea(final PatrolAreaDetailActivity context) {
        // Static entry used from the dialog callback; it just runs the instance delete request.
        context.getDel();
    }

    /**
     * 获取区域信息bean
     */
    public static QualityAreaInfoBean getAreaInfoBean(final PatrolAreaDetailActivity context) {
      return context.areaInfoBean;
    }

    /**
     * 删除方法
     */
    private void getDel() {
        HashMap<String, Object> map = new HashMap<>();
        // The request takes a list of ids; here it always holds only this area's id.
        List<String> list = new ArrayList<>();
        list.add(mId);
        map.put("ids", list);
        mPresenter.deleteQualityAreaInfo(map, "deleteQualityAreaInfo");
    }


    /**
     * 详情信息
     */
    private void getInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mId);
        mPresenter.selectQualityAreaInfo(map, "selectQualityAreaInfo");
    }

    @Override
    public void isStart() {
        // Loads the details each time the base class calls isStart.
        getInfo();

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object result, String tag) {
        if (StringUtils.equals(tag, "deleteQualityAreaInfo")) {
            // Tells the list screen to reload, then closes this screen so the deleted area is no
            // longer shown.
            EventBusUtils.post(-1229);
            finish();
        }else if (StringUtils.equals(tag, "selectQualityAreaInfo")) {
            areaInfoBean= (QualityAreaInfoBean) result;
            // Each text falls back to an empty string when its field is empty.
            tvProject.setText(TextUtils.isEmpty(areaInfoBean.getProjectName())?"":areaInfoBean.getProjectName());
            edtAreaName.setText(TextUtils.isEmpty(areaInfoBean.getAreasName())?"":areaInfoBean.getAreasName());
            tvAreas.setText(TextUtils.isEmpty(areaInfoBean.getLocalName())?"":areaInfoBean.getLocalName());
            tvAreaType.setText(TextUtils.isEmpty(areaInfoBean.getQualityAreaKindName())?"":areaInfoBean.getQualityAreaKindName());
            tvPlaceType.setText(TextUtils.isEmpty(areaInfoBean.getEvaluateTypeName())?"":areaInfoBean.getEvaluateTypeName());
            String string = "";
            if(!ObjectUtils.isEmpty(areaInfoBean.getEmpList())&&areaInfoBean.getEmpList().size()>0){
               // Each name is followed by 、 and the trailing separator is then cut off: names A
               // and B build A、B、, which is shown as A、B.
               for (QualityAreaInfoBean.EmpListBean empListBean : areaInfoBean.getEmpList()) {
                   string += empListBean.getRealName() + "、";
               }
                if(string.length()>0){
                    tvName.setText(string.substring(0, string.length() - 1));
                }else{
                    tvName.setText(string);
                }
            }else{
                tvName.setText("");
            }
            tvNames.setText(TextUtils.isEmpty(areaInfoBean.getEventHandlerName())?"":areaInfoBean.getEventHandlerName());
            // The remark field shows the area address.
            etRemark.setText(!TextUtils.isEmpty(areaInfoBean.getAreaAddress())?areaInfoBean.getAreaAddress():"");
        }
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }
}
