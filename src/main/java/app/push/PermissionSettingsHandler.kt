/*
 * Answers the settings alert. Opening settings launches this app's details screen through a
 * package: URI. Both that path and a denial call PermissionRequestHandler.onResult with true and
 * PERMISSION_DENIED.
 */
package app.push

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class PermissionSettingsHandler(val activity: Activity) : SettingsAlert.Callback {

    override fun openAppSettings() {
        with(activity) {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:$packageName")
                }
            )
        }
        PermissionRequestHandler.onResult(true, PushCore.PermissionStatus.PERMISSION_DENIED)
    }

    override fun onPermissionDenied() {
        PermissionRequestHandler.onResult(true, PushCore.PermissionStatus.PERMISSION_DENIED)
    }
}
