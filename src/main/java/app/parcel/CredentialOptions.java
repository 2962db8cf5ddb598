package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Base of the creation and request options. */
public abstract class CredentialOptions extends AbstractSafeParcelable {
}
