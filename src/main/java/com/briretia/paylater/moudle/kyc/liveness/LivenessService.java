package com.briretia.paylater.moudle.kyc.liveness;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.liveness2.LivenessView;

/**
 * Every method takes or returns plain Java types, so Java code can implement it directly.
 */
public interface LivenessService {

    public LivenessView createLivenessClient(Context context);

    public String getVerificationId(String str);

    /**
     * The Continuation parameter makes this a Kotlin suspend function. Java callers must supply
     * one, and the returned Object may be the suspension marker.
     */
    public Object submitLivenessFrames(Flow flow, Continuation continuation);
}
