package com.xc.gfyyt.utils;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state of its own: only the nested enums that map codes to display labels.
 */
public final class StateConst {
   /**
    * Breakfast option codes with display labels; each code is used once.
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
       * Linear scan over values(); any unmatched code, including 0, yields WEIZHI (-100) and never
       * null.
       */
      public static BreakfastType valueOf(int value) {
         BreakfastType[] types;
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
       * Returns a fresh mutable map from code to label on each call, including the -100 entry for
       * WEIZHI.
       */
      @SuppressLint({"UseSparseArrays"})
      public static Map<Integer, String> getMap() {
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
    * Codes are not unique: WUKUANDAI and SHOUFEIKUANDAI both use 3, and MIAN and SHOU share the label
    * WIFI.
    */
   public enum BroadbandType {
      MIAN(1, "WIFI"),
      SHOU(2, "WIFI"),
      WUKUANDAI(3, "无宽带"),
      MIANFEIKUANDAI(4, "宽带"),
      SHOUFEIKUANDAI(3, "宽带"),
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
       * The first match wins, so 3 always yields WUKUANDAI; unknown codes yield WEIZHI.
       */
      public static BroadbandType valueOf(int value) {
         BroadbandType[] types;
         int length = (types = values()).length;

         for(int i = 0; i < length; ++i) {
            BroadbandType val = types[i];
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
         BroadbandType[] types;
         int length = (types = values()).length;

         for(int i = 0; i < length; ++i) {
            BroadbandType item = types[i];
            maps.put(Integer.valueOf(item.value), item.name);
         }

         return maps;
      }
   }
}
