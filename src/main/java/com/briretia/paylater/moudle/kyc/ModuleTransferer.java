/*
 * Turns an array of module groups into a page list. The nested helper fills in Kotlin default
 * arguments for callers that omit them.
 */
package com.briretia.paylater.moudle.kyc;

import java.util.List;

public interface ModuleTransferer {
    List transferModulesArrayToPages(List[] moduleGroups, boolean flag, String extra);

    public static abstract class TransferModulesDefaults {

        // Applies the Kotlin default arguments selected by the bit mask.
        public static List transferModulesArrayToPages$default(ModuleTransferer transferer, List[] moduleGroups, boolean flag, String extra, int mask, Object superCall) {
            if (superCall != null) {
                // A non-null superCall throws instead of delegating.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: transferModulesArrayToPages");
            } else {
                // Mask bit value 2 marks flag as omitted and value 4 marks extra. For example,
                // mask 6 calls with flag false and extra null, while mask 0 passes both through.
                if ((mask & 2) != 0) {
                    flag = false;
                }

                if ((mask & 4) != 0) {
                    extra = null;
                }

                return transferer.transferModulesArrayToPages(moduleGroups, flag, extra);
            }
        }
    }
}
