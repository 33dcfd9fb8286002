/*
 * All three fields are final and set once in the constructor, so an item never changes while the
 * picker shows it.
 */
package languages;

/**
 * One row of the language picker: the stored code (e.g. "vi_VN"), its flag and its own name.
 */
public final class LanguageItem {
    public final String code;
    public final int icon;
    public final String name;

    public LanguageItem(String code, int icon, String name) {
        this.code = code;
        this.icon = icon;
        this.name = name;
    }
}
