/*
 * Manages an SQLite database with three tables (bookmarks, reading history, settings), each keyed
 * by a text id, through generic calls that take the table name as an argument. The db field holds
 * the connection: onCreate stores the one it receives, and each write method opens one only while
 * the field is still null. query fetches its own handle through getWritableDatabase without
 * storing it.
 */
package com.zalnonia.olympic.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EbookSQLitHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "ebook.db";
	/**
	 * Shared by the write methods; null until onCreate runs or a write first needs a connection.
	 */
	private SQLiteDatabase db;
	private static final String CREATE_TABLE_BOOKMARK = "create table ebook_bookmark (id NVARCHAR(50) primary key,"
			+ "bookname NVARCHAR(50),filepath NVARCHAR(50),itemid SMALLINT,itemname NVARCHAR(50),currentpage SMALLINT)";
	private static final String CREATE_TABLE_HISTORY = "create table ebook_history (id NVARCHAR(50) primary key,"
			+ "bookname NVARCHAR(50),filepath NVARCHAR(50),itemid SMALLINT,itemname NVARCHAR(50),"
			+ "currentpage SMALLINT,time NCHAR(19))";
	private static final String CREATE_TABLE_SETTING = "create table ebook_setting (id NVARCHAR(50) primary key,"
			+ "fontsize FLOAT,zuhe SMALLINT)";

	public EbookSQLitHelper(Context context) {
		// Schema version 2; a database already on the device at a lower version goes to onUpgrade
		// instead of onCreate.
		super(context, DB_NAME, null, 2);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		this.db = db;
		this.db.execSQL(CREATE_TABLE_BOOKMARK);
		this.db.execSQL(CREATE_TABLE_HISTORY);
		this.db.execSQL(CREATE_TABLE_SETTING);
	}

	public void insert(String tableName, ContentValues values) {
		if (this.db == null) {
			this.db = getWritableDatabase();
		}
		// With CONFLICT_IGNORE, a row whose id already exists is skipped silently and the stored
		// row stays unchanged; updateById is the way to change it.
		this.db.insertWithOnConflict(tableName, null, values,
				SQLiteDatabase.CONFLICT_IGNORE);
	}

	public void updateById(String tableName, ContentValues values, String id) {
		if (this.db == null) {
			this.db = getWritableDatabase();
		}
		this.db.update(tableName, values, "id=?", new String[] { id });
	}

	public void updateByClause(String tableName, ContentValues values,
			String whereClause, String[] args) {
		if (this.db == null) {
			this.db = getWritableDatabase();
		}
		this.db.update(tableName, values, whereClause, args);
	}

	public void delete(String tableName, String id) {
		delete(tableName, new String[] { id });
	}

	/**
	 * The array is bound to the single ? in id=?, so it must hold exactly one id.
	 */
	public void delete(String tableName, String[] id) {
		if (this.db == null) {
			this.db = getWritableDatabase();
		}
		this.db.delete(tableName, "id=?", id);
	}

	public void deleteAll(String tableName) {
		// Removes every row but keeps the table and its schema.
		String sql = "delete from " + tableName;
		if (this.db == null) {
			this.db = getWritableDatabase();
		}
		this.db.execSQL(sql);
	}

	public void close() {
		if (this.db != null) {
			this.db.close();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Returns every row sorted by id descending as text, since id is NVARCHAR, so "9" comes before
	 * "10". The caller must close the cursor.
	 */
	public Cursor query(String tableName, String[] fields) {
		SQLiteDatabase db = getWritableDatabase();
		return db.query(tableName, fields, null, null, null, null, "id desc");
	}

	public boolean isTableEmpty(String tableName) {
		// Reading one row is enough to decide emptiness.
		Cursor c = query(tableName, new String[] { "id" });
		int count = 0;
		if (c.moveToNext()) {
			count++;
		}
		c.close();
		return count == 0;
	}
}
