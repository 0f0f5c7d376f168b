/*
 * OCR document module contract: documents overall or by type, the IDType, whether camera and
 * upload are enabled, and uploading a CreditApplicationModule with an id type.
 */
package com.briretia.paylater.moudle.kyc.newocr;

import com.briretia.commonbiz.network.CreditApplicationModule;
import com.briretia.core.bridge.bean.IDType;

import java.util.List;

public interface OcrModuleFeature {
    List getDocuments();

    void uploadCreditModule(CreditApplicationModule creditApplicationModule, String idType);

    IDType getIdType();

    boolean isCameraEnabled();

    boolean isUploadEnabled();

    List getDocumentsByType(String type);

    // 默认实现，均返回 true
    public static abstract class OcrModuleFeatureDefaults {
        /**
         * The argument is ignored, so every feature gets true.
         */
        public static boolean isCameraEnabled(OcrModuleFeature ocrModuleFeature) {
            return true;
        }

        public static boolean isUploadEnabled(OcrModuleFeature ocrModuleFeature) {
            return true;
        }
    }
}
