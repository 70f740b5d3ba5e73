/*
 * Stores the application context in a static field during onCreate; reading it before then throws,
 * since it is lateinit.
 */
package com.torderix.hk_android

import android.app.Application
import android.content.Context

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }

    companion object {
        @JvmStatic
        lateinit var context: Context
    }
}
