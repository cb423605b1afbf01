/*
 * Declares the Room database at schema version 4 over three entity tables and builds it.
 * createDatabase joins the manual upgrades from DatabaseMigrations (1 to 2 and 2 to 3) with the
 * automatic 3 to 4 step, so an older file is upgraded in order before use. Room's generated
 * subclass supplies the three DAOs.
 */
package com.nb13.ht.data

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.nb13.ht.data.dao.Book2Dao
import com.nb13.ht.data.dao.Chapter2Dao
import com.nb13.ht.data.dao.Chapter3Dao
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.data.entities2.Chapter2
import com.nb13.ht.data.entities2.Chapter3
import java.util.Locale

@Database(
    entities = [
        Book2::class,
        Chapter2::class,
        Chapter3::class,
    ],
    version = 4,
    autoMigrations = [
        AutoMigration(from = 3, to = 4),
    ],
    exportSchema = true,
)
abstract class AppDatabase : RoomDatabase() {

    abstract val book2Dao: Book2Dao

    abstract val chapter2Dao: Chapter2Dao

    abstract val chapter3Dao: Chapter3Dao


    companion object {
        private const val DATABASE_NAME = "h_x13_05.db"

        fun createDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .addMigrations(*DatabaseMigrations.migrations)
                .allowMainThreadQueries()
                .addCallback(dbCallback)
                .build()
        }

        private val dbCallback = object : Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                // Runs only when the file is first created, and sets the locale used for localized
                // collation.
                db.setLocale(Locale.CHINESE)
            }

            override fun onOpen(db: SupportSQLiteDatabase) {

            }
        }
    }
}
