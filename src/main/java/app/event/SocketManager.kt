/*
 * Opens three socket.io connections the first time this object is touched and turns server events
 * into LiveData and StateFlow values that screens observe. Field initializers run first, then init
 * calls connectSocket, which builds each socket with the same reconnection settings, attaches its
 * lifecycle and named-event handlers, and connects it. The handler objects are fields, so every
 * call to connectSocket reuses them. sendLogin is the only outgoing emit, and it depends on the
 * chat socket already being connected.
 */
package app.event

import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

object SocketManager {
  var scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
  val countdownLiveData = MutableLiveData<Pair<Int, Int>>()
  @JvmField
  val stateChannel = MutableStateFlow(ConnectionState.CONNECTING)
  @JvmField
  val incomingChatMessage = MutableLiveData<Any>()
  val liveToteLiveData = MutableLiveData<Any>()
  val raceBoardRefreshLiveData = MutableLiveData<Any>()
  val toastMessage = MutableLiveData<String>()
  @JvmField
  val pushNotificationLiveData = SingleLiveEvent<Any>()
  @JvmField
  val popupLiveData = SingleLiveEvent<Any>()
  val checkHeaderLiveData = MutableLiveData<Any>()
  val raceInfoLiveData = MutableLiveData<Pair<String, String>>()
  val startTimeLiveData = MutableLiveData<Any>()
  val stopTimeLiveData = MutableLiveData<Any>()
  val refreshRaceLiveData = MutableLiveData<Any>()
  lateinit var chatSocket: Socket
  lateinit var raceSocket: Socket
  lateinit var highlightSocket: Socket
  private val onConnectChat = ConnectedHandler()
  private val onDisconnectChat = DisconnectStateHandler()
  private val onErrorChat = ErrorStateHandler()
  private val onConnectRace = ConnectRaceHandler()
  private val onDisconnectRace = DisconnectRaceHandler()
  private val onErrorRace = ConnectRaceErrorHandler()
  private val onConnectHighlight = ConnectUpdateConnectedHandler()
  private val onDisconnectHighlight = ConnectUpdateDisconnectHandler()
  private val onErrorHighlight = ConnectUpdateErrorHandler()
  private val chatMessageListener = ChatMessageHandler()
  private val pushNotificationListener = PushNotificationHandler()
  private val loginListener = LoginHandler()
  private val autoHighlightListener = HighLightHandler()
  private val startTimeListener = StarTimeHandler()
  private val stopTimeListener = ResetTimeHandler()
  private val refreshRaceInfoListener = RaceInfoHandler()
  private val refreshRaceBoardListener = RefreshRaceBoardHandler()
  private val liveToteListener = RefreshLiveToteHandler()
  fun connectSocket() {
    try {
      // With these settings the client retries a dropped connection at most twice, first after
      // about 1000 ms, and its backoff never waits more than 6000 ms. forceNew gives each socket
      // its own manager rather than a shared one. The race and highlight options repeat the same
      // values.
      val chatOptions = IO.Options()
      chatOptions.reconnection = true
      chatOptions.reconnectionAttempts = 2
      chatOptions.reconnectionDelay = 1000
      chatOptions.reconnectionDelayMax = 6000.toLong()
      chatOptions.forceNew = true
      val raceOptions = IO.Options()
      raceOptions.reconnection = true
      raceOptions.reconnectionAttempts = 2
      raceOptions.reconnectionDelay = 1000
      raceOptions.reconnectionDelayMax = 6000.toLong()
      raceOptions.forceNew = true
      val highlightOptions = IO.Options()
      highlightOptions.reconnection = true
      highlightOptions.reconnectionAttempts = 2
      highlightOptions.reconnectionDelay = 1000
      highlightOptions.reconnectionDelayMax = 6000.toLong()
      highlightOptions.forceNew = true
      // When ApiClient.server is set, socketUrl uses its host and adds 1, 2 or 3 to its port for
      // chat, race and highlight. For example, port 8080 yields 8081, 8082 and 8083. When it is
      // null, the literal URL is used.
      chatSocket = IO.socket(socketUrl(1, "http://203.0.113.44:1337"), chatOptions)
      raceSocket = IO.socket(socketUrl(2, "https://raceboardsocket.app.example"), raceOptions)
      highlightSocket = IO.socket(socketUrl(3, "https://livesocket.app.example"), highlightOptions)
      // Handlers are attached before connect() so the connect event and any early messages already
      // have listeners.
      chatSocket.on(Socket.EVENT_CONNECT, onConnectChat)
      chatSocket.on(Socket.EVENT_DISCONNECT, onDisconnectChat)
      chatSocket.on(Socket.EVENT_ERROR, onErrorChat)
      chatSocket.on("chatMessage", chatMessageListener)
      chatSocket.on("Login", loginListener)
      chatSocket.on("pushNotification", pushNotificationListener)
      chatSocket.on("SendHorseText", SendHorseTextHandler.INSTANCE)
      raceSocket.on(Socket.EVENT_CONNECT, onConnectRace)
      raceSocket.on(Socket.EVENT_DISCONNECT, onDisconnectRace)
      raceSocket.on(Socket.EVENT_ERROR, onErrorRace)
      highlightSocket.on(Socket.EVENT_CONNECT, onConnectHighlight)
      highlightSocket.on(Socket.EVENT_DISCONNECT, onDisconnectHighlight)
      highlightSocket.on(Socket.EVENT_ERROR, onErrorHighlight)
      raceSocket.on("StartTime", startTimeListener)
      raceSocket.on("StopTime", stopTimeListener)
      raceSocket.on("RefreshRaceInfo_1234", refreshRaceInfoListener)
      raceSocket.on("RefreshRaceBoardResult", refreshRaceBoardListener)
      highlightSocket.on("AutoHiliMalWin", autoHighlightListener)
      highlightSocket.on("RefreshLiveTote", liveToteListener)
      chatSocket.connect()
      raceSocket.connect()
      highlightSocket.connect()
    } catch (e: URISyntaxException) {
      Timber.e(e)
    }
  }

  /** The backend stand-in's socket servers (ApiClient.server): chat, race board and live tote on its port + 1, 2, 3. */
  private fun socketUrl(offset: Int, url: String) =
    ApiClient.server?.let { "http://${it.host()}:${it.port() + offset}" } ?: url

  /**
   * Emits only while the chat socket reports connected. Otherwise the message is dropped with no
   * retry and no error.
   */
  fun sendLogin(message: Any) {
    if (chatSocket.connected()) chatSocket.emit("Login", message)
  }

  enum class ConnectionState(val value: String) {
    CONNECTED("CONNECTED"), ERROR("ERROR"), DISCONNECT("DISCONNECT"), CONNECTING("CONNECTING")
  }

  /**
   * Kotlin runs property initializers and init blocks in source order. This block must stay after
   * the handler fields, or connectSocket would register listeners that are still null.
   */
  init {
    connectSocket()
  }
}
