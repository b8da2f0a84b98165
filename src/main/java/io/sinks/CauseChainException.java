/*
 * Runtime exception whose message is a fixed header introducing a chain of causes.
 */
package io.sinks;

public final class CauseChainException extends RuntimeException {

  private static final long serialVersionUID = 3875212506787802066L;

  @Override
  public String getMessage() {
    return "Chain of Causes for CompositeException In Order Received =>";
  }

}
