package com.xc.gfyyt.utils;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * Codes are not unique: WUKUANDAI and SHOUFEIKUANDAI both use 3, and MIAN and SHOU share the label
 * WIFI.
 */
public enum StateConst$BroadbandType {
   MIAN(1, "WIFI"),
   SHOU(2, "WIFI"),
   WUKUANDAI(3, "无宽带"),
   MIANFEIKUANDAI(4, "宽带"),
   SHOUFEIKUANDAI(3, "宽带"),
   WEIZHI(-100, "未知");

   private final int value;
   private final String name;

   private StateConst$BroadbandType(int value, String name) {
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
    * The first match wins, so 3 always yields WUKUANDAI; unknown codes yield WEIZHI.
    */
   public static StateConst$BroadbandType valueOf(int value) {
      StateConst$BroadbandType[] types;
      int length = (types = values()).length;

      for(int i = 0; i < length; ++i) {
         StateConst$BroadbandType val = types[i];
         if(value == val.value) {
            return val;
         }
      }

      return WEIZHI;
   }

   /**
    * Later puts overwrite earlier ones, so key 3 ends up with SHOUFEIKUANDAI's label, and the map
    * has five entries rather than six.
    */
   @SuppressLint({"UseSparseArrays"})
   public static Map<Integer, String> getMap() {
      HashMap maps = new HashMap();
      StateConst$BroadbandType[] types;
      int length = (types = values()).length;

      for(int i = 0; i < length; ++i) {
         StateConst$BroadbandType item = types[i];
         maps.put(Integer.valueOf(item.value), item.name);
      }

      return maps;
   }
}
