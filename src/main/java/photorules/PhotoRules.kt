package photorules

import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.user.IcPhoto
import com.briretia.core.bridge.bean.IDType

/**
 * Which sides of an ID the OCR pages need, and whether they are in. Written from the OCR view
 * models that call it: a side is needed when the module's photo field (icFrontPhotoPath /
 * icBackPhotoPath) supports the id type, as VerifyIdentityViewModel.getIdTypes reads them.
 */
object PhotoRules {
    private fun supports(module: CreditApplicationModule?, fieldName: String, idType: String): Boolean =
        module?.fields?.firstOrNull { it.name == fieldName }?.supports?.idType?.contains(idType) == true

    fun requiresFrontPhoto(module: CreditApplicationModule?, idType: String): Boolean =
        supports(module, "icFrontPhotoPath", idType)

    fun requiresBackPhoto(module: CreditApplicationModule?, idType: String): Boolean =
        supports(module, "icBackPhotoPath", idType)

    fun isPhotoSet(photo: IcPhoto?): Boolean = photo?.isValid() == true

    /** The front is always needed, the back only for an id type that has one. */
    fun isAllPhotoSet(idType: IDType, front: IcPhoto?, back: IcPhoto?): Boolean =
        isPhotoSet(front) && (!idType.hasBack || isPhotoSet(back))
}
