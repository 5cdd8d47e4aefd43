// Stand-in for the Google Fit client (com.google.android.gms.fitness, play-services-fitness, which no
// registry here serves). The Fit cloud is not reached: SessionsClient keeps the sessions and data
// sets inserted in this process and answers reads from them.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

/**
 * Stores times in milliseconds and converts them on read; unlike the real Session, it keeps a name
 * and an active time but offers no getter for either, returning only identifier, start and end.
 */
public final class Session {
    private final String identifier;
    private final String name;
    private final long startMillis;
    private final long endMillis;
    private final long activeMillis;

    private Session(Builder builder) {
        identifier = builder.identifier;
        name = builder.name;
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
        activeMillis = builder.activeMillis;
    }

    public String getIdentifier() {
        return identifier;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private String identifier;
        private String name;
        private long startMillis;
        private long endMillis;
        private long activeMillis;

        public Builder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setStartTime(long time, TimeUnit unit) {
            startMillis = unit.toMillis(time);
            return this;
        }

        public Builder setEndTime(long time, TimeUnit unit) {
            endMillis = unit.toMillis(time);
            return this;
        }

        public Builder setActiveTime(long time, TimeUnit unit) {
            activeMillis = unit.toMillis(time);
            return this;
        }

        public Session build() {
            if (startMillis <= 0 || endMillis < startMillis) {
                throw new IllegalStateException("Session needs a start time and an end time after it");
            }
            return new Session(this);
        }
    }
}
