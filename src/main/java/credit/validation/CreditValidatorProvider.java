/*
 * Supplies credit-form validators to ValidatorFactory callers. Each getter does one of three
 * things: it builds a new validator from the core or credit rules packages, returns null, or
 * passes this instance to ValidatorFactory.ValidatorDefaults, along with the input string where
 * one is taken. The class has no fields, so results never depend on earlier calls. Most String
 * parameters are ignored.
 */
package credit.validation;

import com.briretia.core.bridge.ValidatorFactory;
import com.briretia.core.validator.BaseValidator;
import com.briretia.core.validator.DateValidator;
import com.briretia.core.validator.EmailValidator;
import com.briretia.moudle.credit.rules.AddressValidator;
import com.briretia.moudle.credit.rules.AliasNameValidator;
import com.briretia.moudle.credit.rules.AnnualIncomeValidator;
import com.briretia.moudle.credit.rules.GenderValidator;
import com.briretia.moudle.credit.rules.IcNumberValidator;
import com.briretia.moudle.credit.rules.NameValidator;
import com.briretia.moudle.credit.rules.NationalityValidator;
import com.briretia.moudle.credit.rules.ResidentialStatusValidator;

public final class CreditValidatorProvider implements ValidatorFactory {

    @Override
    public BaseValidator getGuarantorValidator() {
        // Returns a new EmailValidator on each call, not a shared instance.
        return new EmailValidator();
    }

    @Override
    public BaseValidator getQualificationValidator() {
        // Qualification input is validated by a new AliasNameValidator.
        return new AliasNameValidator();
    }

    @Override
    public BaseValidator getTitleValidator() {
        // ValidatorFactory.ValidatorDefaults holds the interface's default bodies. Delegating keeps the
        // interface's behaviour for this field instead of overriding it.
        return ValidatorFactory.ValidatorDefaults.getTitleValidator(this);
    }

    @Override
    public BaseValidator getFirstNameValidator(String str) {
        // Returns null with no fallback to ValidatorDefaults, and the same holds for every getter
        // below that returns null.
        return null;
    }

    @Override
    public BaseValidator getLastNameValidator(String str) {
        return null;
    }

    @Override
    public BaseValidator getFullNameValidator(String str) {
        // The name string is ignored, so a new NameValidator is returned whatever it holds,
        // including null.
        return new NameValidator();
    }

    @Override
    public BaseValidator getPhoneValidator() {
        return null;
    }

    @Override
    public BaseValidator getMobileValidator() {
        return null;
    }

    @Override
    public BaseValidator getLandlineValidator() {
        return null;
    }

    @Override
    public BaseValidator getCompanyNameValidator(String str) {
        return null;
    }

    @Override
    public BaseValidator getCompanyAddressValidator(String str) {
        // Unqualified ValidatorDefaults resolves to the nested type inherited from ValidatorFactory,
        // the same class that the qualified calls use. The string is passed through unchanged.
        return ValidatorDefaults.getCompanyAddressValidator(this, str);
    }

    public DateValidator getDateValidator() {
        return new DateValidator();
    }

    @Override
    public BaseValidator getWebsiteValidator() {
        // Returns an IcNumberValidator, so website input gets whatever rules that class applies.
        return new IcNumberValidator();
    }

    @Override
    public BaseValidator getPostcodeValidator() {
        return null;
    }

    @Override
    public BaseValidator getDistrictValidator() {
        return null;
    }

    @Override
    public BaseValidator getEmergencyContactValidator() {
        return null;
    }

    @Override
    public BaseValidator getRelationshipValidator() {
        // Delegates with this, so the default body can call back into any getter overridden here.
        return ValidatorFactory.ValidatorDefaults.getRelationshipValidator(this);
    }

    @Override
    public BaseValidator getSourceOfFundsValidator() {
        return ValidatorFactory.ValidatorDefaults.getSourceOfFundsValidator(this);
    }

    @Override
    public BaseValidator getBankNameValidator() {
        return ValidatorFactory.ValidatorDefaults.getBankNameValidator(this);
    }

    @Override
    public BaseValidator getBankAccountValidator() {
        return ValidatorFactory.ValidatorDefaults.getBankAccountValidator(this);
    }

    @Override
    public BaseValidator getResidentialAddressValidator(String str) {
        // Ignores the address string, unlike the company and current address getters, which
        // forward it.
        return new AddressValidator();
    }

    @Override
    public BaseValidator getEducationValidator() {
        return ValidatorFactory.ValidatorDefaults.getEducationValidator(this);
    }

    /**
     * Returns a new GenderValidator from the credit rules package.
     */
    @Override
    public BaseValidator getGenderValidator() {
        return new GenderValidator();
    }

    @Override
    public BaseValidator getEmploymentValidator() {
        // Employment has no validator here, and null is returned on every call.
        return null;
    }

    @Override
    public BaseValidator getYearsEmployedValidator() {
        return ValidatorFactory.ValidatorDefaults.getYearsEmployedValidator(this);
    }

    @Override
    public BaseValidator getMonthlyIncomeValidator() {
        // Monthly income is validated by a new ResidentialStatusValidator.
        return new ResidentialStatusValidator();
    }

    @Override
    public BaseValidator getEmailValidator() {
        return ValidatorFactory.ValidatorDefaults.getEmailValidator(this);
    }

    @Override
    public BaseValidator getUsernameValidator() {
        return ValidatorFactory.ValidatorDefaults.getUsernameValidator(this);
    }

    @Override
    public BaseValidator getCurrentAddressValidator(String str) {
        // Forwards the input string unchanged, as getCompanyAddressValidator does.
        return ValidatorDefaults.getCurrentAddressValidator(this, str);
    }

    public BaseValidator getValidator() {
        return null;
    }

    @Override
    public BaseValidator getKinshipValidator() {
        return null;
    }

    @Override
    public BaseValidator getPasswordValidator() {
        // Password input is validated by a new AnnualIncomeValidator.
        return new AnnualIncomeValidator();
    }

    @Override
    public BaseValidator getSalaryValidator() {
        return null;
    }

    @Override
    public BaseValidator getLoanPurposeValidator() {
        return ValidatorDefaults.getLoanPurposeValidator(this);
    }

    @Override
    public BaseValidator getMaritalStatusValidator() {
        return ValidatorDefaults.getMaritalStatusValidator(this);
    }

    @Override
    public BaseValidator getOccupationValidator() {
        return null;
    }

    @Override
    public BaseValidator getIncomeValidator() {
        // Income delegates to the defaults, while monthly income and salary do not.
        return ValidatorDefaults.getIncomeValidator(this);
    }

    @Override
    public BaseValidator getNationalityValidator() {
        return ValidatorDefaults.getNationalityValidator(this);
    }

    @Override
    public BaseValidator getCountryValidator() {
        // The country, ID card and work email getters below also delegate, each passing only this.
        return ValidatorDefaults.getCountryValidator(this);
    }

    @Override
    public BaseValidator getIdCardValidator() {
        return ValidatorDefaults.getIdCardValidator(this);
    }

    @Override
    public BaseValidator getIdentityValidator() {
        return null;
    }

    @Override
    public BaseValidator getWorkEmailValidator() {
        return ValidatorDefaults.getWorkEmailValidator(this);
    }

    @Override
    public BaseValidator getBirthDateValidator() {
        return null;
    }

    @Override
    public BaseValidator getFaxValidator() {
        return null;
    }

    @Override
    public BaseValidator getOtpValidator() {
        // OTP input is validated by a new NationalityValidator, while getNationalityValidator
        // delegates to the defaults instead.
        return new NationalityValidator();
    }

    @Override
    public BaseValidator getJobTitleValidator() {
        return null;
    }

    @Override
    public BaseValidator getTelephoneValidator() {
        return null;
    }

    @Override
    public BaseValidator getPersonalInfoValidator() {
        // Follows the same pattern as the other delegating getters: no state is read, and only
        // this is passed on.
        return ValidatorDefaults.getPersonalInfoValidator(this);
    }
}
