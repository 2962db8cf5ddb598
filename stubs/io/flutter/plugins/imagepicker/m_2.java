// Stand-in: no served artifact has this class; it is the plugin's input-content wrapper the
// dispatcher reads, holding the ContentInfoImpl in field e.
package io.flutter.plugins.imagepicker;

import inputcontent.ContentInfoImpl;

public final class m_2 {
    public final ContentInfoImpl e;

    public m_2(ContentInfoImpl e) {
        this.e = e;
    }
}
