package app.model

import d.d.d.z.b

data class PackagePayment(

        @b("code")
        val code: String = "",

        @b("nameEN")
        val nameEN: String = "",

        @b("nameCN")
        val nameCN: String = "",

        @b("price")
        val price: String = "",

        @b("currency")
        val currency: String = "",

        @b("value")
        val value: String = "",

        var isSelected: Boolean = false
)
