/*
 * Keeps the current user's id in one static field shared by all instances and subclasses, filled
 * lazily from ApplicationWeekend.getMember() and overwritten by setuId.
 */
package com.xc.gfyyt.vo;

import com.j256.ormlite.field.DatabaseField;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.utils.StringUtils;

import java.io.Serializable;

public class BaseVo  implements Serializable {
	private static final long serialVersionUID = 1L;
	public static final String UID="uId";
	/* 当前用户Id*/
	@DatabaseField
	private static String uId="";
	/**
	 * 获取当前用户的id
	 * @return uId
	 */
	public static String getuId() {
		// Once the field is non-empty, the cached id is returned without another member lookup; if
		// there is no member, the id stays empty and the lookup repeats on the next call.
		if(StringUtils.isEmpty(uId)){
			MemberInfoMode _uid=ApplicationWeekend.getMember();
			if(_uid!=null)uId=_uid.getYooyo_uid();
		}
		return uId;
	}
	/**
	 *  设置uId
	 * @param uId 被设置的 uId
	 */
	public static void setuId(String uId) {
		BaseVo.uId = uId;
	}
}
