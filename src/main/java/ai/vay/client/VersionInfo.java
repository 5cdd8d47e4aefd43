/*
 * Collects the implementation versions of this package and of the streaming client's package into
 * a read-only map keyed by package name, kept in that order.
 */
package ai.vay.client;

import ai.vay.client.impl.streaming.VupClient;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class VersionInfo {

  private VersionInfo() {}

  /**
   * Get package level version information.
   *
   * @return Mapping from package names to versions.
   */
  public static Map<String, String> getPackageImplementationVersions() {
    Map<String, String> m = new LinkedHashMap<>();
    // The version is null when the package's manifest declares none.
    m.put(VersionInfo.class.getPackage().getName(), VersionInfo.class.getPackage().getImplementationVersion());
    m.put(VupClient.class.getPackage().getName(), VupClient.class.getPackage().getImplementationVersion());
    return Collections.unmodifiableMap(m);
  }

}
