package com.briretia.paylater.moudle.merchant.ui.adapter.provider

import java.io.Serializable

/**
 * Latest Divider
 */
class LatestDividerLabel : Serializable
