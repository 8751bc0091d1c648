/*
 * Contact record whose six fields are set once by the constructor and only read afterwards through
 * getters. Every field is a boxed or reference type, so any of them, the id included, can be null.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;

/**
 * 常用联系人/旅客。
 */
public class ContactsVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long contacts_id;
	private String name;
	private String mobile;
	private Integer gender;		// 0男,1女
	private Integer card_type;	// 证件类型 1=身份证
	private String card_no;		// 证件号码

	public ContactsVo(Long contacts_id, String name, String mobile, Integer gender, Integer card_type, String card_no) {
		this.contacts_id = contacts_id;
		this.name = name;
		this.mobile = mobile;
		this.gender = gender;
		this.card_type = card_type;
		this.card_no = card_no;
	}

	public Long getContacts_id() {
		return contacts_id;
	}
	public String getName() {
		return name;
	}
	public String getMobile() {
		return mobile;
	}
	public Integer getGender() {
		return gender;
	}
	public Integer getCard_type() {
		return card_type;
	}
	public String getCard_no() {
		return card_no;
	}
}
