package content

import java.lang.ref.WeakReference

/**
 * One processor per book (keyed by name plus origin), held weakly.
 */
class ContentProcessor {
    companion object {
        val processors = HashMap<String, WeakReference<ContentProcessor>>()
    }
}
