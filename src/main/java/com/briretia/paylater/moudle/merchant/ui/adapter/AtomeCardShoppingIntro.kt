/*
 * Declares an empty Serializable class whose instances carry no data beyond their type.
 */
package com.briretia.paylater.moudle.merchant.ui.adapter

import java.io.Serializable

class AtomeCardShoppingIntro : Serializable // 购物
