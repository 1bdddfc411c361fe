/*
 * A modal form for registering a vehicle: factory number, type, model, project number, team,
 * plate, driver and up to four photos. The constructor registers the dialog as the CarFragment's
 * IOnCarInfo listener. Team and driver lists are requested lazily through onAddCarInfo and come
 * back through onCarTeam and onDriverName. Scanning starts CaptureActivity from the fragment, and
 * its result is pushed in with setValueScan. Submit checks two required fields and passes
 * everything to onAddCarInfo.onSubmit. dismiss wipes every input, photo and cached list.
 * setOnAddCarInfo must be called before the team or driver rows are tapped, because those paths
 * call onAddCarInfo without a null check.
 */
package com.obravik.common_library.ui.manage.fragment.car;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.ui.manage.impl.IOnAddCarInfo;
import com.obravik.common_library.ui.manage.impl.IOnCarInfo;
import com.obravik.common_library.ui.scan.view.CaptureActivity;
import com.obravik.common_library.utils.DataTransitionUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.widgets.dialog.BottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.IDialogService;
import com.obravik.common_library.widgets.dialog.select.MySingleDialog;
import com.obravik.network_library.model.carinfo.CarYunBean;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.team.CarGroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialog is its own TextWatcher, but it is attached only to the factory number field, so
 * afterTextChanged always refers to that field.
 */
public class AddCarDialog extends Dialog implements IOnCarInfo, TextWatcher {

    private EditText etFactoryNumber, etCarNumber, etPlate;
    private TextView tvCarType, tvCarModel, tvCarTeam, tvCarState, tvDriver, tvPhone;
    private MySingleDialog<CarGroupBean> dialogTeam;
    private MySingleDialog<PeopleInfoBean> dialogDriver;
    private IOnAddCarInfo onAddCarInfo;

    private List<CarGroupBean> listTeam;
    private List<PeopleInfoBean> listDriver;
    /**
     * Set when the user taps the team row, so a list that arrives later through onCarTeam opens
     * the picker at once. It is reset only in dismiss.
     */
    private boolean teamClick;
    private boolean driverClick;

    public GridImageAdapter adapterPhoto;
    public RecyclerView rvPhoto;
    /**
     * Shared by reference with adapterPhoto, so clearing it in dismiss and then notifying the
     * adapter empties the grid.
     */
    public List<LocalMedia> selectList;
    /**
     * Set by the BottomChooseDialog callback and reset to "" in dismiss; nothing else in this
     * class reads it.
     */
    public String cameraPath;

    public Fragment fragment;

    /**
     * The fragment must be a CarFragment, otherwise the cast in the constructor throws. The three
     * lists exist from construction, so the picker dialogs built in onCreate can wrap them.
     */
    public AddCarDialog(Context context, Fragment fragment) {
        super(context, R.style.common_dialogstyle);
        this.fragment = fragment;
        selectList = new ArrayList<>();
        listTeam = new ArrayList<>();
        listDriver = new ArrayList<>();
        ((CarFragment) fragment).setOnCarInfo(this);
    }

    /**
     * Needs rvPhoto, so it must run after initView. It builds a four-column grid over selectList.
     */
    private void iniPhoto() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhoto.setLayoutManager(manager);
        adapterPhoto = new GridImageAdapter(
                getContext(),
                selectList,
                new GridImageAdapter.onAddPicClickListener() {
                    @Override
                    public void onAddPicClick() {
                        // Camera permission is asked first; the source chooser opens only in
                        // Successful, so a denied request shows nothing.
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            UtilPermission.requestPermission(getContext(),
                                    getContext().getResources().getString(R.string.permission_camera),
                                    new IPermissionService() {
                                        @Override
                                        public void Successful() {
                                            BottomChooseDialog dialog = new BottomChooseDialog(getContext(), new IDialogService() {
                                                @Override
                                                public void getValue(String s) {
                                                    cameraPath = s;
                                                }
                                            });
                                            dialog.setFragment(fragment);
                                            dialog.show();
                                        }
                                    }, PermissionData.Group.CAMERA);
                        }
                    }
                });
        // Caps the grid at four photos.
        adapterPhoto.setSelectMax(4);
        rvPhoto.setAdapter(adapterPhoto);

        adapterPhoto.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // Rebuilds each selected item as a LocalMedia holding only its path URL (id 0,
                    // empty strings), so the preview gets plain copies. The tapped position picks
                    // the image it opens on.
                    if (selectList.size() > 0) {
                        List<LocalMedia> dataList = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            LocalMedia localMedia = new LocalMedia(0, "", "", selectList.get(i).getPathUrl());
                            dataList.add(localMedia);
                        }
                        CommonImageDialog dialog = new CommonImageDialog(getContext(), dataList, position);
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * The picker wraps listDriver itself. onClick indexes back into that same list, so index i
     * maps to the driver shown at row i and fills both the name and phone views.
     */
    private void initDialogDriver() {
        if (listDriver == null) {
            listDriver = new ArrayList<>();
        }
        dialogDriver = new MySingleDialog<>(fragment.getContext(), listDriver);
        dialogDriver.setChoiceItemListener(new MySingleDialog.OnClickListener() {
            @Override
            public void onClick(int i) {
                tvDriver.setText(listDriver.get(i).getEmpName());
                tvPhone.setText(listDriver.get(i).getMobileNo());
            }
        });
    }

    /**
     * Team picker built the same way as the driver picker. A choice fills only tvCarTeam; submit
     * later reads the chosen index from dialogTeam.
     */
    private void initDialogType() {
        if (listTeam == null) {
            listTeam = new ArrayList<>();
        }
        dialogTeam = new MySingleDialog<>(fragment.getContext(), listTeam);
        dialogTeam.setChoiceItemListener(new MySingleDialog.OnClickListener() {
            @Override
            public void onClick(int i) {
                tvCarTeam.setText(listTeam.get(i).getVehGroupName());
            }
        });
    }

    /**
     * Every clickable row and button shares one listener, and only the factory number field is
     * watched for edits.
     */
    private void initView() {
        rvPhoto = findViewById(R.id.rv_photo);

        etFactoryNumber = findViewById(R.id.et_factory_number);
        tvCarType = findViewById(R.id.tv_car_type);
        tvCarModel = findViewById(R.id.tv_car_model);

        etCarNumber = findViewById(R.id.et_car_number);
        tvCarTeam = findViewById(R.id.tv_car_team);

        etPlate = findViewById(R.id.et_plate);
        tvCarState = findViewById(R.id.tv_car_state);

        tvDriver = findViewById(R.id.tv_car_driver);
        tvPhone = findViewById(R.id.tv_phone);

        findViewById(R.id.icon_scan).setOnClickListener(listener);

        findViewById(R.id.lin_car_team).setOnClickListener(listener);
        findViewById(R.id.lin_car_driver).setOnClickListener(listener);

        findViewById(R.id.btn_submit).setOnClickListener(listener);
        findViewById(R.id.btn_cancel).setOnClickListener(listener);

        etFactoryNumber.addTextChangedListener(this);
    }

    /**
     * The whole click handler sits behind the double-click guard, so a rapid second tap on any
     * control is ignored.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                if (view.getId() == R.id.lin_car_team) {
                    teamClick = true;
                    // With no cached teams it asks the host to load them. Because teamClick is
                    // already true, onCarTeam will show the picker when the data arrives.
                    if (listTeam == null || listTeam.size() == 0) {
                        onAddCarInfo.onGetTeam();
                    } else {
                        dialogTeam.show();
                    }

                } else if (view.getId() == R.id.lin_car_driver) {
                    driverClick = true;
                    // Same lazy load for drivers, completed by onDriverName.
                    if (listDriver == null || listDriver.size() == 0) {
                        onAddCarInfo.onGetDriver();
                    } else {
                        dialogDriver.show();
                    }

                } else if (view.getId() == R.id.icon_scan) {
                    // The scanner is started from the fragment, so the scan result is delivered to
                    // the fragment rather than to this dialog.
                    UtilPermission.requestPermission(fragment.getContext(),
                            fragment.getResources().getString(R.string.permission_camera),
                            new IPermissionService() {
                                @Override
                                public void Successful() {
                                    CaptureActivity.start(fragment);
                                }
                            }, PermissionData.Group.CAMERA
                    );

                } else if (view.getId() == R.id.btn_submit) {
                    // Type and model are read from text views that only setValueScan fills, so
                    // they are empty unless a scan happened after the last factory number edit.
                    String factoryNumber = etFactoryNumber.getText().toString();
                    String carType = tvCarType.getText().toString();
                    String carModel = tvCarModel.getText().toString();
                    String carNumber = etCarNumber.getText().toString();
                    tvCarTeam.getText().toString();

                    String plate = etPlate.getText().toString();

                    tvDriver.getText().toString();

                    // Factory number and project car number are the only required fields. An empty
                    // one shows a toast and stops without submitting.
                    if (StringUtils.isEmpty(factoryNumber)) {
                        ToastUtils.show("出厂编号不能为空!");
                        return;
                    }

                    if (StringUtils.isEmpty(carNumber)) {
                        ToastUtils.show("项目车号不能为空!");
                        return;
                    }

                    // Flattens the selected photos into one string for the submit callback.
                    String photoStr = DataTransitionUtil.photoList2String(selectList);

                    CarGroupBean carGroup = null;
                    // A picker position of -1 is treated as no choice, so the team passed on is
                    // null.
                    if (dialogTeam.getPosition() != -1) {
                        carGroup = listTeam.get(dialogTeam.getPosition());
                    }

                    PeopleInfoBean people = null;
                    // Same rule for the driver: -1 yields null.
                    if (dialogDriver.getPosition() != -1) {
                        people = listDriver.get(dialogDriver.getPosition());
                    }

                    if (onAddCarInfo != null) {
                        onAddCarInfo.onSubmit(factoryNumber, carType, carModel, carNumber, carGroup, plate, people, photoStr);
                    }
                } else if (view.getId() == R.id.btn_cancel) {
                    dismiss();

                }
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Any edit to the factory number blanks type and model, so values from an earlier scan never
     * stay paired with a different number.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        tvCarType.setText("");
        tvCarModel.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the views must be bound before the photo grid and pickers use them, and
        // the window is sized last, after content is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_dialog_add_car);
        setCanceledOnTouchOutside(true);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
        iniPhoto();
        initDialogType();
        initDialogDriver();

        initWindow();
    }

    private void initWindow() {
        Window dialogWindow = this.getWindow();
        // getWindow can be null, so sizing is skipped in that case.
        if (dialogWindow == null) return;
        dialogWindow.setGravity(Gravity.CENTER);
        // Centers the dialog and sizes it to its content rather than full screen.
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnAddCarInfo(IOnAddCarInfo onAddCarInfo) {
        this.onAddCarInfo = onAddCarInfo;
    }

    /**
     * A null list is ignored. Otherwise the entries are copied into the existing listTeam, so the
     * picker and the click handler keep working on one shared list.
     */
    @Override
    public void onCarTeam(List<CarGroupBean> list) {
        if (list != null) {
            if (listTeam == null) {
                listTeam = new ArrayList<>();
            }
            listTeam.clear();
            listTeam.addAll(list);
            if (dialogTeam != null) {
                dialogTeam.setList(listTeam);
            }

            // After the first tap on the team row, any later delivery also opens the picker until
            // dismiss resets the flag.
            if (teamClick) {
                dialogTeam.show();
            }
        }
    }

    /**
     * Mirrors onCarTeam for drivers: copy into the shared list, refresh the picker, and open it if
     * the row was tapped.
     */
    @Override
    public void onDriverName(List<PeopleInfoBean> list) {
        if (list != null) {
            if (listDriver == null) {
                listDriver = new ArrayList<>();
            }
            listDriver.clear();
            listDriver.addAll(list);
            if (dialogDriver != null) {
                dialogDriver.setList(listDriver);
            }

            if (driverClick) {
                dialogDriver.show();
            }
        }
    }

    /**
     * Does nothing before onCreate has bound the views, which it detects by the factory number
     * field still being null.
     */
    public void setValueScan(CarYunBean carYunBean) {
        if (etFactoryNumber != null) {
            // The factory number must be set before type and model, because its watcher clears
            // those two; setting it last would wipe the scanned values.
            etFactoryNumber.setText(carYunBean.getProductSerialNo());
            tvCarType.setText(carYunBean.getVehClassName());
            tvCarModel.setText(carYunBean.getVtiName());
            etCarNumber.setText(carYunBean.getProjectInnerNo());
            etPlate.setText(carYunBean.getVehLicense());
        }
    }

    @Override
    public void dismiss() {
        // After closing, it resets all state so the next show starts blank. Each view is
        // null-checked because dismiss can run before onCreate has bound them.
        super.dismiss();

        if (selectList != null) {
            selectList.clear();
        }
        if (adapterPhoto != null) {
            adapterPhoto.notifyDataSetChanged();
        }
        cameraPath = "";

        if (etFactoryNumber != null) {
            etFactoryNumber.setText("");
        }

        if (tvCarType != null) {
            tvCarType.setText("");
        }
        if (tvCarModel != null) {
            tvCarModel.setText("");
        }

        if (etCarNumber != null) {
            etCarNumber.setText("");
        }
        if (tvCarTeam != null) {
            tvCarTeam.setText("");
        }

        if (etPlate != null) {
            etPlate.setText("");
        }
        if (tvCarState != null) {
            tvCarState.setText("");
        }

        if (tvDriver != null) {
            tvDriver.setText("");
        }
        if (tvPhone != null) {
            tvPhone.setText("");
        }

        // Emptying the cached lists means the next tap on team or driver asks the host to load
        // them again.
        if (listTeam != null) {
            listTeam.clear();
        }
        if (dialogTeam != null) {
            dialogTeam.setList(listTeam);
        }
        teamClick = false;

        if (listDriver != null) {
            listDriver.clear();
        }
        if (dialogDriver != null) {
            dialogDriver.setList(listDriver);
        }
        driverClick = false;
    }
}
