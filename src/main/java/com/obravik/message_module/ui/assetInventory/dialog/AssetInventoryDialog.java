/*
 * Shows one asset inventory record in a centered, full-width dialog where the user enters a
 * storage location and either a counted quantity or photos, depending on the record's check type.
 * onCreate binds the views, builds the photo grids only when getCheckType() is "1", and then fills
 * the read-only fields from the item. Submit validates the inputs and passes them to the
 * AssetInventoryDialogCallback. The same callback is also asked to supply photos. It must be set
 * through setConfirmPhotoCallback before the user taps submit or an add-photo cell, because every
 * call site dereferences it directly.
 */
package com.obravik.message_module.ui.assetInventory.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.message.assetinventory.AssetInventoryBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

/**
 * 资产盘点-弹框
 */
public class AssetInventoryDialog extends AppCompatDialog {
    /**
     * Record being checked; onCreate, initView and the submit handler all read it without a null
     * check, so it must be non-null.
     */
    private AssetInventoryBean item;

    public TextView titleTextView, typeTextView, numberTextView;
    public EditText etProject, practicalNumberEdt;
    private AssetInventoryDialogCallback assetInventoryDialogCallback;
    private LinearLayout linPhoto, linPracticalNumber, linPhotos;
    private RecyclerView rvPhoto, rvPhotos;
    public GridImageAdapters adapterPhoto, adapterPhotos;

    /**
     * Backing lists for the two photo grids: selectList holds the vehicle photo and selectLists
     * the registration photo. The adapters render these exact list objects, so adding to them and
     * then notifying the matching adapter updates the grid.
     */
    public List<LocalMedia> selectList = new ArrayList<>();
    public List<LocalMedia> selectLists = new ArrayList<>();
    private ImageView imgPhoto, imgPhotos;
    private TextView btnCancel, btnSubmit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.obravik.message_module.R.layout.message_inventory_dialog);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        initView();

        // Check type "1" swaps the quantity row for the two photo sections. The adapters are
        // created first so the URLs added next go into the lists they already hold; adding before
        // iniPhotos would be lost, since it replaces selectLists.
        if (StringUtils.equals("1", item.getCheckType())) {
            linPracticalNumber.setVisibility(View.GONE);
            linPhoto.setVisibility(View.VISIBLE);
            linPhotos.setVisibility(View.VISIBLE);
            iniPhoto();
            iniPhotos();
            if (!StringUtils.isEmpty(item.getVehUrl())) {
                selectList.add(new LocalMedia(0, "", "", ImageUtils.urlPath(item.getVehUrl())));
            }
            if (!StringUtils.isEmpty(item.getRegistration())){
                selectLists.add(new LocalMedia(0, "", "", ImageUtils.urlPath(item.getRegistration())));
            }
            adapterPhotos.notifyDataSetChanged();
            adapterPhoto.notifyDataSetChanged();
        }

        // Title is "anln1/txt50" when getAssetAnln1() has text, e.g. "A100/Forklift", and falls
        // back to getAssetTxt50() alone otherwise.
        if(StringUtils.isEmpty(item.getAssetAnln1())){
            titleTextView.setText(item.getAssetTxt50());
        }else{
            titleTextView.setText(item.getAssetAnln1() + "/" + item.getAssetTxt50());
        }
        typeTextView.setText(StrUtil.getDefaultValue(item.getAssetType()));
        // The system quantity goes through Double.valueOf before formatting, with "0" as the
        // default passed to getDefaultValue.
        numberTextView.setText(StrUtil.getDefaultValue(Double.valueOf(item.getAssetMenge()),"0"));
        etProject.setText(StrUtil.getDefaultValue(item.getAssetSaveAdd()));
    }

    /**
     * Uses the shared common_dialogstyle theme; the item is only stored here, and views are not
     * touched until onCreate runs.
     */
    public AssetInventoryDialog(Context context, AssetInventoryBean item) {
        super(context, R.style.common_dialogstyle);
        this.item = item;
    }

    /**
     * Centers the window and stretches it to full width with content height; if the dialog has no
     * window, it keeps the theme's layout.
     */
    private void initWindow() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }

        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Looks up all views, forces the editable submit state and wires every listener; the photo
     * adapters are set up separately and only for check type "1".
     */
    private void initView() {
        titleTextView = this.findViewById(com.obravik.message_module.R.id.titleTextView);
        typeTextView = this.findViewById(com.obravik.message_module.R.id.typeTextView);
        numberTextView = this.findViewById(com.obravik.message_module.R.id.numberTextView);
        etProject = this.findViewById(com.obravik.message_module.R.id.et_project);
        practicalNumberEdt = this.findViewById(com.obravik.message_module.R.id.et_practical_number);
        linPhoto = this.findViewById(com.obravik.message_module.R.id.lin_photo);
        rvPhoto = this.findViewById(com.obravik.message_module.R.id.rv_photo);
        linPhotos = this.findViewById(com.obravik.message_module.R.id.lin_photos);
        rvPhotos = this.findViewById(com.obravik.message_module.R.id.rv_photos);
        linPracticalNumber = this.findViewById(com.obravik.message_module.R.id.lin_practical_number);
        imgPhoto = this.findViewById(com.obravik.message_module.R.id.img_photo);
        imgPhotos = this.findViewById(com.obravik.message_module.R.id.img_photos);
        TextView tvNumber = this.findViewById(com.obravik.message_module.R.id.tv_number);
        LinearLayout linNumber = this.findViewById(com.obravik.message_module.R.id.lin_number);

        btnCancel = this.findViewById(com.obravik.message_module.R.id.btn_cancel);
        btnSubmit = this.findViewById(com.obravik.message_module.R.id.btn_submit);

        etProject.setEnabled(true);
        btnSubmit.setVisibility(View.VISIBLE);
        tvNumber.setVisibility(View.GONE);
        linNumber.setVisibility(View.VISIBLE);
        // The +/- buttons and the text watcher parse the field with Integer.valueOf, which rejects
        // "0.0" or "5.0". Such values are therefore shown without the zero decimals ("0", "5") so
        // the buttons work from the start.
        if (StringUtils.equals("0.0", item.getAssetChekNum())){
            practicalNumberEdt.setText("0");
        }else{
            // An empty or defaulted value starts the field at "0"; otherwise only a run of
            // trailing zero decimals is stripped, e.g. "12.000" becomes "12".
            practicalNumberEdt.setText(StringUtils.isEmpty(StrUtil.getDefaultValue(item.getAssetChekNum())) ? "0" : StrUtil.getDefaultValue(item.getAssetChekNum()).replaceFirst("\\.0+$", ""));
        }

        TextView tvAssetMeins = findViewById(com.obravik.message_module.R.id.tv_asset_meins);
        String assetMeins = item.getAssetMeins();
        // The unit is appended in parentheses only when present, e.g. unit "pcs" gives
        // "系统数量(pcs)", while an empty unit leaves the bare label.
        StringBuilder stringBuilder = new StringBuilder("系统数量");
        if (!TextUtils.isEmpty(assetMeins)){
            stringBuilder.append("("); 
            stringBuilder.append(assetMeins);
            stringBuilder.append(")");
        }
        tvAssetMeins.setText(stringBuilder.toString());


        ImageView imgMinus = this.findViewById(com.obravik.message_module.R.id.img_minus);
        FrameLayout linMinus = this.findViewById(com.obravik.message_module.R.id.lin_minus);
        FrameLayout linAdd = this.findViewById(com.obravik.message_module.R.id.lin_add);
        // Minus decrements by one but stops at zero, so the button can never drive the count
        // negative; an empty field shows a toast instead.
        linMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(practicalNumberEdt.getText().toString())){
                    ToastUtils.show("实盘数据不能为空，请输入数据后操作");
                }else {
                    if(Integer.valueOf(practicalNumberEdt.getText().toString()) ==0){
                        return;
                    }else {
                        int number = Integer.valueOf(practicalNumberEdt.getText().toString());
                        practicalNumberEdt.setText("" + (number - 1));
                    }
                }

            }
        });
        // Plus has no upper limit and, like minus, parses the current text with Integer.valueOf
        // and writes the result back, which triggers the TextWatcher.
        linAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(practicalNumberEdt.getText().toString())){
                    ToastUtils.show("实盘数据不能为空，请输入数据后操作");
                }else {
                    int number = Integer.valueOf(practicalNumberEdt.getText().toString());
                    practicalNumberEdt.setText( "" + (number + 1));
                }
            }
        });
        // Tapping a non-empty field selects its whole content with a green highlight, so typing
        // replaces the number rather than appending to it.
        practicalNumberEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isEmpty(practicalNumberEdt.getText().toString())){
                }else{
                    practicalNumberEdt.setSelectAllOnFocus(true);
                    practicalNumberEdt.setText(practicalNumberEdt.getText().toString());// 进行全选
                    practicalNumberEdt.selectAll();
                    practicalNumberEdt.setHighlightColor(ColorUtils.getColor(com.obravik.message_module.R.color.base_color_75D126));
                }
            }
        });
        // The same select-all runs on gaining focus. Re-setting the identical text fires the
        // TextWatcher again but leaves the value unchanged.
        practicalNumberEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus ) {
                    practicalNumberEdt.setSelectAllOnFocus(true);
                    practicalNumberEdt.setText(practicalNumberEdt.getText().toString());// 进行全选
                    practicalNumberEdt.selectAll();
                    practicalNumberEdt.setHighlightColor(ColorUtils.getColor(com.obravik.message_module.R.color.base_color_75D126));
                }
            }
        });
        // Registered after the initial setText above, so the first icon comes from the layout. The
        // watcher reacts only to later edits, including those from the plus and minus buttons.
        practicalNumberEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(StringUtils.isEmpty(editable.toString())){

                }else{
                    // Zero shows the asset_inventory_minus_icon drawable and any other value shows
                    // asset_inventory_minus_icons, so the minus icon reflects whether a decrement
                    // is possible; empty text leaves the icon as it was.
                    if(Integer.valueOf(editable.toString()) ==0){
                        imgMinus.setImageResource(com.obravik.message_module.R.drawable.asset_inventory_minus_icon);
                    }else{
                        imgMinus.setImageResource(com.obravik.message_module.R.drawable.asset_inventory_minus_icons);
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage location is checked first and is required for both check types.
                if (TextUtils.isEmpty(etProject.getText().toString())) {
                    ToastUtils.show("请输入存放地点");
                } else {
                    // For check type "1" the vehicle photo is mandatory and the registration photo
                    // optional (sent as "" when absent), and the quantity is always sent as "1".
                    // Only the first entry of each list is used.
                    if (StringUtils.equals("1", item.getCheckType())) {
                        if (selectList.size() <= 0) {
                            ToastUtils.show("请上传车辆45°角照片");
                        }else {
                            String registrationUrl = "";
                            if (selectLists.size() >0){
                                registrationUrl = selectLists.get(0).getPathUrl();
                            }
                            assetInventoryDialogCallback.onSubmitListener(item.getCheckType(), etProject.getText().toString(), "1", selectList.get(0).getPathUrl(),registrationUrl);
                        }
                    } else {
                        // For other check types a non-empty count is required; the count is sent
                        // as typed, with "" for both photo arguments.
                        if (TextUtils.isEmpty(practicalNumberEdt.getText().toString())) {
                            ToastUtils.show("请输入实盘数量");
                        } else {
                            assetInventoryDialogCallback.onSubmitListener(item.getCheckType(), etProject.getText().toString(), practicalNumberEdt.getText().toString(), "","");
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a four-column grid limited to one image. Its add cell asks the callback for the
     * vehicle photo, and its items open a full-screen preview.
     */
    private void iniPhoto() {
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapterPhoto = new GridImageAdapters(getContext(), selectList, new GridImageAdapters.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                assetInventoryDialogCallback.onConfirmPhotoListener();
            }
        }, 225, 225);
        adapterPhoto.setSelectMax(1);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnItemClickListener(new GridImageAdapters.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Rapid repeat taps are ignored so only one preview dialog opens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (selectList.size() > 0) {
                    List<LocalMedia> selectedImages = new ArrayList<>();

                    // The preview gets fresh LocalMedia copies whose paths are run through
                    // ImageUtils.urlPath, and it opens at the tapped position.
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = new LocalMedia(0, "", "", ImageUtils.urlPath(selectList.get(i).getPathUrl()));
                        selectedImages.add(localMedia);
                    }
                    new CommonImageDialog(getContext(), selectedImages, position).show();
                }
            }
        });
    }

    private void iniPhotos() {
        rvPhotos.setFocusable(false);
        rvPhotos.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // A new list replaces the field here, so the adapter created next is bound to it and any
        // registration photo added earlier would be dropped.
        selectLists = new ArrayList<>();
        adapterPhotos = new GridImageAdapters(getContext(), selectLists, new GridImageAdapters.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The add cell in this grid requests the registration photo through the separate
                // onConfirmPhotosListener callback.
                assetInventoryDialogCallback.onConfirmPhotosListener();

            }
        }, 225, 225);
        adapterPhotos.setSelectMax(1);
        rvPhotos.setAdapter(adapterPhotos);
        // Same preview behaviour as the vehicle grid, but it reads from selectLists.
        adapterPhotos.setOnItemClickListener(new GridImageAdapters.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (selectLists.size() > 0) {
                    List<LocalMedia> selectedImages = new ArrayList<>();

                    for (int i = 0; i < selectLists.size(); i++) {
                        LocalMedia localMedia = new LocalMedia(0, "", "", ImageUtils.urlPath(selectLists.get(i).getPathUrl()));
                        selectedImages.add(localMedia);
                    }
                    new CommonImageDialog(getContext(), selectedImages, position).show();
                }
            }
        });
    }

    /**
     * Sets the single callback used for submit and for both add-photo requests, and returns the
     * dialog so the call can be chained before show().
     */
    public AssetInventoryDialog setConfirmPhotoCallback(AssetInventoryDialogCallback callback) {
        assetInventoryDialogCallback = callback;
        return this;
    }

    public interface AssetInventoryDialogCallback {
        /**
         * Arguments in order: the item's check type, the storage location text, the quantity, the
         * vehicle photo path and the registration photo path.
         */
        void onSubmitListener(String type, String wz, String practicalNumber, String checkFileId,String registration);

        void onConfirmPhotoListener();

        void onConfirmPhotosListener();
    }
}
