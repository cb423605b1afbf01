/*
 * Three page-turn directions, with NONE standing for no direction.
 */
package paging

enum class PageDirection {
    NONE, PREV, NEXT
}
