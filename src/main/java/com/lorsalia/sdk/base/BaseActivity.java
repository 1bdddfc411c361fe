/*
 * Base activity that sets up shared screen state for subclasses. In onCreate it applies a light
 * status bar, creates a CompositeDisposable, builds a progress dialog and registers a connectivity
 * receiver, and onDestroy releases all three. Subclasses call initActionBar once their layout is
 * set, to wire the back button, the title and the function text. They override onFunctionClick and
 * onReceiveNetworkStatusChange as hooks.
 */
package com.lorsalia.sdk.base;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.util.StatusUtil;

import io.reactivex.disposables.CompositeDisposable;

public class BaseActivity extends AppCompatActivity {

    /**
     * Kept so onDestroy can unregister it; it is nulled afterwards so it is never unregistered
     * twice.
     */
    private BroadcastReceiver mBroadcastReceiver = null;
    /**
     * Holds whatever StatusUtil.setStatusBarLightMode returns in onCreate; the 1 only applies
     * before that call.
     */
    protected int mStatusBarFlag = 1;

    protected RelativeLayout mActionBar;
    protected TextView mTitleTv;
    private TextView mFunctionTv;
    /**
     * Created in onCreate and disposed in onDestroy, so subscriptions added here end with the
     * activity.
     */
    protected CompositeDisposable mCompositeDisposable;


    public ProgressDialog mProgressDialog;

    public TextView getActionBarFunction() {
        return mFunctionTv;
    }


    public CharSequence getActivityLabel() {
        CharSequence charSequence = "";
        try {
            PackageManager packageManager = this.getPackageManager();
            // Reads the label resource declared for this activity; if the lookup or getText fails
            // (for example when there is no label resource), the exception is caught and the empty
            // string is returned.
            charSequence = this.getText(packageManager.getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA).labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return charSequence;
    }

    public String getRunningActivityName() {
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task and returns the class name of that task's top activity.
        return activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
    }

    public void initActionBar() {
        mActionBar = findViewById(R.id.qiyuesuo_default_action_bar);
        // Without the action bar in the current layout nothing is wired, and mTitleTv and
        // mFunctionTv stay null. This must run after the layout is set.
        if (mActionBar != null) {
            findViewById(R.id.qiyuesuo_default_action_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            mTitleTv = findViewById(R.id.qiyuesuo_default_action_title);

            // The title defaults to the label from getActivityLabel; a subclass can replace it
            // later with setActionbarTitle.
            setActionbarTitle(getActivityLabel());

            mFunctionTv = findViewById(R.id.qiyuesuo_default_action_function);
            mFunctionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFunctionClick();
                }
            });
        }
    }

    /**
     * Empty hook that runs on a tap of the function text; subclasses override it.
     */
    public void onFunctionClick() {
    }

    public void initProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.getWindow().setBackgroundDrawableResource(R.color.colorTranslucency);
        mProgressDialog.setMessage(getString(R.string.progress_common));
    }

    public boolean isRunningOnTop() {
        // Compares the runtime class name, so a subclass matches only when it is itself the top
        // activity.
        return getRunningActivityName().equals(getClass().getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, and its result is stored in mStatusBarFlag.
        mStatusBarFlag = StatusUtil.setStatusBarLightMode(this, Color.WHITE);
        super.onCreate(savedInstanceState);

        mCompositeDisposable = new CompositeDisposable();

        // Runs on every creation, so mProgressDialog and mBroadcastReceiver exist for the whole
        // life of the activity.
        initProgressDialog();
        registerReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so its window does not outlive the activity.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        mCompositeDisposable.dispose();
    }

    public void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.setPriority(100);
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = conn.getActiveNetworkInfo();
                    // A null active network counts as offline, the same as one that is not
                    // connected.
                    if (info != null && info.isConnected()) {
                        onReceiveNetworkStatusChange(true);
                    } else {
                        onReceiveNetworkStatusChange(false);
                    }
                }
            }
        };
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * Does nothing until initActionBar has found the title view.
     */
    public void setActionbarTitle(CharSequence title) {
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    public void setActionbarFunction(String function) {
        if (mFunctionTv != null) {
            mFunctionTv.setText(function);
        }
    }

    /**
     * Empty hook called on each connectivity broadcast, with true when the active network is
     * connected.
     */
    public void onReceiveNetworkStatusChange(boolean isOnline) {

    }
}
