// Stand-in for the SmartTable table library (com.bin.david.form, served only from JitPack, not from Maven Central): the members the app calls.
package com.bin.david.form.data;

import com.bin.david.form.data.column.Column;

/**
 * One cell being drawn: its column, its row, the row's value in that column and the text shown.
 */
public class CellInfo<T> {
    public Column<T> column;
    public int row;
    public int col;
    public T data;
    public String value;
}
