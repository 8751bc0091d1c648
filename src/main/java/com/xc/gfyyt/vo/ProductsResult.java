package com.xc.gfyyt.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 *
 * Description:<br> 货品列表的vo；
 *
 */
@DatabaseTable(tableName = "products_result")
public class ProductsResult implements Serializable {
    /**
     * Column name used when querying this table by its key. It must match the product_id field
     * name, which ORMLite uses as the column name by default.
     */
    public static final String PRODUCT_ID= "product_id";
    /**
     * Changing this makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * product_id is the primary key and is supplied by the caller, not generated, so there is one
     * row per product. ORMLite's create fails on a second row with the same key, while
     * createOrUpdate replaces that row.
     */
    @DatabaseField(id = true)
    private Long product_id;
    @DatabaseField
    private String product_no;
    @DatabaseField
    private String product_name;
    @DatabaseField
    private String base_type;
    @DatabaseField
    private BigDecimal market_price;
    @DatabaseField
    private BigDecimal sale_price;
    @DatabaseField
    private BigDecimal vip_sale_price;
    @DatabaseField
    private BigDecimal pack_price;
    @DatabaseField
    private BigDecimal vip_pack_price;
    @DatabaseField
    private String logo_rsurl;
    @DatabaseField
    private String coordinate;
    @DatabaseField
    private String product_feature;
    /**
     * Unlike ProductDetail, the numeric fields here are boxed, so null can stand for a missing
     * value. Instances built by fromProductDetail never hold null in them, because a missing
     * number there arrives as 0.
     */
    @DatabaseField
    private Long supplier_id;
    @DatabaseField
    private String supplier_name;
    @DatabaseField
    private String supplier_address;
    @DatabaseField
    private String brand_name;
    @DatabaseField
    private Integer ticket_use_mode;
    @DatabaseField
    private Long room_type_id;
    @DatabaseField
    private Long praises;
    @DatabaseField
    private String tags;
    @DatabaseField
    private String banner_rsurl;
    @DatabaseField
    private Integer favorites;
    @DatabaseField
    private Integer can_use_coin;
    @DatabaseField
    private Integer coin_limit;
    @DatabaseField
    private Integer vip_coin_limit;

    /**
     * @return the product_id
     */
    public Long getProduct_id() {
        return product_id;
    }
    /**
     * @param product_id
     *            the product_id to set
     */
    public void setProduct_id(Long product_id) {
        this.product_id = product_id;
    }
    /**
     * @return the product_no
     */
    public String getProduct_no() {
        return product_no;
    }
    /**
     * @param product_no
     *            the product_no to set
     */
    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }
    /**
     * @return the product_name
     */
    public String getProduct_name() {
        return product_name;
    }
    /**
     * @param product_name
     *            the product_name to set
     */
    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }
    /**
     * @return the base_type
     */
    public String getBase_type() {
        return base_type;
    }
    /**
     * @param base_type
     *            the base_type to set
     */
    public void setBase_type(String base_type) {
        this.base_type = base_type;
    }
    /**
     * @return the market_price
     */
    public BigDecimal getMarket_price() {
        return market_price;
    }
    /**
     * @param market_price
     *            the market_price to set
     */
    public void setMarket_price(BigDecimal market_price) {
        this.market_price = market_price;
    }
    /**
     * @return the sale_price
     */
    public BigDecimal getSale_price() {
        return sale_price;
    }
    /**
     * @param sale_price
     *            the sale_price to set
     */
    public void setSale_price(BigDecimal sale_price) {
        this.sale_price = sale_price;
    }
    /**
     * @return the vip_sale_price
     */
    public BigDecimal getVip_sale_price() {
        return vip_sale_price;
    }
    /**
     * @param vip_sale_price
     *            the vip_sale_price to set
     */
    public void setVip_sale_price(BigDecimal vip_sale_price) {
        this.vip_sale_price = vip_sale_price;
    }
    /**
     * @return the pack_price
     */
    public BigDecimal getPack_price() {
        return pack_price;
    }
    /**
     * @param pack_price
     *            the pack_price to set
     */
    public void setPack_price(BigDecimal pack_price) {
        this.pack_price = pack_price;
    }
    /**
     * @return the vip_pack_price
     */
    public BigDecimal getVip_pack_price() {
        return vip_pack_price;
    }
    /**
     * @param vip_pack_price
     *            the vip_pack_price to set
     */
    public void setVip_pack_price(BigDecimal vip_pack_price) {
        this.vip_pack_price = vip_pack_price;
    }
    /**
     * @return the logo_rsurl
     */
    public String getLogo_rsurl() {
        // Never returns null: a missing logo reads as an empty string, so callers cannot tell null
        // from an empty value. The field itself may still hold null.
        return logo_rsurl != null ? logo_rsurl : "";
    }
    /**
     * @param logo_rsurl
     *            the logo_rsurl to set
     */
    public void setLogo_rsurl(String logo_rsurl) {
        this.logo_rsurl = logo_rsurl;
    }
    /**
     * @return the coordinate
     */
    public String getCoordinate() {
        return coordinate;
    }
    /**
     * @param coordinate
     *            the coordinate to set
     */
    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }
    /**
     * @return the product_feature
     */
    public String getProduct_feature() {
        return product_feature;
    }
    /**
     * @param product_feature
     *            the product_feature to set
     */
    public void setProduct_feature(String product_feature) {
        this.product_feature = product_feature;
    }
    /**
     * @return the supplier_id
     */
    public Long getSupplier_id() {
        return supplier_id;
    }
    /**
     * @param supplier_id
     *            the supplier_id to set
     */
    public void setSupplier_id(Long supplier_id) {
        this.supplier_id = supplier_id;
    }
    /**
     * @return the supplier_name
     */
    public String getSupplier_name() {
        return supplier_name;
    }
    /**
     * @param supplier_name
     *            the supplier_name to set
     */
    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }
    /**
     * @return the supplier_address
     */
    public String getSupplier_address() {
        return supplier_address;
    }
    /**
     * @param supplier_address
     *            the supplier_address to set
     */
    public void setSupplier_address(String supplier_address) {
        this.supplier_address = supplier_address;
    }
    /**
     * @return the brand_name
     */
    public String getBrand_name() {
        return brand_name;
    }
    /**
     * @param brand_name
     *            the brand_name to set
     */
    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }
    /**
     * @return the ticket_use_mode
     */
    public Integer getTicket_use_mode() {
        return ticket_use_mode;
    }
    /**
     * @param ticket_use_mode
     *            the ticket_use_mode to set
     */
    public void setTicket_use_mode(Integer ticket_use_mode) {
        this.ticket_use_mode = ticket_use_mode;
    }
    /**
     * @return the room_type_id
     */
    public Long getRoom_type_id() {
        return room_type_id;
    }
    /**
     * @param room_type_id
     *            the room_type_id to set
     */
    public void setRoom_type_id(Long room_type_id) {
        this.room_type_id = room_type_id;
    }
    /**
     * @return the praises
     */
    public Long getPraises() {
        return praises;
    }
    /**
     * @param praises
     *            the praises to set
     */
    public void setPraises(Long praises) {
        this.praises = praises;
    }
    
    public String getTags() {
        return tags;
    }
    
    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * @return the banner_rsurl
     */
    public String getBanner_rsurl() {
        return banner_rsurl;
    }
    /**
     * @param banner_rsurl
     *            the banner_rsurl to set
     */
    public void setBanner_rsurl(String banner_rsurl) {
        this.banner_rsurl = banner_rsurl;
    }
    /**
     * @return the favorites
     */
    public Integer getFavorites() {
        return favorites;
    }
    
    /**
     * @param favorites
     *            the favorites to set
     */
    public void setFavorites(Integer favorites) {
        this.favorites = favorites;
    }
    /**
     * @return the can_use_coin
     */
    public Integer getCan_use_coin() {
        return can_use_coin;
    }
    
    
    /**
     * @param can_use_coin
     *            the can_use_coin to set
     */
    public void setCan_use_coin(Integer can_use_coin) {
        this.can_use_coin = can_use_coin;
    }
    /**
     * @return the coin_limit
     */
    public Integer getCoin_limit() {
        return coin_limit;
    }
    
    /**
     * @param coin_limit
     *            the coin_limit to set
     */
    public void setCoin_limit(Integer coin_limit) {
        this.coin_limit = coin_limit;
    }
    /**
     * @return the vip_coin_limit
     */
    public Integer getVip_coin_limit() {
        return vip_coin_limit;
    }
    
    /**
     * @param vip_coin_limit
     *            the vip_coin_limit to set
     */
    public void setVip_coin_limit(Integer vip_coin_limit) {
        this.vip_coin_limit = vip_coin_limit;
    }
    /**
     * Builds a list entry from a detail record and sets every field of this class. productDetail
     * must not be null, and its product_id must be set, since ProductDetail.getProduct_id unboxes
     * it. Numbers pass through ProductDetail's primitive getters, so an unset count, flag or id
     * becomes 0. BigDecimal and String values are shared rather than copied, and both types are
     * immutable.
     */
    public static ProductsResult fromProductDetail(
			ProductDetail productDetail) {
    	ProductsResult productsResult =new ProductsResult();
		productsResult.setBanner_rsurl(productDetail.getBanner_rsurl());
		productsResult.setBase_type(productDetail.getBase_type());
		productsResult.setBrand_name(productDetail.getBrand_name());
		productsResult.setCan_use_coin(productDetail.getCan_use_coin());
		productsResult.setCoin_limit(productDetail.getCoin_limit());
		productsResult.setCoordinate(productDetail.getCoordinate());
		productsResult.setFavorites(productDetail.getFavorites());
		// Passes the raw detail value through, so the stored logo may be null even though
		// getLogo_rsurl here returns an empty string for it.
		productsResult.setLogo_rsurl(productDetail.getLogo_rsurl());
		productsResult.setMarket_price(productDetail.getMarket_price());
		productsResult.setPack_price(productDetail.getPack_price());
		productsResult.setPraises(productDetail.getPraises());
		productsResult.setProduct_feature(productDetail.getProduct_feature());
		// The detail's generated row id is not carried over. product_id becomes this row's primary
		// key, so two details with the same product_id map to the same row.
		productsResult.setProduct_id(productDetail.getProduct_id());
		productsResult.setProduct_name(productDetail.getProduct_name());
		productsResult.setProduct_no(productDetail.getProduct_no());
		productsResult.setRoom_type_id(productDetail.getRoom_type_id());
		productsResult.setSale_price(productDetail.getSale_price());
		productsResult.setSupplier_address(productDetail.getSupplier_address());
		productsResult.setSupplier_id(productDetail.getSupplier_id());
		productsResult.setSupplier_name(productDetail.getSupplier_name());
		productsResult.setTags(productDetail.getTags());
		productsResult.setTicket_use_mode(productDetail.getTicket_use_mode());
		productsResult.setVip_coin_limit(productDetail.getVip_coin_limit());
		productsResult.setVip_pack_price(productDetail.getVip_pack_price());
		productsResult.setVip_sale_price(productDetail.getVip_sale_price());

		return productsResult;
	}
    
}
