package cli.training.params;

import opennlp.tools.cmdline.params.DetailedFMeasureEvaluatorParams;
import opennlp.tools.cmdline.params.EvaluatorParams;

/**
 * Evaluator params
 */
public interface EvaluatorDetailedParams extends EvaluatorParams, DetailedFMeasureEvaluatorParams {

}
