// Stand-in: the served library declares getTokenResultFromHttpResponse protected, so the
// dispatcher cannot call it. No sign-in is performed: the response is handed on in a TokenResult.
package com.microsoft.identity.common.java.providers.oauth2;

import com.microsoft.identity.common.java.net.HttpResponse;

public class OAuth2Strategy {
    public TokenResult getTokenResultFromHttpResponse(HttpResponse response) {
        return new TokenResult(response);
    }
}
