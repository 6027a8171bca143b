package ie

import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.takeFrom

/** ktor's URLBuilder.takeFrom(Url) under its shrunk name. */
fun URLBuilder.T(url: Url): URLBuilder = takeFrom(url)

/** ktor's Url(String) under its shrunk name. */
fun g(urlString: String): Url = Url(urlString)
