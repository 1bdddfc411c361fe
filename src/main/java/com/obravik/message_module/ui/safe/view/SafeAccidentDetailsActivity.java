/*
 * Shows one accident record fetched by id and lets the user delete or edit it. ARouter injects
 * accidentId, and isStart checks it and asks SafePresenter for the detail. Responses come back
 * through showResult(obj, url) and are routed by URL. The detail branch fills the text rows and
 * three photo groups, and shows or hides the edit and delete controls. Delete runs through a
 * confirm dialog and the presenter; when that response arrives the screen posts an event, shows a
 * toast and closes. Edit opens the report screen with request code 136, and an OK result with that
 * code closes this screen too.
 */
package com.obravik.message_module.ui.safe.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.photo.PhotoGroupView;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.safe.presenter.SafeContract;
import com.obravik.message_module.ui.safe.presenter.SafePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.safe.AccidentImgList;
import com.obravik.network_library.model.safe.GetAccidentRecordDetailBean;
import com.obravik.network_library.model.safe.InvestigateImgList;
import com.obravik.network_library.model.safe.ResponseImgList;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/message/safeAccidentDetailsActivity")
public class SafeAccidentDetailsActivity extends BaseMvpActivity<SafePresenter> implements SafeContract.View {

    private String TAG = this.getClass().getSimpleName();
    /**
     * Text rows; each is filled only through setRightText when the detail response arrives.
     */
    private HorizontalView accidentTypeView,accidentClassificationView,dutyView,levelView,caseView,timeView,addressView,
    personView,malpracticeView,informationView;
    /**
     * One group each for the scene, response and investigation images; a group is hidden whenever
     * its record has no usable URL.
     */
    private PhotoGroupView scenePhotoGroupView,responsePhotoGroupView,investigatePhotoGroupView;
    private LinearLayout editLinearLayout;
    private Button deleteButton,editButton;
    /**
     * Filled by ARouter.inject from the "accidentId" extra, the same key the list screen sends; it
     * is null until initEventAndData runs.
     */
    @Autowired(name = "accidentId")
    public String accidentId;
    @Override
    public int getLayoutId() {
        return R.layout.message_ac_safe_details;

    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        //接收参数，注册，必须
        ARouter.getInstance().inject(this);
        // Views must be looked up before initEvent, because the listeners are attached to
        // deleteButton and editButton.
        initView();
        initEvent();
    }

    @Override
    public void isStart() {
        MLog.e(TAG,"得到的accidentId：：："+accidentId);
        // An empty or null id would produce a useless detail request, so the screen shows a toast
        // and closes instead, and the return stops the request below.
        if(TextUtils.isEmpty(accidentId))
        {
            ToastUtils.show("查询ID为空~");
            finish();
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        // The id is passed through StrUtil.getDefaultValue even though it was checked just above,
        // so the map value comes from the same helper the text rows use.
        paramMap.put("accidentId",StrUtil.getDefaultValue(accidentId));
        mPresenter.getAccidentRecordDetail(paramMap,URLs.GET_ACCIDENT_RECORD_DETAIL_URL);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: 136 is the request code editButton passes to navigation, and
        // only a RESULT_OK from that screen closes this one; a cancel keeps the detail open.
        if(resultCode == RESULT_OK && requestCode == 136 )
        {
            finish();
        }
    }
    @Override
    public void showResult(Object obj) {}

    @Override
    public SafePresenter initPresenter() {
        return new SafePresenter();
    }


    private void initView() {
        accidentTypeView=findViewById(R.id.accidentTypeView);
        accidentClassificationView=findViewById(R.id.accidentClassificationView);
        dutyView=findViewById(R.id.dutyView);
        levelView=findViewById(R.id.levelView);
        caseView=findViewById(R.id.caseView);
        timeView=findViewById(R.id.timeView);
        addressView=findViewById(R.id.addressView);
        personView=findViewById(R.id.personView);
        malpracticeView=findViewById(R.id.malpracticeView);
        informationView=findViewById(R.id.informationView);
        scenePhotoGroupView=findViewById(R.id.scenePhotoGroupView);
        responsePhotoGroupView=findViewById(R.id.responsePhotoGroupView);
        investigatePhotoGroupView=findViewById(R.id.investigatePhotoGroupView);
        editLinearLayout=findViewById(R.id.editLinearLayout);
        deleteButton=findViewById(R.id.deleteButton);
        editButton=findViewById(R.id.editButton);
    }
    private void initEvent() {
        // NoDoubleClickListener wraps the click, so a quick double tap does not open two dialogs.
        deleteButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                final PubDialog dialog=new PubDialog(SafeAccidentDetailsActivity.this);
                dialog.setMessage("是否确认删除")
                        .setConfirm("确认")
                        .setCancel("取消")
                        .setConfirmCallback(() -> {
                            dialog.dismiss();
                            mPresenter.deletesVehAccidentEvent(accidentId,URLs.DELETES_VEH_ACCIDENT_EVENT_URL);
                        })
                        .setCancelCallback(() -> {
                            dialog.dismiss();
                        }).show();
            }
        });

        editButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The edit screen gets the same accidentId under the key "id", and the result
                // comes back in onActivityResult.
                ARouter.getInstance().build("/message/accidentReportActivity")
                        .withString("id",accidentId)
                        .navigation(SafeAccidentDetailsActivity.this,136);
            }
        });
    }
    @Override
    public void showResult(Object obj,String url) {
        // The branch is chosen by the request URL, and the instanceof check keeps the cast below
        // from failing if that URL ever returns another type.
        if(StringUtils.equals(URLs.GET_ACCIDENT_RECORD_DETAIL_URL,url)&&obj instanceof GetAccidentRecordDetailBean)
        {
            GetAccidentRecordDetailBean getAccidentRecordDetailBean=(GetAccidentRecordDetailBean) obj;
            MLog.e(TAG,"请求到的详情:"+getAccidentRecordDetailBean);
            // Each row goes through setRightText, so a null field gets the helper's default
            // instead of being passed straight to setText.
            setRightText(accidentTypeView,getAccidentRecordDetailBean.getAccidentTypeName());
            setRightText(accidentClassificationView,getAccidentRecordDetailBean.getAccidentTypeKindName());
            setRightText(dutyView,getAccidentRecordDetailBean.getAccidentResponseTypeName());
            setRightText(levelView,getAccidentRecordDetailBean.getAccidentLevelName());
            setRightText(caseView,getAccidentRecordDetailBean.getAccidentReasonName());
            setRightText(timeView,getAccidentRecordDetailBean.getAccidentTime());
            setRightText(addressView,getAccidentRecordDetailBean.getAccidentSite());
            setRightText(personView,getAccidentRecordDetailBean.getInjurePersonNum());
            setRightText(malpracticeView,getAccidentRecordDetailBean.getMalpractice());
            setRightText(informationView,getAccidentRecordDetailBean.getAccidentContent());
            // The scene images are reduced to their non-empty full URLs. For example, three
            // entries where one has an empty URL give two photos; if all are empty, or the list is
            // null or empty, the group is set to GONE.
            List<AccidentImgList> AccidentImgList=getAccidentRecordDetailBean.getAccidentImgList();
            List<String> uris=new ArrayList<>();
            if(CollectionUtils.isNotEmpty(AccidentImgList))
            {
                for (AccidentImgList list :
                        AccidentImgList) {
                    if(!StringUtils.isEmpty(list.getFullImgUrl()))
                    {
                        uris.add(list.getFullImgUrl());
                    }
                }
            }
            if(CollectionUtils.isNotEmpty(uris))
            {
                scenePhotoGroupView.setVisibility(View.VISIBLE);
                scenePhotoGroupView.setPhotoStringData(uris);
            }else
            {
                scenePhotoGroupView.setVisibility(View.GONE);
            }
            // Same filtering as the scene images, applied to the response-stage images.
            List<ResponseImgList> responseImgLists=getAccidentRecordDetailBean.getResponseImgList();
            List<String> responseImgUris=new ArrayList<>();
            if(CollectionUtils.isNotEmpty(responseImgLists))
            {
                for (ResponseImgList list :
                        responseImgLists) {
                    if(!StringUtils.isEmpty(list.getFullImgUrl()))
                    {
                        responseImgUris.add(list.getFullImgUrl());
                    }
                }
            }
            if(CollectionUtils.isNotEmpty(responseImgUris))
            {
                responsePhotoGroupView.setVisibility(View.VISIBLE);
                responsePhotoGroupView.setPhotoStringData(responseImgUris);
            }else
            {
                responsePhotoGroupView.setVisibility(View.GONE);
            }

            // Same filtering again, applied to the investigation-stage images.
            List<InvestigateImgList> investigateImgLists=getAccidentRecordDetailBean.getInvestigateImgList();
            List<String> investigateImgUris=new ArrayList<>();
            if(CollectionUtils.isNotEmpty(investigateImgLists))
            {
                for (InvestigateImgList list :
                        investigateImgLists) {
                    if(!StringUtils.isEmpty(list.getFullImgUrl()))
                    {
                        investigateImgUris.add(list.getFullImgUrl());
                    }
                }
            }
            if(CollectionUtils.isNotEmpty(investigateImgUris))
            {
                investigatePhotoGroupView.setVisibility(View.VISIBLE);
                investigatePhotoGroupView.setPhotoStringData(investigateImgUris);
            }else
            {
                investigatePhotoGroupView.setVisibility(View.GONE);
            }
            // isEditable controls both the edit row and the delete button together, so a record
            // can never show one without the other.
            if(getAccidentRecordDetailBean.isEditable())
            {
                editLinearLayout.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
            }else
            {
                editLinearLayout.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
            }

        }else if(TextUtils.equals(url,URLs.DELETES_VEH_ACCIDENT_EVENT_URL))
        {
            // The -1230 value goes to EventBus subscribers before the screen finishes.
            EventBusUtils.post(-1230);
            ToastUtils.show("删除成功");
            finish();
        }
    }



    /**
     * 设置右边的文字内容
     */
    private void setRightText(HorizontalView horizontalView,String content){
        // The only place the rows are filled; changing the default text here changes it for every
        // row.
        horizontalView.setText(StrUtil.getDefaultValue(content));
    }

}
