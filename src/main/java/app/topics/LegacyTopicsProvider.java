/*
 * Wraps the platform TopicsManager taken from the context in TopicsManagerWrapper and overrides
 * nothing; TopicsProvider.Factory picks it when its check yields 4.
 */
package app.topics;

import android.adservices.topics.TopicsManager;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class LegacyTopicsProvider extends TopicsManagerWrapper {

    public LegacyTopicsProvider(Context context) {
        super(getTopicsManager(context));
    }

    private static TopicsManager getTopicsManager(Context context) {
        // Throws instead of returning when the context or the looked-up service is null.
        Intrinsics.checkNotNullParameter(context, "context");
        Object obj = context.getSystemService(TopicsManager.class);
        Intrinsics.checkNotNullExpressionValue(obj, "context.getSystemService\u2026opicsManager::class.java)");
        return (TopicsManager) obj;
    }
}
