/*
 * Stores Url records in one SQLite table, tbl_url, inside url.db and reads them back in id order.
 * Constructing an instance, normally through getInstance, puts its writable database into the
 * static db field. The static addListUrl and getAllUrl methods work only on that field, so an
 * instance must exist before either is called. A change of schema version drops the table and
 * recreates it empty.
 */
package com.brisavio.client.activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brisavio.client.models.Url;

import java.util.ArrayList;
import java.util.List;

public final class DBHelper extends SQLiteOpenHelper {

    public final Context context;
    /**
     * Shared writable handle, set by each constructor call; until an instance exists it is null
     * and the static methods fail.
     */
    public static SQLiteDatabase db;
    public static DBHelper dbInstance;

    public static void createTableURL(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE tbl_url(id INTEGER PRIMARY KEY AUTOINCREMENT, id_sch TEXT, id_url TEXT, url_name TEXT, url_link TEXT, url_type INTEGER, color_btn TEXT, color_txt TEXT, timer INTEGER, timer_stat INTEGER, exit_timer INTEGER )");
    }

    /**
     * Inserts each Url with its own id. A failed row, such as a duplicate id, makes insert return
     * -1 instead of throwing, so the other rows still go in.
     */
    public static void addListUrl(List<Url> url) {
        for (Url currentUrl : url) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", currentUrl.id);
            contentValues.put("id_sch", currentUrl.id_sch);
            contentValues.put("id_url", currentUrl.id_url);
            contentValues.put("url_name", currentUrl.url_name);
            contentValues.put("url_link", currentUrl.url_link);
            contentValues.put("url_type", currentUrl.url_type);
            contentValues.put("color_btn", currentUrl.color_btn);
            contentValues.put("color_txt", currentUrl.color_txt);
            contentValues.put("timer", currentUrl.timer);
            contentValues.put("timer_stat", currentUrl.timer_stat);
            contentValues.put("exit_timer", currentUrl.exit_timer);
            db.insert("tbl_url", null, contentValues);
        }
        getAllUrl();
    }

    public static ArrayList getAllUrl() {
        Cursor allUrls = db.rawQuery("SELECT * FROM tbl_url ORDER BY id ASC", null);
        ArrayList arrayList = new ArrayList();
        // An empty table leaves moveToFirst false, so the method returns an empty list.
        if (allUrls.moveToFirst()) {
            do {
                Url url = new Url();
                // The INTEGER id is read as text, so row 7 yields the string "7".
                url.id = allUrls.getString(allUrls.getColumnIndex("id"));
                url.id_sch = allUrls.getString(allUrls.getColumnIndex("id_sch"));
                url.id_url = allUrls.getString(allUrls.getColumnIndex("id_url"));
                url.url_name = allUrls.getString(allUrls.getColumnIndex("url_name"));
                url.url_link = allUrls.getString(allUrls.getColumnIndex("url_link"));
                url.url_type = allUrls.getInt(allUrls.getColumnIndex("url_type"));
                url.color_btn = allUrls.getString(allUrls.getColumnIndex("color_btn"));
                url.color_txt = allUrls.getString(allUrls.getColumnIndex("color_txt"));
                url.timer = allUrls.getInt(allUrls.getColumnIndex("timer"));
                url.timer_stat = allUrls.getInt(allUrls.getColumnIndex("timer_stat"));
                url.exit_timer = allUrls.getInt(allUrls.getColumnIndex("exit_timer"));
                arrayList.add(url);
            } while (allUrls.moveToNext());
        }
        allUrls.close();
        return arrayList;
    }

    /**
     * Synchronized so that racing first calls build only one helper, which holds the application
     * context instead of the caller's.
     */
    public static synchronized DBHelper getInstance(Context context) {
        if (dbInstance == null) {
            dbInstance = new DBHelper(context.getApplicationContext());
        }
        return dbInstance;
    }

    public DBHelper(Context context) {
        super(context, "url.db", null, 4);
        this.context = context;
        // Opening here runs onCreate for a new file, or onUpgrade when the stored version is below
        // 4.
        db = getWritableDatabase();
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        createTableURL(database);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Every upgrade discards all stored rows; nothing is copied to the new table.
        database.execSQL("DROP TABLE IF EXISTS tbl_url");
        createTableURL(database);
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Each opened connection drops write-ahead logging and uses the rollback journal.
        db.disableWriteAheadLogging();
    }
}
