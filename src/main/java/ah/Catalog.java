package ah;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Book record that travels as a parcel. CatalogCreator writes each field under a fixed numeric id,
 * so those ids, not the order of the fields here, define the wire format.
 */
public final class Catalog implements x.ParcelModel {

    public static final Parcelable.Creator CREATOR = new CatalogCreator();
    /** Object version. */
    private final int version;

    /** Book title. */
    String title;
    /** Book subtitle. */
    String subtitle;
    /** Book author. */
    String author;
    /** Book publisher. */
    String publisher;
    /** Book language. */
    String language;
    /** Book unique identifier. */
    String isbn;
    /** Book canonical reference URL (optional). */
    String url;
    /** Book cover image URL (optional). */
    String imageUrl;
    /** Book page count (optional). */
    int pageCount;
    /** Book chapters (optional). */
    ArrayList chapters;
    /** Book time range (optional). */
    TimeRange range;
    /** Book notes (optional). */
    ArrayList notes;
    /** Book summary texts (optional). */
    String summary;
    /** Book source (optional). */
    String source;
    /** Book tags (optional). */
    ArrayList tags;
    /** Book published status. */
    boolean published;

    /** Book list of items. */
    ArrayList items;
    /** Book extra attributes. */
    ArrayList attributes;
    /** Book record list. */
    ArrayList records;

    /**
     * Starts at version 1 with every list empty rather than null. Strings and range stay null,
     * pageCount is 0 and published is false.
     */
    Catalog() {
        version = 1;
        chapters = new ArrayList();
        notes = new ArrayList();
        tags = new ArrayList();
        items = new ArrayList();
        attributes = new ArrayList();
        records = new ArrayList();
    }

    /**
     * Stores each argument as given, lists included, so the caller's list objects become this
     * catalog's lists.
     */
    Catalog(int version, String title, String subtitle, String author,
        String publisher, String language, String isbn, String url,
        String imageUrl, int pageCount, ArrayList chapters, TimeRange range,
        ArrayList notes, String summary, String source, ArrayList tags,
        boolean published, ArrayList items, ArrayList attributes, ArrayList records)
    {
        this.version = version;
        this.title = title;
        this.subtitle = subtitle;
        this.author = author;
        this.publisher = publisher;
        this.language = language;
        this.isbn = isbn;
        this.url = url;
        this.imageUrl = imageUrl;
        this.pageCount = pageCount;
        this.chapters = chapters;
        this.range = range;
        this.notes = notes;
        this.summary = summary;
        this.source = source;
        this.tags = tags;
        this.published = published;
        this.items = items;
        this.attributes = attributes;
        this.records = records;
    }

    public final int getVersion() {
        return version;
    }

    /**
     * Forwards flags because range is written as a nested parcelable.
     */
    @Override
    public final void writeToParcel(Parcel pc, int flags) {
        CatalogCreator.write(this, pc, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Each call wraps a fresh default catalog, so two builders never share one.
     */
    public static CatalogBuilder newBuilder() {
        return new CatalogBuilder(new Catalog());
    }

}
