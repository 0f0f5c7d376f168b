/*
 * Navigates through ARouter to the styled web page with styleName "giftCard" and checks which
 * fragment it hosts. The intent the router starts is taken from the shadow application and used to
 * build the activity, so the router's extras reach it. After the looper idles, the fragment under
 * "StyleWebViewActivity.Fragment" must be a GiftCardFragment.
 */
package app.fragment

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.stylewebview.StyleWebViewActivity
import com.briretia.paylater.moudle.stylewebview.giftCard.GiftCardFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class FragmentRegistryTest {
    /** Styled pages: /path/StyleWebViewActivity with styleName "giftCard" shows the gift-card fragment the registry finds. */
    @Test
    fun styledPageShowsTheRegisteredFragment() {
        val app = RuntimeEnvironment.getApplication()
        // greenChannel skips ARouter's interceptors, so only the route and its extra decide where
        // this goes.
        ARouter.getInstance().build("/path/StyleWebViewActivity").withString("styleName", "giftCard").greenChannel().navigation(app)
        // Robolectric records the start instead of launching the activity; nextStartedActivity
        // returns that intent.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(StyleWebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("StyleWebViewActivity.Fragment") is GiftCardFragment)
    }
}
