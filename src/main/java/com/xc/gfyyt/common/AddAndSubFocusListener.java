/*
 * Resets an AddAndSubView's count to zero and writes it back into its field whenever focus changes
 * while that field is empty, whichever way focus moves, since the flag is ignored.
 */
package com.xc.gfyyt.common;

import android.view.View;

final class AddAndSubFocusListener
	implements android.view.View.OnFocusChangeListener
{

	final AddAndSubView owner;

	AddAndSubFocusListener(AddAndSubView owner)
	{
		super();
		this.owner = owner;
	}

	public final void onFocusChange(View view, boolean flag)
	{
		
		if (owner.numEdit.getText().toString().equals(""))
		{
			owner.num = 0;
			owner.numEdit.setText(String.valueOf(owner.num));
		}
	}
}
