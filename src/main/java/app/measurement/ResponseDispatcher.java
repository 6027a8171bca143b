/*
 * Captures one request's outcome (status code, exception, body and headers) so that whichever
 * thread runs it later hands them, with the request id, to the request's listener.
 */
package app.measurement;

import java.util.Map;

public final class ResponseDispatcher implements Runnable {
   public final Map headers;
   public final Exception exception;
   public final byte[] body;
   public final RequestRecord request;
   public final int statusCode;

   public ResponseDispatcher(RequestRecord request, int statusCode, Exception exception, byte[] body, Map headers) {
      this.request = request;
      this.statusCode = statusCode;
      this.exception = exception;
      this.body = body;
      this.headers = headers;
   }

   /**
    * request.listener must be a ResponseListener, or the cast throws.
    */
   @Override
   public final void run() {
      ((ResponseListener) this.request.listener).onResponse(request.id, statusCode, exception, body, headers);
   }
}
