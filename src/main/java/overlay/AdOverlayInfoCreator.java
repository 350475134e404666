/*
 * Turns an ad overlay description into one parcel object block and back. writeValues places
 * seventeen numbered fields between beginObjectHeader and finishObjectHeader. createFromParcel
 * reads the block header to learn where the block ends, then reads one field header at a time and
 * dispatches on its id until it reaches that end. Null strings, binders and nested records are not
 * written, so on reading the matching local keeps its null default, while the ints and the boolean
 * are always written. Nested records are read by their own CREATOR through
 * ParcelReader.createParcelable, which moves the position to the field's end afterwards.
 */
package overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import core.Props;
import util.PlayPolicy;
import x.ParcelParseException;
import x.ParcelReader;
import x.ParcelWriter;

/**
 * Creator for AdOverlayInfo. Field ids 1 to 17 follow the parcel constructor's argument order;
 * the wrapped objects cross as binders.
 */
public final class AdOverlayInfoCreator implements Parcelable.Creator {

    /**
     * The flags parameter is only passed on to the nested parcelables. The int written at id 11 is
     * the info's own flags field, which is unrelated to this parameter.
     */
    static void writeValues(AdOverlayInfo info, Parcel parcel, int flags)
    {
        // start is the payload position just after the size placeholder. finishObjectHeader
        // patches the size as the end position minus start, so every field must be written between
        // these two calls.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, info.orientation);
        ParcelWriter.writeParcelable(parcel, 2, info.intentInfo, flags);
        // writeStrongBinder writes nothing for null, so an info without a client has no id 3 in
        // the parcel and the reader leaves clientBinder null.
        ParcelWriter.writeStrongBinder(parcel, 3, info.getClientBinder());
        ParcelWriter.writeStrongBinder(parcel, 4, info.getAdListenerBinder());
        ParcelWriter.writeStrongBinder(parcel, 5, info.getWebViewBinder());
        ParcelWriter.writeStrongBinder(parcel, 6, info.getAppEventBinder());
        ParcelWriter.writeString(parcel, 7, info.gmsgUrl);
        ParcelWriter.writeBoolean(parcel, 8, info.dismissOnBack);
        ParcelWriter.writeString(parcel, 9, info.gmsgIntent);
        ParcelWriter.writeStrongBinder(parcel, 10, info.getListenerBinder());
        ParcelWriter.writeInt(parcel, 11, info.flags);
        ParcelWriter.writeInt(parcel, 12, info.type);
        ParcelWriter.writeString(parcel, 13, info.url);
        ParcelWriter.writeParcelable(parcel, 14, info.playPolicy, flags);
        ParcelWriter.writeStrongBinder(parcel, 15, info.getOverlayBinder());
        ParcelWriter.writeString(parcel, 16, info.title);
        ParcelWriter.writeParcelable(parcel, 17, info.props, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // end is an absolute position in the parcel, not a length.
        int end = ParcelReader.validateObjectHeader(parcel);
        // These values stand for any field absent from the parcel: 0, false or null.
        int orientation = 0;
        IntentInfo intentInfo = null;
        IBinder clientBinder = null;
        IBinder adListenerBinder = null;
        IBinder webViewBinder = null;
        IBinder appEventBinder = null;
        String gmsgUrl = null;
        boolean dismissOnBack = false;
        String gmsgIntent = null;
        IBinder listenerBinder = null;
        int flags = 0;
        int type = 0;
        String url = null;
        PlayPolicy playPolicy = null;
        IBinder overlayBinder = null;
        String title = null;
        Props props = null;
        while(parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id. The high bits hold either the
            // payload size or the 0xFFFF marker for a size int that follows, and ParcelReader
            // decodes them.
            switch(0xffff & header)
            {
            case 1: orientation = ParcelReader.readInt(parcel, header); break;
            case 2: intentInfo = (IntentInfo)ParcelReader.createParcelable(parcel, header, IntentInfo.CREATOR); break;
            case 3: clientBinder = ParcelReader.readStrongBinder(parcel, header); break;
            case 4: adListenerBinder = ParcelReader.readStrongBinder(parcel, header); break;
            case 5: webViewBinder = ParcelReader.readStrongBinder(parcel, header); break;
            case 6: appEventBinder = ParcelReader.readStrongBinder(parcel, header); break;
            case 7: gmsgUrl = ParcelReader.readString(parcel, header); break;
            case 8: dismissOnBack = ParcelReader.readBoolean(parcel, header); break;
            case 9: gmsgIntent = ParcelReader.readString(parcel, header); break;
            case 10: listenerBinder = ParcelReader.readStrongBinder(parcel, header); break;
            case 11: flags = ParcelReader.readInt(parcel, header); break;
            case 12: type = ParcelReader.readInt(parcel, header); break;
            case 13: url = ParcelReader.readString(parcel, header); break;
            case 14: playPolicy = (PlayPolicy)ParcelReader.createParcelable(parcel, header, PlayPolicy.CREATOR); break;
            case 15: overlayBinder = ParcelReader.readStrongBinder(parcel, header); break;
            case 16: title = ParcelReader.readString(parcel, header); break;
            case 17: props = (Props)ParcelReader.createParcelable(parcel, header, Props.CREATOR); break;
            // An unknown id is skipped by its announced size, so a parcel carrying an id above 17
            // still reads.
            default: ParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        // A field whose payload runs past end leaves the position beyond it. The loop then exits,
        // and this check refuses the block rather than treating the next object's bytes as read.
        if(parcel.dataPosition() != end)
            throw new ParcelParseException("Overread allowed size end=" + end, parcel);
        // The arguments follow field ids 1 to 17 in order.
        return new AdOverlayInfo(orientation, intentInfo, clientBinder, adListenerBinder, webViewBinder, appEventBinder, gmsgUrl, dismissOnBack,
                gmsgIntent, listenerBinder, flags, type, url, playPolicy, overlayBinder, title, props);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new AdOverlayInfo[size];
    }
}
