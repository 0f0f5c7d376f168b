/*
 * Declares another empty Serializable class, whose instances hold no fields or state.
 */
package com.briretia.paylater.moudle.merchant.ui.adapter

import java.io.Serializable

class AtomeIntro : Serializable
