package integrity;

import com.briretia.paylater.deeplink.DeepLinkHandler;
import com.briretia.paylater.moudle.integrity.ShowIntegrityActivity;

import dagger.MembersInjector;

/**
 * Assigns the activity's field directly, so deepLinkHandler must stay non-private.
 */
public abstract class ShowIntegrityActivityInjector implements MembersInjector {
  public static void injectDeepLinkHandler(ShowIntegrityActivity instance, DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
