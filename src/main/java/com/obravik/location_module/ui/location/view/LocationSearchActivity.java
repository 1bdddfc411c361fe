/*
 * Searches locations as the user types and returns the tapped result to the page that opened it.
 * The presenter is picked from a login-info flag. Each text change stores the keyword, then either
 * clears the list when the text is empty or asks for matches. Responses are applied only while a
 * keyword is still present. Tapping an item puts it in the "result" extra, sets result code 200
 * and finishes. The empty view repeats the last search when it is tapped.
 */
package com.obravik.location_module.ui.location.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchView;
import com.obravik.common_library.widgets.interfaces.CommonSearchViewInterface;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.location_module.R;
import com.obravik.location_module.ui.location.adapters.LocationSearchAdapter;
import com.obravik.location_module.ui.location.presenter.ILocationContract;
import com.obravik.location_module.ui.location.presenter.KlmyLocationPresenter;
import com.obravik.location_module.ui.location.presenter.LocationPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.location.GetLocateSearchBean;

import java.util.List;

import androidx.core.content.ContextCompat;

/**
 * <pre>
 *     desc   : 位置搜索，选中结果后返回给上一页面
 * </pre>
 */
@Route(path = "/location/locationSearchActivity")
public class LocationSearchActivity extends BaseMvpActivity<ILocationContract.Presenter> implements ILocationContract.View {

    /**
     * Supplies the typed text through CommonSearchViewInterface.getText.
     */
    private CommonSearchView commonSearchView;

    private RecyclerView recyclerView;
    private LocationSearchAdapter locationSearchAdapter;

    /**
     * The latest search text. getText writes it, and the retry click and showResult read it.
     */
    private String keyWords;

    @Override
    public ILocationContract.Presenter initPresenter() {
        // The login info's isKlmyDszFlag decides which presenter serves getLocateSearchList.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new KlmyLocationPresenter();
        } else {
            return new LocationPresenter();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.location_ac_location_search;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.topLinearLayout);
    }

    @Override
    public void initEventAndData() {
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(LocationSearchActivity.this, R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
        commonSearchView = findViewById(R.id.commonSearchView);
        recyclerView = findViewById(R.id.recyclerView);
        locationSearchAdapter = new LocationSearchAdapter();
        recyclerView.setAdapter(locationSearchAdapter);

        commonSearchView.setSearchViewInterface(new CommonSearchViewInterface() {
            @Override
            public void getText(String text) {
                keyWords = text;
                // Empty text clears the list instead of sending a query.
                if (TextUtils.isEmpty(keyWords)) {
                    locationSearchAdapter.setNewData(null);
                } else {
                    getData();
                }
            }

            @Override
            public void getShowMode(boolean isShow) {

            }
        });

        locationSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            GetLocateSearchBean item = locationSearchAdapter.getItem(position);
            // The item is put in as an extra, so GetLocateSearchBean must be Serializable or
            // Parcelable. The caller has to check for code 200, not RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("result", item);
            setResult(200, intent);
            finish();
        });

        // The field starts as null, so the empty view is inflated once, using the list's parent
        // for its layout params.
        if (emptyView == null) {
            emptyView = createEmptyView((ViewGroup) recyclerView.getParent());
        }
        if (emptyView != null) {
            emptyView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Tapping the empty view repeats the search only when a keyword exists.
                    if (!TextUtils.isEmpty(keyWords)) {
                        getData();
                    }
                }
            });
            locationSearchAdapter.setEmptyView(emptyView);
        }

    }

    private View emptyView;
    public View createEmptyView(ViewGroup viewGroup) {
        // Inflated against the parent without attaching, because the adapter attaches it as its
        // empty view.
        View emptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, viewGroup, false);
        TextView tv_info = (TextView)emptyView.findViewById(R.id.tv_info);
        tv_info.setText(getString(R.string.base_emptview_msg));
        TextView tv_content = (TextView)emptyView.findViewById(R.id.tv_content);
        tv_content.setText(getString(R.string.base_emptview_msgs));
        ImageView iv_empty = (ImageView)emptyView.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(R.mipmap.base_empty_failure_ico2);
        return emptyView;
    }

    @Override
    public void isStart() {
        // Focuses the search field as soon as the page starts.
        commonSearchView.requestEditTextFocus();
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String url) {
        if (TextUtils.equals(url, URLs.GET_LOCATE_SEARCH_LIST_URL)) {
            // A response that arrives after the text was cleared is dropped, so the cleared list
            // is not filled again.
            if (TextUtils.isEmpty(keyWords)) {
                return;
            }
            // The result is cast unchecked to a list of search beans, and that list replaces the
            // adapter's data.
            List<GetLocateSearchBean> list = (List<GetLocateSearchBean>) result;
            locationSearchAdapter.setNewData(list);
        }
    }

    @Override
    public void showError(String error) {

    }

    private void getData() {
        // The keyword is sent as it is. The response comes back through showResult under
        // GET_LOCATE_SEARCH_LIST_URL.
        mPresenter.getLocateSearchList(keyWords, URLs.GET_LOCATE_SEARCH_LIST_URL);
    }

    /**
     * It is public and takes a View, the signature an XML onClick handler needs. The double-click
     * guard stops repeated taps from acting twice.
     */
    public void cancelTextViewOnClick(View view) {
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            finish();
        }
    }

}
