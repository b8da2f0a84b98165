/*
 * Combines cross-validation, basic training and fine-grained evaluation parameters into one
 * interface for cross-validated training.
 */
package cli.params;

import opennlp.tools.cmdline.params.BasicTrainingParams;
import opennlp.tools.cmdline.params.CVParams;
import opennlp.tools.cmdline.params.FineGrainedEvaluatorParams;

public interface CvTrainingParams extends CVParams, BasicTrainingParams, FineGrainedEvaluatorParams {
}
