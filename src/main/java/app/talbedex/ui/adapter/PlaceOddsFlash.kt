/*
 * Flashes a row's place odds in highlight colours for one second, then sets resting colours.
 * Cancellation during the delay skips that restore.
 */
package app.talbedex.ui.adapter

import android.graphics.Color
import kotlinx.coroutines.delay

suspend fun flashPlaceOdds(bindings: GalvoTraAdapter.WinPlaRowViews) {
    bindings.placeFrame.setBackgroundColor(Color.parseColor("#FFFF00"))
    bindings.placeOddsText.setTextColor(Color.parseColor("#000000"))
    delay(1_000)
    bindings.placeFrame.setBackgroundColor(Color.parseColor("#00a2e8"))
    bindings.placeOddsText.setTextColor(Color.parseColor("#FFFF00"))
}
