/*
 * Process type whose only state is the fixed name it passes to NamedBase.
 */
package com.briretia.commonbiz.mvvm.base;

public final class IvsProcessType extends NamedBase {
    public IvsProcessType() {
        super("name_ivs_process");
    }

}
