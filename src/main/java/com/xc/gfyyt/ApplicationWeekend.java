/*
 * Application subclass that keeps login state in static fields and sets up Baidu location.
 * onCreate restores the session id from preferences, loads the first stored member through
 * memberDao, derives the VIP flag, then builds and configures mLocationClient. The static getters
 * return the cached fields and reload from storage only while those fields are null. getMember
 * depends on memberDao, which is assigned only in onCreate.
 */
package com.xc.gfyyt;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.xc.gfyyt.common.NetworkApp;
import com.xc.gfyyt.db.BaseDao;
import com.xc.gfyyt.map.MapHelper;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.vo.MemberInfoMode;

import java.util.List;

public class ApplicationWeekend extends NetworkApp{
	private static String sessionId;
	private static MemberInfoMode member;
	private static boolean isVipMember;
	private static ApplicationWeekend instance;
	private static BaseDao<MemberInfoMode,Integer> memberDao;
	public LocationClient mLocationClient;
	public BDLocation location;

	//定位所需的回调
	LocationCallback callback;

	/**
	 * Returns the object that onCreate registers, and creates a new one only if onCreate has not
	 * yet run.
	 */
	public static synchronized ApplicationWeekend getInstance() {
		if(instance==null){
			instance=new ApplicationWeekend();
		}
		return instance;
	}

	public final void setCallback(LocationCallback callback){
		this.callback = callback;
	}

	@Override
	    public void onCreate() {
		super.onCreate();
		SDKInitializer.initialize(this);
		sessionId= (String) PrefsUtils.getString2(this, "yooyo_sessid");
		memberDao=new BaseDao<MemberInfoMode,Integer>(this,MemberInfoMode.class);
		List<MemberInfoMode> memberList=memberDao.queryAll();
		if(memberList!=null&&memberList.size()>0){//只取第一个
				member=memberList.get(0);
		}
		isVipMember=member!=null&&"2".equals(member.getUser_type())?true:false;
		// 创建定位
		mLocationClient = new LocationClient(getApplicationContext());
		new MapHelper();
		LocationClient mLocationClient=this.mLocationClient;
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
		option.setCoorType("bd09ll");//设置返回的定位结果坐标系
		option.setOpenGps(true);
		// A scan span of 5000 ms asks for repeated location updates every five seconds instead of
		// a single fix.
		option.setScanSpan(5000);
		option.setIsNeedAddress(true);//需要地址信息
		mLocationClient.setLocOption(option);
		mLocationClient.registerLocationListener(new ApplicationLocationListener(this));
		instance=this;
	}

	public static MemberInfoMode getMember() {
		// The reload runs only while member is null, so after setMember(null) the next call
		// queries storage again.
		if(member==null){
			List<MemberInfoMode> memberList=memberDao.queryAll();
			if(memberList!=null&&memberList.size()>0){//只取第一个
				member=memberList.get(0);
			}
	        isVipMember=member!=null&&"2".equals(member.getUser_type())?true:false;
		}
		return member;
	}

	public static void setMember(MemberInfoMode m) {
		member = m;
        isVipMember=member!=null&&"2".equals(member.getUser_type())?true:false;
	}

	public static boolean isVip(){
		return isVipMember;
	}
	public static String getSessionId(Context ctx) {
		if(sessionId==null){
			sessionId=(String) PrefsUtils.getString2(ctx, "yooyo_sessid");
		}
		return sessionId;
	}

	public static void setSessionId(Context ctx ,String id) {
		sessionId = id;
		// Only a null id is written to preferences, and it is stored as an empty string. A
		// non-null id stays in memory and is not saved here.
		if(sessionId==null){
			PrefsUtils.putStrings(ctx, "yooyo_sessid", "");
		}
	}

	public static boolean hasSessionId(Context ctx){
		// Returns true only when the cached or reloaded id is non-empty, so the empty string
		// stored by setSessionId(ctx, null) reads as no session.
		return !StringUtils.isEmpty(getSessionId(ctx));
	}

	public final BDLocation getLocation(){
		return this.location;
	}
}
