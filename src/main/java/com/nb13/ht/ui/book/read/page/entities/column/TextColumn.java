/*
 * A column with settable float start and end, hit-tested by an x coordinate.
 */
package com.nb13.ht.ui.book.read.page.entities.column;

public interface TextColumn {
    float getEnd();

    float getStart();

    boolean isTouch(float x);

    void setEnd(float end);

    void setStart(float start);
}
