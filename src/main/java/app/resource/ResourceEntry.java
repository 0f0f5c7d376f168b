/*
 * Holds one string resource's id, full name and original text, plus an optional translation set
 * later through setTranslation.
 */
package app.resource;

import android.text.Html;

import com.briretia.dynamic_resource.parese.ClassCompat;

public final class ResourceEntry {
    public final int id;
    public final String resourceName;
    private CharSequence originalText;
    public CharSequence translatedText;
    public int translatedId;

    public ResourceEntry(int id, String resourceName, CharSequence originalText) {
        this.translatedText = null;
        // Stays -1 until setTranslation supplies an id.
        this.translatedId = -1;
        this.id = id;
        this.resourceName = resourceName;
        this.originalText = originalText;
    }

    public CharSequence getOriginalText() {
        return this.originalText;
    }

    public CharSequence getTranslatedText() {
        return this.translatedText;
    }

    // Falls back to the original text unless both texts measure differently.
    public CharSequence getDisplayText() {
        // Requires setTranslation with non-null text first, since both texts are converted with
        // toString.
        int translatedLength = ClassCompat.INSTANCE.measure(this.translatedText.toString());
        int originalLength = ClassCompat.INSTANCE.measure(this.originalText.toString());
        return translatedLength != originalLength ? this.translatedText : this.originalText;
    }

    public void convertHtml() {
        // A second call would reparse the already rendered plain text, so loadStrings calls it
        // only on fresh entries.
        this.originalText = Html.fromHtml(this.originalText.toString());
    }

    public boolean hasTranslation() {
        // False when the original text is null; otherwise translatedText must be set, e.g.
        // original "Hi" with translation "Hi" gives false.
        return this.originalText != null
                && !this.originalText.toString().equals(this.translatedText.toString());
    }

    public void setTranslation(int translatedId, CharSequence translatedText) {
        this.translatedId = translatedId;
        this.translatedText = translatedText;
    }
}
