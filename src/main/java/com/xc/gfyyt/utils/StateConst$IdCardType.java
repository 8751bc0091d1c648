package com.xc.gfyyt.utils;

/**
 * ID document types; TYPE_9 doubles as the generic fallback.
 */
public enum StateConst$IdCardType {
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

   private StateConst$IdCardType(int value, String name) {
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
    * Any code outside 1 to 8 returns TYPE_9, never null or an exception.
    */
   public static StateConst$IdCardType valueOf(int value) {
      StateConst$IdCardType[] types;
      int length = (types = values()).length;

      for(int i = 0; i < length; ++i) {
         StateConst$IdCardType val = types[i];
         if(value == val.value) {
            return val;
         }
      }

      return TYPE_9;
   }
}
