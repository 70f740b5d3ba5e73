package app.chat.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.makeVisible
import com.torderix.hk_android.ui.home.chat.ChatFragment

class ChatScrollListener constructor(val fragment: ChatFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Get the LinearLayoutManager
        val layoutManager = fragment.recyclerView.layoutManager as LinearLayoutManager

        // Get the position of the last completely visible item
        // -1 means no view was found; with an empty adapter, -1 also equals totalItemCount - 1, so
        // the check below passes.
        val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()

        // Get the total number of items in the adapter
        val totalItemCount = fragment.adapter.messages.size

        if (lastVisiblePosition == totalItemCount - 1) {
            val totalCount = fragment.totalCount

            // The next page is requested only when fragment.totalCount exceeds the number of
            // loaded messages.
            if (totalCount > totalItemCount) {
                // Load the next page of messages
                fragment.chatViewModel.loadMessages(fragment.page)
                // loadMessages returns after launching its coroutine, so these flags are set
                // before any result arrives.
                fragment.loadingNextPage = true
                fragment.progressBar.makeVisible()

            }
        }
    }
}
