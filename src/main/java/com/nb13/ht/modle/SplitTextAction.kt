/*
 * Splits content into lines and drops those starting before beginIndex. It strips symbols and
 * whitespace from the rest, then appends one bag per remaining line to owner.bags, with the line's
 * offset as its utterance id.
 */
package com.nb13.ht.modle

import com.baidu.tts.client.SpeechSynthesizeBag
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

class SplitTextAction(private val content: Ref.ObjectRef<String?>,  private val beginIndex: Int,  private val owner: TtsPlayer) : () -> Unit{

    override  fun  invoke()  {
        val  data:  ArrayList<Pair<String,  Int>>  =  arrayListOf  ()
        var  start  =  2
        // content.element must hold a non-null String or the cast throws. Offsets start at 2 and
        // grow by length plus one for the newline, so "ab\ncd" gives ab at 2 and cd at 5.
        for  (  it  in  (  content.element  as  String  )  .split  (  "\n"  )  )  {
            if  (  it  .isEmpty  ()  )  continue
            data  +=  it  to  start
            start  +=  it.length  +  1
        }

        str@for  (  it  in  data  )  {
            if  (  it.second  <  beginIndex  )  continue
            var  b  =  it.first
            val  matcher  =  "[`~@#\$%^&*()|{}\\[\\].<>/~@#\uFFE5%\u2026\u2026&*（）——|{}【】]".run  {  Pattern.compile  (  this  )  .  matcher  (  b  )  }
            b  =  matcher.replaceAll  (  ""  )
            // Trim characters <= ' ' from both ends
            var  start  =  0
            var  end  =  b.length  -  1
            var  check  =  false
            while  (  start  <=  end  )  {
                if  (  !check  &&  b[  start  ]  <=  ' '  )  {
                    start++
                }  else  {
                    check  =  true
                    if  (  b[  end  ]  <=  ' '  )  end--  else  break
                }
            }
            // Makes end exclusive: "  ab " leaves start 2 and end 3, then 4, giving "ab".
            end++
            b  =  b.subSequence  (  start,  end  )  .toString()
            if  (  b.isEmpty()  )  {
                continue@str
            }
            // The \s* branch matches every whitespace run, so inner spaces and tabs are removed as
            // well.
            val  matcher1  =  "\\s*|\t|\r|\n".run  {  Pattern.compile  (  this  )  .  matcher  (  b  )  }
            val  r  =  matcher1.replaceAll  (  ""  )
            if  (  r.isNotEmpty()  )  owner.bags  +=  SpeechSynthesizeBag().apply {
                text  =  r
                utteranceId  =  it.second.toString()
            }
        }
    }
}
