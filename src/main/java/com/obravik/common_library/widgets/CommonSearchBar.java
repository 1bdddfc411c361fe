/*
 * Combines a day selector, a month selector, a search box and a filter button into one bar, and
 * forwards their results to a single CommonSearchBarCallBack. XML attributes read in init choose
 * which date selector is used (show_data_format picks the month view) and which parts are visible.
 * Touching a date selector switches the bar into data view mode, and touching the search box
 * switches it into search view mode; the two modes are kept mutually exclusive. The active date
 * selector shows its full text only while data view mode is on.
 */
package com.obravik.common_library.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obravik.common_library.R;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.CommonSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.CommonSearchViewInterface;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

/**
 * 查询条件
 */
public class CommonSearchBar extends LinearLayout {

    private CommonDataView commonDataView;
    private CommonMonthView commonMonthsView;
    private CommonSearchView commonSearchView;
    private ImageView filterImageView;
    private ImageView redImageView;
    private CommonSearchBarCallBack mCommonSearchBarCallBack;

    private String searchHint = "";
    private boolean showDataView = false;
    private boolean dataViewMode = false;
    private boolean showSearchView = false;
    private boolean searchViewMode = false;
    private boolean autoSearch = false;
    /**
     * Also gates setRedImageViewVisibility, so the red marker is only changed while the filter
     * button is shown.
     */
    private boolean showFilter = true;
    private boolean showDataFormat = false;

    private String TAG = getClass().getSimpleName();

    public CommonSearchBar(Context context) {
        this(context, null);
    }

    /**
     * initView must run first because init and initEvent use the child views it looks up.
     */
    public CommonSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
        this.init(context, attrs);
        this.initEvent();
    }


    private void init(Context context, AttributeSet attrs) {
        // Reads the CommonSearchBar attributes; the array is recycled at the end of the block.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonSearchBar);
        if (typedArray != null) {
            searchHint = typedArray.getString(R.styleable.CommonSearchBar_common_hint_text);
            if (!TextUtils.isEmpty(searchHint)) {
                commonSearchView.setHintText(searchHint);
            }
            float textSize = typedArray.getDimension(R.styleable.CommonSearchBar_search_text_size, 0);
            if (textSize > 0)
                commonSearchView.setTextSize(textSize);

            // showDataFormat is read before setShowDataView, because that setter uses it to pick
            // which date view to show or hide.
            showDataFormat = typedArray.getBoolean(R.styleable.CommonSearchBar_show_data_format, false);
            showDataView = typedArray.getBoolean(R.styleable.CommonSearchBar_show_data, false);
            setShowDataView(showDataView);

            dataViewMode = typedArray.getBoolean(R.styleable.CommonSearchBar_data_view_mode, false);

            // Only the selected date view gets the truncation flag. With show_data true, its text
            // starts in full; otherwise it starts shortened.
            if (showDataFormat) {
                commonMonthsView.setLengthTag(showDataView);
            } else {
                commonDataView.setLengthTag(showDataView);
            }

            // setShowDataView only changes the selected view, so this also hides the other one.
            // When show_data is false, neither branch runs and only the selected view is hidden.
            if (showDataView) {
                if (showDataFormat) {
                    commonDataView.setVisibility(View.GONE);
                    commonMonthsView.setVisibility(View.VISIBLE);
                } else {
                    commonDataView.setVisibility(View.VISIBLE);
                    commonMonthsView.setVisibility(View.GONE);
                }
            }

            showSearchView = typedArray.getBoolean(R.styleable.CommonSearchBar_show_search, true);
            setShowSearchView(showSearchView);
            searchViewMode = typedArray.getBoolean(R.styleable.CommonSearchBar_search_view_mode, false);

            // Passes false as the second argument, where setSearchViewMode below passes true.
            commonSearchView.setSearchViewMode(searchViewMode, false);

            autoSearch = typedArray.getBoolean(R.styleable.CommonSearchBar_auto_search, false);
            commonSearchView.setAutoSearch(autoSearch);
            showFilter = typedArray.getBoolean(R.styleable.CommonSearchBar_show_filter, true);
            filterImageView.setVisibility(showFilter ? View.VISIBLE : View.GONE);

            typedArray.recycle();
        }
    }

    private void initEvent() {
        // Tapping a date selector leaves search view mode and enters data view mode. The flag
        // checks skip calls when the bar is already in the target state.
        commonDataView.setOnViewClickListener(new CommonDataView.OnViewClickListener() {
            @Override
            public void onClick() {
                if (searchViewMode) {
                    setSearchViewMode(false);
                }
                if (!dataViewMode) {
                    setDataViewMode(true);
                }
            }
        });
        // Date results from either selector reach the callback through the same getDate method.
        commonDataView.setOnDayClickListener(new CommonDataView.OnDayClickListener() {
            @Override
            public void onClick(String datetime) {
                if (mCommonSearchBarCallBack != null) {
                    mCommonSearchBarCallBack.getDate(datetime);
                }
            }
        });

        commonMonthsView.setOnViewClickListener(new CommonMonthView.OnViewClickListener() {
            @Override
            public void onClick() {
                if (searchViewMode) {
                    setSearchViewMode(false);
                }
                if (!dataViewMode) {
                    setDataViewMode(true);
                }
            }
        });
        commonMonthsView.setOnMonthClickListener(new CommonMonthView.OnMonthClickListener() {
            @Override
            public void onClick(String monthTime) {
                if (mCommonSearchBarCallBack != null) {
                    mCommonSearchBarCallBack.getDate(monthTime);
                }
            }
        });

        // Any mode report from the search view leaves data view mode and enters search view mode;
        // the viewMode argument is ignored.
        commonSearchView.setSearchViewInterface(new CommonSearchViewInterface() {
            @Override
            public void getShowMode(boolean viewMode) {
                if (dataViewMode) {
                    setDataViewMode(false);
                }
                if (!searchViewMode) {
                    setSearchViewMode(true);
                }
            }

            @Override
            public void getText(String str) {
                if (mCommonSearchBarCallBack != null) {
                    mCommonSearchBarCallBack.getSearchStr(str);
                }
            }
        });

        // NoDoubleClickListener filters rapid repeat taps. The keyboard is hidden before the
        // callback runs.
        filterImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (commonSearchView != null) {
                    commonSearchView.hideKeyboard();
                }
                if (mCommonSearchBarCallBack != null) {
                    mCommonSearchBarCallBack.filterOnClick();
                }
            }
        });

    }

    private void initView(Context context) {
        // Inflates the layout with this bar as its parent, so the ids below are found among its
        // children.
        inflate(context, R.layout.common_layout_search_bar, this);

        commonDataView = findViewById(R.id.commonDataView);
        // Casts the context to Activity, so the bar must be created with an Activity context;
        // otherwise the cast throws ClassCastException.
        commonDataView.setActivity((Activity) context);
        commonMonthsView = findViewById(R.id.commonMonthsView);
        commonMonthsView.setActivity((Activity) context);
        commonSearchView = findViewById(R.id.commonSearchView);
        filterImageView = findViewById(R.id.filterImageView);
        redImageView = findViewById(R.id.redImageView);
    }

    public void setAutoSearch(boolean autoSearch) {
        this.autoSearch = autoSearch;
        commonSearchView.setAutoSearch(autoSearch);
    }

    public void setCommonSearchBarCallBack(CommonSearchBarCallBack commonSearchBarCallBack) {
        this.mCommonSearchBarCallBack = commonSearchBarCallBack;
    }

    public void setCustomDaysData(String Datetime) {
        if (!TextUtils.isEmpty(Datetime)) {
            // Non-empty values are forwarded only to the day view; empty or null values are
            // ignored.
            commonDataView.setTimeDay(Datetime);
        }
    }

    /**
     * Also sets the text truncation of the selected date view to match the mode.
     * setSearchViewMode(false) does not call back here, and setSearchViewMode(true) calls this
     * with false, so the two setters never recurse into each other.
     */
    public void setDataViewMode(boolean dataViewMode) {
        this.dataViewMode = dataViewMode;

        if (showDataFormat) {
            commonMonthsView.setLengthTag(dataViewMode);
        } else {
            commonDataView.setLengthTag(dataViewMode);
        }

        if (this.dataViewMode) {
            setSearchViewMode(false);
        }
    }

    public void setRedImageViewVisibility(boolean visibility) {
        if (showFilter) {
            // INVISIBLE keeps the marker's layout space when it is hidden.
            redImageView.setVisibility(visibility ? VISIBLE : INVISIBLE);
        }
    }


    public void setSearchHint(String searchHint) {
        // This normalises the parameter, which shadows the searchHint field; that field keeps the
        // value read in init.
        searchHint = StrUtil.getDefaultValue(searchHint);
        commonSearchView.setHintText(searchHint);
    }

    public void setSearchText(String searchText) {
        searchText = StrUtil.getDefaultValue(searchText);
        commonSearchView.setText(searchText);
    }

    /**
     * needSearch is passed through to the search view unchanged.
     */
    public void setSearchText(String searchText, boolean needSearch) {
        searchText = StrUtil.getDefaultValue(searchText);
        commonSearchView.setText(searchText, needSearch);
    }

    public void setSearchViewMode(boolean searchViewMode) {
        this.searchViewMode = searchViewMode;
        // Passes true as the second argument, unlike the false used during init.
        commonSearchView.setSearchViewMode(this.searchViewMode, true);

        if (this.searchViewMode) {
            setDataViewMode(false);
        }
    }

    public void setShowDataView(boolean showDataView) {
        this.showDataView = showDataView;
        // Only the date view chosen by showDataFormat changes; the other view keeps its current
        // visibility.
        if (showDataFormat) {
            commonMonthsView.setVisibility(this.showDataView ? VISIBLE : GONE);
        } else {
            commonDataView.setVisibility(this.showDataView ? VISIBLE : GONE);
        }
    }

    public void setShowFilter(boolean showFilter) {
        this.showFilter = showFilter;
        filterImageView.setVisibility(this.showFilter ? VISIBLE : GONE);
    }

    public void setShowSearchView(boolean showSearchView) {
        this.showSearchView = showSearchView;
        // INVISIBLE rather than GONE, so the search box keeps its space in the bar when hidden.
        commonSearchView.setVisibility(this.showSearchView ? VISIBLE : INVISIBLE);
    }

    public void setStartDate(String defaultStartDate) {
        // Forwards only to the day view; the month view keeps its own start month.
        if (!TextUtils.isEmpty(defaultStartDate)) {
            commonDataView.setStartDate(defaultStartDate);
        }

    }
}
