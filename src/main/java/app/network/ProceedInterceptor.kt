package app.network

import k.h0
import k.x

class ProceedInterceptor : x {

    override fun a(chain: x.a): h0 {
        chain as k.o0.h.f_2
        // Passes the chain's request on unchanged
        val response = chain.a(chain.e)

        return response
    }
}
