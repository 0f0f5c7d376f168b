/*
 * Process type identified solely by the constant name given to NamedBase.
 */
package com.briretia.commonbiz.mvvm.base;

public final class KycProcessType extends NamedBase {
    public KycProcessType() {
        super("name_kyc_process");
    }

}
