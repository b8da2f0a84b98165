package cli.training.params;

import opennlp.tools.cmdline.params.BasicTrainingParams;
import opennlp.tools.cmdline.params.CVParams;
import opennlp.tools.cmdline.params.DetailedFMeasureEvaluatorParams;

/**
 * Parameters for cross validator.
 */
public interface CvTrainingParams extends BasicTrainingParams, CVParams, DetailedFMeasureEvaluatorParams {

}
