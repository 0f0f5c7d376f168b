/*
 * Checks the validators served as BridgeConfig's form extras: the full-name one, the one returned
 * by getWebsiteValidator, and the missing first-name one.
 */
package credit.validation

import com.briretia.core.bridge.BridgeConfig
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class CreditValidatorProviderTest {

    /** Credit validators: the app's form config serves them; a full name needs two words, an IC number exactly 12 digits; first names get none. */
    @Test
    fun formConfigValidatesNamesAndIcNumbers() {
        val validators = BridgeConfig.getInstance().formExtras
        assertTrue(validators is CreditValidatorProvider)
        val name = validators.getFullNameValidator(null)!!
        // "Lee" is a single word, so it fails, and the failed check sets the errorMsg read next.
        assertFalse(name.textChangedValid("Lee"))
        assertEquals(RuntimeEnvironment.getApplication().getString(com.briretia.commonbiz.R.string.kyc_personal_info_name_not_full), name.errorMsg)
        // Leading, trailing and doubled spaces still leave two words.
        assertTrue(name.textChangedValid(" Lee  Wei "))
        val ic = validators.getWebsiteValidator()!!
        // Eleven digits fail, twelve characters with a letter fail, and only twelve digits pass.
        assertFalse(ic.textChangedValid("12345678901"))
        assertFalse(ic.textChangedValid("12345678901A"))
        assertTrue(ic.textChangedValid("123456789012"))
        // Null means the form applies no check to first names.
        assertNull(validators.getFirstNameValidator("Lee"))
    }
}
