/*
 * Handles a byte-array response for one image view. Non-null bytes go straight to the view. Null
 * starts a network download of imageUrl on the config's executor, with a v built from the same
 * dispatcher, config, url and view set as the request's response listener.
 */
package com.cashfree.pg.image_caching;

import com.cashfree.pg.api.ApiConfig;
import com.cashfree.pg.base.ResponseCallback;
import com.cashfree.pg.cf_analytics.network.AnalyticsNetworkRequest;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.NetworkRequest2;
import com.cashfree.pg.network.RequestOptions;
import com.google.firebase.messaging.v;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;

public final class ImageFetchCallback implements ResponseCallback {

    public final ImageCachingDispatcher dispatcher;
    public final ApiConfig apiConfig;

    public final String imageUrl;
    public final CFNetworkImageView imageView;
    public final com.airbnb.lottie.d networkChecks;

    public ImageFetchCallback(
            ImageCachingDispatcher dispatcher,
            CFNetworkImageView imageView,
            ApiConfig apiConfig,
            String imageUrl,
            com.airbnb.lottie.d networkChecks) {
        this.dispatcher = dispatcher;
        this.imageView = imageView;
        this.apiConfig = apiConfig;
        this.imageUrl = imageUrl;
        this.networkChecks = networkChecks;
    }

    @Override
    public void onResponse(Serializable response) {
        // Any response that is not a byte array throws ClassCastException here, while null is
        // allowed and leads to the download.
        byte[] imageBytes = (byte[])response;
        if (imageBytes != null) {
            imageView.onImageFetchSuccess(imageBytes);
        } else {
            // no bytes available yet: download the image from its url
            v responseListener = new v(dispatcher, apiConfig, imageUrl, imageView);
            ExecutorService executor = (ExecutorService) apiConfig.executor;
            NetworkRequest2 request = new AnalyticsNetworkRequest(imageUrl, ContentType.APPLICATION_JSON,
                    new RequestOptions(1, false), executor, 1);
            // The listener and network checks are attached before execute, so the request has them
            // when it starts.
            request.setResponseListener(responseListener);
            request.setNetworkChecks(networkChecks);
            request.execute(imageUrl, null);
        }
    }
}
