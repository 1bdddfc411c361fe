/*
 * Shows a bottom choice dialog offering two map apps for driving to one destination, given as lat
 * and lon strings plus an address. initEvent fills the list. A click parses the coordinates and,
 * by position, launches either the AMap route planner with the raw coordinates or the Baidu
 * direction page with coordinates first run through gaoDeToBaidu. A failure to parse, or to start
 * either app, ends in a toast rather than an exception.
 */
package com.obravik.common_library.saasWeb.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationDialog extends CommonBottomChooseDialog {
    
    private Context context;
    /**
     * Kept as strings and parsed only when an item is clicked, so a bad value shows up as a toast
     * at that point.
     */
    private String lat,lon,address;
    
    public NavigationDialog(Context context,String lat,String lon,String address) {
        super(context);
        this.context = context;
        this.lat = lat;
        this.lon = lon;
        this.address = address;
    }
    
    /**
     * 高德转百度
     * @param la1 Y
     * @param lo1 X
     * @return 转换后的经纬度
     */
    private Map<String,Double> gaoDeToBaidu(double la1, double lo1){
        //x
        double bd_lon;
        //y
        double bd_lat;
        // Shifts the point by scaling its distance from the origin and rotating its angle
        // slightly, then adds fixed offsets; e.g. la1=0, lo1=0 gives z=0 and theta=0.000003, so
        // the result is lon 0.0065, lat 0.006.
        double pi = Math.PI * 3000.0 / 180.0;
        double x = lo1;
        double y = la1;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * pi);
        bd_lon = z * Math.cos(theta) + 0.0065;
        bd_lat = z * Math.sin(theta) + 0.006;
        Map<String,Double> map = new HashMap<>();
        // The keys "lon" and "lat" must match the ones read back in toBaiduMap.
        map.put("lon",bd_lon);
        map.put("lat",bd_lat);
        return map;
    }

    /**
     * 跳转到高德地图
     */
    private void toAMap(double lat,double lon,String address){
        try{
            Intent intent = new Intent();
            //启动高德
            intent.setAction("android.intent.action.VIEW");
            String packageName = "com.autonavi.minimap";
            intent.setPackage(packageName);
            intent.addCategory("android.intent.category.DEFAULT");
            // Uri.encode keeps spaces or & in the address from breaking the query string; the
            // coordinates are appended in Java's default double format.
            String uri = "amapuri://route/plan/?dlat="+lat+"&dlon="+lon+"&dname="+Uri.encode(address)+"&dev=0&t=0";
            intent.setData(Uri.parse(uri));
            context.startActivity(intent);
        }catch (Exception e){
            // Failures from startActivity, such as no app handling the intent, end here.
            ToastUtils.show("未找到高德地图客户端!");
        }
    }

    /**
     * 跳转到百度地图
     */
    private void toBaiduMap(double lat,double lon,String address){
        try {
            // Only the Baidu URI gets converted coordinates, matching its coord_type=bd09ll
            // parameter; AMap receives them unchanged.
            Map<String,Double> différenceMap = gaoDeToBaidu(lat,lon);
            double toLat= différenceMap.get("lat");
            double toLon= différenceMap.get("lon");
            Intent intent1 = new Intent();
            intent1.setData(Uri.parse("baidumap://map/direction?coord_type=bd09ll&mode=driving&destination=name:"
                    + Uri.encode(address) + "|latlng:" + toLat + "," + toLon + "&src=com.example.fleet"));
            context.startActivity(intent1);
        }catch (Exception e){
            ToastUtils.show("未找到百度地图客户端!");
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The list order defines the positions handled in onItemClickPosition: 0 for AMap, 1 for
        // Baidu.
        List<String> data = new ArrayList<>();
        data.add("高德地图");
        data.add("百度地图");
        // Without an adapter, the dialog shows no items and no click handler is set.
        if (bottomChooseDialogAdapter != null){
            bottomChooseDialogAdapter.setNewData(data);
            bottomChooseDialogAdapter.setOnItemClickListener((adapter, view, position) ->  onItemClickPosition(position));
        }
    }

    public void onItemClickPosition(int position) {
        try {
            // A NumberFormatException from either parse, or a NullPointerException for a null
            // string, lands in the catch below; any position other than 0 or 1 does nothing.
            double latDouble= Double.parseDouble(lat);
            double lonDouble= Double.parseDouble(lon);
            if (position == 0){
                toAMap(latDouble,lonDouble,address);
            }else if (position == 1){
                toBaiduMap(latDouble,lonDouble,address);
            }
        }catch (Exception e){
            ToastUtils.show("经纬度格式错误!");
        }
    }

    @Override
    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        super.setOnItemClickLister(onItemClickLister);
    }
}
