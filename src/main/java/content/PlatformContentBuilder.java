/*
 * Forwards the link URI and extras to a platform ContentInfo.Builder created with the clip and
 * source; build returns the finished ContentInfo.
 */
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** API 31 and above: builds the platform ContentInfo. */
public final class PlatformContentBuilder implements ContentBuilder {
    private final ContentInfo.Builder builder;

    public PlatformContentBuilder(ClipData clip, int source) {
        // The platform builder takes clip and source in its constructor, so they cannot be set
        // afterwards.
        this.builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public final void setLinkUri(Uri linkUri) {
        this.builder.setLinkUri(linkUri);
    }

    @Override
    public final void setExtras(Bundle extras) {
        this.builder.setExtras(extras);
    }

    @Override
    public final Object build() {
        return this.builder.build();
    }
}
