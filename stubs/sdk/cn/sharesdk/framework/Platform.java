// Stand-in for ShareSDK's Platform. No share target exists here: share() sends nothing and tells
// the listener the share was cancelled (onCancel with ACTION_SHARE), on the calling thread.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class Platform {
	public static final int ACTION_SHARE = 9;

	private PlatformActionListener listener;

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		if (listener != null) {
			listener.onCancel(this, ACTION_SHARE);
		}
	}

	public static class ShareParams {
		String title;
		int shareType;
		String url;
		Bitmap imageData;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setImageData(Bitmap imageData) {
			this.imageData = imageData;
		}
	}
}
