// Stand-in: no served artifact has this class; it is the plugin's input-content wrapper the
// dispatcher reads, holding the ContentInfoImpl in field info.
package io.flutter.plugins.imagepicker;

import inputcontent.ContentInfoImpl;

public final class InputContent {
    public final ContentInfoImpl info;

    public InputContent(ContentInfoImpl info) {
        this.info = info;
    }
}
