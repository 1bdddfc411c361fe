package com.obravik.location_module.ui.location.cluster.event;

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
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.amap.cluster.event_klmy.ClusterEKlmy;
import com.obravik.location_module.R;
import com.obravik.network_library.model.location.EventKlmyBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位页（klmy）的事件聚合覆盖物：可见范围内距离小于聚合半径的事件合成一个点，点上显示个数；
 * 地图缩放时（事件总线通知）重新计算。聚合在单独线程计算，覆盖物在另一个线程添加。
 * 用完必须调用 onDestroy 注销事件并结束线程。
 */
public class ClusterOverlayE {

    private static final int CALCULATE_CLUSTER = 11;
    private static final int ADD_CLUSTER_LIST = 0;

    private final List<EventKlmyBean> mClusterItems;
    private final List<Marker> mAddMarkers = new ArrayList<>();
    private final List<ClusterEKlmy> mClusters = new ArrayList<>();
    private final int mClusterSize;
    private final Context mContext;
    private final AMap mAMap;
    private double mClusterDistance;
    private final HandlerThread mMarkerHandlerThread = new HandlerThread("addMarkerE");
    private final HandlerThread mSignClusterThread = new HandlerThread("calculateClusterE");
    private Handler mMarkerHandler;
    private Handler mSignClusterHandler;
    /**
     * 新的计算开始或销毁时置 true，正在进行的计算看到后提前结束，结果丢弃
     */
    private volatile boolean mIsCanceled = false;

    public ClusterOverlayE(AMap amap, List<EventKlmyBean> clusterItems, int clusterSize, Context context) {
        EventBusUtils.register(this);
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
                    addClusterToMap((List<ClusterEKlmy>) msg.obj);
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
     * 丢掉排队中的计算、取消正在进行的计算，只有最新一次计算会画到地图上
     */
    private void assignClusters() {
        mIsCanceled = true;
        mSignClusterHandler.removeMessages(CALCULATE_CLUSTER);
        mSignClusterHandler.sendEmptyMessage(CALCULATE_CLUSTER);
    }

    private void calculateClusters() {
        mIsCanceled = false;
        mClusters.clear();
        LatLngBounds visibleBounds = mAMap.getProjection().getVisibleRegion().latLngBounds;
        for (EventKlmyBean item : mClusterItems) {
            if (mIsCanceled) {
                return;
            }
            LatLng position = new LatLng(Double.parseDouble(StrUtil.getDefaultValue(item.getPositionLat(), "0")),
                    Double.parseDouble(StrUtil.getDefaultValue(item.getPositionLon(), "0")));
            if (visibleBounds.contains(position)) {
                ClusterEKlmy cluster = getCluster(position);
                if (cluster == null) {
                    cluster = new ClusterEKlmy(position);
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
    private ClusterEKlmy getCluster(LatLng position) {
        for (ClusterEKlmy cluster : mClusters) {
            double distance = AMapUtils.calculateLineDistance(position, cluster.getCenterLatLng());
            if (distance < mClusterDistance && mAMap.getCameraPosition().zoom < 19) {
                return cluster;
            }
        }
        return null;
    }

    private void addClusterToMap(List<ClusterEKlmy> clusters) {
        for (Marker marker : mAddMarkers) {
            marker.remove();
        }
        mAddMarkers.clear();
        for (ClusterEKlmy cluster : clusters) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.anchor(0.5f, 0.5f)
                    .icon(getBitmapDes(cluster.getClusterCount()))
                    .position(cluster.getCenterLatLng());
            Marker marker = mAMap.addMarker(markerOptions);
            marker.setObject(cluster);
            cluster.setMarker(marker);
            mAddMarkers.add(marker);
        }
    }

    /**
     * 单个事件用不带数字的图标，多个事件显示个数
     */
    private BitmapDescriptor getBitmapDes(int num) {
        View view;
        if (num == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.location_view_cluster_events, null);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.location_view_cluster_event, null);
            TextView numTv = view.findViewById(R.id.num);
            numTv.setText(String.valueOf(num));
        }
        return BitmapDescriptorFactory.fromView(view);
    }

    /**
     * 销毁：取消计算、结束线程、移除覆盖物、注销事件
     */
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
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onZoom(AnyEventType eventType) {
        // 缩放后每像素代表的米数变了，聚合半径跟着重算
        mClusterDistance = mAMap.getScalePerPixel() * mClusterSize;
        assignClusters();
    }
}
