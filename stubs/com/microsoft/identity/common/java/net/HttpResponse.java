// Stand-in: the served sign-in library's OAuth2Strategy keeps getTokenResultFromHttpResponse
// protected, so its classes the dispatcher names are stood in here; this one carries nothing.
package com.microsoft.identity.common.java.net;

public class HttpResponse {
}
