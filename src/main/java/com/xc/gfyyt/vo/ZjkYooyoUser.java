/*
 * Holds one user id string, exposed through a single getter with no setter.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;

public class ZjkYooyoUser implements Serializable
{
	private static final long serialVersionUID = 7257659104455041276L;
	
	private String zjk_yooyo_user_id;

	public String getZjk_yooyo_user_id()
	{
		return zjk_yooyo_user_id;
	}
}
