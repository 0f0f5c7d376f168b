/*
 * Builds a Resources subclass that shares the app's display metrics and configuration, adds an
 * extra archive to its asset paths, and keeps per-locale string tables drawn from both. Builder
 * gathers the app's resources, package names and archive path; build creates the instance and,
 * when asked, a LocaleCallback that forwards activation and locale pushes into loadStrings and
 * putStrings. String ids come from the override package's R$string class by reflection; names and
 * base texts are read from the app's resources, while texts are looked up by archive-qualified
 * name through this instance. Two maps keyed by the current locale key cache ResourceEntry tables
 * and plain name-to-text maps.
 */
package app.resource;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Pair;

import com.briretia.dynamic_resource.HotfixResourceManager;
import com.briretia.dynamic_resource.parese.ClassCompat;
import com.briretia.dynamic_resource.parese.ResourceAttach;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.LocaleKeys;

public final class DynamicResources extends Resources {
    private final Resources baseResources;
    private final String packageName;
    /**
     * Package whose R$string class lists the string ids; defaults to the app package.
     */
    private final String overridePackage;
    /**
     * Package name read from the archive file, or the app package if it could not be read; used to
     * qualify names looked up in the archive.
     */
    private final String archivePackage;
    /**
     * Locale key to a map from full resource name to ResourceEntry, filled by loadStrings and
     * putStrings.
     */
    private final Map entriesByLocale = new HashMap();
    private final Map stringsByLocale = new HashMap();

    /**
     * Returns null on failure, which makes the constructor fall back to the base resources'
     * AssetManager.
     */
    private static AssetManager newAssetManager() {
        AssetManager manager = null;
        try {
            manager = AssetManager.class.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return manager;
    }

    private DynamicResources(Object assets, Builder builder) {
        // The cast selects the AssetManager constructor, and null there means the base resources'
        // own assets are used.
        this((AssetManager) null, builder);
    }

    private DynamicResources(AssetManager assets, Builder builder) {
        // Copying the base configuration means the locale key computed from this instance matches
        // the base resources as of construction.
        super(assets != null ? assets : builder.resources.getAssets(), builder.resources.getDisplayMetrics(), builder.resources.getConfiguration());
        this.baseResources = builder.resources;
        this.overridePackage = builder.overridePackage;
        this.packageName = builder.packageName;
        this.archivePackage = builder.archivePackage;
        // The success flag is not checked; if the archive is not added, lookups only see the
        // assets already present.
        loadAssetPath(builder.archivePath);
    }

    /**
     * The substring keeps the slash, so both "com.app:string/title" and "title" become
     * archivePackage + ":string/title".
     */
    private String qualifyStringName(String name) {
        if (name.contains("/")) {
            return this.archivePackage + ":" + "string" + name.substring(name.lastIndexOf("/"));
        }
        return this.archivePackage + ":" + "string" + "/" + name;
    }

    /**
     * Both caches are keyed by this value, so a configuration change switches to a different,
     * possibly empty, table.
     */
    private String currentLocaleKey() {
        return LocaleKeys.fromConfiguration(getConfiguration());
    }

    // Reads the integer ids declared in the R$string class of the override package.
    private int[] loadStringIds() {
        // Stays null when no fields can be read; callers treat that like an empty array.
        int[] ids = null;
        Field[] fields = ClassCompat.INSTANCE.getFields(this.overridePackage + ".R$string");
        if (fields != null) {
            List idList = new ArrayList(fields.length);
            int index = 0;

            for (int i = 0; i < fields.length; ++i) {
                Field field = fields[i];
                if (field != null) {
                    field.setAccessible(true);
                    // A null receiver only works for static fields; values that are not Integer
                    // are skipped.
                    Object fieldValue = ClassCompat.INSTANCE.getFieldValue(field, null);
                    if (fieldValue instanceof Integer) {
                        idList.add((Integer) fieldValue);
                    }
                }
            }

            // Copied into a primitive array afterwards because the count of Integer fields is only
            // known once the pass ends.
            ids = new int[idList.size()];

            while (index < idList.size()) {
                ids[index] = ((Integer) idList.get(index)).intValue();
                ++index;
            }
        }
        return ids;
    }

    // Adds the archive to this instance's AssetManager through the hidden addAssetPath method.
    private boolean loadAssetPath(String archivePath) {
        AssetManager assets = getAssets();
        if (assets == null) {
            return false;
        }
        ClassCompat compat = ClassCompat.INSTANCE;
        Class[] paramTypes = new Class[]{String.class};
        Method method = compat.getMethod(AssetManager.class, "addAssetPath", paramTypes);
        Integer result = Integer.valueOf(0);
        if (method != null) {
            result = (Integer) compat.invokeMethod(assets, method, new Object[]{archivePath});
        }

        // A positive cookie means the archive was added; a missing method, null or zero gives
        // false.
        return result != null && result.intValue() > 0;
    }

    private void loadStrings(boolean callback) {
        String locale = this.currentLocaleKey();
        Map localeEntries = (Map) this.entriesByLocale.get(locale);
        // A filled table ends the work early; an empty one is rebuilt on the next call.
        if (localeEntries != null && localeEntries.size() > 0) {
            return;
        }
        int[] stringIds = this.loadStringIds();
        if (stringIds != null && stringIds.length != 0) {
            Map entries = new HashMap();
            Map strings = new HashMap();

            for (int i = 0; i < stringIds.length; ++i) {
                int id = stringIds[i];
                if (id != 0) {
                    Pair originalText = null;
                    String resourceName = null;

                    try {
                        // The base name, such as "com.app:string/title", is re-qualified by
                        // lookupEntry with the archive package to find the archive id and text.
                        resourceName = this.baseResources.getResourceName(id);
                        originalText = this.lookupEntry(resourceName);
                        // With callback set, the base text is also cached so getStringMap can
                        // reuse it for this locale.
                        if (callback) {
                            String translated = this.baseResources.getString(id);
                            strings.put(resourceName, translated);
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }

                    // The entry keeps the archive id and text under the base resource name; a zero
                    // id or empty text is dropped.
                    if (originalText != null && ((Integer) originalText.first).intValue() != 0 && !TextUtils.isEmpty((CharSequence) originalText.second)) {
                        ResourceEntry entry = new ResourceEntry(((Integer) originalText.first).intValue(), resourceName, (CharSequence) originalText.second);
                        entries.put(resourceName, entry);
                    }
                }
            }

            // Stored even when empty, replacing the empty map lookupEntry may have put there
            // during the loop.
            this.entriesByLocale.put(locale, entries);
            if (strings.size() > 0) {
                this.stringsByLocale.put(locale, strings);
            }

            // Names from getHtmlFormat are matched under the app package, so only those entries
            // get their text parsed as HTML.
            List htmlResources = HotfixResourceManager.Companion.getHtmlFormat(this.getAssets());
            if (htmlResources != null) {
                for (String resName : (List<String>) htmlResources) {
                    if (!TextUtils.isEmpty(resName)) {
                        String key = this.packageName + ":string/" + resName;
                        ResourceEntry htmlEntry = (ResourceEntry) entries.get(key);
                        if (htmlEntry != null) {
                            htmlEntry.convertHtml();
                        }
                    }
                }
            }

        }
    }

    /**
     * Merges a pushed table whose keys are decimal resource ids written as text and whose values
     * are the texts for that locale key.
     */
    private void putStrings(String language, Map strings) {
        Map localized = (Map) this.entriesByLocale.get(language);
        if (localized == null) {
            localized = new HashMap();
            this.entriesByLocale.put(language, localized);
        }

        if (strings != null && strings.size() != 0) {
            for (Map.Entry entry : (Set<Map.Entry>) strings.entrySet()) {
                String idStr = (String) entry.getKey();
                String text = (String) entry.getValue();
                // parseInt below runs outside the try, so a digit string past the int range throws
                // out of this method.
                if (!TextUtils.isEmpty(idStr) && TextUtils.isDigitsOnly(idStr) && !TextUtils.isEmpty(text)) {
                    int id = Integer.parseInt(idStr);
                    int identifier = 0;
                    String resName = null;

                    try {
                        // The id resolves through this instance, then its name is moved to the app
                        // package, e.g. "x:string/title" becomes packageName + ":string/title",
                        // and looked up in the base resources for the app's id.
                        resName = this.getResourceName(id);
                        if (resName.contains("/")) {
                            resName = this.packageName + ":" + "string" + resName.substring(resName.lastIndexOf("/"));
                        } else {
                            resName = this.packageName + ":" + "string" + "/" + resName;
                        }

                        identifier = this.baseResources.getIdentifier(resName, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Any failure above leaves identifier at zero and skips the entry; an existing
                    // entry with the same name is replaced.
                    if (identifier != 0 && !TextUtils.isEmpty(resName)) {
                        ResourceEntry resourceEntry = new ResourceEntry(identifier, resName, text);
                        localized.put(resName, resourceEntry);
                    }
                }
            }

        }
    }

    /**
     * Returns the cached instance itself, not a copy, when it is non-empty; otherwise rebuilds
     * from the base resources.
     */
    public Map<String, String> getStringMap() {
        String locale = this.currentLocaleKey();
        Map cached = (Map) this.stringsByLocale.get(locale);
        if (cached != null && cached.size() > 0) {
            return cached;
        }

        int[] stringIds = this.loadStringIds();
        if (stringIds != null && stringIds.length != 0) {
            Map strings = new HashMap();

            for (int i = 0; i < stringIds.length; ++i) {
                int id = stringIds[i];
                if (id != 0) {
                    String resourceName = null;
                    String text = null;

                    try {
                        resourceName = this.baseResources.getResourceName(id);
                        text = this.baseResources.getString(id);
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }

                    if (!TextUtils.isEmpty(resourceName) && !TextUtils.isEmpty(text)) {
                        strings.put(resourceName, text);
                    }
                }
            }

            // Cached even when empty, but an empty cache is rebuilt next call; null is returned
            // only when no ids were found.
            this.stringsByLocale.put(locale, strings);
            return strings;
        } else {
            return null;
        }
    }

    public Map<String, ResourceEntry> getEntries() {
        String locale = this.currentLocaleKey();
        // Null before any load for this locale.
        return (Map) this.entriesByLocale.get(locale);
    }

    public Pair lookupEntry(String resourceName) {
        String locale = this.currentLocaleKey();
        Map entries = (Map) this.entriesByLocale.get(locale);
        if (entries == null) {
            // put returns the previous value, null here, so entries stays null and the lookup
            // falls through to the identifier path, while the empty map stays stored.
            entries = (Map) this.entriesByLocale.put(locale, new HashMap());
        }

        ResourceEntry entry = null;
        if (entries != null) {
            entry = (ResourceEntry) entries.get(resourceName);
        }

        if (entry == null) {
            int id = this.getIdentifier(this.qualifyStringName(resourceName), null, null);
            // A zero id means the archive has no such string, giving null.
            return id == 0 ? null : new Pair(id, this.getString(id));
        } else {
            return new Pair(entry.id, entry.getOriginalText());
        }
    }

    public List getLocalizedEntries(Context context) {
        Map entries = this.getEntries();
        return ResourceAttach.create(context).attachResources(context, entries);
    }

    public static final class Builder {
        private final Resources resources;
        private final String packageName;
        private final PackageManager packageManager;
        private String overridePackage;
        private String archivePackage;
        private String archivePath;

        public static Builder create(Context context) {
            return new Builder(context);
        }

        private Builder(Context context) {
            this.resources = context.getResources();
            this.packageName = context.getPackageName();
            this.packageManager = context.getPackageManager();
            this.overridePackage = this.packageName;
        }

        public DynamicResources buildWithCallback() {
            return this.build(true);
        }

        public DynamicResources build(boolean withCallback) {
            AssetManager assets = DynamicResources.newAssetManager();
            DynamicResources dynamicResources = new DynamicResources(assets, this);
            if (withCallback) {
                // The callback registers itself with the resource manager on construction.
                new LocaleCallback(dynamicResources);
            }

            return dynamicResources;
        }

        /**
         * Call before build, since the constructor reads the path and package once; an archive
         * PackageManager cannot parse keeps the app package.
         */
        public Builder setArchivePath(String archivePath) {
            this.archivePath = archivePath;
            this.archivePackage = this.packageName;
            PackageInfo packageInfo = this.packageManager.getPackageArchiveInfo(archivePath, 1);
            if (packageInfo != null) {
                this.archivePackage = packageInfo.packageName;
            }

            return this;
        }

        public Builder setOverridePackage(String override) {
            // Null or empty input keeps the current override package.
            if (override != null && override.length() > 0) {
                this.overridePackage = override;
            }

            return this;
        }
    }

    private static class LocaleCallback extends HotfixResourceManager.ResourceListener {
        LocaleCallback(DynamicResources resources) {
            this.register(resources);
        }

        @Override
        public void setActive(boolean active) {
            // The active flag also decides whether base texts are cached into stringsByLocale.
            this.resource.loadStrings(active);
        }

        @Override
        public void applyLocale(String key, Map values) {
            this.resource.putStrings(key, values);
        }
    }
}
