/*
 * Implements Chapter2Dao on a RoomDatabase. Writes go through adapters and a shared statement that
 * the constructor builds once and each call reuses, and each write runs inside its own
 * transaction. Reads bind their arguments into a pooled RoomSQLiteQuery, then walk the cursor and
 * copy each column into a new Chapter2 through its setters. Every path closes or releases what it
 * acquired in a finally block, so a failing statement does not leak cursors or pooled statements.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.nb13.ht.data.entities2.Chapter2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Chapter2Dao_Impl implements Chapter2Dao {
    // Database that all statements run against; it supplies the transaction and the thread checks.
    private final RoomDatabase __db;

    // Binds all six chapter columns into an INSERT OR REPLACE, matching the REPLACE conflict
    // strategy declared on insert.
    private final EntityInsertionAdapter<Chapter2> __insertionAdapterOfChapter2;

    // Deletes rows by file_name alone, so a Chapter2 only needs file_name set to be deleted.
    private final EntityDeletionOrUpdateAdapter<Chapter2> __deletionAdapterOfChapter2;

    // Rewrites all columns of the row whose file_name matches the entity's own file_name.
    private final EntityDeletionOrUpdateAdapter<Chapter2> __updateAdapterOfChapter2;

    // One compiled delete-by-book statement, acquired and released around each deleteByBookId
    // call.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByBookId;

    public Chapter2Dao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Bind order must match the column list in the query: file_name, url_id, title,
        // book_index, book_id, full_content_url as slots 1 to 6.
        this.__insertionAdapterOfChapter2 = new EntityInsertionAdapter<Chapter2>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `new_book_chapter` (`file_name`,`url_id`,`title`,`book_index`,`book_id`,`full_content_url`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Chapter2 value) {
                // String columns bind NULL when the getter returns null, because bindString does
                // not accept null.
                if (value.getFile_name() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getFile_name());
                }
                // url_id and book_index are bound as longs straight from int getters, with no null
                // case.
                statement.bindLong(2, value.getUrl_id());
                if (value.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTitle());
                }
                statement.bindLong(4, value.getBook_index());
                if (value.getBook_id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getBook_id());
                }
                if (value.getFull_content_url() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getFull_content_url());
                }
            }
        };
        this.__deletionAdapterOfChapter2 = new EntityDeletionOrUpdateAdapter<Chapter2>(__db) {
            @Override
            public String createQuery() {
                // With a null file_name this compares against NULL, which matches no row, so
                // nothing is deleted.
                return "DELETE FROM `new_book_chapter` WHERE `file_name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Chapter2 value) {
                if (value.getFile_name() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getFile_name());
                }
            }
        };
        this.__updateAdapterOfChapter2 = new EntityDeletionOrUpdateAdapter<Chapter2>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement, and it then propagates
                // out of update.
                return "UPDATE OR ABORT `new_book_chapter` SET `file_name` = ?,`url_id` = ?,`title` = ?,`book_index` = ?,`book_id` = ?,`full_content_url` = ? WHERE `file_name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Chapter2 value) {
                if (value.getFile_name() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getFile_name());
                }
                statement.bindLong(2, value.getUrl_id());
                if (value.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTitle());
                }
                statement.bindLong(4, value.getBook_index());
                if (value.getBook_id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getBook_id());
                }
                if (value.getFull_content_url() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getFull_content_url());
                }
                // Slot 7 feeds the WHERE clause with the same file_name as slot 1, so an update
                // can never change a row's file_name; it only rewrites the other columns of that
                // row.
                if (value.getFile_name() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getFile_name());
                }
            }
        };
        this.__preparedStmtOfDeleteByBookId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The surrounding newlines and spaces carry over from the text block in
                // Chapter2Dao and do not affect SQLite.
                final String _query = "\n"
                        + "            delete from new_book_chapter where book_id = ?\n"
                        + "        ";
                return _query;
            }
        };
    }

    @Override
    public void insert(List<Chapter2> chapterList) {
        // Throws if called from inside a coroutine-suspending transaction, where blocking calls
        // are not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the INSERT OR REPLACE once per list element; a failure part way through skips
            // setTransactionSuccessful, so earlier rows roll back.
            __insertionAdapterOfChapter2.insert(chapterList);
            __db.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful was reached; otherwise the whole batch is
            // rolled back.
            __db.endTransaction();
        }
    }

    @Override
    public void update(List<Chapter2> chapterList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the update once per element inside the same transaction, so the list is applied
            // all or nothing.
            __updateAdapterOfChapter2.handleMultiple(chapterList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(List<Chapter2> chapter) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes each element by its file_name; elements whose file_name matches no row are
            // skipped.
            __deletionAdapterOfChapter2.handleMultiple(chapter);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByBookId(String bookId) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement; it must be released in the finally below so later
        // calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByBookId.acquire();
        int _argIndex = 1;
        // A null bookId binds NULL, and book_id = NULL matches no row, so nothing is deleted.
        if (bookId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, bookId);
        }
        // The transaction is opened after binding, so a failure during execution rolls back and
        // still reaches release.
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
    public List<Chapter2> selectAll() {
        // The columns are listed explicitly in a fixed order, which is why the indices below can
        // be constants instead of being looked up by name.
        final String _sql = "\n"
                + "            select `new_book_chapter`.`file_name` AS `file_name`, `new_book_chapter`.`url_id` AS `url_id`, `new_book_chapter`.`title` AS `title`, `new_book_chapter`.`book_index` AS `book_index`, `new_book_chapter`.`book_id` AS `book_id`, `new_book_chapter`.`full_content_url` AS `full_content_url` from new_book_chapter \n"
                + "        ";
        // Zero arguments to bind, since this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The cursor is not copied into memory first and has no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFileName = 0;
            final int _cursorIndexOfUrlId = 1;
            final int _cursorIndexOfTitle = 2;
            final int _cursorIndexOfBookIndex = 3;
            final int _cursorIndexOfBookId = 4;
            final int _cursorIndexOfFullContentUrl = 5;
            // Pre-sizes the list to the row count; with no rows it returns an empty list, never
            // null.
            final List<Chapter2> _result = new ArrayList<Chapter2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Chapter2 _item;
                _item = new Chapter2();
                final String _tmpFile_name;
                // Nullable text columns are checked first so a NULL becomes a Java null rather
                // than a string.
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFile_name = null;
                } else {
                    _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
                }
                _item.setFile_name(_tmpFile_name);
                final int _tmpUrl_id;
                // Integer columns are read without a null check and go straight into int setters.
                _tmpUrl_id = _cursor.getInt(_cursorIndexOfUrlId);
                _item.setUrl_id(_tmpUrl_id);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final int _tmpBook_index;
                _tmpBook_index = _cursor.getInt(_cursorIndexOfBookIndex);
                _item.setBook_index(_tmpBook_index);
                final String _tmpBook_id;
                if (_cursor.isNull(_cursorIndexOfBookId)) {
                    _tmpBook_id = null;
                } else {
                    _tmpBook_id = _cursor.getString(_cursorIndexOfBookId);
                }
                _item.setBook_id(_tmpBook_id);
                final String _tmpFull_content_url;
                if (_cursor.isNull(_cursorIndexOfFullContentUrl)) {
                    _tmpFull_content_url = null;
                } else {
                    _tmpFull_content_url = _cursor.getString(_cursorIndexOfFullContentUrl);
                }
                _item.setFull_content_url(_tmpFull_content_url);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query both happen even if mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Chapter2> selectByBookId(String bookId) {
        final String _sql = "\n"
                + "            select * from new_book_chapter where book_id = ? \n"
                + "        ";
        // One placeholder, filled with bookId below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null bookId binds NULL, which matches no row, so the result is an empty list.
        if (bookId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // select * gives no fixed column order, so each index is looked up by name; a missing
            // column throws here instead of giving wrong data later.
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfUrlId = CursorUtil.getColumnIndexOrThrow(_cursor, "url_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBookIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "book_index");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
            final int _cursorIndexOfFullContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_content_url");
            final List<Chapter2> _result = new ArrayList<Chapter2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Chapter2 _item;
                _item = new Chapter2();
                final String _tmpFile_name;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFile_name = null;
                } else {
                    _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
                }
                _item.setFile_name(_tmpFile_name);
                final int _tmpUrl_id;
                _tmpUrl_id = _cursor.getInt(_cursorIndexOfUrlId);
                _item.setUrl_id(_tmpUrl_id);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final int _tmpBook_index;
                _tmpBook_index = _cursor.getInt(_cursorIndexOfBookIndex);
                _item.setBook_index(_tmpBook_index);
                final String _tmpBook_id;
                if (_cursor.isNull(_cursorIndexOfBookId)) {
                    _tmpBook_id = null;
                } else {
                    _tmpBook_id = _cursor.getString(_cursorIndexOfBookId);
                }
                _item.setBook_id(_tmpBook_id);
                final String _tmpFull_content_url;
                if (_cursor.isNull(_cursorIndexOfFullContentUrl)) {
                    _tmpFull_content_url = null;
                } else {
                    _tmpFull_content_url = _cursor.getString(_cursorIndexOfFullContentUrl);
                }
                _item.setFull_content_url(_tmpFull_content_url);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Chapter2> selectContentUrl(String bookId, List<Integer> urlId) {
        // The SQL is assembled per call because the IN list needs one placeholder per element of
        // urlId.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("            select *,");
        _stringBuilder.append("\n");
        _stringBuilder.append("            ((select chapter_url from new_book_detail where id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(") || url_id ) as full_content_url ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            from new_book_chapter ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            where book_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            and url_id in (");
        // Reading size() means a null urlId throws before any SQL runs.
        final int _inputSize = urlId.size();
        // Writes one comma-separated placeholder per element: for urlId [3, 5] the clause becomes
        // in (?,?) and _argCount becomes 4.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.append("\n").append("        ").toString();
        // Two fixed slots hold bookId, once for the subquery and once for the book_id filter,
        // followed by the urlId values.
        final int _argCount = 2 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (bookId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookId);
        }
        // Slot 2 repeats bookId for the outer where clause; in the [3, 5] example 3 and 5 then go
        // into slots 3 and 4.
        _argIndex = 2;
        if (bookId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bookId);
        }
        _argIndex = 3;
        for (Integer _item : urlId) {
            // A null element binds NULL, and that IN entry then matches no url_id.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfUrlId = CursorUtil.getColumnIndexOrThrow(_cursor, "url_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBookIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "book_index");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
            // The select returns both the stored full_content_url from * and the computed alias of
            // the same name.
            final int _cursorIndexOfFullContentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "full_content_url");
            final List<Chapter2> _result = new ArrayList<Chapter2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Chapter2 _item_1;
                _item_1 = new Chapter2();
                final String _tmpFile_name;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFile_name = null;
                } else {
                    _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
                }
                _item_1.setFile_name(_tmpFile_name);
                final int _tmpUrl_id;
                _tmpUrl_id = _cursor.getInt(_cursorIndexOfUrlId);
                _item_1.setUrl_id(_tmpUrl_id);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item_1.setTitle(_tmpTitle);
                final int _tmpBook_index;
                _tmpBook_index = _cursor.getInt(_cursorIndexOfBookIndex);
                _item_1.setBook_index(_tmpBook_index);
                final String _tmpBook_id;
                if (_cursor.isNull(_cursorIndexOfBookId)) {
                    _tmpBook_id = null;
                } else {
                    _tmpBook_id = _cursor.getString(_cursorIndexOfBookId);
                }
                _item_1.setBook_id(_tmpBook_id);
                final String _tmpFull_content_url;
                if (_cursor.isNull(_cursorIndexOfFullContentUrl)) {
                    _tmpFull_content_url = null;
                } else {
                    _tmpFull_content_url = _cursor.getString(_cursorIndexOfFullContentUrl);
                }
                _item_1.setFull_content_url(_tmpFull_content_url);
                // Each mapped row is added in cursor order; the query sets no ORDER BY.
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are needed, because every Chapter2 column maps to a plain string or int.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
