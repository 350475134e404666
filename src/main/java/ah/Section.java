/*
 * Holds a title, an optional id and a list that SectionCreator fills with Label objects when
 * reading. The version is fixed at construction, and SectionCreator does all the parcel writing
 * and reading.
 */
package ah;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class Section implements x.ParcelModel {

    public static final Parcelable.Creator CREATOR = new SectionCreator();
    /** Object version. */
    private final int version;
    /** Section title. */
    String title;
    /** List of labels. */
    ArrayList items;
    /** Section ID (optional). */
    String id;

    /**
     * A new instance starts at version 1 with an empty, non-null items list.
     */
    Section() {
        version = 1;
        items = new ArrayList();
    }

    /**
     * The id argument comes before the items list.
     */
    Section(int version, String title, String inId, ArrayList items) {
        this.version = version;
        this.title = title;
        id = inId;
        this.items = items;
    }

    public final int getVersion() {
        return version;
    }
    
    @Override
    public final void writeToParcel(Parcel pc, int flags) {
        SectionCreator.write(this, pc);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
