// Stand-in for the SmartTable table library (com.bin.david.form, served only from JitPack, not from Maven Central): the members the app calls.
package com.bin.david.form.listener;

import com.bin.david.form.data.column.ColumnInfo;

/**
 * Told when a column title is tapped.
 */
public interface OnColumnClickListener {
    void onClick(ColumnInfo columnInfo);
}
