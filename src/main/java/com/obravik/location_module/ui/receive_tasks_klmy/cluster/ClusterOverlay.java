package com.obravik.location_module.ui.receive_tasks_klmy.cluster;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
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
import com.obravik.common_library.utils.StrUtil;
import com.obravik.location_module.R;
import com.obravik.network_library.model.location.QueryCoreChildBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收任务地图的聚合覆盖物：可见范围内距离小于聚合半径的车辆/设施合成一个点，点上显示个数。
 * 地图移动结束后由页面调用 onZoom 重新计算；用完必须调用 onDestroy 结束线程、移除覆盖物。
 * 元素的位置取自 QueryCoreChildBean 的 lat/lon，其它类型的元素不上图。
 */
public class ClusterOverlay<T> {

    private static final int CALCULATE_CLUSTER = 11;
    private static final int ADD_CLUSTER_LIST = 0;

    private final List<T> mClusterItems;
    private final List<Marker> mAddMarkers = new ArrayList<>();
    private final List<Cluster> mClusters = new ArrayList<>();
    private final int mClusterSize;
    private final Context mContext;
    private final AMap mAMap;
    private double mClusterDistance;
    private final HandlerThread mMarkerHandlerThread = new HandlerThread("addMarkerTask");
    private final HandlerThread mSignClusterThread = new HandlerThread("calculateClusterTask");
    private Handler mMarkerHandler;
    private Handler mSignClusterHandler;
    private volatile boolean mIsCanceled = false;

    public ClusterOverlay(AMap amap, List<T> clusterItems, int clusterSize, Context context) {
        mClusterItems = clusterItems != null ? clusterItems : new ArrayList<>();
        mContext = context;
        mAMap = amap;
        mClusterSize = clusterSize;
        mClusterDistance = mAMap.getScalePerPixel() * mClusterSize;
        initThreadHandler();
        assignClusters();
    }

    private void initThreadHandler() {
        mMarkerHandlerThread.start();
        mSignClusterThread.start();
        mMarkerHandler = new Handler(mMarkerHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == ADD_CLUSTER_LIST) {
                    addClusterToMap((List<Cluster>) msg.obj);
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

    /**
     * 地图缩放后每像素代表的米数变了，聚合半径跟着重算，再重新聚合
     */
    public void onZoom() {
        mClusterDistance = mAMap.getScalePerPixel() * mClusterSize;
        assignClusters();
    }

    private void assignClusters() {
        mIsCanceled = true;
        mSignClusterHandler.removeMessages(CALCULATE_CLUSTER);
        mSignClusterHandler.sendEmptyMessage(CALCULATE_CLUSTER);
    }

    private static LatLng getPosition(Object item) {
        if (item instanceof QueryCoreChildBean) {
            QueryCoreChildBean bean = (QueryCoreChildBean) item;
            return new LatLng(StrUtil.parserDouble(bean.getLat()), StrUtil.parserDouble(bean.getLon()));
        }
        return null;
    }

    private void calculateClusters() {
        mIsCanceled = false;
        mClusters.clear();
        LatLngBounds visibleBounds = mAMap.getProjection().getVisibleRegion().latLngBounds;
        for (T item : mClusterItems) {
            if (mIsCanceled) {
                return;
            }
            LatLng position = getPosition(item);
            if (position != null && visibleBounds.contains(position)) {
                Cluster cluster = getCluster(position);
                if (cluster == null) {
                    cluster = new Cluster(position);
                    mClusters.add(cluster);
                }
                cluster.addClusterItem(item);
            }
        }
        Message msg = Message.obtain();
        msg.what = ADD_CLUSTER_LIST;
        msg.obj = new ArrayList<>(mClusters);
        if (!mIsCanceled) {
            mMarkerHandler.sendMessage(msg);
        }
    }

    /**
     * 已有聚合中心里离该点小于聚合半径的那个；地图放大到 19 级及以上时不再聚合
     */
    private Cluster getCluster(LatLng position) {
        for (Cluster cluster : mClusters) {
            double distance = AMapUtils.calculateLineDistance(position, cluster.getCenterLatLng());
            if (distance < mClusterDistance && mAMap.getCameraPosition().zoom < 19) {
                return cluster;
            }
        }
        return null;
    }

    private void addClusterToMap(List<Cluster> clusters) {
        for (Marker marker : mAddMarkers) {
            marker.remove();
        }
        mAddMarkers.clear();
        for (Cluster cluster : clusters) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.anchor(0.5f, 0.5f)
                    .icon(getBitmapDes(cluster))
                    .position(cluster.getCenterLatLng());
            Marker marker = mAMap.addMarker(markerOptions);
            marker.setObject(cluster);
            cluster.setMarker(marker);
            mAddMarkers.add(marker);
        }
    }

    /**
     * 单个元素按类型用车辆（deviceType "1"）或设施图标，多个元素显示个数
     */
    private BitmapDescriptor getBitmapDes(Cluster cluster) {
        View view;
        if (cluster.getClusterCount() == 1) {
            Object item = cluster.getClusterItems().get(0);
            boolean isCar = item instanceof QueryCoreChildBean
                    && TextUtils.equals("1", ((QueryCoreChildBean) item).getDeviceType());
            view = LayoutInflater.from(mContext).inflate(isCar
                    ? R.layout.location_view_cluster_task_car : R.layout.location_view_cluster_task_facility, null);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.location_view_cluster_task, null);
            TextView numTv = view.findViewById(R.id.num);
            numTv.setText(String.valueOf(cluster.getClusterCount()));
        }
        return BitmapDescriptorFactory.fromView(view);
    }

    public void onDestroy() {
        mIsCanceled = true;
        mSignClusterHandler.removeCallbacksAndMessages(null);
        mMarkerHandler.removeCallbacksAndMessages(null);
        mSignClusterThread.quit();
        mMarkerHandlerThread.quit();
        for (Marker marker : mAddMarkers) {
            marker.remove();
        }
        mAddMarkers.clear();
    }
}
