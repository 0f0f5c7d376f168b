package iqa.camera

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppHostRunner::class)
class IqaCameraPresenterTest {

    /** ID capture engine: the presenter the OCR screen is given puts its camera view in the screen; the vendor's licence check refuses. */
    @Test
    fun cameraViewAttachesAndTheLicenceIsRefused() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val presenter = IqaCameraPresenter()
        presenter.init(activity)
        val container = FrameLayout(activity)
        presenter.attachView(container, 0)
        assertEquals(1, container.childCount)
        assertNotEquals("SUCCESS", presenter.setLicense("stored-licence"))
    }
}
