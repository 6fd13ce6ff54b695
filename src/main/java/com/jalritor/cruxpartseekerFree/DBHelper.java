/*
 * Keeps a local SQLite table of parts, each row holding an mpn, brand, snippet and image URL under
 * an auto-assigned integer id. SQLiteOpenHelper creates the table on first open and calls
 * onUpgrade when the stored schema is older than version 2. insertPart adds rows, updatePart
 * changes mpn and brand by id, and deletePart removes rows by mpn plus brand. getData and
 * getAllParts return a Cursor that the caller then owns.
 */
package com.jalritor.cruxpartseekerFree;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "MyDBName1.db";
    public static final String PARTS_TABLE_NAME = "parts";
    public static final String PARTS_COLUMN_ID = "id";
    public static final String PARTS_COLUMN_MPN = "mpn";
    public static final String PARTS_COLUMN_BRAND = "brand";
    public static final String PARTS_COLUMN_SNIPPET = "snippet";
    public static final String PARTS_COLUMN_IMGURL = "imgURL";


    public DBHelper(Context context)
    {
        // A database stored at a version below 2 is rebuilt through onUpgrade.
        super(context, DATABASE_NAME , null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names here must match the PARTS_COLUMN_* constants and the keys used in
        // insertPart and updatePart.
        db.execSQL(
                "create table parts " +
                "(id integer primary key, mpn text,brand text,snippet text,imgURL text)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table deletes every stored part before onCreate recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS parts");
        onCreate(db);
    }

    public boolean insertPart  (String mpn, String brand,String snippet,String imgURL)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("mpn", mpn);
        contentValues.put("brand", brand);
        contentValues.put("snippet", snippet);
        contentValues.put("imgURL", imgURL);

        // With id omitted, SQLite assigns the next rowid, so the same mpn and brand can be
        // inserted twice as separate rows.
        db.insert("parts", null, contentValues);
        return true;
    }

    public Cursor getData(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Yields zero rows or one, since id is the primary key.
        Cursor res =  db.rawQuery( "select * from parts where id="+id+"", null );
        return res;
    }

    public int numberOfRows(){
        SQLiteDatabase db = this.getReadableDatabase();
        int numRows = (int) DatabaseUtils.queryNumEntries(db, PARTS_TABLE_NAME);
        return numRows;
    }

    public boolean updatePart (Integer id, String mpn, String brand)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("mpn", mpn);
        contentValues.put("brand", brand);
        // Only mpn and brand are overwritten. snippet and imgURL keep their stored values.
        // True only when a row with this id was there to update.
        return db.update("parts", contentValues, "id = ? ", new String[] { Integer.toString(id) } ) > 0;
    }

    public Integer deletePart (String mpn, String brand)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row whose mpn and brand both match, duplicates included, and returns how
        // many were removed, 0 when none matched.
        return db.delete("parts",
               "mpn = ? AND brand = ?",
                new String[] { mpn, brand });
    }

    public Cursor getAllParts()
    {
        ArrayList array_list = new ArrayList();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from parts", null );
        res.moveToFirst();



        // On an empty table moveToFirst finds no row, isAfterLast is already true and the loop is
        // skipped.
        while(res.isAfterLast() == false){
            array_list.add(res.getString(res.getColumnIndex("mpn")));
            res.moveToNext();
        }
        // The loop leaves res past its last row, so a reader must move it back, for example with
        // moveToFirst, before reading values.
        return res;
    }
}
