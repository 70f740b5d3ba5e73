package app.splash.viewmodel

import app.event.AppSettings
import app.event.Result

/**
 * On success, messages is replaced in full. Non-Success results change nothing.
 */
suspend fun getNotification(viewModel: SplashViewModel, currentPage: Int, size: Int) {
    val res = viewModel.newsApiOutput { viewModel.config.getNotification(currentPage, size) }
    when(res) {
        is Result.Success -> {
            val result = res.data
            AppSettings.messages = result.result
            result.result.forEach {
                // activeCount only grows, so a repeated call with an unchanged map counts the same
                // items again.
                if (AppSettings.notificationMap[it.itemId].isNullOrEmpty()) {
                    AppSettings.activeCount += 1
                }
            }
        }
    }

}
