/*
 * ORMLite entity for the content table; each @DatabaseField member becomes a column. The database
 * assigns the local id on insert, while content_id carries the item's own id from the source data,
 * so the two must not be confused. All columns except id have a getter and a setter, which lets a
 * fetched item be copied field by field into a stored row. Prices use BigDecimal, and the start,
 * end and create times use Date.
 */
package com.xc.gfyyt.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 栏目文章（兜底内容）；按城市存在 content 表中，ContentDao 按 content_id 更新。
 */
@DatabaseTable(tableName = "content")
public class ContentVo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * generatedId makes the database fill id on insert; with no getter or setter, no code outside
	 * this class reads or sets it.
	 */
	@DatabaseField(generatedId = true, unique = true)
	private Long id;
	/**
	 * Distinct from the generated id above; the doc comment names this as the key for updates.
	 */
	@DatabaseField
	private Long content_id;
	@DatabaseField
	private Long column_id;		// 栏目ID
	@DatabaseField
	private String column_name;
	@DatabaseField
	private String title;
	@DatabaseField
	private String content;
	@DatabaseField
	private String intro1;
	@DatabaseField
	private String intro2;
	@DatabaseField
	private String intro3;
	@DatabaseField
	private String keywords;
	@DatabaseField
	private String logo_rsurl;
	@DatabaseField
	private String pic_rsurl;
	@DatabaseField
	private String url;			// 点击跳转地址
	/**
	 * BigDecimal keeps money values exact; compare them with compareTo, since equals also compares
	 * scale, so 1.0 and 1.00 differ.
	 */
	@DatabaseField
	private BigDecimal market_price;
	@DatabaseField
	private BigDecimal member_price;
	@DatabaseField
	private Integer peoples;
	@DatabaseField
	private Integer sort;
	@DatabaseField
	private Date start_time;
	@DatabaseField
	private Date end_time;
	@DatabaseField
	private Date create_time;
	@DatabaseField
	private String city_name;	// 所属城市（本地）
	/**
	 * A primitive boolean defaults to false, so a newly built item counts as not expired until
	 * set.
	 */
	@DatabaseField
	private boolean expire;		// 是否已过期（本地）

	public Long getContent_id() {
		return content_id;
	}
	public void setContent_id(Long content_id) {
		this.content_id = content_id;
	}
	public Long getColumn_id() {
		return column_id;
	}
	public void setColumn_id(Long column_id) {
		this.column_id = column_id;
	}
	public String getColumn_name() {
		return column_name;
	}
	public void setColumn_name(String column_name) {
		this.column_name = column_name;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getIntro1() {
		return intro1;
	}
	public void setIntro1(String intro1) {
		this.intro1 = intro1;
	}
	public String getIntro2() {
		return intro2;
	}
	public void setIntro2(String intro2) {
		this.intro2 = intro2;
	}
	public String getIntro3() {
		return intro3;
	}
	public void setIntro3(String intro3) {
		this.intro3 = intro3;
	}
	public String getKeywords() {
		return keywords;
	}
	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}
	public String getLogo_rsurl() {
		return logo_rsurl;
	}
	public void setLogo_rsurl(String logo_rsurl) {
		this.logo_rsurl = logo_rsurl;
	}
	public String getPic_rsurl() {
		return pic_rsurl;
	}
	public void setPic_rsurl(String pic_rsurl) {
		this.pic_rsurl = pic_rsurl;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public BigDecimal getMarket_price() {
		return market_price;
	}
	public void setMarket_price(BigDecimal market_price) {
		this.market_price = market_price;
	}
	public BigDecimal getMember_price() {
		return member_price;
	}
	public void setMember_price(BigDecimal member_price) {
		this.member_price = member_price;
	}
	public Integer getPeoples() {
		return peoples;
	}
	public void setPeoples(Integer peoples) {
		this.peoples = peoples;
	}
	public Integer getSort() {
		return sort;
	}
	public void setSort(Integer sort) {
		this.sort = sort;
	}
	public Date getStart_time() {
		return start_time;
	}
	public void setStart_time(Date start_time) {
		this.start_time = start_time;
	}
	public Date getEnd_time() {
		return end_time;
	}
	public void setEnd_time(Date end_time) {
		this.end_time = end_time;
	}
	public Date getCreate_time() {
		return create_time;
	}
	public void setCreate_time(Date create_time) {
		this.create_time = create_time;
	}
	public String getCity_name() {
		return city_name;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public boolean isExpire() {
		return expire;
	}
	public void setExpire(boolean expire) {
		this.expire = expire;
	}
}
