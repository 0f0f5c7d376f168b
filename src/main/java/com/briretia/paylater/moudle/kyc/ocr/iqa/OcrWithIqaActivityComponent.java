package com.briretia.paylater.moudle.kyc.ocr.iqa;

/**
 * 由 Hilt 生成的组件实现，用于向 {@link OcrWithIqaActivity} 注入成员。
 */
public interface OcrWithIqaActivityComponent {
    /**
     * The base class casts generatedComponent() to this interface before calling inject.
     */
    public void inject(OcrWithIqaActivity ocrWithIqaActivity);
}
