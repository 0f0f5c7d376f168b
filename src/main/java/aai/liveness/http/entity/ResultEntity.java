/*
 * Carries the outcome of a liveness run (error code, success flag, message, exception, image,
 * video and best-image paths, and a result token) in fields inherited from BaseResultEntity, and
 * moves it between Android components as a Parcelable. The Parcel constructor must read the fields
 * in exactly the order writeToParcel writes them. CREATOR is the hook Android uses to rebuild
 * instances and arrays from a parcel.
 */
package aai.liveness.http.entity;

import app.liveness3.LivenessJni;

import ai.advance.common.entity.BaseResultEntity;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultEntity extends BaseResultEntity implements Parcelable {
    /**
     * Leaves every field at its default so callers can fill them directly.
     */
    public ResultEntity(){}

    @Override
    public String toString() {
        // Field labels come from LivenessJni.OOOOoooOOOOOO00, which runs again on every toString call.
        return LivenessJni.OOOOoooOOOOOO00("==we5RXa05WR0xWdzVmUxxwe5RXc05WR0xWdzVmU") +
                LivenessJni.OOOOoooOOOOOO00("=cSPlR2bjBCLxcSPlR2cjBCL") + errorCode + '\'' +
                LivenessJni.OOOOoooOOOOOO00("==QPzNXZjNWdzBCLxxQPzNXZjNWdzBCL") + success +
                LivenessJni.OOOOoooOOOOOO00("=cSPhRXYkBCLxcSPhRXYkBCL") + errorMessage + '\'' +
                LivenessJni.OOOOoooOOOOOO00("942bpRHclNGelBCL942cpRHclNGelBCL") + exception +
                LivenessJni.OOOOoooOOOOOO00("=cSPldWYzNXZtBCLxcSPldWYzNXZtBCL") + imagePath + '\'' +
                LivenessJni.OOOOoooOOOOOO00("n0TYyRHelBCLn0TYyRHelBCL") + videoPath + '\'' +
                LivenessJni.OOOOoooOOOOOO00("=cSPklkbvlGdjF2cuFmc0BCLxcSPklkcvlGdjF2cuFmc0BCL") + bestImagePath + '\'' +
                LivenessJni.OOOOoooOOOOOO00("==wJ9k3ZlRXYyR3Un5WajlmcwBCLxxwJ9k3ZlRXYyR3Un5WcjlmcwBCL") + resultToken + '\'' +
                '}';
    }

    protected ResultEntity(Parcel in) {
        errorCode = in.readString();
        // success is stored as a single byte; any nonzero byte reads as true, matching the 1 or 0
        // written by writeToParcel.
        success = in.readByte() != 0;
        errorMessage = in.readString();
        // The exception travels by Java serialization, so this cast holds only if the written
        // object was an Exception or null.
        exception = (Exception) in.readSerializable();
        imagePath = in.readString();
        videoPath = in.readString();
        bestImagePath = in.readString();
        resultToken = in.readString();
    }

    /**
     * This write order is the parcel format: errorCode, success byte, errorMessage, exception,
     * imagePath, videoPath, bestImagePath, resultToken. Adding or reordering a field needs the
     * same change in the Parcel constructor, or every later field is read out of place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(errorCode);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(errorMessage);
        dest.writeSerializable(exception);
        dest.writeString(imagePath);
        dest.writeString(videoPath);
        dest.writeString(bestImagePath);
        dest.writeString(resultToken);
    }

    public static final Creator<ResultEntity> CREATOR = new Creator<ResultEntity>() {
        @Override
        public ResultEntity createFromParcel(Parcel in) {
            return new ResultEntity(in);
        }

        @Override
        public ResultEntity[] newArray(int size) {
            return new ResultEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }
}
