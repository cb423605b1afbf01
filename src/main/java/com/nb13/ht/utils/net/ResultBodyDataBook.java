/*
 * Holds one chapter body and an ok flag. ok starts true and chapter starts null until setChapter
 * is called.
 */
package com.nb13.ht.utils.net;

public final class ResultBodyDataBook<T> {
    private ChapterBody chapter;
    private boolean ok = true;

    public ResultBodyDataBook() {
    }

    public final ChapterBody getChapter() {
        return this.chapter;
    }

    public final void setChapter(ChapterBody chapterBody) {
        this.chapter = chapterBody;
    }

    public final boolean getOk() {
        return this.ok;
    }

    public final void setOk(boolean z) {
        this.ok = z;
    }
}
