/*
 * Formats a distance stored as the Value's float into localized text. The default constructor
 * fixes nameUnit to a literal and the type flag to 2, but display ignores nameUnit and uses the
 * unit_km string and plural_unit_m plurals resources instead. Values of 10 or more are divided by
 * 1000 and shown with unit_km to two decimals. Smaller values use plural_unit_m with one decimal.
 * Parcel writing is inherited.
 */
package com.vivo.healthservice.kit.bean.data.field.type;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.vivo.healthservice.kit.VLog;
import com.vivo.healthservice.kit.bean.data.Field;
import com.vivo.healthservice.kit.bean.data.Value;

import java.text.DecimalFormat;

public final class DistanceFieldType extends CommonFieldType implements Parcelable {
    private static final String TG = "DistanceFieldType";

    public static final Creator<DistanceFieldType> CREATOR =
            new Creator<DistanceFieldType>() {
                @Override
                public DistanceFieldType createFromParcel(Parcel source) {
                    return new DistanceFieldType(source);
                }

                @Override
                public DistanceFieldType[] newArray(int size) {
                    return new DistanceFieldType[size];
                }
            };

    public DistanceFieldType() {
        super("米", 2);
    }

    public DistanceFieldType(Parcel source) {
        super(source);
    }

    @Override
    public String fieldUnitName(Context context) {
        int unitId = context.getResources().getIdentifier("unit_km", "string", context.getPackageName());
        if (unitId == 0) {
            VLog.e("UnitConvert", "no string resource of unit_km");
            return VALUE_ERROR;
        }
        String valueText = context.getResources().getString(unitId, "1");
        if (valueText.length() > 0) {
            valueText = valueText.substring(1);
        }
        return valueText;
    }

    @Override
    public String valueToDisplayText(final Context context, Value value, Field field) {
        // The null mapping is reversed from the parent: a null Value gives VALUE_NULL and a
        // missing float gives VALUE_ERROR.
        if (value == null) {
            VLog.e("UnitConvert", "distance value is null");
            return VALUE_NULL;
        }
        Float distanceValue = value.getFloatValue();
        if (distanceValue == null) {
            VLog.e("UnitConvert", "distance value invalid");
            return VALUE_ERROR;
        }
        // Negative distances are rejected outright rather than formatted.
        if (distanceValue < 0) {
            VLog.e("UnitConvert", "distance value invalid");
            return VALUE_ERROR;
        }
        String valueText;
        if (distanceValue >= 10) {
            int unitId = context.getResources().getIdentifier("unit_km", "string", context.getPackageName());
            if (unitId == 0) {
                VLog.e("UnitConvert", "no string resource of unit_km");
                return VALUE_ERROR;
            }
            // For example, 12500 becomes "12.5" and 10 becomes "0.01" before being placed into the
            // unit_km text.
            valueText = context.getResources().getString(unitId, new DecimalFormat("0.##").format(distanceValue / 1000));
        } else {
            int unitId = context.getResources().getIdentifier("plural_unit_m", "plurals", context.getPackageName());
            if (unitId == 0) {
                VLog.e("UnitConvert", "no plurals resource of plural_unit_m");
                return VALUE_ERROR;
            }
            // Anything below 0.05, including 0, is shown as "0.1" with the plural quantity.
            if (distanceValue < 0.05) {
                valueText = context.getResources().getQuantityString(unitId, 2, "0.1");
            } else if (distanceValue == 1.0f) {
                valueText = context.getResources().getQuantityString(unitId, 1, "1");
            } else {
                valueText = context.getResources().getQuantityString(unitId, 2, new DecimalFormat("0.#").format(distanceValue));
            }
        }
        return valueText;
    }
}
