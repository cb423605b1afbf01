/*
 * Holds the hand-written schema upgrades given to the database builder: 1 to 2 changes nothing,
 * and 2 to 3 adds one column.
 */
package com.nb13.ht.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {

    /**
     * Lazy so the array is built only after both private migrations below have been initialized;
     * built eagerly, it would hold nulls.
     */
    val migrations by lazy {
        arrayOf(
            migration_1_2,
            migration_2_3,
        )
    }

    private val migration_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // NO-OP
        }
    }

    private val migration_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val sql = """ALTER TABLE new_book_detail  ADD COLUMN delete_his INTEGER NOT NULL DEFAULT 0""".trimIndent()
            database.execSQL(sql)
        }
    }

}
