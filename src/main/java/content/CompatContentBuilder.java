package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Below API 31, where ContentInfo does not exist: the builder itself, holding every field, is the
 * payload.
 */
public final class CompatContentBuilder implements ContentBuilder {
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public final void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public final void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public final Object build() {
        return this;
    }
}
