/*
 * Upgrades an existing version-3 database to version 4 in place; Room runs it when such a file is
 * opened, before the schema is validated.
 */
package com.nb13.ht.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** AutoMigration(from = 3, to = 4): Book2's five defaulted columns and table chapter3. */
final class AppDatabase_AutoMigration_3_4_Impl extends Migration {
    public AppDatabase_AutoMigration_3_4_Impl() {
        super(3, 4);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        // SQLite will not add a NOT NULL column without a non-null default, so existing rows
        // receive '' or 0; these defaults must match the create statement and validation lists.
        db.execSQL("ALTER TABLE `new_book_detail` ADD COLUMN `novelUpdateTime` TEXT NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE `new_book_detail` ADD COLUMN `chapterUpdateTime` TEXT NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE `new_book_detail` ADD COLUMN `locked` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `new_book_detail` ADD COLUMN `categoryCacheCode` TEXT NOT NULL DEFAULT ''");
        db.execSQL("ALTER TABLE `new_book_detail` ADD COLUMN `currentChapterCode` TEXT NOT NULL DEFAULT ''");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chapter3` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` TEXT NOT NULL, `title` TEXT NOT NULL, `book_index` INTEGER NOT NULL, `book_id` TEXT NOT NULL, `content_url` TEXT NOT NULL, `chapterHashCode` TEXT NOT NULL)");
    }
}
