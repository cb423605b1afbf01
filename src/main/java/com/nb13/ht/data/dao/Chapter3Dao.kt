/*
 * Room data access for Chapter3 rows keyed by book_id; the transactional insert wipes a book's
 * chapters and writes the new list as one unit.
 */
package com.nb13.ht.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.nb13.ht.data.entities2.Chapter3

@Dao
interface Chapter3Dao {

    @Query("""
            select * from chapter3 where book_id = :bookId order by book_index asc
        """)
    fun queryByBookId(bookId: String): List<Chapter3>

    @Delete
    fun delete(chapters: List<Chapter3>)

    @Query("""
            delete from chapter3 where book_id = :bookId
        """)
    fun deleteByBookId(bookId: String)

    @Transaction
    fun insert(bookId: String, lists: List<Chapter3>) {
        deleteByBookId(bookId)
        insert(lists)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lists: List<Chapter3>)

    @Update
    fun update(chapters: List<Chapter3>)

    @Update
    fun update(chapter: Chapter3)

}
