/*
 * Decides whether Apache HttpClient retries a request after an IOException. The request is refused
 * once the attempt count passes five, or when the error is interrupted I/O or SSL. Every other
 * failure is allowed, but a POST is never retried. An approved retry first sleeps 1.5 seconds, and
 * a refusal prints the stack trace.
 */
package com.xc.gfyyt.net;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

/**
 * Retries failed requests with a custom retry strategy.
 */
final class RetryHandler implements HttpRequestRetryHandler {

  /**
   * Matched with isInstance, so subclasses count too; a ConnectException, for example, is a
   * SocketException.
   */
  private static HashSet<Class<?>> retriableExceptions    = new HashSet<Class<?>>();
  private static HashSet<Class<?>> nonRetriableExceptions = new HashSet<Class<?>>();

  static {
    retriableExceptions.add(NoHttpResponseException.class);
    retriableExceptions.add(UnknownHostException.class);
    retriableExceptions.add(SocketException.class);
    // SocketTimeoutException extends InterruptedIOException, so timed-out requests are not
    // retried.
    nonRetriableExceptions.add(InterruptedIOException.class);
    nonRetriableExceptions.add(SSLException.class);
  }

  private final int maxRetries;

  public RetryHandler() {
    super();
    this.maxRetries = 5;
  }

  @Override
  public final boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
    boolean retry               = false;
    boolean sent                = false;
    Boolean b                   = (Boolean) context.getAttribute(ExecutionContext.HTTP_REQ_SENT);


    if ((b != null) && b) {
      sent = true;
    }

    // executionCount counts the attempts made so far; for example, at 6 it exceeds maxRetries 5
    // and the answer is false.
    if (executionCount > maxRetries) {
      retry = false;
    } else if (matchesAny(nonRetriableExceptions, exception)) {
      retry = false;
    } else if (matchesAny(retriableExceptions, exception)) {
      retry = true;
    } else if ((!sent)) {
      retry = true;
    } else {
      retry = true;
    }
    
    if (retry) { //do not repeat entity requests
      // The request is read from the context, and a POST is refused even when its exception type
      // would be retried.
      HttpUriRequest currentReq = (HttpUriRequest) context.getAttribute(ExecutionContext.HTTP_REQUEST);
      if (currentReq.getMethod().equals("POST")) {
        retry = false;
      }
    }
    
    if (retry) {
      // Blocks the calling thread for 1500 ms before HttpClient runs the request again.
      SystemClock.sleep(1500);
    }else{
      exception.printStackTrace();
    }
    return retry;
  }

  /**
   * Returns true as soon as any class in the set is the exception's class or one of its
   * supertypes.
   */
  private static boolean matchesAny(HashSet<Class<?>> set, Throwable exception) {
    boolean b = false;

    for (Class<?> error : set) {
        if (error.isInstance(exception)) {
            b = true;

            break;
        }
    }
    
    return b;
  }
}
