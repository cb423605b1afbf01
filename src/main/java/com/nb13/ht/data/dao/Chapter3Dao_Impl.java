/*
 * Stores and reads Chapter3 rows in the chapter3 table through Room: inserts replace rows on key
 * conflict, while deletes and updates match on id. The constructor builds three entity adapters
 * and one shared delete statement once, and every later call reuses them through __db. Each write
 * method opens a transaction on __db, runs its adapter or statement, marks success, and ends the
 * transaction in finally, so a failure part-way through a list rolls back the whole list.
 * queryByBookId is the only read and returns a book's chapters sorted by book_index.
 */
package com.nb13.ht.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nb13.ht.data.entities2.Chapter3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Chapter3Dao_Impl implements Chapter3Dao {
  // Shared by every method for transactions, statement compilation and queries; all the adapters
  // below are bound to this same database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Chapter3> __insertionAdapterOfChapter3;

  private final EntityDeletionOrUpdateAdapter<Chapter3> __deletionAdapterOfChapter3;

  private final EntityDeletionOrUpdateAdapter<Chapter3> __updateAdapterOfChapter3;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByBookId;

  public Chapter3Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) stores an id of 0 as NULL, which lets SQLite pick a new id when id is the
    // integer primary key. With INSERT OR REPLACE, a chapter whose id is 12 overwrites the
    // existing row 12, while a chapter whose id is 0 becomes a new row.
    this.__insertionAdapterOfChapter3 = new EntityInsertionAdapter<Chapter3>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chapter3` (`id`,`remoteId`,`title`,`book_index`,`book_id`,`content_url`,`chapterHashCode`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chapter3 value) {
        stmt.bindLong(1, value.getId());
        if (value.getRemoteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getBook_index());
        if (value.getBook_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBook_id());
        }
        if (value.getContent_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent_url());
        }
        if (value.getChapterHashCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChapterHashCode());
        }
      }
    };
    // Only the id is bound, so other fields of the passed chapter play no part in which row is
    // removed.
    this.__deletionAdapterOfChapter3 = new EntityDeletionOrUpdateAdapter<Chapter3>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `chapter3` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chapter3 value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Parameter 8 is the WHERE id and comes from the same getId as parameter 1, so an update never
    // moves a row to a new id. A chapter whose id matches no row changes nothing. OR ABORT stops
    // the statement on a constraint conflict.
    this.__updateAdapterOfChapter3 = new EntityDeletionOrUpdateAdapter<Chapter3>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `chapter3` SET `id` = ?,`remoteId` = ?,`title` = ?,`book_index` = ?,`book_id` = ?,`content_url` = ?,`chapterHashCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chapter3 value) {
        stmt.bindLong(1, value.getId());
        if (value.getRemoteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getBook_index());
        if (value.getBook_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBook_id());
        }
        if (value.getContent_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent_url());
        }
        if (value.getChapterHashCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChapterHashCode());
        }
        stmt.bindLong(8, value.getId());
      }
    };
    // One compiled statement is shared across calls through acquire and release, which avoids
    // recompiling it on each deleteByBookId.
    this.__preparedStmtOfDeleteByBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "            delete from chapter3 where book_id = ?\n"
                + "        ";
        return _query;
      }
    };
  }

  @Override
  public void delete(final List<Chapter3> chapters) {
    // Room rejects this blocking call when it is made inside a coroutine (suspending) transaction;
    // the same check opens the other list methods.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each chapter by id. Any exception skips setTransactionSuccessful, so
      // endTransaction rolls back the rows already deleted.
      __deletionAdapterOfChapter3.handleMultiple(chapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByBookId(final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in finally only after endTransaction,
    // so another caller never gets it while it is still executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBookId.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL. In SQL, book_id = NULL is never true, so the statement then
    // deletes no rows.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByBookId.release(_stmt);
    }
  }

  @Override
  public void insert(final List<Chapter3> chapters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapter3.insert(chapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Chapter3> queryByBookId(final String id) {
    final String _sql = "\n"
            + "            select * from chapter3 where book_id = ? order by book_index asc\n"
            + "        ";
    // Takes a pooled query with one argument slot; it is released in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with deleteByBookId, a null id matches no row, and the method returns an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a column missing from the
      // result throws here instead of reading a wrong column for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBookIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "book_index");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "content_url");
      final int _cursorIndexOfChapterHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterHashCode");
      // The list is presized to the row count so it does not grow while rows are added.
      final List<Chapter3> _result = new ArrayList<Chapter3>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Chapter3 _item;
        final long _tmpId;
        // id and book_index are read directly as numbers, while each string column is checked with
        // isNull so SQL NULL becomes Java null rather than a value read from a null cell.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpRemoteId;
        if (_cursor.isNull(_cursorIndexOfRemoteId)) {
          _tmpRemoteId = null;
        } else {
          _tmpRemoteId = _cursor.getString(_cursorIndexOfRemoteId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpBook_index;
        _tmpBook_index = _cursor.getInt(_cursorIndexOfBookIndex);
        final String _tmpBook_id;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBook_id = null;
        } else {
          _tmpBook_id = _cursor.getString(_cursorIndexOfBookId);
        }
        final String _tmpContent_url;
        if (_cursor.isNull(_cursorIndexOfContentUrl)) {
          _tmpContent_url = null;
        } else {
          _tmpContent_url = _cursor.getString(_cursorIndexOfContentUrl);
        }
        final String _tmpChapterHashCode;
        if (_cursor.isNull(_cursorIndexOfChapterHashCode)) {
          _tmpChapterHashCode = null;
        } else {
          _tmpChapterHashCode = _cursor.getString(_cursorIndexOfChapterHashCode);
        }
        // The argument order must match the Chapter3 constructor: id, remoteId, title, book_index,
        // book_id, content_url, chapterHashCode.
        _item = new Chapter3(_tmpId,_tmpRemoteId,_tmpTitle,_tmpBook_index,_tmpBook_id,_tmpContent_url,_tmpChapterHashCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the pooled query returns to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final Chapter3 chapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChapter3.handle(chapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final String bookId, final List<Chapter3> chapters) {
    // Wraps the interface's default insert in one transaction, so any DAO calls it makes on this
    // instance commit together, and only if it returns without throwing. This method does not call
    // assertNotSuspendingTransaction.
    __db.beginTransaction();
    try {
      Chapter3Dao.DefaultImpls.insert(this, bookId, chapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<Chapter3> chapters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each chapter by id within a single transaction, so either all the updates take
      // effect or none do.
      __updateAdapterOfChapter3.handleMultiple(chapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
