// Stand-in: the served sign-in library has no static handleResult(launcher, result) helper the
// dispatcher calls. This one only records the result it is handed.
package com.microsoft.identity.common.internal.broker;

import results.LaunchResult;

public class InstallCertActivityLauncher {
    public LaunchResult result;

    public static void handleResult(InstallCertActivityLauncher launcher, LaunchResult result) {
        launcher.result = result;
    }
}
