/*
 * Builds the map's info window for markers whose attached object is a CarBean, showing its title
 * in the common_info_window layout.
 */
package com.obravik.common_library.widgets.amap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.obravik.common_library.R;
import com.obravik.common_library.widgets.amap.trajectory.CarBean;

import decor.DecorViewHelper;

public class InfoWinAdapter implements AMap.InfoWindowAdapter {
    private Context mContext;
    private View info_window;

    public InfoWinAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        ViewHolder holder = new ViewHolder();
        // A new view is inflated on every call and stored in info_window with its holder as tag.
        // Returning null leaves the frame to the map, which then asks getInfoContents.
        info_window = LayoutInflater.from(mContext).inflate(R.layout.common_info_window, null);
        DecorViewHelper.getInstance().apply(info_window);
        holder.tv_titlename = info_window.findViewById(R.id.text_title);
        info_window.setTag(holder);
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Reads the view saved by getInfoWindow, so it relies on that call coming first; a marker
        // object that is not a CarBean fails the cast.
        ViewHolder binderView = (ViewHolder) info_window.getTag();

        CarBean carBean = (CarBean) marker.getObject();
        binderView.tv_titlename.setText(carBean.getTitle());
        return info_window;
    }

    public static class ViewHolder  {
        TextView tv_titlename;
    }
}
