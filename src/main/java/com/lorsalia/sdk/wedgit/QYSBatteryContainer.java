/*
 * Inflates a layout holding a bar and a label into itself. setPower clamps its value, prints it
 * with a percent sign and swaps the bar's background drawable by band.
 */
package com.lorsalia.sdk.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsalia.sdk.R;

/**
 * The seal's battery: a bar coloured by level (low under 20, warning under 50, else full) and the
 * percentage.
 */
public class QYSBatteryContainer extends LinearLayout {
    private View mBatteryView;
    private TextView mTvPower;

    public QYSBatteryContainer(Context context) {
        this(context, null);
    }

    public QYSBatteryContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated children directly to this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.item_battery_container, this, true);
        mBatteryView = findViewById(R.id.batteryview);
        mTvPower = findViewById(R.id.tv_battery_power);
    }

    public void setPower(int power) {
        // Clamps to 0 through 100: 120 shows 100% and -5 shows 0%.
        int level = Math.max(0, Math.min(100, power));
        mTvPower.setText(level + "%");
        // The bands are 0 to 19 low, 20 to 49 warning, and 50 or more full.
        if (level < 20) {
            mBatteryView.setBackgroundResource(R.drawable.shape_battery_low);
        } else if (level < 50) {
            mBatteryView.setBackgroundResource(R.drawable.shape_battery_warning);
        } else {
            mBatteryView.setBackgroundResource(R.drawable.shape_battery_full);
        }
    }
}
