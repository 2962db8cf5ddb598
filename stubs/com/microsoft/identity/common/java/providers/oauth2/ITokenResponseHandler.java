// Stand-in: the served sign-in library's OAuth2Strategy keeps getTokenResultFromHttpResponse
// protected, so its classes the dispatcher names are stood in here, this interface with them.
package com.microsoft.identity.common.java.providers.oauth2;

import com.microsoft.identity.common.java.net.HttpResponse;

public interface ITokenResponseHandler {
    TokenResult handleTokenResponse(HttpResponse response);
}
