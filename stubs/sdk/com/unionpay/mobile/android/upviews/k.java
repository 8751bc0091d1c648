// Stand-in for the UnionPay SDK's page-load timeout task (obfuscated name kept, see f): when it
// fires, the page counts as failed.
package com.unionpay.mobile.android.upviews;

import java.util.TimerTask;

final class k extends TimerTask {
	private final j a;

	k(j client) {
		a = client;
	}

	@Override
	public final void run() {
		a.a.a();
	}
}
