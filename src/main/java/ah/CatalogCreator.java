/*
 * Writes a Catalog to a parcel as one headed block of fields with ids 1 to 20, and reads such a
 * block back into a new Catalog. Strings, ints and the boolean go through ParcelWriter and
 * ParcelReader directly. The range is a nested parcelable, and the five lists are typed lists
 * whose elements are rebuilt with the creator chosen for each id. Reading collects every field
 * into locals first, then passes them all to the full Catalog constructor in one call.
 */
package ah;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class CatalogCreator implements Parcelable.Creator {

    static void write(Catalog catalog, Parcel pc, int flags) {
        // This value must reach finishObjectHeader after the last field, so new fields belong
        // between these two calls.
        int blockStart = x.ParcelWriter.beginObjectHeader(pc);
    
        x.ParcelWriter.writeInt(pc, 1, catalog.getVersion());
        x.ParcelWriter.writeString(pc, 2, catalog.title);
        x.ParcelWriter.writeString(pc, 3, catalog.subtitle);
        x.ParcelWriter.writeString(pc, 4, catalog.author);
        x.ParcelWriter.writeString(pc, 5, catalog.publisher);
        x.ParcelWriter.writeString(pc, 6, catalog.language);
        x.ParcelWriter.writeString(pc, 7, catalog.isbn);
        x.ParcelWriter.writeString(pc, 8, catalog.url);
        x.ParcelWriter.writeString(pc, 9, catalog.imageUrl);
        x.ParcelWriter.writeInt(pc, 10, catalog.pageCount);
        x.ParcelWriter.writeTypedList(pc, 11, catalog.chapters);
        // The caller's flags are passed on only to the nested range; the other writes take none.
        x.ParcelWriter.writeParcelable(pc, 12, catalog.range, flags);
        x.ParcelWriter.writeTypedList(pc, 13, catalog.notes);
        x.ParcelWriter.writeString(pc, 14, catalog.summary);
        x.ParcelWriter.writeString(pc, 15, catalog.source);
        // Ids 17 and 19 are written before 16 and 18. This is allowed because the reader
        // dispatches on the id in each header and does not depend on the order of fields on the
        // wire.
        x.ParcelWriter.writeBoolean(pc, 17, catalog.published);
        x.ParcelWriter.writeTypedList(pc, 16, catalog.tags);
        x.ParcelWriter.writeTypedList(pc, 19, catalog.attributes);
        x.ParcelWriter.writeTypedList(pc, 18, catalog.items);
        x.ParcelWriter.writeTypedList(pc, 20, catalog.records);
        x.ParcelWriter.finishObjectHeader(pc, blockStart);
    }
    
    @Override
    public final Object createFromParcel(Parcel pc) {
        // The returned end position bounds the field loop below.
        int blockEnd = x.ParcelReader.validateObjectHeader(pc);
        
        int version = 0;
        String title = null;
        String subtitle = null;
        String author = null;
        String publisher = null;
        String language = null;
        String isbn = null;
        String url = null;
        String imageUrl = null;
        int pageCount = 0;
        // Lists default to empty lists rather than null, so a parcel without ids 11, 13, 16, 18,
        // 19 or 20 still yields non-null lists, as the no-arg Catalog constructor does.
        ArrayList chapters = new ArrayList();
        // The range stays null when id 12 is absent.
        TimeRange range = null;
        ArrayList notes = new ArrayList();
        String summary = null;
        String source = null;
        ArrayList tags = new ArrayList();
        // When id 17 is absent, published reads as false and pageCount as 0.
        boolean published = false;
        ArrayList items = new ArrayList();
        ArrayList attributes = new ArrayList();
        ArrayList records = new ArrayList();
        
        while (pc.dataPosition() < blockEnd) {
            int block = pc.readInt();
            
            // Only the low 16 bits select the field. For example, a header of 0x00100011 selects
            // id 17, the published flag.
            switch (0xFFFF & block) {
            case 1:
                version = x.ParcelReader.readInt(pc, block);
                break;
            case 2:
                title = x.ParcelReader.readString(pc, block);
                break;
            case 3:
                subtitle = x.ParcelReader.readString(pc, block);
                break;
            case 4:
                author = x.ParcelReader.readString(pc, block);
                break;
            case 5:
                publisher = x.ParcelReader.readString(pc, block);
                break;
            case 6:
                language = x.ParcelReader.readString(pc, block);
                break;
            case 7:
                isbn = x.ParcelReader.readString(pc, block);
                break;
            case 8:
                url = x.ParcelReader.readString(pc, block);
                break;
            case 9:
                imageUrl = x.ParcelReader.readString(pc, block);
                break;
            case 10:
                pageCount = x.ParcelReader.readInt(pc, block);
                break;
            case 11:
                chapters = x.ParcelReader.createTypedList(pc, block, Record.CREATOR);
                break;
            case 12:
                range = (TimeRange) x.ParcelReader.createParcelable(pc, block, TimeRange.CREATOR);
                break;
            case 13:
                notes = x.ParcelReader.createTypedList(pc, block, geometry.GeoPoint2.CREATOR);
                break;
            case 14:
                summary = x.ParcelReader.readString(pc, block);
                break;
            case 15:
                source = x.ParcelReader.readString(pc, block);
                break;
            case 16:
                tags = x.ParcelReader.createTypedList(pc, block, Section.CREATOR);
                break;
            case 17:
                published = x.ParcelReader.readBoolean(pc, block);
                break;
            case 18:
                items = x.ParcelReader.createTypedList(pc, block, Item.CREATOR);
                break;
            case 19:
                attributes = x.ParcelReader.createTypedList(pc, block, Attribute.CREATOR);
                break;
            case 20:
                records = x.ParcelReader.createTypedList(pc, block, Attribute.CREATOR);
                break;
            // Unknown ids are skipped, so a block carrying extra fields still parses.
            default:
                x.ParcelReader.skipUnknownField(pc, block);
                break;
            }
        }
        
        // The loop exits once the position reaches or passes blockEnd, so this throws only when
        // the last field was read past the end of the block.
        if (pc.dataPosition() != blockEnd) {
            throw new x.ParcelParseException("Overread allowed size end=" + blockEnd, pc);
        }
        
        // The arguments follow the constructor's parameter order, not the wire order of the ids.
        return new Catalog(version, title, subtitle, author, publisher,
            language, isbn, url, imageUrl, pageCount, chapters, range, notes,
            summary, source, tags, published, items, attributes, records);
    }


    @Override
    public final Object[] newArray(int size) {
        return new Catalog[size];
    }
}
