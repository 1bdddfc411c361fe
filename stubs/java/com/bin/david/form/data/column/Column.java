// Stand-in for the SmartTable table library (com.bin.david.form, served only from JitPack, not from Maven Central): the members the app calls.
package com.bin.david.form.data.column;

import com.bin.david.form.data.format.draw.TextDrawFormat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A table column: its title, the property of each row object it shows, how its cells are drawn,
 * and whether it stays fixed at the left while the table scrolls sideways. A title holding "Y$"
 * is shown on two lines (see StringUtil.getStrings).
 */
public class Column<T> {
    private String columnName;
    private String fieldName;
    private TextDrawFormat<T> drawFormat;
    private boolean fixed;
    private boolean fast;

    public Column(String columnName, String fieldName) {
        this(columnName, fieldName, new TextDrawFormat<T>());
    }

    public Column(String columnName, String fieldName, TextDrawFormat<T> drawFormat) {
        this.columnName = columnName;
        this.fieldName = fieldName;
        this.drawFormat = drawFormat;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public TextDrawFormat<T> getDrawFormat() {
        return drawFormat;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    /**
     * Fast columns are sized from their title and first rows only, for long tables.
     */
    public boolean isFast() {
        return fast;
    }

    public void setFast(boolean fast) {
        this.fast = fast;
    }

    /**
     * The row object's property named fieldName, read through its getter or else the field;
     * null when it has neither.
     */
    @SuppressWarnings("unchecked")
    public T getData(Object row) {
        if (row == null || fieldName == null || fieldName.isEmpty()) {
            return null;
        }
        String getter = "get" + Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
        try {
            Method method = row.getClass().getMethod(getter);
            return (T) method.invoke(row);
        } catch (ReflectiveOperationException ignored) {
            // no getter: read the field
        }
        for (Class<?> type = row.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return (T) field.get(row);
            } catch (ReflectiveOperationException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    /**
     * The text a cell shows: the value as text, "" for none.
     */
    public String format(T data) {
        return data == null ? "" : data.toString();
    }
}
