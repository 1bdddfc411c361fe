/*
 * Shows a bottom-anchored sheet that opens an external map app with a route to one stored
 * destination. The constructor receives the list of app keys to offer, and onCreate hides all
 * three app rows before revealing only the ones the list names. setMapValue must be called before
 * a row is tapped, because the shared click listener reads the destination fields and refuses to
 * launch while either coordinate is zero. The Amap and Baidu launches each build a view Intent
 * from the destination and show a toast when no app accepts it.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.amap.api.maps.model.LatLng;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.NoDoubleClickUtils;

import toast.ToastUtils;

import java.util.List;

import decor.DecorViewHelper;

public class NavigationDialog1 extends Dialog {

    private Context context;
    private List<String> list;
    private LinearLayout linAMap,linBaiduMap,linTencentMap;

    /**
     * Both coordinates default to 0, which the click listener treats as "no destination set".
     */
    private double dlat,dlon;//终点经纬度
    private String  dname ="";//终点名称

    public NavigationDialog1(Context context, List<String> list) {
        super(context, R.style.common_DialogStyle);
        this.context = context;
        this.list = list;
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_navigation1);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        linAMap = findViewById(R.id.lin_amap);
        linBaiduMap = findViewById(R.id.lin_baidu_map);
        linTencentMap = findViewById(R.id.lin_tencent_map);

        linAMap.setVisibility(View.GONE);
        linBaiduMap.setVisibility(View.GONE);
        linTencentMap.setVisibility(View.GONE);


        // Only the exact keys "amap" and "baidu" reveal a row. Other entries are ignored, and a
        // duplicate just sets the same row visible again.
        for(String name:list){
            if("amap".equals(name)){

                linAMap.setVisibility(View.VISIBLE);
                continue;
            }

            if("baidu".equals(name)){

                linBaiduMap.setVisibility(View.VISIBLE);
                continue;
            }

        }

        findViewById(R.id.lin_amap).setOnClickListener(listener);
        findViewById(R.id.lin_baidu_map).setOnClickListener(listener);
        findViewById(R.id.lin_tencent_map).setOnClickListener(listener);

        findViewById(R.id.tv_cancel).setOnClickListener(listener);

        // The null check only guards the layout step. When the window exists, the sheet is pinned
        // to the bottom edge at full width and content height.
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Stores the destination used by the next click. Coordinates go to Amap unchanged and are
     * converted before being sent to Baidu, so they should be in the system Amap uses. A 0 for
     * either coordinate makes every app row show the missing-destination toast instead.
     */
    public void setMapValue(double dlat,double dlon,String dname){

        this.dlat = dlat;
        this.dlon = dlon;
        this.dname = dname;

    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Repeated taps inside the debounce window are dropped entirely. The dialog is
            // dismissed before any launch, so it is already closed when the map app opens.
            if(!NoDoubleClickUtils.isDoubleClick()){

                dismiss();

                // The cancel view shares this listener and matches no branch, so it only
                // dismisses. With unset coordinates, it still shows the toast.
                if(dlat != 0 && dlon !=0){

                    if(v.getId() == R.id.lin_amap){
                        toAMap(dlat,dlon,dname);
                    }else if(v.getId() == R.id.lin_baidu_map){
                        toBaiduMap(dlat,dlon,dname);
                    }else if(v.getId() == R.id.lin_tencent_map){
                        toTencentMap(dlat,dlon,dname);
                    }

                }else {
                    ToastUtils.show("缺少终点信息!");
                }

            }
        }
    };


    // 高德
    private void toAMap(double dlat,double dlon,String dname){
        // Any exception becomes the not-found toast, for example ActivityNotFoundException when no
        // activity in that package handles the Intent.
        try {
            Intent navigation=new Intent();
            navigation.setAction(Intent.ACTION_VIEW);

            navigation.setPackage("com.autonavi.minimap");
            navigation.addCategory(Intent.CATEGORY_DEFAULT);
            // dname is URI-encoded so that spaces, ampersands or Chinese characters cannot break
            // the query string. The coordinates are concatenated as Java's default double text.
            Uri uri=Uri.parse("amapuri://route/plan/?dlat="+dlat+"&dlon="+dlon+"&dname="+Uri.encode(dname)+"&dev=0&t=0");
            navigation.setData(uri);
            context.startActivity(navigation);

        }catch (Exception e){
            ToastUtils.show("未找到高德地图客户端!");
        }

    }

    // 高德坐标转换成百度
    private LatLng gaoDeToBaidu(double lat, double lon) {
        // Converts a point to the bd09ll system named in the Baidu URI. It perturbs the polar
        // radius and angle by tiny sine and cosine terms and then adds a fixed offset; x is
        // longitude and y is latitude. Example: lat 39.9, lon 116.4 gives z of about 123.05 and
        // theta of about 0.33 rad. The result moves about 0.006 north and 0.0065 east, plus under
        // 0.0004 from the angle term.
        double x_pi = Math.PI * 3000.0 / 180.0;
        double x = lon, y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lon);
    }

    // 百度
    private void toBaiduMap(double dlat,double dlon,String dname){
        try {
            // The Intent names no package, so any installed app that handles the baidumap scheme
            // can open it.
            LatLng latLng = gaoDeToBaidu(dlat, dlon);
            double lat = latLng.latitude;
            double lon = latLng.longitude;
            Intent navigation=new Intent();
            // The destination combines the encoded name with the converted latlng, and
            // mode=driving asks for a driving route.
            navigation.setData(Uri
                    .parse("baidumap://map/direction?" +
                            "coord_type=bd09ll&mode=driving&destination=name:"+Uri.encode(dname)+"|latlng:"+lat+","+lon+"&src=com.obravik.carmgt"));
            context.startActivity(navigation);

        }catch (Exception e){

            ToastUtils.show("未找到百度地图客户端!");
        }

    }

    // 腾讯
    private void toTencentMap(double dlat,double dlon,String dname){
    }

}
