/*
 * Declares one member-injection entry point taking a DatePickerDialogFragment.
 */
package app.injection;

public interface ComponentInjector {
    void inject(DatePickerDialogFragment fragment);
}
