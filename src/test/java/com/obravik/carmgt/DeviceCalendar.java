package com.obravik.carmgt;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.CalendarContract;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.robolectric.Robolectric;

/**
 * The device's calendar provider (com.android.calendar), part of the host: its tables (calendars, events,
 * reminders) kept in memory. An insert keeps the row under the _id it is given, or the next one, and answers
 * content://com.android.calendar/table/id; a query answers a table's rows in the order they came, those that
 * hold each "column = ?" of its selection (terms joined by AND); a delete drops the row its address names, or
 * the whole table. A delete's selection is not read.
 */
public class DeviceCalendar extends ContentProvider {

  private final Map<String, Map<Long, ContentValues>> tables = new LinkedHashMap<>();
  private long nextId = 1;

  /** Gives the platform its calendar provider. */
  public static void give() {
    Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
  }

  @Override public boolean onCreate() {
    return true;
  }

  private Map<Long, ContentValues> table(Uri uri) {
    return tables.computeIfAbsent(uri.getPathSegments().get(0), name -> new LinkedHashMap<>());
  }

  @Override public synchronized Uri insert(Uri uri, ContentValues values) {
    ContentValues row = new ContentValues(values);
    long id = row.containsKey(BaseColumns._ID) ? row.getAsLong(BaseColumns._ID) : nextId++;
    row.put(BaseColumns._ID, id);
    table(uri).put(id, row);
    return ContentUris.withAppendedId(CalendarContract.CONTENT_URI.buildUpon().appendPath(uri.getPathSegments().get(0)).build(), id);
  }

  @Override public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    Set<String> columns = new LinkedHashSet<>();
    columns.add(BaseColumns._ID);
    for (ContentValues row : table(uri).values()) {
      columns.addAll(row.keySet());
    }
    MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
    for (ContentValues row : table(uri).values()) {
      if (!holds(row, selection, selectionArgs)) {
        continue;
      }
      List<Object> values = new ArrayList<>();
      for (String column : columns) {
        values.add(row.get(column));
      }
      cursor.addRow(values);
    }
    return cursor;
  }

  private static boolean holds(ContentValues row, String selection, String[] selectionArgs) {
    String[] terms = selection == null ? new String[0] : selection.split(" AND ");
    for (int i = 0; i < terms.length; i++) {
      if (!selectionArgs[i].equals(String.valueOf(row.get(terms[i].replace("= ?", "").trim())))) {
        return false;
      }
    }
    return true;
  }

  @Override public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
    Map<Long, ContentValues> table = table(uri);
    if (uri.getPathSegments().size() > 1) {
      return table.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
    }
    int rows = table.size();
    table.clear();
    return rows;
  }

  @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override public String getType(Uri uri) {
    return null;
  }
}
