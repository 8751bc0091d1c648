package com.xc.gfyyt.net;

import android.content.Context;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;

/**
 * One request: run() executes it on a pool thread, then the result goes to the handler on the
 * main thread. A status of 300 or above counts as a failure, with the body still passed on.
 */
final class HttpTask extends TransferTask implements Runnable {
	private final HttpManager manager;
	final Context context;
	final HttpPost request;
	final HttpResponseHandler handler;
	private int statusCode;
	private Header[] headers;
	private String content;

	HttpTask(HttpManager manager, Context context, HttpPost request, HttpResponseHandler handler) {
		this.manager = manager;
		this.context = context;
		this.request = request;
		this.handler = handler;
	}

	public void run() {
		try {
			CloseableHttpResponse response = manager.httpClient.execute(request);
			try {
				statusCode = response.getStatusLine().getStatusCode();
				headers = response.getAllHeaders();
				if (response.getEntity() != null) {
					content = EntityUtils.toString(response.getEntity(), "UTF-8");
				}
				if (statusCode >= 300) {
					error = new HttpResponseException(statusCode, response.getStatusLine().getReasonPhrase());
				}
			} finally {
				response.close();
			}
		} catch (IOException e) {
			error = e;
		}
		manager.finished(this);
		manager.mainHandler.post(new Runnable() {
			public void run() {
				if (cancelled) {
					return;
				}
				if (hasError()) {
					handler.onFailure(error, content);
				} else {
					handler.onSuccess(statusCode, headers, content);
				}
				handler.onFinish();
			}
		});
	}
}
