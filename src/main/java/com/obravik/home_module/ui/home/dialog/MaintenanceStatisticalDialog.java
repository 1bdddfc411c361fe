/*
 * Shows one web report page in a centered dialog that fills the screen width. The constructor
 * stores the host context and a type code. onCreate picks the report URL and title from that code,
 * wraps the page in a WebFragment, and places it in a ViewPager through the host activity's
 * fragment manager. dismiss later removes that fragment from the same manager, so it does nothing
 * unless onCreate has run.
 */
package com.obravik.home_module.ui.home.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.webview.view.WebFragment;
import com.obravik.home_module.R;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

/**
 * 统计分析维保费用统计组装Dialog
 */
public class MaintenanceStatisticalDialog extends AppCompatDialog {
    /**
     * Kept so that both onCreate and dismiss can reach the activity's fragment manager.
     */
    private Context context;


    private ViewPager viewPager;
    private SaveStatePagerAdapter tabAdapter;
    /**
     * Type code from the caller; only "1" and "2" select a report URL and a title.
     */
    private String type = "";

    public MaintenanceStatisticalDialog(Context context, String type) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        this.type = type;
    }


    /**
     * 初始化DialogWindows
     */
    private void initWindow() {
        // The width fills the screen and the height wraps the content; if there is no window, the
        // theme's layout stays as it is.
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_maintenance_statistical_dialog);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        viewPager = findViewById(R.id.viewPager);
        List<Fragment> fragmentList = new ArrayList<>();
        TextView textView = findViewById(R.id.titleTextView);
        // For any type other than "1" or "2", url stays empty and the title keeps its layout text,
        // but a page is still added below.
        String url="";
        if(StringUtils.equals(type,"1")){
            url= UrlPath.getInstance().getReportC(type);
            textView.setText("用油费用统计");
        }else if(StringUtils.equals(type,"2")){
            url=UrlPath.getInstance().getReportD(type);
            textView.setText("维保费用统计");
        }
        fragmentList.add(WebFragment.newInstance(url, true));

        // Precondition: context must be a FragmentActivity, or this cast throws
        // ClassCastException. The page lives in the activity's fragment manager, not in one owned
        // by this dialog, so dismiss removes it from there.
        tabAdapter = new SaveStatePagerAdapter(((FragmentActivity) context).getSupportFragmentManager(), viewPager, fragmentList);
        viewPager.setAdapter(tabAdapter);
        findViewById(R.id.closeFilletRelativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // tabAdapter is null if the dialog is dismissed before onCreate ran, and index 0 is the
        // only page ever added. commitAllowingStateLoss lets the removal go through even after the
        // activity has saved its state, where commit would throw.
        if (tabAdapter != null && tabAdapter.getItem(0).isAdded()) {
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().remove(tabAdapter.getItem(0)).commitAllowingStateLoss();
        }
    }
}
