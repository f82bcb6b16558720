/*
 * Turns Android parcels back into objects for 30 kinds of parcelable type from one class, choosing
 * the kind by the integer tag given to the constructor. Tags 0 to 28 each map to one type, and any
 * other tag falls through to the Firebase RemoteMessage creator. createFromParcel and newArray
 * switch on the same tag, so each instance acts as the creator for exactly one type. Most cases
 * hand off to that type's own CREATOR. The rest build the object here by reading fields in a fixed
 * order that must match the order in which they were written.
 */
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.widget.h;
import androidx.fragment.app.d0;
import androidx.fragment.app.k0;
import androidx.fragment.app.o0;
import androidx.recyclerview.widget.u0;
import androidx.versionedparcelable.ParcelImpl;

import com.norvalia.BeansLib.RecordBean;

import java.util.ArrayList;

public final class a implements Parcelable.Creator {
    /**
     * Tag that selects which type this creator reads and allocates; it is final and set only in
     * the constructor, so it never changes for an instance.
     */
    public final int a_4;

    /**
     * Any int is accepted: values outside 0 to 28 are not rejected but reach the default branch,
     * so new a(29) and new a(-1) both behave as the RemoteMessage creator.
     */
    public a(int type) {
        this.a_4 = type;
    }

    /**
     * Reads one object of the tagged type from the parcel's current position and moves the
     * position past that object's data; if the parcel was not written in the matching layout,
     * every later read goes out of step.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.a_4) {
            case 0:
                return android.support.v4.media.MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel);
            case 1:
                return android.support.v4.media.MediaDescriptionCompat.CREATOR.createFromParcel(parcel);
            case 2:
                return android.support.v4.media.MediaMetadataCompat.CREATOR.createFromParcel(parcel);
            case 3:
                return android.support.v4.media.RatingCompat.CREATOR.createFromParcel(parcel);
            case 4:
                return android.support.v4.media.session.MediaSessionCompat.QueueItem.CREATOR.createFromParcel(parcel);
            case 5:
                return android.support.v4.media.session.MediaSessionCompat.ResultReceiverWrapper.CREATOR.createFromParcel(parcel);
            case 6:
                return android.support.v4.media.session.MediaSessionCompat.Token.CREATOR.createFromParcel(parcel);
            case 7:
                return android.support.v4.media.session.ParcelableVolumeInfo.CREATOR.createFromParcel(parcel);
            case 8:
                return android.support.v4.media.session.PlaybackStateCompat.CREATOR.createFromParcel(parcel);
            case 9:
                return android.support.v4.os.ResultReceiver.CREATOR.createFromParcel(parcel);
            case 10:
                return androidx.activity.result.ActivityResult.CREATOR.createFromParcel(parcel);
            case 11:
                return androidx.activity.result.IntentSenderRequest.CREATOR.createFromParcel(parcel);
            case 12:
                // The h constructor consumes its share of the parcel first, and one more int is
                // then read into a_4, so that int must sit right after the constructor's data.
                h savedState = new h(parcel);
                savedState.a_4 = parcel.readInt();
                return savedState;
            case 13:
                return androidx.databinding.ObservableBoolean.CREATOR.createFromParcel(parcel);
            case 14:
                return androidx.databinding.ObservableInt.CREATOR.createFromParcel(parcel);
            case 15:
                return new androidx.fragment.app.b(parcel);
            case 16:
                return new androidx.fragment.app.c(parcel);
            case 17:
                // Reads a string into a and then an int into b, in that order.
                d0 fragmentEntry = new d0();
                fragmentEntry.a = parcel.readString();
                fragmentEntry.b = parcel.readInt();
                return fragmentEntry;
            case 18:
                k0 fragmentState = new k0();
                // e, f and g get defaults first, and each is then replaced by the value read for
                // it below.
                fragmentState.e = null;
                fragmentState.f = new ArrayList();
                fragmentState.g = new ArrayList();
                // Eight values are read in this exact order: two string lists, a typed array of
                // androidx.fragment.app.b, an int, a string, a string list, then typed lists of c
                // and of d0; reordering these without changing the writer shifts every later
                // field.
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
                return androidx.recyclerview.widget.LinearLayoutManager.SavedState.CREATOR.createFromParcel(parcel);
            case 21:
                u0 spanItem = new u0();
                spanItem.a = parcel.readInt();
                spanItem.b = parcel.readInt();
                // Booleans travel as ints: 1 reads as true, and any other value, such as 0 or 2,
                // reads as false.
                spanItem.d = parcel.readInt() == 1;
                int arrayLength = parcel.readInt();
                // The array c is allocated and filled only when the stored length is positive, so
                // a length of 3 creates a three-slot array filled by readIntArray. A length of 0
                // or below reads nothing more and leaves c as the u0 constructor set it.
                if (arrayLength > 0) {
                    int[] values = new int[arrayLength];
                    spanItem.c = values;
                    parcel.readIntArray(values);
                }
                return spanItem;
            case 22:
                return androidx.recyclerview.widget.StaggeredGridLayoutManager.SavedState.CREATOR.createFromParcel(parcel);
            case 23:
                return new androidx.swiperefreshlayout.widget.k(parcel);
            case 24:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 25:
                // As in case 12, the constructor reads its part first; the remaining fields follow
                // as a string, a float, an int taken as a boolean where only 1 is true, a string,
                // and two ints.
                com.airbnb.lottie.i lottieState = new com.airbnb.lottie.i(parcel);
                lottieState.a = parcel.readString();
                lottieState.c = parcel.readFloat();
                lottieState.d = parcel.readInt() == 1;
                lottieState.e = parcel.readString();
                lottieState.f = parcel.readInt();
                lottieState.g = parcel.readInt();
                return lottieState;
            case 26:
                // number is zeroed right after construction and then overwritten by the final
                // readInt, so the value stored last in the parcel decides it.
                RecordBean bean = new RecordBean(0);
                bean.number = 0;
                // Thirteen strings are read into firstText through thirteenthText in order before
                // the trailing int; the writer must use the same sequence.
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
                return com.canhub.cropper.CropImage.ActivityResult.CREATOR.createFromParcel(parcel);
            case 28:
                return com.canhub.cropper.CropImageOptions.CREATOR.createFromParcel(parcel);
            // Every tag not listed, including negative ones, lands here, so an unexpected tag
            // yields a RemoteMessage read rather than an error.
            default:
                return com.google.firebase.messaging.RemoteMessage.CREATOR.createFromParcel(parcel);
        }
    }

    /**
     * Allocates an array of the tagged type with the given size, using the same tag mapping as
     * createFromParcel so that arrays and elements agree; a change to one switch must be made in
     * the other.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.a_4) {
            case 0:
                return android.support.v4.media.MediaBrowserCompat.MediaItem.CREATOR.newArray(size);
            case 1:
                return android.support.v4.media.MediaDescriptionCompat.CREATOR.newArray(size);
            case 2:
                return android.support.v4.media.MediaMetadataCompat.CREATOR.newArray(size);
            case 3:
                return android.support.v4.media.RatingCompat.CREATOR.newArray(size);
            case 4:
                return android.support.v4.media.session.MediaSessionCompat.QueueItem.CREATOR.newArray(size);
            case 5:
                return android.support.v4.media.session.MediaSessionCompat.ResultReceiverWrapper.CREATOR.newArray(size);
            case 6:
                return android.support.v4.media.session.MediaSessionCompat.Token.CREATOR.newArray(size);
            case 7:
                return android.support.v4.media.session.ParcelableVolumeInfo.CREATOR.newArray(size);
            case 8:
                return android.support.v4.media.session.PlaybackStateCompat.CREATOR.newArray(size);
            case 9:
                return android.support.v4.os.ResultReceiver.CREATOR.newArray(size);
            case 10:
                return androidx.activity.result.ActivityResult.CREATOR.newArray(size);
            case 11:
                return androidx.activity.result.IntentSenderRequest.CREATOR.newArray(size);
            // Types that are built by hand in createFromParcel get their arrays allocated directly
            // here instead of through a CREATOR, with every slot starting out null.
            case 12:
                return new h[size];
            case 13:
                return androidx.databinding.ObservableBoolean.CREATOR.newArray(size);
            case 14:
                return androidx.databinding.ObservableInt.CREATOR.newArray(size);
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
                return androidx.recyclerview.widget.LinearLayoutManager.SavedState.CREATOR.newArray(size);
            case 21:
                return new u0[size];
            case 22:
                return androidx.recyclerview.widget.StaggeredGridLayoutManager.SavedState.CREATOR.newArray(size);
            case 23:
                return new androidx.swiperefreshlayout.widget.k[size];
            case 24:
                return ParcelImpl.CREATOR.newArray(size);
            case 25:
                return new com.airbnb.lottie.i[size];
            case 26:
                return new RecordBean[size];
            case 27:
                return com.canhub.cropper.CropImage.ActivityResult.CREATOR.newArray(size);
            case 28:
                return com.canhub.cropper.CropImageOptions.CREATOR.newArray(size);
            // Same fallback as in createFromParcel: tags outside 0 to 28 give a RemoteMessage
            // array.
            default:
                return com.google.firebase.messaging.RemoteMessage.CREATOR.newArray(size);
        }
    }
}
