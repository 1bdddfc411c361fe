/*
 * Groups sample-location beans into clusters on an AMap and draws one marker per cluster. A
 * background HandlerThread builds the clusters from the points in the visible region and posts a
 * copy to a second HandlerThread. That second thread fades out the old markers and adds the new
 * ones. Marker icons are cached by item count in an LruCache whose removals recycle the bitmaps.
 * Reclustering runs from the constructor and from an EventBus event that first recomputes the
 * cluster distance. onDestroy is the only place that unregisters from the bus, quits both threads
 * and removes the markers.
 */
package com.obravik.home_module.ui.cityPatrolGong.utils.sample;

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
import com.obravik.home_module.R;
import com.obravik.network_library.model.location.QualityAreasInfoBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class LcClusterOverlayS {
    /**
     * Held by reference and never null after the constructor; a null argument becomes an empty
     * list.
     */
    private List<QualityAreasInfoBean> mClusterItems;

    private AMap mAMap;

    /**
     * Rebuilt on every full pass, and also appended to by calculateSingleCluster.
     */
    private List<LcClusterS> mClusters;

    /**
     * Zoom threshold: clusters are computed only while the camera zoom is below this value.
     */
    private float mZoom;

    /**
     * Cluster radius in screen pixels, turned into meters through mPXInMeters.
     */
    private int mClusterSize;

    private Context mContext;

    /**
     * Markers currently on the map; each full pass swaps them for a new set.
     */
    private List<Marker> mAddMarkers = new ArrayList<>();

    private Handler mMarkerhandler;
    private Handler mSignClusterHandler;
    private HandlerThread mMarkerHandlerThread = new HandlerThread("addMarkerLcS");
    private HandlerThread mSignClusterThread = new HandlerThread("calculateClusterLcS");
    /**
     * Volatile because the UI side sets it while the calculation thread reads it to abandon a pass
     * part-way.
     */
    private volatile boolean mIsCanceled = false;
    /**
     * A single fade-in animation from 0 to 1, reused by every marker that is added.
     */
    private AlphaAnimation mADDAnimation = new AlphaAnimation(0, 1);
    /**
     * Keyed by the number of items in a cluster, so clusters with the same count share one icon.
     */
    private LruCache<Integer, BitmapDescriptor> mLruCache;
    /**
     * Meters = meters-per-pixel × mClusterSize; for example, 2.5 m/px with a size of 100 gives 250
     * m.
     */
    private double mClusterDistance;
    private float mPXInMeters;

    public LcClusterOverlayS(AMap amap, List<QualityAreasInfoBean> clusterItems,
                             int clusterSize, float zoom,
                             Context context) {
        EventBusUtils.register(this);

        // Holds at most 80 entries, since sizeOf is not overridden and each entry counts as 1.
        // entryRemoved also runs on replacement and on evictAll, and each time it recycles the old
        // icon's bitmap.
        mLruCache = new LruCache<Integer, BitmapDescriptor>(80) {
            @Override
            public void entryRemoved(boolean evicted, Integer key, BitmapDescriptor oldValue, BitmapDescriptor newValue) {
                reycleBitmap(oldValue.getBitmap());
            }
        };

        // 初始化参数
        if (clusterItems != null) {
            mClusterItems = clusterItems;
        } else {
            mClusterItems = new ArrayList<>();
        }
        this.mContext = context;
        mClusters = new ArrayList();
        this.mAMap = amap;
        this.mZoom = zoom;
        this.mClusterSize = clusterSize;
        // Reads the meters per pixel at the camera's current zoom.
        mPXInMeters = mAMap.getScalePerPixel();
        mClusterDistance = mPXInMeters * mClusterSize;
        // The threads and handlers must exist before assignClusters posts its message.
        initThreadHandler();
        assignClusters();
    }

    /**
     * Removes the markers it was given once their fade-out ends.
     */
    public class MyAnimationListener implements Animation.AnimationListener {
        private List<Marker> mRemoveMarkers;

        public MyAnimationListener(List<Marker> removeMarkers) {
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
            // Because one listener is shared by all fading markers, the first end callback removes
            // them all; later callbacks loop over an empty list.
            mRemoveMarkers.clear();

        }
    }

    /**
     * 将聚合元素添加至地图上
     */
    private void addClusterToMap(List<LcClusterS> clusters) {
        // The old markers are copied out so mAddMarkers can be refilled with new ones while the
        // old ones are still fading.
        ArrayList<Marker> removeMarkers = new ArrayList<>();
        removeMarkers.addAll(mAddMarkers);
        mAddMarkers.clear();
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        MyAnimationListener myAnimationListener = new MyAnimationListener(removeMarkers);
        for (Marker marker : removeMarkers) {
            marker.setAnimation(alphaAnimation);
            marker.setAnimationListener(myAnimationListener);
            marker.startAnimation();
        }
        for (LcClusterS cluster : clusters) {
            addSingleClusterToMap(cluster);
        }
    }

    /**
     * Centers the icon on the cluster point and attaches the cluster to the marker. It also links
     * the marker back to the cluster so updateCluster can change its icon later.
     */
    private void addSingleClusterToMap(LcClusterS cluster) {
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
     * 对marker进行聚合逻辑检测
     */
    private void assignClusters() {
        // With mZoom 15 and the camera at 16, this returns early and the markers already shown
        // stay as they are.
        float currentZoom = mAMap.getCameraPosition().zoom;

        if (currentZoom >= mZoom) {
            return;
        }
        // Raising the flag stops any running pass at its next item. Dropping pending requests
        // leaves exactly one fresh pass queued.
        mIsCanceled = true;
        mSignClusterHandler.removeMessages(SignClusterHandler.CALCULATE_CLUSTER_P);
        mSignClusterHandler.sendEmptyMessage(SignClusterHandler.CALCULATE_CLUSTER_P);
    }

    /**
     * 在地图上添加、更新聚合的处理
     */
    public class MarkerHandler extends Handler {
        /**
         * Message codes handled on the marker thread: replace all markers, add one, or refresh one
         * icon.
         */
        static final int ADD_CLUSTER_LIST_P = 0;
        static final int ADD_SINGLE_CLUSTER_P = 1;
        static final int UPDATE_SINGLE_CLUSTER_P = 2;

        public MarkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case ADD_CLUSTER_LIST_P:
                    List<LcClusterS> clusterList = (List<LcClusterS>) message.obj;
                    addClusterToMap(clusterList);
                    break;

                case ADD_SINGLE_CLUSTER_P:
                    LcClusterS cluster = (LcClusterS) message.obj;
                    addSingleClusterToMap(cluster);
                    break;

                case UPDATE_SINGLE_CLUSTER_P:
                    LcClusterS clusterUpdate = (LcClusterS) message.obj;
                    updateCluster(clusterUpdate);
                    break;
            }
        }
    }

    /**
     * 对marker进行聚合相关的操作
     *
     */
    public class SignClusterHandler extends Handler {
        /**
         * The only message the calculation thread handles.
         */
        static final int CALCULATE_CLUSTER_P = 11;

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


    /**
     * 对可见范围内的元素重新计算聚合
     */
    private void calculateClusters() {
        // Resets the flag for this pass; a later assignClusters call sets it again to abort.
        mIsCanceled = false;
        mClusters.clear();
        for (Object clusterItem : mClusterItems) {
            if (mIsCanceled) {
                return;
            }
            // Items with an empty or zero latitude or an empty longitude are skipped.
            if (StringUtils.isEmpty(((QualityAreasInfoBean) clusterItem).getLat()) || StringUtils.isEmpty(((QualityAreasInfoBean) clusterItem).getLon()) || (Double.parseDouble(((QualityAreasInfoBean) clusterItem).getLat())) == 0) {
                continue;
            }
            double lat = Double.parseDouble((((QualityAreasInfoBean) clusterItem).getLat()));
            double lon = Double.parseDouble((((QualityAreasInfoBean) clusterItem).getLon()));
            LatLng latlng = new LatLng(lat, lon);
            // The visible bounds are read again for each item, and points off-screen are left out
            // entirely.
            if (!mAMap.getProjection().getVisibleRegion().latLngBounds.contains(latlng)) {
                continue;
            }
            // Each point joins the first existing cluster whose center lies within
            // mClusterDistance. With 250 m, a point 180 m from that center joins it, while one 300
            // m away starts a new cluster. A center is the first point's position and never moves.
            LcClusterS mCluster = getCluster(latlng, mClusters);
            if (mCluster != null) {
                mCluster.addClusterItem(((QualityAreasInfoBean) clusterItem));
            } else {
                mCluster = new LcClusterS(latlng);
                mClusters.add(mCluster);
                mCluster.addClusterItem(((QualityAreasInfoBean) clusterItem));
            }
        }

        // 复制一份数据，规避同步
        List<LcClusterS> clusters = new ArrayList<LcClusterS>();
        clusters.addAll(mClusters);
        Message message = Message.obtain();
        message.what = MarkerHandler.ADD_CLUSTER_LIST_P;
        message.obj = clusters;
        // Checked again so a pass cancelled at the end does not draw stale clusters.
        if (mIsCanceled) {
            return;
        }
        mMarkerhandler.sendMessage(message);
    }

    /**
     * Adds one point without recalculating all the clusters; it is ignored when not visible or
     * lacking a latitude or a longitude.
     */
    private void calculateSingleCluster(QualityAreasInfoBean clusterItem) {
        // Adds one point without rebuilding mClusters.
        LatLngBounds visibleBounds = mAMap.getProjection().getVisibleRegion().latLngBounds;
        if (StringUtils.isEmpty(clusterItem.getLat()) || StringUtils.isEmpty(clusterItem.getLon()) || (Double.parseDouble(clusterItem.getLat())) == 0) {
            return;
        }
        double lat = Double.parseDouble((clusterItem.getLat()));
        double lon = Double.parseDouble((clusterItem.getLon()));
        LatLng latlng = new LatLng(lat, lon);
        if (!visibleBounds.contains(latlng)) {
            return;
        }
        LcClusterS mCluster = getCluster(latlng, mClusters);
        if (mCluster != null) {
            mCluster.addClusterItem(clusterItem);
            Message message = Message.obtain();
            message.what = MarkerHandler.UPDATE_SINGLE_CLUSTER_P;
            message.obj = mCluster;
            // Any queued update is dropped first, so in a burst only the latest update runs, 5 ms
            // later.
            mMarkerhandler.removeMessages(MarkerHandler.UPDATE_SINGLE_CLUSTER_P);
            mMarkerhandler.sendMessageDelayed(message, 5);
        } else {
            mCluster = new LcClusterS(latlng);
            mClusters.add(mCluster);
            mCluster.addClusterItem(clusterItem);
            Message message = Message.obtain();
            message.what = MarkerHandler.ADD_SINGLE_CLUSTER_P;
            message.obj = mCluster;
            mMarkerhandler.sendMessage(message);
        }
    }


    /**
     * 在已有的聚合基础上，对添加的marker进行聚合
     */
    private LcClusterS getCluster(LatLng clusterItem, List<LcClusterS> clusters) {
        LatLng clusterCenterPoint;
        double distance;
        for (LcClusterS cluster : clusters) {
            clusterCenterPoint = cluster.getCenterLatLng();
            distance = AMapUtils.calculateLineDistance(clusterItem, clusterCenterPoint);
            // At or above mZoom this never matches, so every point becomes a cluster of its own.
            if (distance < mClusterDistance && mAMap.getCameraPosition().zoom < mZoom) {
                return cluster;
            }
        }

        return null;
    }

    /**
     * 按聚合数量获取图标，并缓存
     */
    private BitmapDescriptor getBitmapDes(int num, LcClusterS lcClusterS) {
        BitmapDescriptor bitmapDescriptor = mLruCache.get((num));
        if (bitmapDescriptor == null) {
            // A single item always uses the fixed point icon; larger counts are drawn from an
            // inflated layout.
            if (num == 1) {
                QualityAreasInfoBean clusterItem = lcClusterS.getClusterItems().get(0);
                bitmapDescriptor = BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_lc_sample_point);
            } else {

                View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_cluster_sample, null);
                DecorViewHelper.getInstance().apply(inflate);
                TextView tvName = inflate.findViewById(R.id.tv_name);
                tvName.setText(num + "");
                // Label size steps up with the number of digits: 42 falls in the second band and
                // gets 100×90 before scaling. From 1000 up, the layout's own size is kept.
                if (num < 10) {
                    int width = DecorViewHelper.getInstance().scaleSize(80);
                    int height = DecorViewHelper.getInstance().scaleSize(70);
                    tvName.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                } else if (num < 100) {
                    int width = DecorViewHelper.getInstance().scaleSize(100);
                    int height = DecorViewHelper.getInstance().scaleSize(90);
                    tvName.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                } else if (num < 1000) {
                    int width = DecorViewHelper.getInstance().scaleSize(120);
                    int height = DecorViewHelper.getInstance().scaleSize(110);
                    tvName.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                }
                bitmapDescriptor = BitmapDescriptorFactory.fromView(inflate);

            }
            // The icon is cached only on a miss, so any later cluster with this count reuses it.
            mLruCache.put(num, bitmapDescriptor);
        }
        return bitmapDescriptor;
    }

    /**
     * HandlerThread.getLooper blocks until the thread's looper is ready, so the threads are
     * started first.
     */
    private void initThreadHandler() {
        mMarkerHandlerThread.start();
        mSignClusterThread.start();
        mMarkerhandler = new MarkerHandler(mMarkerHandlerThread.getLooper());
        mSignClusterHandler = new SignClusterHandler(mSignClusterThread.getLooper());
    }

    /**
     * Called from entryRemoved; skips null bitmaps and ones already recycled.
     */
    private void reycleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 更新已经存在的聚合，覆写item点
     *
     */
    private void updateCluster(LcClusterS cluster) {
        // Needs the marker set in addSingleClusterToMap; the icon is looked up again from the new
        // item count.
        BitmapDescriptor bitmapDes = getBitmapDes(cluster.getClusterCount(), cluster);
        cluster.getMarker().setIcon(bitmapDes);
    }

    /**
     * Order matters: unregistering stops new zoom events, the flag aborts a running pass, and
     * queued messages are dropped before both threads quit.
     */
    public void onDestroy() {
        try {
            EventBusUtils.unregister(this);
            mIsCanceled = true;
            mSignClusterHandler.removeCallbacksAndMessages(null);
            mMarkerhandler.removeCallbacksAndMessages(null);
            mSignClusterThread.quit();
            mMarkerHandlerThread.quit();
            // new Handler() binds to the calling thread's looper, so marker removal runs on that
            // thread 250 ms later. A thread without a looper makes it throw, which the catch block
            // absorbs.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                for (Marker marker : mAddMarkers) {
                    marker.remove();
                }
                mAddMarkers.clear();
            }, 250);
            // Evicting fires entryRemoved for every cached icon, recycling each bitmap.
            mLruCache.evictAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onZoom(AnyEventType event) {
        int eventCode = event.getEventCode();
        // Only events with this code act. The distance is recomputed from the new scale before
        // reclustering, so 1.25 m/px with size 100 gives 125 m.
        if (eventCode == -1171) {
            mPXInMeters = this.mAMap.getScalePerPixel();
            mClusterDistance = mPXInMeters * mClusterSize;
            assignClusters();
        }
    }
}
