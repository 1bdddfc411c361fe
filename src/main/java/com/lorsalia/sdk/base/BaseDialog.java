/*
 * Abstract DialogFragment base that turns a subclass's layout and options into a frameless dialog.
 * onCreate sets the style and takes options from initDialogOptions, falling back to the normal
 * defaults. onCreateView inflates the layout and applies size, animation, dim, alpha, gravity and
 * offset to the window. onViewCreated then runs initView, initData and initEvents in order.
 * Destroying the view fires an optional dismiss listener.
 */
package com.lorsalia.sdk.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.wedgit.dialog.QYSDialogOptions;

public abstract class BaseDialog extends DialogFragment {

    private final String TAG = "BaseDialog";

    /**
     * Inflated in onCreateView; subclasses look up their views from it in initView.
     */
    protected View mContentView;

    /**
     * Never null after onCreate, because a null from initDialogOptions is replaced by the normal
     * defaults.
     */
    protected QYSDialogOptions options = null;

    private OnDismissListener mDismissListener = null;

    /**
     * 提供配置dialog样式的接口
     */
    public abstract QYSDialogOptions initDialogOptions();

    /**
     * 查询dialog是否正在显示
     */
    public boolean isShowing() {
        // False when no Dialog exists yet or it is hidden.
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * 1、实例化dialog配置类
     * 2、设置全局样式（无边框，使用BaseDialog样式）
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the Dialog is built, which is why it is called here in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog);
        options = initDialogOptions();
        if (options == null) {
            options = QYSDialogOptions.normalDialogOptions();
        }
    }

    /**
     * 1、创建布局并注入view
     * 2、设置弹窗位置、大小
     * 3、配置activity背景透明度
     * 4、配置dialog背景透明度
     * 5、配置动画效果
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // 1、创建布局并注入view
        Window window = getDialog().getWindow();
        // Inflated with no parent, so the root's own layout size is not applied; window.setLayout
        // below sets the size instead.
        mContentView = inflater.inflate(injectLayoutDependency(), null);

        // 2、设置弹窗位置、大小
        window.setLayout(options.getWidth(), options.getHeight());
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(options.getShowAnim());

        // 3、配置activity背景透明度
        WindowManager.LayoutParams params = window.getAttributes();
        // dimAmount sets how much the activity behind is darkened, while alpha below sets the
        // dialog window's own opacity.
        params.dimAmount = options.getWindowAlpha();

        // 4、配置dialog背景透明度
        params.alpha = options.getDialogAlpha();

        params.gravity = options.getGravity();

        // 弹窗位置偏移
        params.x = options.getMoveXBy();
        // The x and y offsets shift the window from the position chosen by gravity.
        params.y = options.getMoveYby();

        window.setAttributes(params);

        return mContentView;
    }

    /**
     * Returns the layout resource id that onCreateView inflates.
     */
    public abstract int injectLayoutDependency();

    public void initView() {

    }

    public void initData() {

    }

    public void initEvents() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first, then data is loaded, then listeners are attached, so initData and
        // initEvents can rely on the views.
        initView();
        initData();
        initEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener fires whenever the view is torn down, not from the Dialog's own dismiss
        // callback.
        if (mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        mDismissListener = dismissListener;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // If the fragment transaction throws IllegalStateException, such as after the activity
            // has saved its state, the error is logged and the dialog is not shown.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            Log.e(TAG, "Activity已销毁，DialogFragment加载失败！");
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
