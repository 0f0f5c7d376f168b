/*
 * Receives the start and the completion of model file validation from ModelFileValidator.
 */
package ai.advance.sdk.global.iqa.lib;

public interface ValidationCallback {
    void onStart();
    void onFinished(long resultCode, long timeCost, boolean success, String errorCode, String message, String reason);
}
