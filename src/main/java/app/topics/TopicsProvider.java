/*
 * Abstract source of ad topics whose fetchTopics takes a Kotlin Continuation, so it is called as a
 * suspend function. Factory.create chooses an implementation from b_2.a.a(): 5 or more gives
 * TopicsProviderApi34, 4 gives LegacyTopicsProvider, and anything lower gives null, which callers
 * must check.
 */
package app.topics;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import p0.b_2;

public abstract class TopicsProvider {
    public abstract Object fetchTopics(TopicsRequest request, Continuation continuation);

    public static final Factory factory = new Factory(null);

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final TopicsProvider create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");

            // ad services version decides which implementation is available
            b_2 sdkVersion = b_2.a;

            if (sdkVersion.a() >= 5) {
                return new TopicsProviderApi34(context);
            }

            if (sdkVersion.a() == 4) {
                return new LegacyTopicsProvider(context);
            }

            return null;
        }

        public Factory() { }
    }
}
