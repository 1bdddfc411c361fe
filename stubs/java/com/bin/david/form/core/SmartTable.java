// Stand-in for the SmartTable table library (com.bin.david.form, served only from JitPack, not from Maven Central): the members the app calls.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.column.ColumnInfo;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnClickListener;
import com.bin.david.form.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A table drawn on one view: the table name (when shown), a row of column titles, then a row per
 * data object. Columns are as wide as their widest text, rows as tall as their tallest cell. The
 * table scrolls both ways when it is larger than the view; fixed columns stay at the left. Tapping
 * a title tells the OnColumnClickListener, tapping a cell tells the data's OnRowClickListener.
 * The row and column number sequences are not drawn.
 */
public class SmartTable<T> extends View {
    private static final int FAST_MEASURE_ROWS = 30;

    private final TableConfig config = new TableConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final GestureDetector gestureDetector;
    private TableData<T> tableData;
    private OnColumnClickListener onColumnClickListener;

    private final List<Column> columns = new ArrayList<>();
    private int[] columnWidths = new int[0];
    private int[] rowHeights = new int[0];
    private String[][] cellTexts = new String[0][];
    private int tableTitleHeight;
    private int titleHeight;
    private int tableWidth;
    private int tableHeight;
    private int offsetX;
    private int offsetY;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#e0e0e0"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1);
        // Only drags and taps are handled, so the table stops as soon as the finger lifts and
        // cannot be pinched to zoom, unlike SmartTable, which flings and, when zoom is turned on,
        // scales.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollTable((int) distanceX, (int) distanceY);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return onTap(e.getX(), e.getY());
            }
        });
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        offsetX = 0;
        offsetY = 0;
        measureTable();
        requestLayout();
        invalidate();
    }

    public void setOnColumnClickListener(OnColumnClickListener onColumnClickListener) {
        this.onColumnClickListener = onColumnClickListener;
    }

    /**
     * Works out every cell's text and the column widths and row heights.
     */
    @SuppressWarnings("unchecked")
    private void measureTable() {
        columns.clear();
        if (tableData == null || tableData.getColumns() == null) {
            columnWidths = new int[0];
            rowHeights = new int[0];
            cellTexts = new String[0][];
            tableWidth = tableHeight = titleHeight = tableTitleHeight = 0;
            return;
        }
        columns.addAll(tableData.getColumns());
        List<T> rows = tableData.getT() == null ? new ArrayList<T>() : tableData.getT();
        int hPadding = config.getHorizontalPadding();
        columnWidths = new int[columns.size()];
        rowHeights = new int[rows.size()];
        cellTexts = new String[rows.size()][columns.size()];

        config.getColumnTitleStyle().fillPaint(paint);
        titleHeight = 0;
        for (int c = 0; c < columns.size(); c++) {
            String title = titleText(columns.get(c));
            columnWidths[c] = measureWidth(title) + 2 * hPadding;
            titleHeight = Math.max(titleHeight, measureHeight(title));
        }
        titleHeight += 2 * config.getColumnTitleVerticalPadding();

        tableTitleHeight = 0;
        if (config.isShowTableTitle() && tableData.getTableName() != null && !tableData.getTableName().isEmpty()) {
            tableTitleHeight = measureHeight(tableData.getTableName()) + 2 * config.getColumnTitleVerticalPadding();
        }

        config.getContentStyle().fillPaint(paint);
        for (int r = 0; r < rows.size(); r++) {
            int height = 0;
            for (int c = 0; c < columns.size(); c++) {
                Column column = columns.get(c);
                String text = column.format(column.getData(rows.get(r)));
                cellTexts[r][c] = text;
                if (!column.isFast() || r < FAST_MEASURE_ROWS) {
                    columnWidths[c] = Math.max(columnWidths[c], column.getDrawFormat().measureWidth(text, paint) + 2 * hPadding);
                }
                height = Math.max(height, column.getDrawFormat().measureHeight(text, paint));
            }
            rowHeights[r] = height + 2 * config.getVerticalPadding();
        }
        tableWidth = 0;
        for (int width : columnWidths) {
            tableWidth += width;
        }
        tableHeight = tableTitleHeight + titleHeight;
        for (int height : rowHeights) {
            tableHeight += height;
        }
    }

    /**
     * A title holding "Y$" is shown on the two lines StringUtil.getStrings gives for it.
     */
    private static String titleText(Column column) {
        String name = column.getColumnName() == null ? "" : column.getColumnName();
        if (!name.contains("Y$")) {
            return name;
        }
        return android.text.TextUtils.join("\n", StringUtil.getStrings(name));
    }

    private int measureWidth(String text) {
        int width = 0;
        for (String line : text.split("\n")) {
            width = Math.max(width, (int) Math.ceil(paint.measureText(line)));
        }
        return width;
    }

    private int measureHeight(String text) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return text.split("\n").length * (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(tableWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(tableHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scrollTable(0, 0);
    }

    private void scrollTable(int dx, int dy) {
        int maxX = Math.max(0, tableWidth - (getWidth() - getPaddingLeft() - getPaddingRight()));
        int maxY = Math.max(0, tableHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
        int newX = Math.max(0, Math.min(maxX, offsetX + dx));
        int newY = Math.max(0, Math.min(maxY, offsetY + dy));
        if (newX != offsetX || newY != offsetY) {
            offsetX = newX;
            offsetY = newY;
            invalidate();
        }
    }

    /**
     * Where column c's left edge is drawn: scrolled, except that a fixed column stops at the right
     * of the fixed columns before it.
     */
    private int columnLeft(int c, int[] fixedLefts) {
        int left = getPaddingLeft();
        for (int i = 0; i < c; i++) {
            left += columnWidths[i];
        }
        int scrolled = left - offsetX;
        return columns.get(c).isFixed() ? Math.max(scrolled, fixedLefts[c]) : scrolled;
    }

    private int[] fixedLefts() {
        int[] lefts = new int[columns.size()];
        int fixedRight = getPaddingLeft();
        for (int c = 0; c < columns.size(); c++) {
            lefts[c] = fixedRight;
            if (columns.get(c).isFixed()) {
                fixedRight += columnWidths[c];
            }
        }
        return lefts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (columns.isEmpty()) {
            return;
        }
        int[] fixedLefts = fixedLefts();
        int top = getPaddingTop();
        if (tableTitleHeight > 0) {
            config.getColumnTitleStyle().fillPaint(paint);
            Rect rect = new Rect(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + tableTitleHeight);
            drawCentered(canvas, tableData.getTableName(), rect);
            top += tableTitleHeight;
        }
        // Columns that scroll first, fixed ones over them.
        for (int pass = 0; pass < 2; pass++) {
            for (int c = 0; c < columns.size(); c++) {
                if (columns.get(c).isFixed() == (pass == 1)) {
                    drawColumn(canvas, c, columnLeft(c, fixedLefts), top);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void drawColumn(Canvas canvas, int c, int left, int top) {
        Column column = columns.get(c);
        int right = left + columnWidths[c];
        int bodyTop = top + titleHeight;
        int y = bodyTop - offsetY;
        List<T> rows = tableData.getT();
        if (column.isFixed()) {
            paint.setColor(groundColor());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(left, bodyTop, right, getHeight(), paint);
        }
        canvas.save();
        canvas.clipRect(left, bodyTop, right, getHeight() - getPaddingBottom());
        for (int r = 0; r < rowHeights.length; r++) {
            Rect rect = new Rect(left, y, right, y + rowHeights[r]);
            y += rowHeights[r];
            if (rect.bottom < bodyTop || rect.top > getHeight()) {
                continue;
            }
            CellInfo cellInfo = new CellInfo();
            cellInfo.column = column;
            cellInfo.row = r;
            cellInfo.col = c;
            cellInfo.data = column.getData(rows.get(r));
            cellInfo.value = cellTexts[r][c];
            config.getContentStyle().fillPaint(paint);
            column.getDrawFormat().drawText1(canvas, cellInfo, rect, paint);
            canvas.drawRect(rect, linePaint);
        }
        canvas.restore();

        Rect titleRect = new Rect(left, top, right, bodyTop);
        if (config.getColumnTitleBackground() != null) {
            config.getColumnTitleBackground().drawBackground(canvas, titleRect, paint);
        } else {
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(titleRect, paint);
        }
        config.getColumnTitleStyle().fillPaint(paint);
        drawCentered(canvas, titleText(column), titleRect);
        canvas.drawRect(titleRect, linePaint);
    }

    /**
     * The colour of the nearest solid ground behind the table (white where none is, or it is no plain
     * colour): a fixed column's cells are laid on it.
     */
    private int groundColor() {
        for (Object v = this; v instanceof View; v = ((View) v).getParent()) {
            Drawable ground = ((View) v).getBackground();
            if (ground instanceof ColorDrawable && ground.getAlpha() == 255) {
                return ((ColorDrawable) ground).getColor();
            } else if (ground != null && !(ground instanceof ColorDrawable)) {
                return Color.WHITE;
            }
        }
        return Color.WHITE;
    }

    private void drawCentered(Canvas canvas, String text, Rect rect) {
        String[] lines = text.split("\n");
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int lineHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        paint.setTextAlign(Paint.Align.CENTER);
        float start = rect.centerY() - lines.length * lineHeight / 2f - metrics.ascent;
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], rect.centerX(), start + i * lineHeight, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Finds the title or cell under a tap; fixed columns are hit first, as they are drawn on top.
     */
    private boolean onTap(float x, float y) {
        if (columns.isEmpty()) {
            return false;
        }
        int[] fixedLefts = fixedLefts();
        int hit = -1;
        for (int pass = 1; pass >= 0 && hit < 0; pass--) {
            for (int c = 0; c < columns.size(); c++) {
                int left = columnLeft(c, fixedLefts);
                if (columns.get(c).isFixed() == (pass == 1) && x >= left && x < left + columnWidths[c]) {
                    hit = c;
                    break;
                }
            }
        }
        if (hit < 0) {
            return false;
        }
        Column column = columns.get(hit);
        int top = getPaddingTop() + tableTitleHeight;
        if (y >= top && y < top + titleHeight) {
            if (onColumnClickListener != null) {
                onColumnClickListener.onClick(new ColumnInfo(column.getColumnName(), column));
            }
            return true;
        }
        int rowTop = top + titleHeight - offsetY;
        for (int r = 0; r < rowHeights.length; r++) {
            if (y >= rowTop && y < rowTop + rowHeights[r] && y >= top + titleHeight) {
                TableData.OnRowClickListener<T> listener = tableData.getOnRowClickListener();
                if (listener != null) {
                    listener.onClick(column, tableData.getT().get(r), hit, r);
                }
                return true;
            }
            rowTop += rowHeights[r];
        }
        return false;
    }
}
