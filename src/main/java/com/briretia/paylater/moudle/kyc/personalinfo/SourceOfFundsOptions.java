/*
 * Builds the source-of-funds choices as a list of localized strings.
 */
package com.briretia.paylater.moudle.kyc.personalinfo;

import com.briretia.commonbiz.R;
import com.briretia.core.utils.ViewUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SourceOfFundsOptions {

  /**
   * Each call resolves the four string resources again and returns a new list in array order:
   * employment, sales commission, overseas worker, self-employment.
   */
  public static final List getSourceOfFunds() {
    return CollectionsKt.listOf(new String[]{ViewUtils.getString2(R.string.kyc_personal_source_funds_employment),
        ViewUtils.getString2(R.string.kyc_personal_source_funds_sales_commission),
        ViewUtils.getString2(R.string.kyc_personal_source_funds_overseas_filipino_worker),
        ViewUtils.getString2(R.string.kyc_personal_source_funds_self_employment)});
  }
}
