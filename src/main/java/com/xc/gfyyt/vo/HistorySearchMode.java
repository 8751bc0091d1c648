/*
 * ORMLite entity for the history_search table, recording a search string with a phone value, the
 * Date it was saved and two spare text columns. It does not extend BaseVo, so it relies on the
 * phone field rather than the shared user id.
 */
package com.xc.gfyyt.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "history_search")
public class HistorySearchMode implements Serializable{
	private static final long serialVersionUID = 7257659304455041276L;
	public static final String ID="id";
	/**
	 * Equals the field name saveDate, which ORMLite uses as the default column name, so queries
	 * can filter or order by it.
	 */
	public static final String SAVEDATE="saveDate";
	/**
	 * Holds the table name rather than a column name, unlike the other constants.
	 */
	public static final String HISTORY_SEARCH_ID="history_search";
	public static final String PHONE="phone";
	@DatabaseField(generatedId = true, unique = true)
	private long id;
	
	@DatabaseField
	private String searchStr;
		
	@DatabaseField
	private String phone;
	
	/**
	 * Stored as a java.util.Date, unlike the string times in the other beans.
	 */
	@DatabaseField
	private Date saveDate;
	
	@DatabaseField
	private String content1;
	
	@DatabaseField
	private String content2;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getSearchStr() {
		return searchStr;
	}
	public void setSearchStr(String searchStr) {
		this.searchStr = searchStr;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public Date getSaveDate() {
		return saveDate;
	}
	public void setSaveDate(Date saveDate) {
		this.saveDate = saveDate;
	}
	
	public String getContent1() {
		return content1;
	}
	public void setContent1(String content1) {
		this.content1 = content1;
	}
	public String getContent2() {
		return content2;
	}
	public void setContent2(String content2) {
		this.content2 = content2;
	}
}
