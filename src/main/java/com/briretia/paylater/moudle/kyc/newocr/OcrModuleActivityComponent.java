package com.briretia.paylater.moudle.kyc.newocr;

/**
 * 由 Hilt 生成的组件实现，用于向 {@link OcrModuleActivity} 注入成员。
 */
public interface OcrModuleActivityComponent {
    /**
     * The base class casts generatedComponent() to this interface before calling inject.
     */
    public void inject(OcrModuleActivity ocrModuleActivity);
}
