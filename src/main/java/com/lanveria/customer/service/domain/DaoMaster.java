/*
 * Sets up the SQLite schema for the greenDAO layer. Static helpers create or drop the MESSAGE
 * table, and the open helpers run them when Android creates or upgrades the database file. The
 * master object wraps an open database and hands out DaoSession instances. The schema version 1
 * appears both in OpenHelper and in the DaoMaster constructor, so a schema change has to raise
 * both together.
 */
package com.lanveria.customer.service.domain;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DaoMaster extends de.greenrobot.dao.AbstractDaoMaster {
    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        MessageDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        MessageDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Version 1 is what Android compares against the stored file version to decide whether
            // onCreate or onUpgrade runs.
            super(context, name, factory, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            // False is enough because onCreate only runs on a database with no tables, so a plain
            // CREATE TABLE cannot collide.
            createAllTables(db, false);
        }
    }

    /**
     * Drops and recreates all tables on upgrade, losing existing data.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, 1);
        registerDaoClass(MessageDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, de.greenrobot.dao.identityscope.IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(de.greenrobot.dao.identityscope.IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
