/*
 * Round-trips parcel records through the ParcelWriter block format. It also checks that readers
 * skip unknown field ids and refuse blocks whose declared size is wrong. roundTrip writes a
 * record, rewinds, reads it through the creator and requires the read to stop exactly at the
 * parcel's data size, so any creator that leaves bytes behind fails the test.
 */
package ah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import geometry.GeoPoint2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import parcelable.IntBoolParcel;

@RunWith(RobolectricTestRunner.class)
public class ParcelRecordsTest {

    private static Object roundTrip(Parcelable value, Parcelable.Creator creator) {
        Parcel p = Parcel.obtain();
        value.writeToParcel(p, 0);
        p.setDataPosition(0);
        Object back = creator.createFromParcel(p);
        // The position equals the data size only when the reader consumed the whole block and
        // nothing after it.
        assertEquals(p.dataSize(), p.dataPosition());
        p.recycle();
        return back;
    }

    @Test
    public void catalogWithNestedRecordsAndListsRoundTrips() {
        Catalog catalog = Catalog.newBuilder().setTitle("Atlas").build();
        catalog.pageCount = 12;
        catalog.published = true;
        catalog.range = new TimeRange(1, 10L, 20L);
        // The last argument is null, so that field is not written and must come back null, as
        // checked below.
        catalog.chapters.add(new Record(1, "One", "note", new TimeRange(1, 1L, 2L),
            new Attribute(1, "k", "v"), null));
        catalog.notes.add(new GeoPoint2(55.75, 37.62));
        catalog.items.add(new Item(1, "box", null, "wooden", null));
        catalog.attributes.add(new Attribute(1, "colour", "red"));

        Catalog back = (Catalog) roundTrip(catalog, Catalog.CREATOR);
        assertEquals("Atlas", back.title);
        assertEquals(12, back.pageCount);
        assertTrue(back.published);
        assertEquals(20L, back.range.end);
        Record record = (Record) back.chapters.get(0);
        assertEquals("note", record.note);
        assertEquals(2L, record.range.end);
        assertEquals("v", record.first.value);
        assertEquals(null, record.last);
        assertEquals(new GeoPoint2(55.75, 37.62), back.notes.get(0));
        assertEquals("wooden", ((Item) back.items.get(0)).description);
        assertEquals("red", ((Attribute) back.attributes.get(0)).value);
        // tags was never filled, and the read catalog still has an empty, non-null tags list.
        assertTrue(back.tags.isEmpty());

        IntBoolParcel flags = (IntBoolParcel) roundTrip(new IntBoolParcel(2, true, 7, false), IntBoolParcel.CREATOR);
        assertEquals(7, flags.value);
        assertTrue(flags.firstFlag);
    }

    @Test
    public void unknownFieldIsSkipped() {
        Parcel p = Parcel.obtain();
        int start = x.ParcelWriter.beginObjectHeader(p);
        // Id 99 comes before id 2, so the reader must skip past it by its size before it can read
        // the name.
        x.ParcelWriter.writeString(p, 99, "from a newer writer");
        x.ParcelWriter.writeString(p, 2, "name");
        x.ParcelWriter.finishObjectHeader(p, start);
        p.setDataPosition(0);
        Attribute back = (Attribute) Attribute.CREATOR.createFromParcel(p);
        assertEquals("name", back.name);
        p.recycle();
    }

    @Test
    public void overrunningBlockIsRefused() {
        // A block whose size ends inside its last field.
        Parcel p = Parcel.obtain();
        int start = x.ParcelWriter.beginObjectHeader(p);
        x.ParcelWriter.writeString(p, 2, "name");
        // end is the position just after the string field's payload.
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        // The block size is set 4 bytes short. The string field's own size therefore carries the
        // reader past the block's end, and the end check throws.
        p.writeInt(end - start - 4);
        p.setDataPosition(0);
        assertThrows(x.ParcelParseException.class, () -> Attribute.CREATOR.createFromParcel(p));

        // A block that claims more bytes than the parcel holds.
        p.setDataPosition(start - 4);
        // 1000 is more than the parcel holds, so validateObjectHeader throws before any field is
        // read.
        p.writeInt(1000);
        p.setDataPosition(0);
        assertThrows(x.ParcelParseException.class, () -> IntBoolParcel.CREATOR.createFromParcel(p));
        p.recycle();
    }
}
