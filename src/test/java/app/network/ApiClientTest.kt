package app.network

import app.model.LoginReq
import app.model.RegisterRequest
import app.support.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    @Test
    fun registersAndLogsInThroughTheStandIn() = runBlocking {
        // Clears stored preferences, so state left by earlier tests cannot affect these calls.
        StandIn.reset()
        val api = ApiClient.apiService
        val register = api.register(RegisterRequest(userName = "85291110001", password = "secret1", phone = "91110001", email = "a1@mail.example"))
        assertEquals(1, register.status)

        val login = api.login(LoginReq(app = "HKHorse", username = "85291110001", password = "secret1"))
        assertEquals(1, login.statusCode)
        // The user id is the userName given at registration.
        assertEquals("85291110001", login.response.userId)
        // a new user starts unpaid
        assertNotEquals("1", login.response.status)

        assertNotEquals(1, api.login(LoginReq(app = "HKHorse", username = "85291110001", password = "wrong")).statusCode)

        // off the stand-in, the app's requests go over TLS
        val retrofit = ApiClient::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.get(ApiClient) as Retrofit
        assertTrue(retrofit.baseUrl().isHttps)
    }
}
