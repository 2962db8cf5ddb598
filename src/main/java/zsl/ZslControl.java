/*
 * Immutable holder of the ImageSink set once at construction.
 */
package zsl;

import core.ImageSink;

public final class ZslControl {
    public final ImageSink imageSink;

    public ZslControl(ImageSink imageSink) {
        this.imageSink = imageSink;
    }
}
