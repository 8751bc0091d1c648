/*
 * Holds one session id string, readable through a getter but with no setter.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;

public class YooyoSessid implements Serializable
{
	private static final long serialVersionUID = 7257459004455041276L;
	
	private String yooyo_sessid;

	public String getYooyo_sessid()
	{
		return yooyo_sessid;
	}
}
