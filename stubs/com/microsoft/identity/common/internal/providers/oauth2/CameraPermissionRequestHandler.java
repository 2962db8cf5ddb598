// Stand-in: the served sign-in library has no static handleResult(handler, granted) helper the
// dispatcher calls. This one only records whether permission was granted.
package com.microsoft.identity.common.internal.providers.oauth2;

public class CameraPermissionRequestHandler {
    public boolean granted;

    public static void handleResult(CameraPermissionRequestHandler handler, boolean granted) {
        handler.granted = granted;
    }
}
