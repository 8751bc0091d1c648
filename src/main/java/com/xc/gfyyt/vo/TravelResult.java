package com.xc.gfyyt.vo;

import java.io.Serializable;

/**
 * Describes one day of a travel route: the route and team-type ids, a day number, title,
 * arrangement, sightseeing and lodging text, three Integer meal fields and a hotel room type id.
 * It has no ORMLite annotations and no logic, only paired getters and setters.
 */
public class TravelResult implements Serializable
{
	/**
	 * A fixed serial number keeps serialized copies compatible when fields change in compatible
	 * ways.
	 */
	private static final long serialVersionUID = 7257659004455041276L;
	
	private Long product_route_id;				//  旅游线路id
	private Long team_type_id;					//  团类型id
	/**
	 * Boxed Integer, so it is null until set; the setter accepts any value without range checks.
	 */
	private Integer day;						//  天数
	private String travel_title;				//  行程标题
	private String travel_arrange;				//  行程安排
	private String play_scenic;					//  游览
	private String hotel_live;					//  住宿
	
	/**
	 * The three meal fields are boxed and unchecked, so each may be null or any integer the caller
	 * sets.
	 */
	private Integer breakfast;					//   早
	private Integer lunch;						//   中
	private Integer dinner;						//   晚
	
	/**
	 * Holds only the id of the room type, so the room type itself has to be loaded separately.
	 */
	private Long hotel_room_type_id;			//  酒店房型
	
	public Long getProduct_route_id()
	{
		return product_route_id;
	}
	public void setProduct_route_id(Long product_route_id)
	{
		this.product_route_id = product_route_id;
	}
	public Long getTeam_type_id()
	{
		return team_type_id;
	}
	public void setTeam_type_id(Long team_type_id)
	{
		this.team_type_id = team_type_id;
	}
	public Integer getDay()
	{
		return day;
	}
	public void setDay(Integer day)
	{
		this.day = day;
	}
	public String getTravel_title()
	{
		return travel_title;
	}
	public void setTravel_title(String travel_title)
	{
		this.travel_title = travel_title;
	}
	public String getTravel_arrange()
	{
		return travel_arrange;
	}
	public void setTravel_arrange(String travel_arrange)
	{
		this.travel_arrange = travel_arrange;
	}
	public String getPlay_scenic()
	{
		return play_scenic;
	}
	public void setPlay_scenic(String play_scenic)
	{
		this.play_scenic = play_scenic;
	}
	public String getHotel_live()
	{
		return hotel_live;
	}
	public void setHotel_live(String hotel_live)
	{
		this.hotel_live = hotel_live;
	}
	public Integer getBreakfast()
	{
		return breakfast;
	}
	public void setBreakfast(Integer breakfast)
	{
		this.breakfast = breakfast;
	}
	public Integer getLunch()
	{
		return lunch;
	}
	public void setLunch(Integer lunch)
	{
		this.lunch = lunch;
	}
	public Integer getDinner()
	{
		return dinner;
	}
	public void setDinner(Integer dinner)
	{
		this.dinner = dinner;
	}
	public Long getHotel_room_type_id()
	{
		return hotel_room_type_id;
	}
	public void setHotel_room_type_id(Long hotel_room_type_id)
	{
		this.hotel_room_type_id = hotel_room_type_id;
	}
	 
	
	 
}
