/*
 * Combines evaluator parameters with fine-grained evaluator parameters into a single interface.
 */
package cli.params;

import opennlp.tools.cmdline.params.EvaluatorParams;
import opennlp.tools.cmdline.params.FineGrainedEvaluatorParams;

public interface EvaluatorToolParams extends EvaluatorParams,
    FineGrainedEvaluatorParams {

}
