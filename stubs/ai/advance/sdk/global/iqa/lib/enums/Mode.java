// Stand-in for the IQA vendor SDK's Mode (the vendor library is not served).
package ai.advance.sdk.global.iqa.lib.enums;

public enum Mode {
    DEFAULT, AUTOMATIC
}
