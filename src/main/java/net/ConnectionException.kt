/*
 * Reports a failed connection as a ConnectException that carries the underlying IOException as its
 * cause.
 */
package net

import java.io.IOException
import java.net.ConnectException

class ConnectionException(message: String, override val cause: IOException?) : ConnectException(message)
