package com.game.core;

/**
 * Variable ids of this module's bindings, as DataBinderMapperImpl.InnerBrLookup names them
 * (0 "_all", 1 "viewModel"; the same numbers as DataBindingIds).
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
