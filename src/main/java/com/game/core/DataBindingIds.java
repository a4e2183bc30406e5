/*
 * Numeric binding variable ids, whose names the mapper's InnerBrLookup table supplies.
 */
package com.game.core;

public class DataBindingIds {
  public static final int ALL = 0;

  public static final int VIEW_MODEL = 1;
}
