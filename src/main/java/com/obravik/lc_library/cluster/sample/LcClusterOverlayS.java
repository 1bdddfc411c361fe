/*
 * Groups sample points into markers on an AMap while the camera zoom is below a configured level.
 * Each visible point joins the first cluster whose centre lies within a distance derived from
 * pixels; otherwise it starts a new cluster. Calculation runs on one HandlerThread and marker
 * changes on a second, and a volatile cancel flag lets a newer request abandon a calculation in
 * progress. When a new cluster list arrives, the old markers fade out and are removed while the
 * new ones fade in. Icons are cached per item count, an EventBus zoom event recomputes the
 * distance and reclusters, and onDestroy stops both threads.
 */
package com.obravik.lc_library.cluster.sample;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.lc_library.R;
import com.obravik.network_library.model.LcSampleListBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

/**
 * 地图sample总览类，实现点聚合功能
 */

public class LcClusterOverlayS{
    private AMap mAMap;
    /**
     * 单聚合元素尺寸(px)
     */
    private int mClusterSize;

    /**
     * Clustering radius in metres: scale per pixel times mClusterSize. For example, 5 m/px and 60
     * px give 300 m. It is recomputed by onZoom.
     */
    private double mClusterDistance;

    private Context mContext;

    /**
     * 是否取消，因为计算聚合黄速操作都是在线程中进行的，所以存在一中情况是：当
     * 一个线程正在计算，另一个任务已经开启，此时需要将正在计算的线程任务取消再开始执
     * 行另一个。
     */
    private volatile boolean mIsCanceled = false;
    /**
     * Never null after the constructor. The list passed in is kept by reference, not copied.
     */
    private List<LcSampleListBean> mClusterItems;
    /**
     * Cleared and refilled on the cluster thread; the marker thread only receives a copy of it.
     */
    private List<LcClusterS> mClusters;
    /**
     * Markers currently on the map. They are replaced on the marker thread and removed by
     * onDestroy's delayed task.
     */
    private List<Marker> mAddMarkers = new ArrayList<Marker>();
    private HandlerThread mMarkerHandlerThread = new HandlerThread("addMarkerLcS");
    private HandlerThread mSignClusterThread = new HandlerThread(
            "calculateClusterLcS");
    private Handler mMarkerhandler;
    private Handler mSignClusterHandler;
    private float mZoom;
    private float mPXInMeters;
    /**
     * A single fade-in animation shared by every marker added.
     */
    private AlphaAnimation mADDAnimation = new AlphaAnimation(0, 1);
    /**
     * Capacity counts entries, so icons for up to 80 distinct cluster counts are kept.
     */
    private LruCache<Integer, BitmapDescriptor> mLruCache = new LruCache<Integer, BitmapDescriptor>(80){
        @Override
        public void entryRemoved(boolean evicted, Integer key, BitmapDescriptor oldValue, BitmapDescriptor newValue) {
            // Runs on eviction and on evictAll, recycling the bitmap behind the dropped
            // descriptor.
            reycleBitmap(oldValue.getBitmap());
        }
    };

    /**
     * One listener serves a whole batch of fading markers and removes them all when the fade ends.
     */
    public class MyAnimationListener implements Animation.AnimationListener{
        private List<Marker> mRemoveMarkers;
        public MyAnimationListener(List<Marker> removeMarkers){
            mRemoveMarkers = removeMarkers;
        }
        @Override
        public void onAnimationStart() {
        }
        @Override
        public void onAnimationEnd() {
            for (Marker marker : mRemoveMarkers) {
                marker.remove();
            }
            mRemoveMarkers.clear();
        }
    }

    public LcClusterOverlayS(AMap amap, List<LcSampleListBean> clusterItems,
                             int clusterSize, float cluaterZoom, Context context) {
        // Registered first so onZoom receives events; onDestroy unregisters.
        EventBusUtils.register(this);
        if(clusterItems!=null) {
            mClusterItems = clusterItems;
        }else{
            mClusterItems = new ArrayList<>();
        }
        mContext = context;
        mClusters = new ArrayList<LcClusterS>();
        mAMap = amap;
        mZoom = cluaterZoom;
        mClusterSize = clusterSize;
        // Scale at the current camera zoom; the distance follows it until a zoom event updates
        // both.
        mPXInMeters = mAMap.getScalePerPixel();
        mClusterDistance = mPXInMeters * mClusterSize;
        // The threads must be running before assignClusters posts its first message to
        // mSignClusterHandler.
        initThreadHandler();
        assignClusters();
    }

    /**
     * Runs on mMarkerHandlerThread, so all marker additions and icon updates happen there, in
     * message order.
     */
    public class MarkerHandler extends Handler {

        static final int ADD_CLUSTER_LIST_P    = 0;
        static final int ADD_SINGLE_CLUSTER_P = 1;
        static final int UPDATE_SINGLE_CLUSTER_P = 2;

        public MarkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case ADD_CLUSTER_LIST_P:
                    addClusterToMap((List<LcClusterS>) message.obj);
                    break;
                case ADD_SINGLE_CLUSTER_P:
                    addSingleClusterToMap((LcClusterS) message.obj);
                    break;
                case UPDATE_SINGLE_CLUSTER_P:
                    updateCluster((LcClusterS) message.obj);
                    break;
            }
        }
    }

    /**
     * Runs on mSignClusterThread, so calculations never overlap each other.
     */
    public class SignClusterHandler extends Handler {

        static final int CALCULATE_CLUSTER_P    = 11;

        public SignClusterHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case CALCULATE_CLUSTER_P:
                    calculateClusters();
                    break;
            }
        }
    }

    private void addClusterToMap(List<LcClusterS> clusters){
        final ArrayList<Marker> removeMarkers = new ArrayList<Marker>();
        // Copying before clearing lets the new markers fill mAddMarkers while the old ones are
        // still fading out.
        removeMarkers.addAll(mAddMarkers);
        mAddMarkers.clear();
        AlphaAnimation alphaAnimation = new AlphaAnimation(1,0);
        MyAnimationListener myAnimationListener = new MyAnimationListener(removeMarkers);
        for (final Marker marker : removeMarkers) {
            marker.setAnimation(alphaAnimation);
            marker.setAnimationListener(myAnimationListener);
            marker.startAnimation();
        }

        for (LcClusterS cluster : clusters) {
            addSingleClusterToMap(cluster);
        }
    }

    private void addSingleClusterToMap(LcClusterS cluster){
        LatLng latlng = cluster.getCenterLatLng();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.anchor(0.5f, 0.5f)
                .icon(getBitmapDes(cluster.getClusterCount(), cluster))
                .position(latlng);
        Marker marker = mAMap.addMarker(markerOptions);
        marker.setAnimation(mADDAnimation);
        marker.setObject(cluster);
        marker.startAnimation();
        cluster.setMarker(marker);
        mAddMarkers.add(marker);
    }

    /**
     * 对marker进行聚合逻辑操作
     */
    private void assignClusters() {
        // At or above mZoom, nothing is recalculated and the markers already shown stay as they
        // are.
        if(mAMap.getCameraPosition().zoom >= mZoom){
            //如果大于设置的聚合地图缩放等级 则不进行处理
            return;
        }
        // The flag stops a running calculateClusters at its next item check. Removing queued
        // requests collapses a burst of calls into one recalculation.
        mIsCanceled = true;
        mSignClusterHandler.removeMessages(SignClusterHandler.CALCULATE_CLUSTER_P);
        mSignClusterHandler.sendEmptyMessage(SignClusterHandler.CALCULATE_CLUSTER_P);
    }

    /**
     * 对点进行聚合算法实现
     */
    private void calculateClusters() {
        // Reset at the start of each run, so only an assignClusters call made after this point
        // cancels it.
        mIsCanceled = false;
        mClusters.clear();
        for (LcSampleListBean clusterItem : mClusterItems) {
            if(mIsCanceled){
                return;
            }
            // Points with an empty latitude, a latitude of 0 or an empty longitude are skipped.
            // Both must otherwise parse, and Double.parseDouble throws on non-numeric text.
            if( StringUtils.isEmpty(clusterItem.getLat()) || StringUtils.isEmpty(clusterItem.getLon()) || Double.parseDouble(clusterItem.getLat())==0){
                continue;
            }
            double lat = Double.parseDouble(clusterItem.getLat());
            double lon = Double.parseDouble(clusterItem.getLon());
            LatLng clusterItemPosition = new LatLng(lat, lon);
            //只处理地图当前可视区域内的点
            if (mAMap.getProjection()
                    .getVisibleRegion().latLngBounds.contains(clusterItemPosition)
            ) {
                // Each new cluster is created at the position of the item that opened it.
                LcClusterS cluster = getCluster(clusterItemPosition, mClusters);
                if (cluster != null) {
                    cluster.addClusterItem(clusterItem);
                } else {
                    cluster = new LcClusterS(clusterItemPosition);
                    mClusters.add(cluster);
                    cluster.addClusterItem(clusterItem);
                }
            }
        }
        // A copy is handed over so the marker thread never iterates mClusters while a later run
        // clears it.
        List<LcClusterS> clusterLists = new ArrayList<LcClusterS>();
        clusterLists.addAll(mClusters);
        Message message = Message.obtain();
        message.what = MarkerHandler.ADD_CLUSTER_LIST_P;
        message.obj = clusterLists;
        // Checked again so a run cancelled after its loop sends no outdated list.
        if(mIsCanceled){
            return;
        }
        mMarkerhandler.sendMessage(message);
    }

    /**
     * 添加一个marker,需要判断是否是在某个聚合点内
     */
    private void calculateSingleCluster(LcSampleListBean clusterItem){
        //地图当前可视区域
        LatLngBounds visibleBounds = mAMap.getProjection()
                .getVisibleRegion().latLngBounds;
        if(StringUtils.isEmpty(clusterItem.getLat()) || StringUtils.isEmpty(clusterItem.getLon()) || Double.parseDouble(clusterItem.getLat())==0){
            return;
        }
        double lat = Double.parseDouble(clusterItem.getLat());
        double lon = Double.parseDouble(clusterItem.getLon());
        LatLng latlng = new LatLng(lat, lon);
        if(!visibleBounds.contains(latlng)){
            return;
        }
        LcClusterS cluster = getCluster(latlng,mClusters);
        if(cluster != null){
            cluster.addClusterItem(clusterItem);
            //view中数目修改
            Message message = Message.obtain();
            message.what = MarkerHandler.UPDATE_SINGLE_CLUSTER_P;
            message.obj = cluster;
            mMarkerhandler.removeMessages(MarkerHandler.UPDATE_SINGLE_CLUSTER_P);
            mMarkerhandler.sendMessageDelayed(message,5);
        }else{
            cluster = new LcClusterS(latlng);
            mClusters.add(cluster);
            cluster.addClusterItem(clusterItem);

            //view的添加
            Message message = Message.obtain();
            message.what = MarkerHandler.ADD_SINGLE_CLUSTER_P;
            message.obj = cluster;
            mMarkerhandler.sendMessage(message);
        }
    }

    /**
     * 初始化Handler及线程类
     */
    private void initThreadHandler(){
        // getLooper returns null until its thread is started, so both threads start before the
        // handlers are built.
        mMarkerHandlerThread.start();
        mSignClusterThread.start();
        mMarkerhandler = new MarkerHandler(mMarkerHandlerThread.getLooper());
        mSignClusterHandler = new SignClusterHandler(mSignClusterThread.getLooper());
    }


    /**
     * 更新单个聚合点View展示
     */
    private void updateCluster(LcClusterS cluster){
        // A changed count can select a different cached icon.
        cluster.getMarker().setIcon(getBitmapDes(cluster.getClusterCount(), cluster));
    }

    /**
     * 判断传入聚合点的区域内是否已经有聚合点存在，
     * 有的话就返回这个聚合点，没有的话就返回null
     */
    private LcClusterS getCluster(LatLng clusterCenterPoint,
                                List<LcClusterS> clusters){
        for (LcClusterS cluster : clusters) {
            LatLng centerPoint = cluster.getCenterLatLng();
            double distance = AMapUtils.calculateLineDistance(clusterCenterPoint, centerPoint);
            // This also returns null whenever the zoom is at or above mZoom, so every item then
            // forms its own cluster. For example, a point 150 m from a centre joins that cluster
            // when mClusterDistance is 300 m.
            if (distance < mClusterDistance && mAMap.getCameraPosition().zoom<mZoom) {
                return cluster;
            }
        }
        return null;
    }

    /**
     * 在地图上画出一个聚合元素
     */
    private BitmapDescriptor getBitmapDes(int clustersize, LcClusterS cluster) {
        // The cache is keyed by count alone, so every cluster of 7 items, for example, reuses the
        // first icon drawn for 7.
        BitmapDescriptor bitmapDes = mLruCache.get(clustersize);
        if(bitmapDes == null){
            // A single item gets a fixed point icon instead of a numbered badge.
            if (clustersize == 1) {
                LcSampleListBean clusterItem = cluster.getClusterItems().get(0);
                bitmapDes = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_sample_point);
            }else{
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_cluster_sample, null);

                DecorViewHelper.getInstance().apply(inflate);

                TextView tv_name = inflate.findViewById(R.id.tv_name);
                tv_name.setText(clustersize + "");

                //marker显示宽高,按照设备情况进行适当的处理
                if(clustersize<10) {

                    // The badge grows with the digit count: 80x70 below 10, 100x90 below 100, and
                    // 120x110 below 1000, all scaled. A count of 1000 or more keeps the layout's
                    // own size.
                    int width = DecorViewHelper.getInstance().scaleSize(80);
                    int height = DecorViewHelper.getInstance().scaleSize(70);
                    tv_name.setLayoutParams(new LinearLayout.LayoutParams(width, height));

                }else if(clustersize<100){

                    int width = DecorViewHelper.getInstance().scaleSize(100);
                    int height = DecorViewHelper.getInstance().scaleSize(90);
                    tv_name.setLayoutParams(new LinearLayout.LayoutParams(width, height));

                } else if (clustersize < 1000){

                    int width = DecorViewHelper.getInstance().scaleSize(120);
                    int height = DecorViewHelper.getInstance().scaleSize(110);
                    tv_name.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                }

                // The view is rendered to a bitmap here, so later changes to the inflated view do
                // not affect the icon.
                bitmapDes = BitmapDescriptorFactory.fromView(inflate);
            }
            mLruCache.put(clustersize, bitmapDes);
        }
        return bitmapDes;
    }

    /**
     * 回收bitmap
     */
    private void reycleBitmap(Bitmap bitmap) {
        if(bitmap==null){
            return;
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public void onDestroy(){
        try {
            EventBusUtils.unregister(this);
            mIsCanceled = true;
            // Queued work is dropped before the loopers quit, so no pending calculation or marker
            // change runs after destroy.
            mSignClusterHandler.removeCallbacksAndMessages(null);
            mMarkerhandler.removeCallbacksAndMessages(null);
            mSignClusterThread.quit();
            mMarkerHandlerThread.quit();
            // new Handler() uses the calling thread's Looper, so onDestroy must be called on a
            // thread that has one. The markers are removed 250 ms later on that thread.
            new Handler().postDelayed(() -> {
                for (Marker marker : mAddMarkers) {
                    marker.remove();
                }
                mAddMarkers.clear();
            }, 250);
            // evictAll calls entryRemoved for every entry, which recycles all cached bitmaps.
            mLruCache.evictAll();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onZoom(AnyEventType event) {
        // Only events with code -1171 trigger a recompute; every other event on the bus is
        // ignored.
        if(event.getEventCode() == -1171) {
            mPXInMeters = mAMap.getScalePerPixel();
            mClusterDistance = mPXInMeters * mClusterSize;
            assignClusters();
        }
    }
}
