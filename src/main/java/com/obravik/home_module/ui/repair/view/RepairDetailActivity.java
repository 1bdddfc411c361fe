/*
 * Lists the files attached to a repair record that arrives as the serializable "item" extra, and
 * opens one when it is tapped. File type "2" opens an HTML video player page in WebViewActivity,
 * with the file URL passed as a query parameter. File type "1" first asks for storage permission
 * and then opens PdfActivity with the file's "url". Taps on any other type do nothing. A
 * RepairPresenter is created, but every view callback here is empty.
 */
package com.obravik.home_module.ui.repair.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.Consts;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.webview.view.WebViewActivity;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.repair.adapters.RepairDetailAdapter;
import com.obravik.home_module.ui.repair.presenter.IRepairContract;
import com.obravik.home_module.ui.repair.presenter.RepairPresenter;
import com.obravik.network_library.model.DataBaseInfoBean;
import com.obravik.permission.PermissionUtil;

public class RepairDetailActivity extends BaseMvpActivity<IRepairContract.Presenter> implements IRepairContract.View {

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showResult(Object o, String isSync) {

    }

    /**
     * Creates the presenter for the MVP base class; no callback below acts on its results.
     */
    @Override
    public IRepairContract.Presenter initPresenter() {
        return new RepairPresenter();
    }

    @Override
    public void isStart() {

    }

    @Override
    public void showError(String errMsg) {

    }

    /**
     * List of the record's attached files, filled from the intent extra rather than from the
     * presenter.
     */
    RecyclerView rvList;
    private RepairDetailAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_detail;
    }

    /**
     * The adapter is attached before any data, so the list stays empty when the record has no
     * files.
     */
    @Override
    public void initEventAndData() {
        rvList = findViewById(R.id.rv_list);
        adapter = new RepairDetailAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        if (getIntent() != null) {
            DataBaseInfoBean maintainBean = (DataBaseInfoBean) getIntent().getExtras().getSerializable("item");
            // Data and the click handler are installed only for a non-empty file list; otherwise
            // rows are neither shown nor clickable.
            if(!ObjectUtils.isEmpty(maintainBean.getFileList())&&maintainBean.getFileList().size()>0){
                adapter.setNewData(maintainBean.getFileList());
                adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                        // The lambda parameter shadows the field; the item is read from the
                        // clicked adapter's data at the tapped position.
                        DataBaseInfoBean.FileListBean repairVideoBean = (DataBaseInfoBean.FileListBean) adapter.getData().get(position);
                        // A fresh bundle for each tap, filled only in the branch that matches the
                        // file type.
                        Bundle bundle = new Bundle();
                        if(StringUtils.equals(repairVideoBean.getFileType(),"2")){
                            bundle.putString("business", "维修使用");
                            bundle.putString("id", maintainBean.getId());
                            bundle.putString("title", "视频");
                            // With fileUrl "v/a.mp4" the page opened is Consts.HOST +
                            // "/fssystem/html/videoViewer.html?videoUrl=v/a.mp4".
                            bundle.putString("toUrl", Consts.HOST + "/fssystem/html/videoViewer.html?videoUrl=" + repairVideoBean.getFileUrl());
                            readyGo(WebViewActivity.class, bundle);
                        }else if(StringUtils.equals(repairVideoBean.getFileType(),"1")){
                            // PdfActivity writes downloads to external storage, so the "url" key
                            // it reads is put in the bundle and the screen is started only inside
                            // the grant callback.
                            PermissionUtil.requestPermission(RepairDetailActivity.this, "请添加所需的权限！", () -> {
                                bundle.putString("url", ImageUtils.urlPath(repairVideoBean.getFileUrl()));
                                readyGo(PdfActivity.class, bundle);
                            }, PermissionData.Group.STORAGE);
                        }


                    }
                });

            }
        }
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

}
