package com.xc.gfyyt.net;

import java.io.InputStream;

import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * multipart/form-data body for RequestParams, on httpmime's entity. httpmime writes the closing
 * boundary itself, so the isLast flag needs no handling.
 */
final class MultipartEntity extends org.apache.http.entity.mime.MultipartEntity {

	void addPart(String key, String value) {
		addPart(key, new StringBody(value, ContentType.create("text/plain", Consts.UTF_8)));
	}

	void addPart(String key, String fileName, InputStream stream, boolean isLast) {
		addPart(key, new InputStreamBody(stream, fileName));
	}

	void addPart(String key, String fileName, InputStream stream, String contentType, boolean isLast) {
		addPart(key, new InputStreamBody(stream, ContentType.create(contentType), fileName));
	}
}
