/*
 * Holds one entry's Int image and title values, a count flag, a hint type and an ME_TYPE; only
 * count is var, so only it can change after construction.
 */
package app.order

import com.briretia.paylater.moudle.main.data.data.HINT_TYPE
import com.briretia.paylater.moudle.main.data.data.ME_TYPE

data class MeItemEntity(
    val imgRes: Int,
    val titleRes: Int,
    val showCountAble: Boolean,
    var count: Int,
    val showHintType: HINT_TYPE,
    val meType: ME_TYPE
)
