/*
 * Static setters, one per dependency, that write each value straight into a BaseFlutterActivity
 * field. Because they assign directly, those fields must be visible from this package and must not
 * be private or final. No setter checks for null or for a value already present, so a later call
 * overwrites the field.
 */
package com.briretia.paylater.moudle.main.ui;

import com.briretia.commonbiz.flutter.AtomeMethodCallHandler;
import com.briretia.commonbiz.user.UserRepo;
import com.briretia.paylater.EnumTypesHelper;
import com.briretia.paylater.challenge.task.FlutterTaskFactory;
import com.briretia.paylater.deeplink.DeepLinkHandler;

import dagger.MembersInjector;

/**
 * Abstract with no instance members, so it is used only through its static methods.
 */
public abstract class BaseFlutterActivityMembersInjector implements MembersInjector {

    public static void injectMethodCallHandler(BaseFlutterActivity activity, AtomeMethodCallHandler atomeMethodCallHandler) {
        activity.atomeMethodCallHandler = atomeMethodCallHandler;
    }

    public static void injectDeepLinkHandler(BaseFlutterActivity activity, DeepLinkHandler deepLinkHandler) {
        activity.deepLinkHandler = deepLinkHandler;
    }

    public static void injectEnumTypesHelper(BaseFlutterActivity activity, EnumTypesHelper enumTypesHelper) {
        activity.enumTypesHelper = enumTypesHelper;
    }

    public static void injectChallengeTask(BaseFlutterActivity activity, FlutterTaskFactory flutterTaskFactory) {
        activity.flutterTaskFactory = flutterTaskFactory;
    }

    public static void injectUserRepo(BaseFlutterActivity activity, UserRepo userRepo) {
        activity.userRepo = userRepo;
    }

}
