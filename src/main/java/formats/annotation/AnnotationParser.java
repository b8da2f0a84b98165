/*
 * Base for parsers that build a BratAnnotation from a sentence and its token spans, reporting
 * problems through report; accepts admits every annotation unless a subclass overrides it.
 */
package formats.annotation;

import com.caverock.androidsvg.r0;

import io.grpc.Context;
import io.grpc.V;
import io.grpc.X_2;

import opennlp.tools.formats.brat.BratAnnotation;
import opennlp.tools.util.InvalidFormatException;
import opennlp.tools.util.Span;

public abstract class AnnotationParser {

  /**
   * With no existing node, a new V is made holding just this entry.
   */
  public static X_2 attachValue(X_2 node, Context.Key key, Object value) {
    if (node == null) {
      return new V(key, value, 1);
    }
    // When a node is present, insertion is delegated to it with the key's hash code and 0.
    return node.a(key, value, key.hashCode(), 0);
  }

  public abstract BratAnnotation parse(String sentence, Span[] documentTokenSpans) throws InvalidFormatException;

  public abstract void report(String reason);

  public boolean accepts(r0 annotation) {
    return true;
  }
}
