/*
 * Upgrades an SQLite schema, used through greenDAO's Database, by replaying numbered batches of
 * SQL. getUpgradeSql builds a map from each target version to its statements, in the order they
 * were put. upgradeDb walks that map and passes every batch whose version is above the current one
 * to execSqlAsTransaction, which runs the batch as one transaction. Several batches rebuild a
 * table by renaming it, creating the new shape, copying the shared columns and dropping the
 * renamed copy, so a new column starts NULL in copied rows.
 */
package com.fendavio.infrastructure;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.greendao.database.Database;

public class DatabaseRepository {
    private static final String TAG = "DatabaseRepository";

    /**
     * Runs one batch atomically and logs each statement first. If any execSQL throws,
     * setTransactionSuccessful is skipped and endTransaction in the finally block rolls back the
     * whole batch, leaving the exception to reach the caller. Batches committed earlier stay
     * applied.
     */
    private void execSqlAsTransaction(Database database, Iterable<String> upgradeSql) {
        database.beginTransaction();
        try {
            for (String sql : upgradeSql) {
                Log.d(TAG, sql);
                database.execSQL(sql);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns a fresh map on each call, keyed by schema version, with values in insertion order so
     * iteration follows the ascending order written below. No batch exists for 82, so a database
     * at 81 moves straight to 83's statements. Neither parameter is read while building the map.
     */
    public LinkedHashMap<Integer, List<String>> getUpgradeSql(Database db, int newVersion)
    {
        LinkedHashMap<Integer, List<String>> meta = new LinkedHashMap<>();
        // Prefix fragments are joined with table or index text by plain concatenation, so each
        // fragment keeps its trailing space.
        final String IF_NOT_EXISTS = "IF NOT EXISTS ";
        final String DROP_INDEX = "DROP INDEX IF EXISTS ";
        final String CREATE_INDEX = "CREATE INDEX ";
        final String DROP_TABLE = "DROP TABLE IF EXISTS ";
        final String CREATE_TABLE = "CREATE TABLE ";

        //region set 72
        meta.put(72, new ArrayList<>());
        meta.get(72).add("CREATE INDEX IF NOT EXISTS IDX_attachment_uri ON attachment (\"uri\")");
        //endregion

        //region set 73
        meta.put(73, new ArrayList<>());
        meta.get(73).add(DROP_INDEX + "IDX_review_reason_date");
        // The guid update must come before the timestamp update: replace() swaps the text of the
        // current timestamp inside guid for the shifted value, and it needs the old timestamp to
        // match. Both statements share the same WHERE clause, and it still selects the same rows
        // because timestamp is untouched until the next line. strftime reads timestamp / 1000 as
        // Unix seconds, so timestamp is in milliseconds and 10800000 is three hours: a row at
        // 21:xx UTC moves to 00:xx.
        meta.get(73).add("UPDATE 'report' SET guid = replace(guid, timestamp, timestamp + 10800000) WHERE CAST(strftime('%H', timestamp / 1000, 'unixepoch') AS INTEGER) = 21");
        meta.get(73).add("UPDATE 'report' SET timestamp = timestamp + 10800000 WHERE CAST(strftime('%H', timestamp / 1000, 'unixepoch') AS INTEGER) = 21");
        //endregion

        //region set 74
        meta.put(74, new ArrayList<>());
        meta.get(74).add("ALTER TABLE 'review' RENAME TO 'review_t'");
        // Copies only _id, report, reason, date and fixed from review_t, so comment starts NULL in
        // every copied row.
        meta.get(74).add(CREATE_TABLE + IF_NOT_EXISTS + "\"review\" (\"_id\" INTEGER PRIMARY KEY ,\"report\" INTEGER,\"reason\" TEXT NOT NULL ,\"comment\" TEXT ,\"date\" INTEGER,\"fixed\" INTEGER);");
        meta.get(74).add(String.format("INSERT INTO 'review' (%s) SELECT %s FROM 'review_t'", "\"_id\",\"report\",\"reason\",\"date\",\"fixed\"", "\"_id\",\"report\",\"reason\",\"date\",\"fixed\""));
        meta.get(74).add("DROP TABLE 'review_t'");
        //endregion

        //region set 75
        meta.put(75, new ArrayList<>());
        meta.get(75).add("DROP TABLE IF EXISTS \"declined\"");
        meta.get(75).add(CREATE_TABLE + IF_NOT_EXISTS + "\"declined\" (\"_id\" INTEGER PRIMARY KEY ,\"user\" INTEGER,\"sid\" INTEGER UNIQUE ,\"updated\" INTEGER,\"contract\" TEXT,\"date\" INTEGER,\"cost\" REAL,\"address\" TEXT,\"retail_chain\" TEXT,\"initiator\" TEXT,\"at\" INTEGER,\"notes\" TEXT,\"comment\" TEXT,\"reviewer_position\" TEXT,\"reviewer_name\" TEXT);");
        //endregion

        //region set 76
        meta.put(76, new ArrayList<>());
        // Unlike batch 73 there is no WHERE clause, so every report row shifts back by 10800000,
        // guid first for the same reason as before.
        meta.get(76).add("UPDATE 'report' SET guid = replace(guid, timestamp, timestamp - 10800000)");
        meta.get(76).add("UPDATE 'report' SET timestamp = timestamp - 10800000");
        //endregion

        //region set 77
        meta.put(77, new ArrayList<>());
        meta.get(77).add("ALTER TABLE 'location' RENAME TO 'location_t'");
        // Copies everything except provider, which starts NULL. The new timestamp column is
        // UNIQUE, so two old rows with the same timestamp make the INSERT fail and roll back this
        // batch.
        meta.get(77).add(CREATE_TABLE + IF_NOT_EXISTS + "\"location\" (\"_id\" INTEGER PRIMARY KEY ,\"provider\" TEXT,\"lat\" REAL NOT NULL ,\"lng\" REAL NOT NULL ,\"accuracy\" REAL NOT NULL ,\"timestamp\" INTEGER NOT NULL UNIQUE );");
        meta.get(77).add(String.format("INSERT INTO 'location' (%s) SELECT %s FROM 'location_t'", "\"_id\",\"lat\",\"lng\",\"accuracy\",\"timestamp\"", "\"_id\",\"lat\",\"lng\",\"accuracy\",\"timestamp\""));
        meta.get(77).add("DROP TABLE 'location_t'");
        //endregion

        //region set 78
        meta.put(78, new ArrayList<>());
        meta.get(78).add("ALTER TABLE 'report' RENAME TO 'report_t'");
        // After the rename, the old indexes move with report_t and are removed when it is dropped.
        // The new indexes carry the 78 suffix so their names do not match those existing ones,
        // which CREATE INDEX IF NOT EXISTS would otherwise skip without error.
        meta.get(78).add(CREATE_TABLE + IF_NOT_EXISTS + "\"report\" (\"_id\" INTEGER PRIMARY KEY ,\"store\" INTEGER,\"guid\" TEXT NOT NULL ,\"sid\" INTEGER,\"contract\" TEXT NOT NULL ,\"req_photo\" INTEGER,\"req_photo_ba\" INTEGER,\"req_check_out\" INTEGER,\"req_check_out_photo\" INTEGER,\"improvement_faces\" INTEGER,\"improvement_days\" INTEGER,\"self_cost\" REAL,\"timestamp\" INTEGER NOT NULL ,\"notes\" TEXT,\"notes_option\" INTEGER,\"contact\" TEXT,\"hotline_range\" TEXT,\"status\" INTEGER,\"location_in\" INTEGER,\"location_out\" INTEGER,\"type\" INTEGER,\"started\" INTEGER,\"modified\" INTEGER)");
        meta.get(78).add(CREATE_INDEX + IF_NOT_EXISTS + "IDX_report78_store ON report (\"store\")");
        meta.get(78).add(CREATE_INDEX + IF_NOT_EXISTS + "IDX_report78_guid ON report (\"guid\")");
        meta.get(78).add(CREATE_INDEX + IF_NOT_EXISTS + "IDX_report78_sid ON report (\"sid\")");
        meta.get(78).add(CREATE_INDEX + IF_NOT_EXISTS + "IDX_report78_contract ON report (\"contract\")");
        meta.get(78).add(CREATE_INDEX + IF_NOT_EXISTS + "IDX_report78_status ON report (\"status\")");
        meta.get(78).add(CREATE_INDEX + IF_NOT_EXISTS + "IDX_report78_location_in ON report (\"location_in\")");
        meta.get(78).add(CREATE_INDEX + IF_NOT_EXISTS + "IDX_report78_location_out ON report (\"location_out\")");
        meta.get(78).add(CREATE_INDEX + IF_NOT_EXISTS + "IDX_report78_type ON report (\"type\")");
        // Copies every column except modified, which starts NULL in copied rows; the indexes
        // already exist, so they are filled as rows are inserted.
        meta.get(78).add(String.format("INSERT INTO 'report' (%s) SELECT %s FROM 'report_t'"
                , "\"_id\",\"store\",\"guid\",\"sid\",\"contract\",\"req_photo\",\"req_photo_ba\",\"req_check_out\",\"req_check_out_photo\",\"improvement_faces\",\"improvement_days\",\"self_cost\",\"timestamp\",\"notes\",\"notes_option\",\"contact\",\"hotline_range\",\"status\",\"location_in\",\"location_out\",\"type\",\"started\""
                , "\"_id\",\"store\",\"guid\",\"sid\",\"contract\",\"req_photo\",\"req_photo_ba\",\"req_check_out\",\"req_check_out_photo\",\"improvement_faces\",\"improvement_days\",\"self_cost\",\"timestamp\",\"notes\",\"notes_option\",\"contact\",\"hotline_range\",\"status\",\"location_in\",\"location_out\",\"type\",\"started\""));
        meta.get(78).add("DROP TABLE 'report_t'");
        //endregion

        //region set 79
        meta.put(79, new ArrayList<>());
        // The course table is dropped rather than copied, and the DELETE statements after it empty
        // the tables that hold course content and user progress, so this batch discards all of
        // that data.
        meta.get(79).add(DROP_TABLE + "'course'");
        meta.get(79).add(CREATE_TABLE + IF_NOT_EXISTS + "\"course\" (\"_id\" INTEGER PRIMARY KEY ,\"name\" TEXT,\"sid\" INTEGER,\"assigned_by\" TEXT,\"complete_until\" INTEGER,\"etag\" INTEGER)");
        meta.get(79).add(CREATE_INDEX + IF_NOT_EXISTS + "IDX_course_sid ON course (\"sid\")");
        meta.get(79).add(CREATE_INDEX + IF_NOT_EXISTS + "IDX_course_etag ON course (\"etag\")");
        meta.get(79).add("DELETE FROM 'exam'");
        meta.get(79).add("DELETE FROM 'course_report'");
        meta.get(79).add("DELETE FROM 'unit'");
        meta.get(79).add("DELETE FROM 'unit_user'");
        meta.get(79).add("DELETE FROM 'topic'");
        meta.get(79).add("DELETE FROM 'question'");
        meta.get(79).add("DELETE FROM 'choice'");
        meta.get(79).add("DELETE FROM 'choice_user'");
        //endregion

        //region set 80
        meta.put(80, new ArrayList<>());
        meta.get(80).add("ALTER TABLE 'store' RENAME TO 'store_t'");
        // locked is not in the copied list, so every copied store row has NULL locked.
        meta.get(80).add(CREATE_TABLE + IF_NOT_EXISTS + "\"store\" (\"_id\" INTEGER PRIMARY KEY ,\"user\" INTEGER,\"posid\" INTEGER,\"address\" TEXT NOT NULL ,\"retail_chain\" TEXT NOT NULL ,\"lat\" REAL,\"lng\" REAL,\"locked\" INTEGER);");
        meta.get(80).add(CREATE_INDEX + IF_NOT_EXISTS + "IDX_store80_user ON store (\"user\");");
        meta.get(80).add(CREATE_INDEX + IF_NOT_EXISTS + "IDX_store80_posid ON store (\"posid\");");
        meta.get(80).add(CREATE_INDEX + IF_NOT_EXISTS + "IDX_store80_address ON store (\"address\");");
        meta.get(80).add(CREATE_INDEX + IF_NOT_EXISTS + "IDX_store80_retail_chain ON store (\"retail_chain\");");
        meta.get(80).add(String.format("INSERT INTO 'store' (%s) SELECT %s FROM 'store_t'"
                , "\"_id\",\"user\",\"posid\",\"address\",\"retail_chain\",\"lat\",\"lng\""
                , "\"_id\",\"user\",\"posid\",\"address\",\"retail_chain\",\"lat\",\"lng\""));
        meta.get(80).add("DROP TABLE 'store_t'");
        //endregion

        //region set 81
        meta.put(81, new ArrayList<>());
        meta.get(81).add("ALTER TABLE 'review' RENAME TO 'review_t'");
        // The new modified column starts NULL for every copied review; comment is copied this
        // time.
        meta.get(81).add(CREATE_TABLE + IF_NOT_EXISTS + "\"review\" (\"_id\" INTEGER PRIMARY KEY ,\"report\" INTEGER,\"reason\" TEXT NOT NULL ,\"comment\" TEXT,\"date\" INTEGER,\"fixed\" INTEGER,\"modified\" INTEGER);");
        meta.get(81).add(CREATE_INDEX + IF_NOT_EXISTS + "IDX_review81_report ON review (\"report\");");
        meta.get(81).add(String.format("INSERT INTO 'review' (%s) SELECT %s FROM 'review_t'", "\"_id\",\"report\",\"reason\",\"comment\",\"date\",\"fixed\"", "\"_id\",\"report\",\"reason\",\"comment\",\"date\",\"fixed\""));
        meta.get(81).add("DROP TABLE 'review_t'");
        //endregion

        //region set 83
        meta.put(83, new ArrayList<>());
        meta.get(83).add("ALTER TABLE 'field' ADD COLUMN 'clientId' TEXT");
        //endregion

        //region set 84
        meta.put(84, new ArrayList<>());
        meta.get(84).add("ALTER TABLE 'media' ADD COLUMN 'media_file' BLOB");
        //endregion

        //region set 85
        meta.put(85, new ArrayList<>());
        // Each ADD COLUMN fails if the column already exists, and that failure rolls back the
        // whole batch, including the other four columns.
        meta.get(85).add("ALTER TABLE 'report' ADD COLUMN 'reworkEnd' LONG");
        meta.get(85).add("ALTER TABLE 'field' ADD COLUMN 'rework' INTEGER");
        meta.get(85).add("ALTER TABLE 'field' ADD COLUMN 'reworkComment' TEXT");
        meta.get(85).add("ALTER TABLE 'media' ADD COLUMN 'rework' INTEGER");
        meta.get(85).add("ALTER TABLE 'media' ADD COLUMN 'reworkComment' TEXT");
        //endregion

        //region set 86
        meta.put(86, new ArrayList<>());
        meta.get(86).add(CREATE_TABLE + IF_NOT_EXISTS + "\"payoutReport\" (\"_id\" INTEGER PRIMARY KEY ,\"payout\" INTEGER,\"date\" INTEGER,\"plan\" INTEGER,\"fact\" INTEGER,\"declined\" INTEGER,\"revision\" INTEGER,\"time\" INTEGER);");
        meta.get(86).add(CREATE_TABLE + IF_NOT_EXISTS + "\"payout\" (\"user\" INTEGER,\"_id\" INTEGER PRIMARY KEY ,\"periodStart\" INTEGER,\"periodEnd\" INTEGER,\"totalAmount\" TEXT,\"deductions\" TEXT,\"netPay\" TEXT);");
        // Gives every existing field row rework = 1 where batch 85 left the new column NULL, while
        // rows that already hold a value keep it.
        meta.get(86).add("UPDATE field " +
                "SET rework=1 " +
                "WHERE rework IS NULL");
        //endregion

        //region set 87
        meta.put(87, new ArrayList<>());
        meta.get(87).add("ALTER TABLE payoutReport RENAME TO payoutReport_temp");
        meta.get(87).add("CREATE TABLE IF NOT EXISTS \"payoutReport\" (\"_id\" INTEGER PRIMARY KEY ,\"payout\" INTEGER,\"date\" INTEGER,\"plan\" INTEGER,\"fact\" INTEGER,\"declined\" INTEGER,\"revision\" INTEGER,\"time\" INTEGER);");
        // The INSERT lists no columns, so its values map by position to the new table's column
        // order; passing null for _id, an INTEGER PRIMARY KEY, makes SQLite assign fresh row ids
        // rather than keep the old ones.
        meta.get(87).add("INSERT INTO payoutReport SELECT null,payout,date,plan,fact,declined,revision,time FROM payoutReport_temp");
        meta.get(87).add("DROP TABLE payoutReport_temp");
        //endregion

        //region set 88
        meta.put(88, new ArrayList<>());
        meta.get(88).add("ALTER TABLE location ADD COLUMN cheated boolean");
        //endregion

        //region set 89
        meta.put(89, new ArrayList<>());
        meta.get(89).add("ALTER TABLE report ADD COLUMN declineReasons TEXT");
        //endregion

        //region set 90
        meta.put(90, new ArrayList<>());
        meta.get(90).add("ALTER TABLE review ADD COLUMN reviewCycle TEXT");
        //endregion

        //region set 91
        meta.put(91, new ArrayList<>());
        meta.get(91).add("ALTER TABLE report ADD COLUMN cv_hotline_range TEXT");
        meta.get(91).add("ALTER TABLE field ADD COLUMN cvHotline TEXT");
        //endregion

        //region set 92
        meta.put(92, new ArrayList<>());
        // With DEFAULT 0, existing field rows read cvIndex as 0, not NULL; batch 93 does the same
        // for topic.position.
        meta.get(92).add("ALTER TABLE field ADD COLUMN cvIndex INTEGER DEFAULT 0");
        //endregion

        //region set 93
        meta.put(93, new ArrayList<>());
        meta.get(93).add("ALTER TABLE topic ADD COLUMN position INTEGER DEFAULT 0");
        //endregion

        //region set 94
        meta.put(94, new ArrayList<>());
        meta.get(94).add("ALTER TABLE accomplishment ADD COLUMN incorrect_questions TEXT");
        //endregion

        return meta;
    }


    /**
     * Applies, in map order, each batch whose version is above oldDbVersion, one transaction per
     * batch. Example: oldDbVersion 85 runs the nine batches 86 through 94, and oldDbVersion 94 or
     * higher runs none. newDbVersion does not cap the walk, since every later batch in the map
     * runs. If a batch throws, the loop stops with that batch rolled back and the earlier ones
     * kept.
     */
    public void upgradeDb(Database db, int oldDbVersion, int newDbVersion) {
        LinkedHashMap<Integer, List<String>> upgradeSqlCommands = getUpgradeSql(db, newDbVersion);
        Iterator<Integer> iVersions = upgradeSqlCommands.keySet().iterator();
        while (iVersions.hasNext()) {
            int dbVersion = iVersions.next();
            if (oldDbVersion < dbVersion) {
                Log.d(TAG, String.format("upgradeDb: %d --> %d", oldDbVersion, dbVersion));
                execSqlAsTransaction(db, upgradeSqlCommands.get(dbVersion));
                // Since the keys ascend, this does not change which batches run; it makes each log
                // line show the step just taken, such as 81 --> 83.
                oldDbVersion = dbVersion;
            }
        }
    }
}
