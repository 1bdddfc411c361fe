// Stand-in for the SmartTable table library (com.bin.david.form, served only from JitPack, not from Maven Central): the members the app calls.
package com.bin.david.form.data.column;

/**
 * A column title as the user tapped it: the title text and its column.
 */
public class ColumnInfo {
    public String value;
    public Column column;

    public ColumnInfo(String value, Column column) {
        this.value = value;
        this.column = column;
    }
}
