/*
 * One package inside a combined product, with its products and people counts. adult_num and
 * child_num are primitives, so they read as 0 when absent, while the boxed ids stay null.
 */
package com.xc.gfyyt.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 组合产品中的一个套餐：套餐内的产品及人数。
 */
public class PackageDetail implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long id;				// 套餐ID
	private Long product_id;		// 组合产品ID
	private String name;
	private int adult_num;
	private int child_num;
	private List<ProductDetail> packagelist;	// 套餐内的产品

	public Long getId() {
		return id;
	}
	public Long getProduct_id() {
		return product_id;
	}
	public String getName() {
		return name;
	}
	public int getAdult_num() {
		return adult_num;
	}
	public int getChild_num() {
		return child_num;
	}
	public List<ProductDetail> getPackagelist() {
		return packagelist;
	}
}
