package com.fendavio.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master object that manages access to a database. Open or create a database with {@link DaoMaster.OpenHelper} or {@link DaoMaster.DevOpenHelper} to get a {@link android.database.sqlite.SQLiteDatabase}
 * Use {@link DaoMaster#newSession()} or {@link DaoMaster#newSession(IdentityScopeType)} to get a {@link DaoSession} to access your entities.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Raising this sends an existing database through onUpgrade. With DevOpenHelper that drops
     * every table.
     */
    public static final int SCHEMA_VERSION = 93;

    /**
     * Convenience method using a {@link DevOpenHelper}, which creates or upgrades
     * the database according to schema of the current state of this master instance.
     * <p>
     * WARNING: Note that database upgrades will DELETE and then CREATE the tables, all data will be lost!
     * <p>
     * Use this method for development purpose only! Whenever possible use {@link DaoMaster.OpenHelper} instead.
     *
     * @param context Android context such as activity required for database access
     * @param name    the name assigned to the database
     * @return a session providing implicit database-access
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens a writable database. Any version change then wipes all data.
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /** Creates the underlying database table. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Passing true lets this run on a database where some tables already exist.
        AccomplishmentDao.createTable(db, ifNotExists);
        AttachmentDao.createTable(db, ifNotExists);
        ChoiceDao.createTable(db, ifNotExists);
        ChoiceUserDao.createTable(db, ifNotExists);
        CourseDao.createTable(db, ifNotExists);
        ExamDao.createTable(db, ifNotExists);
        QuestionDao.createTable(db, ifNotExists);
        TopicDao.createTable(db, ifNotExists);
        UnitDao.createTable(db, ifNotExists);
        UnitUserDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AccomplishmentDao.dropTable(db, ifExists);
        AttachmentDao.dropTable(db, ifExists);
        ChoiceDao.dropTable(db, ifExists);
        ChoiceUserDao.dropTable(db, ifExists);
        CourseDao.dropTable(db, ifExists);
        ExamDao.dropTable(db, ifExists);
        QuestionDao.dropTable(db, ifExists);
        TopicDao.dropTable(db, ifExists);
        UnitDao.dropTable(db, ifExists);
        UnitUserDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // This is a brand-new database, so an existing table is treated as an error.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Uses ifExists so a partly created schema still upgrades. All rows are lost.
            dropAllTables(db, true);
            // Recreates the tables at the new version.
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each DAO must be registered here. DaoSession looks every config up in daoConfigMap, and
        // a missing one fails on the null there.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AccomplishmentDao.class);
        registerDaoClass(AttachmentDao.class);
        registerDaoClass(ChoiceDao.class);
        registerDaoClass(ChoiceUserDao.class);
        registerDaoClass(CourseDao.class);
        registerDaoClass(ExamDao.class);
        registerDaoClass(QuestionDao.class);
        registerDaoClass(TopicDao.class);
        registerDaoClass(UnitDao.class);
        registerDaoClass(UnitUserDao.class);
        registerDaoClass(UserDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With session scope, one row loads as one object within a session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
