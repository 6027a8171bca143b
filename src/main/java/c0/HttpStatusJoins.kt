package c0

import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

/** ktor's HttpStatusCode.isSuccess() under its shrunk name. */
fun HttpStatusCode.B(): Boolean = isSuccess()
