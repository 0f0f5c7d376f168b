package app.fragment;

import com.briretia.paylater.moudle.stylewebview.StyleWebViewActivity;

/**
 * The object from generatedComponent() must implement this, or StyleWebViewBaseActivity's inject
 * fails its cast.
 */
public interface StyleWebViewActivityInjector {
    void injectStyleWebViewActivity(StyleWebViewActivity activity);
}
