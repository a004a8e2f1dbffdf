/*
 * Creates and migrates a six-table SQLite database at schema version 7. A fresh database gets
 * every table directly from onCreate in its version-7 form. An existing database is brought
 * forward in onUpgrade, which runs, in version order, the helper for each step between the old and
 * the new version. Most helpers drop and recreate their table, so rows in those tables do not
 * survive an upgrade. A downgrade drops all six tables and rebuilds them through onCreate.
 */
package com.dortefen.wbpush.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortefen.wbpush.util.PushUtils;

/**
 * SQLiteOpenHelper picks the callback by comparing the stored version with DB_VERSION: version 0
 * (a new file) leads to onCreate, a lower version to onUpgrade and a higher one to onDowngrade.
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    /**
     * onUpgrade always receives this value as newVersion, so only its newVersion == 7 branches run
     * today. Raising it needs new upgrade branches and matching changes in onCreate.
     */
    private static final int DB_VERSION = 7;

    /**
     * dbName selects the database file, and the null factory means default cursors. Nothing is
     * opened until a database is first requested.
     */
    public DBOpenHelper(Context context, String dbName) {
        super(context, dbName, null, DB_VERSION);
    }

    /**
     * 首次创建所有表
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Each statement is its own execSQL call. A failure is logged and rethrown, so the open
        // fails, the version is not recorded and onCreate runs again on the next open.
        try {
            // SQLite applies only type affinity here, so the lengths in varchar(n) and integer(64)
            // are not enforced. These statements must match the last upgrade helper for each table
            // so new and upgraded databases end up with the same columns. AliveReportParameter and
            // HistoryMessage are created only here; onUpgrade never creates them.
            sqLiteDatabase.execSQL("CREATE TABLE TokenParameter (id integer primary key autoincrement,appid varchar(128),version integer(64),devid varchar(128),tokens varchar(4000),brand varchar(64),imei varchar(64),mac varchar(64),appver varchar(64),devtmodel varchar(64),osver varchar(64),pn varchar(64))");
            sqLiteDatabase.execSQL("CREATE TABLE AliveReportParameter (id integer primary key autoincrement,appid varchar(128),version integer(64),devid varchar(128),userid varchar(128),time integer(64))");
            sqLiteDatabase.execSQL("CREATE TABLE UnCallBackMessage (id integer primary key autoincrement,userid varchar(128),source varchar(128),msgid varchar(128),customer TEXT,passthrough integer(64),intent_uri TEXT,web_uri TEXT,custom_info_type integer(64),appid varchar(128),channel_id varchar(256),channel_name TEXT,isReceiver integer(64),pushType varchar(256), messageType integer(64),title varchar(256),description varchar(512))");
            sqLiteDatabase.execSQL("CREATE TABLE DeviceResponseInfo (id integer primary key autoincrement,devid varchar(128),msgCode integer(128),msgdesc varchar(256),accessinfo varchar(512),binduser varchar(64))");
            sqLiteDatabase.execSQL("CREATE TABLE HistoryMessage (id integer primary key autoincrement,msgid varchar(128),customer varchar(256),passthrough varchar(64),receivertime integer(64))");
            sqLiteDatabase.execSQL("CREATE TABLE UnReportMessage (id integer primary key autoincrement,msgid varchar(128),data TEXT NOT NULL)");
            PushUtils.logDebug("DBOpenHelper", "execSQL success: CREATE TABLE");
        } catch (Exception e) {
            PushUtils.logError("DBOpenHelper", "execSQL error:" + e.toString());
            throw e;
        }
    }

    /**
     * 降级时删除所有表并重新创建
     */
    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // The default SQLiteOpenHelper downgrade throws; this override wipes all six tables
        // instead, so every stored row is lost.
        try {
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS TokenParameter");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS AliveReportParameter");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS UnCallBackMessage");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS DeviceResponseInfo");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS HistoryMessage");
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS UnReportMessage");
        } catch (Exception e) {
            PushUtils.logError("DBOpenHelper", "onDowngrade error:" + e.toString());
        }
        // onCreate runs even if a DROP failed. A table that survived then makes its CREATE throw,
        // and onCreate rethrows that error, so the downgrade fails.
        onCreate(sqLiteDatabase);
    }

    /**
     * 从旧版本到新版本依次执行每个版本的表结构变更
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        PushUtils.logDebug("DBOpenHelper", "onUpgrade oldVersion:" + oldVersion + " newVersion:" + newVersion);
        try {
            // Each case replays the steps from oldVersion up to newVersion in version order. A
            // pair not listed, such as oldVersion 7 or newVersion 8, matches no branch and changes
            // nothing, yet SQLiteOpenHelper still records the new version.
            switch (oldVersion) {
                // Example for 1 → 7: UnReportMessage is created, then TokenParameter and
                // DeviceResponseInfo. UnCallBackMessage is then rebuilt three times, ending with
                // the source column. TokenParameter is rebuilt again with the tokens column.
                case 1:
                    if (newVersion == 2) {
                        // This is the only path that creates UnReportMessage, and it does so
                        // without a DROP. A version-1 database must therefore not have that table
                        // yet, or the CREATE throws and the upgrade is rolled back.
                        createUnReportMessageTable(sqLiteDatabase);
                    } else if (newVersion == 3) {
                        createUnReportMessageTable(sqLiteDatabase);
                        createTokenAndDeviceTables(sqLiteDatabase);
                    } else if (newVersion == 4) {
                        createUnReportMessageTable(sqLiteDatabase);
                        createTokenAndDeviceTables(sqLiteDatabase);
                        createLegacyUnCallBackTable(sqLiteDatabase);
                    } else if (newVersion == 5) {
                        createUnReportMessageTable(sqLiteDatabase);
                        createTokenAndDeviceTables(sqLiteDatabase);
                        createLegacyUnCallBackTable(sqLiteDatabase);
                        createTokenTableWithTokens(sqLiteDatabase);
                    } else if (newVersion == 6) {
                        createUnReportMessageTable(sqLiteDatabase);
                        createTokenAndDeviceTables(sqLiteDatabase);
                        createLegacyUnCallBackTable(sqLiteDatabase);
                        createTokenTableWithTokens(sqLiteDatabase);
                        createUnCallBackMessageTable(sqLiteDatabase);
                    } else if (newVersion == 7) {
                        createUnReportMessageTable(sqLiteDatabase);
                        createTokenAndDeviceTables(sqLiteDatabase);
                        createLegacyUnCallBackTable(sqLiteDatabase);
                        createTokenTableWithTokens(sqLiteDatabase);
                        createUnCallBackMessageTable(sqLiteDatabase);
                        createUnCallBackMessageWithSourceTable(sqLiteDatabase);
                    }
                    break;
                // From version 2 on, UnReportMessage already exists and is left unchanged.
                case 2:
                    if (newVersion == 3) {
                        createTokenAndDeviceTables(sqLiteDatabase);
                    } else if (newVersion == 4) {
                        createTokenAndDeviceTables(sqLiteDatabase);
                        createLegacyUnCallBackTable(sqLiteDatabase);
                    } else if (newVersion == 5) {
                        createTokenAndDeviceTables(sqLiteDatabase);
                        createLegacyUnCallBackTable(sqLiteDatabase);
                        createTokenTableWithTokens(sqLiteDatabase);
                    } else if (newVersion == 6) {
                        createTokenAndDeviceTables(sqLiteDatabase);
                        createLegacyUnCallBackTable(sqLiteDatabase);
                        createTokenTableWithTokens(sqLiteDatabase);
                        createUnCallBackMessageTable(sqLiteDatabase);
                    } else if (newVersion == 7) {
                        createTokenAndDeviceTables(sqLiteDatabase);
                        createLegacyUnCallBackTable(sqLiteDatabase);
                        createTokenTableWithTokens(sqLiteDatabase);
                        createUnCallBackMessageTable(sqLiteDatabase);
                        createUnCallBackMessageWithSourceTable(sqLiteDatabase);
                    }
                    break;
                case 3:
                    if (newVersion == 4) {
                        createLegacyUnCallBackTable(sqLiteDatabase);
                    } else if (newVersion == 5) {
                        createLegacyUnCallBackTable(sqLiteDatabase);
                        createTokenTableWithTokens(sqLiteDatabase);
                    } else if (newVersion == 6) {
                        createLegacyUnCallBackTable(sqLiteDatabase);
                        createTokenTableWithTokens(sqLiteDatabase);
                        createUnCallBackMessageTable(sqLiteDatabase);
                    } else if (newVersion == 7) {
                        createLegacyUnCallBackTable(sqLiteDatabase);
                        createTokenTableWithTokens(sqLiteDatabase);
                        createUnCallBackMessageTable(sqLiteDatabase);
                        createUnCallBackMessageWithSourceTable(sqLiteDatabase);
                    }
                    break;
                // Version 4 already has the older UnCallBackMessage layout, so the remaining steps
                // start with the tokens column of TokenParameter.
                case 4:
                    if (newVersion == 5) {
                        createTokenTableWithTokens(sqLiteDatabase);
                    } else if (newVersion == 6) {
                        createTokenTableWithTokens(sqLiteDatabase);
                        createUnCallBackMessageTable(sqLiteDatabase);
                    } else if (newVersion == 7) {
                        createTokenTableWithTokens(sqLiteDatabase);
                        createUnCallBackMessageTable(sqLiteDatabase);
                        createUnCallBackMessageWithSourceTable(sqLiteDatabase);
                    }
                    break;
                case 5:
                    if (newVersion == 6) {
                        createUnCallBackMessageTable(sqLiteDatabase);
                    } else if (newVersion == 7) {
                        createUnCallBackMessageTable(sqLiteDatabase);
                        createUnCallBackMessageWithSourceTable(sqLiteDatabase);
                    }
                    break;
                // Only the source-column step remains. UnCallBackMessage is rebuilt, and its
                // existing rows are dropped with it.
                case 6:
                    if (newVersion == 7) {
                        createUnCallBackMessageWithSourceTable(sqLiteDatabase);
                    }
                    break;
            }

        } catch (Exception e) {
            // The rethrow lets SQLiteOpenHelper roll back its transaction. The stored version then
            // stays at oldVersion, and the whole upgrade runs again on the next open.
            PushUtils.logError("DBOpenHelper", "onUpgrade error:" + e.toString());
            throw e;
        }

    }

    /**
     * A plain CREATE with no IF NOT EXISTS; see the precondition noted in case 1.
     */
    private void createUnReportMessageTable(SQLiteDatabase sqLiteDatabase) {
        //未上报的消息记录
        sqLiteDatabase.execSQL("CREATE TABLE UnReportMessage (id " +
                "integer primary key autoincrement," +
                "msgid varchar(128)," +
                "data TEXT NOT NULL" +
                ")");
    }

    /**
     * Version-3 step. Dropping first makes it repeatable, but any existing token and device rows
     * are discarded. This TokenParameter layout has mi and gt columns, which
     * createTokenTableWithTokens replaces later.
     */
    private void createTokenAndDeviceTables(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS TokenParameter");
        sqLiteDatabase.execSQL("CREATE TABLE TokenParameter (id " +
                "integer primary key autoincrement," +
                "appid varchar(128)," +
                "version integer(64)," +
                "devid varchar(128)," +
                "mi varchar(256)," +
                "gt varchar(256)," +
                "brand varchar(64)," +
                "imei varchar(64)," +
                "mac varchar(64)," +
                "appver varchar(64)," +
                "devtmodel varchar(64)," +
                "osver varchar(64)," +
                "pn varchar(64)" +
                ")");
        // DeviceResponseInfo gets its final form here, matching onCreate; no later step touches
        // it.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS DeviceResponseInfo");
        //设备响应信息
        sqLiteDatabase.execSQL("CREATE TABLE DeviceResponseInfo (id " +
                "integer primary key autoincrement," +
                "devid varchar(128)," +
                "msgCode integer(128)," +
                "msgdesc varchar(256)," +
                "accessinfo varchar(512)," +
                "binduser varchar(64)" +
                ")");
    }

    /**
     * Version-4 step: the older UnCallBackMessage layout with message-prefixed columns. On any
     * path to version 6 or 7, later steps drop it again.
     */
    private void createLegacyUnCallBackTable(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS UnCallBackMessage");
        sqLiteDatabase.execSQL("CREATE TABLE UnCallBackMessage (id " +
                "integer primary key autoincrement," +
                "userid varchar(128)," +
                "messageid varchar(128)," +
                "messagecontent varchar(4000)," +
                "messagetype integer(64)," +
                "messageoinfos varchar(256)," +
                "passthrough varchar(64)," +
                "messagetitle varchar(128)," +
                "messagedesc varchar(256)," +
                "messagecontenttype integer(64)" +
                ")");
    }

    /**
     * Version-5 step: replaces the mi and gt columns with a single tokens column. The result
     * matches TokenParameter in onCreate.
     */
    private void createTokenTableWithTokens(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS TokenParameter");
        sqLiteDatabase.execSQL("CREATE TABLE TokenParameter (id " +
                "integer primary key autoincrement," +
                "appid varchar(128)," +
                "version integer(64)," +
                "devid varchar(128)," +
                "tokens varchar(4000)," +
                "brand varchar(64)," +
                "imei varchar(64)," +
                "mac varchar(64)," +
                "appver varchar(64)," +
                "devtmodel varchar(64)," +
                "osver varchar(64)," +
                "pn varchar(64)" +
                ")");
    }

    /**
     * Version-6 step: switches UnCallBackMessage to the msgid/customer layout. This layout is
     * identical to the version-7 one except that it lacks the source column.
     */
    private void createUnCallBackMessageTable(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS UnCallBackMessage");
        sqLiteDatabase.execSQL("CREATE TABLE UnCallBackMessage (id " +
                "integer primary key autoincrement," +
                "userid varchar(128)," +
                "msgid varchar(128)," +
                "customer TEXT," +
                "passthrough integer(64)," +
                "intent_uri TEXT," +
                "web_uri TEXT," +
                "custom_info_type integer(64)," +
                "appid varchar(128)," +
                "channel_id varchar(256)," +
                "channel_name TEXT," +
                "isReceiver integer(64)," +
                "pushType varchar(256), " +
                "messageType integer(64)," +
                "title varchar(256)," +
                "description varchar(512)" +
                ")");
    }

    /**
     * Version-7 step, producing the final UnCallBackMessage layout that matches onCreate. The
     * source column after userid is added by rebuilding the table, so earlier rows are lost.
     */
    private void createUnCallBackMessageWithSourceTable(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS UnCallBackMessage");
        sqLiteDatabase.execSQL("CREATE TABLE UnCallBackMessage (id " +
                "integer primary key autoincrement," +
                "userid varchar(128)," +
                "source varchar(128)," +
                "msgid varchar(128)," +
                "customer TEXT," +
                "passthrough integer(64)," +
                "intent_uri TEXT," +
                "web_uri TEXT," +
                "custom_info_type integer(64)," +
                "appid varchar(128)," +
                "channel_id varchar(256)," +
                "channel_name TEXT," +
                "isReceiver integer(64)," +
                "pushType varchar(256), " +
                "messageType integer(64)," +
                "title varchar(256)," +
                "description varchar(512)" +
                ")");
    }
}
