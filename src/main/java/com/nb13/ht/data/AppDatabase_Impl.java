/*
 * Opens the app's SQLite database through Room, creating the three book tables on a new file and
 * running the 3→4 auto-migration when an older file at version 3 is opened. createOpenHelper wraps
 * a RoomOpenHelper delegate whose hooks create, drop, open and validate the schema, then hands
 * that callback to the configured open-helper factory. The create statements, the migration and
 * the onValidateSchema column lists describe the same layout and must agree, or a migrated
 * database is refused. DAOs are built lazily, once per database object, and shared; the
 * invalidation tracker watches the same three tables that clearAllTables empties.
 */
package com.nb13.ht.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.nb13.ht.data.dao.Book2Dao;
import com.nb13.ht.data.dao.Book2Dao_Impl;
import com.nb13.ht.data.dao.Chapter2Dao;
import com.nb13.ht.data.dao.Chapter2Dao_Impl;
import com.nb13.ht.data.dao.Chapter3Dao;
import com.nb13.ht.data.dao.Chapter3Dao_Impl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The Room implementation of AppDatabase, schema version 4. */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Written into room_master_table and passed to RoomOpenHelper as both identity and legacy
     * hash; a file already at version 4 whose stored hash differs is rejected when opened, so the
     * value goes with this exact schema.
     */
    private static final String HASH = "5c0e8a7d2b4f4e1a9c3d6b8f0a2e4c61";
    /**
     * Each DAO field is set at most once by its getter; volatile makes the fully built instance
     * visible to threads that read it outside the lock.
     */
    private volatile Book2Dao _book2Dao;
    private volatile Chapter2Dao _chapter2Dao;
    private volatile Chapter3Dao _chapter3Dao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Delegate for version 4: RoomOpenHelper calls createAllTables for a new file, the
        // migrations for an upgrade, then onValidateSchema to check the result.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // A new install gets the version-4 layout directly, with the same DEFAULT clauses
                // the 3→4 migration adds, so a fresh table and a migrated one compare equal during
                // validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `new_book_detail` (`id` TEXT NOT NULL, `book_author` TEXT NOT NULL, `book_cover` TEXT NOT NULL, `book_name` TEXT NOT NULL, `chapter_num` INTEGER NOT NULL, `chapter_url` TEXT NOT NULL, `chapter_file_name` TEXT NOT NULL, `time_update` TEXT NOT NULL, `time_start` TEXT NOT NULL, `file_folder` TEXT NOT NULL, `last_read_time` INTEGER NOT NULL, `last_read_chapter` INTEGER NOT NULL, `chapter_pos` INTEGER NOT NULL, `top_time` INTEGER NOT NULL, `new_update` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `add_book_shelf_time` INTEGER NOT NULL, `delete` INTEGER NOT NULL, `delete_his` INTEGER NOT NULL, `novelUpdateTime` TEXT NOT NULL DEFAULT '', `chapterUpdateTime` TEXT NOT NULL DEFAULT '', `locked` INTEGER NOT NULL DEFAULT 0, `categoryCacheCode` TEXT NOT NULL DEFAULT '', `currentChapterCode` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
                // Not touched by the 3→4 migration; file_name is the primary key, so each row
                // needs a distinct file name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `new_book_chapter` (`file_name` TEXT NOT NULL, `url_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `book_index` INTEGER NOT NULL, `book_id` TEXT NOT NULL, `full_content_url` TEXT NOT NULL, PRIMARY KEY(`file_name`))");
                // Autoincrement id: rows inserted without an id get a new one that is never
                // reused.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chapter3` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` TEXT NOT NULL, `title` TEXT NOT NULL, `book_index` INTEGER NOT NULL, `book_id` TEXT NOT NULL, `content_url` TEXT NOT NULL, `chapterHashCode` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The table keeps one row, id 42, holding the hash; Room reads it back on later
                // opens to tell whether the file matches this schema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + HASH + "')");
            }

            // Used when Room falls back to a destructive migration: every table is dropped and
            // each registered callback told; Room then rebuilds the tables with createAllTables.
            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `new_book_detail`");
                db.execSQL("DROP TABLE IF EXISTS `new_book_chapter`");
                db.execSQL("DROP TABLE IF EXISTS `chapter3`");
                // The callback list is copied to a local and may be null when the builder
                // registered none.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            // Runs after the tables of a new file exist, so callbacks can seed rows into them.
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker initialises, because the
                // tracker sets up its change log on this same connection; user onOpen callbacks
                // run last, with both ready.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before migrating; none of these three tables is FTS,
                // which is why onPostMigrate has nothing to rebuild.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            // Each table is described as an expected TableInfo and compared with what
            // TableInfo.read finds on disk; the first mismatch returns false with both layouts in
            // the message, and Room then fails the open with it.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Capacity matches the 24 columns; each entry gives SQL type, NOT NULL,
                // primary-key position (1 for id, 0 for all others) and default.
                final HashMap<String, TableInfo.Column> _columnsNewBookDetail = new HashMap<>(24);
                _columnsNewBookDetail.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("book_author", new TableInfo.Column("book_author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("book_cover", new TableInfo.Column("book_cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("book_name", new TableInfo.Column("book_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("chapter_num", new TableInfo.Column("chapter_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("chapter_url", new TableInfo.Column("chapter_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("chapter_file_name", new TableInfo.Column("chapter_file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("time_update", new TableInfo.Column("time_update", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("time_start", new TableInfo.Column("time_start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("file_folder", new TableInfo.Column("file_folder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("last_read_time", new TableInfo.Column("last_read_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("last_read_chapter", new TableInfo.Column("last_read_chapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("chapter_pos", new TableInfo.Column("chapter_pos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("top_time", new TableInfo.Column("top_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("new_update", new TableInfo.Column("new_update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("add_book_shelf_time", new TableInfo.Column("add_book_shelf_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("delete", new TableInfo.Column("delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("delete_his", new TableInfo.Column("delete_his", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Defaults are compared as SQL text: "''" and "0" must equal what the create
                // statement and the migration declare, e.g. a column added with DEFAULT '' reads
                // back as ''.
                _columnsNewBookDetail.put("novelUpdateTime", new TableInfo.Column("novelUpdateTime", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("chapterUpdateTime", new TableInfo.Column("chapterUpdateTime", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("categoryCacheCode", new TableInfo.Column("categoryCacheCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookDetail.put("currentChapterCode", new TableInfo.Column("currentChapterCode", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                // These tables declare no foreign keys or indices, so both sets are empty.
                final TableInfo _infoNewBookDetail = new TableInfo("new_book_detail", _columnsNewBookDetail, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingNewBookDetail = TableInfo.read(db, "new_book_detail");
                if (!_infoNewBookDetail.equals(_existingNewBookDetail)) {
                    return new RoomOpenHelper.ValidationResult(false, "new_book_detail(com.nb13.ht.data.entities2.Book2).\n Expected:\n" + _infoNewBookDetail + "\n Found:\n" + _existingNewBookDetail);
                }
                final HashMap<String, TableInfo.Column> _columnsNewBookChapter = new HashMap<>(6);
                _columnsNewBookChapter.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookChapter.put("url_id", new TableInfo.Column("url_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookChapter.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookChapter.put("book_index", new TableInfo.Column("book_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookChapter.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNewBookChapter.put("full_content_url", new TableInfo.Column("full_content_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoNewBookChapter = new TableInfo("new_book_chapter", _columnsNewBookChapter, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingNewBookChapter = TableInfo.read(db, "new_book_chapter");
                if (!_infoNewBookChapter.equals(_existingNewBookChapter)) {
                    return new RoomOpenHelper.ValidationResult(false, "new_book_chapter(com.nb13.ht.data.entities2.Chapter2).\n Expected:\n" + _infoNewBookChapter + "\n Found:\n" + _existingNewBookChapter);
                }
                final HashMap<String, TableInfo.Column> _columnsChapter3 = new HashMap<>(7);
                _columnsChapter3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChapter3.put("remoteId", new TableInfo.Column("remoteId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChapter3.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChapter3.put("book_index", new TableInfo.Column("book_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChapter3.put("book_id", new TableInfo.Column("book_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChapter3.put("content_url", new TableInfo.Column("content_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChapter3.put("chapterHashCode", new TableInfo.Column("chapterHashCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoChapter3 = new TableInfo("chapter3", _columnsChapter3, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existingChapter3 = TableInfo.read(db, "chapter3");
                if (!_infoChapter3.equals(_existingChapter3)) {
                    return new RoomOpenHelper.ValidationResult(false, "chapter3(com.nb13.ht.data.entities2.Chapter3).\n Expected:\n" + _infoChapter3 + "\n Found:\n" + _existingChapter3);
                }
                // All three tables matched, so the open goes ahead.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, HASH, HASH);
        // The helper gets Room's database name and the callback above; the factory from the
        // configuration picks the SQLite implementation, and a null name gives an in-memory
        // database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped; observers of these three table names are told when
        // writes change them.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "new_book_detail", "new_book_chapter", "chapter3");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so a failure part way leaves every table as
            // it was.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `new_book_detail`");
            _db.execSQL("DELETE FROM `new_book_chapter`");
            _db.execSQL("DELETE FROM `chapter3`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete threw: ends the transaction, then forces a full WAL
            // checkpoint so the freed pages leave the write-ahead log.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction; when this was called within an outer one,
            // the nested end leaves it open and compaction is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO names the type converter classes it needs; Room checks the builder supplied
        // them.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(Book2Dao.class, Book2Dao_Impl.getRequiredConverters());
        _typeConvertersMap.put(Chapter2Dao.class, Chapter2Dao_Impl.getRequiredConverters());
        _typeConvertersMap.put(Chapter3Dao.class, Chapter3Dao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The 3→4 migration needs no AutoMigrationSpec, so the set is empty.
        return new HashSet<>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The only auto-migration; opening a version-3 file runs it before onValidateSchema checks
        // the result.
        return Arrays.asList(new AppDatabase_AutoMigration_3_4_Impl());
    }

    /**
     * Double-checked locking: later calls return the cached DAO without locking, and the second
     * check inside the lock stops two threads from both building one.
     */
    @Override
    public Book2Dao getBook2Dao() {
        if (_book2Dao != null) {
            return _book2Dao;
        }
        synchronized (this) {
            if (_book2Dao == null) {
                _book2Dao = new Book2Dao_Impl(this);
            }
            return _book2Dao;
        }
    }

    /**
     * Same lazy single-instance pattern as getBook2Dao.
     */
    @Override
    public Chapter2Dao getChapter2Dao() {
        if (_chapter2Dao != null) {
            return _chapter2Dao;
        }
        synchronized (this) {
            if (_chapter2Dao == null) {
                _chapter2Dao = new Chapter2Dao_Impl(this);
            }
            return _chapter2Dao;
        }
    }

    /**
     * Same lazy single-instance pattern as getBook2Dao.
     */
    @Override
    public Chapter3Dao getChapter3Dao() {
        if (_chapter3Dao != null) {
            return _chapter3Dao;
        }
        synchronized (this) {
            if (_chapter3Dao == null) {
                _chapter3Dao = new Chapter3Dao_Impl(this);
            }
            return _chapter3Dao;
        }
    }
}
