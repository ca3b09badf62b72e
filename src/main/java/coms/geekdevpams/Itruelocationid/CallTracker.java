package coms.geekdevpams.Itruelocationid;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

/**
 * The app's database, with the operator prefixes that the splash screen imports and the blocked
 * contacts, and the number lookup that every screen and receiver shares.
 */
class CallTracker extends SQLiteOpenHelper {

	/** The calling code of numbers that come without a country: call logs, contacts and calls. */
	static final String DEFAULT_CODE = "91";

	CallTracker(Context context) {
		// Version 1 with an empty onUpgrade, so raising the version leaves the existing tables as
		// they are.
		super(context, "calleridtracker", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE operators (prefix TEXT, operator INTEGER)");
		db.execSQL("CREATE TABLE blocked (name TEXT, number TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private void insert(String table, ContentValues values) {
		SQLiteDatabase db = getWritableDatabase();
		db.insert(table, null, values);
		// Every insert opens and closes the database, so no caller keeps it open between rows.
		db.close();
	}

	void addOperator(OperatorEntry entry) {
		ContentValues values = new ContentValues();
		values.put("prefix", entry.prefix);
		values.put("operator", entry.operator);
		insert("operators", values);
	}

	void block(String name, String number) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("number", number);
		insert("blocked", values);
	}

	/** Name and number of each blocked contact, in the order they were blocked. */
	List<String[]> blocked() {
		List<String[]> contacts = new ArrayList<String[]>();
		Cursor cursor = getReadableDatabase().rawQuery("SELECT name, number FROM blocked", null);
		while (cursor.moveToNext()) {
			contacts.add(new String[] { cursor.getString(0), cursor.getString(1) });
		}
		cursor.close();
		close();
		return contacts;
	}

	boolean isBlocked(String number) {
		for (String[] contact : blocked()) {
			// Both sides are normalised with the default code, so "09876543210" and "+91 98765
			// 43210" both become "919876543210" and match.
			if (normalise(contact[1], DEFAULT_CODE).equals(normalise(number, DEFAULT_CODE))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The number as digits with its calling code: "+" or "00" keep the code typed, while a leading
	 * 0 or neither takes the given one.
	 */
	static String normalise(String number, String code) {
		// Examples: "+92 300 1234567" gives "923001234567", "0044 20 1234" gives "44201234", and
		// "030012" with code "92" gives "9230012". A number with no digits gives the code alone.
		String digits = number.replaceAll("[^0-9]", "");
		// This tests the raw text, because the replaceAll above has already dropped the "+".
		if (number.trim().startsWith("+")) {
			return digits;
		}
		// The "00" test must run before the single "0" test, or "0044..." would become the code
		// followed by "044...".
		if (digits.startsWith("00")) {
			return digits.substring(2);
		}
		return code + (digits.startsWith("0") ? digits.substring(1) : digits);
	}

	/** Pakistan's numbers take their operator names and icons from Pakistan's own lists. */
	static boolean isPakistani(String number, String code) {
		// For example, "03001234567" is Pakistani with code "92" but not with code "91".
		return normalise(number, code).startsWith("92");
	}

	/** The operator index of the longest stored prefix that starts the number, 0 for none. */
	int operatorIndex(String number, String code) {
		// Each stored prefix is used as a LIKE pattern. The longest one wins, so for
		// "919876543210" a stored "9198" beats a stored "919".
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT operator FROM operators WHERE ? LIKE prefix || '%' ORDER BY length(prefix) DESC LIMIT 1",
				new String[] { normalise(number, code) });
		// 0 means no prefix matched. It is still used as an index into the operator name and icon
		// arrays.
		int index = cursor.moveToFirst() ? cursor.getInt(0) : 0;
		cursor.close();
		close();
		return index;
	}

	/**
	 * City, region, latitude and longitude of the longest prefix of sheet 0 of mobile.xls that
	 * starts the number, or null when none does.
	 */
	static String[] location(AssetManager assetManager, String number, String code) {
		String full = normalise(number, code);
		String[] found = null;
		int longest = 0;
		try {
			// The whole workbook is opened and scanned on every call.
			Workbook workbook = Workbook.getWorkbook(assetManager.open("mobile.xls"));
			Sheet sheet = workbook.getSheet(0);
			// Row 0 is skipped as a header. Columns 0 to 4 are prefix, city, region, latitude and
			// longitude.
			for (int j = 1; j < sheet.getRows(); j++) {
				Cell[] row = sheet.getRow(j);
				String prefix = row[0].getContents().trim();
				// The strict ">" keeps the first of several equal-length prefixes, and an empty
				// prefix never matches.
				if (prefix.length() > longest && full.startsWith(prefix)) {
					longest = prefix.length();
					found = new String[] { row[1].getContents(), row[2].getContents(),
							row[3].getContents(), row[4].getContents() };
				}
			}
			workbook.close();
		} catch (Exception chk) {
		}
		return found;
	}

	/** Operator name and region of a number that comes without a country. */
	String[] describe(Context context, String number) {
		// The same operator index is used with both name lists, so the two lists must follow one
		// numbering.
		String[] names = context.getResources().getStringArray(isPakistani(number, DEFAULT_CODE)
				? R.array.pakistan_operators : R.array.operators);
		String[] location = location(context.getAssets(), number, DEFAULT_CODE);
		// The region is location[1], or "" when the sheet has no matching prefix.
		return new String[] { names[operatorIndex(number, DEFAULT_CODE)], location == null ? "" : location[1] };
	}
}

class OperatorEntry {
	final String prefix;
	final int operator;

	OperatorEntry(String prefix, int operator) {
		this.prefix = prefix;
		this.operator = operator;
	}
}
