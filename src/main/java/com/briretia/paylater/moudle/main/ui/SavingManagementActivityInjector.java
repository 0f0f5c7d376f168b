/*
 * Contract the activity component is cast to when injecting SavingManagementFlutterActivity.
 */
package com.briretia.paylater.moudle.main.ui;

public interface SavingManagementActivityInjector {

    void inject(SavingManagementFlutterActivity activity);
    
}
