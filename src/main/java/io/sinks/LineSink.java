/*
 * Abstract destination that receives text one line at a time.
 */
package io.sinks;

public abstract class LineSink {

  public abstract void writeLine(String line);

}
