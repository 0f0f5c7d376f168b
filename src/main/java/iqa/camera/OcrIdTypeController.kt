/*
 * Supplies ID document types for the OCR flow. A credit application module is loaded first, and
 * its idType field is handed to the resolver for parsing. Later lookups match the stored ID type
 * string against that resolver.
 */
package iqa.camera

import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.ModuleField
import com.briretia.core.bridge.bean.IDType
import com.briretia.paylater.moudle.kyc.newocr.IdTypeResolver
import com.briretia.paylater.moudle.kyc.newocr.OcrModuleFeature

internal class OcrIdTypeController(
    private val idTypeHelper: IdTypeResolver
) : OcrModuleFeature {

    private var module: CreditApplicationModule? = null
    private var idTypeValue: String? = null

    override fun getDocuments(): List<IDType> {
        return idTypeHelper.getIdTypes()
    }

    /**
     * A null module or missing idType field gives a null field, which is still passed to the
     * resolver.
     */
    override fun uploadCreditModule(module: CreditApplicationModule?, idType: String?) {
        this.module = module
        this.idTypeValue = idType
        val field: ModuleField? = module?.fields?.find { it.name == "idType" }
        idTypeHelper.parseIdTypes2(field)
    }

    /**
     * Until uploadCreditModule has run, the stored value is null, so the lookup receives null.
     */
    override fun getIdType(): IDType? {
        return idTypeHelper.findIdType(idTypeValue)
    }

    override fun getDocumentsByType(type: String?): List<IDType> {
        // Returns an empty list for every type, including null.
        return emptyList()
    }

    override fun isCameraEnabled(): Boolean = OcrModuleFeature.OcrModuleFeatureDefaults.isCameraEnabled(this)

    override fun isUploadEnabled(): Boolean = OcrModuleFeature.OcrModuleFeatureDefaults.isUploadEnabled(this)
}
