package integrity;

import com.briretia.paylater.moudle.integrity.ShowIntegrityActivity;

/**
 * Implemented by the component that fills a ShowIntegrityActivity's fields; reached through
 * BaseShowIntegrityActivity.inject().
 */
public interface IntegrityActivityComponent {
  void injectActivity(ShowIntegrityActivity activity);
}
