/*
 * Opens the SQLite file "history.db" and reads its single table of typed string entries. Callers
 * must call open before contains or list, and close afterwards, because both queries use the
 * database that open stores. Helper creates the table on first open, and CookieWhitelist writes
 * through its own Helper instances.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the browser's stored records. Whitelist entries are rows of the table "whitelist", each a
 * value with its type (such as "COOKIE").
 */
public final class HistoryReader {
    static final String TABLE = "whitelist";
    private final Context context;
    /**
     * Null until open runs, so calling contains, list or close before open throws
     * NullPointerException.
     */
    private SQLiteDatabase database;

    public HistoryReader(Context context) {
        this.context = context;
    }

    public void open(boolean rw) {
        Helper helper = new Helper(context);
        database = rw ? helper.getWritableDatabase() : helper.getReadableDatabase();
    }

    public void close() {
        database.close();
    }

    public boolean contains(String value, String type) {
        // Matches both columns exactly, and case-sensitively under SQLite's default text
        // comparison; moveToFirst is true when any matching row exists.
        try (Cursor cursor = database.rawQuery("SELECT 1 FROM " + TABLE + " WHERE value = ? AND type = ?",
                new String[]{value, type})) {
            return cursor.moveToFirst();
        }
    }

    /** The entries of one type, newest first. */
    public List<String> list(String type) {
        List<String> list = new ArrayList<>();
        // AUTOINCREMENT ids rise with each insert, so descending order is newest first: rows added
        // a, b, c (ids 1, 2, 3) come back as c, b, a.
        try (Cursor cursor = database.rawQuery("SELECT value FROM " + TABLE + " WHERE type = ? ORDER BY _id DESC",
                new String[]{type})) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "history.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, value TEXT NOT NULL, type TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
