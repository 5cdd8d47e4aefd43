// Stand-in for the Qualtrics Digital survey SDK (com.qualtrics.digital, which no registry here
// serves). No survey service is reached: properties are kept in memory, and an intercept is
// evaluated against the intercepts that the initialized project defines, which here are none, so
// none passes and nothing is displayed.
package com.qualtrics.digital;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Qualtrics {

    private static final Qualtrics INSTANCE = new Qualtrics();

    public final Properties properties = new Properties();

    private final Set<String> projectIntercepts = Collections.synchronizedSet(new HashSet<>());
    private String brandId;
    private String projectId;

    private Qualtrics() {
    }

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public void initializeProject(String brandId, String projectId, Context context) {
        this.brandId = brandId;
        this.projectId = projectId;
    }

    public void evaluateIntercept(String interceptId, IQualtricsCallback callback) {
        boolean passed = brandId != null && projectId != null && projectIntercepts.contains(interceptId);
        callback.run(new TargetingResult(interceptId, passed));
    }

    public boolean displayIntercept(Context context, String interceptId) {
        return context != null && projectIntercepts.contains(interceptId);
    }
}
