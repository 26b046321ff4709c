/*
 * Keeps categories and saved cards in one SQLite file, cards.db. The first open creates three
 * tables and seeds the eight built-in categories. Every query goes through read, which turns each
 * row into a Cardgetset. Each write calls getWritableDatabase, which SQLiteOpenHelper caches after
 * the first open.
 */
package mobi.brilevik;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Categories, and the saved cards of two tables: card (read by getcard) and pancard (pan, voter
 * and driving cards, read by getpancard). A card's type is the key its list screen maps it to.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // ids 1 to 8, in the order of CallAdapter's kinds 0 to 7
    static final String[] BUILT_IN = {"Aadhar Card", "PAN Card", "Voter ID", "Driving Licence",
            "Passport", "Business Card", "RC Book", "Others"};

    public DatabaseHelper(Context context) {
        super(context, "cards.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps the ids of deleted rows from being reused, so a category added after
        // a delete gets a new id.
        db.execSQL("CREATE TABLE category (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
        db.execSQL("CREATE TABLE card (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, name TEXT, number TEXT)");
        db.execSQL("CREATE TABLE pancard (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, name TEXT, number TEXT)");
        for (String name : BUILT_IN) {
            db.execSQL("INSERT INTO category (name) VALUES (?)", new Object[]{name});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Cardgetset> getcategory() {
        // NULL fills the third column so every row fits read's three-column shape, and categories
        // come back with a null number. ORDER BY id puts the seeded categories first and added
        // ones after, in the order they were added.
        return read("SELECT id, name, NULL FROM category ORDER BY id");
    }

    public void addcategory(String name) {
        getWritableDatabase().execSQL("INSERT INTO category (name) VALUES (?)", new Object[]{name});
    }

    public void updatecat(String id, String name) {
        // The id arrives as a String, and SQLite applies the INTEGER column's affinity to it in
        // the comparison, so "3" matches row 3. An id that matches nothing changes no row.
        getWritableDatabase().execSQL("UPDATE category SET name = ? WHERE id = ?", new Object[]{name, id});
    }

    public void deletecategory(String id) {
        getWritableDatabase().execSQL("DELETE FROM category WHERE id = ?", new Object[]{id});
    }

    public List<Cardgetset> getcard(String type) {
        return read("SELECT id, name, number FROM card WHERE type = ? ORDER BY id", type);
    }

    public List<Cardgetset> getpancard(String type) {
        return read("SELECT id, name, number FROM pancard WHERE type = ? ORDER BY id", type);
    }

    public void insertcard(String type, String name, String number) {
        insert("card", type, name, number);
    }

    public void insertpancard(String type, String name, String number) {
        insert("pancard", type, name, number);
    }

    /**
     * card and pancard share the same columns, so one helper writes both; the public caller picks
     * the table.
     */
    private void insert(String table, String type, String name, String number) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("name", name);
        values.put("number", number);
        getWritableDatabase().insert(table, null, values);
    }

    private List<Cardgetset> read(String sql, String... args) {
        List<Cardgetset> rows = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws. With no args the
        // varargs array is empty, which fits a query without placeholders.
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Columns are read by position, so each query must select id, name and number in
                // that order.
                rows.add(new Cardgetset(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return rows;
    }
}
