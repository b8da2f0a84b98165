package cli.evaluation.training;

import opennlp.tools.cmdline.params.BasicTrainingParams;
import opennlp.tools.cmdline.params.TrainingToolParams;

/**
 * Combines BasicTrainingParams and TrainingToolParams.
 */
public interface TrainingToolBasicParams extends BasicTrainingParams, TrainingToolParams {

}
