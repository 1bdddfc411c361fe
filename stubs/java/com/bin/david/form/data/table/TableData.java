// Stand-in for the SmartTable table library (com.bin.david.form, served only from JitPack, not from Maven Central): the members the app calls.
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;

import java.util.List;

/**
 * What a table shows: its name, its rows (one object each) and its columns, and who is told when
 * a cell is tapped.
 */
public class TableData<T> {
    private String tableName;
    private List<T> t;
    private List<Column> columns;
    private OnRowClickListener<T> onRowClickListener;

    public interface OnRowClickListener<T> {
        void onClick(Column column, T t, int col, int row);
    }

    public TableData(String tableName, List<T> t, List<Column> columns) {
        this.tableName = tableName;
        this.t = t;
        this.columns = columns;
    }

    public String getTableName() {
        return tableName;
    }

    public List<T> getT() {
        return t;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public OnRowClickListener<T> getOnRowClickListener() {
        return onRowClickListener;
    }

    public void setOnRowClickListener(OnRowClickListener<T> onRowClickListener) {
        this.onRowClickListener = onRowClickListener;
    }
}
