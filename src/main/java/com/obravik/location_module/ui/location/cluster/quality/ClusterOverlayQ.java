/*
 * Groups the quality-area items that fall inside the map's visible region into clusters and keeps
 * one AMap marker per cluster. Clustering runs on the calculateClusterQ handler thread. There,
 * each item joins the first existing cluster whose center is closer than mClusterSize pixels
 * converted to meters. The finished snapshot goes to the addMarkerQ thread, which fades out the
 * previous markers and fades in new ones. A volatile cancel flag lets a newer request, from
 * construction or an EventBus event, abort a pass in progress. The marker list is shared between
 * the marker thread and onDestroy under this object's monitor.
 */
package com.obravik.location_module.ui.location.cluster.quality;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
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
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.amap.cluster.quality.ClusterQ;
import com.obravik.common_library.widgets.amap.cluster.quality.ClusterRenderQ;
import com.obravik.location_module.R;
import com.obravik.network_library.model.location.QualityAreasInfoBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decor.DecorViewHelper;

/**
 *描述：定位功能覆盖物管理器
 */
public class ClusterOverlayQ{

    /**
     * Runs on the calculateClusterQ thread, so clustering passes are serialized there and never
     * block the caller; its one message code triggers calculateClusters on the enclosing instance.
     */
    public class SignClusterHandler extends Handler{
        public SignClusterHandler (Looper looper) {
            super(looper);
        }

        static final int CALCULATE_CLUSTER_P=11;//把calculateClusters放到Sign这个线程。同时也只计算聚合
        @Override
        public void handleMessage (Message msg) {
                switch (msg.what) {
                    case CALCULATE_CLUSTER_P:
                        calculateClustersFromHandler(ClusterOverlayQ.this);
                        break;
                }
        }
    }

    /**
     * Executes marker work on the addMarkerQ thread; msg.obj carries a List of ClusterQ for
     * ADD_CLUSTER_LIST_P and a single ClusterQ for the other two codes, and each case casts it
     * accordingly.
     */
    public class MarkerHandler extends Handler {
        public MarkerHandler (Looper looper) {
            super(looper);
        }

        static final int ADD_CLUSTER_LIST_P=0;
        static final int ADD_SINGLE_CLUSTER_P=1;
        static final int UPDATE_SINGLE_CLUSTER_P=2;

        @Override
        public void handleMessage (Message msg) {
            switch (msg.what){
                case ADD_CLUSTER_LIST_P:
                {
                    List<ClusterQ> clusterList = (List<ClusterQ>) msg.obj;
                    addClusterListFromHandler(ClusterOverlayQ.this,clusterList);
                    break;
                }
                case ADD_SINGLE_CLUSTER_P:
                {
                    ClusterQ cluster = (ClusterQ) msg.obj;
                    addSingleClusterFromHandler(ClusterOverlayQ.this, cluster);
                    break;
                }
                case UPDATE_SINGLE_CLUSTER_P:
                {
                    ClusterQ cluster = (ClusterQ) msg.obj;
                    updateClusterFromHandler(ClusterOverlayQ.this, cluster);
                    break;
                }

            }
        }
    }

    /**
     * Never null after construction, since a null argument is replaced by an empty list.
     */
    private List<QualityAreasInfoBean> mClusterItems;
    /**
     * Markers currently on the map; guarded by this object's monitor because the marker thread
     * appends to it while onDestroy removes and clears it.
     */
    private List<Marker> mAddMarkers = new ArrayList<>();
    private int mClusterSize;
    private Context mContext;
    /**
     * Working list owned by the clustering thread; it is cleared at the start of each pass, so the
     * marker thread only ever receives a copy.
     */
    private List<ClusterQ> mClusters;
    private float mPXInMeters;
    /**
     * Merge radius in meters: meters per pixel times mClusterSize, recomputed on every EventBus
     * event received by onZoom.
     */
    private double mClusterDistance;
    private ClusterRenderQ mClusterRender;
    private AMap mAMap;
    private Handler mMarkerhandler;
    private HandlerThread mMarkerHandlerThread = new HandlerThread("addMarkerQ");
    private HandlerThread mSignClusterThread = new HandlerThread("calculateClusterQ");
    private Handler mSignClusterHandler;
    /**
     * Written by the requesting thread and read inside the clustering loop, hence volatile; true
     * means the running pass is stale.
     */
    private volatile boolean mIsCanceled = false;
    /**
     * Set by onDestroy, under the same lock as the marker thread's adds, so nothing is added after
     * the markers are removed.
     */
    private boolean mDestroyed = false;
    /**
     * One fade-in animation instance shared by every added marker.
     */
    private AlphaAnimation mADDAnimation = new AlphaAnimation(0,1);
    //从待回收的mMarker里逐步删掉的动画
    public class MyAnimationListener implements Animation.AnimationListener{
        /**
         * Shared by reference with every marker in the batch. The first onAnimationEnd removes the
         * whole batch and clears the list, so later calls from the other markers find it empty and
         * do nothing.
         */
        private List<Marker> mRemoveMarkers;
        public MyAnimationListener(List<Marker> _RemoveMarkers){
            mRemoveMarkers = _RemoveMarkers;
        }
        @Override
        public void onAnimationStart () {
        }

        @Override
        public void onAnimationEnd () {
            try {
                if(CollectionUtils.isNotEmpty(mRemoveMarkers)){
                    //收集id,去重
                    Map<String,Marker> markerMapToRemove = new HashMap<>();
                    for(Marker m:mRemoveMarkers){
                        markerMapToRemove.put(m.getId(),m);
                    }
                    for(Map.Entry entry : markerMapToRemove.entrySet()){
                        ((Marker)entry.getValue()).remove();
                    }
                    markerMapToRemove.clear();
                    mRemoveMarkers.clear();
                }
            }catch (Exception e){
            }
        }
    }

    private LruCache<Integer, BitmapDescriptor> mLruCache;

    private void addClusterListFromHandler(ClusterOverlayQ clusterOverlayQ,List<ClusterQ> clusterList){
        clusterOverlayQ.addClusterToMap(clusterList);
    }
    private void addSingleClusterFromHandler(ClusterOverlayQ clusterOverlayQ, ClusterQ cluster){
        clusterOverlayQ.addSingleClusterToMap(cluster);
    }
    private void calculateClustersFromHandler(ClusterOverlayQ clusterOverlayQ){
        clusterOverlayQ.calculateClusters();
    }
    private void updateClusterFromHandler(ClusterOverlayQ clusterOverlayQ,ClusterQ cluster){
        clusterOverlayQ.updateCluster(cluster);
    }
    /**
     * Order matters: initThreadHandler must start both threads before assignClusters posts the
     * first request. The scale is read from the map now, so the first pass uses the current zoom;
     * at 2 m per pixel and clusterSize 50, items merge within 100 m.
     */
    public ClusterOverlayQ (AMap amap, List<QualityAreasInfoBean> clusterItems, int clusterSize, Context context) {
        EventBusUtils.register(this);
        // Keeps at most 80 descriptors, dropping the least recently used first; eviction triggers
        // no extra work.
        mLruCache = new LruCache<Integer, BitmapDescriptor>(80) {
            @Override
            public void entryRemoved(boolean evicted, Integer key, BitmapDescriptor oldValue, BitmapDescriptor newValue) {
            }
        };
        if (clusterItems != null) {
            mClusterItems = clusterItems;
        } else {
            mClusterItems = new ArrayList<QualityAreasInfoBean>();
        }
        mContext = context;
        mClusters = new ArrayList<ClusterQ>();
        mAMap = amap;
        mClusterSize = clusterSize;
        mPXInMeters = mAMap.getScalePerPixel();//"地图每一像素代表的米"
        mClusterDistance = mPXInMeters * mClusterSize;
        initThreadHandler();
        assignClusters();
    }

    public void setClusterRenderer(ClusterRenderQ render) {
        mClusterRender = render;
    }

    /**
     * Replaces the whole marker set. The old markers move to a separate batch that fades from 1 to
     * 0 and is removed by its listener when the fade ends, while markers for the new clusters are
     * added at once. With an empty list the old markers just fade out.
     */
    private synchronized void addClusterToMap(List<ClusterQ> clusters){
        if (mDestroyed) {
            return;
        }
        ArrayList<Marker> removeMarkers=new ArrayList<>();
        removeMarkers.addAll(mAddMarkers);
        mAddMarkers.clear();
        AlphaAnimation alphaAnimation=new AlphaAnimation(1f,0f);
        MyAnimationListener myAnimationListener=new MyAnimationListener(removeMarkers);
        for(Marker marker:removeMarkers){
            marker.setAnimation(alphaAnimation);
            marker.setAnimationListener(myAnimationListener);
            marker.startAnimation();
        }
        for(ClusterQ cluster:clusters){
            addSingleClusterToMap(cluster);
        }
    }

    /**
     * Also called from addClusterToMap while it holds the same reentrant lock. Cluster and marker
     * are linked both ways through setObject and setMarker, which updateCluster relies on to find
     * the marker.
     */
    private synchronized void addSingleClusterToMap(final ClusterQ cluster){
        if (mDestroyed) {
            return;
        }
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

    private void assignClusters () {
        // Marks any running pass as stale and drops a queued one, so only the latest request
        // computes; calculateClusters resets the flag when it starts.
        mIsCanceled = true;
        mSignClusterHandler.removeMessages(SignClusterHandler.CALCULATE_CLUSTER_P);
        mSignClusterHandler.sendEmptyMessage(SignClusterHandler.CALCULATE_CLUSTER_P);
    }

    /**
     * Greedy single pass in item order: each visible item joins the first cluster getCluster finds
     * or starts a new one at its own position, so the grouping depends on item order. Items
     * outside the visible bounds are skipped.
     */
    private void calculateClusters() {
        mIsCanceled = false;
        mClusters.clear();
        LatLngBounds visibleBounds = mAMap.getProjection().getVisibleRegion().latLngBounds;
        for (QualityAreasInfoBean clusterItem : mClusterItems) {
            // Returning here sends nothing, so the current markers stay until the newer pass posts
            // its list.
            if (mIsCanceled) {
                return;
            }
            // Double.parseDouble throws NumberFormatException for a coordinate string that is not
            // numeric.
            LatLng clusterItemPosition = new LatLng(Double.parseDouble(StrUtil.getDefaultValue(clusterItem.getLat(),"0")), Double.parseDouble(StrUtil.getDefaultValue(clusterItem.getLon(),"0")));
            if (visibleBounds.contains(clusterItemPosition)) {
                ClusterQ cluster = getCluster(clusterItemPosition, mClusters);
                if (cluster != null) {
                    cluster.addClusterItem(clusterItem);
                } else {
                    cluster = new ClusterQ(clusterItemPosition);
                    mClusters.add(cluster);
                    cluster.addClusterItem(clusterItem);
                }
            }
        }
        // Copied because the next pass on this thread clears mClusters while the marker thread may
        // still be iterating its list.
        List<ClusterQ> clustersList = new ArrayList<>();
        clustersList.addAll(mClusters);
        Message msg = Message.obtain();
        msg.what=MarkerHandler.ADD_CLUSTER_LIST_P;
        msg.obj=clustersList;
        // A cancel that arrives after the loop finishes still suppresses this send.
        if (!mIsCanceled) {
            mMarkerhandler.sendMessage(msg);
        }
    }

    /**
     * * 更新图标绘制
     */
    private void updateCluster(ClusterQ cluster) {
        // Requires the cluster to already have a marker, set by addSingleClusterToMap.
        Marker marker = cluster.getMarker();
        marker.setIcon(getBitmapDes(cluster.getClusterCount(), cluster));
    }

    /**
     * * 根据聚合点的元素数目确定样式
     */
    private BitmapDescriptor getBitmapDes(int num, ClusterQ cluster) {
        View mView;
        // One item gets a layout without a count. Any other value uses the count layout, whose
        // text is only set above 1, so 0 keeps the layout's own text.
        if (num == 1) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.location_view_cluster_qualitys, null);
        } else {
            mView = LayoutInflater.from(mContext).inflate(R.layout.location_view_cluster_quality, null);
            TextView numTv = (TextView) mView.findViewById(R.id.num);
            if (num > 1) {
                numTv.setText(String.valueOf(num));
            }
        }
        DecorViewHelper.getInstance().apply(mView);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(mView);
        return bitmapDescriptor;

    }

    /**
     * 在已有的中心点Cluster中找出该Marker所属的Cluster
     */
    private ClusterQ getCluster(LatLng position, List<ClusterQ> clusters) {

        // Example: with mClusterDistance at 100 m, an item 80 m from a center joins it, while one
        // 120 m away is tested against the next cluster. At camera zoom 19 or above this always
        // returns null, so each visible item gets its own marker.
        for (ClusterQ cluster : clusters) {
            LatLng clusterCenterPoint = cluster.getCenterLatLng();
            double distance = AMapUtils.calculateLineDistance(position, clusterCenterPoint);
            if (distance < mClusterDistance) {
                if (mAMap.getCameraPosition().zoom < 19) {
                    return cluster;
                }
            }
        }
        return null;
    }

    /**
     * *初始化线程
     */
    private void initThreadHandler () {
        // HandlerThread.getLooper blocks until that thread's looper exists, so both handlers are
        // ready before assignClusters sends its first message.
        mMarkerHandlerThread.start();
        mSignClusterThread.start();
        mMarkerhandler = new MarkerHandler(mMarkerHandlerThread.getLooper());
        mSignClusterHandler=new SignClusterHandler(mSignClusterThread.getLooper());
    }

    /**
     * * 销毁资源
     */
    public void onDestroy() {
        // Cancel and clear messages before quitting the threads so no queued work touches markers
        // after they are removed. An add the marker thread is running finishes before the removal.
        mIsCanceled = true;
        mSignClusterHandler.removeCallbacksAndMessages(null);//移除所有消息和回调
        mMarkerhandler.removeCallbacksAndMessages(null);
        mSignClusterThread.quit();
        mMarkerHandlerThread.quit();
        synchronized (this) {
            mDestroyed = true;
            for (Marker marker : mAddMarkers) {
                marker.remove();
            }
            mAddMarkers.clear();
        }
        mLruCache.evictAll();
        // Unregistering stops onZoom from posting new passes to the threads that have already
        // quit.
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onZoom(AnyEventType eventType){
        // Every AnyEventType post arrives here without filtering, and each one recalculates the
        // radius from the current scale and requests a new pass.
        mPXInMeters = mAMap.getScalePerPixel();//"地图每一像素代表的米"，缩放的时候都会更改
        mClusterDistance = mPXInMeters * mClusterSize;
        assignClusters();
    }

}
