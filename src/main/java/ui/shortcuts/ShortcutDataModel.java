/*
 * Value record for one shortcut row: title, image id imag, action url and description. equals
 * compares the four fields in that order. hashCode combines them with the multiplier 31. toString
 * prints them under the label ShortcutsDataModel.
 */
package ui.shortcuts;

import kotlin.jvm.internal.Intrinsics;

public final class ShortcutDataModel {
    public final String title;
    public final int imag;
    public final String url;
    public final String description;

    public ShortcutDataModel(String title, int imag, String url, String description) {
        // Only title goes through checkNotNullParameter. url and description are stored as given.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.imag = imag;
        this.url = url;
        this.description = description;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ShortcutDataModel)) {
            return false;
        }
        ShortcutDataModel other = (ShortcutDataModel) that;
        // Intrinsics.areEqual treats two nulls as equal, so null url or description values compare
        // without throwing.
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (this.imag != other.imag) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Result is ((title.hashCode()*31 + imag)*31 + url.hashCode())*31 + description hash; for
        // example, with title hash 1, imag 2, url hash 3 and a null description, the result is
        // ((31+2)*31+3)*31 = 31806. title and url are dereferenced directly, so a null url throws
        // here, while a null description counts as 0.
        int result = this.title.hashCode();
        int result2 = result * 31;
        result2 += Integer.hashCode(this.imag);
        result = result2 * 31;
        result2 = result + this.url.hashCode();
        result = result2 * 31;
        String str = this.description;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "ShortcutsDataModel(title=" + this.title + ", imag=" + this.imag + ", url=" + this.url + ", description=" + this.description + ")";
    }
}
