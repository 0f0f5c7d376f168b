package app.fragment;

import com.briretia.paylater.moudle.stylewebview.StyleWebViewActivity;

/**
 * Implemented by the object that generatedComponent() returns; fills a StyleWebViewActivity's
 * fields.
 */
public interface StyleWebViewActivityInjector {
   void injectStyleWebViewActivity(StyleWebViewActivity activity);
}
