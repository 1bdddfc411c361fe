/*
 * Wraps an EditText with a clear icon and two search icons, and reports the query to a
 * SearchViewInterface through getText. In search_model 0 every text change is reported and only
 * the left icon shows. In any other mode reporting waits for a right-icon click, while the
 * keyboard's search action reports in every mode. The clear icon is shown whenever the field has
 * text. Events that arrive before setSearchViewInterface are dropped, because each path checks the
 * listener for null.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.interfaces.SearchViewInterface;

/**
 * 搜索
 */
public class SearchView extends LinearLayout {
    private String TAG = getClass().getSimpleName();

    private EditText editText;
    private ImageView clearImageView;
    private ImageView leftSearchImageView;
    private ImageView rightSearchImageView;

    /**
     * 0 means report on every change; any other value waits for an explicit search. It is set
     * through setSearchMode.
     */
    private int search_model = 0;
    private SearchViewInterface searchViewInterface;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so rootView is this view and the lookups below search
        // its new children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.common_layout_search, this, true);
        editText = (EditText) rootView.findViewById(R.id.editText);
        clearImageView = (ImageView) rootView.findViewById(R.id.clearImageView);
        leftSearchImageView = (ImageView) rootView.findViewById(R.id.leftSearchImageView);
        rightSearchImageView = (ImageView) rootView.findViewById(R.id.rightSearchImageView);
        initEvent();
    }

    private void initEvent() {
        rightSearchImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(searchViewInterface != null) {
                    searchViewInterface.getText(editText.getText().toString());
                }
            }
        });
        // Clearing goes through setText, so onTextChanged fires and, in mode 0, reports an empty
        // query.
        clearImageView.setOnClickListener(v -> editText.setText(""));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    clearImageView.setVisibility(VISIBLE);
                } else {
                    clearImageView.setVisibility(GONE);
                }
                // Only mode 0 reports here; other modes leave the query to the right icon or the
                // keyboard action.
                if(searchViewInterface != null && search_model == 0) {
                    searchViewInterface.getText(editText.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(searchViewInterface != null) {
                        searchViewInterface.getText(StrUtil.getDefaultValue(editText.getText()));
                    }
                }
                // Returning true consumes every action, including ones other than
                // IME_ACTION_SEARCH, so the default action handling does not run.
                return true;
            }
        });
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editText.requestFocus();
                // Returning false lets the EditText handle the touch normally after focus is
                // requested.
                return false;
            }
        });
    }

    public void setHintText(String hintText) {
        String text = "";
        // A null or empty hint becomes an empty hint instead of being passed on.
        if(!TextUtils.isEmpty(hintText)) {
            text = hintText;
        }
        editText.setHint(text);
    }

    /**
     * 设置搜索模式
     * @param motion 0 - 变化时刷新列表，其他值 - 手动点击搜索后刷新列表
     */
    public void setSearchMode(int motion) {
        this.search_model = motion;
        // Only the icon for the chosen mode is shown; the right icon is the clickable one that
        // reports the query.
        if (motion == 0) {
            rightSearchImageView.setVisibility(GONE);
            leftSearchImageView.setVisibility(VISIBLE);
        } else {
            leftSearchImageView.setVisibility(GONE);
            rightSearchImageView.setVisibility(VISIBLE);
        }
    }

    public void setSearchViewInterface(SearchViewInterface searchViewInterface) {
        this.searchViewInterface = searchViewInterface;
    }
}
