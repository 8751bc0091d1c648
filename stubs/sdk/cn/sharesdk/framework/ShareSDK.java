// Stand-in for ShareSDK's ShareSDK: hands out a stand-in platform (the same
// behaviour whatever the name).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context context) {
	}

	public static Platform getPlatform(String name) {
		return new Platform();
	}
}
