package com.briretia.paylater.moudle.kyc.myinfo;

/**
 * 由 Hilt 生成的组件实现，用于向 {@link PersonalInfoEntryActivity} 注入成员。
 */
public interface PersonalInfoEntryComponent {
    /**
     * The base class casts generatedComponent() to this interface before calling inject.
     */
    public void inject(PersonalInfoEntryActivity personalInfoEntryActivity);
}
