package com.nb13.ht.modle

import kotlin.jvm.internal.Ref
import app.prefs.AppSettings
import util.convertText

class ContentTransformAction(private val content: Ref.ObjectRef<String?>, private val text: String) : () -> Unit{

    override fun invoke() {
        // The result goes into the shared ref, converted only when languageSetting2 is 1.
        content.element =  when  {
            AppSettings.languageSetting2  ==  1  ->  convertText  (  text  )
            else  ->  text
        }
    }
}
