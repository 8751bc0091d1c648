package com.xc.gfyyt.utils;

import android.app.Activity;
import android.content.Context;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;

public final class FavoriteRequest {
	public static boolean useAltEndpoint = false;

	public static void addFavorite(Context context, String productId,
			FavoriteListener favoriteListener) {
		RequestParams params = new RequestParams(true);
		params.put("yooyo_sessid", ApplicationWeekend.getSessionId(context));
		params.put("type_id", "1");
		params.put("object_id", productId);
		HttpClient.get(context, ApiConfig.ADD_FAVORITE_URL, params,
				new FlagResponseHandler((Activity) context, favoriteListener));
	}

	public static void toggleFavorite(String productId, Context context,
			FavoriteListener favoriteListener) {
		RequestParams params = new RequestParams(true);
		params.put("object_id", productId);
		params.put("yooyo_sessid", ApplicationWeekend.getSessionId(context));
		params.put("type_id", "1");
		if (useAltEndpoint) {
			HttpClient.get(context, ApiConfig.FAVORITE_ALT_URL, params,
					new FavoriteToggleHandler(context, favoriteListener,
							productId));
		} else {
			params.put("description", "");
			HttpClient.post(context, ApiConfig.TOGGLE_FAVORITE_URL, params,
					new FavoriteToggleHandler(context, favoriteListener,
							productId));
		}
	}
}
