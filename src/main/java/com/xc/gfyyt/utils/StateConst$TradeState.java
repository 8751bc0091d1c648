package com.xc.gfyyt.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Codes differ from HotelTicketState: here 1 means paid and awaiting confirmation, and 6 means
 * trade complete. Labels repeat across -1 to -3 and across -4 and -6.
 */
public enum StateConst$TradeState {
   DAICHULI(5, "待处理"),
   DAIFUKUAN(0, "待付款"),
   DAIQUEREN(1, "已付款，待确认"),
   DAISHIYONG(2, "已付款，待使用"),
   JIAOYIWANGCHENG(6, "交易完成"),
   YONGHUQUXIAO(-1, "已取消"),
   KEFUQUXIAO(-2, "已取消"),
   XITONGQUXIAO(-3, "已取消"),
   YIDONGJIE(-6, "退款中，已冻结"),
   SHENQINGTUIKUAN(-4, "退款中，已冻结"),
   QUERENTUIKUAN(-5, "已退款"),
   YIWANCHENG(-100, "已完成");

   private final int value;
   private final String name;

   private StateConst$TradeState(int value, String name) {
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
    * Unmatched codes, including 3 and 4, fall back to YIWANCHENG (-100).
    */
   public static StateConst$TradeState valueOf(int value) {
      StateConst$TradeState[] states;
      int length = (states = values()).length;

      for(int i = 0; i < length; ++i) {
         StateConst$TradeState val = states[i];
         if(value == val.value) {
            return val;
         }
      }

      return YIWANCHENG;
   }

   /**
    * Twelve entries, one per constant.
    */
   public static Map<Integer, String> getMap() {
      HashMap maps = new HashMap();
      StateConst$TradeState[] states;
      int length = (states = values()).length;

      for(int i = 0; i < length; ++i) {
         StateConst$TradeState item = states[i];
         maps.put(Integer.valueOf(item.value), item.name);
      }

      return maps;
   }
}
