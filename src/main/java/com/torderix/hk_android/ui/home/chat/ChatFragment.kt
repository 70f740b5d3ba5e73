/*
 * Hosts a chat screen. When the view is created, it sets the app locale from a stored language
 * setting, gets view models, requests the first page of messages, sets up the message list and
 * attaches observers to the socket, view model and language-change streams. Most handling lives in
 * listener and observer classes that take this fragment and work on its public fields, such as
 * adapter, page, totalCount, loadingNextPage and shownIds. The views are lateinit, so onCreateView
 * must run before countDownTimer is started.
 */
package com.torderix.hk_android.ui.home.chat

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.AppSettings
import app.event.SocketManager
import app.base.ProgressFragment
import app.prefs.UserPrefs
import app.event.makeGone
import app.event.makeVisible
import app.model.UserInfoModel
import app.changeusername.ChangeUserNameFragment
import app.home.listeners.DashBoardViewModel
import app.chat.listeners.ChatErrorObserver
import app.chat.listeners.LoginErrorObserver
import app.chat.listeners.ChatListObserver
import app.chat.listeners.SentMessageObserver
import app.chat.listeners.ChatRefreshObserver
import app.chat.listeners.ChatScrollListener
import app.chat.listeners.LoginSuccessObserver
import app.chat.listeners.ChatViewModel
import app.chat.listeners.IncomingMessageObserver
import app.chat.listeners.MessageAdapter
import app.chat.listeners.NewMessagesObserver
import app.chat.listeners.SendMessageClickListener
import app.chat.listeners.TotalCountObserver
import app.ui.user.UserInforViewModel
import app.util.AppUtils
import com.torderix.hkandroid.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class ChatFragment : ProgressFragment() {
    lateinit var recyclerView: RecyclerView
    lateinit var edtMessage: EditText
    lateinit var mImageBtnSend: ImageView
    lateinit var chatViewModel: ChatViewModel
    lateinit var progressBar: ProgressBar
    @JvmField
    var loadingNextPage = false
    private lateinit var viewModel: UserInforViewModel
    lateinit var userInfoModel: UserInfoModel
    lateinit var mTvTitle: TextView
    lateinit var mTvCountDown: TextView
    @JvmField
    var adapter = MessageAdapter()
    /**
     * Starts at 1 and is the page passed to loadMessages when the adapter holds no messages yet.
     */
    @JvmField
    var page: Int = 1
    /**
     * Stays at -1 until a count is set, since this class only gives it this starting value.
     */
    @JvmField
    var totalCount = -1
    @JvmField
    var shownIds = mutableMapOf<String, String>()
    lateinit var mDashBoardViewModel: DashBoardViewModel
    /**
     * Holds the SocketManager object itself, so its state channel and incoming-message stream are
     * the same ones any other code using SocketManager sees.
     */
    var socketManager = SocketManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        userInfoModel = UserPrefs.getUser()
        // A stored value of "1" selects English, and any other value, including none set, selects
        // Chinese. This runs before the layout is inflated further down.
        if (AppSettings.getLanguage() == "1") {
            AppUtils.setLocale(requireContext(), "en")
        } else {
            AppUtils.setLocale(requireContext(), "zh")
        }
        // The chat and user info view models are scoped to this fragment, so they outlive a
        // recreated view but not the fragment. The dashboard view model is scoped to the activity,
        // so languageChanged is shared with other screens in it.
        chatViewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
        viewModel = ViewModelProvider(this).get(UserInforViewModel::class.java)
        mDashBoardViewModel = ViewModelProviders.of(requireActivity()).get(DashBoardViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_chat, container, false)

        // Always requests page 1 when the view is created. Observers are attached further down,
        // and LiveData still hands them the latest value when they start observing. A view made
        // again for this fragment, whose adapter still holds the messages, gets page 1 as history,
        // which NewMessagesObserver merges by id.
        if (adapter.messages.isEmpty()) chatViewModel.loadMessages(page)
        else chatViewModel.loadMessages(1, chatViewModel.historyMessages)

        // Ask for a display name when the profile has none yet
        if (userInfoModel.fullName.isEmpty()) {
            val dialog = ChangeUserNameFragment()
            // After a name is saved, login starts and progress is shown. The outcome arrives
            // through the login observers registered below.
            dialog.onSuccessCallback = {
                viewModel.login()
                showProgress()
            }
            dialog.show(childFragmentManager, "")
        }
        recyclerView = view.findViewById(R.id.rv)
        edtMessage = view.findViewById(R.id.edtMessage)
        mImageBtnSend = view.findViewById(R.id.btnSend)
        mImageBtnSend.setOnClickListener(SendMessageClickListener(this))
        mTvTitle = view.findViewById(R.id.tvTitle)
        progressBar = view.findViewById(R.id.progressBar)
        mTvCountDown = view.findViewById(R.id.tvCountDown)

        recyclerView.apply {
            // With reverseLayout true, item 0 is drawn at the bottom and the list fills from the
            // bottom up.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
            addOnScrollListener(ChatScrollListener(this@ChatFragment))
            adapter = this@ChatFragment.adapter
        }
        // Log changes of the socket connection state
        viewLifecycleOwner.lifecycleScope.launch {
            socketManager.stateChannel.collect {
                if (it == SocketManager.ConnectionState.CONNECTED) {
                    Timber.d("ChatServices.ConnectState.CONNECTED")
                } else if (it == SocketManager.ConnectionState.ERROR) {
                    Timber.d("ChatServices.ConnectState.ERROR")
                }
            }
        }
        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed. A new view registers a fresh set, and observers never pile up on the same
        // LiveData.
        socketManager.incomingChatMessage.observe(viewLifecycleOwner, IncomingMessageObserver(this))
        chatViewModel.errorMessage.observe(viewLifecycleOwner, ChatErrorObserver(this))
        chatViewModel.messages.observe(viewLifecycleOwner, ChatListObserver(this))
        chatViewModel.totalCount.observe(viewLifecycleOwner, TotalCountObserver(this))
        chatViewModel.sentMessage.observe(viewLifecycleOwner, SentMessageObserver(this))
        chatViewModel.historyMessages.observe(viewLifecycleOwner, NewMessagesObserver(this))
        viewModel.errorLiveData.observe(viewLifecycleOwner, LoginErrorObserver(this))
        viewModel.successLiveData.observe(viewLifecycleOwner, LoginSuccessObserver(this))
        mDashBoardViewModel.languageChanged.observe(viewLifecycleOwner, ChatRefreshObserver(this))
        return view
    }

    // Shows the remaining seconds in place of the send button until it finishes
    @JvmField
    var countDownTimer = object : CountDownTimer(5000, 1000) {
        override fun onFinish() {
            mTvCountDown.makeGone()
            mImageBtnSend.makeVisible()
        }

        override fun onTick(millisUntilFinished: Long) {
            mTvCountDown.makeVisible()
            mImageBtnSend.makeGone()
            mTvCountDown.text = (millisUntilFinished / 1000).toString()
        }
    }

    /**
     * The isInitialized checks let this run before onCreateView without throwing. Once the views
     * exist, it reloads the title and hint from resources so they follow the current locale.
     */
    override fun setupViews() {
        if (::mTvTitle.isInitialized)
            mTvTitle.text = getString(R.string.title_chat)
        if (::edtMessage.isInitialized)
            edtMessage.hint = getString(R.string.txt_message)
    }
}
