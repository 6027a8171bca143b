/*
 * Wraps ktor's HttpStatement, HttpResponse and HttpClientCall so that data passes request,
 * statement, response, call and body in turn. Each wrapper holds only the ktor object it was built
 * from.
 */
package app.account

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.TypeInfo
import ol.c_2

/** ktor's HttpStatement under its shrunk name: `p()` executes it. */
class h0_2(request: c_2, client: HttpClient) {
    /**
     * Built once from the request's builder; each p() call sends the request again.
     */
    private val statement = HttpStatement(request.builder, client)

    /**
     * execute() returns once the response has been read, so its body can still be read later
     * through s().a().
     */
    suspend fun p(): Response = Response(statement.execute())

    /** The response: `f()` is its status, `s()` its call. */
    class Response(val response: HttpResponse) {
        fun f(): HttpStatusCode = response.status
        fun s(): Call = Call(response.call)
    }

    /** The call: `a(typeInfo)` reads the body as that type. */
    class Call(val call: HttpClientCall) {
        /**
         * The typeInfo picks the body's target type, for example typeInfo<String>() reads it as
         * text.
         */
        suspend fun a(typeInfo: TypeInfo): Any = call.body(typeInfo)
    }
}
