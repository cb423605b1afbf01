/*
 * Room data access interface for the new_book_detail table, where rows are hidden by flags rather
 * than removed. Most reads require `delete` = 0, shelf reads also require add_book_shelf_time > 0,
 * and the reading history filters on delete_his. deleteByBookId physically removes a row only once
 * both `delete` and delete_his equal 1, and deleteHisByBookId sets the second of those flags.
 */
package com.nb13.ht.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.nb13.ht.data.entities2.Book2;

import java.util.List;

@Dao
public interface Book2Dao {
    /**
     * 方法注解
     * @param book “...表示可变参数 “book” 方法内是数组
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Book2... book);

    @Update
    void update(Book2... book);

    @Delete
    void delete(Book2... book);

    // *** 查询 ***

    @Query("""
            select * from new_book_detail where add_book_shelf_time > 0 and `delete` = 0
        """)
    List<Book2> selectAll();

    /**
     * The ten shelf books with the smallest last_read_time, oldest first.
     */
    @Query("""
            select * from new_book_detail where add_book_shelf_time > 0 and `delete` = 0 
                     order by last_read_time  asc 
                     limit 10
        """)
    List<Book2> selectEarliestTime();

    @Query("""
            select * from new_book_detail where id = :id and `delete` = 0
        """)
    Book2 selectById(String id);

    /**
     * Skips the `delete` filter, so a soft-deleted row is still found; returns null when no row
     * has the id.
     */
    @Query("""
            select * from new_book_detail where id = :id
        """)
    Book2 selectByIdInDel(String id);

    @Query("""
            select count(*) from new_book_detail where add_book_shelf_time > 0 and `delete` = 0
        """)
    int selectBookShelfCount();

    @Query("""
            select * from new_book_detail
        """)
    List<Book2> selectAllWithDelete();

    /**
     * Ignores `delete` and shelf time: only delete_his = 0 counts, newest read first, at most 30
     * rows.
     */
    @Query("""
            select * from new_book_detail 
                     where `delete_his` = 0 
                     order by last_read_time desc 
                     limit 30
        """)
    List<Book2> selectByLastRead();

    /**
     * 使用id删除已标记删除的图书
     * @param id id
     */
    @Query("""
            delete from new_book_detail where id = :id and `delete` = 1 and delete_his = 1
        """)
    void deleteByBookId(String id);

    /**
     * 将删除历史状态更改为 1
     * @param id id
     */
    @Query("""
            update new_book_detail 
            set delete_his = 1
            where id = :id
        """)
    void deleteHisByBookId(String id);
}
