/*
 * Holds one field value in one of six typed slots, with format saying which slot getValue returns.
 * Each setter sets the format together with its slot, so the last setter called decides what
 * getValue sees; slots set earlier keep their values and are still written to the parcel.
 * Parcelling writes every slot, nullable ones through writeValue, then the map as a size followed
 * by key and MapValue pairs, or -1 when there is no map.
 */
package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * One field value of a record. The format tells which slot holds it: 1 int, 2 float, 3 double,
 * 4 long, 5 string, 7 map.
 */
public class Value implements Parcelable {
    /**
     * 0 until a setter runs, which makes getValue return null.
     */
    private int format;
    private Integer intValue;
    private Float floatValue;
    private Double doubleValue;
    private Long longValue;
    private String strValue;
    private Map<String, MapValue> valueMap;

    public Value() {
    }

    public int getFormat() {
        return format;
    }

    public Float getFloatValue() {
        return floatValue;
    }

    public Double getDoubleValue() {
        return doubleValue;
    }

    public Long getLongValue() {
        return longValue;
    }

    public Map<String, MapValue> getValueMap() {
        return valueMap;
    }

    /**
     * The value in the slot that the format names, or null when none was set.
     */
    public Object getValue() {
        // After setIntValue(5) then setLongValue(7L), format is 4 and this returns 7L, though
        // intValue still holds 5.
        switch (format) {
            case 1:
                return intValue;
            case 2:
                return floatValue;
            case 3:
                return doubleValue;
            case 4:
                return longValue;
            case 5:
                return strValue;
            case 7:
                return valueMap;
            default:
                return null;
        }
    }

    public void setIntValue(int value) {
        this.format = 1;
        this.intValue = value;
    }

    public void setFloatValue(float value) {
        this.format = 2;
        this.floatValue = value;
    }

    public void setDoubleValue(double value) {
        this.format = 3;
        this.doubleValue = value;
    }

    public void setLongValue(long value) {
        this.format = 4;
        this.longValue = value;
    }

    public void setStrValue(String value) {
        this.format = 5;
        this.strValue = value;
    }

    public void setValueMap(Map<String, MapValue> valueMap) {
        this.format = 7;
        this.valueMap = valueMap;
    }

    @Override
    public String toString() {
        // String.valueOf prints "null" when the slot for the format is empty or the format is
        // unknown.
        return String.valueOf(getValue());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(format);
        // writeValue tags each boxed value with its type, so empty slots come back as null.
        dest.writeValue(intValue);
        dest.writeValue(floatValue);
        dest.writeValue(doubleValue);
        dest.writeValue(longValue);
        dest.writeString(strValue);
        if (valueMap == null) {
            // -1 marks a missing map, so the reader can tell it apart from an empty map, which
            // writes 0.
            dest.writeInt(-1);
        } else {
            dest.writeInt(valueMap.size());
            for (Map.Entry<String, MapValue> entry : valueMap.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        }
    }

    protected Value(Parcel in) {
        // Reads mirror writeToParcel field by field; a change to one side must be made on the
        // other.
        ClassLoader loader = Value.class.getClassLoader();
        format = in.readInt();
        intValue = (Integer) in.readValue(loader);
        floatValue = (Float) in.readValue(loader);
        doubleValue = (Double) in.readValue(loader);
        longValue = (Long) in.readValue(loader);
        strValue = in.readString();
        int size = in.readInt();
        // A negative size leaves valueMap null; a size of 0 gives an empty map.
        if (size >= 0) {
            valueMap = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                MapValue mapValue = in.readParcelable(MapValue.class.getClassLoader());
                valueMap.put(key, mapValue);
            }
        }
    }

    public static final Creator<Value> CREATOR = new Creator<Value>() {
        @Override
        public Value createFromParcel(Parcel in) {
            return new Value(in);
        }

        @Override
        public Value[] newArray(int size) {
            return new Value[size];
        }
    };
}
