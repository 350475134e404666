/*
 * Holds everything needed to open an ad overlay and carries it between components as a Parcelable
 * stored inside an Intent. Each public constructor fills a fixed subset of fields, sets
 * orientation to 4 and sets type to mark which subset was used. The constructor that takes IBinder
 * handles rebuilds the object fields by unwrapping binders. The get...Binder methods do the
 * reverse. fromIntent and toIntent nest the instance in a one-entry Bundle under a single key, and
 * they must use the same key.
 */
package overlay;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.AppEventListener;
import com.google.android.gms.internal.OverlayHolder;
import com.google.android.gms.internal.AdWebView;

import z.BinderWrapper;
import z.RemoteObjectStub;
import core.Props;
import x.ParcelModel;
import util.PlayPolicy;

public final class AdOverlayInfo
    implements ParcelModel
{

    /**
     * Android finds this public static CREATOR when a Bundle or Parcel unpacks an AdOverlayInfo,
     * as getParcelable does in fromIntent; writing goes through AdOverlayInfoCreator.writeValues.
     */
    public static final AdOverlayInfoCreator CREATOR = new AdOverlayInfoCreator();
    public final com.google.android.gms.ads.internal.client.AdClient adClient;
    public final AdListener adListener;
    public final AppEventListener appEventListener;
    public final boolean dismissOnBack;
    public final OverlayHolder overlayHolder;
    public final String gmsgIntent;
    public final String gmsgUrl;
    public final IntentInfo intentInfo;
    public final Props props;
    public final int orientation;
    public final IntentLaunchListener listener;
    public final int flags;
    /**
     * Each public constructor sets this to mark which fields it filled: 1 keeps title and props; 2
     * keeps dismissOnBack only; 3 adds an app-event listener and overlay holder with either gmsg
     * strings or a url; 4 carries intentInfo and no web view.
     */
    public final int type;
    public final String url;
    public final PlayPolicy playPolicy;
    public final AdWebView webView;
    public final String title;

    /**
     * Rebuilds an instance from binder handles: each IBinder passes through
     * RemoteObjectStub.toRemoteObject and BinderWrapper.unwrap and is then cast to its field type,
     * undoing the get...Binder methods below; plain values are stored as given.
     */
    AdOverlayInfo(int orientation, IntentInfo intentInfo, IBinder clientBinder, IBinder adListenerBinder, IBinder webViewBinder, IBinder appEventBinder, String gmsgUrl, boolean dismissOnBack, 
            String gmsgIntent, IBinder listenerBinder, int flags, int type, String url, PlayPolicy playPolicy, 
            IBinder overlayBinder, String title, Props props)
    {
        this.orientation = orientation;
        this.intentInfo = intentInfo;
        adClient = (com.google.android.gms.ads.internal.client.AdClient)BinderWrapper.unwrap(RemoteObjectStub.toRemoteObject(clientBinder));
        adListener = (AdListener)BinderWrapper.unwrap(RemoteObjectStub.toRemoteObject(adListenerBinder));
        webView = (AdWebView)BinderWrapper.unwrap(RemoteObjectStub.toRemoteObject(webViewBinder));
        appEventListener = (AppEventListener)BinderWrapper.unwrap(RemoteObjectStub.toRemoteObject(appEventBinder));
        this.gmsgUrl = gmsgUrl;
        this.dismissOnBack = dismissOnBack;
        this.gmsgIntent = gmsgIntent;
        listener = (IntentLaunchListener)BinderWrapper.unwrap(RemoteObjectStub.toRemoteObject(listenerBinder));
        this.flags = flags;
        this.type = type;
        this.url = url;
        this.playPolicy = playPolicy;
        overlayHolder = (OverlayHolder)BinderWrapper.unwrap(RemoteObjectStub.toRemoteObject(overlayBinder));
        this.title = title;
        this.props = props;
    }

    /**
     * This constructor and the next both produce type 3: this one keeps gmsgIntent and gmsgUrl and
     * leaves url null, the next keeps url and leaves both gmsg strings null.
     */
    public AdOverlayInfo(com.google.android.gms.ads.internal.client.AdClient client, AdListener adListener, AppEventListener appEventListener, IntentLaunchListener listener, AdWebView webView, 
            boolean dismissOnBack, int flags, String gmsgIntent, String gmsgUrl, PlayPolicy playPolicy, OverlayHolder overlayHolder)
    {
        orientation = 4;
        intentInfo = null;
        adClient = client;
        this.adListener = adListener;
        this.webView = webView;
        this.appEventListener = appEventListener;
        this.gmsgUrl = gmsgUrl;
        this.dismissOnBack = dismissOnBack;
        this.gmsgIntent = gmsgIntent;
        this.listener = listener;
        this.flags = flags;
        type = 3;
        url = null;
        this.playPolicy = playPolicy;
        this.overlayHolder = overlayHolder;
        title = null;
        props = null;
    }

    public AdOverlayInfo(com.google.android.gms.ads.internal.client.AdClient client, AdListener adListener, AppEventListener appEventListener, IntentLaunchListener listener, AdWebView webView, 
            boolean dismissOnBack, int flags, String url, PlayPolicy playPolicy, OverlayHolder overlayHolder)
    {
        orientation = 4;
        intentInfo = null;
        adClient = client;
        this.adListener = adListener;
        this.webView = webView;
        this.appEventListener = appEventListener;
        gmsgUrl = null;
        this.dismissOnBack = dismissOnBack;
        gmsgIntent = null;
        this.listener = listener;
        this.flags = flags;
        type = 3;
        this.url = url;
        this.playPolicy = playPolicy;
        this.overlayHolder = overlayHolder;
        title = null;
        props = null;
    }

    /**
     * Type 1 form: no app-event listener or overlay holder, dismissOnBack forced to false, title
     * and props kept.
     */
    public AdOverlayInfo(com.google.android.gms.ads.internal.client.AdClient client, AdListener adListener, IntentLaunchListener listener, AdWebView webView, int flags, PlayPolicy playPolicy, 
            String title, Props props)
    {
        orientation = 4;
        intentInfo = null;
        adClient = client;
        this.adListener = adListener;
        this.webView = webView;
        appEventListener = null;
        gmsgUrl = null;
        dismissOnBack = false;
        gmsgIntent = null;
        this.listener = listener;
        this.flags = flags;
        type = 1;
        url = null;
        this.playPolicy = playPolicy;
        overlayHolder = null;
        this.title = title;
        this.props = props;
    }

    /**
     * Type 2 form: like type 1 but keeps the given dismissOnBack and leaves title and props null.
     */
    public AdOverlayInfo(com.google.android.gms.ads.internal.client.AdClient client, AdListener adListener, IntentLaunchListener listener, AdWebView webView, boolean dismissOnBack, int flags, PlayPolicy playPolicy)
    {
        orientation = 4;
        intentInfo = null;
        adClient = client;
        this.adListener = adListener;
        this.webView = webView;
        appEventListener = null;
        gmsgUrl = null;
        this.dismissOnBack = dismissOnBack;
        gmsgIntent = null;
        this.listener = listener;
        this.flags = flags;
        type = 2;
        url = null;
        this.playPolicy = playPolicy;
        overlayHolder = null;
        title = null;
        props = null;
    }

    /**
     * Type 4 form: carries an IntentInfo instead of a web view, and flags is fixed at -1.
     */
    public AdOverlayInfo(IntentInfo intentInfo, com.google.android.gms.ads.internal.client.AdClient client, AdListener adListener, IntentLaunchListener listener, PlayPolicy playPolicy)
    {
        orientation = 4;
        this.intentInfo = intentInfo;
        adClient = client;
        this.adListener = adListener;
        webView = null;
        appEventListener = null;
        gmsgUrl = null;
        dismissOnBack = false;
        gmsgIntent = null;
        this.listener = listener;
        flags = -1;
        type = 4;
        url = null;
        this.playPolicy = playPolicy;
        overlayHolder = null;
        title = null;
        props = null;
    }

    public static AdOverlayInfo fromIntent(Intent intent)
    {
        AdOverlayInfo info = null;
        try
        {
            // getBundleExtra returns null when the extra is absent; setClassLoader then throws,
            // and the catch below turns that into a null result.
            Bundle bundle = intent.getBundleExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo");
            // The Bundle needs this class loader to resolve AdOverlayInfo and its CREATOR while
            // unparceling; without it getParcelable can fail.
            bundle.setClassLoader(AdOverlayInfo.class.getClassLoader());
            // The same key names both the intent extra and the entry inside the bundle, matching
            // toIntent.
            info = (AdOverlayInfo)bundle.getParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo");
        }
        catch(Exception e)
        {
            // missing or unreadable extras yield null
        }
        return info;
    }

    public static void toIntent(Intent intent, AdOverlayInfo info)
    {
        // Capacity 1 because the bundle holds only this parcelable; nesting it in a Bundle lets
        // fromIntent set a class loader before unparceling.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", info);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
    }

    final IBinder getClientBinder()
    {
        // Each get...Binder method wraps its field with BinderWrapper and returns the binder, the
        // inverse of the unwrapping in the binder-taking constructor.
        return BinderWrapper.wrap(adClient).asBinder();
    }

    final IBinder getAdListenerBinder()
    {
        return BinderWrapper.wrap(adListener).asBinder();
    }

    final IBinder getWebViewBinder()
    {
        return BinderWrapper.wrap(webView).asBinder();
    }

    final IBinder getAppEventBinder()
    {
        return BinderWrapper.wrap(appEventListener).asBinder();
    }

    @Override
    public final int describeContents()
    {
        // 0 declares that the marshalled contents include no file descriptors.
        return 0;
    }

    final IBinder getOverlayBinder()
    {
        return BinderWrapper.wrap(overlayHolder).asBinder();
    }

    final IBinder getListenerBinder()
    {
        return BinderWrapper.wrap(listener).asBinder();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags)
    {
        // The field layout lives in AdOverlayInfoCreator.writeValues, which receives this instance
        // and the caller's flags.
        AdOverlayInfoCreator.writeValues(this, parcel, parcelFlags);
    }
}
