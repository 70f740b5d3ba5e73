/*
 * Flashes a row's win odds in highlight colours for one second, then sets resting colours. It
 * touches views, so it runs on the main thread.
 */
package app.talbedex.ui.adapter

import android.graphics.Color
import kotlinx.coroutines.delay

suspend fun flashWinOdds(bindings: GalvoTraAdapter.WinPlaRowViews) {
    bindings.winFrame.setBackgroundColor(Color.parseColor("#FFFF00"))
    bindings.winOddsText.setTextColor(Color.parseColor("#000000"))
    delay(1_000)
    bindings.winFrame.setBackgroundColor(Color.parseColor("#00a2e8"))
    bindings.winOddsText.setTextColor(Color.parseColor("#FFFF00"))
}
