// Stand-in: the served sign-in library's OAuth2Strategy keeps getTokenResultFromHttpResponse
// protected, so its classes are stood in here; this one records the response it was made from.
package com.microsoft.identity.common.java.providers.oauth2;

import com.microsoft.identity.common.java.net.HttpResponse;

public class TokenResult {
    public final HttpResponse response;

    public TokenResult(HttpResponse response) {
        this.response = response;
    }
}
