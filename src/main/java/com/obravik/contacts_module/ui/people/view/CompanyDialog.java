/*
 * Shows a centered dialog with a company's details and a four-column grid of its
 * organizational-code photos. The constructor registers the dialog with the owning
 * PeopleManageActivity as its ICompanyInfo listener, so company data arrives through onInfo. That
 * call may come before or after onCreate, so setValue null-checks the views and the adapter and is
 * also run at the end of setup. Tapping a photo opens an image viewer at that position. The grid's
 * add button asks for camera permission, then shows a bottom choose dialog whose result is kept in
 * cameraPath.
 */
package com.obravik.contacts_module.ui.people.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import decor.DecorViewHelper;

import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.DataTransitionUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.widgets.dialog.BottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.IDialogService;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.people.impl.ICompanyInfo;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.team.CompanyInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CompanyDialog extends Dialog implements ICompanyInfo {

    /**
     * Photos shown in the grid; this same list object is passed to the adapter, and later it is
     * cleared and refilled in place rather than replaced.
     */
    public List<LocalMedia> selectList;
    public GridImageAdapter adapterPhoto;
    public RecyclerView rvPhoto;

    private TextView tvCompanyName;
    private TextView tvCompanyCode;
    private TextView tvDutyName;
    private TextView tvDutyPhone;
    private TextView tvRegisterTime;
    private TextView tvAddress;

    /**
     * Latest company data from onInfo; while it is null, setValue does nothing.
     */
    private CompanyInfoBean bean;

    /**
     * Set from the bottom choose dialog's callback once camera permission is granted.
     */
    public String cameraPath;
    private Activity activity;

    /**
     * The context must be a PeopleManageActivity, or the cast below throws ClassCastException;
     * activity is kept separately for building the choose dialog.
     */
    public CompanyDialog(Activity activity, Context context) {
        super(context, R.style.common_dialogstyle);
        this.activity= activity;
        selectList = new ArrayList<>();
        ((PeopleManageActivity) context).setOnCompanyInfo(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_people_company);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        setCanceledOnTouchOutside(true);
        initView();
        iniPhoto();
        setValue();
        initWindow();
    }

    private void iniPhoto() {
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        // Four columns, vertical, with scrolling turned off for the grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhoto.setLayoutManager(manager);
        adapterPhoto = new GridImageAdapter(getContext(), selectList, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                //需要先判断是否有权限
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // Camera permission is requested on each non-repeated add tap, and the choose
                    // dialog appears only from the success callback.
                    UtilPermission.requestPermission(getContext(), getContext().getResources().getString(R.string.permission_camera),
                            new IPermissionService() {
                                @Override
                                public void Successful() {
                                    //拍照/选择图像
                                    BottomChooseDialog bottomChooseDialog = new BottomChooseDialog(activity
                                            , new IDialogService() {
                                        @Override
                                        public void getValue(String value) {
                                            cameraPath = value;
                                        }
                                    });
                                    bottomChooseDialog.show();

                                }

                                @Override
                                public void settingUp() {
                                }
                            }, PermissionData.Group.CAMERA);
                }
            }
        });
        // The limit follows the current photo count, which is zero here unless onInfo already
        // filled selectList; deletion is disabled.
        adapterPhoto.setSelectMax(selectList.size());
        adapterPhoto.setCanDelete(false);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // The viewer gets a new list in which each entry carries only the path URL;
                    // the tapped position indexes into the same order as selectList.
                    if (selectList.size() > 0) {
                        List<LocalMedia> imageModels = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            LocalMedia imageModel = new LocalMedia(0, "", "",
                                    selectList.get(i).getPathUrl());
                            imageModels.add(imageModel);
                        }
                        CommonImageDialog commonImageDialog = new CommonImageDialog(getContext(), imageModels, position);
                        commonImageDialog.show();
                    }
                }

            }
        });
    }


    private void initView() {
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvCompanyCode = findViewById(R.id.tv_company_code);
        tvDutyName = findViewById(R.id.tv_duty_name);
        tvDutyPhone = findViewById(R.id.tv_duty_phone);
        tvRegisterTime = findViewById(R.id.tv_register_time);
        tvAddress = findViewById(R.id.tv_address);
        rvPhoto = findViewById(R.id.rv_photo);
        findViewById(R.id.btn_close).setOnClickListener(listener);
    }


    /**
     * Used by the close button; a tap that NoDoubleClickUtils reports as a repeat is ignored
     * instead of dismissing again.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                dismiss();
            }
        }
    };

    private void initWindow() {
        // getWindow can return null, in which case centering and wrap-content sizing are skipped.
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Replaces the grid contents with the photos parsed from urlString, keeping the same list
     * object, then resets the size-based limit and notifies the adapter; before onCreate the
     * adapter is null, so only the list is filled and iniPhoto picks it up later.
     */
    private void photoString2List(String urlString) {
        if (selectList != null) {
            selectList.clear();
            selectList.addAll(DataTransitionUtil.photoString2List(urlString));
        }
        if (adapterPhoto != null) {
            adapterPhoto.setSelectMax(selectList.size());
            adapterPhoto.setCanDelete(false);
            adapterPhoto.notifyDataSetChanged();
        }
    }

    private void setValue() {
        // Runs from onCreate and from onInfo; the null checks below cover the case where onInfo
        // fires before the views exist.
        if (bean == null) {
            return;
        }
        if (tvCompanyName != null) {
            tvCompanyName.setText(bean.getCompanyName());
        }
        if (tvCompanyCode != null) {
            tvCompanyCode.setText(bean.getOrganizationalCode());
        }
        if (tvDutyName != null) {
            tvDutyName.setText(bean.getLeadingOfficialName());
        }
        if (tvDutyPhone != null) {
            tvDutyPhone.setText(bean.getLeadingOfficialMobileNo());
        }
        if (tvRegisterTime != null) {
            // createTime is a long, formatted with TimeUtil's FORMAT1 pattern.
            tvRegisterTime.setText(TimeUtil.long2String(bean.getCreateTime(), TimeUtil.FORMAT1));
        }
        if (tvAddress != null) {
            tvAddress.setText(bean.getCompanyAddress());
        }
        // Photos are cleared first, so a new bean without a URL does not keep the previous
        // company's photos: bean A with two photos, then bean B with a null URL, leaves the list
        // empty and the limit at zero.
        if (selectList != null) {
            selectList.clear();
            if (adapterPhoto != null) {
                adapterPhoto.setSelectMax(selectList.size());
                adapterPhoto.notifyDataSetChanged();
            }
        }
        if (bean != null && bean.getOrganizationalCodeUrl() != null) {
            photoString2List(bean.getOrganizationalCodeUrl());
        }
    }

    @Override
    public void onInfo(CompanyInfoBean bean) {
        this.bean = bean;
        setValue();

    }
}
