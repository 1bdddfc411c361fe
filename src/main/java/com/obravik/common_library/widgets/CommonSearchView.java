/*
 * Wraps an EditText in a search box whose text reaches a CommonSearchViewInterface listener in
 * three ways: the keyboard's search action, a tap on the search icon, and, when autoSearch is on,
 * a 300 ms debounced stream of text changes. The changeEvents and autoSearch flags are shared
 * between that stream and setText(String, boolean), so text set from code can be kept from firing
 * a search. searchViewMode switches the layout between an expanded search box and a collapsed
 * icon. The search icon's tap either reports the collapsed mode or submits the text, depending on
 * that mode. The constructor inflates the layout and looks up the child views before initEvent
 * attaches listeners to them.
 */
package com.obravik.common_library.widgets;

import io.reactivex.Observer;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.transition.AutoTransition;

import com.blankj.utilcode.util.KeyboardUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.CommonSearchViewInterface;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CommonSearchView extends LinearLayout {
    /**
     * Log tag taken from the runtime class, so a subclass logs under its own name.
     */
    private String TAG = getClass().getSimpleName();
    private AutoTransition autoTransition;

    /**
     * 防抖
     */
    private final int INTERVAL = 300;

    /**
     * Stays false until the text stream has emitted once, so the emission RxTextView sends on
     * subscribe is ignored; setText(String, false) resets it so the next debounced emission is
     * dropped too.
     */
    private boolean changeEvents = false;
    /**
     * Read from the autoSearch attribute; when false, debounced text changes never call the
     * listener, though the search action and the search icon still do.
     */
    private boolean autoSearch = false;

    private CommonSearchViewInterface commonSearchViewInterface;
    //true:搜索模式，false：正常模式
    private boolean searchViewMode = true;

    private ImageView clearImageView;
    private LinearLayout contentLinearLayout;
    private ImageView searchImageView;
    private EditText editText;
    private LinearLayout searchLinearLayout;

    public CommonSearchView(Context context) {
        this(context, null);
    }

    /**
     * Inflates common_view_search into this layout, so the child lookups below depend on that
     * layout's ids; styled attributes may set the hint, auto search and a text size in pixels.
     */
    public CommonSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.common_view_search, this);
        editText = findViewById(R.id.editText);
        clearImageView = findViewById(R.id.clearImageView);
        searchLinearLayout = findViewById(R.id.searchLinearLayout);
        contentLinearLayout = findViewById(R.id.contentLinearLayout);
        searchImageView = findViewById(R.id.searchImageView);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonSearchView);
        if (mTypedArray != null) {

            String defaultText = mTypedArray.getString(R.styleable.CommonSearchView_hintText);
            if (!TextUtils.isEmpty(defaultText)) {
                setHintText(defaultText);
            }

            this.autoSearch = mTypedArray.getBoolean(R.styleable.CommonSearchView_autoSearch, false);
            // getDimension returns pixels, which matches setTextSize applying COMPLEX_UNIT_PX; the
            // default 0 leaves the layout's own size in place.
            float textSize = mTypedArray.getDimension(R.styleable.CommonSearchView_text_size, 0);
            if (textSize > 0) {
                setTextSize(textSize);
            }

            mTypedArray.recycle();
        }
        // Listeners are wired last so every view found above is already assigned.
        initEvent();
    }

    private void initEvent() {
        // Clearing goes through the TextWatcher below, which hides this button, and through the
        // debounced stream, which may report an empty string when autoSearch is on.
        clearImageView.setOnClickListener(v -> editText.setText(""));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is visible only while there is text, e.g. typing one character
                // shows it and deleting it hides it again.
                if (!TextUtils.isEmpty(charSequence)) {
                    clearImageView.setVisibility(VISIBLE);
                } else {
                    clearImageView.setVisibility(GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //----实时搜索-----------------------
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(editText).debounce(INTERVAL, TimeUnit.MILLISECONDS).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object o) {
                // Example: on subscribe the current text is emitted, changeEvents is false so it
                // is skipped and then set true; typing "ab" within 300 ms yields one emission, and
                // "ab" goes to getText if a listener is set and autoSearch is on.
                if (changeEvents) {
                    if (commonSearchViewInterface != null) {
                        if (autoSearch) {
                            commonSearchViewInterface.getText(editText.getText().toString());
                        }
                    }
                }
                changeEvents = true;
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // Consumes every editor action by returning true; only IME_ACTION_SEARCH reports the text
        // to the listener.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (commonSearchViewInterface != null) {
                    commonSearchViewInterface.getText(StrUtil.getDefaultValue(editText.getText()));
                }
                return true;
            }
            return true;
        });

        // Requests focus on touch but returns false, so the EditText still handles the touch
        // itself, such as placing the cursor.
        editText.setOnTouchListener((v, event) -> {
            editText.requestFocus();
            return false;
        });

        //处理点击事件
        searchImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MLog.e(TAG, "点击了这个控件");
                if (commonSearchViewInterface != null) {
                    // In collapsed mode the tap reports the mode (false) instead of submitting
                    // text; in search mode it submits the current text whether or not autoSearch
                    // is on.
                    if (!searchViewMode) {
                        commonSearchViewInterface.getShowMode(searchViewMode);
                    } else {
                        commonSearchViewInterface.getText(editText.getText().toString());
                    }
                }
            }
        });
    }

    public void setHintText(String text) {
        String defaultText = StrUtil.getDefaultValue(text);
        editText.setHint(defaultText);
    }

    /**
     * 设置文字大小
     *
     * @param textSize 文字大小
     */
    public void setTextSize(float textSize) {
        if (textSize > 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /**
     * 设置文本
     *
     * @param text 文本
     */
    public void setText(String text) {
        String defaultText = StrUtil.getDefaultValue(text);
        editText.setText(defaultText);
    }

    /**
     * With search false, changeEvents is cleared so the next debounced emission is skipped;
     * autoSearch is restored right after setText, and because the debounced emission arrives
     * later, the skip rests on changeEvents.
     */
    public void setText(String text, boolean search) {
        String defaultText = StrUtil.getDefaultValue(text);
        boolean autoSearch = this.autoSearch;
        if (!search) {
            this.autoSearch = false;
            changeEvents = false;
        }
        editText.setText(defaultText);
        this.autoSearch = autoSearch;
    }

    /**
     * 设置一些接口
     *
     * @param commonSearchViewInterface
     */
    public void setSearchViewInterface(CommonSearchViewInterface commonSearchViewInterface) {
        this.commonSearchViewInterface = commonSearchViewInterface;
    }

    /**
     * 设置模式
     *
     * @param searchViewMode true:搜索模式，false：正常模式
     * @param isAnimation    是否同时处理输入框焦点和软键盘
     */
    public void setSearchViewMode(boolean searchViewMode, boolean isAnimation) {
        // Does nothing when the mode is unchanged, so repeated calls don't replay the slide
        // animation or move focus.
        if (this.searchViewMode != searchViewMode) {
            this.searchViewMode = searchViewMode;
            setViewState(isAnimation);
        }
    }

    /**
     * 设置viewUI
     */
    private void setViewState(boolean isAnimation) {
        ViewGroup.LayoutParams layoutParams = searchLinearLayout.getLayoutParams();
        Animation animation;
        // Search mode shows the content, stretches the box to full width and slides in with
        // common_right_to_left; collapsed mode hides the content, shrinks to wrap content and uses
        // common_left_to_right.
        if (searchViewMode) {
            contentLinearLayout.setVisibility(VISIBLE);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.common_right_to_left);
            //让输入框获取焦点
            if (isAnimation) {
                // isAnimation only governs focus and the keyboard; the width change and the
                // animation happen in either case.
                editText.requestFocus();
                //让软键盘弹出
                KeyboardUtils.showSoftInput();
            }
        } else {
            contentLinearLayout.setVisibility(GONE);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            searchLinearLayout.setLayoutParams(layoutParams);

            animation = AnimationUtils.loadAnimation(getContext(), R.anim.common_left_to_right);

            if (isAnimation) {
                //隐藏键盘
                KeyboardUtils.hideSoftInput(editText);
            }
            MLog.e(TAG, "========setViewState hideSoftInput===========");
        }
        // Layout params are applied before the animation starts on contentLinearLayout, in both
        // modes.
        searchLinearLayout.setLayoutParams(layoutParams);
        contentLinearLayout.startAnimation(animation);
    }

    /**
     * 设置自动搜索
     *
     * @param autoSearch
     */
    public void setAutoSearch(boolean autoSearch) {
        // Takes effect from the next debounced emission on.
        this.autoSearch = autoSearch;
    }

    public void hideKeyboard() {
        // Hides the keyboard, then clears focus so the field stops taking input.
        KeyboardUtils.hideSoftInput(editText);
        editText.clearFocus();
    }

    public void requestEditTextFocus() {
        if (editText != null) {
            editText.requestFocus();
        }
    }

    /**
     * 清除输入框焦点
     */
    public void clearEditTextFocus() {
        if (editText != null) {
            editText.clearFocus();
        }
    }
}
