/*
 * Sends favorite requests for a product, always with type_id 1 and the session id from
 * ApplicationWeekend. addFavorite posts to the favorites-get URL with a flag handler, while
 * toggleFavorite posts to the delete or add URL, chosen by the static useAltEndpoint flag.
 */
package com.xc.gfyyt.utils;

import android.app.Activity;
import android.content.Context;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;

public final class FavoriteRequest {
	/**
	 * Shared static switch read on each toggleFavorite call: true selects the delete URL, false
	 * the add URL.
	 */
	public static boolean useAltEndpoint = false;

	public static void addFavorite(Context context, String productId,
			FavoriteListener favoriteListener) {
		RequestParams params = new RequestParams(true);
		params.put("yooyo_sessid", ApplicationWeekend.getSessionId(context));
		params.put("type_id", "1");
		params.put("object_id", productId);
		HttpClient.post(context, ApiConfig.favoritesGetUrl, params,
				new FlagResponseHandler((Activity) context, favoriteListener));
	}

	public static void toggleFavorite(String productId, Context context,
			FavoriteListener favoriteListener) {
		RequestParams params = new RequestParams(true);
		params.put("object_id", productId);
		params.put("yooyo_sessid", ApplicationWeekend.getSessionId(context));
		params.put("type_id", "1");
		if (useAltEndpoint) {
			HttpClient.post(context, ApiConfig.favoritesDeleteUrl, params,
					new FavoriteToggleHandler(context, favoriteListener,
							productId));
		} else {
			// Only the add request carries a description, sent empty.
			params.put("description", "");
			HttpClient.post(context, ApiConfig.favoritesAddUrl, params,
					new FavoriteToggleHandler(context, favoriteListener,
							productId));
		}
	}
}
