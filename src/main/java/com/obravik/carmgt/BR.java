package com.obravik.carmgt;

/**
 * A utility class that is used by data binding
 */
public class BR {
  /**
   * These are data binding property IDs. _all (0) refers to every property at once.
   */
  public static final int _all = 0;
  public static final int viewModel = 1;
}
