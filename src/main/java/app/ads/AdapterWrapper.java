/*
 * Plays several unrelated roles, picked by the constructor used and by the int type. Its
 * collaborators sit in three untyped fields, source, delegate and extra, whose meaning changes
 * with the role. The roles are: binding a device-ID service and passing an identifier to an
 * OaidCallback; decoding bitmaps and detecting image types from a ByteBuffer (type 1), an
 * InputStreamRewinder (type 2) or a ParcelFileDescriptorRewinder (other types); reporting sizes
 * from ExtendedFloatingActionButton fields; forwarding custom-event interstitial callbacks to a
 * MediationInterstitialListener; and printing a Response when type is 0. Each method casts the
 * fields to what its role's constructor stored, so it must be called only on a wrapper built for
 * that role.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.io.ByteBufferInputStream;
import app.io.ByteBuffers;
import app.io.SourceStream;
import app.oaid.DeviceIdService;
import app.oaid.OaidCallback;
import app.oaid.OaidListener;
import app.oaid.OpenIdProxy;
import app.oaid.OpenIdService;
import app.parser.HeaderParser;
import app.pool.ByteArrayPool;
import app.util.AppContextHolder;
import app.widget.ViewSize;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.x_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import play.review.ServiceConnectionImpl;

public final class AdapterWrapper implements CustomEventInterstitialListener, ViewSize {
    /**
     * Selects the branch in decodeBitmap, getImageType and toString. In the Context constructor it
     * also selects the ServiceConnectionImpl code.
     */
    public final int type;
    /**
     * This is the only non-final field. getOaid and getOpenId read it after bindService and treat
     * null as "no service available".
     */
    public Object delegate;
    public final Object extra;
    public final Object source;

    /**
     * Type 9 builds the connection with code 4 and every other type uses code 1. Both keep the
     * context in source, and delegate starts as null.
     */
    public AdapterWrapper(Context context, int type) {
        this.type = type;
        if (type != 9) {
            extra = new ServiceConnectionImpl(this, 1);
            source = context;
        } else {
            extra = new ServiceConnectionImpl(this, 4);
            source = context;
        }
    }

    /**
     * The result depends on what delegate holds when the bind returns. If the bind succeeds and
     * delegate is already set, the service's identifier goes to onResult. In every other case the
     * request's listener gets "no oaid". Any Throwable, including a bad cast, goes to onError with
     * its message.
     */
    public final void getOaid(OaidCallback callback) {
        try {
            Intent intent = new Intent();
            intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
            if (((Context)source).bindService(intent, (ServiceConnection)extra, 1)) {
                DeviceIdService oaidService = (DeviceIdService) delegate;
                if (oaidService != null) {
                    callback.onResult(oaidService.getOaid(), false);
                    return;
                }
            }
            ((OaidListener)callback.request.listener).onFailure("no oaid");
        } catch (Throwable e) {
            callback.onError(e.getMessage());
        }
    }

    /**
     * Returns at once on the main thread, because this method blocks the caller for three seconds
     * while it waits for the service.
     */
    public final void getOpenId(OaidCallback callback) {
        String oaid;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
        // An empty start value means that a failed bind, or a null delegate after the wait, falls
        // through to the "no oaid" report.
        oaid = "";
        Context context = (Context)source;
        if (context.bindService(intent, (ServiceConnection)extra, 1)) {
            try {
                // Gives the connection time to fill delegate before it is read. The thread is
                // blocked for the whole interval.
                SystemClock.sleep(3000L);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if ((OpenIdService) delegate != null) {
                String hash;
                String pn = context.getPackageName();
                // From here on, a failed transaction leaves null. The method then calls
                // onResult(null, false) and also reports "no oaid", because TextUtils.isEmpty
                // treats null as empty.
                oaid = null;
                Signature[] signatures = null;
                try {
                    // If the package lookup throws, signatures stays null and a null fingerprint
                    // is written to the request.
                    signatures = ((Context)source).getPackageManager().getPackageInfo(pn, 64).signatures;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // hex SHA1 fingerprint of the first signing certificate
                if ((signatures != null) && (signatures.length > 0)) {
                    byte[] bytes = signatures[0].toByteArray();
                    try {
                        MessageDigest md = MessageDigest.getInstance("SHA1");
                        if (md != null) {
                            byte[] digest = md.digest(bytes);
                            StringBuilder sb = new StringBuilder();
                            int l = digest.length;
                            for (int j = 0; j < l; j++) {
                                // OR-ing with 0x100 forces three hex digits, and the substring
                                // keeps the last two, so leading zeros survive. For example, 0x0A
                                // becomes "10a", then "0a"; the byte -1 becomes 0xFF, then "1ff",
                                // then "ff". SHA1's 20 bytes give 40 characters.
                                sb.append(Integer.toHexString(digest[j] & 0xFF | 0x100).substring(1, 3));
                            }
                            hash = sb.toString();
                        } else {
                            hash = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hash = null;
                    }
                } else {
                    hash = null;
                }
                // The delegate must be an OpenIdProxy whose remote binder accepts this
                // transaction.
                OpenIdProxy proxy = (OpenIdProxy) delegate;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The request is an interface token, then the package name, the fingerprint
                    // and the literal "OUID", sent as transaction code 1. readException rethrows a
                    // remote failure before the string is read.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(pn);
                    data.writeString(hash);
                    data.writeString("OUID");
                    proxy.remote.transact(1, data, reply, 0);
                    reply.readException();
                    oaid = reply.readString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Both parcels go back to the pool whether the transaction succeeds or throws.
                    data.recycle();
                    reply.recycle();
                }
                callback.onResult(oaid, false);
            }
            // Unbinds only on the path where bindService returned true.
            context.unbindService((ServiceConnection)extra);
        }
        if (TextUtils.isEmpty(oaid)) {
            ((OaidListener)callback.request.listener).onFailure("no oaid");
        }
    }

    /**
     * Every branch rewinds its source before decoding, so repeated calls on the same wrapper each
     * read the data from the start.
     */
    public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        Bitmap bitmap;

        int type = this.type;
        Object obj = source;
        switch (type) {
            case 1:
                ByteBufferInputStream reader = new ByteBufferInputStream(ByteBuffers.rewind(((ByteBuffer) obj)));
                return BitmapFactory.decodeStream(reader, null, options);
            case 2:
                InputStream bais = ((InputStreamRewinder) obj).rewindAndGet();
                bitmap = BitmapFactory.decodeStream(bais, null, options);
                break;
            default:
                ParcelFileDescriptor fd = ((ParcelFileDescriptorRewinder) extra).rewindAndGet();
                bitmap = BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor(), null, options);
                break;
        }
        return bitmap;
    }

    /**
     * The field layout differs by type. Type 1 uses the buffer in source and the parsers in
     * delegate. Type 2 uses the stream rewinder in source, the parsers in extra and the pool in
     * delegate. Other types use the pool in source, the parsers in delegate and the descriptor
     * rewinder in extra, matching the ParcelFileDescriptor constructor.
     */
    public final ImageHeaderParser$ImageType getImageType() throws IOException {
        x_2 inputStream;
        HeaderParser imageHeaderParser;
        List parsers;
        ByteArrayPool factory;

        int type = this.type;
        Object extra2 = extra;
        Object obj = source;
        switch (type) {
            case 1:
                List el = (List) delegate;
                ByteBuffer buffer = ByteBuffers.rewind(((ByteBuffer) obj));
                return AppContextHolder.getTypeFromBuffer(el, buffer);
            case 2:
                List parsers2 = (List) extra2;
                InputStream in = ((InputStreamRewinder) obj).rewindAndGet();
                return AppContextHolder.getTypeFromStream((ByteArrayPool) delegate, in, parsers2);
            default:
                factory = (ByteArrayPool) obj;
                parsers = (List) delegate;
                ParcelFileDescriptorRewinder rewinder = (ParcelFileDescriptorRewinder) extra2;
                int l = parsers.size();
                // Tries the parsers in list order, and the first result other than UNKNOWN wins.
                // An empty list, or a list where every parser gives UNKNOWN, returns UNKNOWN.
                for (int i = 0; i < l; ++i) {
                    imageHeaderParser = (HeaderParser) parsers.get(i);
                    inputStream = null;
                    ImageHeaderParser$ImageType imageType;
                    try {
                        // Each parser reads from a freshly rewound descriptor wrapped in x_2 with
                        // the pool, so earlier parsers' reads do not shift its starting point.
                        InputStream is = new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
                        inputStream = new x_2(is, factory);
                        imageType = imageHeaderParser.getType(inputStream);
                    } finally {
                        if (inputStream != null) {
                            inputStream.release();
                        }
                        rewinder.rewindAndGet();
                    }
                    if (imageType != ImageHeaderParser$ImageType.UNKNOWN) {
                        return imageType;
                    }
                }
                return ImageHeaderParser$ImageType.UNKNOWN;
        }
    }

    /**
     * Reads the button's F field. With -1, the height comes from the ViewSize in source. With 0 or
     * -2, it comes from the ViewSize in delegate. Any other value is returned as is, so F = 120
     * gives 120.
     */
    @Override
    public final int getHeight() {
        Object button = extra;
        if (((ExtendedFloatingActionButton)button).F == -1) {
            return ((ViewSize) source).getHeight();
        }

        if (((ExtendedFloatingActionButton)button).F != 0) {
            int f = ((ExtendedFloatingActionButton)button).F;
            if (f != -2) {
                return ((ExtendedFloatingActionButton)button).F;
            }
        }
        return ((ViewSize) delegate).getHeight();
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        // A zero in E or F is reported as -2. Every other value, including -1, is passed through
        // unchanged.
        return new ViewGroup.LayoutParams((((ExtendedFloatingActionButton)extra).E != 0)
                ? ((ExtendedFloatingActionButton)extra).E : -2,
                (((ExtendedFloatingActionButton)extra).F != 0)
                        ? ((ExtendedFloatingActionButton)extra).F : -2);
    }

    @Override
    public final int getPaddingEnd() {
        return ((ExtendedFloatingActionButton)extra).y;
    }

    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton)extra).x;
    }

    /**
     * Mirrors getHeight using E. With -1, the width comes from source. With 0 or -2, it comes from
     * delegate. For example, E = 300 returns 300.
     */
    @Override
    public final int getWidth() {
        if (((ExtendedFloatingActionButton)extra).E == -1) {
            return ((ViewSize) source).getWidth();
        }
        if (((ExtendedFloatingActionButton)extra).E != 0) {
            int e = ((ExtendedFloatingActionButton)extra).E;
            if (e != -2) {
                return ((ExtendedFloatingActionButton)extra).E;
            }
        }
        return ((ViewSize) delegate).getWidth();
    }

    /**
     * The callback methods below pass a fixed message to zzm.zze, then forward the event to the
     * MediationInterstitialListener held in delegate.
     */
    @Override
    public final void onAdClicked() {
        zzm.zze("Custom event adapter called onAdClicked.");
        ((MediationInterstitialListener)delegate).onAdClicked((CustomEventAdapter)source);
    }

    @Override
    public final void onAdClosed() {
        zzm.zze("Custom event adapter called onAdClosed.");
        ((MediationInterstitialListener)delegate).onAdClosed((CustomEventAdapter)source);
    }

    /**
     * The int overload passes only an error code; the AdError overload below passes the full error
     * object.
     */
    @Override
    public final void onAdFailedToLoad(int i) {
        zzm.zze("Custom event adapter called onFailedToReceiveAd.");
        ((MediationInterstitialListener)delegate).onAdFailedToLoad((CustomEventAdapter)source, i);
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        zzm.zze("Custom event adapter called onFailedToReceiveAd.");
        ((MediationInterstitialListener)delegate).onAdFailedToLoad((CustomEventAdapter)source, adError);
    }

    @Override
    public final void onAdLeftApplication() {
        zzm.zze("Custom event adapter called onAdLeftApplication.");
        ((MediationInterstitialListener)delegate).onAdLeftApplication((CustomEventAdapter)source);
    }

    @Override
    public final void onAdLoaded() {
        zzm.zze("Custom event adapter called onReceivedAd.");
        ((MediationInterstitialListener)delegate).onAdLoaded((CustomEventAdapter)extra);
    }

    @Override
    public final void onAdOpened() {
        zzm.zze("Custom event adapter called onAdOpened.");
        ((MediationInterstitialListener)delegate).onAdOpened((CustomEventAdapter)source);
    }

    /**
     * Only type 0 treats source as an okhttp Response. Every other type uses Object's default
     * text.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                return ((Response)source).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Stores the three objects unchanged, with no null checks.
     */
    public AdapterWrapper(Object source, Object delegate, Object extra, int type) {
        this.type = type;
        this.source = source;
        this.delegate = delegate;
        this.extra = extra;
    }

    /**
     * Holds the same three fields as the constructor above, but the arguments arrive in a
     * different order.
     */
    public AdapterWrapper(Object extra, Object source, Object delegate, int type, int j) {
        this.type = type;
        this.extra = extra;
        this.source = source;
        this.delegate = delegate;
    }

    /**
     * Builds the type 2 stream role. The pool sits in delegate and is shared with the
     * InputStreamRewinder in source; the parser list sits in extra.
     */
    public AdapterWrapper(ByteArrayPool arrayPool, SourceStream fetcher, List parsers) {
        type = 2;
        AppContextHolder.checkNotNull(arrayPool);
        delegate = arrayPool;
        AppContextHolder.checkNotNull(parsers);
        this.extra = (List) parsers;
        source = new InputStreamRewinder(fetcher, arrayPool);
    }

    /**
     * Builds the type 3 descriptor role, the layout that the default branches of decodeBitmap and
     * getImageType read.
     */
    public AdapterWrapper(ParcelFileDescriptor parcelFileDescriptor, List list, ByteArrayPool arrayPool) {
        type = 3;
        AppContextHolder.checkNotNull(arrayPool);
        this.source = arrayPool;
        AppContextHolder.checkNotNull(list);
        this.delegate = (List) list;
        this.extra = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
    }

    /**
     * Stores three lists as type 4. No method here has a branch keyed to type 4.
     */
    public AdapterWrapper(ArrayList target, ArrayList replaces, ArrayList targetStack) {
        type = 4;
        this.source = target;
        this.delegate = replaces;
        this.extra = targetStack;
    }
}
