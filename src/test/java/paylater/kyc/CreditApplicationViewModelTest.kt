package paylater.kyc

import androidx.lifecycle.ViewModelProvider
import com.briretia.core.network.vo.Status
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.kyc.personalinfo.ui.PersonalInfoActivity
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppHostRunner::class)
class CreditApplicationViewModelTest {

    /** Submit credit application: the personal-info page's view model submits (BNPL line) and, the server being out of reach, ends in FAILED. */
    @Test
    fun submitEndsFailedWithoutServer() {
        val activity = Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[CreditApplicationViewModel::class.java]
        val states = runBlocking { withTimeout(20_000) { viewModel.submitCurrentApplication().toList() } }
        assertEquals(Status.FAILED, states.last().status)
    }
}
