package account;

import com.briretia.paylater.moudle.me.account.AccountDeletedActivity;

public interface AccountDeletedActivityInjector {
  /**
   * AccountDeletedActivityBase.inject() casts the component to this type before calling it.
   */
  void injectAccountDeleted(AccountDeletedActivity accountDeletedActivity);
}
