package content

/**
 * The paragraphs of one chapter, trimmed and indented, ready for ChapterProvider.
 */
class ChapterContent(val paragraphs: List<String>)
