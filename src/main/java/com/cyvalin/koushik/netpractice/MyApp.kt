/*
 * Application class that connects Play in-app updates and fixes the font scale. onCreate builds
 * the AppUpdateManager first and then registers the install-state listener, which uses that same
 * field once a download finishes; onTerminate unregisters the listener. attachBaseContext swaps in
 * a copy of the base context whose configuration has fontScale set to 1.
 */
package com.cyvalin.koushik.netpractice

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.widget.Toast
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class MyApp: Application() {
    private lateinit var appUpdateManager: AppUpdateManager

    private val installStateUpdatedListener =
        InstallStateUpdatedListener { state ->
            if(state.installStatus() == InstallStatus.DOWNLOADED) {
                Toast.makeText(applicationContext,
                    "Update Ready! Restarting App...",Toast.LENGTH_LONG
                ).show()
                // Applies the downloaded update, which restarts the app; this runs only after the
                // status reaches DOWNLOADED.
                appUpdateManager.completeUpdate()
            }
        }

    override fun onCreate() {
        super.onCreate()
        // Must be assigned before the listener is registered, because the listener calls
        // completeUpdate on this field.
        appUpdateManager =  AppUpdateManagerFactory.create(this)
        appUpdateManager.registerListener(installStateUpdatedListener)
    }

    override fun onTerminate() {
        super.onTerminate()
        appUpdateManager.unregisterListener(installStateUpdatedListener)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base?.let { updateFontScale(it) })
    }

    override fun onConfigurationChanged(newConfig: Configuration){
        super.onConfigurationChanged(newConfig)
        updateFontScale(this)
    }

    // Pins the font scale to 1 so system font size settings don't affect layouts
    private fun updateFontScale(context: Context): Context {
        val newConfig = Configuration(context.resources.configuration)
        newConfig.fontScale = 1f
        return context.createConfigurationContext(newConfig)
    }
}
