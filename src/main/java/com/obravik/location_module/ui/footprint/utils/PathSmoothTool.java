/*
 * Cleans a GPS track in three passes that pathOptimize runs in order: drop points that jump away
 * from their neighbours, smooth the rest with a per-axis Kalman filter, then thin the result with
 * recursive Douglas-Peucker. Every distance test uses distanceToLine, a flat approximation in
 * metres. The filter keeps its running estimate in instance fields that are reset at the start of
 * each path, so one instance must not optimize two paths at once.
 */
package com.obravik.location_module.ui.footprint.utils;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹优化：去掉漂移点，卡尔曼滤波平滑，再抽稀掉几乎在一条直线上的点。
 */
public class PathSmoothTool {

    /**
     * 与前后两点连线的距离超过该值（米）的点视为漂移点
     */
    private double noiseThreshold = 10;
    /**
     * 抽稀时与首尾连线的距离小于该值（米）的点被去掉
     */
    private double reduceThreshold = 0.5;
    /**
     * 卡尔曼滤波强度
     */
    private int intensity = 3;

    /**
     * Running Kalman state for latitude and longitude, carried from point to point within one
     * path.
     */
    private double lastLatEstimate;
    private double lastLngEstimate;
    private double latErrorEstimate;
    private double lngErrorEstimate;

    /**
     * 对一段轨迹点做漂移过滤、平滑、抽稀，返回新的点列表；输入为空时返回空列表
     */
    public List<LatLng> pathOptimize(List<LatLng> originList) {
        List<LatLng> noNoise = removeNoisePoint(originList);
        List<LatLng> filtered = kalmanFilterPath(noNoise);
        return reducePoints(filtered, reduceThreshold);
    }

    private List<LatLng> removeNoisePoint(List<LatLng> list) {
        List<LatLng> result = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return result;
        }
        // With two or fewer points there is no middle point to test, so the list is copied
        // unchanged.
        if (list.size() <= 2) {
            result.addAll(list);
            return result;
        }
        result.add(list.get(0));
        for (int i = 1; i < list.size() - 1; i++) {
            // The candidate is tested against the last kept point, not the original previous one.
            // Given A, then B 30 m off line AC, then C: B is dropped, and C is then tested against
            // A and its own next point.
            LatLng pre = result.get(result.size() - 1);
            LatLng current = list.get(i);
            LatLng next = list.get(i + 1);
            if (distanceToLine(current, pre, next) < noiseThreshold) {
                result.add(current);
            }
        }
        // The first and last points are always kept, even if they are themselves drift points.
        result.add(list.get(list.size() - 1));
        return result;
    }

    private List<LatLng> kalmanFilterPath(List<LatLng> list) {
        List<LatLng> result = new ArrayList<>();
        if (list.isEmpty()) {
            return result;
        }
        // The first point seeds the estimate and is output as it is, so the smoothed track starts
        // exactly where the input starts.
        resetFilter(list.get(0));
        result.add(list.get(0));
        for (int i = 1; i < list.size(); i++) {
            LatLng point = list.get(i);
            LatLng estimate = point;
            // The same measurement is fed in intensity times. Each step moves the estimate further
            // toward it and shrinks the error, so a higher intensity follows the raw points more
            // closely.
            for (int j = 0; j < intensity; j++) {
                estimate = kalmanStep(point);
            }
            result.add(estimate);
        }
        return result;
    }

    private void resetFilter(LatLng start) {
        lastLatEstimate = start.latitude;
        lastLngEstimate = start.longitude;
        latErrorEstimate = 1;
        lngErrorEstimate = 1;
    }

    /**
     * 一步卡尔曼滤波：预测噪声 q，测量噪声 r
     */
    private LatLng kalmanStep(LatLng measured) {
        // After a reset the error is 1, so the first step has a gain of about 0.9999999: the
        // estimate jumps to the measurement and the error drops to about 1e-7. From then on the
        // gain settles near 0.27 per step, so three steps move the estimate about 61% of the way
        // to each new point.
        double q = 0.00000001;
        double r = 0.0000001;
        double latPredictError = latErrorEstimate + q;
        double latGain = latPredictError / (latPredictError + r);
        lastLatEstimate = lastLatEstimate + latGain * (measured.latitude - lastLatEstimate);
        latErrorEstimate = (1 - latGain) * latPredictError;

        double lngPredictError = lngErrorEstimate + q;
        double lngGain = lngPredictError / (lngPredictError + r);
        lastLngEstimate = lastLngEstimate + lngGain * (measured.longitude - lastLngEstimate);
        lngErrorEstimate = (1 - lngGain) * lngPredictError;
        return new LatLng(lastLatEstimate, lastLngEstimate);
    }

    /**
     * Douglas-Peucker 抽稀
     */
    private List<LatLng> reducePoints(List<LatLng> list, double threshold) {
        List<LatLng> result = new ArrayList<>();
        if (list.size() <= 2) {
            result.addAll(list);
            return result;
        }
        double maxDistance = 0;
        int index = 0;
        LatLng first = list.get(0);
        LatLng last = list.get(list.size() - 1);
        for (int i = 1; i < list.size() - 1; i++) {
            double d = distanceToLine(list.get(i), first, last);
            if (d > maxDistance) {
                maxDistance = d;
                index = i;
            }
        }
        // If no interior point lies at least threshold (0.5 m) from the chord between the ends,
        // only the two ends remain.
        if (maxDistance < threshold) {
            result.add(first);
            result.add(last);
            return result;
        }
        // The split point belongs to both halves, so the left half's copy is dropped when joining
        // and each point is kept once. For example, points 0..4 split at 2 become 0..2 and 2..4.
        List<LatLng> left = reducePoints(list.subList(0, index + 1), threshold);
        List<LatLng> right = reducePoints(list.subList(index, list.size()), threshold);
        result.addAll(left.subList(0, left.size() - 1));
        result.addAll(right);
        return result;
    }

    /**
     * 点 p 到线段 ab 的距离（米），在 a 点处按平面近似
     */
    private static double distanceToLine(LatLng p, LatLng a, LatLng b) {
        double metersPerDegLat = 111320.0;
        // A degree of longitude shrinks with latitude: at 60 degrees it is about 55,660 m, half
        // the 111,320 m used for latitude. The scale is taken at a's latitude.
        double metersPerDegLng = 111320.0 * Math.cos(Math.toRadians(a.latitude));
        double px = (p.longitude - a.longitude) * metersPerDegLng;
        double py = (p.latitude - a.latitude) * metersPerDegLat;
        double bx = (b.longitude - a.longitude) * metersPerDegLng;
        double by = (b.latitude - a.latitude) * metersPerDegLat;
        double lengthSquared = bx * bx + by * by;
        // When a and b coincide, the segment is a single point and the distance to a is returned,
        // which avoids dividing by zero.
        if (lengthSquared == 0) {
            return Math.sqrt(px * px + py * py);
        }
        // t is p's projection onto ab as a fraction of its length. It is clamped to 0..1, so a
        // point beyond either end is measured to that end rather than to the extended line.
        double t = Math.max(0, Math.min(1, (px * bx + py * by) / lengthSquared));
        double dx = px - t * bx;
        double dy = py - t * by;
        return Math.sqrt(dx * dx + dy * dy);
    }
}
