package com.bin.david.form.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.column.ColumnInfo;
import com.bin.david.form.data.table.TableData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A report table as the statistics screens build it: columns read the rows' name0…nameN
 * properties, a "Y$" title takes two lines, a tapped title and a tapped cell reach their listeners.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartTableTest {

    public static class Row {
        private final String name0;
        private final String name1;

        Row(String name0, String name1) {
            this.name0 = name0;
            this.name1 = name1;
        }

        public String getName0() {
            return name0;
        }
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void tableShowsRowsAndReportsTaps() {
        SmartTable<Row> table = new SmartTable<>(RuntimeEnvironment.getApplication());
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setColumnTitleVerticalPadding(30);
        table.getConfig().setVerticalPadding(30);
        List<Column> columns = new ArrayList<>();
        Column<String> name = new Column<>("姓名Y$工号", "name0");
        name.setFixed(true);
        columns.add(name);
        columns.add(new Column<String>("组织", "name1"));
        List<Row> rows = Arrays.asList(new Row("张三\n001", "一队"), new Row("李四", null));
        TableData<Row> data = new TableData<>("", rows, columns);
        final Object[] tappedRow = new Object[2];
        data.setOnRowClickListener(new TableData.OnRowClickListener<Row>() {
            @Override
            public void onClick(Column column, Row row, int col, int rowIndex) {
                tappedRow[0] = row;
                tappedRow[1] = column;
            }
        });
        final ColumnInfo[] tappedTitle = new ColumnInfo[1];
        table.setOnColumnClickListener(columnInfo -> tappedTitle[0] = columnInfo);
        table.setTableData(data);

        assertEquals("张三\n001", name.getData(rows.get(0)));
        assertEquals("一队", columns.get(1).getData(rows.get(0)));
        assertNull(columns.get(1).getData(rows.get(1)));

        table.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        table.layout(0, 0, table.getMeasuredWidth(), table.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(table.getWidth(), table.getHeight(), Bitmap.Config.ARGB_8888);
        table.draw(new Canvas(bitmap));
        assertTrue(table.getWidth() > 0 && table.getHeight() > 0);

        tap(table, 2, 2);
        assertEquals("姓名Y$工号", tappedTitle[0].value);
        assertSame(name, tappedTitle[0].column);

        tap(table, 2, table.getHeight() - 2);
        assertSame(rows.get(1), tappedRow[0]);
        assertSame(name, tappedRow[1]);
    }
}
