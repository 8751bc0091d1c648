package com.xc.gfyyt.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Surcharge item kinds with codes 1 to 7, each used once.
 */
public enum StateConst$ItemState {
   FANGCHA(1, "房差"),
   ZAOCAN(2, "早餐"),
   WUCAN(3, "午餐"),
   WANCAN(4, "晚餐"),
   MENPIAO(5, "门票"),
   ERTONG(6, "儿童差价"),
   QITA(7, "其他");

   private final int value;
   private final String name;

   private StateConst$ItemState(int value, String name) {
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
    * Unmatched codes return QITA, so after lookup an unknown code cannot be told apart from a real
    * 7.
    */
   public static StateConst$ItemState valueOf(int value) {
      StateConst$ItemState[] states;
      int length = (states = values()).length;

      for(int i = 0; i < length; ++i) {
         StateConst$ItemState val = states[i];
         if(value == val.value) {
            return val;
         }
      }

      return QITA;
   }

   /**
    * Builds a fresh map from code to label; it has no entry for unknown codes.
    */
   public static Map<Integer, String> getMap() {
      HashMap maps = new HashMap();
      StateConst$ItemState[] states;
      int length = (states = values()).length;

      for(int i = 0; i < length; ++i) {
         StateConst$ItemState item = states[i];
         maps.put(Integer.valueOf(item.value), item.name);
      }

      return maps;
   }
}
