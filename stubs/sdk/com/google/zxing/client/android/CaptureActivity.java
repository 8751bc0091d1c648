// Stand-in for the zxing capture (QR scan) screen. There is no camera here: the "scanned" text is
// the string extra "result" of the start intent, handed back at once as the result extra "result"
// (RESULT_OK), or RESULT_CANCELED when no text was given.
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String text = getIntent().getStringExtra("result");
		if (text == null) {
			setResult(RESULT_CANCELED);
		} else {
			setResult(RESULT_OK, new Intent().putExtra("result", text));
		}
		finish();
	}
}
