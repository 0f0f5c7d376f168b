/*
 * Package-private base that ties the IQA SDK classes to GuardianSdk.
 */
package ai.advance.sdk.global.iqa.lib;

import ai.advance.sdk.GuardianSdk;

abstract class BaseSdk extends GuardianSdk {

}
