/*
 * Carries an aggregated result: a field-name-to-Value map, start and end times, a duration and a
 * list of source strings. SummaryDataInfo.Builder gathers values through typed setters and, when
 * build runs, passes its map and source list to the object by reference. The parcel form is the
 * entry count, the key and Value pairs, start, end, duration and the source list. Both the Parcel
 * constructor and readFromParcel read that order back.
 */
package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 汇总数据
 */
public final class SummaryDataInfo implements Parcelable {

    /**
     * Keyed by field name. getValue looks entries up by Field name and returns null when a name is
     * absent.
     */
    private Map<String, Value> values;

    private long startTime;
    private long endTime;
    /**
     * Stored as given; nothing here derives it from startTime and endTime, so the three values
     * need not agree.
     */
    private long duration;

    /**
     * Written as a string list; on read, createStringArrayList rebuilds it as a new list.
     */
    private List<String> source;

    /**
     * Keeps the given map and list references as they are, without copying them.
     */
    public SummaryDataInfo(Map<String, Value> values, long startTime, long endTime, long duration, List<String> source) {
        this.values = values;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.source = source;
    }

    public long getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<String> getSource() {
        return source;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * 获取字段值
     *
     * @param field
     * @return
     */
    public Value getValue(Field field) {
        if (field == null) {
            return null;
        }
        return values.get(field.getName());
    }

    /**
     * 获取所有的字段值
     *
     * @return
     */
    public Map<String, Value> getValues() {
        return values;
    }

    /**
     * Overwrites every field of an existing object, reading in the same order writeToParcel
     * writes. The parcel must be positioned at the start of this layout.
     */
    public void readFromParcel(Parcel in) {
        int size = in.readInt();
        this.values = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            Value value = in.readParcelable(Value.class.getClassLoader());
            this.values.put(key, value);
        }
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.duration = in.readLong();
        this.source = in.createStringArrayList();

    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setSource(List<String> source) {
        this.source = source;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Creates the map on first use; using the same name again replaces the earlier Value.
     */
    public void setValue(String field, Value value) {
        if (this.values == null) {
            this.values = new HashMap<>();
        }
        this.values.put(field, value);
    }

    public void setValues(Map<String, Value> values) {
        this.values = values;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // values must be non-null. The count goes first so the reader knows how many key and Value
        // pairs follow.
        dest.writeInt(values.size());
        Set<Map.Entry<String, Value>> entrySet = values.entrySet();
        for (Map.Entry<String, Value> entry : entrySet) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeLong(duration);
        // A null source list is written as a null marker, and createStringArrayList reads it back
        // as null.
        dest.writeStringList(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the same order as readFromParcel; CREATOR uses this constructor to build new
     * objects.
     */
    public SummaryDataInfo(Parcel in) {
        int size = in.readInt();
        this.values = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            Value value = in.readParcelable(Value.class.getClassLoader());
            this.values.put(key, value);
        }
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.duration = in.readLong();
        this.source = in.createStringArrayList();
    }

    public static final Creator<SummaryDataInfo> CREATOR = new Creator<SummaryDataInfo>() {
        @Override
        public SummaryDataInfo createFromParcel(Parcel in) {
            return new SummaryDataInfo(in);
        }

        @Override
        public SummaryDataInfo[] newArray(int size) {
            return new SummaryDataInfo[size];
        }
    };

    /**
     * 创建SummaryDataInfo的build对象
     */
    public static class Builder {
        /**
         * Passed to the built object without copying, so setters called after build also change
         * that object.
         */
        private Map<String, Value> values = new HashMap<>();

        private long startTime;
        private long endTime;
        private long duration;

        /**
         * Starts empty so that setSource(String) can append before any setSource(List) call.
         */
        private List<String> source = new ArrayList<>();

        public Builder() {
        }

        public SummaryDataInfo build() {
            // Passes the builder's map and list references straight through, so two objects built
            // from one builder share them.
            return new SummaryDataInfo(values, startTime, endTime, duration, source);
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * Set 指定field对应的int 值
         *
         * @param field
         * @param value
         * @return
         */
        public Builder setFieldValue(Field field, int value) {
            // Each typed setFieldValue wraps the argument in a new Value and replaces any earlier
            // entry stored under the field's name.
            Value fieldValue = new Value();
            fieldValue.setIntValue(value);
            values.put(field.getName(), fieldValue);
            return this;
        }

        public Builder setSource(List<String> source) {
            // Replaces the list; later setSource(String) calls append to this caller-supplied
            // list.
            this.source = source;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        /**
         * 设置传入的field对应的Value值
         *
         * @param fieldName field的name
         * @param value     field对应的值对象
         * @return
         */
        public Builder setValue(String fieldName, Value value) {
            this.values.put(fieldName, value);
            return this;
        }

        public Builder setValues(Map<String, Value> values) {
            // Merges entries: keys not in the argument stay, and shared keys take the argument's
            // Value.
            this.values.putAll(values);
            return this;
        }

        public Builder setSource(String source) {
            // Appends one source to the current list instead of replacing it, so repeated calls
            // collect several sources.
            this.source.add(source);
            return this;
        }


        /**
         * 设置传入的field对应的Value值
         *
         * @param field 要设置的field
         * @param value field对应的值对象
         * @return
         */
        public Builder setValue(Field field, Value value) {
            values.put(field.getName(), value);
            return this;
        }

        /**
         * Set 指定field对应的float 值
         *
         * @param field
         * @param value
         * @return
         */
        public Builder setFieldValue(Field field, float value) {
            Value fieldValue = new Value();
            fieldValue.setFloatValue(value);
            values.put(field.getName(), fieldValue);
            return this;
        }

        /**
         * Set 指定field对应的double 值
         *
         * @param field
         * @param value
         * @return
         */
        public Builder setFieldValue(Field field, double value) {
            Value fieldValue = new Value();
            fieldValue.setDoubleValue(value);
            values.put(field.getName(), fieldValue);
            return this;
        }

        /**
         * Set 指定field对应的String 值
         *
         * @param field
         * @param value
         * @return
         */
        public Builder setFieldValue(Field field, String value) {
            Value fieldValue = new Value();
            fieldValue.setStrValue(value);
            values.put(field.getName(), fieldValue);
            return this;
        }

        /**
         * Set 指定field对应的Map 值
         *
         * @param field
         * @param map
         * @return
         */
        public Builder setFieldValue(Field field, Map<String, MapValue> map) {
            Value fieldValue = new Value();
            fieldValue.setValueMap(map);
            values.put(field.getName(), fieldValue);
            return this;
        }

        /**
         * Set 指定field对应的Long 值
         *
         * @param field
         * @param value
         * @return
         */
        public Builder setFieldValue(Field field, long value) {
            Value fieldValue = new Value();
            fieldValue.setLongValue(value);
            values.put(field.getName(), fieldValue);
            return this;
        }

    }
}
