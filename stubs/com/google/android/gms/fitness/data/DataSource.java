// Stand-in for the Google Fit client (com.google.android.gms.fitness, play-services-fitness, which no
// registry here serves). The Fit cloud is not reached: SessionsClient keeps the sessions and data
// sets inserted in this process and answers reads from them.
package com.google.android.gms.fitness.data;

import android.content.Context;

public final class DataSource {
    public static final int TYPE_RAW = 0;

    private final DataType dataType;
    private final String appPackageName;
    private final int type;
    private final Device device;

    private DataSource(Builder builder) {
        dataType = builder.dataType;
        appPackageName = builder.appPackageName;
        type = builder.type;
        device = builder.device;
    }

    public static final class Builder {
        private DataType dataType;
        private String appPackageName;
        private int type = TYPE_RAW;
        private Device device;

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setAppPackageName(Context context) {
            this.appPackageName = context.getPackageName();
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setDevice(Device device) {
            this.device = device;
            return this;
        }

        public DataSource build() {
            if (dataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            return new DataSource(this);
        }
    }
}
