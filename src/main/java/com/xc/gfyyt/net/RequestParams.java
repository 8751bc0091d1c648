/*
 * Collects string, file and multi-valued form parameters in concurrent maps and turns them into an
 * HTTP request body or a query string. The constructors fill the string map, either with fixed app
 * and partner ids or with key/value pairs from the caller. toHttpEntity builds a multipart body
 * when any file part exists and a URL-encoded UTF-8 form otherwise. toString and toEncodedString
 * give text forms of the same data.
 */
package com.xc.gfyyt.net;

import com.xc.gfyyt.ApplicationWeekend;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

/**
 * A collection of string request parameters which can be used with requests.
 */
public final class RequestParams {

  /**
   * Charset used both for the URL-encoded body and for toEncodedString.
   */
  private static String charset = HTTP.UTF_8;

	/**
	 * Single-valued parameters, filled by put and by both constructors.
	 */
	protected ConcurrentHashMap<String, String> params;
	/**
	 * File uploads keyed by form field; any entry here switches toHttpEntity to multipart.
	 */
	protected ConcurrentHashMap<String, FilePart> fileParams;
	/**
	 * Keys with several values; every output form emits the key once for each value.
	 */
	protected ConcurrentHashMap<String, ArrayList<String>> arrayParams;

	private void initMaps() {
		params = new ConcurrentHashMap<String, String>();
		fileParams = new ConcurrentHashMap<String, FilePart>();
		arrayParams = new ConcurrentHashMap<String, ArrayList<String>>();
	}

	/**
	 * app_id is 2 in both branches. partner_id comes from the logged-in member when user is true
	 * and a session id exists, and falls back to 16 otherwise.
	 */
	public RequestParams(boolean user) {
		initMaps();
		if (user && ApplicationWeekend.hasSessionId(ApplicationWeekend.getInstance()))
		{
			put("app_id", "2");
			put("partner_id", ApplicationWeekend.getMember().getPartner_id().toString());
		}
		else
		{
			put("app_id", "2");
			put("partner_id", "16");
		}
	}
	/**
	 * Constructs a new RequestParams instance and populates it with the
	 * supplied key/value pairs.
	 */
	public RequestParams(Object... keysAndValues) {
		initMaps();
		final int len = keysAndValues.length;
		// An odd count would leave a key without a value; for example ("a", 1, "b") fails here
		// before any pair is added.
		if (len % 2 != 0)
			throw new IllegalArgumentException("Supplied arguments must be even");
		for (int i = 0; i < len; i += 2) {
			// String.valueOf turns a null argument into the text "null" and 1 into "1", so put's
			// null check never drops pairs coming from this constructor.
			String key = String.valueOf(keysAndValues[i]);
			String val = String.valueOf(keysAndValues[i + 1]);
			put(key, val);
		}
	}

	/**
	 * Adds a key/value string pair to the request.
	 *
	 * @param key
	 *            the key name for the new param.
	 * @param value
	 *            the value string for the new param.
	 */
	public final void put(String key, String value) {
		// Null keys or values are skipped because ConcurrentHashMap rejects nulls; a repeated key
		// replaces the earlier value.
		if (key != null && value != null)
			params.put(key, value);
	}


	/**
	 * Returns an HTTP query string of all non-file parameters in this
	 * RequestParams object.
	 */
	@Override
	public final String toString() {
		// Values are appended without URL encoding, in map iteration order rather than insertion
		// order; toEncodedString gives the encoded form.
		StringBuilder result = new StringBuilder();

		for (ConcurrentHashMap.Entry<String, String> entry : params.entrySet()) {
			if (result.length() > 0)
				result.append("&");
			result.append(entry.getKey());
			result.append("=");
			result.append(entry.getValue());
		}
		for (ConcurrentHashMap.Entry<String, FilePart> entry : fileParams.entrySet()) {
			if (result.length() > 0)
				result.append("&");
			result.append(entry.getKey());
			result.append("=");
			// File parts appear only as a FILE marker, never with their content.
			result.append("FILE");
		}
		for (ConcurrentHashMap.Entry<String, ArrayList<String>> entry : arrayParams.entrySet()) {
			if(result.length() > 0)
				result.append("&");
			ArrayList<String> values = entry.getValue();
			// Each value repeats its key, so key k with [a, b] gives k=a&k=b.
			for (int i = 0; i < values.size(); i++) {
				String value = values.get(i);
				if (i != 0)
					result.append("&");
				result.append(entry.getKey());
				result.append("=");
				result.append(value);
			}
		}

		return result.toString();
	}

	public final HttpEntity toHttpEntity() {
		HttpEntity entity = null;
		// Any file part forces multipart encoding so the streams can be sent; string and array
		// values then go in as ordinary parts.
		if (!fileParams.isEmpty()) {
			MultipartEntity multipartEntity = new MultipartEntity();
			entity = multipartEntity;
			// Add string params
			for (ConcurrentHashMap.Entry<String, String> entry : params.entrySet())
				multipartEntity.addPart(entry.getKey(), entry.getValue());
			for (ConcurrentHashMap.Entry<String, ArrayList<String>> entry : arrayParams.entrySet()) {
				ArrayList<String> values = entry.getValue();
				for (String value : values) {
					multipartEntity.addPart(entry.getKey(), value);
				}
			}
			// Add file params, marking the last one
			int lastval = fileParams.entrySet().size() - 1;
			int current = 0;
			// lastval is the index of the final file entry, and current == lastval passes true
			// only at that index; with three files, only the third gets true.
			for (ConcurrentHashMap.Entry<String, FilePart> entry : fileParams.entrySet()) {
				FilePart value = entry.getValue();
				// Entries with no stream add no part, and the content type is passed only when it
				// is set.
				if (value.stream != null)
					if (value.contentType != null)
						multipartEntity.addPart(entry.getKey(), value.getFileName(), value.stream,
								value.contentType, current == lastval);
					else
						multipartEntity.addPart(entry.getKey(), value.getFileName(), value.stream, current == lastval);
				current++;
			}
		} else {
			try {
				// Without files the body is a UTF-8 URL-encoded form; on
				// UnsupportedEncodingException the trace is printed and null is returned.
				entity = new UrlEncodedFormEntity(toNameValuePairs(), charset);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return entity;
	}

	/**
	 * Flattens string params and every array value into name/value pairs, repeating an array key
	 * once per value; file parts are left out.
	 */
	private List<BasicNameValuePair> toNameValuePairs() {

		List<BasicNameValuePair> nvList = new LinkedList<BasicNameValuePair>();
		for (ConcurrentHashMap.Entry<String, String> entry : params.entrySet())
			nvList.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		for (ConcurrentHashMap.Entry<String, ArrayList<String>> entry : arrayParams.entrySet()) {
			ArrayList<String> values = entry.getValue();
			for (String value : values) 
				nvList.add(new BasicNameValuePair(entry.getKey(), value));
		}
		return nvList;
	}

	/**
	 * Percent-encodes the same pairs used for the form body with the UTF-8 charset.
	 */
	protected final String toEncodedString() {
		return URLEncodedUtils.format(toNameValuePairs(), charset);
	}

}
