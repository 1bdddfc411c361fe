package com.vivo.healthservice.kit.utils;

import com.vivo.healthservice.kit.bean.data.DataType;

import java.util.HashMap;
import java.util.Map;

/**
 * The data types the kit knows, looked up by name.
 */
public final class DataTypeUtils {
    private static final DataTypeUtils DATABASE = new DataTypeUtils();

    private final Map<String, DataType> dataTypes = new HashMap<>();

    private DataTypeUtils() {
        dataTypes.put(DataType.STEPS_DELTA.getName(), DataType.STEPS_DELTA);
    }

    public static DataTypeUtils getDatabase() {
        return DATABASE;
    }

    /**
     * A name the kit does not know gives a data type of that name without fields; null gives null.
     */
    public synchronized DataType getDataType(String name) {
        if (name == null) {
            return null;
        }
        DataType dataType = dataTypes.get(name);
        if (dataType == null) {
            dataType = new DataType(name);
            dataTypes.put(name, dataType);
        }
        return dataType;
    }
}
