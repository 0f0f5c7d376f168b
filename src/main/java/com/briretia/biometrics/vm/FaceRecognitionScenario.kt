/*
 * Lists the face recognition scenarios, KYC and IVS.
 */
package com.briretia.biometrics.vm

enum class FaceRecognitionScenario {
    KYC,
    IVS,
}
