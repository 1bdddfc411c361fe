/*
 * Shows a feedback dialog that collects a title, a type picked from a selection dialog, a
 * description and up to four photos, then hands them to OnFeedbackCallback on submit. When it is
 * built with a SettingActivity as context, it registers itself as that activity's OnTypeInfo, so
 * the type list arrives later through onType, which fills dialogType and preselects the first
 * entry. Photos live in selectList, which is shared with adapterPhoto. Adding a photo goes through
 * a camera permission request and then BottomChooseDialog, whose result lands in cameraPath.
 * dismiss resets every input, so the same instance can be shown again empty.
 */
package com.obravik.home_module.ui.setting.view;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import toast.ToastUtils;
import decor.DecorViewHelper;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.DataTransitionUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.widgets.dialog.BottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.IDialogService;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.setting.impl.OnFeedbackCallback;
import com.obravik.home_module.ui.setting.impl.OnTypeInfo;
import com.obravik.network_library.model.FeedbackBean;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDialog extends Dialog implements OnTypeInfo {

    private EditText etTitle;
    private TextView tvType;
    private EditText etDesc;
    public RecyclerView rvPhoto;

    /**
     * Same list instance given to adapterPhoto, so the grid shows whatever is in it after
     * notifyDataSetChanged.
     */
    public List<LocalMedia> selectList;

    private Context context;

    private Fragment fragment;

    private OnFeedbackCallback OnFeedbackCallback;
    private MySelectDialog<FeedbackBean> dialogType;

    public String cameraPath;

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps that NoDoubleClickUtils reports as repeats are dropped for every button.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            int i = v.getId();
            if (i == R.id.lin_feedback_type) {
                if (dialogType != null) {
                    dialogType.show();
                }
            } else if (i == R.id.btn_feedback_submit) {
                // 提交反馈意见

                String title = etTitle.getText().toString();
                String type = tvType.getText().toString();
                String desc = etDesc.getText().toString();
                if (StringUtils.isEmpty(title)) {
                    ToastUtils.show("标题不能为空!");
                    return;
                }
                // Needs both a shown label and a selected position, where -1 counts as no
                // selection.
                if (StringUtils.isEmpty(type) || dialogType.getSelectPosition() == -1) {
                    ToastUtils.show("类型不能为空!");
                    return;
                }
                if (StringUtils.isEmpty(desc)) {
                    ToastUtils.show("内容不能为空!");
                    return;
                }
                // The id sent to the callback comes from the selected FeedbackBean, not from the
                // label text.
                String typeId = dialogType.getPositionInfo().getFeedbackType();
                // At least one photo is required, and its string form must not be empty.
                if (selectList.size() == 0 || StringUtils.isEmpty(DataTransitionUtil.photoList2String(selectList))) {
                    ToastUtils.show("图片不能为空!");
                    return;
                }
                String url = DataTransitionUtil.photoList2String(selectList);

                // With no callback the input is dropped, but the dialog still closes and clears.
                if (OnFeedbackCallback != null) {
                    OnFeedbackCallback.onClick(title, typeId, desc, url);
                }
                // dismiss wipes all fields, so every value is read before this call.
                dismiss();
            } else if (i == R.id.btn_feedback_cancle) {
                dismiss();

            }
        }
    };

    public FeedbackDialog(Context context, OnFeedbackCallback OnFeedbackCallback) {
        super(context, R.style.common_dialogstyle1);
        this.context = context;
        this.OnFeedbackCallback = OnFeedbackCallback;
        // Only this branch registers the dialog for type lists; in any other context nothing in
        // this file fills dialogType.
        if (context instanceof SettingActivity) {
            ((SettingActivity) context).setOnTypeInfo(this);
        }
        // Content view is set before initView, because findViewById needs it.
        setContentView(R.layout.dialog_feedback);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        setCanceledOnTouchOutside(true);
        // initView must run first, since initType's listener uses tvType and iniPhoto uses
        // rvPhoto.
        initView();
        initType();
        iniPhoto();
        initWindow();
    }

    private void iniPhoto() {
        selectList = new ArrayList<>();
        // Four columns with scrolling off, matching setSelectMax(4) below.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(),
                4, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);

        rvPhoto.setLayoutManager(manager);
        adapterPhoto = new GridImageAdapter(getContext(), selectList,
                new GridImageAdapter.onAddPicClickListener() {
                    @Override
                    public void onAddPicClick() {
                        if (NoDoubleClickUtils.isDoubleClick()) return;
                        // The chooser opens only after the camera permission is granted.
                        UtilPermission.requestPermission(context, getContext().getResources().getString(R.string.permission_camera), new IPermissionService() {
                            @Override
                            public void Successful() {
                                BottomChooseDialog dialog = new BottomChooseDialog(context, new IDialogService() {
                                    @Override
                                    public void getValue(String info) {
                                        cameraPath = info;
                                    }
                                });
                                // fragment stays null unless setFragment was called before this
                                // tap.
                                dialog.setFragment(fragment);
                                dialog.show();
                            }
                        }, PermissionData.Group.CAMERA);
                    }
                });
        adapterPhoto.setSelectMax(4);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // A preview opens only when there are photos, starting at the tapped position.
                if (selectList.size() > 0) {

                    List<LocalMedia> mediaList = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        // Copies each photo's path through ImageUtils.urlPath in the same order,
                        // so position still points to the tapped photo.
                        mediaList.add(new LocalMedia(0, "", "", ImageUtils.urlPath(selectList.get(i).getPathUrl())));
                    }
                    new CommonImageDialog(getContext(), mediaList, position).show();
                }
            }
        });

    }

    private void initType() {
        dialogType = new MySelectDialog<>(context);
        dialogType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                // The label comes from dialogType's current selection, not from the list and
                // position passed in.
                tvType.setText(dialogType.getPositionInfo().getFeedbackTypeName());
            }
        });
    }

    private void initView() {
        etTitle = findViewById(R.id.et_title);
        tvType = findViewById(R.id.tv_type);
        etDesc = findViewById(R.id.et_desc);
        rvPhoto = findViewById(R.id.rv_photo);

        findViewById(R.id.lin_feedback_type).setOnClickListener(listener);
        findViewById(R.id.btn_feedback_submit).setOnClickListener(listener);
        findViewById(R.id.btn_feedback_cancle).setOnClickListener(listener);
    }

    private void initWindow() {
        Window window = getWindow();
        // With no window there is nothing to size, so it returns early.
        if (window == null) {
            return;
        }
        // 宽高自适应, 居中显示
        window.setGravity(Gravity.CENTER);
        window.setLayout(WRAP_CONTENT, WRAP_CONTENT);
    }

    @Override
    public void dismiss() {
        // The dialog closes first, then every input is reset for the next show.
        super.dismiss();
        if (etTitle != null) {
            etTitle.setText("");
        }
        if (tvType != null) {
            tvType.setText("");
        }
        if (etDesc != null) {
            etDesc.setText("");
        }
        if (selectList != null) {
            selectList.clear();
        }
        if (dialogType != null) {
            // The type list is dropped, so onType must supply it again before a later submit can
            // pass the type check.
            dialogType.setData(null);
        }
        // Clears the list again, empties cameraPath and refreshes the grid so the next show starts
        // with no thumbnails.
        if (adapterPhoto != null && selectList != null) {
            selectList.clear();
            cameraPath = "";
            adapterPhoto.notifyDataSetChanged();
        }
    }

    /**
     * Assigned in iniPhoto during construction.
     */
    public GridImageAdapter adapterPhoto;

    //获取到反馈类型
    @Override
    public void onType(List<FeedbackBean> data) {
        // A null list is ignored, and any earlier list and selection stay in place.
        if (data == null) {
            return;
        }
        if (this.dialogType != null && this.tvType != null) {
            dialogType.setData(data);
            // An empty list sets no default, so the label stays as it was.
            if (!data.isEmpty()) {
                //默认选中第一条
                dialogType.setSelectPosition(0);
                tvType.setText(data.get(0).getFeedbackTypeName());
            }

        }
    }

    /**
     * The fragment is passed to BottomChooseDialog when a photo is added.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
