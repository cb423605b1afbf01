/*
 * Plain mutable holder of four chapter strings, all starting empty.
 */
package com.nb13.ht.utils.net

class ChapterBody {
    var key = ""
    var title = ""
    var text = ""
    var body = ""
}
