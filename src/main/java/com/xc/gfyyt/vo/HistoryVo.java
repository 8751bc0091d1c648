/*
 * ORMLite entity for the history table, shaped like FavoritesVo but with a link instead of a
 * description. object_id is written to the product_id column, and the foreign product column
 * refreshes its ProductsResult automatically on query.
 */
package com.xc.gfyyt.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "history")
public class HistoryVo   extends BaseVo implements Serializable{
	private static final long serialVersionUID = 1L;
	public static final String ID="id";
	public static final String PRODUCT_ID = "product_id";
	/**
	 * The database assigns this id on create; new rows leave it at 0.
	 */
	@DatabaseField(generatedId = true, unique = true)
	private long id;
	@DatabaseField
	private Integer type_id;
	@DatabaseField(columnName=PRODUCT_ID)
	private  Long object_id;
	/**
	 * Plain text column; the link is stored as given.
	 */
	@DatabaseField
	private String link;
	@DatabaseField(columnName="product", foreign=true,foreignAutoRefresh=true)
	private ProductsResult object;
	
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public Integer getType_id() {
		return type_id;
	}
	public void setType_id(Integer type_id) {
		this.type_id = type_id;
	}
	public Long getObject_id() {
		return object_id;
	}
	public void setObject_id(Long object_id) {
		this.object_id = object_id;
	}
	
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public ProductsResult getObject() {
		return object;
	}
	public void setObject(ProductsResult object) {
		this.object = object;
	}
	
	
	
	
}
