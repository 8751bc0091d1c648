/*
 * ORMLite entity for the favorites table that inherits BaseVo's shared user id. Each row gets a
 * generated id, stores object_id in the product_id column, and links a ProductsResult through the
 * foreign product column, which foreignAutoRefresh loads on query.
 */
package com.xc.gfyyt.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "favorites")
public class FavoritesVo   extends BaseVo implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Column-name constants for building queries; PRODUCT_ID must match the columnName on
	 * object_id, and TYPE_ID matches the default column name taken from the field type_id.
	 */
	public static final String ID="id";
	public static final String PRODUCT_ID = "product_id";
	public static final String TYPE_ID = "type_id";
	/**
	 * The database assigns the id on create, so a new row is inserted with it left at 0.
	 */
	@DatabaseField(generatedId = true, unique = true)
	private long id;
	@DatabaseField
	private Integer type_id;
	@DatabaseField(columnName=PRODUCT_ID)
	private  Long object_id;
	@DatabaseField
	private String description;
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
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public ProductsResult getObject() {
		return object;
	}
	public void setObject(ProductsResult object) {
		this.object = object;
	}
}
