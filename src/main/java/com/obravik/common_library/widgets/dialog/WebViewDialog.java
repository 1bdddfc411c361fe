/*
 * Shows a full-window dialog holding a ViewPager in which each page is a WebView that loads the
 * path URL of one LocalMedia entry. A constructor stores the context, the list and, optionally, a
 * starting page. onCreate wires the close button and installs a PagerAdapter. The adapter builds a
 * page for an index on demand, keeps the live pages in listView, and destroys a page's WebView
 * when the pager drops that page. Links followed inside a page load in that same WebView through
 * the inner client.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obravik.common_library.R;
import com.obravik.network_library.model.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class WebViewDialog extends Dialog {
    private Context context;
    private List<LocalMedia> listImage;
    private boolean isFull;
    /**
     * Index of the page shown first. It stays 0 when the two-argument constructor is used, and
     * onCreate applies it once the adapter is set.
     */
    private int position;
    /**
     * Pages currently attached to the pager. instantiateItem adds to it and destroyItem removes
     * from it.
     */
    private List<View> listView;

    public WebViewDialog(Context context,  List<LocalMedia> listImage) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        this.listImage = listImage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_show_web);
        ViewPager viewPagerShow = findViewById(R.id.view_pager);
        ImageView closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // No constructor creates this list, so it is made here before the adapter adds the first
        // page.
        if (listView == null) {
            listView = new ArrayList<>();
        }
        // A null list becomes empty, so getCount returns 0 and no page or WebView is ever built.
        if (listImage == null) {
            listImage = new ArrayList<>();
        }
        viewPagerShow.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem( ViewGroup container, int position,  Object object) {
                // The object is the view that instantiateItem returned. It is detached, dropped
                // from listView, and its WebView is destroyed so the page's web content is
                // released.
                container.removeView((View) object);
                listView.remove(object);
                ((WebView) ((View) object).findViewById(R.id.webview)).destroy();
            }
            @Override
            public int getCount() {
                // Each list index maps to exactly one page, so a list of 3 entries gives pages 0
                // to 2.
                return listImage.size();
            }
            @Override
            public Object instantiateItem( ViewGroup container, int position) {
                // Every page gets a freshly inflated layout; pages are not reused between indexes.
                View view = View.inflate(context, R.layout.common_layout_webview, null);
                WebView webView = view.findViewById(R.id.webview);
                LinearLayout linWeb = view.findViewById(R.id.lin_web);
                webView.getSettings().setJavaScriptEnabled(true);//如果访问的页面中有Javascript，则webview必须设置支持Javascript
                webView.getSettings().setSupportZoom(true);   //支持缩放
                webView.getSettings().setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
                // 使用宽视口
                webView.getSettings().setUseWideViewPort(true);
                // 单列布局
                webView.getSettings().setLayoutAlgorithm(
                        WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // 以概览模式加载页面
                webView.getSettings().setLoadWithOverviewMode(true);
                // 隐藏缩放按钮，保留手势缩放
                webView.getSettings().setDisplayZoomControls(false);
                webView.setWebViewClient(new ArticleWebViewClient());
                // The page for index position loads that entry's getPathUrl.
                webView.loadUrl(listImage.get(position).getPathUrl());
                // The view is added to the container before it is returned, because the pager
                // expects instantiateItem to attach its own page.
                container.addView(view);
                listView.add(view);
                return view;
            }
            @Override
            public boolean isViewFromObject( View view,  Object object) {
                // A plain identity check is enough because instantiateItem returns the page view
                // itself as its key object.
                return view == object;
            }
        });
        // ViewPager clamps an out-of-range index to the valid pages, so a position of 7 with 3
        // entries shows the last page.
        viewPagerShow.setCurrentItem(position);
    }
    public WebViewDialog(Context context,  List<LocalMedia> listImage, int position) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        this.listImage = listImage;
        this.position = position;
    }

    public WebViewDialog(Context context,  List<LocalMedia> listImage, int position, boolean isFull) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        this.listImage = listImage;
        this.position = position;
        this.isFull = isFull;
    }

    /**
     * Keeps navigation inside the dialog's WebView instead of leaving the page.
     */
    public class ArticleWebViewClient extends WebViewClient {

        private ArticleWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading( WebView view, String url) {
            // The link loads in the same view, and returning true tells the WebView the host has
            // handled the URL itself.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished( WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("============","urlurl");
        }
    }
}
