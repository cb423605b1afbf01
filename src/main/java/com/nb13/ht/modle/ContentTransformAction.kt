/*
 * Stores text in the shared content reference, passed through AppContextHolder.convertText only
 * when language setting 2 equals 1.
 */
package com.nb13.ht.modle

import kotlin.jvm.internal.Ref
import app.prefs.AppSettings
import app.util.AppContextHolder

class ContentTransformAction(private val content: Ref.ObjectRef<String?>, private val text: String) : () -> Unit{

    override fun invoke() {
        content.element =  when  {
            AppSettings.getLanguageSetting2()  ==  1  ->  AppContextHolder.convertText  (  text  )
            else  ->  text
        }
    }
}
