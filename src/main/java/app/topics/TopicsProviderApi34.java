/*
 * Wraps the platform TopicsManager as LegacyTopicsProvider does, and also converts a TopicsRequest
 * into a platform GetTopicsRequest carrying the ads SDK name and the record-observation flag.
 * TopicsProvider.Factory selects it when its check yields 5 or more.
 */
package app.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsProviderApi34 extends TopicsManagerWrapper {

    public TopicsProviderApi34(Context context) {
        super(getTopicsManager(context));
    }

    private static TopicsManager getTopicsManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Object obj = context.getSystemService(TopicsManager.class);
        Intrinsics.checkNotNullExpressionValue(obj, "context.getSystemService\u2026opicsManager::class.java)");
        return (TopicsManager) obj;
    }

    /**
     * Both fields are copied as they are, so an empty SDK name accepted by the TopicsRequest
     * constructor reaches the platform builder unchanged.
     */
    @Override
    public GetTopicsRequest toPlatformRequest(TopicsRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        GetTopicsRequest platformRequest =
                new GetTopicsRequest.Builder()
                        .setAdsSdkName(request.getAdsSdkName())
                        .setShouldRecordObservation(request.getShouldRecordObservation())
                        .build();

        Intrinsics.checkNotNullExpressionValue(platformRequest, "Builder()\n            .s…ion)\n            .build()");
        return platformRequest;
    }
}
