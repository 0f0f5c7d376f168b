/*
 * Keeps a String-to-Object map for each activity inside a fragment with no UI, found or added
 * under the tag "CacheFragment". Values last as long as that retained fragment does, and
 * getInstance returns the existing fragment before creating a new one.
 */
package media;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

public class CacheFragment extends Fragment {

    private final Map<String, Object> cache = new HashMap<>();

    public static CacheFragment getInstance(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();

        // Find the fragment by its tag
        Fragment frag = fm.findFragmentByTag("CacheFragment");
        if (frag instanceof CacheFragment) {
            return (CacheFragment) frag;
        }

        // Doesn't exist, make a new one and
        // add it to the activity
        CacheFragment cacheFragment = new CacheFragment();
        // Retaining the fragment keeps this instance, and so its map, when the activity is
        // re-created, for example on rotation.
        cacheFragment.setRetainInstance(true);
        // commitAllowingStateLoss lets the add run even after the activity has saved its state,
        // where commit would throw.
        fm.beginTransaction().add(cacheFragment, "CacheFragment").commitAllowingStateLoss();
        return cacheFragment;
    }

    public Object getCached(String key) {
        try {
            return cache.get(key);
        } catch (Exception ignore) {
            return null;
        }
    }

    public void putCached(String key,Object value) {
        // A repeated key replaces the earlier value.
        cache.put(key, value);
    }
}
