/*
 * Decides whether the link feature is enabled, whether it is fully enabled and whether to prompt.
 * The decision uses the given configuration and two three-way values read through f_2.
 */
package paymentlink

import com.stripe.android.core.utils.e_2
import com.stripe.android.core.utils.f_2
import com.stripe.android.link.LinkConfiguration

internal class LinkAccessPolicy(
    private val configuration: LinkConfiguration
) : AccessPolicy {

    override val isEnabled: Boolean
        get() = if (configuration.m().c()) {
            isFullyEnabled
        } else {
            when (f_2.a.d().a()) {
                e_2.a_2.a_3.a -> false
                e_2.a_2.b_2.a -> true
                e_2.a_2.c_2.a -> isFullyEnabled
                else -> throw NoWhenBranchMatchedException()
            }
        }

    override val isFullyEnabled: Boolean
        get() = if (configuration.m().c()) {
            configuration.p()
        } else {
            when (f_2.a.c().a()) {
                e_2.a_2.a_3.a -> false
                e_2.a_2.b_2.a -> true
                e_2.a_2.c_2.a -> configuration.p()
                else -> throw NoWhenBranchMatchedException()
            }
        }

    override val shouldShowPrompt: Boolean
        get() = !isEnabled || configuration.o()

    class LinkAccessPolicyFactory : AccessPolicy.AccessPolicyFactory {
        override fun create(configuration: LinkConfiguration): AccessPolicy {
            return LinkAccessPolicy(configuration)
        }
    }
}
