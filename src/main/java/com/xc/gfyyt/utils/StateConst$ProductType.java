package com.xc.gfyyt.utils;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * Keyed by lowercase strings. Several constants share a label; three of them map to 套票.
 */
public enum StateConst$ProductType {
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

   private StateConst$ProductType(String value, String name) {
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
    * Named value, not valueOf, because every enum already declares valueOf(String). Matching is
    * case-sensitive, null input throws NullPointerException, and unknown input returns NONE.
    */
   public static StateConst$ProductType value(String value) {
      StateConst$ProductType[] types;
      int length = (types = values()).length;

      for(int i = 0; i < length; ++i) {
         StateConst$ProductType val = types[i];
         if(value.equals(val.value)) {
            return val;
         }
      }

      return NONE;
   }

   /**
    * Keys are the string codes, and NONE maps to an empty label.
    */
   @SuppressLint({"UseSparseArrays"})
   public static Map<String, String> getMap() {
      HashMap maps = new HashMap();
      StateConst$ProductType[] types;
      int length = (types = values()).length;

      for(int i = 0; i < length; ++i) {
         StateConst$ProductType item = types[i];
         maps.put(item.value, item.name);
      }

      return maps;
   }
}
