/*
 * Injection entry point that a component implements to fill a FavoriteListActivity.
 */
package com.briretia.paylater.moudle.favorites;

public interface FavoriteListActivityComponent {
    void injectActivity(FavoriteListActivity activity);
}
