/*
 * Static setter that writes the popup helper directly into a package-visible field of
 * FlutterHomePageFragment. It does no null check and overwrites any earlier value.
 */
package com.briretia.paylater.moudle.main.ui;

import com.briretia.paylater.helper.popup.HomePopupHelper;

import dagger.MembersInjector;

public abstract class FlutterHomePageFragmentMembersInjector implements MembersInjector {

    public static void injectPopupHelper(FlutterHomePageFragment fragment, HomePopupHelper homePopupHelper) {
        fragment.homePopupHelper = homePopupHelper;
    }

}
