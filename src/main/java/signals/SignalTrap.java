/*
 * Signal handler that does nothing, so signals routed here are ignored.
 */
package signals;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalTrap implements SignalHandler {

  @Override
  public void handle(Signal signal) {
  }
}
