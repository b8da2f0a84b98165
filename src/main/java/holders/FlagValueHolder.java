/*
 * Mutable holder pairing an untyped value with a boolean flag.
 */
package holders;

public final class FlagValueHolder {
  public Object value;
  public boolean flag;
}
