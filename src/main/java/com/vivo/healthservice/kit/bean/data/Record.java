/*
 * Holds one timestamped sample of a data type. It keeps a field-name-to-Value map, a start and end
 * time, a metadata string map and a fingerprint, along with what it stores through BaseObject.
 * Record.Builder collects values from typed setters and, when build is called, takes the data type
 * name, device info and collector name from a DataCollector. getVeinsFiled turns the type, the
 * times and the sorted fields into one string, which generatorFingerprint and packingFingerprint
 * hash. The fingerprint field itself is not parcelled, so packingFingerprint stores the hash in
 * metaData, which writeToParcel sends, and unpackingFingerprint reads it back after the record is
 * rebuilt from a parcel.
 */
package com.vivo.healthservice.kit.bean.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.vivo.healthservice.kit.VLog;
import com.vivo.healthservice.kit.bean.DataCollector;
import com.vivo.healthservice.kit.utils.CheckHelper;
import com.vivo.healthservice.kit.utils.DataSignUtil;
import com.vivo.healthservice.kit.utils.DataTypeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 代表一组数据，由一组属性构成,一个record可能会是新增数据
 */
@SuppressWarnings({"checkstyle:HiddenField", "checkstyle:MagicNumber", "checkstyle:MissingJavadocMethod", "checkstyle:MissingJavadocType", "checkstyle:LineLength"})
public class Record extends BaseObject implements Comparable<Record> {

    // Full type name. getDataType looks the DataType up by this name on every call, and
    // getVeinsFiled strips the com.vivo. prefix from it.
    private String dataTypeName;

    // Keyed by field name. It is null for a record made with the no-arg constructor until setValue
    // or setValues runs; setValue creates it on first use.
    private Map<String, Value> values;

    private long startTime;
    private long endTime;

    // Set only by setFingerprint, generatorFingerprint or unpackingFingerprint. It is not written
    // to the parcel, so it crosses a parcel only by way of metaData.
    private String fingerprint;

    // Written to the parcel as a map and replaced by the received map on read. After
    // packingFingerprint it holds the hash under the key com.vivo.healthservice.fingerprint.
    private Map<String, String> metaData = new HashMap<>();

    // Leaves values, the times and the type name unset; callers fill them through the setters.
    public Record() {

    }

    // The values map is stored by reference. Builder.build passes a copy of the builder's map, so
    // setters called on the builder after build do not change this record.
    public Record(String dataTypeName, long startTime, long endTime, DeviceInfo deviceInfo, Map<String, Value> values, String dataid, String caller) {
        setDeviceInfo(deviceInfo);
        this.dataTypeName = dataTypeName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.values = values;
        this.metaData = new HashMap<>();
        setDevDataId(dataid);
        setDataCollectorName(caller);
    }

    // Hashes the getVeinsFiled string into the in-memory fingerprint only. Unlike
    // packingFingerprint it leaves metaData untouched, so the result does not survive a parcel
    // unless packingFingerprint is also called.
    public void generatorFingerprint() {
        String veinsFiled = getVeinsFiled();
        if (!TextUtils.isEmpty(veinsFiled)) {
            String fp = DataSignUtil.getFingerprint(veinsFiled, veinsFiled.length());
            VLog.d("ValueFingerprint", "generatorFingerprint for " + veinsFiled + " fingerprint is " + fp);
            setFingerprint(fp);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public DataType getDataType() {
        return DataTypeUtils.getDatabase().getDataType(dataTypeName);
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFingerprint() {
        return fingerprint;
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
        // Looks the value up by field name, so any Field with the same name reads the same entry.
        // It returns null when no value is stored under that name.
        return values.get(field.getName());
    }

    /**
     * 获取所有的字段值
     *
     * @return
     */
    public Map<String, Value> getValues() {
        // Returns the live map, not a copy, so changes made through it alter this record and the
        // string its fingerprint is built from.
        return values;
    }

    // Builds the text that gets hashed: the type name without its com.vivo. prefix, then start, a
    // dash and end, then each field in key order. Sorting the keys makes the string independent of
    // HashMap iteration order, so records with equal content give equal fingerprints. For example,
    // type com.vivo.step with start 100 and end 200 begins step100-200. Field segments follow
    // directly, with no separator between fields.
    public String getVeinsFiled() {
        StringBuilder sb = new StringBuilder();
        // datatype
        if (!TextUtils.isEmpty(dataTypeName)) {
            sb.append(dataTypeName.replace("com.vivo.", ""));
        }
        // 时间范围
        sb.append(startTime);
        sb.append("-");
        sb.append(endTime);
        // fileds
        if (values != null) {
            List<Map.Entry<String, Value>> list = new ArrayList<>(values.entrySet());
            // name 排序
            Collections.sort(list, new Comparator<Map.Entry<String, Value>>() {
                @Override
                public int compare(Map.Entry<String, Value> o1, Map.Entry<String, Value> o2) {
                    return o1.getKey().compareTo(o2.getKey());
                }
            });
            for (Map.Entry<String, Value> entry : list) {
                // 根据类型特殊处理
                Value item = entry.getValue();
                // A field whose Value holds nothing is left out entirely, key included, so a field
                // set to null hashes the same as an absent one.
                if (item.getValue() == null) {
                    continue;
                }
                int fieldFormat = entry.getValue().getFormat();
                // 7 为 map 类型
                if (7 == fieldFormat) {
                    Map<String, MapValue> itemMaps = item.getValueMap();
                    // A missing or empty map contributes nothing, just as a null value does.
                    if (itemMaps == null || itemMaps.size() == 0) {
                        continue;
                    }
                    // A map field writes its key, its format and a dash. Then, for each inner
                    // entry in key order, it writes a dash, the inner key, a dash, the inner
                    // format, a dash and the inner value. A map field m of format 7 with one entry
                    // a of format F and value 1 therefore yields m7--a-F-1.
                    sb.append(entry.getKey());
                    sb.append(fieldFormat);
                    sb.append("-");
                    // 对itemmap 进行排序，然后拼接
                    List<Map.Entry<String, MapValue>> itemList = new ArrayList<>(itemMaps.entrySet());
                    // name 排序
                    Collections.sort(itemList, new Comparator<Map.Entry<String, MapValue>>() {
                        @Override
                        public int compare(Map.Entry<String, MapValue> o1, Map.Entry<String, MapValue> o2) {
                            return o1.getKey().compareTo(o2.getKey());
                        }
                    });
                    for (Map.Entry<String, MapValue> itemEntry : itemList) {
                        sb.append("-");
                        sb.append(itemEntry.getKey());
                        sb.append("-");
                        sb.append(itemEntry.getValue().getFormat());
                        sb.append("-");
                        sb.append(itemEntry.getValue().getValue());
                    }
                } else {
                    // Any other format writes key, format, a dash and the value's string form; a
                    // field count of format F holding 5 gives countF-5.
                    sb.append(entry.getKey());
                    sb.append(fieldFormat);
                    sb.append("-");
                    sb.append(entry.getValue().getValue());
                }

            }
        }
        return sb.toString();
    }

    // Stores the hash in metaData rather than in the fingerprint field, so it survives
    // writeToParcel. Call it before parcelling, then call unpackingFingerprint on the receiving
    // side.
    public void packingFingerprint() {
        String veinsFiled = getVeinsFiled();
        if (!TextUtils.isEmpty(veinsFiled)) {
            String fp = DataSignUtil.getFingerprint(veinsFiled, veinsFiled.length());
            VLog.d("ValueFingerprint", "packingFingerprint for " + veinsFiled + " fingerprint is " + fp);
            // Guards the case where metaData is null, for example after reading a parcel that
            // carried a null map; the hash is then dropped without error.
            if (metaData != null) {
                metaData.put("com.vivo.healthservice.fingerprint", fp);
            }
        }
    }

    public Record setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
        return this;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    // Creates the map on first use, so this works on records made with the no-arg constructor.
    // Using the same name again replaces the earlier Value.
    public void setValue(String fieldName, Value value) {
        if (values == null) {
            values = new HashMap<>();
        }
        values.put(fieldName, value);
    }

    // Keeps the given map by reference. With null, getVeinsFiled writes only the type and the
    // times.
    public void setValues(Map<String, Value> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "Record{"
                + "dataTypeName='" + dataTypeName + '\''
                + ", values=" + values
                + ", startTime=" + startTime
                + ", endTime=" + endTime
                + ", baseInfo=" + super.toString()
                + '}';
    }

    // Copies the fingerprint from metaData into the field. It sets the field to null when metaData
    // has no entry for the key, and does nothing when metaData is null.
    public void unpackingFingerprint() {
        if (metaData != null) {
            setFingerprint(metaData.get("com.vivo.healthservice.fingerprint"));
            VLog.d("ValueFingerprint", "unpackingFingerprint fingerprint is " + fingerprint);
        }

    }

    // The layout must match Record(Parcel) exactly: BaseObject's part, type name, entry count, key
    // and Value pairs, start, end, metadata map. values must be non-null here.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(dataTypeName);

        dest.writeInt(values.size());
        Set<Map.Entry<String, Value>> entrySet = values.entrySet();
        for (Map.Entry<String, Value> entry : entrySet) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        // The fingerprint field is not written; only a fingerprint packed into metaData crosses
        // the parcel.
        dest.writeMap(metaData);
    }

    @Override
    public int compareTo(Record o) {
        if (o == null) {
            return 1;
        }
        long ret = startTime - o.startTime;
        if (ret > 0) {
            return 1;
        } else if (ret < 0) {
            return -1;
        }
        return Long.compare(endTime, o.endTime);
    }

    @SuppressWarnings("unchecked")
    public Record(Parcel in) {
        super(in);
        dataTypeName = in.readString();
        int size = in.readInt();
        values = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            Value value = in.readParcelable(Value.class.getClassLoader());
            values.put(key, value);
        }
        startTime = in.readLong();
        endTime = in.readLong();
        // Replaces the map set by the field initializer, so a record read from a parcel holds
        // whatever map was sent, including null.
        metaData = in.readHashMap(HashMap.class.getClassLoader());
    }

    // RecordSet's Parcel constructor passes this to createTypedArrayList to rebuild each record.
    public static final Parcelable.Creator<Record> CREATOR = new Parcelable.Creator<Record>() {
        @Override
        public Record createFromParcel(Parcel in) {
            return new Record(in);
        }

        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }
    };

    /**
     * 创建一个Record的build对象
     */
    public static class Builder {
        private long startTime;

        private long endTime;

        private DataCollector dataCollector;

        /**
         * Keyed by field name. Every setter replaces any earlier entry for the same name, so the
         * last write wins.
         */
        private Map<String, Value> values = new HashMap<>();

        private Map<String, String> metaData = new HashMap<>();

        private String devDataId;

        public Builder(DataCollector dataCollector) {
            this.dataCollector = dataCollector;
        }

        /**
         * Requires a non-null collector, checked through CheckHelper before it is used. The type
         * name comes from the collector's DataType, and the collector's name becomes the record's
         * collector name. Times that were never set stay 0.
         */
        public Record build() {
            CheckHelper.checkNotNull(dataCollector, "the dataCollector is null");
            return new Record(dataCollector.getDataType().getName(), startTime, endTime, dataCollector.getDeviceInfo(), new HashMap<>(values), devDataId, dataCollector.getName());
        }

        public Builder setDevDataId(String devDataId) {
            this.devDataId = devDataId;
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
            // Each typed setFieldValue wraps the argument in a new Value and stores it under the
            // field's name.
            Value fieldValue = new Value();
            fieldValue.setIntValue(value);
            values.put(field.getName(), fieldValue);
            return this;
        }

        /**
         * Set 指定field对应的long 值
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
         * 设置传入的field对应的Value值
         *
         * @param fieldName field的name
         * @param value     field对应的值对象
         * @return
         */
        public Builder setValue(String fieldName, Value value) {
            values.put(fieldName, value);
            return this;
        }

        public Builder setValues(Map<String, Value> values) {
            // Merges into the builder's map: keys not in the argument stay, and keys present in
            // both take the argument's Value.
            this.values.putAll(values);
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

    }
}
