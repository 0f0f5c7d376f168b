package com.briretia.paylater.moudle.main.ui.bill;

/**
 * Injection entry point for the fields of {@link BillsFragmentV1}.
 */
public interface BillsFragmentInjector {

    /**
     * The object from generatedComponent() is cast to this type before this method is called.
     */
    void injectBillsFragment(BillsFragmentV1 billsFragment);
}
