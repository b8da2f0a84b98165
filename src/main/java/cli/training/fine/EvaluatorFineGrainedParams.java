package cli.training.fine;

import opennlp.tools.cmdline.params.EvaluatorParams;
import opennlp.tools.cmdline.params.FineGrainedEvaluatorParams;

/**
 * Evaluator params
 */
public interface EvaluatorFineGrainedParams extends EvaluatorParams, FineGrainedEvaluatorParams {

}
