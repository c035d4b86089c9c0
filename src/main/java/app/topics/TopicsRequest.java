/*
 * Immutable value holding the ads SDK name for a topics call and whether the call should be
 * recorded as an observation. The Builder defaults to an empty name with recording on, and build
 * rejects an empty name. The public constructor only rejects null, so an empty name is accepted
 * there. equals and hashCode use both fields, so two requests with the same name and flag act as
 * the same key.
 */
package app.topics;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsRequest {
    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    // TopicsRequest 對應 GetTopicsRequest
    public TopicsRequest(String adsSdkName, boolean shouldRecordObservation) {
        // Null throws here, but an empty string is accepted on this path.
        Intrinsics.checkNotNullParameter(adsSdkName, "adsSdkName");
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }

    public final String getAdsSdkName() {
        return adsSdkName;
    }

    public final boolean getShouldRecordObservation() {
        return shouldRecordObservation;
    }

    public static final class Builder {
        public String adsSdkName = "";
        public boolean shouldRecordObservation = true;

        public final Builder setAdsSdkName(String adsSdkName) {
            Intrinsics.checkNotNullParameter(adsSdkName, "adsSdkName");
            this.adsSdkName = adsSdkName;
            return this;
        }

        public final Builder setShouldRecordObservation(boolean shouldRecordObservation) {
            this.shouldRecordObservation = shouldRecordObservation;
            return this;
        }

        public final TopicsRequest build() {
            // Example: new Builder().build() throws IllegalStateException because the name is
            // still the empty default.
            if (!(adsSdkName.length() > 0)) {
                throw new IllegalStateException("adsSdkName must be set");
            }

            return new TopicsRequest(adsSdkName, shouldRecordObservation);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TopicsRequest)) return false;

        TopicsRequest that = (TopicsRequest) other;
        return Intrinsics.areEqual(this.adsSdkName, that.adsSdkName)
                && this.shouldRecordObservation == that.shouldRecordObservation;
    }

    @Override
    public int hashCode() {
        int result = adsSdkName.hashCode();
        // Combines the two fields with the usual multiplier 31; it must stay consistent with
        // equals, which compares the same two fields.
        result = 31 * result + Boolean.hashCode(shouldRecordObservation);
        return result;
    }

    @Override
    public String toString() {
        return "GetTopicsRequest: adsSdkName=" + adsSdkName + ", shouldRecordObservation=" + shouldRecordObservation;
    }
}
