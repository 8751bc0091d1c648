/*
 * Runs POST requests on a cached thread pool with one pooled HTTP client and delivers callbacks
 * through a main-looper Handler. post registers each HttpTask under its Context, queues onStart on
 * the main thread and hands the task to the executor. The task reports back through finished.
 * cancelRequests flags and aborts every task still listed for a Context, and each access to the
 * shared map synchronizes on it.
 */
package com.xc.gfyyt.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * 网络请求管理：请求在后台线程执行，回调投递到主线程；按 Context 记录请求以便取消。
 */
public final class HttpManager {
	// Plain http only: the android-all jar on the class path holds older org.apache.http.conn.ssl
	// classes, which break httpclient's SSL socket factory.
	final CloseableHttpClient httpClient = HttpClients.custom()
			.setConnectionManager(new PoolingHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create()
					.register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
			.setRetryHandler(new RetryHandler()).build();
	final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final ExecutorService executor = Executors.newCachedThreadPool();
	/**
	 * Locked on every access because finished runs on pool threads while post and cancelRequests
	 * run on the caller's thread.
	 */
	private final Map<Context, List<HttpTask>> requests = new WeakHashMap<Context, List<HttpTask>>();

	/**
	 * POSTs the params as the form body (multipart when a file is set) to url.
	 */
	public void post(Context context, String url, RequestParams params, HttpResponseHandler handler) {
		HttpPost request = new HttpPost(url);
		if (params != null) {
			// Without params the POST is sent with no body.
			request.setEntity(params.toHttpEntity());
		}
		HttpTask task = new HttpTask(this, context, request, handler);
		synchronized (requests) {
			List<HttpTask> list = requests.get(context);
			if (list == null) {
				list = new ArrayList<HttpTask>();
				requests.put(context, list);
			}
			list.add(task);
		}
		// Posted before execute, so onStart is queued on the main thread ahead of any result the
		// task later posts. It is skipped if the context was cancelled in between.
		mainHandler.post(new Runnable() {
			public void run() {
				if (!task.cancelled) {
					task.handler.onStart();
				}
			}
		});
		executor.execute(task);
	}

	/**
	 * Aborts the context's requests; their callbacks are not delivered any more.
	 */
	public void cancelRequests(Context context) {
		List<HttpTask> list;
		synchronized (requests) {
			// The list is removed under the lock, so a later finished call finds nothing. Flagging
			// and aborting then happen outside the lock.
			list = requests.remove(context);
		}
		if (list != null) {
			for (HttpTask task : list) {
				task.cancelled = true;
				// cancelled suppresses the main-thread callbacks. abort interrupts an execute
				// still in progress, and the task catches the resulting IOException.
				task.request.abort();
			}
		}
	}

	/**
	 * Called from the pool thread when a task ends. If the context was cancelled its list is
	 * already gone and nothing happens.
	 */
	final void finished(HttpTask task) {
		synchronized (requests) {
			List<HttpTask> list = requests.get(task.context);
			if (list != null) {
				list.remove(task);
			}
		}
	}
}
