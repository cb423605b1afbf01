/*
 * Room data access interface for chapter rows in new_book_chapter, each tied to a book through
 * book_id. Inserts replace rows on conflict, and list writes go through in a single call.
 */
package com.nb13.ht.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.nb13.ht.data.entities2.Chapter2;

import java.util.List;

@Dao
public interface Chapter2Dao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Chapter2> chapterList);

    @Update
    void update(List<Chapter2> chapterList);

    @Delete
    void delete(List<Chapter2> chapter);

    @Query("""
            select * from new_book_chapter 
        """)
    List<Chapter2> selectAll();

    @Query("""
            select * from new_book_chapter where book_id = :bookId 
        """)
    List<Chapter2> selectByBookId(String bookId);

    @Query("""
            delete from new_book_chapter where book_id = :bookId
        """)
    void deleteByBookId(String bookId);

    /**
     * full_content_url is computed as the book's chapter_url from new_book_detail followed by each
     * url_id, so prefix "p/" and url_id 12 give "p/12"; if the book row or its chapter_url is
     * NULL, the result is NULL.
     */
    @Query("""
            select *,
            ((select chapter_url from new_book_detail where id = :bookId) || url_id ) as full_content_url 
            from new_book_chapter 
            where book_id = :bookId 
            and url_id in (:urlId)
        """)
    List<Chapter2> selectContentUrl(String bookId,List<Integer> urlId);
}
