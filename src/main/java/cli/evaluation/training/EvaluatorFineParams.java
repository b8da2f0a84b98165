package cli.evaluation.training;

import opennlp.tools.cmdline.params.EvaluatorParams;
import opennlp.tools.cmdline.params.FineGrainedEvaluatorParams;

/**
 * Evaluator params
 */
public interface EvaluatorFineParams extends EvaluatorParams, FineGrainedEvaluatorParams {
}
