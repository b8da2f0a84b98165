/*
 * Joins cross-validation, basic training and fine-grained evaluator parameters in one type, adding
 * no members.
 */
package cli.training.fine;

import opennlp.tools.cmdline.params.BasicTrainingParams;
import opennlp.tools.cmdline.params.CVParams;
import opennlp.tools.cmdline.params.FineGrainedEvaluatorParams;

public interface CvFineGrainedTrainingParams extends CVParams, BasicTrainingParams, FineGrainedEvaluatorParams {

}
