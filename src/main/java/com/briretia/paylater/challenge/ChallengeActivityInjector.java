/*
 * Static setters that write a method-call handler, a flow engine and a Flutter task factory
 * straight into a ChallengeFlowActivity's fields; the class is abstract and only offers these
 * helpers.
 */
package com.briretia.paylater.challenge;

import dagger.MembersInjector;
import com.briretia.commonbiz.flutter.AtomeMethodCallHandler;
import com.briretia.commonbiz.mvvm.base.FlowEngine;
import com.briretia.paylater.challenge.task.FlutterTaskFactory;

public abstract class ChallengeActivityInjector implements MembersInjector {
    /**
     * Each setter is a plain assignment with no checks, so a null argument leaves the field null
     * and a second call overwrites the first value.
     */
    public static void injectMethodCallHandler(ChallengeFlowActivity activity, AtomeMethodCallHandler methodCallHandler) {
        activity.atomeMethodCallHandler = methodCallHandler;
    }

    public static void injectFlowEngine(ChallengeFlowActivity activity, FlowEngine flowEngine) {
        activity.flowEngine = flowEngine;
    }

    public static void injectTask(ChallengeFlowActivity activity, FlutterTaskFactory task) {
        activity.flutterTaskFactory = task;
    }
}
