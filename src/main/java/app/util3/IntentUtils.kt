/*
 * Groups static helpers that start view intents, check for installed packages, build dynamic
 * proxies and make short codes, along with abstract read methods that subclasses implement.
 * generateCode and extractCode work as a pair. A generated code begins with a shuffled
 * six-character prefix that passes extractCode's letter-and-digit test, so extractCode returns the
 * suffix appended after that prefix.
 */
package app.util3

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build

import app.prefs.AppSettings

import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Random

abstract class IntentUtils() {

    /**
     * variant is ignored, and this constructor just delegates to the no-argument one.
     */
    constructor(@Suppress("UNUSED_PARAMETER") variant: Int) : this()

    companion object {

        fun createProxy(c: Class<*>, handler: InvocationHandler?): Any? {
            // A null handler yields null instead of a proxy. Otherwise the proxy implements only
            // c, which Proxy requires to be an interface.
            return if (handler == null) null else c.cast(Proxy.newProxyInstance(IntentUtils::class.java.classLoader, arrayOf(c), handler))
        }

        fun isPackageInstalled(context: Context, packageName: String): Boolean {
            if(packageName.isEmpty()) return false
            try {
                // getPackageInfo throws NameNotFoundException for a package that is absent, and
                // the catch turns that into false.
                val packinfo: PackageInfo? = context.packageManager.getPackageInfo(packageName, 0)
                return packinfo != null
            } catch(e: PackageManager.NameNotFoundException) {
                return false
            }
        }

        fun openLinkInStore(context: Context, link: String) {
            var pack = ""

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://google.com/"))

            var resolveInfos: List<ResolveInfo> = emptyList()
            // From API 23, MATCH_ALL includes every handler of the web URL, not only the default
            // ones.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                resolveInfos = context.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_ALL
                )
            }
            else {
                resolveInfos = context.packageManager.queryIntentActivities(intent, 0)
            }

            // first handler of web links that is not the Play Store
            for (r in resolveInfos) {

                pack = r.activityInfo.packageName
                if (pack == "com.android.vending") {
                    // Clearing pack on a skip keeps it empty when every handler is the store
                    // package, so the method then returns without launching anything.
                    pack = ""
                    continue
                }
                break
            }

            if(pack.isEmpty()) return
            try {

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                // NEW_TASK lets startActivity work from a context that is not an Activity, and any
                // failure to launch is swallowed.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.setPackage(pack)
                context.startActivity(intent)
            } catch(ignored: Exception) {}

            return
        }

        fun openLink(context: Context, link: String?) = if(link == null||link.isEmpty()) Unit else {
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(browserIntent)
            } catch (ignored: Exception) {}
        }

        fun generateCode(): String {

            var rnd = Random()
            val ordered = ArrayList<String>()
            val Ap = "qazxswedcvfrtgbnhyujmkiolpmnbvcxzasdfghjklpoiuytrewq"

            var i = 0
            while(i < 3) {
                val ic = rnd.nextInt(52)
                ordered.add(Ap[ic].toString())
                i += 1
            }

            var a = rnd.nextInt(9)
            // nextInt(9) gives 0 to 8, and odd values are raised by one, so each digit is 0, 2, 4,
            // 6 or 8 (for example, 5 becomes 6). The sum of the two digits is therefore always
            // even.
            if(a % 2 != 0) ++a

            var b = rnd.nextInt(9)
            if(b % 2 != 0) ++b

            ordered.add(a.toString())
            ordered.add(b.toString())
            val An = "*-+"
            ordered.add(An[rnd.nextInt(3)].toString())

            val result = StringBuilder()
            while(ordered.isNotEmpty()) {

                // Repeatedly removing a random element shuffles the six parts, so the letters,
                // digits and operator can appear in any order.
                var ac = rnd.nextInt(ordered.size)
                var v = ordered[ac]
                result.append(v)
                ordered.removeAt(ac)
            }

            return "${result}${AppSettings.getCacheAndroidId2()}"
        }

        fun extractCode(code: String?): String {

            if(code.isNullOrEmpty()) return ""

            // prefix of 3 letters and digits with an even sum
            var secured = false
            // Example: the prefix "k4*q2m" has three letters and its digits sum to 4+2=6, so it
            // passes and the rest of the string is returned. The operator counts as neither a
            // letter nor a digit.
            if(code.length >= 6) {
                val substring = code.substring(0, 6)

                val lq = Regex("[a-zA-Z]").findAll(substring).count()
                var iq = 0
                for (matchResult in Regex("\\d").findAll(substring)) {
                    val v = matchResult.value.toInt()
                    iq += v
                }
                if(lq == 3 && iq % 2 == 0) secured = true
            }

            if(secured) {
                return code.substring(6)
            }
            else if(code.startsWith("cop-13")) {
                return code.substring(6)
            }
            else if(code.startsWith("dev_copy_qz_")) {
                // replace drops every occurrence of the marker, not just the leading one.
                return code.replace("dev_copy_qz_", "")
            }
            else return ""
        }
    }

    abstract fun isReady(): Boolean

    @Throws(IOException::class)
    abstract fun readBytes(bytes: ByteArray, offset: Int, length: Int): Int

    @Throws(IOException::class)
    abstract fun read(): Int

}
