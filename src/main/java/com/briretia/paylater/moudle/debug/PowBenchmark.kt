/*
 * Benchmarks proof-of-work solving on the Default dispatcher: for each level from 15 to 20 it
 * solves 100 generated sources, logging each nonce and time, then the level's total, throughput
 * and slowest source. The Ref arguments hold the running maximum and are reset per level, so they
 * end as zero and empty.
 */
package com.briretia.paylater.moudle.debug

import android.util.Log
import com.briretia.core.utils.powConcurrentComputation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun DebugActivity.runPowBenchmark(
    maxTimeCost: Ref.LongRef,
    maxTimeCostSource: Ref.ObjectRef<String>
) {
    withContext(Dispatchers.Default) {
        (15..20).forEach { level ->
            Log.d("Sunway", "==========================================================================="
            )
            val time = System.currentTimeMillis()
            for (i in 0..99) {
                val source = generatePowSource(641)
                val nonce = Ref.LongRef()
                nonce.element = -1L
                val s = System.currentTimeMillis()
                nonce.element = powConcurrentComputation(source, level)
                val timeCost = System.currentTimeMillis() - s
                if (timeCost > maxTimeCost.element) {
                    maxTimeCost.element = timeCost
                    maxTimeCostSource.element = source
                }
                Log.d(
                    "Sunway",
                    "PoW level:$level nonce: ${nonce.element} timeCost:${timeCost} Source: ${source}"
                )
            }
            val totalTimeCost = System.currentTimeMillis() - time
            // Nps is runs per second: 100 runs times 1000 ms over total milliseconds, so 5000 ms
            // gives 20.
            Log.d("Sunway", "Total time cost: ${totalTimeCost} Nps:${100000F / totalTimeCost}")
            Log.d(
                "Sunway",
                "Max time cost: ${maxTimeCost.element} Source: \"${maxTimeCostSource.element}\""
            )
            // Resetting makes each level report its own slowest run.
            maxTimeCost.element = 0L
            maxTimeCostSource.element = ""
            // Waits five minutes after every level, including the last, before returning.
            delay(300000)
        }
    }
}
