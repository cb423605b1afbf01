package com.nb13.ht.data

import app.AppContextHolder

/**
 * Built on first access, so AppContextHolder.context must be set before anything reads appDb.
 */
val appDb by lazy {
    AppDatabase.createDatabase(AppContextHolder.context)
}
