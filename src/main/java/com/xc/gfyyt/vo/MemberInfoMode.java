/*
 * ORMLite entity for the member_info table. Every persisted field except id has a getter, but only
 * user_name, gender, city, avatar and car_plate have setters; yooyo_uid, mobile, partner_id and
 * user_type change only when a row is loaded or by reflection. Serializable, so the whole member
 * can travel as one object.
 */
package com.xc.gfyyt.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 当前登录会员；member_info 表只存一行。
 */
@DatabaseTable(tableName = "member_info")
public class MemberInfoMode implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The database assigns this on insert; it has no accessor here.
	 */
	@DatabaseField(generatedId = true, unique = true)
	private Integer id;
	@DatabaseField
	private String yooyo_uid;
	@DatabaseField
	private String user_name;
	@DatabaseField
	private String mobile;
	/**
	 * Stored as text, unlike the integer gender code in ContactsVo.
	 */
	@DatabaseField
	private String gender;
	@DatabaseField
	private String city;
	@DatabaseField
	private String avatar;		// 头像地址
	@DatabaseField
	private String car_plate;	// 车牌号
	@DatabaseField
	private Long partner_id;	// 合作方
	/**
	 * Held as a string, so compare it with equals against "1" or "2", not as a number.
	 */
	@DatabaseField
	private String user_type;	// 1普通会员,2VIP会员

	public String getYooyo_uid() {
		return yooyo_uid;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getMobile() {
		return mobile;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getCar_plate() {
		return car_plate;
	}
	public void setCar_plate(String car_plate) {
		this.car_plate = car_plate;
	}
	public Long getPartner_id() {
		return partner_id;
	}
	public String getUser_type() {
		return user_type;
	}
}
