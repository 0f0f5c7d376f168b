package com.briretia.paylater.moudle.scan.newScan

import com.briretia.commonbiz.mvi.base.MviState

/**
 * State of the card QR screen. The screen keeps no state in it: everything it shows comes as
 * [CardQrEvent]s.
 */
class CardQrState : MviState
