/*
 * Writes each line with println to a PrintStream when mode is 0, or to a PrintWriter for any other
 * mode, so the target must match the mode.
 */
package io.sinks;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class StreamLineSink extends LineSink{

  public final Object target;
  public final int mode;

  public StreamLineSink(Object target, int mode) {
    this.mode = mode;

    this.target = target;
  }

  @Override
  public void writeLine(String line) {
    switch (mode) {
      case 0:
        ((PrintStream)target).println((Object) line);
        break;
      default:
        ((PrintWriter)target).println((Object) line);
    }

  }

}
