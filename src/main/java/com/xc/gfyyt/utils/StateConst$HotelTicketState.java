package com.xc.gfyyt.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Order-state codes. Declaration order is not code order, and -1 to -5 all share the label 已取消.
 */
public enum StateConst$HotelTicketState {
   DAICHULI(5, "待处理"),
   DAIFUKUAN(0, "待付款"),
   DAIQUEREN(2, "已付款，待确认"),
   DAISHIYONG(3, "已付款，待使用"),
   JIAOYIWANCHENG(4, "交易完成"),
   YIQUXIAO_7(-7, "已过期"),
   YIQUXIAO_6(-6, "退款中，已冻结"),
   YIQUXIAO_5(-5, "已取消"),
   YIQUXIAO_4(-4, "已取消"),
   YIQUXIAO_3(-3, "已取消"),
   YIQUXIAO_2(-2, "已取消"),
   YIQUXIAO(-1, "已取消"),
   YIWANCHENG(-100, "已完成");

   private final int value;
   private final String name;

   private StateConst$HotelTicketState(int value, String name) {
      this.value = value;
      this.name = name;
   }

   public final int getValue() {
      return this.value;
   }

   public final String getName() {
      return this.name;
   }

   /**
    * Unmatched codes fall back to YIWANCHENG (-100), so an unknown state reads as 已完成.
    */
   public static StateConst$HotelTicketState valueOf(int value) {
      StateConst$HotelTicketState[] states;
      int length = (states = values()).length;

      for(int i = 0; i < length; ++i) {
         StateConst$HotelTicketState val = states[i];
         if(value == val.value) {
            return val;
         }
      }

      return YIWANCHENG;
   }

   /**
    * Builds a new map on each call, with one entry per constant because no code repeats.
    */
   public static Map<Integer, String> getMap() {
      HashMap maps = new HashMap();
      StateConst$HotelTicketState[] states;
      int length = (states = values()).length;

      for(int i = 0; i < length; ++i) {
         StateConst$HotelTicketState item = states[i];
         maps.put(Integer.valueOf(item.value), item.name);
      }

      return maps;
   }
}
