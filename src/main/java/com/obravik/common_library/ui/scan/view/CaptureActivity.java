/*
 * Hosts a ZXing camera scanner that decodes QR codes from the live camera or from one picked
 * image, then routes each decoded text. Text containing "qysQrCode" is parsed as JSON and sent to
 * the presenter for a contract lookup, with spotting paused until the result dialog is confirmed.
 * When started with extra "tag" set to 0, the text is sent for QR login verification or,
 * otherwise, for a car lookup by license. In every other case the text is handed back to the
 * caller with RESULT_CODE. Presenter answers return through the two showResult overloads, and the
 * camera runs between onStart and onStop.
 */
package com.obravik.common_library.ui.scan.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.scan.presenter.CapturePresenter;
import com.obravik.common_library.ui.scan.presenter.ICaptureContract;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.QysQrCodeDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.network_library.model.QrcodeLoginBean;
import com.obravik.network_library.model.SearchCarBean;
import com.obravik.network_library.model.seal.ContractInfoByQrCodeBean;
import com.obravik.network_library.model.seal.QysQrCodeBean;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.permission.PermissionUtil;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaptureActivity extends BaseMvpActivity<ICaptureContract.Presenter> implements ICaptureContract.View, QRCodeView.Delegate {
    /**
     * Same value as the literal key onScanQRCodeSuccess stores the text under, so callers can read
     * the returned text with this constant.
     */
    public static final String BUNDLE_KEY = "scan_key";
    /**
     * Both start helpers launch with this request code, so callers match it in their own
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 665;
    /**
     * A custom result code, not RESULT_OK, so callers must compare against this value to detect a
     * returned scan.
     */
    public static final int RESULT_CODE = 666;
    private ZXingView mZxingView;
    private LinearLayout scanPic;
    /**
     * Stays -1 unless the launching intent carries an int "tag"; only 0 switches scans into lookup
     * mode. The start helpers add no extras, so their launches keep -1 and take the return path.
     */
    private int tag = -1;//默认值

    /**
     * Lets the dialog's click listener in showResult restart spotting on this activity's scanner.
     */
    public static ZXingView getZxingView(CaptureActivity captureActivity) {
        return captureActivity.mZxingView;
    }

    /**
     * 启动扫码界面的方法
     *
     * @param activity
     */
    public static void start(Activity activity) {
        final Intent intent = new Intent(activity, CaptureActivity.class);

        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Called on every onStart, so returning from the background reopens the camera and resumes
     * detection, since onStop closes the camera.
     */
    private void startScanAction() {
        if (mZxingView != null) {
            mZxingView.startCamera();
            mZxingView.startSpotAndShowRect();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_capture;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        mZxingView = findViewById(R.id.zxingview);
        scanPic = findViewById(R.id.scan_pic);
        if (getIntent() != null && getIntent().getExtras() != null) {
            tag = getIntent().getExtras().getInt("tag", -1);
        }
        // Routes decode results, brightness changes and camera errors to this activity's delegate
        // methods.
        mZxingView.setDelegate(this);
        scanPic.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The picked image comes back through onActivityResult and is decoded from the
                // file instead of the camera.
                ImageSelectorActivity.start(atys, 1, 1, false, true, true);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 66 and RESULT_OK is read; its "outputList" extra carries
        // the picked image paths.
        if (resultCode == RESULT_OK && requestCode == 66) {
            try {
                // A null intent or a wrong extra type throws here and is caught below, leaving the
                // scanner as it was.
                List<String> outputList = (List<String>) data.getSerializableExtra("outputList");
                if (CollectionUtils.isEmpty(outputList)) {
                    return;
                }
                // Only the first path is decoded; its text arrives in onScanQRCodeSuccess just
                // like a camera result.
                mZxingView.decodeQRCode(outputList.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The dark hint is appended after a newline; the contains check stops repeated dark events
        // from appending it twice. For example, "Align code" becomes "Align code\n" plus the hint,
        // and a later bright event cuts everything from the newline, restoring "Align code".
        String tipText = mZxingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n" + getResources().getString(R.string.scan_qr_code_dark);
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZxingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZxingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mZxingView != null) {
            mZxingView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.show(getResources().getString(R.string.scan_qr_code_error));
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // An empty decode only shows a hint and returns, so nothing is sent or returned.
        if (StringUtils.isEmpty(result)) {
            ToastUtils.show("未识别到内容，请检查被识别内容是否清晰或者二维码居中展示！");
            return;
        }
        MLog.e("result====",result);
        // The contract check runs before the tag check, so these codes take this path in every
        // mode.
        if(result.contains("qysQrCode")){
            QysQrCodeBean qysQrCodeBean;
            try {
                // Malformed JSON shows the generic result message and returns without calling the
                // presenter.
                qysQrCodeBean = new Gson().fromJson(result, QysQrCodeBean.class);
            } catch (JsonSyntaxException e) {
                ToastUtils.show(getString(R.string.scan_qr_code_result_msg));
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("qrCodeUuid", qysQrCodeBean.getQysQrCode());
            mPresenter.getContractInfoByQrCodeUuid(params, "getContractInfoByQrCodeUuid");
            // Spotting pauses until the presenter answers; showResult restarts it after the dialog
            // is confirmed or when the lookup yields nothing usable.
            mZxingView.stopSpot();
            return;
        }
        // In lookup mode, text containing "uniqueCode" is treated as a web login code and anything
        // else as a license plate.
        if (tag == 0) {
            Map<String, Object> params = new HashMap<>();
            if (result.contains("uniqueCode")) {
                params.put("qrcodeText", result);
                mPresenter.getQrcodeLoginVerify(params);
            } else {
                params.put("license", result);
                mPresenter.getCarInfos(params, "");
            }
        } else {
            // In return mode, the device vibrates, detection stops, and the text goes back to the
            // caller before the activity closes.
            vibrate();
            mZxingView.stopSpot();
            Intent intent = new Intent();
            intent.putExtra("scan_key", result);
            setResult(RESULT_CODE, intent);
            finish();
        }
    }

    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a login, the scanner closes and routes to the login screen; returning here keeps
        // the camera from starting.
        if (!Storage.getInstance().getLoginState()) {
            finish();
            ARouter.getInstance().build("/home/loginActivity").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(this);
            return;
        }

        String[] CAMERA_GROUP = PermissionData.Group.CAMERA;
        // With the camera group already granted, scanning starts at once; otherwise
        // startScanAction is passed as the callback to run once the permission request succeeds.
        if (PermissionUtil.hasPermission(atys, CAMERA_GROUP)) {
            startScanAction();
        } else {
            // 请求相机权限
            runPermissionFunction(() -> startScanAction(), Permission2MessageUtils.SCAN_TIPS, CAMERA_GROUP);

        }
    }

    @Override
    public void onStop() {
        if (mZxingView != null) {
            mZxingView.stopCamera();
        }
        super.onStop();
    }

    @Override
    public void showError(String message) {
        // Any presenter error closes the scanner, whichever request failed.
        finish();
    }

    @Override
    public void showResult(Object result) {
        //当isEmpty返回false的时候
        if (!ObjectUtils.isEmpty(result)) {
            if (result instanceof QrcodeLoginBean) {
                QrcodeLoginBean qrcodeLoginBean = (QrcodeLoginBean) result;
                Bundle bundle = new Bundle();
                bundle.putSerializable("qrcodeLoginBean", qrcodeLoginBean);
                readyGo(QRCodeLoginActivity.class, bundle);
                finish();
            }
        }
    }

    @Override
    public ICaptureContract.Presenter initPresenter() {
        return new CapturePresenter();
    }

    /**
     * 启动扫码界面的方法
     *
     * @param fragment
     */
    public static void start(Fragment fragment) {
        // The result is delivered to the fragment's onActivityResult rather than the host
        // activity's.
        final Intent intent = new Intent(fragment.getContext(), CaptureActivity.class);

        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void showResult(Object result, String flag) {
        // Contract lookup: a ContractInfoByQrCodeBean opens a non-cancelable dialog whose empty
        // fields show as "", and its confirm button resumes spotting. An empty result or any other
        // type falls through to the message and restarts spotting at once.
        if (StringUtils.equals(flag, "getContractInfoByQrCodeUuid")) {
            if (!ObjectUtils.isEmpty(result)) {
                if (result instanceof ContractInfoByQrCodeBean) {
                    ContractInfoByQrCodeBean contractInfoByQrCodeBean = (ContractInfoByQrCodeBean) result;
                    QysQrCodeDialog qysQrCodeDialog = new QysQrCodeDialog(this);
                    qysQrCodeDialog.setCancelable(false);
                    qysQrCodeDialog.show();
                    qysQrCodeDialog.contractSubject.setText(StringUtils.isEmpty(contractInfoByQrCodeBean.getContractSubject()) ? "" : contractInfoByQrCodeBean.getContractSubject());
                    qysQrCodeDialog.businessNo.setText(StringUtils.isEmpty(contractInfoByQrCodeBean.getBusinessNo()) ? "" : contractInfoByQrCodeBean.getBusinessNo());
                    qysQrCodeDialog.status.setText(StringUtils.isEmpty(contractInfoByQrCodeBean.getBusinessStatusName()) ? "" : contractInfoByQrCodeBean.getBusinessStatusName());

                    qysQrCodeDialog.submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            qysQrCodeDialog.dismiss();
                            getZxingView(CaptureActivity.this).startSpot();
                        }
                    });
                    return;
                }
            }
            ToastUtils.show(getString(R.string.scan_qr_code_result_msg));
            mZxingView.startSpot();
        } else {
            // Car lookup: an empty result shows a message. A detected double click returns without
            // closing. Otherwise the first entry's vbiId opens the device detail screen, or a
            // message shows if the list is empty, and the scanner closes.
            if (ObjectUtils.isEmpty(result)) {
                ToastUtils.show(getString(R.string.scan_qr_code_result_msg));
            } else {
                //双击事件屏蔽
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                List<SearchCarBean> list = (List<SearchCarBean>) result;
                if (!ObjectUtils.isEmpty(list) && list.size() > 0) {
                    Bundle bundle = new Bundle();
                    ARouter.getInstance()
                            .build("/contacts/deviceDetailActivity")
                            .withString("vbiId", list.get(0).getVbiId())
                            .navigation(this);
                } else {
                    ToastUtils.show(getString(R.string.scan_qr_code_result_msg));
                }
            }
            finish();
        }


    }

    @Override
    public void isStart() {

    }
}
