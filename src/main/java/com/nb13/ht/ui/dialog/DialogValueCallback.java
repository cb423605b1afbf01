package com.nb13.ht.ui.dialog;

import com.nb13.ht.data.entities2.Chapter3;

/**
 * Host of the chapter list: hands out the dialog to fill and takes the tapped chapter.
 */
public interface DialogValueCallback {
    ChapterDialog getDialog();

    void onChapterClick(int position, Chapter3 chapter);
}
