/*
 * Creates a LoginTask from phone, verification, captcha, channel, entry, session and promotion
 * details plus extra key-value pairs, and adds a static helper for omitted arguments. The helper
 * replaces each argument whose mask bit is set and then calls the instance create with the result.
 */
package com.briretia.paylater.challenge.task;

import java.util.Map;

import kotlin.collections.MapsKt;

public interface LoginTaskFactory {
    LoginTask create(String phoneNumber,Long verificationId,String verificationCode,String recaptchaToken,String channel,String entryFrom,Long sessionId,String promotionCode,Map<String, Object> keyValues);

    abstract class DefaultImpls {
        // Applies the Kotlin default arguments selected by the bit mask.
        public static LoginTask create(LoginTaskFactory factory, String phoneNumber, Long verificationId, String verificationCode, String recaptchaToken, String channel, String entryFrom, Long sessionId, String promotionCode, Map keyValues, int mask, Object superMarker) {
            // A non-null marker signals a super call, which this helper refuses by throwing.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: create");
            } else {
                // Bits follow parameter order, from 1 for phoneNumber to 256 for keyValues; for
                // example mask 257 (256 + 1) passes null as phoneNumber and an empty map as
                // keyValues, and keeps every other argument as given.
                if ((mask & 1) != 0) {
                    phoneNumber = null;
                }

                if ((mask & 2) != 0) {
                    verificationId = null;
                }

                if ((mask & 4) != 0) {
                    verificationCode = null;
                }

                if ((mask & 8) != 0) {
                    recaptchaToken = null;
                }

                if ((mask & 16) != 0) {
                    channel = null;
                }

                if ((mask & 32) != 0) {
                    entryFrom = null;
                }

                if ((mask & 64) != 0) {
                    sessionId = null;
                }

                if ((mask & 128) != 0) {
                    promotionCode = null;
                }

                // An omitted keyValues becomes an empty map instead of null, unlike the eight
                // other parameters.
                if ((mask & 256) != 0) {
                    keyValues = MapsKt.emptyMap();
                }

                return factory.create(phoneNumber, verificationId, verificationCode, recaptchaToken, channel, entryFrom, sessionId, promotionCode, keyValues);
            }
        }
    }
}
