/*
 * Reads the received and sent byte counters of a named network interface from sysfs, one file per
 * counter. A missing interface or file surfaces as an IOException. An empty file surfaces as a
 * NullPointerException, and non-numeric text as a NumberFormatException.
 */
package rs.telenor.mymenu.widgets.roaming;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Byte counters of one network interface, read from /sys/class/net/<name>/statistics.
 */
public class SysClassNet {
  private static final String SYS_CLASS_NET = "/sys/class/net/";

  public static long getRxBytes(String name) throws IOException {
    return readCounter(name, "rx_bytes");
  }

  public static long getTxBytes(String name) throws IOException {
    return readCounter(name, "tx_bytes");
  }

  private static long readCounter(String name, String counter) throws IOException {
    BufferedReader reader = new BufferedReader(new FileReader(SYS_CLASS_NET + name + "/statistics/" + counter));
    try {
      return Long.parseLong(reader.readLine().trim());
    } finally {
      reader.close();
    }
  }
}
