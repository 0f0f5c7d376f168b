/*
 * Declares a factory of BaseValidator objects for form fields, one abstract method per field.
 * ValidatorDefaults holds static fallbacks that take the factory as their first argument. Most
 * fallbacks return null, while getPersonalInfoValidator builds an EmptyTextValidator whose message
 * is the personal_info_not_empty_error string resource. The overloads that take mask and marker
 * forward to the factory's own String method, replace the argument with a default when bit 0 of
 * mask is set, and throw UnsupportedOperationException when marker is non-null.
 */
package com.briretia.core.bridge;

import com.briretia.core.utils.ViewUtils;
import com.briretia.core.validator.BaseValidator;
import com.briretia.core.validator.EmptyTextValidator;
import com.briretia.resources.R;

public interface ValidatorFactory {
  /**
   * Helpers without a mask parameter never read the factory argument; only the mask overloads call
   * back into it.
   */
  abstract class ValidatorDefaults {
    /**
     * Returns a new EmptyTextValidator on each call, with its message looked up through
     * ViewUtils.getString at call time.
     */
    public static BaseValidator getPersonalInfoValidator(ValidatorFactory VF) {
      return new EmptyTextValidator(ViewUtils.getString(R.string.personal_info_not_empty_error));
    }

    /**
     * This helper and the other one-line helpers below return null, so a caller that falls back to
     * them gets no validator and must handle null.
     */
    public static BaseValidator getEmailValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getPhoneValidator(ValidatorFactory VF) {
      return null;
    }
    /**
     * The type argument is accepted but never read; the result is null for any value.
     */
    public static BaseValidator getBirthDateValidator(ValidatorFactory VF, String type) {
      return null;
    }
    /**
     * Bit 0 of mask set substitutes "" for type. For example, mask=1 calls
     * getCompanyAddressValidator("").
     */
    public static BaseValidator getCompanyAddressValidator(ValidatorFactory VF, String type, int mask, Object marker) {
        // A non-null marker is rejected before mask is read, so no factory call happens in that
        // case.
        if (marker != null)
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCompanyAddressValidator");
        return VF.getCompanyAddressValidator((mask & 1) != 0 ? "" : type);
    }
    /**
     * Only bit 0 of mask is tested: mask=2 passes type through unchanged, while mask=3 behaves
     * like mask=1.
     */
    public static BaseValidator getCompanyNameValidator(ValidatorFactory VF, String type, int mask, Object marker) {
        if (marker != null)
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCompanyNameValidator");
        // With mask=1 the interface method receives null, not an empty string.
        return VF.getCompanyNameValidator((mask & 1) != 0 ? null : type);
    }
    public static BaseValidator getGuarantorValidator(ValidatorFactory VF) {
      return null;
    }
    /**
     * This overload without a mask ignores type, returns null and does not call the factory.
     */
    public static BaseValidator getCurrentAddressValidator(ValidatorFactory VF,String type) {
      return null;
    }
    /**
     * As with getCompanyAddressValidator, the default here is the empty string: mask=1 calls
     * getCurrentAddressValidator(""), and mask=0 passes type as given, including a null type.
     */
    public static BaseValidator getCurrentAddressValidator(ValidatorFactory VF,String type,int mask, Object marker) {
        if (marker != null)
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCurrentAddressValidator");
        return VF.getCurrentAddressValidator((mask & 1) != 0 ? "" : type);
    }
    public static BaseValidator getFullNameValidator(ValidatorFactory VF) {
      return null;
    }
    /**
     * The default argument here is null, so with mask=1 the factory receives
     * getFirstNameValidator(null) and its implementation must accept null.
     */
    public static BaseValidator getFirstNameValidator(ValidatorFactory VF,String type,int mask, Object marker) {
        if (marker != null)
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFirstNameValidator");
        return VF.getFirstNameValidator((mask & 1) != 0 ? null : type);
    }
    /**
     * Forwards to the factory's one-argument getFullNameValidator(String), not to the no-argument
     * helper getFullNameValidator(VF) above, which returns null.
     */
    public static BaseValidator getFullNameValidator(ValidatorFactory VF,String type,int mask, Object marker) {
        if (marker != null)
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFullNameValidator");
        return VF.getFullNameValidator((mask & 1) != 0 ? null : type);
    }
    public static BaseValidator getMobileValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getFirstNameValidator(ValidatorFactory VF) {
      return null;
    }
    /**
     * Uses the same null default as the first-name helper: mask=1 with type "x" still calls
     * getLastNameValidator(null).
     */
    public static BaseValidator getLastNameValidator(ValidatorFactory VF,String type,int mask, Object marker) {
        if (marker != null)
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLastNameValidator");
        return VF.getLastNameValidator((mask & 1) != 0 ? null : type);
    }

    public static BaseValidator getPasswordValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getQualificationValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getRelationshipValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getSourceOfFundsValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getTitleValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getLastNameValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getUsernameValidator(ValidatorFactory VF) {
      return null;
    }
    /**
     * The value substituted when bit 0 is set is null, and it reaches the factory's postcode
     * parameter of getResidentialAddressValidator.
     */
    public static BaseValidator getResidentialAddressValidator(ValidatorFactory VF,String type,int mask, Object marker) {
        if (marker != null)
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getResidentialAddressValidator");
        return VF.getResidentialAddressValidator((mask & 1) != 0 ? null : type);
    }
    public static BaseValidator getWebsiteValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getYearsEmployedValidator(ValidatorFactory VF) {
      return null;
    }
    /**
     * Besides the mask overload there are two more getCompanyAddressValidator helpers: this
     * no-type version and a (factory, type) version further down. Both return null without calling
     * the factory.
     */
    public static BaseValidator getCompanyAddressValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getBankAccountValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getBankNameValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getCountryValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getEducationValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getIdCardValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getIncomeValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getLoanPurposeValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getMaritalStatusValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getNationalityValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getWorkEmailValidator(ValidatorFactory VF) {
      return null;
    }
    public static BaseValidator getCompanyAddressValidator(ValidatorFactory VF, String type) {
      return null;
    }
  }

  /**
   * Every method from here on is abstract with no default body, so a concrete implementing class
   * must define all 46. The ValidatorDefaults helpers are not wired in automatically and have to
   * be called explicitly.
   */
  public BaseValidator getBankAccountValidator() ;
  public BaseValidator getBankNameValidator() ;
  public BaseValidator getCountryValidator() ;
  public BaseValidator getDistrictValidator() ;
  public BaseValidator getEducationValidator() ;
  public BaseValidator getEmploymentValidator() ;
  public BaseValidator getGenderValidator() ;
  public BaseValidator getIncomeValidator() ;
  public BaseValidator getIdCardValidator() ;
  public BaseValidator getJobTitleValidator() ;
  public BaseValidator getMaritalStatusValidator() ;
  public BaseValidator getLoanPurposeValidator() ;
  public BaseValidator getMonthlyIncomeValidator() ;
  public BaseValidator getNationalityValidator() ;
  public BaseValidator getOccupationValidator() ;
  public BaseValidator getPostcodeValidator() ;
  /**
   * The mask helper for this method passes null as companyNumber when bit 0 is set, so
   * implementations receive null in that case.
   */
  public BaseValidator getCompanyNameValidator(String companyNumber) ;
  public BaseValidator getResidentialAddressValidator(String postcode) ;
  public BaseValidator getSalaryValidator() ;
  public BaseValidator getTelephoneValidator() ;
  public BaseValidator getPersonalInfoValidator();
  public BaseValidator getEmailValidator() ;
  public BaseValidator getPhoneValidator() ;
  public BaseValidator getBirthDateValidator() ;
  public BaseValidator getEmergencyContactValidator();
  public BaseValidator getFaxValidator() ;
  public BaseValidator getGuarantorValidator() ;
  /**
   * The matching mask helper substitutes "" rather than null for hint, unlike the name and
   * residential-address helpers.
   */
  public BaseValidator getCurrentAddressValidator(String hint) ;
  public BaseValidator getIdentityValidator();
  public BaseValidator getFullNameValidator(String hint);
  public BaseValidator getKinshipValidator() ;
  public BaseValidator getLandlineValidator() ;
  public BaseValidator getMobileValidator();
  /**
   * getFirstNameValidator and getLastNameValidator both take a country argument, and their mask
   * helpers pass null for it when bit 0 is set.
   */
  public BaseValidator getFirstNameValidator(String country);
  public BaseValidator getOtpValidator();
  public BaseValidator getPasswordValidator();
  public BaseValidator getQualificationValidator();
  public BaseValidator getRelationshipValidator();
  public BaseValidator getSourceOfFundsValidator();
  public BaseValidator getTitleValidator();
  public BaseValidator getLastNameValidator(String country);
  public BaseValidator getUsernameValidator();
  public BaseValidator getWorkEmailValidator() ;
  public BaseValidator getWebsiteValidator();
  public BaseValidator getYearsEmployedValidator();
  /**
   * Its mask helper substitutes "" for type, while the (factory, type) helper returns null instead
   * of calling this method.
   */
  public BaseValidator getCompanyAddressValidator(String type);


}
