/*
 * Opens the SQLite database PreferenceBase at version 1. When the database is first created, it
 * makes table tblPreference with profile, save number, save time, parameter and value columns.
 */
package ru.obravan.bomjara;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PreferenceBase extends SQLiteOpenHelper{

	static final int DB_VERSION = 1; //версия БД
	static final String DB_NAME = "PreferenceBase"; //название БД

	public PreferenceBase(Context context) {
		super(context, DB_NAME, null, DB_VERSION); 
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// создаем таблицу tblPreference
		db.execSQL("Create Table tblPreference " +
				"(ID INTEGER primary key autoincrement," +
				"strProfile TEXT," +
				" intSave INTEGER," +
				" dtSave TEXT," +
				" strParametr TEXT," +
				" strValue TEXT);");

	}

	/**
	 * Nothing is migrated on a version change, so raising DB_VERSION leaves the table as it was.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
