/*
 * Looks up a fragment by name among four instances that are created together with the registry.
 */
package app.fragment

import androidx.fragment.app.Fragment
import com.briretia.paylater.moudle.stylewebview.external.ExternalWebViewFragment
import com.briretia.paylater.moudle.stylewebview.giftCard.GiftCardFragment
import com.briretia.paylater.moudle.stylewebview.ppob.PpobWebViewFragment
import com.briretia.paylater.moudle.stylewebview.vocher.VoucherPartyFragment

class FragmentRegistry {
    /**
     * The instances are built once per registry, so repeated lookups return the same object, not a
     * new one.
     */
    private val fragments = listOf<NamedFragment>(
            VoucherPartyFragment(),
            GiftCardFragment(),
            ExternalWebViewFragment(),
            PpobWebViewFragment()
    )

    /**
     * Returns the first entry whose name() equals the given name, or null if none matches. The
     * safe cast also gives null for an entry that is not a Fragment.
     */
    fun findFragment(name: String?): Fragment? {
        return fragments.find { it.name() == name } as? Fragment
    }
}
