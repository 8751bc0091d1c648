package com.xc.gfyyt.utils;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * Bed type codes 1 to 6, plus WEIZHI as the unknown marker.
 */
public enum StateConst$RoomBedType {
   DA(1, "大床"),
   SHUANG(2, "双床"),
   SAN(3, "三床"),
   DASHUANG(4, "大床/双床"),
   QITA(5, "其他"),
   ZIMUCHUANG(6, "字母床"),
   WEIZHI(-100, "未知");

   private final int value;
   private final String name;

   private StateConst$RoomBedType(int value, String name) {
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
    * Falls back to WEIZHI for any code not declared, and never returns null.
    */
   public static StateConst$RoomBedType valueOf(int value) {
      StateConst$RoomBedType[] types;
      int length = (types = values()).length;

      for(int i = 0; i < length; ++i) {
         StateConst$RoomBedType val = types[i];
         if(value == val.value) {
            return val;
         }
      }

      return WEIZHI;
   }

   /**
    * Builds the code-to-label map fresh on each call; it has seven entries, including -100.
    */
   @SuppressLint({"UseSparseArrays"})
   public static Map<Integer, String> getMap() {
      HashMap maps = new HashMap();
      StateConst$RoomBedType[] types;
      int length = (types = values()).length;

      for(int i = 0; i < length; ++i) {
         StateConst$RoomBedType item = types[i];
         maps.put(Integer.valueOf(item.value), item.name);
      }

      return maps;
   }
}
