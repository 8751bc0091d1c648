/*
 * Keeps an AddAndSubView's count in step with its number field after each edit, disables the
 * subtract button at or below minNum, and reports the count to any change listener.
 */
package com.xc.gfyyt.common;

import android.text.Editable;
import android.text.TextWatcher;

final class AddAndSubTextWatcher
	implements TextWatcher
{

	final AddAndSubView owner;

	AddAndSubTextWatcher(AddAndSubView owner)
	{
		super();
		this.owner = owner;
	}

	public final void afterTextChanged(Editable editable)
	{
		
		if (!editable.toString().equals(""))
			owner.num = Integer.parseInt(editable.toString());
		
		if (owner.num <= owner.minNum)
			owner.subButton.setEnabled(false);
		else
            owner.subButton.setEnabled(true);
		// 输入删除键数量改变回调方法
		if(owner.countChangeListener!=null)
		{
			// An emptied field skips the parse above and leaves num at its old value, so num is
			// forced to 0 here before reporting; non-numeric text makes parseInt throw.
			if(editable.toString().equals(""))
				owner.num=0;
		owner.countChangeListener.onNumChanged(owner.num);
		}
			
	}
	
	public final void beforeTextChanged(CharSequence s, int i, int j, int k)
	{
	}

	public final void onTextChanged(CharSequence s, int i, int j, int k)
	{
	}
}
