/*
 * Forwards each call to the wrapped platform InputContentInfo, returning its URIs and description
 * as the platform gives them.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Wraps the platform InputContentInfo. */
public final class ContentInfoImpl {
    private final InputContentInfo info;

    public ContentInfoImpl(InputContentInfo info) {
        this.info = info;
    }

    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    /**
     * Returns the platform object itself, for calls that need the framework type rather than this
     * wrapper.
     */
    public final Object unwrap() {
        return this.info;
    }

    public final void requestPermission() {
        this.info.requestPermission();
    }
}
