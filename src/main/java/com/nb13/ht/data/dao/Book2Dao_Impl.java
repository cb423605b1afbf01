/*
 * Stores and reads Book2 records in the SQLite table new_book_detail through Room, mapping its 24
 * columns to and from Book2 fields. Writes go through adapters and shared statements built once in
 * the constructor. Each write runs in its own transaction, which commits only if the statement
 * finishes without throwing. Each read acquires a pooled query, runs it against the shared
 * RoomDatabase, and copies every cursor row into a new Book2. The `delete` and delete_his flags
 * hide rows from the shelf and history queries, and deleteByBookId removes a row only once both
 * flags are 1.
 */
package com.nb13.ht.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nb13.ht.data.entities2.Book2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements Book2Dao on a single RoomDatabase. Apart from reusable statements it keeps no
 * per-call state, so one instance can serve every caller. All methods are blocking: each read
 * returns only after the whole cursor has been copied into Book2 objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Book2Dao_Impl implements Book2Dao {
  // Database that every statement, transaction and query below runs against; it is set once by the
  // constructor and never replaced.
  private final RoomDatabase __db;

  // Built once in the constructor; every insert call reuses its statement text and binder.
  private final EntityInsertionAdapter<Book2> __insertionAdapterOfBook2;

  // Matches rows by id alone; no other Book2 field is compared when deleting.
  private final EntityDeletionOrUpdateAdapter<Book2> __deletionAdapterOfBook2;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<Book2> __updateAdapterOfBook2;

  // Shared statement for the guarded hard delete; each acquire must be paired with a release, as
  // in deleteByBookId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByBookId;

  // Shared statement that marks a row as removed from the reading history without deleting it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHisByBookId;

  // Creates all adapters and shared statements up front. Each one holds only its SQL text and
  // binding logic, which the methods below use later. All of them receive the same database, so
  // writes share its connection and transaction handling.
  public Book2Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBook2 = new EntityInsertionAdapter<Book2>(__db) {
      // Upsert behaviour: with OR REPLACE, if the new row clashes with an existing one on a
      // uniqueness constraint, SQLite deletes the old row and inserts this one. Re-inserting such
      // a record therefore overwrites it instead of throwing.
      @Override
      public String createQuery() {
        // `delete` must stay in backquotes because DELETE is an SQL keyword, and unquoted the
        // statement would not parse. The order of this column list fixes the placeholder numbers
        // that bind uses.
        return "INSERT OR REPLACE INTO `new_book_detail` (`id`,`book_author`,`book_cover`,`book_name`,`chapter_num`,`chapter_url`,`chapter_file_name`,`time_update`,`time_start`,`file_folder`,`last_read_time`,`last_read_chapter`,`chapter_pos`,`top_time`,`new_update`,`sync`,`add_book_shelf_time`,`delete`,`delete_his`,`novelUpdateTime`,`chapterUpdateTime`,`locked`,`categoryCacheCode`,`currentChapterCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 24 in the order of the INSERT column list. A reordered or added
      // column must be matched here, or values land in the wrong columns. Nullable String fields
      // get an explicit NULL because bindString does not accept null. Numeric fields are always
      // bound as long, with int values widened unchanged. Example: a Book2 with id "b1" and a null
      // book_cover binds "b1" at 1 and NULL at 3.
      @Override
      public void bind(SupportSQLiteStatement stmt, Book2 value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getBook_author() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBook_author());
        }
        if (value.getBook_cover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBook_cover());
        }
        if (value.getBook_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBook_name());
        }
        // chapter_num comes from a primitive, so a row written through this adapter never holds
        // NULL in this column.
        stmt.bindLong(5, value.getChapter_num());
        if (value.getChapter_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChapter_url());
        }
        if (value.getChapter_file_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChapter_file_name());
        }
        if (value.getTime_update() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTime_update());
        }
        if (value.getTime_start() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTime_start());
        }
        if (value.getFile_folder() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFile_folder());
        }
        // Columns 11 to 19 are numeric fields bound without null checks. last_read_time is the
        // value selectByLastRead and selectEarliestTime sort on.
        stmt.bindLong(11, value.getLast_read_time());
        stmt.bindLong(12, value.getLast_read_chapter());
        stmt.bindLong(13, value.getChapter_pos());
        // top_time is written here, but no query in this class filters or sorts on it.
        stmt.bindLong(14, value.getTop_time());
        stmt.bindLong(15, value.getNew_update());
        stmt.bindLong(16, value.getSync());
        // The shelf queries require add_book_shelf_time above 0, so writing 0 takes a book off the
        // shelf listing without deleting its row.
        stmt.bindLong(17, value.getAdd_book_shelf_time());
        // `delete` and delete_his are the flags the selects filter on; deleteByBookId removes a
        // row only when both are 1.
        stmt.bindLong(18, value.getDelete());
        stmt.bindLong(19, value.getDelete_his());
        if (value.getNovelUpdateTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNovelUpdateTime());
        }
        if (value.getChapterUpdateTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getChapterUpdateTime());
        }
        stmt.bindLong(22, value.getLocked());
        if (value.getCategoryCacheCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCategoryCacheCode());
        }
        if (value.getCurrentChapterCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCurrentChapterCode());
        }
      }
    };
    // Matches rows only by id. With a null id the WHERE clause compares against NULL, which is
    // never true in SQL, so nothing is deleted.
    this.__deletionAdapterOfBook2 = new EntityDeletionOrUpdateAdapter<Book2>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `new_book_detail` WHERE `id` = ?";
      }

      // Binds the single placeholder from getId, the only field this DELETE reads.
      @Override
      public void bind(SupportSQLiteStatement stmt, Book2 value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // UPDATE OR ABORT: a constraint violation aborts the statement and throws. Because update
    // wraps the whole batch in one transaction, earlier items of the same call are rolled back
    // too. A Book2 whose id matches no row updates nothing and raises no error.
    this.__updateAdapterOfBook2 = new EntityDeletionOrUpdateAdapter<Book2>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `new_book_detail` SET `id` = ?,`book_author` = ?,`book_cover` = ?,`book_name` = ?,`chapter_num` = ?,`chapter_url` = ?,`chapter_file_name` = ?,`time_update` = ?,`time_start` = ?,`file_folder` = ?,`last_read_time` = ?,`last_read_chapter` = ?,`chapter_pos` = ?,`top_time` = ?,`new_update` = ?,`sync` = ?,`add_book_shelf_time` = ?,`delete` = ?,`delete_his` = ?,`novelUpdateTime` = ?,`chapterUpdateTime` = ?,`locked` = ?,`categoryCacheCode` = ?,`currentChapterCode` = ? WHERE `id` = ?";
      }

      // Binds 25 values. Positions 1 to 24 mirror the insert binder for the SET list, and 25
      // repeats the id for the WHERE clause. SET writes id from the same getter, so an update can
      // never move a row to a different id. Keep both id bindings and both column lists in step
      // when the schema changes.
      @Override
      public void bind(SupportSQLiteStatement stmt, Book2 value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getBook_author() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBook_author());
        }
        if (value.getBook_cover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBook_cover());
        }
        if (value.getBook_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBook_name());
        }
        stmt.bindLong(5, value.getChapter_num());
        if (value.getChapter_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChapter_url());
        }
        if (value.getChapter_file_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChapter_file_name());
        }
        if (value.getTime_update() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTime_update());
        }
        if (value.getTime_start() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTime_start());
        }
        if (value.getFile_folder() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFile_folder());
        }
        stmt.bindLong(11, value.getLast_read_time());
        stmt.bindLong(12, value.getLast_read_chapter());
        stmt.bindLong(13, value.getChapter_pos());
        stmt.bindLong(14, value.getTop_time());
        stmt.bindLong(15, value.getNew_update());
        stmt.bindLong(16, value.getSync());
        stmt.bindLong(17, value.getAdd_book_shelf_time());
        stmt.bindLong(18, value.getDelete());
        stmt.bindLong(19, value.getDelete_his());
        if (value.getNovelUpdateTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getNovelUpdateTime());
        }
        if (value.getChapterUpdateTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getChapterUpdateTime());
        }
        stmt.bindLong(22, value.getLocked());
        if (value.getCategoryCacheCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCategoryCacheCode());
        }
        if (value.getCurrentChapterCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCurrentChapterCode());
        }
        // Placeholder 25 belongs to WHERE `id` = ?; a null id here makes the update match no rows.
        if (value.getId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getId());
        }
      }
    };
    // Hard delete that removes a row only when both `delete` and delete_his are already 1. A row
    // with either flag still 0 is left untouched, and the caller is not told.
    this.__preparedStmtOfDeleteByBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "            delete from new_book_detail \n"
                + "            where id = ? and `delete` = 1 and delete_his = 1\n"
                + "        ";
        return _query;
      }
    };
    // Removes a row from the reading history without deleting it: sets delete_his to 1 whatever
    // `delete` holds. Once `delete` is also 1, a later deleteByBookId can remove the row.
    this.__preparedStmtOfDeleteHisByBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "            update new_book_detail \n"
                + "            set delete_his = 1\n"
                + "            where id = ?\n"
                + "        ";
        return _query;
      }
    };
  }

  // Deletes each given book by id in one transaction. If any statement throws, endTransaction runs
  // without the success mark and every delete of this call is rolled back. An empty array runs no
  // statements. The row count from handleMultiple is discarded.
  @Override
  public void delete(Book2... book) {
    // Room's guard against running this blocking call while a suspending, coroutine-based
    // transaction is active; the call fails early instead of mixing the two transaction styles.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBook2.handleMultiple(book);
      // Marks the transaction for commit. It is reached only when every delete succeeded, and
      // endTransaction in finally then commits; otherwise it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with this id permanently, but only if its `delete` and delete_his flags are
  // both 1. Example: a row with `delete` = 1 and delete_his = 0 survives this call; after
  // deleteHisByBookId sets delete_his to 1, calling this again removes it. A null id binds NULL
  // and matches nothing.
  @Override
  public void deleteByBookId(String id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement. The matching release in finally returns it even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBookId.acquire();
    int _argIndex = 1;
    // bindString does not take null, so a null id is bound as SQL NULL instead.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The id is bound before the transaction starts; only execution happens inside it.
    __db.beginTransaction();
    try {
      // The count of changed rows is ignored, so callers cannot tell whether a row was actually
      // removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is returned whether the delete committed
      // or threw.
      __preparedStmtOfDeleteByBookId.release(_stmt);
    }
  }

  // Sets delete_his to 1 for the row with this id, in its own transaction. The row then drops out
  // of selectByLastRead but stays in the shelf queries, which check only `delete` and
  // add_book_shelf_time. Calling it twice has the same effect as calling it once. An unknown or
  // null id changes nothing.
  @Override
  public void deleteHisByBookId(String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHisByBookId.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The returned count of changed rows is discarded, so callers cannot tell whether the id
      // existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHisByBookId.release(_stmt);
    }
  }

  // Writes each book with the OR REPLACE statement, all in one transaction. Either every row of
  // the call is stored, or, if one throws, none are.
  @Override
  public void insert(Book2... book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the bound statement once per element, in array order. If two elements of one call
      // clash on a uniqueness constraint, the later one is the row that remains.
      __insertionAdapterOfBook2.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the shelf: rows with add_book_shelf_time above 0 and `delete` = 0, ignoring
  // delete_his. There is no ORDER BY, so row order is whatever SQLite yields and callers must not
  // rely on it. Example: rows with (add_book_shelf_time, delete) of (5, 0), (0, 0) and (7, 1) give
  // a list holding only the first. An empty table gives an empty list, never null.
  @Override
  public List<Book2> selectAll() {
    // The select list names all 24 columns explicitly and in the entity's order. That is what lets
    // the loop read them by fixed positions 0 to 23 instead of looking up indexes by name.
    final String _sql = "\n"
            + "            select `new_book_detail`.`id` AS `id`, `new_book_detail`.`book_author` AS `book_author`, `new_book_detail`.`book_cover` AS `book_cover`, `new_book_detail`.`book_name` AS `book_name`, `new_book_detail`.`chapter_num` AS `chapter_num`, `new_book_detail`.`chapter_url` AS `chapter_url`, `new_book_detail`.`chapter_file_name` AS `chapter_file_name`, `new_book_detail`.`time_update` AS `time_update`, `new_book_detail`.`time_start` AS `time_start`, `new_book_detail`.`file_folder` AS `file_folder`, `new_book_detail`.`last_read_time` AS `last_read_time`, `new_book_detail`.`last_read_chapter` AS `last_read_chapter`, `new_book_detail`.`chapter_pos` AS `chapter_pos`, `new_book_detail`.`top_time` AS `top_time`, `new_book_detail`.`new_update` AS `new_update`, `new_book_detail`.`sync` AS `sync`, `new_book_detail`.`add_book_shelf_time` AS `add_book_shelf_time`, `new_book_detail`.`delete` AS `delete`, `new_book_detail`.`delete_his` AS `delete_his`, `new_book_detail`.`novelUpdateTime` AS `novelUpdateTime`, `new_book_detail`.`chapterUpdateTime` AS `chapterUpdateTime`, `new_book_detail`.`locked` AS `locked`, `new_book_detail`.`categoryCacheCode` AS `categoryCacheCode`, `new_book_detail`.`currentChapterCode` AS `currentChapterCode` from new_book_detail where add_book_shelf_time > 0 and `delete` = 0\n"
            + "        ";
    // Acquires a pooled query object sized for zero bind arguments; the release in finally returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. False asks that the cursor be used as returned rather
    // than copied, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sizes the list to the cursor's row count, so adding rows never has to grow it.
      final List<Book2> _result = new ArrayList<Book2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Book2 _item;
        final String _tmpId;
        // Text columns are checked with isNull, so an absent value becomes Java null in the
        // entity.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpBook_author;
        if (_cursor.isNull(1)) {
          _tmpBook_author = null;
        } else {
          _tmpBook_author = _cursor.getString(1);
        }
        final String _tmpBook_cover;
        if (_cursor.isNull(2)) {
          _tmpBook_cover = null;
        } else {
          _tmpBook_cover = _cursor.getString(2);
        }
        final String _tmpBook_name;
        if (_cursor.isNull(3)) {
          _tmpBook_name = null;
        } else {
          _tmpBook_name = _cursor.getString(3);
        }
        final int _tmpChapter_num;
        // Numeric columns are read straight into primitives without a null check, matching the
        // primitive fields the binders write.
        _tmpChapter_num = _cursor.getInt(4);
        final String _tmpChapter_url;
        if (_cursor.isNull(5)) {
          _tmpChapter_url = null;
        } else {
          _tmpChapter_url = _cursor.getString(5);
        }
        final String _tmpChapter_file_name;
        if (_cursor.isNull(6)) {
          _tmpChapter_file_name = null;
        } else {
          _tmpChapter_file_name = _cursor.getString(6);
        }
        final String _tmpTime_update;
        if (_cursor.isNull(7)) {
          _tmpTime_update = null;
        } else {
          _tmpTime_update = _cursor.getString(7);
        }
        final String _tmpTime_start;
        if (_cursor.isNull(8)) {
          _tmpTime_start = null;
        } else {
          _tmpTime_start = _cursor.getString(8);
        }
        final String _tmpFile_folder;
        if (_cursor.isNull(9)) {
          _tmpFile_folder = null;
        } else {
          _tmpFile_folder = _cursor.getString(9);
        }
        final long _tmpLast_read_time;
        _tmpLast_read_time = _cursor.getLong(10);
        final int _tmpLast_read_chapter;
        _tmpLast_read_chapter = _cursor.getInt(11);
        final int _tmpChapter_pos;
        _tmpChapter_pos = _cursor.getInt(12);
        final long _tmpTop_time;
        _tmpTop_time = _cursor.getLong(13);
        final int _tmpNew_update;
        _tmpNew_update = _cursor.getInt(14);
        final int _tmpSync;
        _tmpSync = _cursor.getInt(15);
        final long _tmpAdd_book_shelf_time;
        _tmpAdd_book_shelf_time = _cursor.getLong(16);
        final int _tmpDelete;
        _tmpDelete = _cursor.getInt(17);
        final int _tmpDelete_his;
        _tmpDelete_his = _cursor.getInt(18);
        final String _tmpNovelUpdateTime;
        if (_cursor.isNull(19)) {
          _tmpNovelUpdateTime = null;
        } else {
          _tmpNovelUpdateTime = _cursor.getString(19);
        }
        final String _tmpChapterUpdateTime;
        if (_cursor.isNull(20)) {
          _tmpChapterUpdateTime = null;
        } else {
          _tmpChapterUpdateTime = _cursor.getString(20);
        }
        final int _tmpLocked;
        _tmpLocked = _cursor.getInt(21);
        final String _tmpCategoryCacheCode;
        if (_cursor.isNull(22)) {
          _tmpCategoryCacheCode = null;
        } else {
          _tmpCategoryCacheCode = _cursor.getString(22);
        }
        final String _tmpCurrentChapterCode;
        if (_cursor.isNull(23)) {
          _tmpCurrentChapterCode = null;
        } else {
          _tmpCurrentChapterCode = _cursor.getString(23);
        }
        // Arguments follow the column order, so the Book2 constructor must keep exactly this order
        // of 24 values.
        _item = new Book2(_tmpId,_tmpBook_author,_tmpBook_cover,_tmpBook_name,_tmpChapter_num,_tmpChapter_url,_tmpChapter_file_name,_tmpTime_update,_tmpTime_start,_tmpFile_folder,_tmpLast_read_time,_tmpLast_read_chapter,_tmpChapter_pos,_tmpTop_time,_tmpNew_update,_tmpSync,_tmpAdd_book_shelf_time,_tmpDelete,_tmpDelete_his,_tmpNovelUpdateTime,_tmpChapterUpdateTime,_tmpLocked,_tmpCategoryCacheCode,_tmpCurrentChapterCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if mapping throws, so a failed read
      // leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as selectAll, but with no WHERE clause. It also returns rows flagged `delete` =
  // 1, rows off the shelf and rows hidden from history. Example: all three rows from the selectAll
  // example would be returned here.
  @Override
  public List<Book2> selectAllWithDelete() {
    // With no filter, the result covers the whole table and is read fully into memory before the
    // method returns.
    final String _sql = "\n"
            + "            select `new_book_detail`.`id` AS `id`, `new_book_detail`.`book_author` AS `book_author`, `new_book_detail`.`book_cover` AS `book_cover`, `new_book_detail`.`book_name` AS `book_name`, `new_book_detail`.`chapter_num` AS `chapter_num`, `new_book_detail`.`chapter_url` AS `chapter_url`, `new_book_detail`.`chapter_file_name` AS `chapter_file_name`, `new_book_detail`.`time_update` AS `time_update`, `new_book_detail`.`time_start` AS `time_start`, `new_book_detail`.`file_folder` AS `file_folder`, `new_book_detail`.`last_read_time` AS `last_read_time`, `new_book_detail`.`last_read_chapter` AS `last_read_chapter`, `new_book_detail`.`chapter_pos` AS `chapter_pos`, `new_book_detail`.`top_time` AS `top_time`, `new_book_detail`.`new_update` AS `new_update`, `new_book_detail`.`sync` AS `sync`, `new_book_detail`.`add_book_shelf_time` AS `add_book_shelf_time`, `new_book_detail`.`delete` AS `delete`, `new_book_detail`.`delete_his` AS `delete_his`, `new_book_detail`.`novelUpdateTime` AS `novelUpdateTime`, `new_book_detail`.`chapterUpdateTime` AS `chapterUpdateTime`, `new_book_detail`.`locked` AS `locked`, `new_book_detail`.`categoryCacheCode` AS `categoryCacheCode`, `new_book_detail`.`currentChapterCode` AS `currentChapterCode` from new_book_detail\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Book2> _result = new ArrayList<Book2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Book2 _item;
        // Positions 0 to 23 again follow the explicit select list. Adding a column means updating
        // the SELECT text, these reads and the constructor call together.
        final String _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpBook_author;
        if (_cursor.isNull(1)) {
          _tmpBook_author = null;
        } else {
          _tmpBook_author = _cursor.getString(1);
        }
        final String _tmpBook_cover;
        if (_cursor.isNull(2)) {
          _tmpBook_cover = null;
        } else {
          _tmpBook_cover = _cursor.getString(2);
        }
        final String _tmpBook_name;
        if (_cursor.isNull(3)) {
          _tmpBook_name = null;
        } else {
          _tmpBook_name = _cursor.getString(3);
        }
        final int _tmpChapter_num;
        _tmpChapter_num = _cursor.getInt(4);
        final String _tmpChapter_url;
        if (_cursor.isNull(5)) {
          _tmpChapter_url = null;
        } else {
          _tmpChapter_url = _cursor.getString(5);
        }
        final String _tmpChapter_file_name;
        if (_cursor.isNull(6)) {
          _tmpChapter_file_name = null;
        } else {
          _tmpChapter_file_name = _cursor.getString(6);
        }
        final String _tmpTime_update;
        if (_cursor.isNull(7)) {
          _tmpTime_update = null;
        } else {
          _tmpTime_update = _cursor.getString(7);
        }
        final String _tmpTime_start;
        if (_cursor.isNull(8)) {
          _tmpTime_start = null;
        } else {
          _tmpTime_start = _cursor.getString(8);
        }
        final String _tmpFile_folder;
        if (_cursor.isNull(9)) {
          _tmpFile_folder = null;
        } else {
          _tmpFile_folder = _cursor.getString(9);
        }
        final long _tmpLast_read_time;
        _tmpLast_read_time = _cursor.getLong(10);
        final int _tmpLast_read_chapter;
        _tmpLast_read_chapter = _cursor.getInt(11);
        final int _tmpChapter_pos;
        _tmpChapter_pos = _cursor.getInt(12);
        final long _tmpTop_time;
        _tmpTop_time = _cursor.getLong(13);
        final int _tmpNew_update;
        _tmpNew_update = _cursor.getInt(14);
        final int _tmpSync;
        _tmpSync = _cursor.getInt(15);
        final long _tmpAdd_book_shelf_time;
        _tmpAdd_book_shelf_time = _cursor.getLong(16);
        final int _tmpDelete;
        _tmpDelete = _cursor.getInt(17);
        final int _tmpDelete_his;
        _tmpDelete_his = _cursor.getInt(18);
        final String _tmpNovelUpdateTime;
        if (_cursor.isNull(19)) {
          _tmpNovelUpdateTime = null;
        } else {
          _tmpNovelUpdateTime = _cursor.getString(19);
        }
        final String _tmpChapterUpdateTime;
        if (_cursor.isNull(20)) {
          _tmpChapterUpdateTime = null;
        } else {
          _tmpChapterUpdateTime = _cursor.getString(20);
        }
        final int _tmpLocked;
        _tmpLocked = _cursor.getInt(21);
        final String _tmpCategoryCacheCode;
        if (_cursor.isNull(22)) {
          _tmpCategoryCacheCode = null;
        } else {
          _tmpCategoryCacheCode = _cursor.getString(22);
        }
        final String _tmpCurrentChapterCode;
        if (_cursor.isNull(23)) {
          _tmpCurrentChapterCode = null;
        } else {
          _tmpCurrentChapterCode = _cursor.getString(23);
        }
        _item = new Book2(_tmpId,_tmpBook_author,_tmpBook_cover,_tmpBook_name,_tmpChapter_num,_tmpChapter_url,_tmpChapter_file_name,_tmpTime_update,_tmpTime_start,_tmpFile_folder,_tmpLast_read_time,_tmpLast_read_chapter,_tmpChapter_pos,_tmpTop_time,_tmpNew_update,_tmpSync,_tmpAdd_book_shelf_time,_tmpDelete,_tmpDelete_his,_tmpNovelUpdateTime,_tmpChapterUpdateTime,_tmpLocked,_tmpCategoryCacheCode,_tmpCurrentChapterCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the same rows selectAll returns, using the identical WHERE clause; the two agree only
  // while both filters are edited together. Example: with the rows (5, 0), (0, 0) and (7, 1) from
  // above, the result is 1.
  @Override
  public int selectBookShelfCount() {
    final String _sql = "\n"
            + "            select count(*) from new_book_detail where add_book_shelf_time > 0 and `delete` = 0\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always produces one row, so the else branch only guards against an empty cursor.
      // An empty table already yields 0 through the first branch.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with this id only while its `delete` flag is 0; otherwise it returns null.
  // delete_his and add_book_shelf_time are not checked. Example: a row with `delete` = 1 gives
  // null here but is still returned by selectByIdInDel. A null id binds NULL, matches nothing and
  // gives null.
  @Override
  public Book2 selectById(String id) {
    final String _sql = "\n"
            + "            select * from new_book_detail where id = ? and `delete` = 0\n"
            + "        ";
    // Pool entry sized for one bind argument, the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // select * gives no column order in the SQL text, so each index is looked up by name.
      // getColumnIndexOrThrow throws IllegalArgumentException if any of these 24 columns is
      // missing, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "book_author");
      final int _cursorIndexOfBookCover = CursorUtil.getColumnIndexOrThrow(_cursor, "book_cover");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfChapterNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_num");
      final int _cursorIndexOfChapterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_url");
      final int _cursorIndexOfChapterFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_file_name");
      final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "time_update");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
      final int _cursorIndexOfFileFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "file_folder");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_time");
      final int _cursorIndexOfLastReadChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_chapter");
      final int _cursorIndexOfChapterPos = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_pos");
      final int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "top_time");
      final int _cursorIndexOfNewUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "new_update");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfAddBookShelfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_book_shelf_time");
      final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
      final int _cursorIndexOfDeleteHis = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_his");
      final int _cursorIndexOfNovelUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "novelUpdateTime");
      final int _cursorIndexOfChapterUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUpdateTime");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfCategoryCacheCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCacheCode");
      final int _cursorIndexOfCurrentChapterCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterCode");
      final Book2 _result;
      // Only the first row is mapped. If several rows shared an id the rest would be ignored, and
      // no matching row gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpBook_author;
        if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
          _tmpBook_author = null;
        } else {
          _tmpBook_author = _cursor.getString(_cursorIndexOfBookAuthor);
        }
        final String _tmpBook_cover;
        if (_cursor.isNull(_cursorIndexOfBookCover)) {
          _tmpBook_cover = null;
        } else {
          _tmpBook_cover = _cursor.getString(_cursorIndexOfBookCover);
        }
        final String _tmpBook_name;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBook_name = null;
        } else {
          _tmpBook_name = _cursor.getString(_cursorIndexOfBookName);
        }
        final int _tmpChapter_num;
        _tmpChapter_num = _cursor.getInt(_cursorIndexOfChapterNum);
        final String _tmpChapter_url;
        if (_cursor.isNull(_cursorIndexOfChapterUrl)) {
          _tmpChapter_url = null;
        } else {
          _tmpChapter_url = _cursor.getString(_cursorIndexOfChapterUrl);
        }
        final String _tmpChapter_file_name;
        if (_cursor.isNull(_cursorIndexOfChapterFileName)) {
          _tmpChapter_file_name = null;
        } else {
          _tmpChapter_file_name = _cursor.getString(_cursorIndexOfChapterFileName);
        }
        final String _tmpTime_update;
        if (_cursor.isNull(_cursorIndexOfTimeUpdate)) {
          _tmpTime_update = null;
        } else {
          _tmpTime_update = _cursor.getString(_cursorIndexOfTimeUpdate);
        }
        final String _tmpTime_start;
        if (_cursor.isNull(_cursorIndexOfTimeStart)) {
          _tmpTime_start = null;
        } else {
          _tmpTime_start = _cursor.getString(_cursorIndexOfTimeStart);
        }
        final String _tmpFile_folder;
        if (_cursor.isNull(_cursorIndexOfFileFolder)) {
          _tmpFile_folder = null;
        } else {
          _tmpFile_folder = _cursor.getString(_cursorIndexOfFileFolder);
        }
        final long _tmpLast_read_time;
        _tmpLast_read_time = _cursor.getLong(_cursorIndexOfLastReadTime);
        final int _tmpLast_read_chapter;
        _tmpLast_read_chapter = _cursor.getInt(_cursorIndexOfLastReadChapter);
        final int _tmpChapter_pos;
        _tmpChapter_pos = _cursor.getInt(_cursorIndexOfChapterPos);
        final long _tmpTop_time;
        _tmpTop_time = _cursor.getLong(_cursorIndexOfTopTime);
        final int _tmpNew_update;
        _tmpNew_update = _cursor.getInt(_cursorIndexOfNewUpdate);
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        final long _tmpAdd_book_shelf_time;
        _tmpAdd_book_shelf_time = _cursor.getLong(_cursorIndexOfAddBookShelfTime);
        final int _tmpDelete;
        _tmpDelete = _cursor.getInt(_cursorIndexOfDelete);
        final int _tmpDelete_his;
        _tmpDelete_his = _cursor.getInt(_cursorIndexOfDeleteHis);
        final String _tmpNovelUpdateTime;
        if (_cursor.isNull(_cursorIndexOfNovelUpdateTime)) {
          _tmpNovelUpdateTime = null;
        } else {
          _tmpNovelUpdateTime = _cursor.getString(_cursorIndexOfNovelUpdateTime);
        }
        final String _tmpChapterUpdateTime;
        if (_cursor.isNull(_cursorIndexOfChapterUpdateTime)) {
          _tmpChapterUpdateTime = null;
        } else {
          _tmpChapterUpdateTime = _cursor.getString(_cursorIndexOfChapterUpdateTime);
        }
        final int _tmpLocked;
        _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
        final String _tmpCategoryCacheCode;
        if (_cursor.isNull(_cursorIndexOfCategoryCacheCode)) {
          _tmpCategoryCacheCode = null;
        } else {
          _tmpCategoryCacheCode = _cursor.getString(_cursorIndexOfCategoryCacheCode);
        }
        final String _tmpCurrentChapterCode;
        if (_cursor.isNull(_cursorIndexOfCurrentChapterCode)) {
          _tmpCurrentChapterCode = null;
        } else {
          _tmpCurrentChapterCode = _cursor.getString(_cursorIndexOfCurrentChapterCode);
        }
        // Same 24-value constructor order as the list queries; only the source of the column
        // indexes differs.
        _result = new Book2(_tmpId,_tmpBook_author,_tmpBook_cover,_tmpBook_name,_tmpChapter_num,_tmpChapter_url,_tmpChapter_file_name,_tmpTime_update,_tmpTime_start,_tmpFile_folder,_tmpLast_read_time,_tmpLast_read_chapter,_tmpChapter_pos,_tmpTop_time,_tmpNew_update,_tmpSync,_tmpAdd_book_shelf_time,_tmpDelete,_tmpDelete_his,_tmpNovelUpdateTime,_tmpChapterUpdateTime,_tmpLocked,_tmpCategoryCacheCode,_tmpCurrentChapterCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a row by id with no flag filter, so rows flagged `delete` = 1 or delete_his = 1 are
  // returned as well. It returns null only when no row has this id, which includes a null id.
  @Override
  public Book2 selectByIdInDel(String id) {
    final String _sql = "\n"
            + "            select * from new_book_detail where id = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name, as in selectById, so both methods depend on the table still
      // having all 24 named columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "book_author");
      final int _cursorIndexOfBookCover = CursorUtil.getColumnIndexOrThrow(_cursor, "book_cover");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "book_name");
      final int _cursorIndexOfChapterNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_num");
      final int _cursorIndexOfChapterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_url");
      final int _cursorIndexOfChapterFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_file_name");
      final int _cursorIndexOfTimeUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "time_update");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
      final int _cursorIndexOfFileFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "file_folder");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_time");
      final int _cursorIndexOfLastReadChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_chapter");
      final int _cursorIndexOfChapterPos = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_pos");
      final int _cursorIndexOfTopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "top_time");
      final int _cursorIndexOfNewUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "new_update");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfAddBookShelfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_book_shelf_time");
      final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "delete");
      final int _cursorIndexOfDeleteHis = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_his");
      final int _cursorIndexOfNovelUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "novelUpdateTime");
      final int _cursorIndexOfChapterUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterUpdateTime");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfCategoryCacheCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCacheCode");
      final int _cursorIndexOfCurrentChapterCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterCode");
      final Book2 _result;
      // Maps the first matching row only, otherwise returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpBook_author;
        if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
          _tmpBook_author = null;
        } else {
          _tmpBook_author = _cursor.getString(_cursorIndexOfBookAuthor);
        }
        final String _tmpBook_cover;
        if (_cursor.isNull(_cursorIndexOfBookCover)) {
          _tmpBook_cover = null;
        } else {
          _tmpBook_cover = _cursor.getString(_cursorIndexOfBookCover);
        }
        final String _tmpBook_name;
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _tmpBook_name = null;
        } else {
          _tmpBook_name = _cursor.getString(_cursorIndexOfBookName);
        }
        final int _tmpChapter_num;
        _tmpChapter_num = _cursor.getInt(_cursorIndexOfChapterNum);
        final String _tmpChapter_url;
        if (_cursor.isNull(_cursorIndexOfChapterUrl)) {
          _tmpChapter_url = null;
        } else {
          _tmpChapter_url = _cursor.getString(_cursorIndexOfChapterUrl);
        }
        final String _tmpChapter_file_name;
        if (_cursor.isNull(_cursorIndexOfChapterFileName)) {
          _tmpChapter_file_name = null;
        } else {
          _tmpChapter_file_name = _cursor.getString(_cursorIndexOfChapterFileName);
        }
        final String _tmpTime_update;
        if (_cursor.isNull(_cursorIndexOfTimeUpdate)) {
          _tmpTime_update = null;
        } else {
          _tmpTime_update = _cursor.getString(_cursorIndexOfTimeUpdate);
        }
        final String _tmpTime_start;
        if (_cursor.isNull(_cursorIndexOfTimeStart)) {
          _tmpTime_start = null;
        } else {
          _tmpTime_start = _cursor.getString(_cursorIndexOfTimeStart);
        }
        final String _tmpFile_folder;
        if (_cursor.isNull(_cursorIndexOfFileFolder)) {
          _tmpFile_folder = null;
        } else {
          _tmpFile_folder = _cursor.getString(_cursorIndexOfFileFolder);
        }
        final long _tmpLast_read_time;
        _tmpLast_read_time = _cursor.getLong(_cursorIndexOfLastReadTime);
        final int _tmpLast_read_chapter;
        _tmpLast_read_chapter = _cursor.getInt(_cursorIndexOfLastReadChapter);
        final int _tmpChapter_pos;
        _tmpChapter_pos = _cursor.getInt(_cursorIndexOfChapterPos);
        final long _tmpTop_time;
        _tmpTop_time = _cursor.getLong(_cursorIndexOfTopTime);
        final int _tmpNew_update;
        _tmpNew_update = _cursor.getInt(_cursorIndexOfNewUpdate);
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        final long _tmpAdd_book_shelf_time;
        _tmpAdd_book_shelf_time = _cursor.getLong(_cursorIndexOfAddBookShelfTime);
        final int _tmpDelete;
        _tmpDelete = _cursor.getInt(_cursorIndexOfDelete);
        final int _tmpDelete_his;
        _tmpDelete_his = _cursor.getInt(_cursorIndexOfDeleteHis);
        final String _tmpNovelUpdateTime;
        if (_cursor.isNull(_cursorIndexOfNovelUpdateTime)) {
          _tmpNovelUpdateTime = null;
        } else {
          _tmpNovelUpdateTime = _cursor.getString(_cursorIndexOfNovelUpdateTime);
        }
        final String _tmpChapterUpdateTime;
        if (_cursor.isNull(_cursorIndexOfChapterUpdateTime)) {
          _tmpChapterUpdateTime = null;
        } else {
          _tmpChapterUpdateTime = _cursor.getString(_cursorIndexOfChapterUpdateTime);
        }
        final int _tmpLocked;
        _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
        final String _tmpCategoryCacheCode;
        if (_cursor.isNull(_cursorIndexOfCategoryCacheCode)) {
          _tmpCategoryCacheCode = null;
        } else {
          _tmpCategoryCacheCode = _cursor.getString(_cursorIndexOfCategoryCacheCode);
        }
        final String _tmpCurrentChapterCode;
        if (_cursor.isNull(_cursorIndexOfCurrentChapterCode)) {
          _tmpCurrentChapterCode = null;
        } else {
          _tmpCurrentChapterCode = _cursor.getString(_cursorIndexOfCurrentChapterCode);
        }
        _result = new Book2(_tmpId,_tmpBook_author,_tmpBook_cover,_tmpBook_name,_tmpChapter_num,_tmpChapter_url,_tmpChapter_file_name,_tmpTime_update,_tmpTime_start,_tmpFile_folder,_tmpLast_read_time,_tmpLast_read_chapter,_tmpChapter_pos,_tmpTop_time,_tmpNew_update,_tmpSync,_tmpAdd_book_shelf_time,_tmpDelete,_tmpDelete_his,_tmpNovelUpdateTime,_tmpChapterUpdateTime,_tmpLocked,_tmpCategoryCacheCode,_tmpCurrentChapterCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the reading history: rows with delete_his = 0, newest last_read_time first, at most 30.
  // Neither `delete` nor add_book_shelf_time is checked, so a book removed from the shelf still
  // appears here until deleteHisByBookId hides it. Example: 45 eligible rows give the 30 with the
  // largest last_read_time. Rows with equal times come in no defined order.
  @Override
  public List<Book2> selectByLastRead() {
    // LIMIT 30 applies after ORDER BY, so the cut keeps the most recent rows rather than an
    // arbitrary 30.
    final String _sql = "\n"
            + "            select `new_book_detail`.`id` AS `id`, `new_book_detail`.`book_author` AS `book_author`, `new_book_detail`.`book_cover` AS `book_cover`, `new_book_detail`.`book_name` AS `book_name`, `new_book_detail`.`chapter_num` AS `chapter_num`, `new_book_detail`.`chapter_url` AS `chapter_url`, `new_book_detail`.`chapter_file_name` AS `chapter_file_name`, `new_book_detail`.`time_update` AS `time_update`, `new_book_detail`.`time_start` AS `time_start`, `new_book_detail`.`file_folder` AS `file_folder`, `new_book_detail`.`last_read_time` AS `last_read_time`, `new_book_detail`.`last_read_chapter` AS `last_read_chapter`, `new_book_detail`.`chapter_pos` AS `chapter_pos`, `new_book_detail`.`top_time` AS `top_time`, `new_book_detail`.`new_update` AS `new_update`, `new_book_detail`.`sync` AS `sync`, `new_book_detail`.`add_book_shelf_time` AS `add_book_shelf_time`, `new_book_detail`.`delete` AS `delete`, `new_book_detail`.`delete_his` AS `delete_his`, `new_book_detail`.`novelUpdateTime` AS `novelUpdateTime`, `new_book_detail`.`chapterUpdateTime` AS `chapterUpdateTime`, `new_book_detail`.`locked` AS `locked`, `new_book_detail`.`categoryCacheCode` AS `categoryCacheCode`, `new_book_detail`.`currentChapterCode` AS `currentChapterCode` from new_book_detail \n"
            + "                     where `delete_his` = 0 \n"
            + "                     order by last_read_time desc \n"
            + "                     limit 30\n"
            + "        ";
    // No bind arguments: the filter, order and limit are literals in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Book2> _result = new ArrayList<Book2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Book2 _item;
        final String _tmpId;
        // Fixed positions work here because this select list matches the one in selectAll column
        // for column.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpBook_author;
        if (_cursor.isNull(1)) {
          _tmpBook_author = null;
        } else {
          _tmpBook_author = _cursor.getString(1);
        }
        final String _tmpBook_cover;
        if (_cursor.isNull(2)) {
          _tmpBook_cover = null;
        } else {
          _tmpBook_cover = _cursor.getString(2);
        }
        final String _tmpBook_name;
        if (_cursor.isNull(3)) {
          _tmpBook_name = null;
        } else {
          _tmpBook_name = _cursor.getString(3);
        }
        final int _tmpChapter_num;
        _tmpChapter_num = _cursor.getInt(4);
        final String _tmpChapter_url;
        if (_cursor.isNull(5)) {
          _tmpChapter_url = null;
        } else {
          _tmpChapter_url = _cursor.getString(5);
        }
        final String _tmpChapter_file_name;
        if (_cursor.isNull(6)) {
          _tmpChapter_file_name = null;
        } else {
          _tmpChapter_file_name = _cursor.getString(6);
        }
        final String _tmpTime_update;
        if (_cursor.isNull(7)) {
          _tmpTime_update = null;
        } else {
          _tmpTime_update = _cursor.getString(7);
        }
        final String _tmpTime_start;
        if (_cursor.isNull(8)) {
          _tmpTime_start = null;
        } else {
          _tmpTime_start = _cursor.getString(8);
        }
        final String _tmpFile_folder;
        if (_cursor.isNull(9)) {
          _tmpFile_folder = null;
        } else {
          _tmpFile_folder = _cursor.getString(9);
        }
        final long _tmpLast_read_time;
        _tmpLast_read_time = _cursor.getLong(10);
        final int _tmpLast_read_chapter;
        _tmpLast_read_chapter = _cursor.getInt(11);
        final int _tmpChapter_pos;
        _tmpChapter_pos = _cursor.getInt(12);
        final long _tmpTop_time;
        _tmpTop_time = _cursor.getLong(13);
        final int _tmpNew_update;
        _tmpNew_update = _cursor.getInt(14);
        final int _tmpSync;
        _tmpSync = _cursor.getInt(15);
        final long _tmpAdd_book_shelf_time;
        _tmpAdd_book_shelf_time = _cursor.getLong(16);
        final int _tmpDelete;
        _tmpDelete = _cursor.getInt(17);
        final int _tmpDelete_his;
        _tmpDelete_his = _cursor.getInt(18);
        final String _tmpNovelUpdateTime;
        if (_cursor.isNull(19)) {
          _tmpNovelUpdateTime = null;
        } else {
          _tmpNovelUpdateTime = _cursor.getString(19);
        }
        final String _tmpChapterUpdateTime;
        if (_cursor.isNull(20)) {
          _tmpChapterUpdateTime = null;
        } else {
          _tmpChapterUpdateTime = _cursor.getString(20);
        }
        final int _tmpLocked;
        _tmpLocked = _cursor.getInt(21);
        final String _tmpCategoryCacheCode;
        if (_cursor.isNull(22)) {
          _tmpCategoryCacheCode = null;
        } else {
          _tmpCategoryCacheCode = _cursor.getString(22);
        }
        final String _tmpCurrentChapterCode;
        if (_cursor.isNull(23)) {
          _tmpCurrentChapterCode = null;
        } else {
          _tmpCurrentChapterCode = _cursor.getString(23);
        }
        _item = new Book2(_tmpId,_tmpBook_author,_tmpBook_cover,_tmpBook_name,_tmpChapter_num,_tmpChapter_url,_tmpChapter_file_name,_tmpTime_update,_tmpTime_start,_tmpFile_folder,_tmpLast_read_time,_tmpLast_read_chapter,_tmpChapter_pos,_tmpTop_time,_tmpNew_update,_tmpSync,_tmpAdd_book_shelf_time,_tmpDelete,_tmpDelete_his,_tmpNovelUpdateTime,_tmpChapterUpdateTime,_tmpLocked,_tmpCategoryCacheCode,_tmpCurrentChapterCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns up to 10 shelf books (add_book_shelf_time above 0 and `delete` = 0), least recently
  // read first. Example: three shelf books read at times 300, 100 and 200 come back in the order
  // 100, 200, 300, and no shelf books give an empty list. A last_read_time of 0 sorts before every
  // positive time.
  @Override
  public List<Book2> selectEarliestTime() {
    // The filter is the shelf filter of selectAll. Changing one without the other makes this list
    // include books the shelf does not show.
    final String _sql = "\n"
            + "            select `new_book_detail`.`id` AS `id`, `new_book_detail`.`book_author` AS `book_author`, `new_book_detail`.`book_cover` AS `book_cover`, `new_book_detail`.`book_name` AS `book_name`, `new_book_detail`.`chapter_num` AS `chapter_num`, `new_book_detail`.`chapter_url` AS `chapter_url`, `new_book_detail`.`chapter_file_name` AS `chapter_file_name`, `new_book_detail`.`time_update` AS `time_update`, `new_book_detail`.`time_start` AS `time_start`, `new_book_detail`.`file_folder` AS `file_folder`, `new_book_detail`.`last_read_time` AS `last_read_time`, `new_book_detail`.`last_read_chapter` AS `last_read_chapter`, `new_book_detail`.`chapter_pos` AS `chapter_pos`, `new_book_detail`.`top_time` AS `top_time`, `new_book_detail`.`new_update` AS `new_update`, `new_book_detail`.`sync` AS `sync`, `new_book_detail`.`add_book_shelf_time` AS `add_book_shelf_time`, `new_book_detail`.`delete` AS `delete`, `new_book_detail`.`delete_his` AS `delete_his`, `new_book_detail`.`novelUpdateTime` AS `novelUpdateTime`, `new_book_detail`.`chapterUpdateTime` AS `chapterUpdateTime`, `new_book_detail`.`locked` AS `locked`, `new_book_detail`.`categoryCacheCode` AS `categoryCacheCode`, `new_book_detail`.`currentChapterCode` AS `currentChapterCode` from new_book_detail \n"
            + "                     where add_book_shelf_time > 0 and `delete` = 0 \n"
            + "                     order by last_read_time  asc \n"
            + "                     limit 10\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Book2> _result = new ArrayList<Book2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Book2 _item;
        final String _tmpId;
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpBook_author;
        if (_cursor.isNull(1)) {
          _tmpBook_author = null;
        } else {
          _tmpBook_author = _cursor.getString(1);
        }
        final String _tmpBook_cover;
        if (_cursor.isNull(2)) {
          _tmpBook_cover = null;
        } else {
          _tmpBook_cover = _cursor.getString(2);
        }
        final String _tmpBook_name;
        if (_cursor.isNull(3)) {
          _tmpBook_name = null;
        } else {
          _tmpBook_name = _cursor.getString(3);
        }
        final int _tmpChapter_num;
        _tmpChapter_num = _cursor.getInt(4);
        final String _tmpChapter_url;
        if (_cursor.isNull(5)) {
          _tmpChapter_url = null;
        } else {
          _tmpChapter_url = _cursor.getString(5);
        }
        final String _tmpChapter_file_name;
        if (_cursor.isNull(6)) {
          _tmpChapter_file_name = null;
        } else {
          _tmpChapter_file_name = _cursor.getString(6);
        }
        final String _tmpTime_update;
        if (_cursor.isNull(7)) {
          _tmpTime_update = null;
        } else {
          _tmpTime_update = _cursor.getString(7);
        }
        final String _tmpTime_start;
        if (_cursor.isNull(8)) {
          _tmpTime_start = null;
        } else {
          _tmpTime_start = _cursor.getString(8);
        }
        final String _tmpFile_folder;
        if (_cursor.isNull(9)) {
          _tmpFile_folder = null;
        } else {
          _tmpFile_folder = _cursor.getString(9);
        }
        final long _tmpLast_read_time;
        _tmpLast_read_time = _cursor.getLong(10);
        final int _tmpLast_read_chapter;
        _tmpLast_read_chapter = _cursor.getInt(11);
        final int _tmpChapter_pos;
        _tmpChapter_pos = _cursor.getInt(12);
        final long _tmpTop_time;
        _tmpTop_time = _cursor.getLong(13);
        final int _tmpNew_update;
        _tmpNew_update = _cursor.getInt(14);
        final int _tmpSync;
        _tmpSync = _cursor.getInt(15);
        final long _tmpAdd_book_shelf_time;
        _tmpAdd_book_shelf_time = _cursor.getLong(16);
        final int _tmpDelete;
        _tmpDelete = _cursor.getInt(17);
        final int _tmpDelete_his;
        _tmpDelete_his = _cursor.getInt(18);
        final String _tmpNovelUpdateTime;
        if (_cursor.isNull(19)) {
          _tmpNovelUpdateTime = null;
        } else {
          _tmpNovelUpdateTime = _cursor.getString(19);
        }
        final String _tmpChapterUpdateTime;
        if (_cursor.isNull(20)) {
          _tmpChapterUpdateTime = null;
        } else {
          _tmpChapterUpdateTime = _cursor.getString(20);
        }
        final int _tmpLocked;
        _tmpLocked = _cursor.getInt(21);
        final String _tmpCategoryCacheCode;
        if (_cursor.isNull(22)) {
          _tmpCategoryCacheCode = null;
        } else {
          _tmpCategoryCacheCode = _cursor.getString(22);
        }
        final String _tmpCurrentChapterCode;
        if (_cursor.isNull(23)) {
          _tmpCurrentChapterCode = null;
        } else {
          _tmpCurrentChapterCode = _cursor.getString(23);
        }
        // Same 24-value constructor order as the other list queries.
        _item = new Book2(_tmpId,_tmpBook_author,_tmpBook_cover,_tmpBook_name,_tmpChapter_num,_tmpChapter_url,_tmpChapter_file_name,_tmpTime_update,_tmpTime_start,_tmpFile_folder,_tmpLast_read_time,_tmpLast_read_chapter,_tmpChapter_pos,_tmpTop_time,_tmpNew_update,_tmpSync,_tmpAdd_book_shelf_time,_tmpDelete,_tmpDelete_his,_tmpNovelUpdateTime,_tmpChapterUpdateTime,_tmpLocked,_tmpCategoryCacheCode,_tmpCurrentChapterCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are released on every path, including a failure while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Rewrites each given book's row in one transaction. Ids that match no row are skipped silently,
  // and an abort in any statement rolls back the whole call. Passing no books runs no statements.
  @Override
  public void update(Book2... book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the total number of rows changed. It is discarded here, so callers
      // cannot tell a missing id from an updated one.
      __updateAdapterOfBook2.handleMultiple(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every column is bound and read as a String or a primitive, so
  // reading and writing Book2 needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
