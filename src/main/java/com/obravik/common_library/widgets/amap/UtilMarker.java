/*
 * Draws and updates AMap overlays for vehicles, facilities, staff, stop points, fences, and
 * clock-in or patrol spots, all through static helpers. Most marker icons are built the same way:
 * a layout is inflated, filled from a location bean, passed through DecorViewHelper, and
 * snapshotted with BitmapDescriptorFactory.fromView. The bean is then attached with setObject, so
 * the enlarge and shrink methods can later rebuild the icon from it. The car, facility and staff
 * batch methods first recycle and remove the markers in the caller's list. They then refill it so
 * that each marker's z-index equals its list index, and report counts through
 * IMarkerCancelableCallback.onFinish. Fence circles, polygons and centre markers live in static
 * lists that are shared across calls and emptied by the clear methods.
 */
package com.obravik.common_library.widgets.amap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.utils.AppInfoUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.MarkerIconUtil;
import com.obravik.common_library.widgets.amap.infowindow.marker.BaseMarkerView;
import com.obravik.common_library.widgets.amap.infowindow.view.PointMarkerView;
import com.obravik.common_library.widgets.amap.infowindow.viewholder.MapInfoWindowViewHolder;
import com.obravik.common_library.widgets.amap.service.IMarkerCancelableCallback;
import com.obravik.network_library.model.CarLocationBean;
import com.obravik.network_library.model.CarTrackToBean;
import com.obravik.network_library.model.EmpLocationBean;
import com.obravik.network_library.model.OilHistroyListBean;
import com.obravik.network_library.model.VehOilStatisticsHistoryBean;
import com.obravik.network_library.model.carinfo.VehEquipmentBean;
import com.obravik.network_library.model.enclosure.FenceBean;
import com.obravik.network_library.model.enclosure.RegionRangeBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

/**
 * Marker 工具类1
 */

public class UtilMarker {

  /**
   * Live circle overlays of circular fences, filled by createFence and emptied by
   * clearCircleListData; the list is null until the first createFence call.
   */
  public static List<Circle> circleList;
  /**
   * Polygon overlays of polygon fences; entry k here matches entry k in fenceBeanList, because
   * both are appended in the same step and cleared in the same step.
   */
  public static List<Polygon> polygonList;
  /**
   * Holds only polygon-type fences, not circles, so its indexes line up with polygonList.
   */
  public static List<FenceBean> fenceBeanList;
  /**
   * This literal rounds to the same double as Math.PI.
   */
  private static final Double PI = 3.1415926535897932384626;
  /**
   * About 57.2958 degrees per radian, so dividing an angle in degrees by it gives radians, e.g.
   * 180 / 57.2958 ≈ 3.1416.
   */
  private static final Double DEGREE_DIVISOR = 180 / PI;

  /**
   * Centre markers of circular fences, appended in the same branch and order as circleList.
   */
  public static List<Marker> fenceMarker; //电子围栏特殊标识
  /**
   * Only read and emptied by clearAllMarkerData in this class.
   */
  public static List<Marker> carMarker; //车辆标识

  /**
   * 车辆标识
   *
   * @param context
   * @param list
   * @param map
   * @param markers
   */
  public static void addCarMarker(Context context, AMap map, List<CarLocationBean> list,
      List<Marker> markers, IMarkerCancelableCallback callback) {
    // Drop the previous batch: each marker that has options and an icon gets its icon bitmap
    // recycled and is removed from the map, then the list is emptied so new indexes start at 0.
    for (Marker marker : markers) {
      if (marker == null) {
        continue;
      }
      if (marker.getOptions() != null && marker.getOptions().getIcon() != null) {
        marker.getOptions().getIcon().recycle();
        marker.remove();
      }
    }
    markers.clear();

    LayoutInflater inflater = LayoutInflater.from(context);
    Marker mMarker;
    // start counts every added marker and doubles as its z-index; stop0, stop4 and stop3 count
    // vehicles by status for the callback.
    int start = 0;
    int stop0 = 0;
    int stop3 = 0;
    int stop4 = 0;
    // With a null or empty list no marker is added and the callback still runs, reporting all
    // zeros.
    if (!ObjectUtils.isEmpty(list) && list.size() > 0) {
      LatLngBounds.Builder bounds = LatLngBounds.builder();
      for (CarLocationBean data : list) {
        MarkerOptions options = new MarkerOptions();
        // Flat markers lie against the map plane.
        options.setFlat(true);
        // LatLng takes latitude first, so the value from getVcpShiftLat goes first and
        // getVcpShiftLon second, whatever the local names say.
        double mLng = data.getVcpShiftLat();
        double mLat = data.getVcpShiftLon();
        options.position(new LatLng(mLng, mLat));
        bounds.include(new LatLng(mLng, mLat));
        View view = null;
        View view1 = null;
        TextView text = null;
        // A fresh view per marker: the icon is a bitmap snapshot of it, so text and image must be
        // set before fromView is called below.
        view = inflater.inflate(R.layout.common_view_marker_location, null);
        DecorViewHelper.getInstance().apply(view);
        text = (TextView) view.findViewById(R.id.tv_text);
        view1 = view.findViewById(R.id.icon_marker);
        // setTextSize(float) uses sp units, so labels on that model are drawn at 10sp.
        if (StringUtils.equals(AppInfoUtils.getModel(), "MUMU")) { //当系统型号为MUMU时，字体默认为10号，其他不变
          text.setTextSize(10);
        }
        ((ImageView) view1).setBackgroundResource(MarkerIconUtil.getCarIcon(data));
        // The label falls back to the licence plate when the internal number is empty or null.
        if (!StringUtils.isEmpty(data.getProjectInnerNo())) { //内部编号
          text.setText(data.getProjectInnerNo());
        } else {
          text.setText(data.getVehLicense()); //车牌号
        }

        // Label visibility depends on the runtime class name of the context; for any other
        // activity the layout's own visibility is kept.
        if (context.getClass().getSimpleName().equals("CarDispatchActivity")) {  //车辆调度地图不显示车牌
          text.setVisibility(View.GONE);
        } else if (context.getClass().getSimpleName().equals("MainActivity")) {  //主页地图显示车牌
          text.setVisibility(View.VISIBLE);
        }
        // Maintenance status takes priority, so such a vehicle adds to stop3 only. E.g. enable
        // status 维修 with online status 0 is counted once, in stop3, not in stop0.
        if (StringUtils.equals(data.getEnableStatus(), "维修")) {
          stop3++;
        } else {
          if (StringUtils.equals(data.getOnlineStatus(), "0")) {
            stop0++;
          } else if (StringUtils.equals(data.getOnlineStatus(), "3")) {
            stop4++;
          }
        }
        options.icon(BitmapDescriptorFactory.fromView(view));
        mMarker = map.addMarker(options);
        mMarker.setAnchor(0.5f, 0.5f);
        markers.add(mMarker);
        // The bean is attached so click handlers and the resize methods can read it back with
        // getObject().
        mMarker.setObject(data);
        // The z-index equals the marker's index in markers, which getAmplificationOrNarrowNew
        // relies on when it replaces a marker with markers.set(zIndex, ...).
        mMarker.setZIndex(start);
        ++start;
        growInfoAnimation(mMarker);
      }
    }
    // Arguments in order: total markers, online status 0 count, online status 3 count, maintenance
    // count, and 0.
    callback.onFinish(start, stop0, stop4, stop3, 0);
  }

  /**
   * 设施
   *
   * @param context
   * @param bean
   */
  public static void addFacility(Context context, AMap map, FacilityInfoBean bean) {
    // Adds one labelled facility marker without storing or returning it; nothing is drawn when the
    // latitude string is empty or null.
    LayoutInflater inflater = LayoutInflater.from(context);
    if (!StringUtils.isEmpty(bean.getPositionLat())) {
      MarkerOptions options = new MarkerOptions();
      options.setFlat(true);
      // Only the latitude is checked, so an empty, null or non-numeric longitude makes
      // Double.parseDouble throw.
      double mLng = Double.parseDouble(bean.getPositionLat());
      double mLat = Double.parseDouble(bean.getPositionLon());
      options.position(new LatLng(mLng, mLat));
      View view = inflater.inflate(R.layout.common_view_marker_location, null);
      DecorViewHelper.getInstance().apply(view);
      TextView text = (TextView) view.findViewById(R.id.tv_text);
      text.setText(StringUtils.isEmpty(bean.getFacilityName()) ? "" : bean.getFacilityName());
      text.setVisibility(View.VISIBLE);
      View view1 = view.findViewById(R.id.icon_marker);
      // The bean is stored on the icon view as well as on the marker.
      view1.setTag(bean);
      ((ImageView) view1).setBackgroundResource(MarkerIconUtil.getFacilityIcon(bean));
      options.icon(BitmapDescriptorFactory.fromView(view));
      Marker marker = map.addMarker(options);
      marker.setAnchor(0.5f, 0.5f);
      marker.setObject(bean);
      growInfoAnimation(marker);
    }
  }

  /**
   * 单个设施详情地图
   *
   * @param context
   * @param bean
   */
  public static Marker addFacilityDetail(List<Marker> markers, Context context, AMap map, FacilityInfoBean bean) {
    // Same clearing as the batch methods, so markers ends up holding only the new detail marker.
    for (Marker marker : markers) {
      if (marker == null) {
        continue;
      }
      if (marker.getOptions() != null && marker.getOptions().getIcon() != null) {
        marker.getOptions().getIcon().recycle();
        marker.remove();
      }
    }
    markers.clear();
    LayoutInflater inflater = LayoutInflater.from(context);
    MarkerOptions options = new MarkerOptions();
    options.setFlat(true);
    // Both coordinates are parsed with no emptiness check, so a missing position throws here.
    double mLng = Double.parseDouble(bean.getPositionLat());
    double mLat = Double.parseDouble(bean.getPositionLon());
    options.position(new LatLng(mLng, mLat));
    // Uses the image-only layout, so no name label is shown.
    View view = inflater.inflate(R.layout.common_view_marker_image, null);
    DecorViewHelper.getInstance().apply(view);
    View view1 = view.findViewById(R.id.icon_marker);
    ((ImageView) view1).setBackgroundResource(MarkerIconUtil.getFacilityIcon(bean));
    options.icon(BitmapDescriptorFactory.fromView(view));
    Marker marker = map.addMarker(options);
    marker.setAnchor(0.5f, 0.5f);
    markers.add(marker);
    marker.setObject(bean);
    // Unlike the batch methods, the z-index comes from the bean's tag rather than a list position.
    marker.setZIndex(bean.getTag());
    growInfoAnimation(marker);
    return marker;
  }

  /**
   * 设施标识
   *
   * @param context
   * @param list
   * @param map
   * @param markers
   */
  public static void addFacilityMarker(Context context, AMap map, List<FacilityInfoBean> list,
      List<Marker> markers, IMarkerCancelableCallback callback) {
    // Old facility markers are recycled, removed and cleared exactly as in addCarMarker.
    for (Marker marker : markers) {
      if (marker == null) {
        continue;
      }
      if (marker.getOptions() != null && marker.getOptions().getIcon() != null) {
        marker.getOptions().getIcon().recycle();
        marker.remove();
      }
    }
    markers.clear();
    int start = 0;
    if (!ObjectUtils.isEmpty(list) && list.size() > 0) {
      int size = list.size();
      LatLngBounds.Builder bounds = LatLngBounds.builder();
      LayoutInflater inflater = LayoutInflater.from(context);
      for (int i = 0; i < size; i++) {
        FacilityInfoBean bean = list.get(i);
        MarkerOptions options = new MarkerOptions();
        options.setFlat(true);
        // An empty coordinate becomes 0, so a facility without a position is placed at latitude 0,
        // longitude 0 instead of being skipped.
        double mLng = StringUtils.isEmpty(bean.getPositionLat()) ? 0 : Double.parseDouble(bean
            .getPositionLat());
        double mLat = StringUtils.isEmpty(bean.getPositionLon()) ? 0 : Double.parseDouble(bean
            .getPositionLon());
        options.position(new LatLng(mLng, mLat));
        bounds.include(new LatLng(mLng, mLat));
        View view = inflater.inflate(R.layout.common_view_marker_location, null);
        DecorViewHelper.getInstance().apply(view);
        TextView text = (TextView) view.findViewById(R.id.tv_text);
        text.setText(StringUtils.isEmpty(bean.getFacilityName()) ? "" : bean.getFacilityName());
        if (StringUtils.equals(AppInfoUtils.getModel(), "MUMU")) { //当系统型号为MUMU时，字体默认为10号，其他不变
          text.setTextSize(10);
        }
        // Same class-name rule for label visibility as for cars.
        if (context.getClass().getSimpleName().equals("CarDispatchActivity")) {  //车辆调度地图不显示车牌
          text.setVisibility(View.GONE);
        } else if (context.getClass().getSimpleName().equals("MainActivity")) {  //主页地图显示车牌
          text.setVisibility(View.VISIBLE);
        }
        View view1 = view.findViewById(R.id.icon_marker);
        ((ImageView) view1).setBackgroundResource(MarkerIconUtil.getFacilityIcon(bean));
        options.icon(BitmapDescriptorFactory.fromView(view));
        Marker marker = map.addMarker(options);
        marker.setAnchor(0.5f, 0.5f);
        markers.add(marker);
        marker.setObject(bean);
        // i is both the list index and the z-index.
        marker.setZIndex(i);
        growInfoAnimation(marker);
        start++;
      }
    }
    // Reports only the total; the status counts are always 0 here.
    callback.onFinish(start, 0, 0, 0, 0);
  }

  /**
   * 设施标识
   *
   * @param list
   * @param map
   * @param markers
   */
  public static void addFacilityMarkerAnimateCamera(Context context, AMap
      map, List<FacilityInfoBean> list, List<Marker> markers, IMarkerCancelableCallback callback) {
    // Draws the same markers as addFacilityMarker, except that the 10sp size for that model is not
    // applied and the camera is moved afterwards.
    for (Marker marker : markers) {
      if (marker == null) {
        continue;
      }
      if (marker.getOptions() != null && marker.getOptions().getIcon() != null) {
        marker.getOptions().getIcon().recycle();
        marker.remove();
      }
    }
    markers.clear();
    int start = 0;
    if (!ObjectUtils.isEmpty(list) && list.size() > 0) {
      int size = list.size();
      LatLngBounds.Builder bounds = LatLngBounds.builder();
      LayoutInflater inflater = LayoutInflater.from(context);
      for (int i = 0; i < size; i++) {
        FacilityInfoBean bean = list.get(i);
        MarkerOptions options = new MarkerOptions();
        options.setFlat(true);
        double mLng = StringUtils.isEmpty(bean.getPositionLat()) ? 0 : Double.parseDouble(bean
            .getPositionLat());
        double mLat = StringUtils.isEmpty(bean.getPositionLon()) ? 0 : Double.parseDouble(bean
            .getPositionLon());
        options.position(new LatLng(mLng, mLat));
        bounds.include(new LatLng(mLng, mLat));
        View view = inflater.inflate(R.layout.common_view_marker_location, null);
        DecorViewHelper.getInstance().apply(view);
        TextView text = (TextView) view.findViewById(R.id.tv_text);
        text.setText(StringUtils.isEmpty(bean.getFacilityName()) ? "" : bean.getFacilityName());

        if (context.getClass().getSimpleName().equals("CarDispatchActivity")) {  //车辆调度地图不显示车牌
          text.setVisibility(View.GONE);
        } else if (context.getClass().getSimpleName().equals("MainActivity")) {  //主页地图显示车牌
          text.setVisibility(View.VISIBLE);
        }
        View view1 = view.findViewById(R.id.icon_marker);
        ((ImageView) view1).setBackgroundResource(MarkerIconUtil.getFacilityIcon(bean));
        options.icon(BitmapDescriptorFactory.fromView(view));
        Marker marker = map.addMarker(options);
        marker.setAnchor(0.5f, 0.5f);
        markers.add(marker);
        marker.setObject(bean);
        marker.setZIndex(i);
        growInfoAnimation(marker);
        start++;
      }
      // Moves the camera so every added position fits in view with 200 padding; only reached for a
      // non-empty list.
      map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 200));
    }
    callback.onFinish(start, 0, 0, 0, 0);
  }

  /**
   * 员工标识
   *
   * @param context
   * @param list
   * @param map
   * @param markers
   */
  public static void addPeopleMarker(Context context, AMap map, List<EmpLocationBean.DataListBean>
      list, List<Marker> markers, IMarkerCancelableCallback callback) {
    // Old staff markers are recycled, removed and cleared as in addCarMarker.
    for (Marker marker : markers) {
      if (marker == null) {
        continue;
      }
      if (marker.getOptions() != null && marker.getOptions().getIcon() != null) {
        marker.getOptions().getIcon().recycle();
        marker.remove();
      }
    }
    markers.clear();
    LayoutInflater inflater = LayoutInflater.from(context);
    Marker mMarker;
    int start = 0;
    // stop2 and stop3 count staff whose online status is 2 and 3; any other status is counted only
    // in start.
    int stop2 = 0;
    int stop3 = 0;
    if (!ObjectUtils.isEmpty(list) && list.size() > 0) {
      LatLngBounds.Builder bounds = LatLngBounds.builder();
      for (EmpLocationBean.DataListBean data : list) {
        MarkerOptions options = new MarkerOptions();
        options.setFlat(true);
        double mLng = StringUtils.isEmpty(data.getPositionLat()) ? 0 : Double.parseDouble(data
            .getPositionLat());
        double mLat = StringUtils.isEmpty(data.getPositionLon()) ? 0 : Double.parseDouble(data
            .getPositionLon());
        options.position(new LatLng(mLng, mLat));
        bounds.include(new LatLng(mLng, mLat));
        View view = null;
        View view1 = null;
        TextView text = null;
        view = inflater.inflate(R.layout.common_view_marker_location, null);
        DecorViewHelper.getInstance().apply(view);
        text = (TextView) view.findViewById(R.id.tv_text);
        view1 = view.findViewById(R.id.icon_marker);
        if (StringUtils.equals(AppInfoUtils.getModel(), "MUMU")) { //当系统型号为MUMU时，字体默认为10号，其他不变
          text.setTextSize(10);
        }
        ((ImageView) view1).setBackgroundResource(MarkerIconUtil.getPeopleIcon(data));
        // A null real name becomes an empty label.
        text.setText(data.getRealName() != null ? data.getRealName() : "");
        if (StringUtils.equals(data.getOnlineStatus(), "2")) {
          ++stop2;
        } else if (StringUtils.equals(data.getOnlineStatus(), "3")) {
          ++stop3;
        }
        options.icon(BitmapDescriptorFactory.fromView(view));
        mMarker = map.addMarker(options);
        mMarker.setAnchor(0.5f, 0.5f);
        markers.add(mMarker);
        mMarker.setObject(data);
        mMarker.setZIndex(start);
        ++start;
        growInfoAnimation(mMarker);
      }
    }
    // Reports the total, the status 2 count, the status 3 count, and zeros.
    callback.onFinish(start, stop2, stop3, 0, 0);
  }

  /**
   * 判断点是否在圆形区域内
   */
  public static boolean circleCon(AMap amap, LatLng latlng, Double radius, LatLng center) {
    // Uses the SDK's own Circle.contains: an invisible circle of the given radius is added around
    // center, the point is tested, and the circle is removed.
    CircleOptions options = new CircleOptions();
    options.center(center);
    options.radius(radius);
    options.visible(false);  //是否可见

    Circle circle = amap.addCircle(options);
    boolean contains = circle.contains(latlng);
    circle.remove();
    // clear() removes all overlays from the map, not only the test circle, so callers must redraw
    // anything they still need after this check.
    amap.clear();
    return contains;
  }

  /**
   * 时间标识
   *
   * @param context
   * @param list
   * @param map
   * @param markers
   */
  public static void timeMarker(Context context, AMap map, List<CarTrackToBean.WorkingMarkers>
      list, List<PointMarkerView<String>> markers, IMarkerCancelableCallback callback) {

    // For each old stop marker that has options and an icon, the view wrapper is destroyed and the
    // icon is recycled and removed; the list is then emptied.
    for (PointMarkerView<String> pointMarkerView : markers) {
      if (pointMarkerView == null) {
        continue;
      }
      if (pointMarkerView.getMarker().getOptions() != null && pointMarkerView.getMarker()
          .getOptions().getIcon() != null) {
        pointMarkerView.destory();
        pointMarkerView.getMarker().getOptions().getIcon().recycle();
        pointMarkerView.getMarker().remove();
      }
    }
    markers.clear();

    if (!ObjectUtils.isEmpty(list) && list.size() > 0) {
      int start = 0;
      for (CarTrackToBean.WorkingMarkers workingMarkers : list) {
        MarkerOptions options = new MarkerOptions();
        options.setFlat(true); //设置marker平贴地图效果
        // Lat and lng arrive as boxed numbers, so a null one throws on doubleValue().
        double mLat = workingMarkers.getLat().doubleValue();
        double mLng = workingMarkers.getLng().doubleValue();
        PointMarkerView<String> markerView = ((PointMarkerView.Builder) new PointMarkerView.Builder(context, map)
            .setPosition(new LatLng(mLat, mLng))
            .setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.stop_icon)))
            .create();
        // E.g. a diff time of 15 gives 停留15分钟.
        String textTop = "停留" + workingMarkers.getDiffTimes() + "分钟";
        // toString() on the parsed HTML keeps only the characters, so the string bound to the info
        // window is the duration line, then the start and end times on separate lines joined by
        // newline characters.
        String text = Html.fromHtml(" <font  color='#FF0000'>" + textTop + "</font>").toString()
            + "\n" + "开始时间：" + workingMarkers.getStartTime() + //开始时间
            "\n" + "结束时间：" + workingMarkers.getEndTime();
        // The info window layout shows that text in tvInfoWindow through bindData.
        markerView.bindInfoWindowView(new BaseMarkerView.BaseInfoWindowView<String>(R.layout.common_info_window_stop_time, text) {

          @Override
          public void bindData(MapInfoWindowViewHolder mapInfoWindowViewHolder, String data) {
            mapInfoWindowViewHolder.setText(R.id.tvInfoWindow, data);
          }
        });
        markerView.addToMap();
        markers.add(markerView);
        Marker mMarker = markerView.getMarker();
        // The working-marker bean is attached, and the z-index follows list order as in the other
        // batch methods.
        mMarker.setObject(workingMarkers);
        mMarker.setZIndex(start);
        ++start;
        if (start == 0) {
          markerView.setVisible(false);
        }
      }
    }
  }

  /**
   * 项目标点
   */
  public static Marker createProjectMarker(AMap mMap, LatLng latlng) {
    // A plain resource-icon marker with the default anchor; the caller keeps and removes it.
    MarkerOptions options = new MarkerOptions();
    options.position(latlng);
    options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_needle));
    return mMap.addMarker(options);
  }


  /**
   * 围栏标点
   */
  public static Marker createEnclosureMarker(AMap mMap, LatLng latlng) {
    // Same as createProjectMarker, but with the icon that createFence uses for circular fence
    // centres.
    MarkerOptions options = new MarkerOptions();
    options.position(latlng);
    options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.stop_img));
    return mMap.addMarker(options);
  }

  /**
   * 在地图上动态绘制围栏
   *
   * @param gaodeAmap
   * @param mMap
   * @param fengceDatas
   */
  public static void createFence(Context context, GaodeAmap gaodeAmap, AMap mMap,
      List<FenceBean> fengceDatas) {
    // The three shape lists are created together on first use; later calls first remove the
    // previous circles and polygons, so each call replaces the fences on the map.
    if (circleList == null) {
      circleList = new ArrayList<>();
      polygonList = new ArrayList<>();
      fenceBeanList = new ArrayList<>();
    } else {
      clearCircleListData();
    }
    // Fence markers are reset the same way.
    if (fenceMarker == null) { //电子围栏特殊标识
      fenceMarker = new ArrayList<>();
    } else {
      clearFenceMarkerData();
    }
    // i counts only circular fences and becomes their marker z-index.
    int i = 0;
    for (FenceBean data : fengceDatas) {
      MarkerOptions options = new MarkerOptions();
      options.setFlat(true);
      String mLatLng = data.getRegionRange();
      MLog.e("mLatLng==" + mLatLng + "");
      MLog.e("bean==" + data.getRegionType() + "");
      Gson gson = new Gson();
      // regionRange holds a JSON array of points; Gson returns null for a null string, and the
      // empty check below treats that like an empty array.
      List<RegionRangeBean> mLatLngData = gson.fromJson(mLatLng, new TypeToken<List<RegionRangeBean>>() {
      }.getType());
      // A fence with no points gets no shape or marker.
      if (ObjectUtils.isEmpty(mLatLngData)) {
        options.position(new LatLng(0, 0));
      } else {
        // Region type 1 is a polygon whose vertices are all the points in order; any type other
        // than 1 or 0 is skipped.
        if (StringUtils.equals("1", data.getRegionType())) { //多边形
          // 多边形顶点
          List<LatLng> points = new ArrayList<LatLng>();
          for (RegionRangeBean locationBean : mLatLngData) {
            double mLongitude = Double.parseDouble(locationBean.getLat() + "");
            double mDimension = Double.parseDouble(locationBean.getLon() + "");
            LatLng latLng = new LatLng(mLongitude, mDimension);
            points.add(latLng);
          }
          int colorX = Color.parseColor("#00FFFF");   //描边颜色
          // An ARGB alpha of 0x11 makes the fill black at about 7% opacity.
          int colorMaohao = Color.parseColor("#11000000");  //填充颜色
          // Polygons are drawn on gaodeAmap's map and get no marker.
          Polygon polygon = gaodeAmap.mAMap.addPolygon(
              new PolygonOptions()
                  .addAll(points)
                  .strokeWidth(5)
                  .strokeColor(colorX)
                  .fillColor(colorMaohao));
          polygonList.add(polygon);
          fenceBeanList.add(data);
        } else if (StringUtils.equals("0", data.getRegionType())) { //圆形
          // Type 0 is a circle centred on the first point; any further points are ignored.
          options.position(new LatLng(mLatLngData.get(0).getLat(), mLatLngData.get(0).getLon()));
          // The radius defaults to 2000 when regionRadius is empty; a non-numeric value makes
          // Double.valueOf throw.
          Circle circle = gaodeAmap.setCircleMore(new LatLng(mLatLngData.get(0).getLat(), mLatLngData.get(0).getLon())
              , Double.valueOf(StringUtils.isEmpty(data.getRegionRadius()) ? "2000" : data.getRegionRadius()));
          circleList.add(circle);

          options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.stop_img));
          // The centre marker goes on mMap, while the shapes go through gaodeAmap.
          Marker mMarker = mMap.addMarker(options);
          fenceMarker.add(mMarker);
          mMarker.setObject(data);
          mMarker.setZIndex(i);
          growInfoAnimation(mMarker);
          i++;
        }
      }
    }
  }

  /**
   * 创建打卡地址圈
   */
  public static Circle createClockInFence(GaodeAmap amap, LatLng centerPoint, String radius) {
    // The radius falls back to 2000 when empty and must otherwise parse as a number. Stroke width
    // 0 leaves only the translucent fill, with alpha 100 of 255.
    CircleOptions circleOptions = new CircleOptions()
        .center(centerPoint)
        .radius(ObjectUtils.isEmpty(radius) ? 2000 : Double.valueOf(radius))
        .strokeColor(Color.argb(100, 117, 209, 38))
        .fillColor(Color.argb(100, 117, 209, 38))
        .strokeWidth(0);

    return amap.mAMap.addCircle(circleOptions);
  }

  /**
   * 创建打卡地址标点
   */
  public static Marker createClockInMarker(AMap amap, LatLng latlng, Context context) {

    // The layout is used unchanged; its bitmap snapshot becomes the icon, placed with the default
    // anchor.
    View clockin_mkView = LayoutInflater.from(context).inflate(R.layout.common_clockin_marker, null);
    DecorViewHelper.getInstance().apply(clockin_mkView);
    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(clockin_mkView);

    MarkerOptions options = new MarkerOptions();
    options.position(latlng);
    options.icon(bitmapDescriptor);
    return amap.addMarker(options);
  }

  /**
   * 物业巡检标点
   */
  public static Marker createPropertyPatrolMarker(AMap amap, LatLng latlng, Context context, String
      num, String mPhoto) {

    // Builds a photo-count badge marker: the label reads N张, or 0张 when num is empty or null.
    View view = LayoutInflater.from(context).inflate(R.layout.common_patrol_marker, null);
    TextView textView = view.findViewById(R.id.tv_number);
    ImageView iv_img = view.findViewById(R.id.img);
    if (StringUtils.isEmpty(num)) {
      num = "0张";
      textView.setText(num);
    } else {
      textView.setText(num + "张");
    }
    // A non-empty photo string picks one icon and background pair, and an empty one picks the
    // other.
    if (!StringUtils.isEmpty(mPhoto)) {
      iv_img.setImageResource(R.mipmap.common_patrol_maps_icon);
      textView.setBackground(context.getResources().getDrawable(R.drawable.common_bg_3288fa_radius_6));
    } else {
      iv_img.setImageResource(R.mipmap.common_patrol_map_icon);
      textView.setBackground(context.getResources().getDrawable(R.drawable.common_bg_f18940_radius_6));
    }
    // Decoration runs after the text and backgrounds are set and before the snapshot, so the
    // snapshot shows the final view.
    DecorViewHelper.getInstance().apply(view);
    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);

    MarkerOptions options = new MarkerOptions();
    options.position(latlng);
    options.icon(bitmap);
    return amap.addMarker(options);
  }

  /**
   * 清除所有Marker的数据
   */
  public static void clearAllMarkerData() {

    // Only carMarker is handled; fence markers and fence shapes have their own clear methods.
    if (!ObjectUtils.isEmpty(carMarker)) {
      for (Marker oldMarker : carMarker) {
        // Null entries are skipped.
        if (ObjectUtils.isEmpty(oldMarker)) {
          continue;
        }
        oldMarker.getOptions().getIcon().recycle();
        oldMarker.remove();
      }
      carMarker.clear();
    }
  }

  /**
   * 判断是否在区域内
   */
  public static boolean polygonCon(AMap amap, List<LatLng> list, LatLng latlng) {

    // Same technique as circleCon: an invisible polygon is built from the vertices in order,
    // queried with contains, then removed.
    PolygonOptions options = new PolygonOptions();
    for (LatLng sLatLng : list) {
      options.add(sLatLng);
    }
    options.visible(false);  //是否可见

    Polygon polygon = amap.addPolygon(options);
    //判断点是否在多边形内
    boolean contains = polygon.contains(latlng);
    polygon.remove();
    // As in circleCon, clear() wipes every overlay on the map.
    amap.clear();
    return contains;
  }

  /**
   * 清除画的所有圆形区域数据
   */
  public static void clearCircleListData() {

    // A null list, as before the first createFence call, is skipped.
    if (!ObjectUtils.isEmpty(circleList)) {
      for (Circle circle : circleList) {
        circle.remove();
      }
      circleList.clear();
    }

    if (!ObjectUtils.isEmpty(polygonList)) {
      for (Polygon circle : polygonList) {
        circle.remove();
      }
      polygonList.clear();
      // fenceBeanList is emptied together with polygonList to keep the two lists' indexes aligned.
      fenceBeanList.clear();
    }
  }

  /**
   * 清除电子围栏标识
   */
  public static void clearFenceMarkerData() {

    // Each marker is removed from the map and the list is emptied; the icon is recycled first for
    // non-empty markers.
    if (!ObjectUtils.isEmpty(fenceMarker)) {
      for (Marker oldMarker : fenceMarker) {
        if (!ObjectUtils.isEmpty(oldMarker)) {
          oldMarker.getOptions().getIcon().recycle();
        }
        oldMarker.remove();
      }
      fenceMarker.clear();
    }
  }

  /**
   * 获取距离(米)
   *
   * @param longitudeA
   * @param latitudeA
   * @return
   */
  public static Double getDis(Double longitudeA, Double latitudeA,
      Double longitudeB, Double latitudeB) {
    // Spherical law of cosines: the sum is the dot product of two unit vectors built from the
    // argument angles in radians. acos gives the central angle, and 6378137 m (the WGS-84
    // equatorial radius) turns it into metres. The first and third arguments supply the sines in
    // the last product. E.g. a central angle of 0.001 rad gives about 6378 m, and equal points
    // give acos(1) = 0 m.
    return 6378137
        * Math.acos(Math.cos(longitudeA / DEGREE_DIVISOR)
        * Math.cos(latitudeA / DEGREE_DIVISOR)
        * Math.cos(longitudeB / DEGREE_DIVISOR)
        * Math.cos(latitudeB / DEGREE_DIVISOR)
        + Math.cos(longitudeA / DEGREE_DIVISOR)
        * Math.sin(latitudeA / DEGREE_DIVISOR)
        * Math.cos(longitudeB / DEGREE_DIVISOR)
        * Math.sin(latitudeB / DEGREE_DIVISOR)
        + Math.sin(longitudeA / DEGREE_DIVISOR)
        * Math.sin(longitudeB / DEGREE_DIVISOR));
  }

  /**
   * marker 放大缩小动画
   *
   * @param mMarkers
   */
  public static void growInfoAnimation(Marker mMarkers) {
    // Scales the marker from 0 to full size on both axes over 1000 ms, so a newly added marker
    // appears to grow in; it is called right after each marker is added.
    Animation greatAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f);   //定义缩放动画
    greatAnimation.setDuration(1000);  //设置动画持续时间为1秒
    mMarkers.setAnimation(greatAnimation);  //设置动画
    mMarkers.startAnimation();  //启动动画
  }

  /**
   * marker 放大缩小
   *
   * @param context
   * @param mMarker
   * @param isBig   true = 放大  false = 缩小
   */

  public static void getAmplificationOrNarrow(Context context, Marker mMarker, boolean isBig) {
    // Rebuilds the marker's icon in place, at big or small size, from the bean attached by the add
    // methods.
    if (mMarker == null) {
      return;
    }
    // The old icon bitmap is recycled before the new one is set.
    if (mMarker.getOptions() != null && mMarker.getOptions().getIcon() != null) {
      mMarker.getOptions().getIcon().recycle();
    }
    View view = null;
    LayoutInflater inflater = LayoutInflater.from(context);
    int viewRes = isBig ? R.layout.common_view_marker_big : R.layout.common_view_marker_small;
    view = inflater.inflate(viewRes, null);
    View view1 = view.findViewById(R.id.icon_marker);
    TextView text = (TextView) view.findViewById(R.id.tv_text);

    if (context.getClass().getSimpleName().equals("CarDispatchActivity")) {  //车辆调度地图不显示车牌
      text.setVisibility(View.GONE);
    } else if (context.getClass().getSimpleName().equals("MainActivity")) {  //主页地图显示车牌
      text.setVisibility(View.VISIBLE);
    }

    // Only car and facility beans fill the label and icon; any other attached object gets the bare
    // layout.
    if (mMarker.getObject() instanceof CarLocationBean) {
      CarLocationBean bean = (CarLocationBean) mMarker.getObject();
      if (!StringUtils.isEmpty(bean.getProjectInnerNo())) { //内部编号
        text.setText(bean.getProjectInnerNo());
      } else {
        text.setText(bean.getVehLicense());
      }
      ((ImageView) view1).setBackgroundResource(MarkerIconUtil.getCarIcon(bean));
    } else if (mMarker.getObject() instanceof FacilityInfoBean) {
      FacilityInfoBean bean = (FacilityInfoBean) mMarker.getObject();
      text.setText(bean.getFacilityName());
      ((ImageView) view1).setBackgroundResource(MarkerIconUtil.getFacilityIcon(bean));
    }
    // Decoration and the snapshot come last so the filled label and icon are captured.
    DecorViewHelper.getInstance().apply(view);
    mMarker.setIcon(BitmapDescriptorFactory.fromView(view));
    mMarker.setAnchor(0.5f, 0.5f);
  }


  /**
   * 将View 转Bitmap
   *
   * @param view
   * @return
   */

  private Bitmap loadBitmapFromView(View view) {
    // Draws the view at its current width and height onto a white ARGB_8888 bitmap; a view that
    // has not been laid out has a size of 0, and Bitmap.createBitmap then throws
    // IllegalArgumentException.
    int w = view.getWidth();
    int h = view.getHeight();
    Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(bmp);
    c.drawColor(Color.WHITE);
    /** 如果不设置canvas画布为白色，则生成透明 */
    view.layout(0, 0, w, h);
    view.draw(c);
    return bmp;
  }


  /**
   * 时间Marker 放大缩小
   *
   * @param context
   * @param mMarker
   * @param isBig   true = 放大  false = 缩小
   */

  public static void timeMarkerOrNarrow(Context context, Marker mMarker, boolean isBig) {
    // Swaps a stop marker's icon for the big or small stop layout; no data is bound, so each size
    // looks the same for every stop.
    if (mMarker == null) {
      return;
    }
    if (mMarker.getOptions() != null && mMarker.getOptions().getIcon() != null) {
      mMarker.getOptions().getIcon().recycle();
    }
    View view = null;
    LayoutInflater inflater = LayoutInflater.from(context);
    int viewRes = isBig ? R.layout.common_stop_time_marker_big : R.layout.common_stop_time_marker_small;
    view = inflater.inflate(viewRes, null);
    DecorViewHelper.getInstance().apply(view);
    mMarker.setIcon(BitmapDescriptorFactory.fromView(view));
    mMarker.setAnchor(0.5f, 0.5f);
  }

  public static void getAmplificationOrNarrowNew(Context context, Marker mMarker, boolean isBig, AMap mMap,
      List<Marker> markers1, List<Marker> markers2, List<Marker> markers3) {
    // Replaces the marker rather than changing its icon. A new marker with the big or small layout
    // is added at the same position and stored in the caller's list at the index given by the old
    // z-index; the old marker is then removed.
    if (mMarker == null) {
      return;
    }
    View view = null;
    LayoutInflater inflater = LayoutInflater.from(context);
    int viewRes = isBig ? R.layout.common_view_marker_big : R.layout.common_view_marker_small;
    view = inflater.inflate(viewRes, null);
    DecorViewHelper.getInstance().apply(view);
    View view1 = view.findViewById(R.id.icon_marker);
    TextView text = (TextView) view.findViewById(R.id.tv_text);
    // The 10sp size for that model is applied only to the small layout.
    if (!isBig && StringUtils.equals(AppInfoUtils.getModel(), "MUMU")) { //当系统型号为MUMU时，字体默认为10号，其他不变
      text.setTextSize(10);
    }
    if (context.getClass().getSimpleName().equals("CarDispatchActivity")) {  //车辆调度地图不显示车牌
      text.setVisibility(View.GONE);
    } else if (context.getClass().getSimpleName().equals("MainActivity")) {  //主页地图显示车牌
      text.setVisibility(View.VISIBLE);
    }
    MarkerOptions options;
    Marker mMarker2;
    // The attached bean chooses the target list: staff go to markers1, cars to markers2 and
    // facilities to markers3. E.g. a car marker with z-index 4 leads to markers2.set(4,
    // newMarker), so that list must already hold at least 5 entries or List.set throws.
    if (mMarker.getObject() instanceof EmpLocationBean.DataListBean) {
      EmpLocationBean.DataListBean data = (EmpLocationBean.DataListBean) mMarker.getObject();
      text.setText(data.getRealName() != null ? data.getRealName() : "");
      ((ImageView) view1).setBackgroundResource(MarkerIconUtil.getPeopleIcon(data));
      options = new MarkerOptions();
      options.setFlat(true);
      options.position(mMarker.getPosition());
      options.icon(BitmapDescriptorFactory.fromView(view));
      mMarker2 = mMap.addMarker(options);
      mMarker2.setAnchor(0.5f, 0.5f);
      markers1.set((int) mMarker.getZIndex(), mMarker2);
      // The bean and z-index are copied so a later resize of the new marker finds the same slot.
      mMarker2.setObject(mMarker.getObject());
      mMarker2.setZIndex(mMarker.getZIndex());
    } else if (mMarker.getObject() instanceof CarLocationBean) {
      CarLocationBean bean = (CarLocationBean) mMarker.getObject();
      if (!StringUtils.isEmpty(bean.getProjectInnerNo())) { //内部编号
        text.setText(bean.getProjectInnerNo());
      } else {
        text.setText(bean.getVehLicense());
      }
      ((ImageView) view1).setBackgroundResource(MarkerIconUtil.getCarIcon(bean));
      options = new MarkerOptions();
      options.setFlat(true);
      options.position(mMarker.getPosition());
      options.icon(BitmapDescriptorFactory.fromView(view));
      mMarker2 = mMap.addMarker(options);
      mMarker2.setAnchor(0.5f, 0.5f);
      markers2.set((int) mMarker.getZIndex(), mMarker2);
      mMarker2.setObject(mMarker.getObject());
      mMarker2.setZIndex(mMarker.getZIndex());
    } else if (mMarker.getObject() instanceof FacilityInfoBean) {
      FacilityInfoBean bean = (FacilityInfoBean) mMarker.getObject();
      text.setText(bean.getFacilityName());
      ((ImageView) view1).setBackgroundResource(MarkerIconUtil.getFacilityIcon(bean));
      options = new MarkerOptions();
      options.setFlat(true);
      options.position(mMarker.getPosition());
      options.icon(BitmapDescriptorFactory.fromView(view));
      mMarker2 = mMap.addMarker(options);
      mMarker2.setAnchor(0.5f, 0.5f);
      markers3.set((int) mMarker.getZIndex(), mMarker2);
      mMarker2.setObject(mMarker.getObject());
      mMarker2.setZIndex(mMarker.getZIndex());
    }
    // The old marker is removed and destroyed after its replacement is in the list, and only when
    // it still has options and an icon. For an object type not handled above this step still runs,
    // with no replacement added.
    if (mMarker.getOptions() != null && mMarker.getOptions().getIcon() != null) {
      mMarker.getOptions().getIcon().recycle();
      mMarker.remove();
      mMarker.destroy();
    }
  }

  /**
   * 车辆详情地图经纬度标识
   *
   * @param latLonPoint
   */
  public static Marker addOnlyMarker(Context context, AMap map, VehEquipmentBean latLonPoint) {
    // Returns null when the shifted latitude is empty or null; the longitude is parsed without a
    // check.
    LayoutInflater inflater = LayoutInflater.from(context);
    if (!StringUtils.isEmpty(latLonPoint.getShiftLat())) {
      MarkerOptions options = new MarkerOptions();
      options.setFlat(true);
      double mLng = Double.parseDouble(latLonPoint.getShiftLat());
      double mLat = Double.parseDouble(latLonPoint.getShiftLon());
      options.position(new LatLng(mLng, mLat));
      View view = inflater.inflate(R.layout.common_view_marker_location, null);
      DecorViewHelper.getInstance().apply(view);
      TextView text = (TextView) view.findViewById(R.id.tv_text);
      text.setVisibility(View.GONE);
      View view1 = view.findViewById(R.id.icon_marker);
      // A temporary CarLocationBean carrying only the status and class lets
      // MarkerIconUtil.getCarIcon choose the icon; it is not attached to the marker.
      CarLocationBean locationBean = new CarLocationBean();
      locationBean.setOnlineStatus(latLonPoint.getVehStatus());
      locationBean.setVehClassName(latLonPoint.getVehClass());
      ((ImageView) view1).setBackgroundResource(MarkerIconUtil.getCarIcon(locationBean));
      options.icon(BitmapDescriptorFactory.fromView(view));
      Marker marker = map.addMarker(options);
      marker.setAnchor(0.5f, 0.5f);
      growInfoAnimation(marker);
      return marker;
    }
    return null;
  }

  /**
   * 油量地图经纬度标识
   *
   * @param latLonPoint
   */
  public static <T> Marker addOilAddressMarker(Context context, AMap map, T latLonPoint) {
    // Accepts either oil bean type; any other type, or a position whose latitude or longitude is
    // exactly 0, returns null.
    LayoutInflater inflater = LayoutInflater.from(context);
    if (latLonPoint instanceof VehOilStatisticsHistoryBean) {
      VehOilStatisticsHistoryBean locationBean = (VehOilStatisticsHistoryBean) latLonPoint;
      MarkerOptions options = new MarkerOptions();
      options.setFlat(true);
      double mLng = locationBean.getPositionLat();
      double mLat = locationBean.getPositionLon();
      if (mLng != 0 && mLat != 0) {
        options.position(new LatLng(mLng, mLat));
        View view = inflater.inflate(R.layout.common_view_marker_location, null);
        DecorViewHelper.getInstance().apply(view);
        TextView text = (TextView) view.findViewById(R.id.tv_text);
        text.setVisibility(View.GONE);
        View view1 = view.findViewById(R.id.icon_marker);
        // Class, online status and enable status are copied into a temporary CarLocationBean only
        // to pick the car icon.
        CarLocationBean bean = new CarLocationBean();
        bean.setVehClassName(locationBean.getVehClass());
        bean.setOnlineStatus(locationBean.getOnlineStatus());
        bean.setEnableStatus(locationBean.getEnableStatus());
        ((ImageView) view1).setBackgroundResource(MarkerIconUtil.getCarIcon(bean));
        options.icon(BitmapDescriptorFactory.fromView(view));
        Marker marker = map.addMarker(options);
        marker.setAnchor(0.5f, 0.5f);
        growInfoAnimation(marker);
        return marker;
      }
    } else if (latLonPoint instanceof OilHistroyListBean) {
      OilHistroyListBean locationBean = (OilHistroyListBean) latLonPoint;
      MarkerOptions options = new MarkerOptions();
      options.setFlat(true);
      double mLng = locationBean.getPositionLat();
      double mLat = locationBean.getPositionLon();
      if (mLng != 0 && mLat != 0) {
        options.position(new LatLng(mLng, mLat));
        View view = inflater.inflate(R.layout.common_view_marker_location, null);
        DecorViewHelper.getInstance().apply(view);
        TextView text = (TextView) view.findViewById(R.id.tv_text);
        text.setVisibility(View.GONE);
        View view1 = view.findViewById(R.id.icon_marker);
        // Same icon selection as in the branch above.
        CarLocationBean bean = new CarLocationBean();
        bean.setVehClassName(locationBean.getVehClass());
        bean.setOnlineStatus(locationBean.getOnlineStatus());
        bean.setEnableStatus(locationBean.getEnableStatus());
        ((ImageView) view1).setBackgroundResource(MarkerIconUtil.getCarIcon(bean));
        options.icon(BitmapDescriptorFactory.fromView(view));
        Marker marker = map.addMarker(options);
        marker.setAnchor(0.5f, 0.5f);
        growInfoAnimation(marker);
        return marker;
      }
    }
    return null;
  }

}
