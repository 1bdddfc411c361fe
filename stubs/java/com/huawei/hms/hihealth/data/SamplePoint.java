// Stand-in for Huawei HMS Core (Health Kit and Account Kit, served only by Huawei's own repository):
// a health and sign-in service, not rebuilt. This machine has no HMS Core, so every service task
// fails with ApiException(HMS_CORE_UNAVAILABLE) and no authorization result comes back.
package com.huawei.hms.hihealth.data;

import java.util.HashMap;
import java.util.Map;

/** One reading: its data type and a value per field. */
public class SamplePoint {
    private final DataType dataType;
    private final Map<String, Object> values = new HashMap<>();

    public SamplePoint(DataType dataType) {
        this.dataType = dataType;
    }

    public DataType getDataType() {
        return dataType;
    }

    public Object getFieldValue(Field field) {
        return values.get(field.getName());
    }

    public void setFieldValue(Field field, Object value) {
        values.put(field.getName(), value);
    }
}
