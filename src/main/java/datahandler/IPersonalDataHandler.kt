package datahandler

import com.briretia.commonbiz.network.ModuleField
import java.io.Serializable

/**
 * Turns a personal-info field's sub-field answers into the field's own value (ModuleField keeps
 * one as secondPersonalDataHandler), like IAddressDataHandler does for addresses.
 */
interface IPersonalDataHandler : Serializable {
    fun handleData(field: ModuleField)
}
