package cli.cv.evaluation;

import opennlp.tools.cmdline.params.CVParams;
import opennlp.tools.cmdline.params.FineGrainedEvaluatorParams;

/**
 * Evaluator usage of fine-grained params
 */
public interface CvFineGrainedEvaluatorParams extends CVParams, FineGrainedEvaluatorParams {

}
