/*
 * Turns a health data Value into display text by pairing it with a unit key, nameUnit, which is
 * either a literal suffix or the name of a string, plurals or array resource looked up by name in
 * the calling Context's package. valueToDisplayText picks a path from the Value's format code.
 * Formats 1 and 4 go through convertUnitWithIntValue. Formats 2 and 3 round the float or double
 * and append fieldUnitName for that count. Anything else appends nameUnit as it is. nameUnit and
 * the type flag are written to and read from a Parcel in a fixed order that subclasses reuse
 * through super.
 */
package com.vivo.healthservice.kit.bean.data.field.type;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.vivo.healthservice.kit.VLog;
import com.vivo.healthservice.kit.bean.data.Field;
import com.vivo.healthservice.kit.bean.data.Value;

import androidx.annotation.Keep;

import java.text.DecimalFormat;

public class CommonFieldType implements Parcelable {
    private static final String TG = "CommonFieldType";

    /**
     * Rebuilds instances through the Parcel constructor, so the field order there decides what is
     * read back.
     */
    public static final Creator<CommonFieldType> CREATOR = new Creator<CommonFieldType>() {
        @Override
        public CommonFieldType createFromParcel(Parcel in) {
            return new CommonFieldType(in);
        }

        @Override
        public CommonFieldType[] newArray(int size) {
            return new CommonFieldType[size];
        }
    };
    /**
     * Returned by valueToDisplayText when the Value itself is null, while VALUE_NULL below covers
     * a Value whose payload is null.
     */
    public static final String VALUE_ERROR = "error";
    public static final String VALUE_NULL = "null";
    /**
     * Protected so subclasses can append it directly. The Parcel constructor turns a null read
     * into "", but the public constructor stores whatever it is given.
     */
    protected final String nameUnit;
    private final int typeFlag;

    public CommonFieldType(String nameUnit, int typeFlag) {
        this.nameUnit = nameUnit;
        this.typeFlag = typeFlag;
    }

    /**
     * Chooses a path from the prefix of unitString. "array" reads an entry from the array named
     * "array_" plus fieldName. "plural_unit" uses a plurals resource. "unit" uses a string
     * resource with value as its format argument. Any other key is appended literally, so value 3
     * with key "kg" gives "3kg".
     */
    private String convertUnitWithIntValue(Context context, int value, String unitString, String fieldName) {
        VLog.d("UnitConvert", "convertUnitWithIntValue " + unitString + " fieldType " + this);
        String valueText;
        // Array values are treated as 1-based, so value 2 reads index 1. Value 0 is not shifted
        // and also reads index 0, so 0 and 1 show the same entry.
        if ("array".equals(unitString)) {
            fieldName = "array_" + fieldName;
            if (value == 0) {
                valueText = getResStringFromStringArray(context, fieldName, value);
            } else {
                valueText = getResStringFromStringArray(context, fieldName, value - 1);
            }
        } else if (unitString.startsWith("plural_unit")) {
            // getIdentifier returns 0 when no resource of that name and type exists in the
            // package, which triggers the number-plus-key fallback.
            int unitId = context.getResources().getIdentifier(unitString, "plurals", context.getPackageName());
            if (unitId == 0) {
                valueText = value + unitString;
                VLog.e("UnitConvert", "unit undefined " + unitString + " fieldType " + this);
            } else if (value == 1) {
                valueText = context.getResources().getQuantityString(unitId, 1, value);
            } else {
                valueText = context.getResources().getQuantityString(unitId, 2, value);
            }
        } else if (unitString.startsWith("unit")) {
            int unitId = context.getResources().getIdentifier(unitString, "string", context.getPackageName());
            if (unitId == 0) {
                valueText = unitString;
                VLog.e("UnitConvert", "unit undefined " + unitString + " fieldType " + this);
                // With no matching string resource the text becomes the number followed by the raw
                // key, for example 5 and "unit_x" give "5unit_x".
                valueText = value + valueText;
            } else {
                valueText = context.getString(unitId, value);
            }
        } else {
            valueText = value + unitString;
        }
        return valueText;
    }

    /**
     * Starts from the index as text and keeps it when the resource is missing or the index is out
     * of range, since the catch swallows the array error. Index 5 on a three-entry array therefore
     * shows "5".
     */
    private String getResStringFromStringArray(Context context, String resName, int index) {
        String valueString = String.valueOf(index);
        int resId = context.getResources().getIdentifier(resName, "array", context.getPackageName());
        if (resId != 0) {
            try {
                String[] arrayString = context.getResources().getStringArray(resId);
                valueString = arrayString[index];
            } catch (Exception e) {
                VLog.e("UnitConvert", "数组资源出错 " + resName + " index is " + index);
            }
        } else {
            VLog.e("UnitConvert", "数组资源出错 " + resName + " index is " + index);
        }
        return valueString;
    }

    /**
     * Gives the unit label without a number by formatting the resource for a count of 1 and
     * dropping the first character. That removes the digit only when the resource text starts with
     * it: a text rendered as "1 km" becomes " km", keeping the space.
     */
    public String fieldUnitName(Context context) {
        String valueText;
        if (nameUnit.startsWith("plural_unit")) {
            int unitId = context.getResources().getIdentifier(nameUnit, "plurals", context.getPackageName());
            if (unitId == 0) {
                valueText = nameUnit;
                VLog.e("UnitConvert", "unit undefined " + nameUnit + " fieldType " + this);
            } else {
                valueText = context.getResources().getQuantityString(unitId, 1, 1);
                // The length check keeps substring(1) from throwing on an empty resource string.
                if (valueText.length() > 0) {
                    valueText = valueText.substring(1);
                }
            }
        } else if (nameUnit.startsWith("unit")) {
            int unitId = context.getResources().getIdentifier(nameUnit, "string", context.getPackageName());
            if (unitId == 0) {
                VLog.e("UnitConvert", "unit undefined " + nameUnit + " fieldType " + this);
                valueText = nameUnit;
            } else {
                valueText = context.getString(unitId, 1);
                if (valueText.length() > 0) {
                    valueText = valueText.substring(1);
                }
            }
        } else {
            // Keys without a recognised prefix are returned unchanged, so literal units pass
            // straight through.
            valueText = nameUnit;
        }
        return valueText;
    }

    public String getNameUnit() {
        return nameUnit;
    }

    public int getTypeFlag() {
        return typeFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Includes the identity hash so log lines from the unit conversion can tell instances
        // apart.
        return getClass().getSimpleName() + "#" + hashCode() + "{" +
                "nameUnit='" + nameUnit + '\'' +
                ", typeFlag=" + typeFlag +
                '}';
    }

    /**
     * Returns VALUE_ERROR for a missing Value and VALUE_NULL for a missing payload before any
     * formatting is tried.
     */
    public String valueToDisplayText(Context context, Value value, Field field) {
        if (value == null) {
            return VALUE_ERROR;
        }
        Object objectValue = value.getValue();
        if (objectValue == null) {
            return VALUE_NULL;
        }
        String valueText;
        if (objectValue instanceof Number) {
            Number numberValue = (Number) objectValue;
            // intValue truncates, so 2.7 converts as 2. The array path builds its resource name
            // from field.getName(), so field must be non-null here.
            if (!TextUtils.isEmpty(nameUnit) && (value.getFormat() == 1 || value.getFormat() == 4)) {
                valueText = convertUnitWithIntValue(context, numberValue.intValue(), nameUnit, field.getName());
            } else if (value.getFormat() == 2 && value.getFloatValue() != null) {
                valueText = new DecimalFormat("0.##").format(value.getFloatValue()) + fieldUnitName(context, value.getFloatValue().intValue());
            } else if (value.getFormat() == 3 && value.getDoubleValue() != null) {
                valueText = new DecimalFormat("0.##").format(value.getDoubleValue()) + fieldUnitName(context, value.getDoubleValue().intValue());
            } else {
                // Covers other format codes, or a format-2 or format-3 Value whose typed getter
                // returns null.
                valueText = objectValue.toString() + nameUnit;
            }
        } else {
            valueText = objectValue.toString() + nameUnit;
        }
        return valueText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, string then int, must match the read order in the Parcel constructor.
        dest.writeString(nameUnit);
        dest.writeInt(typeFlag);
    }

    @Keep
    public CommonFieldType(Parcel in) {
        String unit = in.readString();
        if (unit == null) {
            nameUnit = "";
        } else {
            nameUnit = unit;
        }
        typeFlag = in.readInt();
    }

    /**
     * Works like the one-argument version, but for plural keys a number of 1 uses quantity 1 and
     * any other number uses quantity 2 with 2 as the argument. The first character is then
     * dropped. For "unit" keys the number is ignored and 1 is always passed.
     */
    public String fieldUnitName(Context context, int number) {
        String valueText;
        if (nameUnit.startsWith("plural_unit")) {
            int unitId = context.getResources().getIdentifier(nameUnit, "plurals", context.getPackageName());
            if (unitId == 0) {
                valueText = nameUnit;
                VLog.e("UnitConvert", "unit undefined " + nameUnit + " fieldType " + this);
            } else {
                if (number == 1) {
                    valueText = context.getResources().getQuantityString(unitId, 1, 1);
                } else {
                    valueText = context.getResources().getQuantityString(unitId, 2, 2);
                }
                if (valueText.length() > 0) {
                    valueText = valueText.substring(1);
                }
            }
        } else if (nameUnit.startsWith("unit")) {
            int unitId = context.getResources().getIdentifier(nameUnit, "string", context.getPackageName());
            if (unitId == 0) {
                VLog.e("UnitConvert", "unit undefined " + nameUnit + " fieldType " + this);
                valueText = nameUnit;
            } else {
                valueText = context.getString(unitId, 1);
                if (valueText.length() > 0) {
                    valueText = valueText.substring(1);
                }
            }
        } else {
            valueText = nameUnit;
        }
        return valueText;
    }
}
