package androidx.constraintlayout.helper.widget

import android.app.Activity
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.Fragment
import androidx.room.InvalidationTracker
import androidx.transition.TransitionManager
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import cn.hutool.core.date.SystemClock
import cn.hutool.core.text.csv.CsvReader
import com.caverock.androidsvg.u_2
import com.facebook.LoggingBehavior
import com.facebook.a0_2
import com.facebook.appevents.cloudbridge.h_2
import com.facebook.appevents.cloudbridge.n_2
import com.facebook.appevents.cloudbridge.q_2
import com.facebook.appevents.cloudbridge.r_2
import com.facebook.appevents.cloudbridge.x_2
import com.facebook.appevents.m_2
import com.facebook.appevents.t_2
import com.facebook.internal.p0
import com.facebook.login.DeviceAuthDialog
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.i
import com.litao.slider.widget.TipViewContainer
import com.nb13.ht.R
import com.nb13.ht.base.BaseActivity
import com.nb13.ht.service.BookAudioService
import com.nb13.ht.ui.book.read.ReadMenu2
import com.nb13.ht.ui.book.read.page.ReadView
import com.nb13.ht.ui.book.read.page.SelectStartCallback
import com.nb13.ht.ui.book.read.page.TouchSelectCallback
import com.nb13.ht.utils.ViewTintUtils
import c1.d_2
import g1.c
import g1.e_2
import kotlinx.coroutines.c0_2
import x2.f_2
import y0.g_2
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Runnable that performs one of several deferred actions on [target], selected by [kind].
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    /**
     * kind picks the action, and target must be the type that action casts to or a
     * ClassCastException is thrown. Any kind not listed, including 19, runs startPageDraw.
     */
    override fun run() {
        when (kind) {
            0 -> Carousel.a(target as Carousel)
            1 -> DefaultSpecialEffectsController.g(target as ArrayList<DefaultSpecialEffectsController.Operation>)
            2 -> Fragment.d(target as Fragment)
            3 -> InvalidationTracker.a(target as InvalidationTracker)
            4 -> CoroutineWorker.a(target as CoroutineWorker)
            5 -> ConstraintTrackingWorker.b(target as ConstraintTrackingWorker)
            6 -> SystemClock.a(target as SystemClock)
            7 -> CsvReader.d(target as CsvReader)
            8 -> {
                val reason = target as t_2
                // When m1.a_2.b reports true for this class, the action does nothing. Throwables
                // are handed to m1.a_2.a instead of propagating.
                if (m1.a_2.b(m_2::class.java)) return
                try {
                    m_2.d(reason)
                } catch (th: Throwable) {
                    m1.a_2.a(m_2::class.java, th)
                }
            }
            9 -> sendCapiRequest(target as a0_2)
            10 -> fetchAppIndexing(target as String)
            11 -> {
                val instance = target as x0.g_2
                if (m1.a_2.b(x0.g_2::class.java)) return
                try {
                    instance.b()
                } catch (th: Throwable) {
                    m1.a_2.a(x0.g_2::class.java, th)
                }
            }
            12 -> reportViewTree()
            13 -> com.facebook.internal.o_2.g(target as com.facebook.internal.o_2)
            14 -> {
                val instance = target as com.facebook.internal.u_2
                val enabled = com.facebook.internal.v.c(instance.b)
                instance.a.a(enabled)
            }
            15 -> target as com.facebook.appevents.r_2
            16 -> (target as DeviceAuthDialog).l()
            17 -> releaseSurface()
            18 -> (target as CarouselLayoutManager).E()
            20 -> (target as j3.g_2).a(true)
            21 -> settleSideSheet()
            22 -> (target as com.google.android.material.textfield.c).t(true)
            23 -> updatePopupState()
            24 -> relayoutInputLayout()
            25 -> showTipView()
            26 -> applyBarMargins()
            27 -> stopAudioNotification()
            28 -> hideChapterLook()
            else -> startPageDraw()
        }
    }

    private fun reportViewTree() {
        val tracker = target as e_2
        // When m1.a_2.b reports true for e_2, nothing is reported.
        if (m1.a_2.b(e_2::class.java)) {
            return
        }
        try {
            val activityRef = tracker.a
            try {
                val rootView = d_2.e(activityRef.get() as Activity?)
                val activity = activityRef.get() as Activity?
                if (rootView != null && activity != null) {
                    for (child in c.a(rootView)) {
                        if (g_2.b(child)) {
                            continue
                        }
                        val text = c.d(child)
                        // Only views whose text is 1 to 300 characters long are passed on. Empty
                        // and longer texts are skipped.
                        if (text.length > 0 && text.length <= 300) {
                            val localClassName = activity.localClassName
                            u_2.c(child, rootView, localClassName)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        } catch (th: Throwable) {
            m1.a_2.a(e_2::class.java, th)
        }
    }

    private fun releaseSurface() {
        val view = target as SphericalGLSurfaceView
        val surface = view.h
        if (surface != null) {
            val iterator = view.a.iterator()
            if (iterator.hasNext()) {
                android.support.v4.media.b_2.u(iterator.next())
                throw NullPointerException()
            }
        }
        val texture = view.g
        texture?.release()
        surface?.release()
        // The fields are cleared after release, so a repeat run finds null and releases nothing.
        view.g = null
        view.h = null
    }

    private fun settleSideSheet() {
        val tracker = target as f_2
        tracker.c = false
        val behavior = tracker.e as SideSheetBehavior<*>
        val dragHelper = behavior.i
        // continueSettling(true) returns true while the settle is still moving. In that case
        // tracker.a(tracker.b) runs again.
        if (dragHelper != null && dragHelper.continueSettling(true)) {
            tracker.a(tracker.b)
        } else if (behavior.h == 2) {
            behavior.h(tracker.b)
        }
    }

    private fun updatePopupState() {
        val delegate = target as i
        val popupShowing = delegate.h.isPopupShowing
        // t receives the new popup state before m is updated, so t still sees the previous m.
        delegate.t(popupShowing)
        delegate.m = popupShowing
    }

    private fun relayoutInputLayout() {
        (target as TextInputLayout).d.requestLayout()
    }

    private fun showTipView() {
        val container = target as TipViewContainer
        // f takes precedence over g. A view is added only when the container is empty, so repeated
        // runs never add a second child.
        if (container.f == null) {
            if (container.childCount == 0) {
                val params = FrameLayout.LayoutParams(-2, -2)
                container.addView(container.g, params)
            }
        } else if (container.childCount == 0) {
            container.addView(container.f, FrameLayout.LayoutParams(-2, -2))
        }
        container.e(container.b)
        TipViewContainer.d(container)
        // k is computed only while it is zero, as c minus the thumb radius. With c = 10 and a
        // radius of 6, k becomes 4; a null slider counts as radius 0.
        if (container.k == 0) {
            val slider = container.b
            container.k = -(slider?.thumbRadius ?: 0) + container.c
        }
        // The delayed transition must start before the visibility change, or the change is not
        // animated.
        TransitionManager.beginDelayedTransition(container, container.h)
        container.visibility = View.VISIBLE
    }

    private fun applyBarMargins() {
        val activity = target as BaseActivity
        val barHeight = activity.screenCache().statusBarHeight
        // A non-positive cached height is measured and stored once. barHeight keeps the old value,
        // so the margin below rereads the cache in that case.
        if (barHeight <= 0) {
            val cache = activity.screenCache()
            if (cache.statusBarHeight <= 0) {
                cache.statusBarHeight = com.bumptech.glide.d_2.z(activity)
            }
        }
        val view = activity.findViewById<View>(R.id.consl_bar)
        if (view != null) {
            try {
                val layoutParams = view.layoutParams
                val params: ViewGroup.MarginLayoutParams
                if (layoutParams is LinearLayout.LayoutParams) {
                    params = view.layoutParams as LinearLayout.LayoutParams
                } else if (layoutParams is ConstraintLayout.LayoutParams) {
                    params = view.layoutParams as ConstraintLayout.LayoutParams
                } else if (layoutParams is RelativeLayout.LayoutParams) {
                    params = view.layoutParams as RelativeLayout.LayoutParams
                } else {
                    // Layout params of any other type leave the view unchanged, and exceptions
                    // while setting the margin are swallowed.
                    if (layoutParams !is FrameLayout.LayoutParams) {
                        return
                    }
                    params = view.layoutParams as FrameLayout.LayoutParams
                }
                params.setMargins(0, if (barHeight <= 0) activity.screenCache().statusBarHeight else barHeight, 0, 0)
                view.layoutParams = params
            } catch (e: Exception) {
            }
        }
    }

    private fun stopAudioNotification() {
        val service = target as BookAudioService
        service.stopForeground(true)
        // "notification" is the notification service name. The notification is cancelled by id in
        // addition to stopForeground(true).
        val systemService = service.getSystemService("notification")
        (systemService as NotificationManager).cancel(-1122392)
    }

    private fun hideChapterLook() {
        val menu = target as ReadMenu2
        val binding = menu.binding
        if (binding.tvChapterLook.visibility == View.VISIBLE) {
            ViewTintUtils.gone(binding.tvChapterLook)
        }
    }

    private fun startPageDraw() {
        val readView = target as ReadView
        // longPressed stays true even when the touch below fails, because runCatching swallows the
        // failure.
        readView.longPressed = true
        kotlin.runCatching {
            val curPage = readView.curPage
            val startX = readView.startX
            val startY = readView.startY
            val callback = SelectStartCallback(readView)
            val contentView = curPage.binding.contentTextView
            // The touch point is moved into content coordinates by removing the header. With
            // startY 200 and a header of 48, y is 152.
            val y = startY - curPage.headerHeight
            contentView.touch(startX, y, TouchSelectCallback(contentView, startX, y, callback))
        }
    }

    private fun sendCapiRequest(request: a0_2) {
        val graphPathComponents = request.b?.split("/")
        // The graph path must split into exactly two segments, such as "a/b". A null path or any
        // other count is logged, and nothing is queued or sent.
        if (graphPathComponents == null || graphPathComponents.size != 2) {
            u_2.q(
                LoggingBehavior.DEVELOPER_ERRORS,
                "CAPITransformerWebRequests",
                "\n GraphPathComponents Error when logging: \n%s",
                request
            )
            return
        }

        val url: String
        try {
            // Reading credentials that were never set throws UninitializedPropertyAccessException.
            // That is logged and the request is dropped.
            url = q_2.c.b + "/capi/" + q_2.c.a + "/events"
        } catch (uninitializedException: UninitializedPropertyAccessException) {
            u_2.q(
                LoggingBehavior.DEVELOPER_ERRORS,
                "CAPITransformerWebRequests",
                "\n Credentials not initialized Error when logging: \n%s",
                uninitializedException
            )
            return
        }

        val graphObject = request.c
        val transformedCAPIJSONArray: List<Map<String, Any>>?
        if (graphObject != null) {
            val requestData = p0.h(graphObject).toMutableMap()
            // custom_events is merged into the request data before logging, so it appears in the
            // logged data and is seen by the loop below.
            requestData["custom_events"] = request.e as Any
            val builder = StringBuilder()
            for (key in requestData.keys) {
                builder.append(key)
                builder.append(" : ")
                builder.append(requestData[key])
                builder.append(System.getProperty("line.separator"))
            }
            u_2.q(
                LoggingBehavior.APP_EVENTS,
                "CAPITransformerWebRequests",
                "\nGraph Request data: \n\n%s \n\n",
                builder
            )

            val currentUserData = LinkedHashMap<String, Any>()
            val currentAppData = LinkedHashMap<String, Any>()
            val currentCustomData = ArrayList<Map<String, Any>>()
            val currentGlobalData = LinkedHashMap<String, Any>()
            // requestData must hold a string under the event key; an absent or non-string value
            // throws here.
            val eventNameStr = requestData[x_2.EVENT.rawValue] as String
            // Only these two names get a payload. Every other name becomes OTHER, which leaves the
            // result null and sends nothing.
            val eventType = when (eventNameStr) {
                "MOBILE_APP_INSTALL" -> com.facebook.appevents.cloudbridge.b_2.MOBILE_APP_INSTALL
                "CUSTOM_APP_EVENTS" -> com.facebook.appevents.cloudbridge.b_2.CUSTOM
                else -> com.facebook.appevents.cloudbridge.b_2.OTHER
            }

            if (eventType != com.facebook.appevents.cloudbridge.b_2.OTHER) {
                for ((key, value) in requestData) {
                    val dataField = com.facebook.appevents.cloudbridge.d_2.values().firstOrNull { it.rawValue == key }
                    if (dataField != null) {
                        val mapping = n_2.a[dataField] as com.facebook.appevents.cloudbridge.j?
                        if (mapping != null) {
                            when (mapping.a) {
                                com.facebook.appevents.cloudbridge.t_2.APP_DATA -> {
                                    val appField = (n_2.a[dataField] as com.facebook.appevents.cloudbridge.j?)?.b
                                    if (appField != null) {
                                        currentAppData[appField.rawValue] = value
                                    }
                                }
                                com.facebook.appevents.cloudbridge.t_2.USER_DATA -> {
                                    // The user data field carries a JSON object as a string, and
                                    // its entries are merged in. Malformed JSON is logged, and the
                                    // other user fields already collected are kept.
                                    if (dataField == com.facebook.appevents.cloudbridge.d_2.USER_DATA) {
                                        try {
                                            currentUserData.putAll(p0.h(JSONObject(value as String)))
                                        } catch (e: JSONException) {
                                            u_2.q(
                                                LoggingBehavior.APP_EVENTS,
                                                "AppEventsConversionsAPITransformer",
                                                "\n transformEvents JSONException: \n%s\n%s",
                                                value, e
                                            )
                                        }
                                    } else {
                                        val userField = (n_2.a[dataField] as com.facebook.appevents.cloudbridge.j?)?.b
                                        if (userField != null) {
                                            currentUserData[userField.rawValue] = value
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }
                    } else {
                        val isCustomEvents = key == com.facebook.appevents.cloudbridge.t_2.CUSTOM_EVENTS.rawValue
                        val isString = value is String
                        // Keys without a data-field mapping are kept as global data only when they
                        // match an h_2 raw value. A string value under the custom events key is
                        // parsed only for the CUSTOM type.
                        if (eventType != com.facebook.appevents.cloudbridge.b_2.CUSTOM || !isCustomEvents || !isString) {
                            val otherField = h_2.values().firstOrNull { it.rawValue == key }
                            if (otherField != null) {
                                currentGlobalData[key] = value
                            }
                            continue
                        }
                        val appEvents = value as String
                        val parsedEvents = ArrayList<Map<String, Any>>()
                        var transformedEvents: ArrayList<Map<String, Any>>? = null
                        var parsed = true
                        try {
                            for (item in p0.g(JSONArray(appEvents))) {
                                parsedEvents.add(p0.h(JSONObject(item)))
                            }
                        } catch (e: JSONException) {
                            u_2.q(
                                LoggingBehavior.APP_EVENTS,
                                "AppEventsConversionsAPITransformer",
                                "\n transformEvents JSONException: \n%s\n%s",
                                appEvents, e
                            )
                            parsed = false
                        }
                        // A parse failure or an empty array adds no custom events.
                        if (parsed && !parsedEvents.isEmpty()) {
                            transformedEvents = ArrayList()
                            for (event in parsedEvents) {
                                val customData = LinkedHashMap<String, Any>()
                                val transformedEvent = LinkedHashMap<String, Any>()
                                for (eventKey in event.keys) {
                                    val customField = com.facebook.appevents.cloudbridge.w_2.values().firstOrNull { it.rawValue == eventKey }
                                    val fieldMapping = n_2.b[customField] as com.facebook.appevents.cloudbridge.i?
                                    if (customField != null && fieldMapping != null) {
                                        val targetField = fieldMapping.b
                                        val section = fieldMapping.a
                                        // A mapping with a section writes into custom data only
                                        // when the section is CUSTOM_DATA. A null section is a
                                        // top-level field, and only the event name and event time
                                        // are handled there.
                                        if (section != null) {
                                            if (section == com.facebook.appevents.cloudbridge.t_2.CUSTOM_DATA) {
                                                val rawValue = targetField.rawValue
                                                customData[rawValue] = n_2.a(event[eventKey] as Any, eventKey) as Any
                                            }
                                        } else {
                                            try {
                                                val rawValue = targetField.rawValue
                                                if (customField == com.facebook.appevents.cloudbridge.w_2.EVENT_NAME &&
                                                    (event[eventKey] as String?) != null
                                                ) {
                                                    var eventName = event[eventKey] as String
                                                    // Names found in n_2.c are replaced by their mapped
                                                    // raw value, or by "" when that mapping is null.
                                                    // Unlisted names pass through unchanged.
                                                    if (n_2.c.containsKey(eventName)) {
                                                        val mappedName = n_2.c[eventName] as com.facebook.appevents.cloudbridge.s_2?
                                                        eventName = mappedName?.rawValue ?: ""
                                                    }
                                                    transformedEvent[rawValue] = eventName
                                                } else if (customField == com.facebook.appevents.cloudbridge.w_2.EVENT_TIME &&
                                                    (event[eventKey] as Int?) != null
                                                ) {
                                                    transformedEvent[rawValue] = n_2.a(event[eventKey] as Any, eventKey) as Any
                                                }
                                            } catch (e: ClassCastException) {
                                                u_2.q(
                                                    LoggingBehavior.APP_EVENTS,
                                                    "AppEventsConversionsAPITransformer",
                                                    "\n transformEvents ClassCastException: \n %s ",
                                                    c0_2.D(e)
                                                )
                                            }
                                        }
                                    }
                                }
                                // The custom data section is added only when it holds at least one
                                // field.
                                if (!customData.isEmpty()) {
                                    transformedEvent[com.facebook.appevents.cloudbridge.t_2.CUSTOM_DATA.rawValue] = customData
                                }
                                transformedEvents.add(transformedEvent)
                            }
                        }
                        if (transformedEvents != null) {
                            currentCustomData.addAll(transformedEvents)
                        }
                    }
                }
            }

            if (eventType != com.facebook.appevents.cloudbridge.b_2.OTHER) {
                val installEventTime = requestData[x_2.INSTALL_EVENT_TIME.rawValue]
                val commonFields = LinkedHashMap<String, Any>()
                commonFields[x_2.ACTION_SOURCE.rawValue] = x_2.APP.rawValue
                commonFields[com.facebook.appevents.cloudbridge.t_2.USER_DATA.rawValue] = currentUserData
                commonFields[com.facebook.appevents.cloudbridge.t_2.APP_DATA.rawValue] = currentAppData
                // Global data is put last, so a global key equal to an earlier common key
                // overwrites it. The action source is always set.
                commonFields.putAll(currentGlobalData)

                transformedCAPIJSONArray = when (eventType) {
                    com.facebook.appevents.cloudbridge.b_2.MOBILE_APP_INSTALL -> {
                        // An install payload needs an install event time; without one nothing is
                        // sent.
                        if (installEventTime == null) {
                            null
                        } else {
                            val installEvent = LinkedHashMap<String, Any>()
                            installEvent.putAll(commonFields)
                            installEvent[r_2.EVENT_NAME.rawValue] = x_2.MOBILE_APP_INSTALL.rawValue
                            installEvent[r_2.EVENT_TIME.rawValue] = installEventTime
                            listOf(installEvent)
                        }
                    }
                    com.facebook.appevents.cloudbridge.b_2.CUSTOM -> {
                        if (currentCustomData.isEmpty()) {
                            null
                        } else {
                            val customEvents = ArrayList<Map<String, Any>>()
                            for (customEvent in currentCustomData) {
                                val merged = LinkedHashMap<String, Any>()
                                // Common fields go in first and the event's own fields second, so
                                // the event wins on a key clash.
                                merged.putAll(commonFields)
                                merged.putAll(customEvent)
                                customEvents.add(merged)
                            }
                            customEvents
                        }
                    }
                    else -> null
                }
            } else {
                transformedCAPIJSONArray = null
            }
        } else {
            transformedCAPIJSONArray = null
        }

        if (transformedCAPIJSONArray != null) {
            q_2.b().addAll(transformedCAPIJSONArray)
            // The queue is capped at 1000 entries by dropping from the front, so the oldest are
            // lost first. With 1005 queued, dropSize is 5 and the first 5 go; drop returns a new
            // list, which replaces q_2.d.
            val dropSize = Math.max(0, q_2.b().size - 1000)
            if (dropSize > 0) {
                q_2.d = q_2.b().drop(dropSize) as MutableList<Map<String, Any>>
            }

            // Each request sends at most 10 queued entries. With 23 queued, entries 0..9 are sent
            // and 13 stay for a later request.
            val eventRequestSize = Math.min(q_2.b().size, 10)
            // slice copies the batch before the clear below, so the sent data is not emptied with
            // the queue range.
            val appEventRequestData = q_2.b().slice(0 until eventRequestSize)
            q_2.b().subList(0, eventRequestSize).clear()

            val appEventRequestList = JSONArray(appEventRequestData)
            val requestBodyMap = LinkedHashMap<String, Any>()
            requestBodyMap["data"] = appEventRequestList
            requestBodyMap["accessKey"] = q_2.c.c
            val requestBody = JSONObject(requestBodyMap)
            // The access key is kept out of the logged copy of the body
            val loggedBody = JSONObject(requestBody.toString())
            loggedBody.remove("accessKey")
            u_2.q(
                LoggingBehavior.APP_EVENTS,
                "CAPITransformerWebRequests",
                "\nTransformed_CAPI_JSON:\nURL: %s\nFROM=========\n%s\n>>>>>>TO>>>>>>\n%s\n=============\n",
                url, request, loggedBody.toString(2)
            )
            val requestBodyStr = requestBody.toString()
            val requestHeaders = mutableMapOf("Content-Type" to "application/json")

            // The callback is built from this batch before sending, and it receives the response
            // body and code.
            val postToServer = com.facebook.appevents.cloudbridge.p(appEventRequestData)
            try {
                val urlRequest = URL(url).openConnection() as HttpURLConnection
                urlRequest.requestMethod = "POST"

                for (key in requestHeaders.keys) {
                    urlRequest.setRequestProperty(key, requestHeaders[key])
                }

                // This is always true here, because the method was set to POST above.
                urlRequest.doOutput =
                    urlRequest.requestMethod == "POST" || urlRequest.requestMethod == "PUT"

                // Only the connect timeout is set, at 60 seconds.
                urlRequest.connectTimeout = 60000

                // Write the JSON object as a string to the body of the request
                val out = BufferedOutputStream(urlRequest.outputStream)
                val writer = BufferedWriter(OutputStreamWriter(out, "UTF-8"))
                writer.write(requestBodyStr)
                writer.flush()
                writer.close()
                out.close()

                val serverResponse = StringBuilder()
                // The body is only read for accepted response codes
                if (q_2.a.contains(urlRequest.responseCode)) {
                    BufferedReader(InputStreamReader(urlRequest.inputStream, "UTF-8")).use { reader ->
                        while (true) {
                            val line = reader.readLine() ?: break
                            serverResponse.append(line)
                        }
                    }
                }
                val preResponse = serverResponse.toString()

                u_2.q(
                    LoggingBehavior.APP_EVENTS,
                    "CAPITransformerWebRequests",
                    "\nResponse Received: \n%s\n%s",
                    preResponse, urlRequest.responseCode
                )
                postToServer.invoke(preResponse, urlRequest.responseCode)
            } catch (e: UnknownHostException) {
                u_2.q(
                    LoggingBehavior.APP_EVENTS,
                    "CAPITransformerWebRequests",
                    "Connection failed, retrying: \n%s",
                    e.toString()
                )
                // An unknown host reaches the callback as code 503 with a null body. Other
                // IOExceptions are only logged, and postToServer is not invoked for them.
                postToServer.invoke(null, 503)
            } catch (e: IOException) {
                u_2.q(
                    LoggingBehavior.DEVELOPER_ERRORS,
                    "CAPITransformerWebRequests",
                    "Send to server failed: \n%s",
                    e.toString()
                )
            }
        }
    }

    private fun fetchAppIndexing(appId: String) {
        // When m1.a_2.b reports true for x0.d_2, nothing is fetched or changed.
        if (m1.a_2.b(x0.d_2::class.java)) {
            return
        }

        try {
            val appIndexingParams = Bundle()
            val context = com.facebook.s_2.a()
            val identifiers = com.facebook.internal.a_2.a(context)
            // extinfo is an ordered array: the model, the identifier or "", "0", "1" or "0" from
            // d_2.f(), and then language_country, such as "en_US".
            val deviceInfo = JSONArray()

            var model = Build.MODEL
            model = model ?: ""
            deviceInfo.put(model)
            if (identifiers?.a() != null) {
                deviceInfo.put(identifiers.a())
            } else {
                deviceInfo.put("")
            }
            deviceInfo.put("0")
            deviceInfo.put(if (d_2.f()) "1" else "0")
            var locale: Locale? = null
            try {
                locale = com.facebook.s_2.a().resources.configuration.locale
            } catch (e: Exception) {
            }
            // When the context locale cannot be read, the default locale is used.
            if (locale == null) {
                locale = Locale.getDefault()
            }
            val language = locale.language + "_" + locale.country
            deviceInfo.put(language)

            val deviceInfoString = deviceInfo.toString()
            appIndexingParams.putString("device_session_id", x0.d_2.a())
            appIndexingParams.putString("extinfo", deviceInfoString)

            val response =
                c1.p.I(
                    String.format(Locale.US, "%s/app_indexing_session", appId),
                    appIndexingParams,
                    null
                )
                    .c()
                    .b

            // A missing response or a missing field counts as disabled.
            val isAppIndexingEnabled =
                response != null && response.optBoolean("is_app_indexing_enabled", false)
            x0.d_2.g.set(isAppIndexingEnabled)
            // Disabling clears e, and enabling calls c() on d when it is present.
            if (!x0.d_2.g.get()) {
                x0.d_2.e = null
            } else {
                x0.d_2.d?.c()
            }
            // h is reset only on success, because an exception skips this line.
            x0.d_2.h = false
        } catch (th: Throwable) {
            m1.a_2.a(x0.d_2::class.java, th)
        }
    }
}
