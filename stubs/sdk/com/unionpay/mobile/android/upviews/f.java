// Stand-in for the UnionPay SDK's web pay view (obfuscated name kept: the given page client j in
// this package uses it). b takes the view's messages (4: a URL that starts with one of the prefixes
// in f), d times the page load, a() reports a page that failed or timed out (message 5).
package com.unionpay.mobile.android.upviews;

import android.os.Handler;

import java.util.List;
import java.util.Timer;

final class f {
	Handler b;
	Timer d;
	List<String> f;

	final void a() {
		b.sendEmptyMessage(5);
	}
}
