/*
 * Groups items into clusters on a background thread and draws one marker per cluster. The
 * constructor copies the items, derives the cluster radius in meters from the map scale, registers
 * for events, starts two handler threads and queues the first calculation. assignClusters cancels
 * any calculation in progress and queues a new one; calculateClusters walks the items and hands
 * the cluster list to the marker thread, where addClusterToMap swaps the old markers for new ones.
 * onZoom repeats this on the zoom event, and onDestroy stops both threads and removes the markers.
 */
package com.obravik.common_library.widgets.amap.cluster;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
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
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图点聚合：可见范围内彼此距离小于聚合半径（clusterSize 像素对应的米数）的元素合成一个点，
 * 单个元素显示它自己的图标，多个显示个数。地图缩放（事件 -1171）后重新计算。
 * 计算在单独线程进行，只有最新一次的结果会画到地图上。用完必须调用 onDestroy。
 *
 * @param <T> 元素
 * @param <C> 聚合
 */
public abstract class ClusterOverlay<T, C extends Cluster<T>> {

    /**
     * 地图缩放的事件
     */
    public static final int EVENT_ZOOM = -1171;
    /**
     * 地图放大到这一级及以上不再聚合
     */
    private static final float NO_CLUSTER_ZOOM = 19;
    /**
     * Message codes: CALCULATE_CLUSTER goes to the calculation thread, ADD_CLUSTER_LIST to the
     * marker thread with the cluster list as its object.
     */
    private static final int CALCULATE_CLUSTER = 11;
    private static final int ADD_CLUSTER_LIST = 0;

    protected final Context mContext;
    protected final AMap mAMap;
    private final List<T> mClusterItems;
    private final int mClusterSize;
    /**
     * Cluster radius in meters, map meters per pixel times mClusterSize: 2 m per pixel and 50 px
     * give 100 m.
     */
    private double mClusterDistance;
    /**
     * Markers currently drawn; also the lock that keeps addClusterToMap and onDestroy from
     * interleaving.
     */
    private final List<Marker> mAddMarkers = new ArrayList<>();
    private boolean mDestroyed = false;
    private final HandlerThread mMarkerHandlerThread = new HandlerThread("addClusterMarker");
    private final HandlerThread mSignClusterThread = new HandlerThread("calculateCluster");
    private Handler mMarkerHandler;
    private Handler mSignClusterHandler;
    /**
     * Written by the caller's thread and read by the calculation thread, hence volatile.
     */
    private volatile boolean mIsCanceled = false;
    private ClusterClickListener mClusterClickListener;

    public ClusterOverlay(AMap amap, List<T> clusterItems, int clusterSize, Context context) {
        mAMap = amap;
        // Copies the list, so later changes to the caller's list do not affect clustering.
        mClusterItems = clusterItems != null ? new ArrayList<>(clusterItems) : new ArrayList<>();
        mClusterSize = clusterSize;
        mContext = context;
        mClusterDistance = mAMap.getScalePerPixel() * mClusterSize;
        EventBusUtils.register(this);
        // Threads and handlers must exist before assignClusters posts its first message.
        initThreadHandler();
        assignClusters();
    }

    /**
     * 元素的位置，没有位置时为null（不画）
     */
    protected abstract LatLng getPosition(T item);

    protected abstract C newCluster(LatLng latLng);

    /**
     * 只有一个元素时的图标
     */
    protected abstract BitmapDescriptor getSingleBitmapDes(C cluster);

    public void setOnClusterClickListener(ClusterClickListener clusterClickListener) {
        mClusterClickListener = clusterClickListener;
        // Replaces the map's single marker click listener, so every marker click on this map is
        // forwarded and consumed, not only cluster markers.
        mAMap.setOnMarkerClickListener(marker -> {
            if (mClusterClickListener != null) {
                mClusterClickListener.onClick(marker);
            }
            return true;
        });
    }

    private void initThreadHandler() {
        mMarkerHandlerThread.start();
        mSignClusterThread.start();
        mMarkerHandler = new Handler(mMarkerHandlerThread.getLooper()) {
            @SuppressWarnings("unchecked")
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == ADD_CLUSTER_LIST) {
                    addClusterToMap((List<C>) msg.obj);
                }
            }
        };
        mSignClusterHandler = new Handler(mSignClusterThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == CALCULATE_CLUSTER) {
                    calculateClusters();
                }
            }
        };
    }

    private void assignClusters() {
        // The flag makes a running calculation return early; removing queued messages and sending
        // one leaves exactly one pending calculation, which clears the flag when it starts.
        mIsCanceled = true;
        mSignClusterHandler.removeMessages(CALCULATE_CLUSTER);
        mSignClusterHandler.sendEmptyMessage(CALCULATE_CLUSTER);
    }

    private void calculateClusters() {
        mIsCanceled = false;
        List<C> clusters = new ArrayList<>();
        // Visible region and zoom are read when the calculation starts; items outside that region
        // are left out until the next calculation.
        LatLngBounds visibleBounds = mAMap.getProjection().getVisibleRegion().latLngBounds;
        boolean noCluster = mAMap.getCameraPosition().zoom >= NO_CLUSTER_ZOOM;
        for (T item : mClusterItems) {
            if (mIsCanceled) {
                return;
            }
            LatLng position = getPosition(item);
            if (position == null || !visibleBounds.contains(position)) {
                continue;
            }
            // At zoom 19 or above each visible item gets a cluster of its own, so every one shows
            // its single icon.
            C cluster = noCluster ? null : getCluster(position, clusters);
            if (cluster == null) {
                cluster = newCluster(position);
                clusters.add(cluster);
            }
            cluster.addClusterItem(item);
        }
        // A cancelled result is dropped, so only the newest calculation reaches the map.
        if (!mIsCanceled) {
            Message msg = Message.obtain();
            msg.what = ADD_CLUSTER_LIST;
            msg.obj = clusters;
            mMarkerHandler.sendMessage(msg);
        }
    }

    private C getCluster(LatLng position, List<C> clusters) {
        for (C cluster : clusters) {
            // Greedy and order-dependent: an item joins the first cluster whose centre lies within
            // the radius, so two items closer than the radius can still land in different
            // clusters.
            if (AMapUtils.calculateLineDistance(position, cluster.getCenterLatLng()) < mClusterDistance) {
                return cluster;
            }
        }
        return null;
    }

    private void addClusterToMap(List<C> clusters) {
        synchronized (mAddMarkers) {
            if (mDestroyed) {
                return;
            }
            // All old markers are removed before the new set is drawn, and the lock keeps
            // onDestroy from running midway.
            for (Marker marker : mAddMarkers) {
                marker.remove();
            }
            mAddMarkers.clear();
            for (C cluster : clusters) {
                // A cluster of one uses the subclass icon; larger ones show their count.
                MarkerOptions markerOptions = new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .icon(cluster.getClusterCount() == 1 ? getSingleBitmapDes(cluster) : getCountBitmapDes(cluster.getClusterCount()))
                        .position(cluster.getCenterLatLng());
                Marker marker = mAMap.addMarker(markerOptions);
                // Attaching the cluster lets click listeners get it back through
                // marker.getObject().
                marker.setObject(cluster);
                cluster.setMarker(marker);
                mAddMarkers.add(marker);
            }
        }
    }

    /**
     * 多个元素：圆点中显示个数
     */
    private BitmapDescriptor getCountBitmapDes(int num) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_view_cluster, null);
        TextView numTextView = view.findViewById(R.id.num);
        numTextView.setText(String.valueOf(num));
        return BitmapDescriptorFactory.fromView(view);
    }

    /**
     * 取消计算、结束线程、移除覆盖物、注销事件
     */
    public void onDestroy() {
        mIsCanceled = true;
        // Queued work is dropped and both loopers quit; any result that still reaches
        // addClusterToMap is ignored once mDestroyed is set.
        mSignClusterHandler.removeCallbacksAndMessages(null);
        mMarkerHandler.removeCallbacksAndMessages(null);
        mSignClusterThread.quit();
        mMarkerHandlerThread.quit();
        synchronized (mAddMarkers) {
            // Set under the lock, so a later addClusterToMap call draws nothing.
            mDestroyed = true;
            for (Marker marker : mAddMarkers) {
                marker.remove();
            }
            mAddMarkers.clear();
        }
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onZoom(AnyEventType event) {
        if (event.getEventCode() == EVENT_ZOOM) {
            // 每像素代表的米数随缩放变化，聚合半径跟着重算
            mClusterDistance = mAMap.getScalePerPixel() * mClusterSize;
            assignClusters();
        }
    }

    /**
     * 经纬度文本转为位置，空或非数字时为null
     */
    protected static LatLng toLatLng(String lat, String lon) {
        // Empty, non-numeric or null text gives null, and calculateClusters then skips the item.
        try {
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }
}
