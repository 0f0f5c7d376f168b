/*
 * Injection entry point that a component implements to fill a NewHomeGuideActivity.
 */
package com.briretia.paylater.moudle.guide;

public interface NewHomeGuideActivityComponent {
    void injectActivity(NewHomeGuideActivity activity);
}
