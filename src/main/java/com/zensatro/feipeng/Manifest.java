/*
 * Declares the app's two custom permission name strings, one for JPush messages and one for MiPush
 * receipt.
 */
package com.zensatro.feipeng;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.zensatro.feipeng.permission.JPUSH_MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.zensatro.feipeng.permission.MIPUSH_RECEIVE";
  }
}
