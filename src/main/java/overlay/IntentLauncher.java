/*
 * Builds a VIEW intent from an IntentInfo and launches it, returning whether the launch succeeded.
 * A null info, an empty url, a component name without a slash, or an ActivityNotFoundException
 * each give false. On success the optional listener is notified before true is returned.
 */
package overlay;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ov;

import core.BillingManager;
import util.Logger;

public final class IntentLauncher
{

    public IntentLauncher()
    {
    }

    public static boolean launchIntent(Context context, IntentInfo info, IntentLaunchListener listener)
    {
        if(info == null)
        {
            Logger.isLoggable(Log.WARN);
            return false;
        }
        Intent intent = new Intent();
        if(TextUtils.isEmpty(info.url))
        {
            Logger.isLoggable(Log.WARN);
            return false;
        }
        // A non-empty mimeType needs setDataAndType, because Intent.setData clears any type that
        // was set.
        if(TextUtils.isEmpty(info.mimeType))
            intent.setData(Uri.parse(info.url));
        else
            intent.setDataAndType(Uri.parse(info.url), info.mimeType);
        intent.setAction("android.intent.action.VIEW");
        if(!TextUtils.isEmpty(info.packageName))
            intent.setPackage(info.packageName);
        if(!TextUtils.isEmpty(info.componentName))
        {
            // expected form: "package/class"
            String[] parts = info.componentName.split("/", 2);
            // With a limit of 2 the split happens at the first slash only: "pkg/cls.Main" gives
            // pkg and cls.Main, and "a/b/c" gives a and b/c; a name with no slash aborts the
            // launch.
            if(parts.length < 2)
            {
                Logger.isLoggable(Log.WARN);
                return false;
            }
            intent.setClassName(parts[0], parts[1]);
        }
        String flagsValue = info.intentFlags;
        if(!TextUtils.isEmpty(flagsValue))
        {
            int parsedFlags;
            try
            {
                parsedFlags = Integer.parseInt(flagsValue);
            }
            catch(NumberFormatException e)
            {
                Logger.isLoggable(Log.WARN);
                // An unparsable flags string adds no flags instead of aborting the launch.
                parsedFlags = 0;
            }
            // Clears the four URI-permission grant bits from whatever number arrives. For example,
            // "268435457" (0x10000001, NEW_TASK plus GRANT_READ_URI_PERMISSION) becomes
            // 0x10000000.
            parsedFlags &= ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            intent.addFlags(parsedFlags);
        }
        try
        {
            Logger.isLoggable(Log.VERBOSE);
            BillingManager.initialize();
            ov.a(context, intent);
            // The listener runs only when the launch call returns normally; an
            // ActivityNotFoundException skips it and yields false.
            if(listener != null)
                listener.onIntentLaunched();
            return true;
        }
        catch(ActivityNotFoundException e)
        {
            Logger.isLoggable(Log.WARN);
        }
        return false;
    }
}
