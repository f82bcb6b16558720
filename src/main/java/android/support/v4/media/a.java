package android.support.v4.media;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.os.b;
import android.support.v4.os.c;
import android.support.v4.os.d;
import android.text.TextUtils;

import androidx.activity.result.k;
import androidx.core.widget.h;
import androidx.databinding.i;
import androidx.fragment.app.d0;
import androidx.fragment.app.k0;
import androidx.fragment.app.o0;
import androidx.recyclerview.widget.u0;
import androidx.recyclerview.widget.v0;
import androidx.recyclerview.widget.z;
import androidx.versionedparcelable.ParcelImpl;

import com.norvalia.BeansLib.RecordBean;
import com.canhub.cropper.CropImageView;
import com.canhub.cropper.m;
import com.canhub.cropper.v;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.messaging.t;

import java.util.ArrayList;

/**
 * One Parcelable.Creator shared by many types; a_4 picks which type is read and built, so the same
 * value must be used for createFromParcel and newArray.
 */
public final class a implements Parcelable.Creator {
    public final int a_4;

    public a(int type) {
        this.a_4 = type;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        b receiver;
        Bundle bundle = null;
        switch (this.a_4) {
            case 0:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 1:
                Object descriptionObject = MediaDescription.CREATOR.createFromParcel(parcel);
                // A null platform description yields null rather than an empty compat object.
                if (descriptionObject == null) {
                    return null;
                }
                MediaDescription mediaDescription = (MediaDescription) descriptionObject;
                String mediaId = mediaDescription.getMediaId();
                CharSequence title = mediaDescription.getTitle();
                CharSequence subtitle = mediaDescription.getSubtitle();
                CharSequence description = mediaDescription.getDescription();
                Bitmap iconBitmap = mediaDescription.getIconBitmap();
                Uri iconUri = mediaDescription.getIconUri();
                Bundle extras = mediaDescription.getExtras();
                Uri uri = null;
                if (extras != null) {
                    // The class loader must be set before getParcelable, or the Uri stored in the
                    // extras may fail to unmarshal.
                    extras.setClassLoader(android.support.v4.media.session.a.class.getClassLoader());
                    uri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                }
                if (uri != null) {
                    // The extras are dropped entirely only when they hold exactly the media URI
                    // and the null-bundle flag; otherwise those two keys are removed and the
                    // caller's other extras are kept.
                    if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                        extras.remove("android.support.v4.media.description.MEDIA_URI");
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                    } else {
                        extras = null;
                    }
                }
                // A URI found in the extras takes priority over getMediaUri().
                MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, uri != null ? uri : mediaDescription.getMediaUri());
                // The platform MediaDescription is kept on the compat object so it can be handed
                // back later without being rebuilt.
                mediaDescriptionCompat.i = descriptionObject;
                return mediaDescriptionCompat;
            case 2:
                return new MediaMetadataCompat(parcel);
            case 3:
                // The int is read before the float, so the writer must put them in that order; the
                // constructor takes them the other way round.
                int ratingInt = parcel.readInt();
                float ratingFloat = parcel.readFloat();
                return new RatingCompat(ratingFloat, ratingInt);
            case 4:
                return new MediaSessionCompat$QueueItem(parcel);
            case 5:
                MediaSessionCompat$ResultReceiverWrapper wrapper = new MediaSessionCompat$ResultReceiverWrapper();
                wrapper.a = ResultReceiver.CREATOR.createFromParcel(parcel);
                return wrapper;
            case 6:
                return new MediaSessionCompat$Token(parcel.readParcelable(null));
            case 7:
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                // Parcel reads are positional: these five ints fill a, c, d, e, b in that order,
                // which must match the write order exactly.
                parcelableVolumeInfo.a = parcel.readInt();
                parcelableVolumeInfo.c = parcel.readInt();
                parcelableVolumeInfo.d = parcel.readInt();
                parcelableVolumeInfo.e = parcel.readInt();
                parcelableVolumeInfo.b = parcel.readInt();
                return parcelableVolumeInfo;
            case 8:
                return new PlaybackStateCompat(parcel);
            case 9:
                d receiverHolder = new d();
                IBinder binder = parcel.readStrongBinder();
                // value is not used
                int stubValue = c.i;
                // A null binder leaves the holder with a null receiver instead of failing.
                if (binder == null) {
                    receiver = null;
                } else {
                    // A binder from the same process returns its local b object directly; any
                    // other binder, or one whose local interface is not a b, is wrapped in a proxy
                    // that holds the raw binder.
                    IInterface localInterface = binder.queryLocalInterface(b.g);
                    if (localInterface == null || !(localInterface instanceof b)) {
                        android.support.v4.os.a proxy = new android.support.v4.os.a();
                        proxy.h = binder;
                        receiver = proxy;
                    } else {
                        receiver = (b) localInterface;
                    }
                }
                receiverHolder.a = receiver;
                return receiverHolder;
            case 10:
                // The first int is read before the presence flag; a flag of 0 means no Intent
                // follows in the parcel.
                return new androidx.activity.result.a(parcel.readInt(), parcel.readInt() != 0 ? Intent.CREATOR.createFromParcel(parcel) : null);
            case 11:
                IntentSender intentSender = (IntentSender) parcel.readParcelable(IntentSender.class.getClassLoader());
                Intent extraIntent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                int firstInt = parcel.readInt();
                int secondInt = parcel.readInt();
                return new k(intentSender, extraIntent, firstInt, secondInt);
            case 12:
                // The constructor consumes the leading fields, and the extra int is read after it,
                // so the writer must append it last.
                h savedState = new h(parcel);
                savedState.a_4 = parcel.readInt();
                return savedState;
            case 13:
                // Only the value 1 counts as true; any other int reads as false.
                return new i(parcel.readInt() == 1);
            case 14:
                return new androidx.databinding.k(parcel.readInt());
            case 15:
                return new androidx.fragment.app.b(parcel);
            case 16:
                return new androidx.fragment.app.c(parcel);
            case 17:
                d0 fragmentEntry = new d0();
                fragmentEntry.a = parcel.readString();
                fragmentEntry.b = parcel.readInt();
                return fragmentEntry;
            case 18:
                k0 fragmentState = new k0();
                // e, f and g get defaults first and are then overwritten by the reads below, in
                // the fixed order the writer used.
                fragmentState.e = null;
                fragmentState.f = new ArrayList();
                fragmentState.g = new ArrayList();
                fragmentState.a = parcel.createStringArrayList();
                fragmentState.b = parcel.createStringArrayList();
                fragmentState.c = parcel.createTypedArray(androidx.fragment.app.b.CREATOR);
                fragmentState.d = parcel.readInt();
                fragmentState.e = parcel.readString();
                fragmentState.f = parcel.createStringArrayList();
                fragmentState.g = parcel.createTypedArrayList(androidx.fragment.app.c.CREATOR);
                fragmentState.h = parcel.createTypedArrayList(d0.CREATOR);
                return fragmentState;
            case 19:
                return new o0(parcel);
            case 20:
                z layoutState = new z();
                layoutState.a = parcel.readInt();
                layoutState.b = parcel.readInt();
                layoutState.c = parcel.readInt() == 1;
                return layoutState;
            case 21:
                u0 spanItem = new u0();
                spanItem.a = parcel.readInt();
                spanItem.b = parcel.readInt();
                spanItem.d = parcel.readInt() == 1;
                int arrayLength = parcel.readInt();
                // A length of 0 or below leaves c unset (null) and consumes no array data, so the
                // writer must send a non-positive length for a missing array.
                if (arrayLength > 0) {
                    int[] values = new int[arrayLength];
                    spanItem.c = values;
                    parcel.readIntArray(values);
                }
                return spanItem;
            case 22:
                v0 gridState = new v0();
                gridState.a = parcel.readInt();
                gridState.b = parcel.readInt();
                int firstLength = parcel.readInt();
                // The stored lengths c and e are kept even when no array is read, so a
                // non-positive length leaves d or f null while c or e still holds that length.
                gridState.c = firstLength;
                if (firstLength > 0) {
                    int[] firstArray = new int[firstLength];
                    gridState.d = firstArray;
                    parcel.readIntArray(firstArray);
                }
                int secondLength = parcel.readInt();
                gridState.e = secondLength;
                if (secondLength > 0) {
                    int[] secondArray = new int[secondLength];
                    gridState.f = secondArray;
                    parcel.readIntArray(secondArray);
                }
                gridState.h = parcel.readInt() == 1;
                gridState.i = parcel.readInt() == 1;
                gridState.j = parcel.readInt() == 1;
                // The items are read with u0's class loader; the list is the last entry, after the
                // three boolean flags.
                gridState.g = parcel.readArrayList(u0.class.getClassLoader());
                return gridState;
            case 23:
                return new androidx.swiperefreshlayout.widget.k(parcel);
            case 24:
                return new ParcelImpl(parcel);
            case 25:
                com.airbnb.lottie.i lottieState = new com.airbnb.lottie.i(parcel);
                lottieState.a = parcel.readString();
                lottieState.c = parcel.readFloat();
                lottieState.d = parcel.readInt() == 1;
                lottieState.e = parcel.readString();
                lottieState.f = parcel.readInt();
                lottieState.g = parcel.readInt();
                return lottieState;
            case 26:
                // number starts at 0 and is then replaced by the int read after the thirteen
                // strings, which is the last value in the parcel.
                RecordBean bean = new RecordBean(0);
                bean.number = 0;
                bean.firstText = parcel.readString();
                bean.secondText = parcel.readString();
                bean.thirdText = parcel.readString();
                bean.fourthText = parcel.readString();
                bean.fifthText = parcel.readString();
                bean.sixthText = parcel.readString();
                bean.seventhText = parcel.readString();
                bean.eighthText = parcel.readString();
                bean.ninthText = parcel.readString();
                bean.tenthText = parcel.readString();
                bean.eleventhText = parcel.readString();
                bean.twelfthText = parcel.readString();
                bean.thirteenthText = parcel.readString();
                bean.number = parcel.readInt();
                return bean;
            case 27:
                // The argument order is also the read order: two Uris, a serialized Exception, a
                // float array, two Rects and two ints.
                return new m((Uri) parcel.readParcelable(Uri.class.getClassLoader()), (Uri) parcel.readParcelable(Uri.class.getClassLoader()), (Exception) parcel.readSerializable(), parcel.createFloatArray(), (Rect) parcel.readParcelable(Rect.class.getClassLoader()), (Rect) parcel.readParcelable(Rect.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 28:
                v options = new v(0);
                // l0 starts as an empty string and is replaced by the string read near the end of
                // the parcel.
                options.l0 = "";
                options.b_3 = parcel.readByte() != 0;
                options.a_4 = parcel.readByte() != 0;
                // Enums travel as ordinals, so reordering the constants in CropImageView.b, a, c,
                // e or d changes what an old parcel decodes to, and an out-of-range value throws
                // ArrayIndexOutOfBoundsException.
                options.c_3 = CropImageView.b.values()[parcel.readInt()];
                options.d_3 = CropImageView.a.values()[parcel.readInt()];
                options.e_2 = parcel.readFloat();
                options.f = parcel.readFloat();
                options.g = parcel.readFloat();
                options.h = CropImageView.c.values()[parcel.readInt()];
                options.i = CropImageView.e.values()[parcel.readInt()];
                options.j = parcel.readByte() != 0;
                options.l = parcel.readByte() != 0;
                options.m = parcel.readInt();
                options.n = parcel.readByte() != 0;
                options.o = parcel.readByte() != 0;
                options.p = parcel.readByte() != 0;
                options.q_2 = parcel.readInt();
                options.r = parcel.readFloat();
                options.s = parcel.readByte() != 0;
                options.t = parcel.readInt();
                options.u = parcel.readInt();
                options.v = parcel.readFloat();
                options.w_2 = parcel.readInt();
                options.x = parcel.readFloat();
                options.y = parcel.readFloat();
                options.z = parcel.readFloat();
                options.A = parcel.readInt();
                options.B = parcel.readInt();
                options.C = parcel.readFloat();
                options.D = parcel.readInt();
                options.E = parcel.readInt();
                options.F = parcel.readInt();
                options.G = parcel.readInt();
                options.H = parcel.readInt();
                options.I = parcel.readInt();
                options.J = parcel.readInt();
                options.K = parcel.readInt();
                options.L = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                options.M = parcel.readInt();
                // readValue keeps null, so N and n0 to q0 can be absent, unlike the primitive ints
                // read with readInt.
                options.N = (Integer) parcel.readValue(int.class.getClassLoader());
                options.O = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                // The compress format travels by name; an unknown or null name makes valueOf
                // throw.
                options.P = Bitmap.CompressFormat.valueOf(parcel.readString());
                options.Q = parcel.readInt();
                options.R = parcel.readInt();
                options.S = parcel.readInt();
                options.T = CropImageView.d.values()[parcel.readInt()];
                options.U = parcel.readByte() != 0;
                options.V = (Rect) parcel.readParcelable(Rect.class.getClassLoader());
                options.W = parcel.readInt();
                options.X = parcel.readByte() != 0;
                options.Y = parcel.readByte() != 0;
                options.Z = parcel.readByte() != 0;
                options.a0 = parcel.readInt();
                options.b0 = parcel.readByte() != 0;
                options.c0 = parcel.readByte() != 0;
                options.d0 = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                options.e0 = parcel.readInt();
                options.f0 = parcel.readByte() != 0;
                options.g0 = parcel.readByte() != 0;
                options.h0 = parcel.readString();
                options.i0 = parcel.createStringArrayList();
                options.j0 = parcel.readFloat();
                options.k0 = parcel.readInt();
                options.l0 = parcel.readString();
                // k is read here, after l0, and not next to j and l; the write order decides this
                // position, not the field names.
                options.k = parcel.readByte() != 0;
                options.m0 = parcel.readInt();
                options.n0 = (Integer) parcel.readValue(int.class.getClassLoader());
                options.o0 = (Integer) parcel.readValue(int.class.getClassLoader());
                options.p0 = (Integer) parcel.readValue(int.class.getClassLoader());
                options.q0 = (Integer) parcel.readValue(int.class.getClassLoader());
                return options;
            // Every other a_4 value is read as a SafeParcel object whose only used field is id 2,
            // a Bundle; unknown fields are skipped so that newer writers stay readable.
            default:
                // validateObjectHeader returns the end position of the object, and the loop reads
                // field headers until it is reached.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        // If field 2 appears more than once, the last Bundle wins; if it is
                        // absent, the result is built with a null bundle.
                        bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    }
                }
                // This throws if the fields did not end exactly at the declared end, so a
                // malformed parcel fails here rather than handing back a partly read object.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new t(bundle);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.a_4) {
            case 0:
                return new MediaBrowserCompat$MediaItem[size];
            case 1:
                return new MediaDescriptionCompat[size];
            case 2:
                return new MediaMetadataCompat[size];
            case 3:
                return new RatingCompat[size];
            case 4:
                return new MediaSessionCompat$QueueItem[size];
            case 5:
                return new MediaSessionCompat$ResultReceiverWrapper[size];
            case 6:
                return new MediaSessionCompat$Token[size];
            case 7:
                return new ParcelableVolumeInfo[size];
            case 8:
                return new PlaybackStateCompat[size];
            case 9:
                return new d[size];
            case 10:
                return new androidx.activity.result.a[size];
            case 11:
                return new k[size];
            case 12:
                return new h[size];
            case 13:
                return new i[size];
            case 14:
                return new androidx.databinding.k[size];
            case 15:
                return new androidx.fragment.app.b[size];
            case 16:
                return new androidx.fragment.app.c[size];
            case 17:
                return new d0[size];
            case 18:
                return new k0[size];
            case 19:
                return new o0[size];
            case 20:
                return new z[size];
            case 21:
                return new u0[size];
            case 22:
                return new v0[size];
            case 23:
                return new androidx.swiperefreshlayout.widget.k[size];
            case 24:
                return new ParcelImpl[size];
            case 25:
                return new com.airbnb.lottie.i[size];
            case 26:
                return new RecordBean[size];
            case 27:
                return new m[size];
            case 28:
                return new v[size];
            default:
                return new t[size];
        }
    }
}
