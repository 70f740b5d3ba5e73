package com.torderix.hk_android.ui.home.chat

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.event.SocketManager
import app.model.ChatMessageReq
import app.model.MessageRequest
import app.network.ApiClient
import app.support.StandIn
import com.torderix.hk_android.ui.home.DashboardActivity
import com.torderix.hk_android.ui.home.Dashboards
import com.torderix.hk_android.ui.home.Dashboards.page
import com.torderix.hkandroid.R
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendStandIn

/** The chat page, shown through the bottom navigation. */
fun DashboardActivity.chat(): ChatFragment {
    navView.selectedItemId = R.id.navigation_chat
    return page(3)
}

@RunWith(RobolectricTestRunner::class)
class ChatFragmentTest {
    /** A second client of the chat server, as another device. */
    private val other: Socket = IO.socket(URI(System.getProperty("hk.server")).let { "http://${it.host}:${it.port + 1}" })
    private val received = CopyOnWriteArrayList<JSONObject>()

    @After
    fun closeOther() {
        other.close()
    }

    private fun connectOther() {
        other.on("chatMessage") { received.add(JSONObject(it[0].toString())) }
        other.connect()
        StandIn.waitForEvents(BackendStandIn.CHAT, other)
        StandIn.waitForEvents(BackendStandIn.CHAT, SocketManager.chatSocket)
    }

    private fun rowTexts(chat: ChatFragment, position: Int): List<String> {
        chat.recyclerView.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        val row = chat.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        return listOf(R.id.tvUserName, R.id.tvMessage).map { row.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun readsPagesAndIncomingMessages() {
        Dashboards.activeUser("85295000001", fullName = "Ann")
        // more than one page of 50
        runBlocking { repeat(55) { ApiClient.apiService.sendChatMessage(ChatMessageReq("HKHorse", "old $it", "[ALL]", "7", "1", "x")) } }
        val total = runBlocking { ApiClient.apiService.getMessages(MessageRequest("HKHorse", 1, 1)).total }
        Dashboards.withDashboard { activity ->
            val chat = activity.chat()
            StandIn.waitUntil { chat.adapter.messages.size == 50 }
            // newest first, at the bottom of the reversed list
            assertEquals(listOf("ID: 7", "old 54"), rowTexts(chat, 0))

            // scrolling up to the oldest loaded message asks for the next page
            chat.recyclerView.scrollToPosition(49)
            StandIn.waitUntil { chat.adapter.messages.size == minOf(total, 100) }
            assertEquals(3, chat.page)
            // the rows of the shorter second page show its messages, up to the oldest
            assertEquals(listOf("ID: 0", "Welcome to the chat room."), rowTexts(chat, chat.adapter.messages.size - 1))

            // a message another client sends on the chat socket shows at the top
            connectOther()
            other.emit("chatMessage", """{"app":"HKHorse","message":"Hello from B","reciever":"[ALL]","senderId":"8","status":"1","senderName":"b"}""")
            StandIn.waitUntil { chat.adapter.messages[0].message == "Hello from B" }
            assertEquals(listOf("ID: 8", "Hello from B"), rowTexts(chat, 0))
        }
    }

    @Test
    fun sendsOnTheSocketAndToTheApi() {
        val user = Dashboards.activeUser("85295000002", fullName = "Ann")
        Dashboards.withDashboard { activity ->
            val chat = activity.chat()
            connectOther()

            // an empty message is not sent
            chat.edtMessage.setText("")
            chat.mImageBtnSend.performClick()
            assertEquals(View.GONE, chat.mTvCountDown.visibility)

            chat.edtMessage.setText("Race 4 looks open")
            chat.mImageBtnSend.performClick()
            // the chat server sends it back: it shows once at the top of the sender's list, and the input empties
            StandIn.waitUntil { chat.adapter.messages[0].message == "Race 4 looks open" }
            assertEquals(1, chat.adapter.messages.count { it.message == "Race 4 looks open" })
            assertEquals("", chat.edtMessage.text.toString())
            // another client receives it once
            StandIn.waitUntil { received.isNotEmpty() }
            val sent = received.single()
            assertEquals(listOf("Race 4 looks open", user.id, user.userId, "[ALL]"),
                listOf("message", "senderId", "senderName", "reciever").map { sent.getString(it) })
            // the socket and the API copy are stored once
            StandIn.waitUntil { chat.chatViewModel.sendJob!!.isCompleted }
            val stored = runBlocking { ApiClient.apiService.getMessages(MessageRequest("HKHorse", 1, 50)).items }
            assertEquals(1, stored.count { it.message == "Race 4 looks open" && it.senderId == user.id })

            // the send button rests for 5 seconds, showing the seconds left
            assertEquals(View.VISIBLE, chat.mTvCountDown.visibility)
            assertEquals(View.GONE, chat.mImageBtnSend.visibility)
            shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
            assertEquals(View.VISIBLE, chat.mImageBtnSend.visibility)
            assertEquals(View.GONE, chat.mTvCountDown.visibility)
        }
    }

    @Test
    fun aViewMadeAgainMergesNewMessagesOnce() {
        Dashboards.activeUser("85295000003", fullName = "Ann")
        Dashboards.withDashboard { activity ->
            val chat = activity.chat()
            StandIn.waitUntil { chat.adapter.messages.isNotEmpty() }
            val shown = chat.adapter.messages.size
            runBlocking { ApiClient.apiService.sendChatMessage(ChatMessageReq("HKHorse", "while away", "[ALL]", "9", "1", "c")) }

            activity.supportFragmentManager.beginTransaction().detach(chat).commitNow()
            activity.supportFragmentManager.beginTransaction().attach(chat).commitNow()
            StandIn.waitUntil { chat.adapter.messages[0].message == "while away" }
            assertEquals(shown + 1, chat.adapter.messages.size)
        }
    }
}
