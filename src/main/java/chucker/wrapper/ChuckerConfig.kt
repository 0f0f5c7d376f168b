package chucker.wrapper

import android.content.Context
import com.chuckerteam.chucker.api.RetentionManager

/**
 * No-op stand-in for the Chucker collector; only the enabled flag is kept.
 */
class ChuckerConfig(
    context: Context,
    private var enabled: Boolean = true,
    retentionPeriod: RetentionManager.Period = RetentionManager.Period.ONE_WEEK
)
