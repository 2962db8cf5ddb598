package app.parcel;

import base.ParcelableBase;

/** Base of the creation and request options. */
public abstract class CredentialOptions extends ParcelableBase {
}
