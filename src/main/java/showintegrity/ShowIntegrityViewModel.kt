package showintegrity

import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.commonbiz.mvi.base.MviState

/**
 * View model of the integrity-failure screen (ShowIntegrityActivity). The screen only shows its
 * texts and an exit button, so it keeps no state, takes no actions and sends no events.
 */
class ShowIntegrityViewModel :
    AbstractMviViewModel<ShowIntegrityState, ShowIntegrityIntent, ShowIntegrityEvent>(ShowIntegrityState()) {

    override fun handleAction(action: ShowIntegrityIntent) {
    }
}

/** Memberless: the screen has nothing to keep. */
class ShowIntegrityState : MviState

/** Declares no members; it only ties subtypes to MviIntent. */
abstract class ShowIntegrityIntent : MviIntent

/** Declares no members; it only ties subtypes to MviSideEffect. */
abstract class ShowIntegrityEvent : MviSideEffect
