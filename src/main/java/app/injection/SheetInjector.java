/*
 * Declares one member-injection entry point taking a FinanceInstructionDialogFragment.
 */
package app.injection;

public interface SheetInjector {
    void inject(FinanceInstructionDialogFragment fragment);
}
