/*
 * Holds the data binding field id constant, with _all as zero.
 */
package com.zensatro.feipeng;

public class BR {
  public static final int _all = 0;
}
