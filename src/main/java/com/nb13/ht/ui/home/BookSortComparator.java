/*
 * Orders Book2 items by a wrapped comparator and, only when that comparator reports a tie, by a
 * secondary field picked by sortType. The delegate sets the main order, and this class adds only
 * the tie-break.
 */
package com.nb13.ht.ui.home;

import com.nb13.ht.data.entities2.Book2;

import java.util.Comparator;

public final class BookSortComparator implements Comparator {
  public final int sortType;
  public final Comparator delegate;

  // Ties of the delegate are broken by last read time (0), top time (1) or chapter update time (other), newest first.
  @Override
  public final int compare(Object obj, Object obj2) {
    int sortType2 = sortType;
    Comparator comparator = delegate;
    switch (sortType2) {
      case 0:
        int compare = comparator.compare(obj, obj2);
        if (compare != 0) {
          return compare;
        }
        // obj2 is passed before obj, so larger times come first. With last read times 100 and 200,
        // compareValues(200, 100) is positive, so the book read at 200 sorts ahead of the one read
        // at 100.
        return kotlin.comparisons.ComparisonsKt.compareValues(Long.valueOf(((Book2) obj2).getLast_read_time()), Long.valueOf(((Book2) obj).getLast_read_time()));
      case 1:
        int compare2 = comparator.compare(obj, obj2);
        if (compare2 != 0) {
          return compare2;
        }
        return kotlin.comparisons.ComparisonsKt.compareValues(Long.valueOf(((Book2) obj2).getTop_time()), Long.valueOf(((Book2) obj).getTop_time()));
      default:
        int compare3 = comparator.compare(obj, obj2);
        if (compare3 != 0) {
          return compare3;
        }
        // A null update time becomes the empty string, which is below any non-empty string, so
        // undated books sort after dated ones. The order is that of the raw strings, not of parsed
        // dates.
        String chapterUpdateTime = ((Book2) obj2).getChapterUpdateTime();
        if (chapterUpdateTime == null) {
          chapterUpdateTime = "";
        }
        String chapterUpdateTime2 = ((Book2) obj).getChapterUpdateTime();
        return kotlin.comparisons.ComparisonsKt.compareValues(chapterUpdateTime, chapterUpdateTime2 != null ? chapterUpdateTime2 : "");
    }
  }

  public BookSortComparator(int i, Comparator comparator) {
    this.sortType = i;
    this.delegate = comparator;
  }
}
