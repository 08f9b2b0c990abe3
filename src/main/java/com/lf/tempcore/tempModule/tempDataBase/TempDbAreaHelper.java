/*
 * Keeps a SQLite table of areas, each with an id, a parent id and a name, and answers lookups by
 * parent or by exact name as lists of TempAreaBean. The first getReadableDatabase call, made
 * inside query, opens or creates the database file. On creation, onCreate builds the table and its
 * indexes and fills them from the bundled CSV asset. On a version change, onUpgrade drops the
 * table and rebuilds it. Queries run on whichever thread calls them, and destory closes the shared
 * connection.
 */
package com.lf.tempcore.tempModule.tempDataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The area table (id, parent id, name), built on first use from assets/area.csv. Provinces have
 * parent id 2.
 */
public class TempDbAreaHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "temp_area.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "area";
    private static final String ASSET = "area.csv";
    /**
     * Parent id of the provinces. getCityByName binds it to sort provinces after other areas.
     */
    private static final String TOP_PARENT_ID = "2";

    /**
     * The application context, so the helper holds no activity. It is used only to open the asset
     * in onCreate.
     */
    private final Context mContext;

    public TempDbAreaHelper(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
        this.mContext = context.getApplicationContext();
    }

    /**
     * Idempotent, since two helpers opening the new database at once may both run it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (a_id INTEGER PRIMARY KEY, a_parent_id INTEGER NOT NULL, a_name TEXT NOT NULL)");
        // The parent index serves getCityDataByParentId and the name index serves getCityByName.
        db.execSQL("CREATE INDEX IF NOT EXISTS area_parent ON " + TABLE + " (a_parent_id)");
        db.execSQL("CREATE INDEX IF NOT EXISTS area_name ON " + TABLE + " (a_name)");
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open(ASSET), "UTF-8"));
            // The first line is always discarded, so the CSV must start with a header or its first
            // row is lost.
            reader.readLine(); // header: id,parentId,name
            String line;
            ContentValues values = new ContentValues();
            while ((line = reader.readLine()) != null) {
                // A limit of 3 keeps later commas inside the name: "5,2,a,b" gives the name "a,b".
                // Blank lines and lines with fewer than two commas are skipped.
                String[] cols = line.trim().split(",", 3);
                if (cols.length < 3) {
                    continue;
                }
                // One ContentValues object is reused for every row, so it is emptied first.
                values.clear();
                values.put("a_id", Integer.parseInt(cols[0].trim()));
                values.put("a_parent_id", Integer.parseInt(cols[1].trim()));
                values.put("a_name", cols[2].trim());
                // With REPLACE, a repeated id keeps the later row. A second run over a filled
                // table rewrites rows instead of failing on the primary key.
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        } catch (IOException e) {
            // An unreadable asset becomes an unchecked exception out of onCreate, so the open that
            // triggered creation fails.
            throw new IllegalStateException("cannot read assets/" + ASSET, e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table holds only asset data, so an upgrade simply reloads everything.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * The areas directly under parentId, in id order.
     */
    public List<TempAreaBean> getCityDataByParentId(String parentId) {
        // The id is bound as text, and SQLite's integer affinity makes "2" match 2.
        return query("SELECT a_id, a_parent_id, a_name FROM " + TABLE + " WHERE a_parent_id = ? ORDER BY a_id",
                new String[]{parentId});
    }

    /**
     * The areas with this exact name; cities and districts come before a province of the same
     * name (北京市 is both).
     */
    public List<TempAreaBean> getCityByName(String name) {
        // (a_parent_id = ?) is 0 for non-provinces and 1 for provinces, so ascending order puts
        // provinces last, with ties in id order. A null name is bound as an empty string.
        return query("SELECT a_id, a_parent_id, a_name FROM " + TABLE
                        + " WHERE a_name = ? ORDER BY (a_parent_id = ?), a_id",
                new String[]{name == null ? "" : name, TOP_PARENT_ID});
    }

    private List<TempAreaBean> query(String sql, String[] args) {
        List<TempAreaBean> list = new ArrayList<>();
        // On first use this runs onCreate, so the first query also loads the whole CSV.
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                list.add(new TempAreaBean(cursor.getInt(0), cursor.getInt(1), cursor.getString(2)));
            }
        } finally {
            // The cursor is closed even if reading a row throws. The database stays open for later
            // queries.
            cursor.close();
        }
        return list;
    }

    /**
     * Closes the database; a later query opens it again.
     */
    public void destory() {
        close();
    }
}
