// Stand-in for the Google Fit client (com.google.android.gms.fitness, play-services-fitness, which no
// registry here serves). The Fit cloud is not reached: SessionsClient keeps the sessions and data
// sets inserted in this process and answers reads from them.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Keeps an interval in milliseconds, a from-all-apps flag and the data types to read, but only the
 * interval can be read back, and SessionsClient filters by that interval alone.
 */
public final class SessionReadRequest {
    private final long startMillis;
    private final long endMillis;
    private final boolean fromAllApps;
    private final List<DataType> dataTypes;

    private SessionReadRequest(Builder builder) {
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
        fromAllApps = builder.fromAllApps;
        dataTypes = Collections.unmodifiableList(new ArrayList<>(builder.dataTypes));
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private long startMillis;
        private long endMillis;
        private boolean fromAllApps;
        private final List<DataType> dataTypes = new ArrayList<>();

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit unit) {
            startMillis = unit.toMillis(startTime);
            endMillis = unit.toMillis(endTime);
            return this;
        }

        public Builder readSessionsFromAllApps() {
            fromAllApps = true;
            return this;
        }

        public Builder read(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public SessionReadRequest build() {
            if (endMillis < startMillis) {
                throw new IllegalStateException("Invalid time interval");
            }
            return new SessionReadRequest(this);
        }
    }
}
