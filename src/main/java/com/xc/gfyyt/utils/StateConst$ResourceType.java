package com.xc.gfyyt.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Source channel codes; all values are distinct, but they are not in declaration order.
 */
public enum StateConst$ResourceType {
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

   private StateConst$ResourceType(int value, String name) {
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
    * Unknown codes return WEIZHI (-100), which getMap also lists as a key.
    */
   public static StateConst$ResourceType valueOf(int value) {
      StateConst$ResourceType[] types;
      int length = (types = values()).length;

      for(int i = 0; i < length; ++i) {
         StateConst$ResourceType val = types[i];
         if(value == val.value) {
            return val;
         }
      }

      return WEIZHI;
   }

   /**
    * Builds a new map on each call: nine real codes plus -100, for ten entries.
    */
   public static Map<Integer, String> getMap() {
      HashMap maps = new HashMap();
      StateConst$ResourceType[] types;
      int length = (types = values()).length;

      for(int i = 0; i < length; ++i) {
         StateConst$ResourceType item = types[i];
         maps.put(Integer.valueOf(item.value), item.name);
      }

      return maps;
   }
}
