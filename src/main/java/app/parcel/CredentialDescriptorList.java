/*
 * Wraps an untyped list of signature infos and writes it as field 1 of one block; SwitchCreator
 * type 11 reads it back.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import shared.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** A list of SignatureInfo, field 1. */
public final class CredentialDescriptorList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CredentialDescriptorList> CREATOR = new SwitchCreator(11);
    public final ArrayList signatureInfos;

    public CredentialDescriptorList(ArrayList signatureInfos) {
        // Stores the caller's list by reference, so its contents at write time are what is sent.
        this.signatureInfos = signatureInfos;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeList(dest, 1, this.signatureInfos);
        ParcelWriter.finishHeader(dest, header);
    }
}
