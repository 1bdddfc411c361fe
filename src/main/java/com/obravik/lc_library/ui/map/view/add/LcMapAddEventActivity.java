/*
 * Shows sample sites on a map and sends a work-event report placed at the map centre, using fields
 * and views held by AbsLcMapAddEventActivity. Each finished camera move in initMap stores the new
 * centre and clears the address. It then starts a reverse geocode that fills the address back in,
 * and redraws samples and today's records. Below zoom 15 samples appear through a cluster overlay;
 * from 15 up, drawSamplesInBounds keeps one marker per visible sample in shape-specific lists and
 * builds polygons and polylines. The isDrawSample and isDrawTodaySample flags block a new redraw
 * until the running one resets them.
 */
package com.obravik.lc_library.ui.map.view.add;

import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.CommonGaoDeAMap;
import com.obravik.common_library.widgets.amap.cluster.ClusterUtils;
import com.obravik.common_library.widgets.amap.commons.LatLngBean;
import com.obravik.lc_library.R;
import com.obravik.lc_library.bean.AttachmentListBean;
import com.obravik.lc_library.cluster.sample.LcClusterOverlayS;
import com.obravik.lc_library.cluster.sample.LcClusterS;
import com.obravik.lc_library.utils.ColorUtils;
import com.obravik.network_library.model.LcAreaSampleListBean;
import com.obravik.network_library.model.LcSampleListBean;
import com.obravik.network_library.model.LcSampleStyleConfigBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.upload.UploadBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加工作事件
 */
@SuppressLint("CheckResult")
@Route(path = "/longcheng/LcMapAddEventActivity")
public class LcMapAddEventActivity extends AbsLcMapAddEventActivity {
    /**
     * Zoom of the last finished camera move; starts at 0. onCameraChangeFinish compares against
     * it, so the sample panel hides when the zoom changes but stays open during a pan at the same
     * zoom.
     */
    private float mapZoomTemp;

    /**
     * Draws the sample markers, polygons and polylines inside the visible region.
     * At or above {@code labelZoom} the markers show a labelled view instead of a plain icon.
     */
    private void drawSamplesInBounds(float zoom, float labelZoom) {
        // Only samples whose anchor point falls inside this box get a marker. Markers that move
        // outside are removed, so the marker count follows what is on screen.
        LatLngBounds latLngBounds = gaodeAmap.mAMap.getProjection().getVisibleRegion().latLngBounds;
        // Plain icons are decoded once per pass and shared by every marker that is not in the
        // labelled state.
        BitmapDescriptor samplePointIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_sample_point);
        BitmapDescriptor samplePointTodayIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_sample_point_today);
        BitmapDescriptor samplePointFiveDayIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_sample_point_five_day);
        BitmapDescriptor lineStartIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_line_start_point);
        BitmapDescriptor lineStartTodayIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_line_start_point_today);
        BitmapDescriptor lineStartFiveDayIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_line_start_point_five_day);
        BitmapDescriptor areaPointIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_area_point);
        BitmapDescriptor areaPointTodayIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_area_point_today);
        BitmapDescriptor areaPointFiveDayIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_area_point_five_day);
        BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_sample_today);
        // Each style stays null when the config has no entry for it; the polygon and polyline
        // steps then fall back to another style or draw nothing.
        LcSampleStyleConfigBean.CssListBean lineTodayStyle = null;
        LcSampleStyleConfigBean.CssListBean lineFiveDayStyle = null;
        LcSampleStyleConfigBean.CssListBean lineDefaultStyle = null;
        LcSampleStyleConfigBean.CssListBean areaDefaultStyle = null;
        LcSampleStyleConfigBean.CssListBean areaTodayStyle = null;
        LcSampleStyleConfigBean.CssListBean areaFiveDayStyle = null;
        // cssType "2" carries line styles and "3" carries area styles. Inside each, cssNameType
        // "1", "2" and "3" are taken as the default, five-day and today styles. If several entries
        // share a type, the last one in the list wins.
        for (LcSampleStyleConfigBean styleConfig : sampleListStyleBeans) {
            if (StringUtils.equals("2", styleConfig.getCssType())) {
                if (!ObjectUtils.isEmpty(styleConfig.getCssList())) {
                    for (LcSampleStyleConfigBean.CssListBean css : styleConfig.getCssList()) {
                        if (StringUtils.equals("1", css.getCssNameType())) {
                            lineDefaultStyle = css;
                        } else if (StringUtils.equals("3", css.getCssNameType())) {
                            lineTodayStyle = css;
                        } else if (StringUtils.equals("2", css.getCssNameType())) {
                            lineFiveDayStyle = css;
                        }
                    }
                }
            } else if (StringUtils.equals("3", styleConfig.getCssType()) && !ObjectUtils.isEmpty(styleConfig.getCssList())) {
                for (LcSampleStyleConfigBean.CssListBean css : styleConfig.getCssList()) {
                    if (StringUtils.equals("1", css.getCssNameType())) {
                        areaDefaultStyle = css;
                    } else if (StringUtils.equals("3", css.getCssNameType())) {
                        areaTodayStyle = css;
                    } else if (StringUtils.equals("2", css.getCssNameType())) {
                        areaFiveDayStyle = css;
                    }
                }
            }
        }
        // Buckets by areasShape: 1 is an area, 2 a line, 3 a point, and any other value gets no
        // bucket. The area and line buckets feed the polygon and polyline steps below.
        List<LcSampleListBean> pointSamples = new ArrayList<>();
        List<LcSampleListBean> lineSamples = new ArrayList<>();
        List<LcSampleListBean> areaSamples = new ArrayList<>();
        List<LcSampleListBean> selectedSamples = new ArrayList<>();
        for (LcSampleListBean sample : sampleListBeans) {
            if (sample.getAreasShape() == 1) {
                areaSamples.add(sample);
            } else if (sample.getAreasShape() == 2) {
                lineSamples.add(sample);
            } else if (sample.getAreasShape() == 3) {
                pointSamples.add(sample);
            }
            // The selection field is read into a local for each sample; selectedSamples gathers
            // the list entry whose id matches it.
            LcAreaSampleListBean selectSampleBean = this.selectSampleBean;
            if (selectSampleBean != null && StringUtils.equals(selectSampleBean.getId(), sample.getId())) {
                selectedSamples.add(sample);
            }
        }
        // Marker pass: for each sample, the list for its shape is searched by id. The marker is
        // then removed, updated or created, depending on whether the anchor point lies in the
        // visible box.
        for (int i = 0; i < sampleListBeans.size(); i++) {
            LcSampleListBean sample = sampleListBeans.get(i);
            if (sample.getAreasShape() == 1) {
                double lat;
                double lon;
                // A missing coordinate falls back to (0, 0), so that sample shows only when that
                // point is on screen. A non-numeric coordinate makes parseDouble throw, which ends
                // the pass in the error callback of createSampleAreas2.
                if (!StringUtils.isEmpty(sample.getLat()) && !StringUtils.isEmpty(sample.getLon())) {
                    lat = Double.parseDouble(sample.getLat());
                    lon = Double.parseDouble(sample.getLon());
                } else {
                    lon = 0.0;
                    lat = 0.0;
                }
                // The bounds check and the position comparison both use this LatLng, built from
                // the same parsed numbers.
                LatLng lng = new LatLng(lat, lon);
                int index = -1;
                // Linear search by id with no break, so a duplicate id resolves to the last
                // matching marker. The cast assumes each marker in this list carries an
                // LcSampleListBean, which is what the creation branch below attaches.
                for (int j = 0; j < sampleAreaPoint.size(); j++) {
                    if (StringUtils.equals(((LcSampleListBean) sampleAreaPoint.get(j).getObject()).getId(),
                            sample.getId())) {
                        index = j;
                    }
                }
                if (index != -1) {
                    Marker marker = sampleAreaPoint.get(index);
                    // Leaving the visible box removes the marker from the map and from the
                    // tracking list. If it comes back into view, the next pass treats it as new.
                    if (!latLngBounds.contains(lng)) {
                        marker.remove();
                        sampleAreaPoint.remove(index);
                    } else {
                        // Exact double comparison: the marker moves only when the parsed
                        // coordinate differs from its current position, for example after the
                        // sample list is refreshed with an edited location.
                        if (marker.getPosition().latitude != lat
                                || marker.getPosition().longitude != lon) {
                            marker.setPosition(lng);
                        }
                        // The object is replaced so later clicks read the latest sample data; the
                        // clickability set at creation is not changed here.
                        marker.setObject(sample);
                        // At or above labelZoom (18 when called from createSampleAreas2) the icon
                        // is rebuilt from an inflated layout holding an icon and a name. Crossing
                        // the threshold in either direction therefore swaps the look of every
                        // visible marker on the next pass.
                        if (zoom >= labelZoom) {
                            View view = View.inflate(this, R.layout.view_lc_marker_sample_area_point, null);
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            // Icon priority is today, then five-day, then default; a sample
                            // flagged both today and five-day shows the today icon.
                            if (sample.isToDay()) {
                                icon.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_area_point_today));
                            } else if (sample.isToDay5()) {
                                icon.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_area_point_five_day));
                            } else {
                                icon.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_area_point));
                            }
                            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                            // Label text is the abbreviation and name joined by a separator
                            // character when both exist, otherwise whichever one is present,
                            // otherwise empty. For example, abbreviation "A" and name "Gate" give
                            // "A", the separator, then "Gate".
                            if (!StringUtils.isEmpty(sample.getSiteTypeNameAbbr())
                                    && !StringUtils.isEmpty(sample.getKeyAreasName())) {
                                tvName.setText(sample.getSiteTypeNameAbbr() + "\uff1a" + sample.getKeyAreasName());
                            } else if (!StringUtils.isEmpty(sample.getKeyAreasName())) {
                                tvName.setText(sample.getKeyAreasName());
                            } else if (!StringUtils.isEmpty(sample.getSiteTypeNameAbbr())) {
                                tvName.setText(sample.getSiteTypeNameAbbr());
                            } else {
                                tvName.setText("");
                            }
                            // fromView turns the inflated layout into the marker bitmap; a new
                            // bitmap is made for each marker on every pass at this zoom.
                            marker.setIcon(BitmapDescriptorFactory.fromView(view));
                            // The labelled view is anchored at 0.8 of its height and the plain
                            // icon at its bottom edge (1.0), horizontally centred in both cases.
                            marker.setAnchor(0.5F, 0.8F);
                        } else {
                            if (sample.isToDay()) {
                                marker.setIcon(areaPointTodayIcon);
                            } else if (sample.isToDay5()) {
                                marker.setIcon(areaPointFiveDayIcon);
                            } else {
                                marker.setIcon(areaPointIcon);
                            }
                            marker.setAnchor(0.5F, 1.0F);
                        }
                    }
                } else if (latLngBounds.contains(lng)) {
                    MarkerOptions options = new MarkerOptions().position(lng);
                    if (zoom >= labelZoom) {
                        View view = View.inflate(this, R.layout.view_lc_marker_sample_area_point, null);
                        ImageView icon = (ImageView) view.findViewById(R.id.icon);
                        if (sample.isToDay()) {
                            icon.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_area_point_today));
                        } else if (sample.isToDay5()) {
                            icon.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_area_point_five_day));
                        } else {
                            icon.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_area_point));
                        }
                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                        if (!StringUtils.isEmpty(sample.getSiteTypeNameAbbr())
                                && !StringUtils.isEmpty(sample.getKeyAreasName())) {
                            tvName.setText(sample.getSiteTypeNameAbbr() + "\uff1a" + sample.getKeyAreasName());
                        } else if (!StringUtils.isEmpty(sample.getKeyAreasName())) {
                            tvName.setText(sample.getKeyAreasName());
                        } else if (!StringUtils.isEmpty(sample.getSiteTypeNameAbbr())) {
                            tvName.setText(sample.getSiteTypeNameAbbr());
                        } else {
                            tvName.setText("");
                        }
                        options.icon(BitmapDescriptorFactory.fromView(view));
                        options.anchor(0.5F, 0.8F);
                    } else {
                        if (sample.isToDay()) {
                            options.icon(areaPointTodayIcon);
                        } else if (sample.isToDay5()) {
                            options.icon(areaPointFiveDayIcon);
                        } else {
                            options.icon(areaPointIcon);
                        }
                        options.anchor(0.5F, 1.0F);
                    }
                    // The marker is added to the map, then the sample is attached and the marker
                    // tracked, so every tracked marker carries the sample that the id search reads
                    // on the next pass.
                    Marker marker = gaodeAmap.mAMap.addMarker(options);
                    marker.setObject(sample);
                    // Today's samples get unclickable markers, so these markers never reach the
                    // click listener set in initMap.
                    marker.setClickable(!sample.isToDay());
                    sampleAreaPoint.add(marker);
                }
            } else if (sample.getAreasShape() == 2) {
                // Line samples are placed by their road start coordinates instead of lat/lon; the
                // rest mirrors the area branch, using line-start icons and layout.
                double lon;
                double lat;
                if (!StringUtils.isEmpty(sample.getRoadStartLat()) && !StringUtils.isEmpty(sample.getRoadStartLon())) {
                    lat = Double.parseDouble(sample.getRoadStartLat());
                    lon = Double.parseDouble(sample.getRoadStartLon());
                } else {
                    lat = 0.0;
                    lon = 0.0;
                }
                LatLng lng = new LatLng(lat, lon);
                int index = -1;
                for (int j = 0; j < sampleLineStartPoints.size(); j++) {
                    if (StringUtils.equals(((LcSampleListBean) sampleLineStartPoints.get(j).getObject()).getId(),
                            sample.getId())) {
                        index = j;
                    }
                }
                if (index != -1) {
                    Marker marker = sampleLineStartPoints.get(index);
                    if (!latLngBounds.contains(lng)) {
                        marker.remove();
                        sampleLineStartPoints.remove(index);
                    } else {
                        if (marker.getPosition().latitude != lat
                                || marker.getPosition().longitude != lon) {
                            marker.setPosition(lng);
                        }
                        marker.setObject(sample);
                        if (zoom >= labelZoom) {
                            View view = View.inflate(this, R.layout.view_lc_marker_sample_start_point, null);
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            if (sample.isToDay()) {
                                icon.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_line_start_point_today));
                            } else if (sample.isToDay5()) {
                                icon.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_line_start_point_five_day));
                            } else {
                                icon.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_line_start_point));
                            }
                            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                            if (!StringUtils.isEmpty(sample.getSiteTypeNameAbbr())
                                    && !StringUtils.isEmpty(sample.getKeyAreasName())) {
                                tvName.setText(sample.getSiteTypeNameAbbr() + "\uff1a" + sample.getKeyAreasName());
                            } else if (!StringUtils.isEmpty(sample.getKeyAreasName())) {
                                tvName.setText(sample.getKeyAreasName());
                            } else if (!StringUtils.isEmpty(sample.getSiteTypeNameAbbr())) {
                                tvName.setText(sample.getSiteTypeNameAbbr());
                            } else {
                                tvName.setText("");
                            }
                            marker.setIcon(BitmapDescriptorFactory.fromView(view));
                            marker.setAnchor(0.5F, 0.8F);
                        } else {
                            if (sample.isToDay()) {
                                marker.setIcon(lineStartTodayIcon);
                            } else if (sample.isToDay5()) {
                                marker.setIcon(lineStartFiveDayIcon);
                            } else {
                                marker.setIcon(lineStartIcon);
                            }
                            marker.setAnchor(0.5F, 1.0F);
                        }
                    }
                } else if (latLngBounds.contains(lng)) {
                    MarkerOptions options = new MarkerOptions().position(lng);
                    if (zoom >= labelZoom) {
                        View view = View.inflate(this, R.layout.view_lc_marker_sample_start_point, null);
                        ImageView icon = (ImageView) view.findViewById(R.id.icon);
                        if (sample.isToDay()) {
                            icon.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_line_start_point_today));
                        } else if (sample.isToDay5()) {
                            icon.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_line_start_point_five_day));
                        } else {
                            icon.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_line_start_point));
                        }
                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                        if (!StringUtils.isEmpty(sample.getSiteTypeNameAbbr())
                                && !StringUtils.isEmpty(sample.getKeyAreasName())) {
                            tvName.setText(sample.getSiteTypeNameAbbr() + "\uff1a" + sample.getKeyAreasName());
                        } else if (!StringUtils.isEmpty(sample.getKeyAreasName())) {
                            tvName.setText(sample.getKeyAreasName());
                        } else if (!StringUtils.isEmpty(sample.getSiteTypeNameAbbr())) {
                            tvName.setText(sample.getSiteTypeNameAbbr());
                        } else {
                            tvName.setText("");
                        }
                        options.icon(BitmapDescriptorFactory.fromView(view));
                        options.anchor(0.5F, 0.8F);
                    } else {
                        if (sample.isToDay()) {
                            options.icon(lineStartTodayIcon);
                        } else if (sample.isToDay5()) {
                            options.icon(lineStartFiveDayIcon);
                        } else {
                            options.icon(lineStartIcon);
                        }
                        options.anchor(0.5F, 1.0F);
                    }
                    Marker marker = gaodeAmap.mAMap.addMarker(options);
                    marker.setObject(sample);
                    marker.setClickable(!sample.isToDay());
                    sampleLineStartPoints.add(marker);
                }
            } else if (sample.getAreasShape() == 3) {
                // Point samples mirror the area branch with two differences: the labelled view is
                // also passed to DecorViewHelper, and the anchor is set only when a marker is
                // created.
                double lon;
                double lat;
                if (!StringUtils.isEmpty(sample.getLat()) && !StringUtils.isEmpty(sample.getLon())) {
                    lat = Double.parseDouble(sample.getLat());
                    lon = Double.parseDouble(sample.getLon());
                } else {
                    lat = 0.0;
                    lon = 0.0;
                }
                LatLng lng = new LatLng(lat, lon);
                int index = -1;
                for (int j = 0; j < samplePoints.size(); j++) {
                    if (StringUtils.equals(((LcSampleListBean) samplePoints.get(j).getObject()).getId(), sample.getId())) {
                        index = j;
                    }
                }
                if (index != -1) {
                    Marker marker = samplePoints.get(index);
                    if (!latLngBounds.contains(lng)) {
                        marker.remove();
                        samplePoints.remove(index);
                    } else {
                        if (marker.getPosition().latitude != lat
                                || marker.getPosition().longitude != lon) {
                            marker.setPosition(lng);
                        }
                        marker.setObject(sample);
                        if (zoom >= labelZoom) {
                            View view = View.inflate(this, R.layout.view_lc_marker_sample_point, null);
                            decor.DecorViewHelper.getInstance().apply(view);
                            ImageView icon = (ImageView) view.findViewById(R.id.icon);
                            if (sample.isToDay()) {
                                icon.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_sample_point_today));
                            } else if (sample.isToDay5()) {
                                icon.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_sample_point_five_day));
                            } else {
                                icon.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_sample_point));
                            }
                            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                            if (!StringUtils.isEmpty(sample.getSiteTypeNameAbbr())
                                    && !StringUtils.isEmpty(sample.getKeyAreasName())) {
                                tvName.setText(sample.getSiteTypeNameAbbr() + "\uff1a" + sample.getKeyAreasName());
                            } else if (!StringUtils.isEmpty(sample.getKeyAreasName())) {
                                tvName.setText(sample.getKeyAreasName());
                            } else if (!StringUtils.isEmpty(sample.getSiteTypeNameAbbr())) {
                                tvName.setText(sample.getSiteTypeNameAbbr());
                            } else {
                                tvName.setText("");
                            }
                            marker.setIcon(BitmapDescriptorFactory.fromView(view));
                        } else if (sample.isToDay()) {
                            marker.setIcon(samplePointTodayIcon);
                        } else if (sample.isToDay5()) {
                            marker.setIcon(samplePointFiveDayIcon);
                        } else {
                            marker.setIcon(samplePointIcon);
                        }
                    }
                } else if (latLngBounds.contains(lng)) {
                    MarkerOptions options = new MarkerOptions().position(lng);
                    if (zoom >= labelZoom) {
                        View view = View.inflate(this, R.layout.view_lc_marker_sample_point, null);
                        decor.DecorViewHelper.getInstance().apply(view);
                        ImageView icon = (ImageView) view.findViewById(R.id.icon);
                        if (sample.isToDay()) {
                            icon.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_sample_point_today));
                        } else if (sample.isToDay5()) {
                            icon.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_sample_point_five_day));
                        } else {
                            icon.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.mipmap.icon_lc_sample_point));
                        }
                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                        if (!StringUtils.isEmpty(sample.getSiteTypeNameAbbr())
                                && !StringUtils.isEmpty(sample.getKeyAreasName())) {
                            tvName.setText(sample.getSiteTypeNameAbbr() + "\uff1a" + sample.getKeyAreasName());
                        } else if (!StringUtils.isEmpty(sample.getKeyAreasName())) {
                            tvName.setText(sample.getKeyAreasName());
                        } else if (!StringUtils.isEmpty(sample.getSiteTypeNameAbbr())) {
                            tvName.setText(sample.getSiteTypeNameAbbr());
                        } else {
                            tvName.setText("");
                        }
                        options.icon(BitmapDescriptorFactory.fromView(view));
                    } else if (sample.isToDay()) {
                        options.icon(samplePointTodayIcon);
                    } else if (sample.isToDay5()) {
                        options.icon(samplePointFiveDayIcon);
                    } else {
                        options.icon(samplePointIcon);
                    }
                    // New point markers are centred on the coordinate in both the labelled and the
                    // plain state; an updated marker keeps the anchor it was created with.
                    options.anchor(0.5F, 0.5F);
                    Marker marker = gaodeAmap.mAMap.addMarker(options);
                    marker.setObject(sample);
                    marker.setClickable(!sample.isToDay());
                    samplePoints.add(marker);
                }
            }
        }
        // Polygons and polylines are only built once; they are cleared when the map zooms out
        if (ObjectUtils.isEmpty(samplePolygons)) {
            // Each area sample's AreasRange JSON is a list of rings, each a list of lat/lng pairs,
            // and every ring becomes its own polygon. This runs for all area samples, not only
            // those on screen.
            for (int i = 0; i < areaSamples.size(); i++) {
                LcSampleListBean sample = areaSamples.get(i);
                if (!StringUtils.isEmpty(sample.getAreasRange())) {
                    // GsonUtils.fromJson with a TypeToken keeps the nested generic type, giving
                    // List<List<LatLngBean>> rather than untyped structures.
                    List<List<LatLngBean>> ranges = GsonUtils.fromJson(sample.getAreasRange(),
                            new TypeToken<List<List<LatLngBean>>>() {}.getType());
                    for (List<LatLngBean> range : ranges) {
                        List<LatLng> points = new ArrayList<>();
                        for (LatLngBean latLngBean : range) {
                            points.add(new LatLng(latLngBean.getLat().doubleValue(), latLngBean.getLng().doubleValue()));
                        }
                        int fillColor;
                        String lineColor;
                        String cssSize;
                        // Style choice: the today style if the sample is today and that style
                        // exists, then the five-day style on the same terms, then the default. A
                        // today sample with no today style falls through to the five-day check and
                        // then to the default.
                        if (sample.isToDay() && !ObjectUtils.isEmpty(areaTodayStyle)) {
                            // The fill comes from str2AlphaColor, given the style's fill colour
                            // and its transparency.
                            fillColor = ColorUtils.str2AlphaColor(areaTodayStyle.getFillColor(), areaTodayStyle.getTransparency());
                            if (!StringUtils.isEmpty(areaTodayStyle.getLineColor())) {
                                lineColor = areaTodayStyle.getLineColor();
                            } else {
                                lineColor = "";
                            }
                            if (!StringUtils.isEmpty(areaTodayStyle.getCssSize())) {
                                cssSize = areaTodayStyle.getCssSize();
                            } else {
                                cssSize = "";
                            }
                        } else if (sample.isToDay5() && !ObjectUtils.isEmpty(areaFiveDayStyle)) {
                            fillColor = ColorUtils.str2AlphaColor(areaFiveDayStyle.getFillColor(), areaFiveDayStyle.getTransparency());
                            if (!StringUtils.isEmpty(areaFiveDayStyle.getLineColor())) {
                                lineColor = areaFiveDayStyle.getLineColor();
                            } else {
                                lineColor = "";
                            }
                            if (!StringUtils.isEmpty(areaFiveDayStyle.getCssSize())) {
                                cssSize = areaFiveDayStyle.getCssSize();
                            } else {
                                cssSize = "";
                            }
                        } else if (ObjectUtils.isEmpty(areaDefaultStyle)) {
                            // With no default style, the null colour and size plus a fill of 0
                            // ensure the draw check below fails, so the ring is not drawn.
                            lineColor = null;
                            cssSize = null;
                            fillColor = 0;
                        } else {
                            fillColor = ColorUtils.str2AlphaColor(areaDefaultStyle.getFillColor(), areaDefaultStyle.getTransparency());
                            if (!StringUtils.isEmpty(areaDefaultStyle.getLineColor())) {
                                lineColor = areaDefaultStyle.getLineColor();
                            } else {
                                lineColor = "";
                            }
                            if (!StringUtils.isEmpty(areaDefaultStyle.getCssSize())) {
                                cssSize = areaDefaultStyle.getCssSize();
                            } else {
                                cssSize = "";
                            }
                        }
                        // All three values must be usable: a fill value of 0 or an empty colour or
                        // size skips the ring. cssSize is parsed as the stroke width and lineColor
                        // by Color.parseColor, which throws on a string it cannot read.
                        if (fillColor != 0 && !StringUtils.isEmpty(lineColor) && !StringUtils.isEmpty(cssSize)) {
                            Polygon polygon = gaodeAmap.mAMap.addPolygon(new PolygonOptions().addAll(points)
                                    .strokeWidth(Float.parseFloat(cssSize)).strokeColor(Color.parseColor(lineColor))
                                    .fillColor(fillColor));
                            samplePolygons.add(polygon);
                        }
                    }
                }
            }
        }
        // Polylines follow the polygon logic without a fill. Each ring of a line sample's
        // AreasRange becomes one polyline, drawn only when the chosen style has both a colour and
        // a width; they are built again only after removeSamplePolyLines empties the list.
        if (ObjectUtils.isEmpty(samplePolylines)) {
            for (int i = 0; i < lineSamples.size(); i++) {
                LcSampleListBean sample = lineSamples.get(i);
                if (!StringUtils.isEmpty(sample.getAreasRange())) {
                    List<List<LatLngBean>> ranges = GsonUtils.fromJson(sample.getAreasRange(),
                            new TypeToken<List<List<LatLngBean>>>() {}.getType());
                    for (List<LatLngBean> range : ranges) {
                        List<LatLng> points = new ArrayList<>();
                        for (LatLngBean latLngBean : range) {
                            points.add(new LatLng(latLngBean.getLat().doubleValue(), latLngBean.getLng().doubleValue()));
                        }
                        String lineColor;
                        String cssSize;
                        if (sample.isToDay() && !ObjectUtils.isEmpty(lineTodayStyle)) {
                            if (!StringUtils.isEmpty(lineTodayStyle.getLineColor())) {
                                lineColor = lineTodayStyle.getLineColor();
                            } else {
                                lineColor = "";
                            }
                            if (!StringUtils.isEmpty(lineTodayStyle.getCssSize())) {
                                cssSize = lineTodayStyle.getCssSize();
                            } else {
                                cssSize = "";
                            }
                        } else if (sample.isToDay5() && !ObjectUtils.isEmpty(lineFiveDayStyle)) {
                            if (!StringUtils.isEmpty(lineFiveDayStyle.getLineColor())) {
                                lineColor = lineFiveDayStyle.getLineColor();
                            } else {
                                lineColor = "";
                            }
                            if (!StringUtils.isEmpty(lineFiveDayStyle.getCssSize())) {
                                cssSize = lineFiveDayStyle.getCssSize();
                            } else {
                                cssSize = "";
                            }
                        } else if (ObjectUtils.isEmpty(lineDefaultStyle)) {
                            // With no default line style, null colour and size make the draw check
                            // below fail.
                            lineColor = null;
                            cssSize = null;
                        } else {
                            if (!StringUtils.isEmpty(lineDefaultStyle.getLineColor())) {
                                lineColor = lineDefaultStyle.getLineColor();
                            } else {
                                lineColor = "";
                            }
                            if (!StringUtils.isEmpty(lineDefaultStyle.getCssSize())) {
                                cssSize = lineDefaultStyle.getCssSize();
                            } else {
                                cssSize = "";
                            }
                        }
                        if (!StringUtils.isEmpty(lineColor) && !StringUtils.isEmpty(cssSize)) {
                            Polyline polyline = gaodeAmap.mAMap.addPolyline(new PolylineOptions().addAll(points)
                                    .width(Float.parseFloat(cssSize)).color(Color.parseColor(lineColor)));
                            samplePolylines.add(polyline);
                        }
                    }
                }
            }
        }
        // Releases the guard set by createSampleAreas2 so the next camera move can redraw. It is
        // reached only when the pass finishes without throwing; otherwise the error callback
        // resets the flag.
        isDrawSample = false;
    }

    /**
     * Syncs today's record markers with the records inside the visible region.
     */
    private void drawSampleTodayRecord(LatLngBounds bounds, BitmapDescriptor descriptor) {
        // Only records with both coordinates set and inside the bounds are kept; a record missing
        // a coordinate never gets a marker.
        List<LcSampleListBean> visibleRecords = new ArrayList<>();
        for (int i = 0; i < sampleTodayRecordList.size(); i++) {
            if (!StringUtils.isEmpty(sampleTodayRecordList.get(i).getLat())
                    && !StringUtils.isEmpty(sampleTodayRecordList.get(i).getLon())
                    && bounds.contains(new LatLng(Double.parseDouble(sampleTodayRecordList.get(i).getLat()),
                    Double.parseDouble(sampleTodayRecordList.get(i).getLon())))) {
                visibleRecords.add(sampleTodayRecordList.get(i));
            }
        }
        // Walks backwards so removing index i does not shift the entries still to be visited.
        for (int i = samplePointsTodayRecord.size() - 1; i >= 0; i--) {
            LcSampleListBean object = (LcSampleListBean) samplePointsTodayRecord.get(i).getObject();
            // A marker is kept only if it is on screen and some visible record shares its id;
            // otherwise it is removed from the map and the list.
            if (bounds.contains(samplePointsTodayRecord.get(i).getPosition())) {
                int found = -1;
                for (int j = 0; j < visibleRecords.size(); j++) {
                    if (StringUtils.equals(object.getId(), visibleRecords.get(j).getId())) {
                        found = i;
                        break;
                    }
                }
                if (found == -1) {
                    samplePointsTodayRecord.get(i).remove();
                    samplePointsTodayRecord.remove(i);
                }
            } else {
                samplePointsTodayRecord.get(i).remove();
                samplePointsTodayRecord.remove(i);
            }
        }
        // For each visible record, the marker with the same id is looked up. If one is found it is
        // moved to the record's coordinate; otherwise a new marker is created.
        for (int j = 0; j < visibleRecords.size(); j++) {
            LcSampleListBean record = visibleRecords.get(j);
            if (!StringUtils.isEmpty(record.getLat()) && !StringUtils.isEmpty(record.getLon())) {
                LatLng lng = new LatLng(Double.parseDouble(record.getLat()), Double.parseDouble(record.getLon()));
                // Hand-written search that leaves index at -1 when no marker matches, like the
                // search loops in drawSamplesInBounds.
                int index = 0;
                while (true) {
                    if (index >= samplePointsTodayRecord.size()) {
                        index = -1;
                        break;
                    }
                    LcSampleListBean object = (LcSampleListBean) samplePointsTodayRecord.get(index).getObject();
                    if (StringUtils.equals(record.getId(), object.getId())) {
                        break;
                    }
                    index++;
                }
                if (index != -1) {
                    // visibleRecords holds only in-bounds records, so this check holds for every
                    // record reaching here and the marker is simply repositioned.
                    if (bounds.contains(lng)) {
                        samplePointsTodayRecord.get(index).setPosition(lng);
                        continue;
                    }
                    samplePointsTodayRecord.get(index).remove();
                    samplePointsTodayRecord.remove(index);
                } else {
                    // New record markers all share the icon that createSampleTodayRecord decoded
                    // once before the draw.
                    MarkerOptions options = new MarkerOptions();
                    options.position(lng);
                    options.icon(descriptor);
                    // Area and line samples have bottom-anchored markers at the same spot. Anchor
                    // y 1.3 lifts this icon above its coordinate, and z-index 2000 keeps it drawn
                    // over them. Point records keep the marker's default anchor.
                    if (record.getAreasShape() == 1 || record.getAreasShape() == 2) {
                        options.anchor(0.5F, 1.3F);
                    }
                    Marker marker = gaodeAmap.mAMap.addMarker(options);
                    marker.setObject(record);
                    marker.setZIndex(2000.0F);
                    samplePointsTodayRecord.add(marker);
                }
            }
        }
        // Releases the guard set by createSampleTodayRecord.
        isDrawTodaySample = false;
    }

    /**
     * Handles a click on a single-sample marker: stores it as the selected marker, moves the
     * camera to it, then fills and shows the sample panel.
     */
    private void selectSamplePointOrLine(Marker markerSampleSelected) {
        LcSampleListBean object = (LcSampleListBean) markerSampleSelected.getObject();
        // A null object ends the call before any state changes.
        if (object == null) {
            return;
        }
        this.markerSampleSelected = markerSampleSelected;
        gaodeAmap.animateCamera(markerSampleSelected.getPosition());
        setSampleInfo(object);
        msgSample.setVisibility(View.VISIBLE);
    }

    /**
     * Handles a cluster marker holding exactly one sample. The camera moves to that sample's own
     * lat/lon rather than to the cluster marker, then the panel is filled as for a single marker.
     * The caller has already checked that the item list is not empty.
     */
    private void selectSamplePointOrLine1(Marker markerSampleSelected) {
        LcSampleListBean bean = ((LcClusterS) markerSampleSelected.getObject()).getClusterItems()
                .get(0);
        LatLng lng = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLon()));
        this.markerSampleSelected = markerSampleSelected;
        gaodeAmap.animateCamera(lng);
        setSampleInfo(bean);
        msgSample.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the sample panel. An empty abbreviation hides the site-type row. A duty person is
     * shown in one colour, and an absent one clears the text and uses the other colour. Every
     * field is reset this way, so a previous sample's values do not remain.
     */
    private void setSampleInfo(LcSampleListBean bean) {
        if (!StringUtils.isEmpty(bean.getSiteTypeNameAbbr())) {
            linSampleSiteType.setVisibility(View.VISIBLE);
            tvSampleSiteType.setText(StrUtil.getDefaultValue(bean.getSiteTypeNameAbbr(), ""));
        } else {
            linSampleSiteType.setVisibility(View.GONE);
            tvSampleSiteType.setText("");
        }
        tvSampleName.setText(StrUtil.getDefaultValue(bean.getKeyAreasName(), ""));
        if (!StringUtils.isEmpty(bean.getDutyMan())) {
            tvSampleDutyPerson.setText(bean.getDutyMan());
            tvSampleDutyPerson.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.base_color_75D126));
        } else {
            tvSampleDutyPerson.setText("");
            tvSampleDutyPerson.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.base_color_1C2C4A));
        }
        tvSampleAddress.setText(StrUtil.getDefaultValue(bean.getAddress(), ""));
        tvSampleTime.setText(StrUtil.getDefaultValue(bean.getEvaluatDate(), ""));
        if (!StringUtils.isEmpty(bean.getOffDescDays())) {
            tvSampleDate.setVisibility(View.VISIBLE);
            tvSampleDate.setText(bean.getOffDescDays());
        } else {
            tvSampleDate.setVisibility(View.GONE);
            tvSampleDate.setText("");
        }
    }

    /**
     * Builds and submits the event report, ignoring a rapid repeat tap. It needs a positive centre
     * latitude and longitude and a non-empty centre address. Every finished camera move clears the
     * address until the reverse geocode answers, so a tap in that gap shows the location toast
     * instead of submitting.
     */
    @Override
    public void addEvent() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (!(centerLat <= 0.0) && !(centerLon <= 0.0) && !StringUtils.isEmpty(centerAddress)) {
            List<AttachmentListBean> attachments = new ArrayList<>();
            for (UploadBean upload : adapterPhoto.getData()) {
                AttachmentListBean attachment = new AttachmentListBean();
                attachment.setAttachmentUrl(upload.getUrl());
                attachments.add(attachment);
            }
            // projectId comes from shared preferences and defaults to empty. The login info is
            // used without a null check, so it must already be stored when this runs.
            String projectId = SPUtils.getInstance().getString("projectId", "");
            LoginBean loginInfo = Storage.getInstance().getLoginInfo();
            // The reporter name is the employer name, with the nickname given to
            // StrUtil.getDefaultValue as the fallback argument.
            String reportPersonName = StrUtil.getDefaultValue(loginInfo.getEmployerName(), loginInfo.getNickName());
            LcAreaSampleListBean selectSampleBean = this.selectSampleBean;
            String sampleNo;
            String sampleName;
            String sampleId;
            String address;
            String lat;
            String lon;
            // With a selected sample, its code, name, id, coordinates and address fill the report,
            // and each empty value becomes ""; without a selection all six are "".
            if (selectSampleBean != null) {
                sampleNo = !StringUtils.isEmpty(selectSampleBean.getSampleCode()) ? this.selectSampleBean.getSampleCode() : "";
                sampleName = !StringUtils.isEmpty(this.selectSampleBean.getKeyAreasName())
                        ? this.selectSampleBean.getKeyAreasName() : "";
                sampleId = !StringUtils.isEmpty(this.selectSampleBean.getId()) ? this.selectSampleBean.getId() : "";
                if (!StringUtils.isEmpty(this.selectSampleBean.getLat())) {
                    lat = this.selectSampleBean.getLat();
                } else {
                    lat = "";
                }
                if (!StringUtils.isEmpty(this.selectSampleBean.getLon())) {
                    lon = this.selectSampleBean.getLon();
                } else {
                    lon = "";
                }
                if (!StringUtils.isEmpty(this.selectSampleBean.getAddress())) {
                    address = this.selectSampleBean.getAddress();
                } else {
                    address = "";
                }
            } else {
                sampleNo = "";
                sampleName = "";
                sampleId = "";
                lat = "";
                lon = "";
                address = "";
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("projectId", projectId);
            map.put("reportPersonCode", "");
            map.put("reportPersonName", reportPersonName);
            map.put("sampleNo", sampleNo);
            map.put("sampleName", sampleName);
            map.put("sampleId", sampleId);
            // Sample coordinates are sent as their strings, and the map centre is sent as a Double
            // only when the sample value is empty. For example, with no selection and a centre of
            // (30.5, 114.3), eventLon is 114.3 and eventlat is 30.5, both as numbers.
            map.put("eventLon", StringUtils.isEmpty(lon) ? (Object) Double.valueOf(centerLon) : lon);
            map.put("eventlat", StringUtils.isEmpty(lat) ? (Object) Double.valueOf(centerLat) : lat);
            // The address is the sample's address if it has one, else the geocoded centre address,
            // which the check above requires to be non-empty.
            map.put("eventAddress", StringUtils.isEmpty(address) ? centerAddress : address);
            map.put("remark", "");
            map.put("attachmentList", attachments);
            mPresenter.addEvent(map, "addEvent");
            return;
        }
        ToastUtils.show("\u7f3a\u5c11\u5b9a\u4f4d\u4fe1\u606f\uff01");
    }

    /**
     * Reverse-geocodes the current map centre asynchronously. Non-positive coordinates return
     * early and leave centerAddress empty. When a complete result arrives, the centre fields take
     * the query point, and the address label shows the formatted address, or "-" when it is empty.
     */
    @Override
    public void analysisAddressByLatlon() {
        try {
            if (centerLat <= 0.0 || centerLon <= 0.0) {
                return;
            }
            GeocodeSearch search = new GeocodeSearch(this);
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int code) {
                    // Any missing part of the result ends the callback without touching the
                    // fields, so centerAddress stays empty and addEvent keeps refusing.
                    if (result == null) {
                        return;
                    }
                    if (result.getRegeocodeAddress() == null) {
                        return;
                    }
                    if (result.getRegeocodeQuery() == null) {
                        return;
                    }
                    if (result.getRegeocodeQuery().getPoint() == null) {
                        return;
                    }
                    // Address, latitude and longitude are all taken from the same response, so
                    // they match each other.
                    centerAddress = result.getRegeocodeAddress().getFormatAddress();
                    centerLat = result.getRegeocodeQuery().getPoint().getLatitude();
                    centerLon = result.getRegeocodeQuery().getPoint().getLongitude();
                    tvCheckAddress.setText(!StringUtils.isEmpty(centerAddress) ? centerAddress : "-");
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int code) {}
            });
            // The query uses a radius of 200 around the point and the "autonavi" coordinate type
            // string.
            LatLonPoint point = new LatLonPoint(centerLat, centerLon);
            search.getFromLocationAsyn(new RegeocodeQuery(point, 200.0F, "autonavi"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the centre pin at the camera target's screen pixel. setPositionByPixels ties the marker
     * to that screen point, so it stays at the view centre while the map moves beneath it. Its
     * z-index of 5555 is above the 2000 used by record markers.
     */
    @Override
    public void createMarkerInScreenCenter() {
        LatLng target = gaodeAmap.mAMap.getCameraPosition().target;
        Point point = gaodeAmap.mAMap.getProjection().toScreenLocation(target);
        // The anchor at the bottom centre places the pin's tip on the screen point.
        markerCenterPin = gaodeAmap.mAMap.addMarker(new MarkerOptions().anchor(0.5F, 1.0F).zIndex(5555.0F)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.purple_pin)));
        markerCenterPin.setToTop();
        markerCenterPin.setPositionByPixels(point.x, point.y);
    }

    /**
     * Entry point for sample redraws, called after every finished camera move. The zoom is read
     * first, and an active draw makes the call return at once.
     */
    @Override
    public void createSampleAreas2() {
        float zoom = gaodeAmap.mAMap.getCameraPosition().zoom;
        if (isDrawSample) {
            return;
        }
        // ObjectUtils.isEmpty treats null and an empty list alike. The guard is held while every
        // sample overlay, including clusters, is removed, and released right after.
        if (ObjectUtils.isEmpty(sampleListBeans)) {
            isDrawSample = true;
            removeSamplePoints();
            removeSamplePointsToday();
            removeSamplePolyLines();
            removeSampleLineStartPoints();
            removeSampleAreaPoint();
            removeSamplePolygons();
            removeClusterOverlayS();
            isDrawSample = false;
            return;
        }
        if (zoom < 15.0F) {
            // Zoomed out: show clusters instead of individual samples
            isDrawSample = true;
            removeSamplePoints();
            removeSamplePointsToday();
            removeSamplePolyLines();
            removeSampleLineStartPoints();
            removeSampleAreaPoint();
            removeSamplePolygons();
            // The overlay is built once, with the sample list present at that moment, 80 dp
            // converted to pixels and a value of 15; later calls reuse it.
            if (mClusterOverlayS == null) {
                mClusterOverlayS = new LcClusterOverlayS(gaodeAmap.mAMap, sampleListBeans,
                        ClusterUtils.dp2px(this, 80.0F), 15.0F, this);
            }
            // A Handler on the calling thread releases the guard one second later, so camera moves
            // within that second do not redraw.
            new Handler().postDelayed(() -> isDrawSample = false, 1000L);
        } else {
            // Individual samples: the cluster overlay is removed and drawSamplesInBounds runs with
            // a label threshold of 18.
            isDrawSample = true;
            removeClusterOverlayS();
            // Observable.create runs the lambda when subscribed, and subscribing and observing on
            // the main thread keep the inflation and map calls on the UI thread. The lambda never
            // emits, so the success callback stays empty. An exception reaches the error callback,
            // which releases the guard that drawSamplesInBounds would otherwise release at its
            // end.
            Observable.create(emitter -> drawSamplesInBounds(zoom, 18.0F))
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                    }, throwable -> {
                        isDrawSample = false;
                        throwable.printStackTrace();
                    });
        }
    }

    /**
     * Redraws today's record markers for the visible region behind a separate guard. An empty
     * record list removes all record markers without setting the guard. The bounds and icon are
     * captured before the draw runs.
     */
    @Override
    public void createSampleTodayRecord() {
        if (isDrawTodaySample) {
            return;
        }
        if (ObjectUtils.isEmpty(sampleTodayRecordList)) {
            removeSampleTodayRecord();
            return;
        }
        // The guard is set before subscribing; drawSampleTodayRecord releases it when it finishes
        // normally.
        isDrawTodaySample = true;
        LatLngBounds latLngBounds = gaodeAmap.mAMap.getProjection().getVisibleRegion().latLngBounds;
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_sample_today);
        // Same main-thread Observable pattern as createSampleAreas2; the error callback releases
        // the guard if the draw throws.
        Observable.create(emitter -> drawSampleTodayRecord(latLngBounds, descriptor))
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, throwable -> {
                    isDrawTodaySample = false;
                    throwable.printStackTrace();
                });
    }

    /**
     * Replaces the highlight marker for the selected sample. The old marker is removed first, and
     * a new one is added only when the selection has coordinates and its id is found in
     * sampleListBeans. It uses the record icon, anchor rule and z-index, and carries the matched
     * list sample, so clicking it opens the panel.
     */
    @Override
    public void createSelectSample() {
        removeSelectSample();
        LcAreaSampleListBean selectSampleBean = this.selectSampleBean;
        if (selectSampleBean != null && !StringUtils.isEmpty(selectSampleBean.getLat())
                && !StringUtils.isEmpty(this.selectSampleBean.getLon())) {
            List<LcSampleListBean> sampleListBeans = this.sampleListBeans;
            // A null sample list means no highlight is drawn this time.
            if (sampleListBeans == null) {
                return;
            }
            LcSampleListBean matched = null;
            for (LcSampleListBean bean : sampleListBeans) {
                // The first list entry with the same id is used. The marker is placed at the
                // selection's coordinates, not at the list entry's.
                if (StringUtils.equals(bean.getId(), this.selectSampleBean.getId())) {
                    matched = bean;
                    break;
                }
            }
            if (matched == null) {
                return;
            }
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_lc_sample_today);
            LatLng lng = new LatLng(Double.parseDouble(this.selectSampleBean.getLat()),
                    Double.parseDouble(this.selectSampleBean.getLon()));
            MarkerOptions options = new MarkerOptions();
            options.position(lng);
            options.icon(descriptor);
            if (matched.getAreasShape() == 1 || matched.getAreasShape() == 2) {
                options.anchor(0.5F, 1.3F);
            }
            Marker marker = gaodeAmap.mAMap.addMarker(options);
            marker.setObject(matched);
            marker.setZIndex(2000.0F);
            selectSampleMarker = marker;
        }
    }

    /**
     * Removes the sample markers, shapes and the cluster overlay; today's record markers and the
     * selection marker are left in place.
     */
    @Override
    public void destroyClean() {
        removeSamplePoints();
        removeSamplePointsToday();
        removeSamplePolyLines();
        removeSampleLineStartPoints();
        removeSampleAreaPoint();
        removeSamplePolygons();
        removeClusterOverlayS();
    }

    /**
     * Creates the map wrapper, moves the camera to the project position at zoom 18 when that
     * position is set, and wires the click, camera and marker listeners. The minimum zoom of 13
     * means clusters show from zoom 13 up to just under 15.
     */
    @Override
    public void initMap() {
        gaodeAmap = new CommonGaoDeAMap(this, mapView, true, false, true, this, this);
        LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
        // Empty values and the string "0" both count as unset; the camera is then left where the
        // wrapper placed it.
        if (!StringUtils.isEmpty(projectInfo.getPositionLat()) && !StringUtils.isEmpty(projectInfo.getPositionLon())
                && !"0".equals(projectInfo.getPositionLat()) && !"0".equals(projectInfo.getPositionLon())) {
            LatLng lng = new LatLng(Double.parseDouble(projectInfo.getPositionLat()),
                    Double.parseDouble(projectInfo.getPositionLon()));
            gaodeAmap.changeCameraLocation(lng, 18.0F);
        }
        gaodeAmap.mAMap.setOnMapClickListener(latLng -> msgSample.setVisibility(View.GONE));
        gaodeAmap.mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                float zoom = gaodeAmap.mAMap.getCameraPosition().zoom;
                // The panel closes only when the zoom changed since the last move; panning at the
                // same zoom keeps it open.
                if (mapZoomTemp != zoom) {
                    msgSample.setVisibility(View.GONE);
                }
                mapZoomTemp = zoom;
                // Posts an event-bus message with code -1171 and an empty payload.
                EventBusUtils.post(-1171, "");
                LatLng target = position.target;
                // Order matters: the centre is stored and the address cleared before the reverse
                // geocode, so addEvent cannot pair the new centre with the old address. The
                // redraws then run for the new visible region.
                centerLat = target.latitude;
                centerLon = target.longitude;
                centerAddress = "";
                analysisAddressByLatlon();
                createSampleAreas2();
                createSampleTodayRecord();
                // The pin is raised after the redraws have added their markers, so it stays drawn
                // above them.
                Marker markerCenterPin = LcMapAddEventActivity.this.markerCenterPin;
                if (markerCenterPin != null) {
                    markerCenterPin.setToTop();
                }
            }

            @Override
            public void onCameraChange(CameraPosition position) {}
        });
        gaodeAmap.mAMap.setOnMapClickListener(latLng -> msgSample.setVisibility(View.GONE));
        // Every marker click first closes the panel. A marker holding a list sample opens the
        // panel for it. A cluster with one item opens the panel for that item, and a larger
        // cluster moves the camera to fit all its items with 200 px padding. Returning true marks
        // each click as handled.
        gaodeAmap.mAMap.setOnMarkerClickListener(marker -> {
            msgSample.setVisibility(View.GONE);
            // instanceof also rejects a null object, so markers without an attached object, such
            // as the centre pin, fall through to the final return with only the panel closed.
            if (marker.getObject() instanceof LcSampleListBean) {
                selectSamplePointOrLine(marker);
                return true;
            }
            if (marker.getObject() instanceof LcClusterS) {
                LcClusterS cluster = (LcClusterS) marker.getObject();
                if (!ObjectUtils.isEmpty(cluster.getClusterItems())) {
                    if (cluster.getClusterItems().size() == 1) {
                        selectSamplePointOrLine1(marker);
                    } else {
                        // Zoom in to show every sample of the cluster
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        // Every item's lat/lon is parsed into the bounds builder, so the camera
                        // frames all of them.
                        for (LcSampleListBean bean : cluster.getClusterItems()) {
                            builder.include(new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLon())));
                        }
                        gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
                    }
                }
            }
            return true;
        });
        gaodeAmap.mAMap.setMinZoomLevel(13.0F);
    }

    /**
     * Removes every area anchor marker from the map and empties the list. A null or empty list
     * returns at once, and any exception is printed and swallowed.
     */
    @Override
    public void removeSampleAreaPoint() {
        try {
            if (ObjectUtils.isEmpty(sampleAreaPoint)) {
                return;
            }
            for (Marker marker : sampleAreaPoint) {
                marker.remove();
            }
            // The list is cleared after the markers are removed, so it holds no markers that are
            // gone from the map.
            sampleAreaPoint.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same removal for line-start markers, used when switching to clusters, when the sample
     * list is empty, and on cleanup.
     */
    @Override
    public void removeSampleLineStartPoints() {
        try {
            if (ObjectUtils.isEmpty(sampleLineStartPoints)) {
                return;
            }
            for (Marker marker : sampleLineStartPoints) {
                marker.remove();
            }
            sampleLineStartPoints.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same removal for point-sample markers.
     */
    @Override
    public void removeSamplePoints() {
        try {
            if (ObjectUtils.isEmpty(samplePoints)) {
                return;
            }
            for (Marker marker : samplePoints) {
                marker.remove();
            }
            samplePoints.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every sample polyline; emptying the list lets the next drawSamplesInBounds pass
     * build them again.
     */
    @Override
    public void removeSamplePolyLines() {
        try {
            if (ObjectUtils.isEmpty(samplePolylines)) {
                return;
            }
            for (Polyline polyline : samplePolylines) {
                polyline.remove();
            }
            samplePolylines.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every sample polygon; emptying the list lets the next drawSamplesInBounds pass build
     * them again.
     */
    @Override
    public void removeSamplePolygons() {
        try {
            if (ObjectUtils.isEmpty(samplePolygons)) {
                return;
            }
            for (Polygon polygon : samplePolygons) {
                polygon.remove();
            }
            samplePolygons.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every record marker; createSampleTodayRecord calls it when the record list is empty.
     */
    @Override
    public void removeSampleTodayRecord() {
        try {
            if (ObjectUtils.isEmpty(samplePointsTodayRecord)) {
                return;
            }
            for (Marker marker : samplePointsTodayRecord) {
                marker.remove();
            }
            samplePointsTodayRecord.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the highlight marker if present and clears the field, so a second call does nothing.
     */
    @Override
    public void removeSelectSample() {
        Marker selectSampleMarker = this.selectSampleMarker;
        if (selectSampleMarker != null) {
            selectSampleMarker.remove();
        }
        this.selectSampleMarker = null;
    }

    /**
     * Has no body, so the calls from createSampleAreas2 and destroyClean leave everything as it
     * is.
     */
    @Override
    public void removeSamplePointsToday() {}
}
