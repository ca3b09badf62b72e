/*
 * Serves rows that a test adds, through a content provider registered under an authority, so the
 * app's contact or call-log queries read them. Each query returns a MatrixCursor of every row, cut
 * to the projection. A phone-lookup path keeps only the rows whose data1 matches the path's last
 * segment. Writes change nothing.
 */
package coms.geekdevpams.Itruelocationid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowContentResolver;

/**
 * The phone's call log or contacts as a test fills them: rows by column name, answered by the
 * projection asked for, and a phone lookup by its number.
 */
public class PhoneData extends ContentProvider {
	final List<Map<String, Object>> rows = new ArrayList<>();

	static PhoneData at(String authority) {
		PhoneData data = new PhoneData();
		// Registering with the shadow content resolver routes the app's queries for this authority
		// to this instance.
		ShadowContentResolver.registerProviderInternal(authority, data);
		return data;
	}

	/** Adds a row of column names and values, in turn. */
	PhoneData row(Object... namesAndValues) {
		Map<String, Object> row = new LinkedHashMap<>();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			// Even entries are column names and odd entries are their values; a LinkedHashMap
			// keeps them in the order given.
			row.put((String) namesAndValues[i], namesAndValues[i + 1]);
		}
		rows.add(row);
		return this;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		// With no projection, the columns are the first row's names, in the order they were added.
		String[] columns = projection != null ? projection : rows.get(0).keySet().toArray(new String[0]);
		MatrixCursor cursor = new MatrixCursor(columns);
		for (Map<String, Object> row : rows) {
			// PhoneNumberUtils.compare matches numbers that are written in different formats, for
			// example with or without spaces.
			if (uri.getPath().startsWith("/phone_lookup/")
					&& !PhoneNumberUtils.compare(uri.getLastPathSegment(), (String) row.get("data1"))) {
				continue;
			}
			Object[] values = new Object[columns.length];
			for (int i = 0; i < columns.length; i++) {
				// A column that a row lacks gets null.
				values[i] = row.get(columns[i]);
			}
			cursor.addRow(values);
		}
		return cursor;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
