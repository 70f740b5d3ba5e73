/*
 * Nests a Callback interface with two methods, openAppSettings and onPermissionDenied.
 */
package app.push

class SettingsAlert {
    interface Callback {
        fun openAppSettings()
        fun onPermissionDenied()
    }
}
