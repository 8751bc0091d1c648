/*
 * Login response holding the session id and the list of partner types. The outer fields have only
 * getters, while PartnerType also has setters, so its entries can be built or changed after
 * loading.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 登录结果：会话号，及该手机号可选的合作方类型。
 */
public class LoginResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private String yooyo_sessid;
	private List<PartnerType> types;

	public String getYooyo_sessid() {
		return yooyo_sessid;
	}
	public List<PartnerType> getTypes() {
		return types;
	}

	/**
	 * Static and Serializable on its own, so each list element serializes together with the
	 * LoginResult.
	 */
	public static class PartnerType implements Serializable {
		private static final long serialVersionUID = 1L;
		private Long partner_id;
		private String partner_name;

		public Long getPartner_id() {
			return partner_id;
		}
		public void setPartner_id(Long partner_id) {
			this.partner_id = partner_id;
		}
		public String getPartner_name() {
			return partner_name;
		}
		public void setPartner_name(String partner_name) {
			this.partner_name = partner_name;
		}
	}
}
