/*
 * Nested enums turn integer or string codes into fixed display labels, each constant pairing one
 * code with one label. Each enum has a lookup that scans its constants in declaration order and
 * returns a chosen fallback constant when no code matches. Most enums also build a new
 * code-to-label map on each call. Several codes often share one label, so a label cannot be turned
 * back into a single code.
 */
package com.xc.gfyyt.utils;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state of its own: only the nested enums that map codes to display labels.
 */
public final class StateConst {
   /**
    * Codes 1 to 6 are real breakfast types, and -100 belongs to WEIZHI, which is also the fallback
    * of valueOf.
    */
   public enum BreakfastType {
      WU(1, "无早"),
      DAN(2, "单早"),
      SHUANG(3, "双早"),
      QITA(4, "其他"),
      SANZAO(5, "三早"),
      ANCHUANGWEI(6, "按床位"),
      WEIZHI(-100, "未知");

      private final int value;
      /**
       * The private field holds the display label and does not replace Enum.name(), which still
       * returns the constant identifier such as DAN.
       */
      private final String name;

      private BreakfastType(int value, String name) {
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
       * Overloads the generated valueOf(String) but matches on the numeric code, so valueOf(2)
       * gives DAN while valueOf(7) matches nothing and returns WEIZHI.
       */
      public static BreakfastType valueOf(int value) {
         BreakfastType[] types;
         // values() returns a fresh copy of the constants array, so every lookup allocates before
         // scanning.
         int length = (types = values()).length;

         for(int i = 0; i < length; ++i) {
            BreakfastType val = types[i];
            if(value == val.value) {
               return val;
            }
         }

         return WEIZHI;
      }

      /**
       * Silences the Android lint hint that suggests SparseArray for Integer keys.
       */
      @SuppressLint({"UseSparseArrays"})
      public static Map<Integer, String> getMap() {
         // A new raw HashMap is built per call and returned unchecked as Map<Integer, String>;
         // codes are distinct, so every constant, WEIZHI included, gets its own entry.
         HashMap maps = new HashMap();
         BreakfastType[] types;
         int length = (types = values()).length;

         for(int i = 0; i < length; ++i) {
            BreakfastType item = types[i];
            maps.put(Integer.valueOf(item.value), item.name);
         }

         return maps;
      }
   }

   /**
    * MIAN and SHOU share the label WIFI.
    */
   public enum BroadbandType {
      MIAN(1, "WIFI"),
      SHOU(2, "WIFI"),
      WUKUANDAI(3, "无宽带"),
      MIANFEIKUANDAI(4, "宽带"),
      SHOUFEIKUANDAI(5, "宽带"),
      WEIZHI(-100, "未知");

      private final int value;
      private final String name;

      private BroadbandType(int value, String name) {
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
       * Unknown codes yield WEIZHI.
       */
      public static BroadbandType valueOf(int value) {
         BroadbandType[] types;
         int length = (types = values()).length;

         // Linear scan of the six constants that returns the first code match, for example 4 gives
         // MIANFEIKUANDAI.
         for(int i = 0; i < length; ++i) {
            BroadbandType val = types[i];
            if(value == val.value) {
               return val;
            }
         }

         return WEIZHI;
      }

      @SuppressLint({"UseSparseArrays"})
      public static Map<Integer, String> getMap() {
         // The map has six entries, and codes 4 and 5 carry the same label, so its values are not
         // unique.
         HashMap maps = new HashMap();
         BroadbandType[] types;
         int length = (types = values()).length;

         for(int i = 0; i < length; ++i) {
            BroadbandType item = types[i];
            maps.put(Integer.valueOf(item.value), item.name);
         }

         return maps;
      }
   }

   /**
    * Codes run 0 to 5, -1 to -7 and -100; the five codes -1 to -5 all share one label.
    */
   public enum HotelTicketState {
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

      private HotelTicketState(int value, String name) {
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
       * This enum has no unknown constant, so unmatched codes fall back to YIWANCHENG; valueOf(1),
       * for instance, finds no code 1 and returns YIWANCHENG.
       */
      public static HotelTicketState valueOf(int value) {
         HotelTicketState[] states;
         int length = (states = values()).length;

         for(int i = 0; i < length; ++i) {
            HotelTicketState val = states[i];
            if(value == val.value) {
               return val;
            }
         }

         return YIWANCHENG;
      }

      public static Map<Integer, String> getMap() {
         // Thirteen entries, one per constant, since every code is distinct.
         HashMap maps = new HashMap();
         HotelTicketState[] states;
         int length = (states = values()).length;

         for(int i = 0; i < length; ++i) {
            HotelTicketState item = states[i];
            maps.put(Integer.valueOf(item.value), item.name);
         }

         return maps;
      }
   }

   /**
    * Has no unknown constant and no getMap, and every code from 1 to 9 is a real document type.
    */
   public enum IdCardType {
      TYPE_1(1, "身份证"),
      TYPE_2(2, "护照"),
      TYPE_3(3, "军官证"),
      TYPE_4(4, "回乡证"),
      TYPE_5(5, "台胞证"),
      TYPE_6(6, "国际海员证"),
      TYPE_7(7, "外国人永久居留证"),
      TYPE_8(8, "学生证"),
      TYPE_9(9, "证件");

      private final int value;
      private final String name;

      private IdCardType(int value, String name) {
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
       * Unmatched codes such as 0 or 10 fall back to TYPE_9, so after conversion an unknown code
       * cannot be told apart from a genuine 9.
       */
      public static IdCardType valueOf(int value) {
         IdCardType[] types;
         int length = (types = values()).length;

         for(int i = 0; i < length; ++i) {
            IdCardType val = types[i];
            if(value == val.value) {
               return val;
            }
         }

         return TYPE_9;
      }
   }

   public enum ItemState {
      FANGCHA(1, "房差"),
      ZAOCAN(2, "早餐"),
      WUCAN(3, "午餐"),
      WANCAN(4, "晚餐"),
      MENPIAO(5, "门票"),
      ERTONG(6, "儿童差价"),
      QITA(7, "其他");

      private final int value;
      private final String name;

      private ItemState(int value, String name) {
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
       * Falls back to QITA, code 7, so an unmatched input such as 0 looks like a real 7 once
       * converted.
       */
      public static ItemState valueOf(int value) {
         ItemState[] states;
         int length = (states = values()).length;

         for(int i = 0; i < length; ++i) {
            ItemState val = states[i];
            if(value == val.value) {
               return val;
            }
         }

         return QITA;
      }

      public static Map<Integer, String> getMap() {
         // Seven entries keyed 1 to 7; this map has no separate unknown entry.
         HashMap maps = new HashMap();
         ItemState[] states;
         int length = (states = values()).length;

         for(int i = 0; i < length; ++i) {
            ItemState item = states[i];
            maps.put(Integer.valueOf(item.value), item.name);
         }

         return maps;
      }
   }

   /**
    * Keys are lowercase strings instead of ints, and several keys share a label, such as ticket
    * and sticket, or set, journey and travel.
    */
   public enum ProductType {
      TICKET("ticket", "门票"),
      STICKET("sticket", "门票"),
      HOTEL("hotel", "酒店"),
      FOOD("food", "美食"),
      JOY("joy", "娱乐"),
      SH0P("shop", "购物"),
      SET("set", "套票"),
      JOURNEY("journey", "套票"),
      TRAVEL("travel", "套票"),
      NONE("none", "");

      private final String value;
      private final String name;

      private ProductType(String value, String name) {
         this.value = value;
         this.name = name;
      }

      public final String getValue() {
         return this.value;
      }

      public final String getName() {
         return this.name;
      }

      /**
       * Named value because the generated valueOf(String) already has this signature and matches
       * constant identifiers, not these lowercase keys.
       */
      public static ProductType value(String value) {
         ProductType[] types;
         int length = (types = values()).length;

         for(int i = 0; i < length; ++i) {
            ProductType val = types[i];
            // equals is called on the argument, so a null input throws NullPointerException;
            // matching is case-sensitive, so "Hotel" falls through to NONE.
            if(value.equals(val.value)) {
               return val;
            }
         }

         return NONE;
      }

      @SuppressLint({"UseSparseArrays"})
      public static Map<String, String> getMap() {
         // Ten entries, one per constant, as no two constants share a key.
         HashMap maps = new HashMap();
         ProductType[] types;
         int length = (types = values()).length;

         for(int i = 0; i < length; ++i) {
            ProductType item = types[i];
            maps.put(item.value, item.name);
         }

         return maps;
      }
   }

   /**
    * Codes are not in declaration order, with 100 and 101 beside 10 to 18, but lookup does not
    * depend on order because every code is distinct.
    */
   public enum ResourceType {
      YOOYO(100, "示例行"),
      YZL(10, "甲方行程"),
      PICC(14, "乙方示例行"),
      YYT(12, "丙方示例行"),
      FREE(15, "丁方示例行"),
      CAROWNER(101, "贵州示例行"),
      CGBCHINA(16, "戊方示例行"),
      YUETU(17, "己方示例行"),
      UNICOM(18, "庚方示例行"),
      WEIZHI(-100, "未知");

      private final int value;
      private final String name;

      private ResourceType(int value, String name) {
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
       * Unmatched codes such as 11 or 13, which no constant uses, fall back to WEIZHI.
       */
      public static ResourceType valueOf(int value) {
         ResourceType[] types;
         int length = (types = values()).length;

         for(int i = 0; i < length; ++i) {
            ResourceType val = types[i];
            if(value == val.value) {
               return val;
            }
         }

         return WEIZHI;
      }

      public static Map<Integer, String> getMap() {
         HashMap maps = new HashMap();
         ResourceType[] types;
         int length = (types = values()).length;

         for(int i = 0; i < length; ++i) {
            ResourceType item = types[i];
            maps.put(Integer.valueOf(item.value), item.name);
         }

         return maps;
      }
   }

   /**
    * Codes 1 to 6 are real bed types, and -100 belongs to WEIZHI, the fallback of valueOf.
    */
   public enum RoomBedType {
      DA(1, "大床"),
      SHUANG(2, "双床"),
      SAN(3, "三床"),
      DASHUANG(4, "大床/双床"),
      QITA(5, "其他"),
      ZIMUCHUANG(6, "字母床"),
      WEIZHI(-100, "未知");

      private final int value;
      private final String name;

      private RoomBedType(int value, String name) {
         this.value = value;
         this.name = name;
      }

      public final int getValue() {
         return this.value;
      }

      public final String getName() {
         return this.name;
      }

      public static RoomBedType valueOf(int value) {
         RoomBedType[] types;
         int length = (types = values()).length;

         for(int i = 0; i < length; ++i) {
            RoomBedType val = types[i];
            if(value == val.value) {
               return val;
            }
         }

         return WEIZHI;
      }

      @SuppressLint({"UseSparseArrays"})
      public static Map<Integer, String> getMap() {
         // Seven entries, one per constant, WEIZHI included.
         HashMap maps = new HashMap();
         RoomBedType[] types;
         int length = (types = values()).length;

         for(int i = 0; i < length; ++i) {
            RoomBedType item = types[i];
            maps.put(Integer.valueOf(item.value), item.name);
         }

         return maps;
      }
   }

   /**
    * Numbers its stages differently from HotelTicketState: DAISHIYONG is 2 here but 3 there, and
    * DAIQUEREN is 1 here but 2 there, so a code must be read with the enum that matches its
    * source.
    */
   public enum TradeState {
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

      private TradeState(int value, String name) {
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
       * valueOf(3) finds no constant here and returns YIWANCHENG, while
       * HotelTicketState.valueOf(3) gives DAISHIYONG.
       */
      public static TradeState valueOf(int value) {
         TradeState[] states;
         int length = (states = values()).length;

         for(int i = 0; i < length; ++i) {
            TradeState val = states[i];
            if(value == val.value) {
               return val;
            }
         }

         return YIWANCHENG;
      }

      public static Map<Integer, String> getMap() {
         // Twelve entries: codes -1 to -3 share one label, and -4 and -6 share another.
         HashMap maps = new HashMap();
         TradeState[] states;
         int length = (states = values()).length;

         for(int i = 0; i < length; ++i) {
            TradeState item = states[i];
            maps.put(Integer.valueOf(item.value), item.name);
         }

         return maps;
      }
   }
}
