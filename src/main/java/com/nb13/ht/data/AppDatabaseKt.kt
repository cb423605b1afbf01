package com.nb13.ht.data

import app.util.AppContextHolder

/**
 * Built on first access, so the app must be created before anything reads appDb.
 */
val appDb by lazy {
    AppDatabase.createDatabase(AppContextHolder.appContext())
}
