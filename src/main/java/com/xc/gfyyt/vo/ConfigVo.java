/*
 * Serializable bean holding text configuration: base URLs for the interface, images and web pages,
 * a domain, an update URL, several common-problem page URLs with different prefixes, an SMS number
 * and one prerogative page URL. Every field is a String with no default and is read and written
 * through plain accessors, so any value that is never set stays null.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;

/**
 * 基本情况数据
 * 
 *
 */
public class ConfigVo implements Serializable{
	private static final long serialVersionUID = 7446485650517183199L;
	
	//接口地址
	private String interface_base_url;
	//图片地址
	private String	 img_base_url;
	//网页地址
	private String	 wap_base_url;
	//域名
	private String	 domain;
	// 客户端升级地址
	private String	 update_url;
	//常见问题网址地址
	private String yzl_common_problems; 
	private String  picc_common_problems;   //常见问题
	private String  cgb_common_problems;    //常见问题
	private String  cmcc_common_problems;    //常见问题
	/**
	 * Stored as text with no format check, so the value is returned exactly as it was set.
	 */
	private String  sms_number;
	
	
	//专享购页面链接
	private String vip_prerogative_url_1;
	
	
	
	
	/**
	 * The _1 suffix is part of the field name as it stands; the class has only this one such URL
	 * field.
	 */
	public String getVip_prerogative_url_1() {
		return vip_prerogative_url_1;
	}

	public void setVip_prerogative_url_1(String vip_prerogative_url_1) {
		this.vip_prerogative_url_1 = vip_prerogative_url_1;
	}

	/**
	 * Base URLs come back exactly as set; this class adds no trailing slash and does not join
	 * paths.
	 */
	public String getInterface_base_url() {
		return interface_base_url;
	}

	public void setInterface_base_url(String interface_base_url) {
		this.interface_base_url = interface_base_url;
	}

	public String getImg_base_url() {
		return img_base_url;
	}

	public void setImg_base_url(String img_base_url) {
		this.img_base_url = img_base_url;
	}

	public String getWap_base_url() {
		return wap_base_url;
	}

	public void setWap_base_url(String wap_base_url) {
		this.wap_base_url = wap_base_url;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	/**
	 * Null until set, like every other field here.
	 */
	public String getUpdate_url() {
		return update_url;
	}

	public void setUpdate_url(String update_url) {
		this.update_url = update_url;
	}

	public String getYzl_common_problems() {
		return yzl_common_problems;
	}

	public void setYzl_common_problems(String yzl_common_problems) {
		this.yzl_common_problems = yzl_common_problems;
	}

	public String getPicc_common_problems() {
		return picc_common_problems;
	}

	public void setPicc_common_problems(String picc_common_problems) {
		this.picc_common_problems = picc_common_problems;
	}

	public String getCgb_common_problems() {
		return cgb_common_problems;
	}

	public void setCgb_common_problems(String cgb_common_problems) {
		this.cgb_common_problems = cgb_common_problems;
	}

	public String getCmcc_common_problems() {
		return cmcc_common_problems;
	}

	public void setCmcc_common_problems(String cmcc_common_problems) {
		this.cmcc_common_problems = cmcc_common_problems;
	}

	public String getSms_number() {
		return sms_number;
	}

	public void setSms_number(String sms_number) {
		this.sms_number = sms_number;
	}
	
}
