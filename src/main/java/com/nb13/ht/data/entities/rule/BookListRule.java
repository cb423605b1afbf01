/*
 * Declares getter and setter pairs, each holding one String for a book list entry: the list rule
 * itself, plus name, author, kind, last chapter, intro, word count, update time, cover link and
 * detail page link. Implementations supply the storage; nothing here evaluates the strings or
 * checks their format.
 */
package com.nb13.ht.data.entities.rule;

public interface BookListRule {

    /**
     * 获取书籍列表的规则
     */
    String getBookList();

    /**
     * 获取书籍列表的规则
     */
    void setBookList(String bookList);

    /**
     * 获取书本名称的规则
     */
    String getName();

    /**
     * 获取书本名称的规则
     */
    void setName(String name);

    /**
     * 获取作者名称的规则
     */
    String getAuthor();


    /**
     * 获取作者名称的规则
     */
    void setAuthor(String author);

    /**
     * 获取分类的规则
     */
    String getKind();

    /**
     * 获取分类的规则
     */
    void setKind(String kind);

    /**
     * 获取最新章节的规则
     */
    String getLastChapter();

    /**
     * 获取最新章节的规则
     */
    void setLastChapter(String lastChapter);

    /**
     * 获取简介内容的规则
     */
    String getIntro();

    /**
     * 获取简介内容的规则
     */
    void setIntro(String intro);

    /**
     * 字数
     */
    String getWordCount();

    /**
     * 字数
     */
    void setWordCount(String wordCount);

    /**
     * 更新时间
     */
    String getUpdateTime();

    /**
     * 更新时间
     */
    void setUpdateTime(String updateTime);

    /**
     * 获取封面链接的规则
     */
    String getCoverUrl();

    /**
     * 获取封面链接的规则
     */
    void setCoverUrl(String coverUrl);

    /**
     * 获取详情页链接的规则
     */
    String getBookUrl();

    /**
     * 获取详情页链接的规则
     */
    void setBookUrl(String bookUrl);
}
