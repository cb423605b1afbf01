/*
 * Base Application that publishes itself as a static instance and then runs the initialize hook
 * that subclasses override. It can also find the current process name by matching this process's
 * pid in ActivityManager's running processes.
 */
package com.nb13.ht.base

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.os.Process
import java.util.Locale

open class CommonApp : Application() {

    /**
     * Final, so subclasses cannot change this order and put their setup in initialize.
     */
    final override fun onCreate() {
        super.onCreate()
        // Assigned before initialize, so subclass setup can already read CommonApp.instance.
        instance = this
        initialize()
        val curProcessName=getCurrentProcessName()
        if (curProcessName!=packageName) return
    }

    /**
     * 获取当前进程名字
     */
    private fun getCurrentProcessName():String {
            //获取当前进程项
            val pid = Process.myPid()
            //获取应用进程管理器
            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            //获取系统中的所有进程项
            val runningAppProcessInfoList = manager.runningAppProcesses
            for (processInfo in runningAppProcessInfoList) {
                processInfo.processName
            }
            // Returns the name of the entry whose pid equals Process.myPid(), or an empty string
            // when none matches.
            if (runningAppProcessInfoList.size > 0){
                for (processInfo in runningAppProcessInfoList) {
                    //匹配当前pid
                    if (processInfo.pid == pid) {
                        return processInfo.processName
                    }
                }
            }
            //default
            return ""

    }

    /**
     * Hook for subclasses; the default does nothing.
     */
    open fun initialize() = Unit

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: CommonApp
            private set
        /**
         * Captured once, when the companion is first loaded.
         */
        val defaultLocale: Locale = Locale.getDefault()
    }

}
