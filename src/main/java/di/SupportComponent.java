package di;

import com.briretia.paylater.moudle.me.support.SupportActivity;

public interface SupportComponent {
  /**
   * Sets the injectable fields of the given activity; reached only through BaseSupportActivity.inject().
   */
  void injectSupportActivity(SupportActivity activity);
}
