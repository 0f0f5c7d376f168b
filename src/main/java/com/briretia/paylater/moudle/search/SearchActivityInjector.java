/*
 * Declares the hook a dependency component uses to fill a SearchActivity.
 */
package com.briretia.paylater.moudle.search;

public interface SearchActivityInjector {
  public abstract void injectActivity(SearchActivity searchActivity);
}
