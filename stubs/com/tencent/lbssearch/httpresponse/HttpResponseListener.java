// Stand-in for Tencent's location search SDK (not served by the Maven registry; a web service): the answer to a search.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener {

    void onSuccess(int statusCode, Object object);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
