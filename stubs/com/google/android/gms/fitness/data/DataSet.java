// Stand-in for the Google Fit client (com.google.android.gms.fitness, play-services-fitness, which no
// registry here serves). The Fit cloud is not reached: SessionsClient keeps the sessions and data
// sets inserted in this process and answers reads from them.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {
    private final DataSource dataSource;
    private final List<DataPoint> dataPoints;

    private DataSet(DataSource dataSource, List<DataPoint> dataPoints) {
        this.dataSource = dataSource;
        this.dataPoints = Collections.unmodifiableList(dataPoints);
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public static final class Builder {
        private final DataSource dataSource;
        private final List<DataPoint> dataPoints = new ArrayList<>();

        private Builder(DataSource dataSource) {
            this.dataSource = dataSource;
        }

        public Builder addAll(Iterable<DataPoint> points) {
            for (DataPoint point : points) {
                if (point.getDataSource() != dataSource) {
                    throw new IllegalArgumentException("Data point belongs to another data source");
                }
                dataPoints.add(point);
            }
            return this;
        }

        public DataSet build() {
            return new DataSet(dataSource, new ArrayList<>(dataPoints));
        }
    }
}
