/*
 * Adds, removes and clears the "COOKIE" rows of the whitelist table. Each call opens its own
 * writable database through HistoryReader.Helper and closes it when its try block ends.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Writes the cookie whitelist: the "COOKIE" rows of the table that {@link HistoryReader} reads.
 */
public final class CookieWhitelist {
    static final String TYPE = "COOKIE";
    private final Context context;

    public CookieWhitelist(Context context) {
        this.context = context;
    }

    /**
     * There is no duplicate check, so adding a stored domain again inserts a second row;
     * ImportTask calls contains first to avoid this.
     */
    public void add(String domain) {
        try (SQLiteDatabase db = new HistoryReader.Helper(context).getWritableDatabase()) {
            ContentValues values = new ContentValues();
            values.put("value", domain);
            values.put("type", TYPE);
            db.insert(HistoryReader.TABLE, null, values);
        }
    }

    /**
     * Deletes every row matching both value and type, duplicates included, and leaves rows of
     * other types untouched.
     */
    public void remove(String domain) {
        try (SQLiteDatabase db = new HistoryReader.Helper(context).getWritableDatabase()) {
            db.delete(HistoryReader.TABLE, "value = ? AND type = ?", new String[]{domain, TYPE});
        }
    }

    public void clear() {
        try (SQLiteDatabase db = new HistoryReader.Helper(context).getWritableDatabase()) {
            db.delete(HistoryReader.TABLE, "type = ?", new String[]{TYPE});
        }
    }
}
