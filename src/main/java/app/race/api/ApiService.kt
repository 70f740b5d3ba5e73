/*
 * Declares the app's HTTP calls as suspend functions that Retrofit turns into requests at runtime.
 * Relative paths resolve against the Retrofit base URL, while annotations that hold a full URL
 * ignore it, so these calls reach several different hosts. The configured converter serializes
 * @Body requests, and @FormUrlEncoded calls send their @Field values as form pairs. Each call
 * returns the converted body on a 2xx response and throws HttpException otherwise, or an
 * IOException on network failure.
 */
package app.race.api

import app.model.BaseResponse
import app.model.ChangePasswordReq
import app.model.ChangeUsernameReq
import app.model.ChatMessageReq
import app.model.CheckAgentSupportRequest
import app.model.CheckHeaderResponse
import app.model.CheckPaymentReq
import app.model.EmailPhoneRequest
import app.model.EmailPhoneResponse
import app.model.EntryList
import app.model.ForgetPassRequest
import app.model.LastLoginRequest
import app.model.ListHorseInfoResponse
import app.model.ListRaceResponse
import app.model.LiveVideoResponse
import app.model.LoginReq
import app.model.LoginResponse
import app.model.MessageRequest
import app.model.MessageResponse
import app.model.NotificationsResponse
import app.model.PackageResponse
import app.model.PaymentDateRequest
import app.model.PaymentHistoryRequest
import app.model.PaymentHistoryResponse
import app.model.PaymentStatusResponse
import app.model.QuinellaResponse
import app.model.RegisterRequest
import app.model.RegisterResponse
import app.model.ResultResponse
import app.model.SendMessageResponse
import app.model.StatusRaceResponse
import app.model.VersionAppHostResponse
import app.model.VersionResponse
import com.torderix.hk_android.models.HeaderResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiService {
    @FormUrlEncoded
    @POST("http://web.example/newapp/WebViewHorse_controller/loadRCID")
    suspend fun getRaceList(@Field("contry") country: String): ListRaceResponse

    /**
     * A relative path is appended to the base URL's path, which must end in a slash for Retrofit
     * to accept it.
     */
    @POST("User/check-email-phone")
    suspend fun checkEmailAndPhoneNumber(@Body request: EmailPhoneRequest): EmailPhoneResponse

    /**
     * A full URL here overrides the base URL for this call only.
     */
    @POST("https://203.0.113.39:81/api/user/check-payment-by-agent")
    suspend fun checkAgentSupportPayment(@Body request: CheckAgentSupportRequest): BaseResponse

    @POST("https://203.0.113.39:81/api/Payment/GetPaymentByUUid")
    suspend fun paymentHistory(@Body request: PaymentHistoryRequest): PaymentHistoryResponse

    @POST("User/check-login-hk")
    suspend fun login(@Body request: LoginReq): LoginResponse

    @POST("User/changepass")
    suspend fun changePassword(@Body request: ChangePasswordReq): LoginResponse

    @GET("https://project-id.firebaseio.com/version.json")
    suspend fun getVersion(): VersionResponse

    /**
     * Int fields are converted to text, so currentPage 1 and pageSize 20 send the body
     * currentPage=1&pageSize=20.
     */
    @FormUrlEncoded
    @POST("http://web.example/app/horse/GetAllNotification")
    suspend fun getNotifications(
        @Field("currentPage") currentPage: Int,
        @Field("pageSize") pageSize: Int
    ): NotificationsResponse

    @POST("User/changeUsername")
    suspend fun changeUsername(@Body request: ChangeUsernameReq): LoginResponse

    /**
     * Expects a JSON array at the top level of the response, because the return type is a List.
     */
    @FormUrlEncoded
    @POST("http://app.example/newapp/WebViewHorse_controller/get_live_url")
    suspend fun getLiveUrl(@Field("country") country: String): List<LiveVideoResponse>

    @FormUrlEncoded
    @POST("http://web.example/newapp/WebViewHorse_controller/LoadResultBoardByRaceID")
    suspend fun getResultBoard(@Field("RaceCardID") raceCardId: String): EntryList

    @POST("User/update-paymentdatecount")
    suspend fun updatePaymentDate(@Body request: PaymentDateRequest): BaseResponse

    @POST("Chat/addchatmessage")
    suspend fun sendChatMessage(@Body request: ChatMessageReq): SendMessageResponse

    @FormUrlEncoded
    @POST("http://web.example/newapp/WebViewHorse_controller/getListHorseInfo")
    suspend fun getListHeader(
        @Field("country") country: String,
        @Field("object") objectName: String
    ): HeaderResponse

    @FormUrlEncoded
    @POST("http://web.example/newapp/WebViewHorse_controller/GetLiveByRaceCard")
    suspend fun getRaceStatus(
        @Field("country") country: String,
        @Field("RaceCardId") raceCardId: String
    ): StatusRaceResponse

    @POST("User/update-lastLogin")
    suspend fun updateLastLogin(@Body request: LastLoginRequest): BaseResponse

    @POST("Payment/getpaymentstatus")
    suspend fun getPaymentStatus(@Body request: CheckPaymentReq): PaymentStatusResponse

    /**
     * Form keys go out exactly as written. This call sends Country with a capital C while other
     * calls send country, so match each key to its endpoint when editing.
     */
    @FormUrlEncoded
    @POST("http://app.example/newapp/WebViewHorse_controller/loadRaceResul_Date")
    suspend fun getResultDays(
        @Field("Country") country: String,
        @Field("date") date: String
    ): ResultResponse

    @POST("Chat/getallchat")
    suspend fun getMessages(@Body request: MessageRequest): MessageResponse

    @FormUrlEncoded
    @POST("http://web.example/newapp/WebViewHorse_controller/getQuinellaByRaceID")
    suspend fun getQuinella(@Field("RaceCardID") raceCardId: String): QuinellaResponse

    @FormUrlEncoded
    @POST("http://app.example/newapp/WebViewHorse_controller/getCheckHeader")
    suspend fun checkHeader(@Field("RaceCardID") raceCardId: String): CheckHeaderResponse

    @FormUrlEncoded
    @POST("http://web.example/newapp/WebViewHorse_controller/getListHorseInfoByRaceId")
    suspend fun getListHorseByRaceId(@Field("raceCardId") raceCardId: String): ListHorseInfoResponse

    /**
     * The query string is fixed inside the annotation, so Retrofit sends it unchanged and adds no
     * parameters.
     */
    @GET("https://appho.st/api/get_current_version/?u=USER_ID&a=APP_ID&platform=android")
    suspend fun getAppHostVersion(): VersionAppHostResponse

    @POST("Video/get-day-race-available")
    suspend fun getDayRaceAvailable(): String

    @POST("User/register")
    suspend fun register(@Body request: RegisterRequest): RegisterResponse

    @POST("User/forgetpassword")
    suspend fun forgetPassword(@Body request: ForgetPassRequest): BaseResponse

    @POST("User/get-all-payment-date")
    suspend fun getPackages(): PackageResponse
}
