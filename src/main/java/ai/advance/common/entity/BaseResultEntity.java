/*
 * Plain result holder that callers fill and read: an outcome flag, error details, output file
 * paths, a token and an exception.
 */
package ai.advance.common.entity;

public class BaseResultEntity {
    public boolean success;
    public String errorCode;
    public String errorMessage;

    public String videoPath;
    public String imagePath;
    public String bestImagePath;
    public String resultToken;
    public Exception exception;
}
